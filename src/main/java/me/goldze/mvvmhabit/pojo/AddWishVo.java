/*
 * Holds the integer MemberWorshipId returned for a wish, without accessors.
 */
package me.goldze.mvvmhabit.pojo;

/**
 * <p>描述：敬拜祈愿接口返回的模型</p>
 */
public class AddWishVo {
    private int MemberWorshipId;
}
