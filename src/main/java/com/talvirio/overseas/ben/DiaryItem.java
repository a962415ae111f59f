/*
 * Gson maps Id, Date and Content by field name. Date stays a string, so any sorting or comparing
 * of dates is done on text.
 */
package com.talvirio.overseas.ben;

/**
 * One diary entry of the diary list: its id, date (yyyy-MM-dd) and text.
 */
public class DiaryItem {

    private int Id;
    private String Date;
    private String Content;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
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
