/*
 * Plain Serializable holder for a service reply's status code and message, filled through the
 * setters and read through the getters. Nothing is checked, so Code stays 0 and Message stays null
 * until they are set.
 */
package selnovio.com.mylibrary.base;

import java.io.Serializable;

/**
 * The reply of a JSON service call that carries no data: {"Code": 1, "Message": "…"} (the
 * envelope of me.goldze.mvvmhabit.pojo.BaseVo without its Data). Code 1 means success.
 */
public class BaseBean implements Serializable {

    private int Code;
    private String Message;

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
}
