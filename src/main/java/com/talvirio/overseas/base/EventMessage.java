/*
 * A message object made of an int tag and an optional text. The static constants list the tag
 * values the app uses. The three String codes ("3" to "5") are String constants, so they cannot be
 * passed to the int tag constructors as they are.
 */
package com.talvirio.overseas.base;

public class EventMessage {
    private int tag;
    private String message;

    public static final String change_user_info = "3";//修改用户资料
    public static final String del_freiend = "4";//删除好友
    public static final String change_lock = "5";//房间锁改变

    /**
     * The int tag values run 1, 2 and 6 to 19, with 7 (pay_success_tree) declared out of order.
     * Values 3 to 5 exist only as the String codes above.
     */
    public static final int send_login_sms = 1;
    public static final int send_eight_word_sms = 2;
    public static final int change_user_string = 6;//修改排盘

    public static final int clear_marriage_payNo = 8;
    public static final int change_gift_status = 9;
    public static final int pay_success = 10;//支付成功
    public static final int get_member_right_success = 11;//领取会员拥有的权益成功
    public static final int add_member_success = 12;//领取会添加新成员成功
    public static final int change_member_user_success = 13;//修改会员排盘成功
    public static final int wish_changed = 14;//消息中心发现心愿有变化
    public static final int votive_success = 15;//还愿成功
    public static final int pay_success_tree = 7;//支付成功

    public static final int pay_wish_tribute_success = 16;//支付心愿祓禊
    public static final int get_wish_tribute_success = 17;//领取心愿祓禊
    public static final int refresh_user_credit = 18;//心愿祓禊刷新个人信息（福令数量）
    public static final int liuyao_choose_gua_name = 19;//六爻选择实占

    /**
     * The message stays null until setMessage is called or the two-argument constructor is used.
     */
    public EventMessage(int tag) {
        this.tag = tag;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    public EventMessage(int tag, String message) {
        this.tag = tag;
        this.message = message;
    }
}
