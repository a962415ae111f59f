/*
 * Holds message, name and status fields plus a success constant whose value is 1.
 */
package com.talvirio.overseas.pojo;

public class BaseVo {

    public static final int success=1;
    String Msg;
    String Name;
    int Status;

}
