/*
 * Gson target for a status reply. Gson reads the fields by their exact names, Status and Msg, and
 * Msg has no setter.
 */
package com.talvirio.overseas.ben;

/**
 * Reply of UserStringDelete: Status 1 means the record was deleted.
 */
public class BaziKuDeleteResult {

    private int Status;
    private String Msg;

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public String getMsg() {
        return Msg;
    }
}
