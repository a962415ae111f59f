/*
 * Wraps an SMS send result whose nested bean carries a status and a message.
 */
package com.talvirio.overseas.pojo;

public class SendCodeVo {

    private SMSResultBean SMSResult;

    public static class SMSResultBean {

        private String Status;
        private String Msg;
    }
}
