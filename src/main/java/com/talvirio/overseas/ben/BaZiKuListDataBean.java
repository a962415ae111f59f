/*
 * Gson target for a reply with Code, Message and Data. Data is a list of EightWord records, and
 * the accessors only read and write the three mapped fields.
 */
package com.talvirio.overseas.ben;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import me.goldze.mvvmhabit.db.EightWord;

/**
 * Reply of GetUserStringList202306: the member's saved birth charts (八字库) in "Data".
 */
public class BaZiKuListDataBean {

    @SerializedName("Code")
    private int code;
    @SerializedName("Message")
    private String message;
    /**
     * Null when the reply has no Data key, so callers must check before iterating.
     */
    @SerializedName("Data")
    private List<EightWord> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<EightWord> getData() {
        return data;
    }

    public void setData(List<EightWord> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Prints all three fields; the list is printed through each EightWord's own toString.
        return "BaZiKuListDataBean{code=" + code + ", message='" + message + "', data=" + data + '}';
    }
}
