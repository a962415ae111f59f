/*
 * Holds a purchase count and a remaining credit amount as int and long, without accessors.
 */
package me.goldze.mvvmhabit.pojo;

/**
 * <p>描述：敬拜-购买供品返回的结构</p>
 */
public class BuyTributeVo {
    private int Quantity; 	//购买次数
    private long Credit;	//用户剩余钻石数量
}
