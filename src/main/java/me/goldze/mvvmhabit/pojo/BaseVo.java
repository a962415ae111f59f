package me.goldze.mvvmhabit.pojo;

/**
 * Envelope of the JSON services: {"Code": 1, "Message": "…", "Data": {…}}. Code 1 means success;
 * Data is the typed payload.
 */
public class BaseVo<T> {

    private int Code;
    private String Message;
    private T Data;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }
}
