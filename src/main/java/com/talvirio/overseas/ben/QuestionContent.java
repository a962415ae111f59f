/*
 * Holds one message of a question conversation: its id, the question it belongs to, the sender
 * code, the text and the formatted time.
 */
package com.talvirio.overseas.ben;

/**
 * One message of a question conversation; Sender 0 is the member, otherwise the answerer.
 */
public class QuestionContent {

    private int Id;
    /**
     * The id of the question this message belongs to; it can be set but not read back here.
     */
    private int Qid;
    /**
     * An int that starts at 0, which means the member, unless it is set otherwise.
     */
    private int Sender;
    private String Content;
    /**
     * The time is already formatted as text, so no date handling happens here.
     */
    private String AddTime_Str;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setQid(int qid) {
        Qid = qid;
    }

    public int getSender() {
        return Sender;
    }

    public void setSender(int sender) {
        Sender = sender;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getAddTime_Str() {
        return AddTime_Str;
    }

    public void setAddTime_Str(String addTime_Str) {
        AddTime_Str = addTime_Str;
    }
}
