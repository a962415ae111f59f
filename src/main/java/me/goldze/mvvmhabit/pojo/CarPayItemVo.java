package me.goldze.mvvmhabit.pojo;

/**
 * Field names are the JSON keys. The class has no accessors.
 */
public class CarPayItemVo {
    private String Name ;//	String	名称
    private String IntervalStr; //	String 	  	时长描述
}
