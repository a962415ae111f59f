package com.talvirio.overseas.ben;

public class DiaryBen {
    private int Id;				//日记id		int
    /**
     * The date is stored as a String, and no parsing happens here.
     */
    private String Date;				//日记日期		string
    /**
     * Mood is 0 when unset, which is outside the 1–5 range.
     */
    private int Mood;				//心情1喜 2怒 3悲 4惊 5恐		int
    private String Content;				//日记内容		string
    /**
     * The accessors are isWrite and setWrite. The flag starts false.
     */
    private boolean IsWrite;				//当天是否写日记  false没写 true 写了		bool

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public int getMood() {
        return Mood;
    }

    public void setMood(int mood) {
        Mood = mood;
    }

    public boolean isWrite() {
        return IsWrite;
    }

    public void setWrite(boolean write) {
        IsWrite = write;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }
}
