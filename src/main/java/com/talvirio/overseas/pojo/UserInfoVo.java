/*
 * Maps a user-profile JSON object onto fields through Gson. Each @SerializedName gives the exact,
 * case-sensitive JSON key, so the Java field name may differ from it. The fields are private and
 * have no accessors here, so Gson fills them by reflection. Boxed types such as Integer and
 * Boolean stay null when their key is missing, while the primitive credit field falls back to 0.
 */
package com.talvirio.overseas.pojo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserInfoVo {

    /**
     * The field is filled from the key Address; Java code refers to it by the lowercase field
     * name.
     */
    @SerializedName("Address")
    private String address;
    @SerializedName("Appavatar")
    private String appavatar;
    @SerializedName("BeExpireCredit")
    private Integer beExpireCredit;
    @SerializedName("Bean")
    private String bean;
    @SerializedName("BeanSignIn")
    private Boolean beanSignIn;
    @SerializedName("BeanSignInReward")
    private String beanSignInReward;
    @SerializedName("CouponCount")
    private Integer couponCount;
    /**
     * This is the only primitive field, so a missing Credit key leaves it at 0, and an absent
     * value cannot be told apart from a real zero.
     */
    @SerializedName("Credit")
    private int credit;
    @SerializedName("DefaultAddress")
    private String defaultAddress;
    @SerializedName("DefaultMobile")
    private String defaultMobile;
    @SerializedName("DefaultName")
    private String defaultName;
    @SerializedName("Email")
    private String email;
    /**
     * The key spelling Frist has to match the JSON exactly, because Gson looks it up by that
     * literal string.
     */
    @SerializedName("FristRechargeActUrl")
    private String fristRechargeActUrl;
    @SerializedName("FristRechargeAlertLogId")
    private Integer fristRechargeAlertLogId;
    @SerializedName("HasGuiRen")
    private Boolean hasGuiRen;
    /**
     * Declared as List<?>, so Gson fills the elements with its default types: maps for JSON
     * objects and doubles for numbers.
     */
    @SerializedName("HideBlockCard")
    private List<?> hideBlockCard;
    @SerializedName("IsEmailEffective")
    private String isEmailEffective;
    @SerializedName("IsExitsHaoPingWealthTreeOrder")
    private Boolean isExitsHaoPingWealthTreeOrder;
    @SerializedName("IsHadCreditRecharge")
    private Boolean isHadCreditRecharge;
    @SerializedName("IsMobileEffective")
    private String isMobileEffective;
    @SerializedName("IsPass")
    private Boolean isPass;
    @SerializedName("IsRegister")
    private String isRegister;
    @SerializedName("IsSign")
    private Boolean isSign;
    @SerializedName("IsUpdateBazi")
    private Boolean isUpdateBazi;
    @SerializedName("IsUpgrade")
    private Boolean isUpgrade;
    /**
     * The token and its expiry are both kept as strings; nothing here parses the expiry into a
     * time.
     */
    @SerializedName("LoginToken")
    private String loginToken;
    @SerializedName("LoginTokenExpire")
    private String loginTokenExpire;
    @SerializedName("LuckyBean")
    private Integer luckyBean;
    @SerializedName("Mac")
    private String mac;
    @SerializedName("MemberId")
    private String memberId;
    @SerializedName("MemberLevel")
    private String memberLevel;
    @SerializedName("MemberLevelCycle")
    private String memberLevelCycle;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Name")
    private String name;
    @SerializedName("NoviceActivityDailyLuck")
    private Boolean noviceActivityDailyLuck;
    @SerializedName("NoviceActivityFinish")
    private Boolean noviceActivityFinish;
    @SerializedName("NoviceActivityTestName")
    private Boolean noviceActivityTestName;
    @SerializedName("NoviceActivityTrigram")
    private Boolean noviceActivityTrigram;
    @SerializedName("NoviceActivityUser")
    private Boolean noviceActivityUser;
    @SerializedName("OrderCount")
    private Integer orderCount;
    @SerializedName("PracticeLevel")
    private String practiceLevel;
    /**
     * This is a separate key from PracticeLevel and is mapped to its own string field.
     */
    @SerializedName("PracticeLevel2")
    private String practiceLevel2;
    @SerializedName("Qq")
    private String qq;
    @SerializedName("ShowBlockCard")
    private List<?> showBlockCard;
    @SerializedName("SinaId")
    private String sinaId;
    @SerializedName("Status")
    private Integer status;
    @SerializedName("SyncLoginToken")
    private String syncLoginToken;
    @SerializedName("SyncLoginTokenExpire")
    private String syncLoginTokenExpire;
    @SerializedName("Tokens")
    private String tokens;
    @SerializedName("TxId")
    private String txId;
    @SerializedName("UnReadMessageCount")
    private Integer unReadMessageCount;
    @SerializedName("Uptime")
    private String uptime;
    @SerializedName("UserPractice")
    private String userPractice;
    @SerializedName("UserStringCount")
    private Integer userStringCount;
    @SerializedName("UserToken")
    private String userToken;
    @SerializedName("Userstring")
    private String userstring;
    @SerializedName("WxId")
    private String wxId;
    @SerializedName("WxUnionId")
    private String wxUnionId;
    /**
     * The annotation keeps the uppercase XMPP key even though the field name starts with a
     * lowercase x.
     */
    @SerializedName("XMPPAccount")
    private String xMPPAccount;
    @SerializedName("XMPPPassword")
    private String xMPPPassword;

}
