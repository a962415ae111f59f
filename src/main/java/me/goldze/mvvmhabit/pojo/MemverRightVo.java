/*
 * Every field is a String named after its JSON key, so numeric or boolean values arrive as text.
 */
package me.goldze.mvvmhabit.pojo;

public class MemverRightVo {

    private String StartTime;
    private String EndTime;
    private String Id;
    private String Payno;
    private String PracticeLevel;
    private String PracticeLevel2;
    private String UserPractice;
    private String Credit;
    private String IsUpgrade;
}
