/*
 * Holds a Status and a Msg string, both null until set; neither is parsed or checked.
 */
package com.talvirio.overseas.ben;

public class StatusResult {

    private String Status;
    private String Msg;

       public void setMsg(String Msg) {
        this.Msg = Msg;
    }
    public String getMsg() {
        return Msg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

}
