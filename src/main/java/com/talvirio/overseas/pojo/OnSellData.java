/*
 * Holds a success flag, a numeric code and a message; toString prints all three and quotes the
 * message, e.g. OnSellData{success=true, code=0, message='x'}.
 */
package com.talvirio.overseas.pojo;

public class OnSellData {

    boolean success;
    int code;
    String message;

    @Override
    public String toString() {
        return "OnSellData{" +
                "success=" + success +
                ", code=" + code +
                ", message='" + message + '\'' +
                '}';
    }
}
