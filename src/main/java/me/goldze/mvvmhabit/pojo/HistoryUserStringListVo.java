/*
 * Fields keep capitalized spellings with no annotations, so a name-based mapper binds keys of
 * exactly these names. The two trailing boolean flags default to false.
 */
package me.goldze.mvvmhabit.pojo;

public class HistoryUserStringListVo {

    private int MemberId;
    private int MemberServiceId;
    private String UserString;
    private int clickCount;
    private String CreateTime;
    private int CurrentChoose;
    private int MemberLevel;
    private String Note;
    private int EnableStatus;
    private int MainStatus;
    private String ShowUserString;
    private int Id;
    private int UnKnownTime;
    private int UnknownMinute;


    boolean checked;
    boolean mainEightWord;
}
