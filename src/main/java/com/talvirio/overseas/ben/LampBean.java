package com.talvirio.overseas.ben;

import java.io.Serializable;

/**
 * Serializable without an explicit serialVersionUID, so the id is derived from the class shape;
 * changing fields makes older serialized copies unreadable.
 */
public class LampBean implements Serializable{
    public int Status;//点灯的状态, 0 未支付，-1 支付失败，1已支付，2完结
    public int Id;//灯的主键Id,走接口时需要传的参数
    public String LampName;//语音播报用户名称
    public String Descn;//灯的描述
    public String Wish;//灯的愿望
    public String StartTime;//点灯活动开始时间(简短-无时分秒)
    public String EndTime;//点灯活动结束时间(简短-无时分秒)

    public String Introduce;//点灯人的个人介绍
    public String WishUserName;//点灯人的用户名
    public String WishUserSex;//点灯人的性别
    public String WishForUser;//点灯为某人许愿
    public String Title;//点灯的标题
    public String ApplyTo;//点灯的应用到多少级
    public String payId;


}
