/*
 * Pairs an event id with a message object; pai_pan_request_finish is one id.
 */
package me.goldze.mvvmhabit.pojo;

/**
 * <p>描述：用于接管事件BUS</p>
 */
public class EventVo {
    //排盘请求完成
    public final static String pai_pan_request_finish = "1";
    String eventId;
    Object Message;
}
