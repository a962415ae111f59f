/*
 * Holds a member's account, token, activity and counter data as plain fields annotated for Gson.
 * When Gson maps JSON onto this class, each field is bound to the exact key in its @SerializedName
 * annotation, so the Java field and accessor names do not decide which key fills which field. Gson
 * writes the private fields directly by reflection instead of calling the setters, and the
 * accessors serve the rest of the app for reading and overwriting values. A key missing from the
 * JSON leaves its field at the Java default: null for strings and lists, 0 for ints and false for
 * booleans.
 */
package com.talvirio.overseas.http.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The class declares no constructor, so Gson and callers both use the implicit no-argument one.
 * Nothing links or checks the fields against each other, so any mix of set and unset values is
 * possible.
 */
public class LoginResultBean {
    /**
     * Status is a primitive int, so JSON that leaves it out, or sends null for it, reads as 0.
     * Code that branches on it cannot tell that case apart from a real 0.
     */
    @SerializedName("Status")
    private int status;
    /**
     * Identifiers such as MemberId are typed String, so Gson also accepts a JSON number or boolean
     * here and stores its text; for example, 123 becomes "123".
     */
    @SerializedName("MemberId")
    private String memberId;
    /**
     * Email, Mobile and the other contact strings are stored exactly as sent, with no format check
     * in this class.
     */
    @SerializedName("Email")
    private String email;
    @SerializedName("Mobile")
    private String mobile;
    @SerializedName("Name")
    private String name;
    /**
     * Key matching is exact, including case, so "Qq" must stay spelled this way for its value to
     * be filled.
     */
    @SerializedName("Qq")
    private String qq;
    @SerializedName("Address")
    private String address;
    /**
     * Userstring and Tokens are kept as plain text, and nothing here splits or decodes them.
     */
    @SerializedName("Userstring")
    private String userstring;
    /**
     * Bean and Credit arrive as text, while LuckyBean and BeExpireCredit further down are ints.
     * Arithmetic on these two needs a parse that copes with null or non-numeric text.
     */
    @SerializedName("Bean")
    private String bean;
    @SerializedName("Tokens")
    private String tokens;
    @SerializedName("Appavatar")
    private String appavatar;
    /**
     * This flag and IsEmailEffective are Strings, not booleans like IsSign, so checks must compare
     * text. A missing key yields null rather than false.
     */
    @SerializedName("IsMobileEffective")
    private String isMobileEffective;
    @SerializedName("IsEmailEffective")
    private String isEmailEffective;
    @SerializedName("Uptime")
    private String uptime;
    @SerializedName("Mac")
    private String mac;
    @SerializedName("Credit")
    private String credit;
    /**
     * As a primitive boolean, this flag reads false both when the key is missing and when it is
     * sent as false.
     */
    @SerializedName("IsUpdateBazi")
    private boolean isUpdateBazi;
    /**
     * TxId, WxId, SinaId and WxUnionId are separate nullable Strings, and nothing here requires
     * any of them to be set.
     */
    @SerializedName("TxId")
    private String txId;
    @SerializedName("WxId")
    private String wxId;
    @SerializedName("SinaId")
    private String sinaId;
    @SerializedName("WxUnionId")
    private String wxUnionId;
    /**
     * The field starts with a lower-case x before the capitals, but only the annotation string
     * decides the key, so renaming the field leaves parsing unchanged.
     */
    @SerializedName("XMPPAccount")
    private String xMPPAccount;
    @SerializedName("XMPPPassword")
    private String xMPPPassword;
    /**
     * IsRegister is a String, so it holds whatever text the JSON sends, or null when the key is
     * absent.
     */
    @SerializedName("IsRegister")
    private String isRegister;
    @SerializedName("UserPractice")
    private String userPractice;
    /**
     * PracticeLevel2 is its own key and is not derived from PracticeLevel or UserPractice; all
     * three are independent Strings.
     */
    @SerializedName("PracticeLevel")
    private String practiceLevel;
    @SerializedName("PracticeLevel2")
    private String practiceLevel2;
    /**
     * The three default fields are set independently, so any of them can be null while the others
     * hold values.
     */
    @SerializedName("DefaultName")
    private String defaultName;    //	默认	收货信息	联系人名字
    @SerializedName("DefaultMobile")
    private String defaultMobile;  //	默认	收货信息	联系人手机号码
    @SerializedName("DefaultAddress")
    private String defaultAddress; // 	默认	收货信息	联系人地址
    // 签到信息
    @SerializedName("IsSign")
    private boolean isSign;// 	是否签到
    @SerializedName("IsUpgrade")
    private boolean isUpgrade;//	指示用户是否需要升级
    // 新手活动
    @SerializedName("NoviceActivityUser")
    private boolean noviceActivityUser;// 	指示用户是否为新用户
    @SerializedName("NoviceActivityFinish")
    private boolean noviceActivityFinish;// 	指示新手用户是否完成新手上路的活动
    @SerializedName("NoviceActivityTestName")
    private boolean noviceActivityTestName;// 	指示是否完成新手测名
    @SerializedName("NoviceActivityDailyLuck")
    private boolean noviceActivityDailyLuck;// 	指示是否完成新手每日运势
    @SerializedName("NoviceActivityTrigram")
    private boolean noviceActivityTrigram;// 	指示是否完成新手融卦
    /**
     * As an int, this count is 0 both when the JSON sends 0 and when the key is missing.
     */
    @SerializedName("UnReadMessageCount")
    private int unReadMessageCount;// 	总未读通知数
    @SerializedName("UserToken")
    private String userToken;// 	解析token用
    /**
     * With a wildcard element type, Gson has no target class and builds elements generically: JSON
     * objects become Map instances, numbers become Double and strings become String. Callers must
     * inspect or cast each element.
     */
    @SerializedName("ShowBlockCard")
    private List<?> showBlockCard;
    /**
     * This list is mapped the same way as the one above. The two are filled separately, and
     * nothing here keeps an entry from appearing in both.
     */
    @SerializedName("HideBlockCard")
    private List<?> hideBlockCard;
    @SerializedName("HasGuiRen")
    private boolean hasGuiRen;

    //客服数据
    @SerializedName("LoginToken")
    private String loginToken;
    /**
     * Expiry times here and below are raw Strings. This class neither parses nor compares them, so
     * any time check happens in the code that reads them.
     */
    @SerializedName("LoginTokenExpire")
    private String loginTokenExpire;// 	登录token过期时间
    /**
     * The sync token and its expiry are stored independently, so one can be set while the other is
     * null.
     */
    @SerializedName("SyncLoginToken")
    private String syncLoginToken;// 	一键登录用
    @SerializedName("SyncLoginTokenExpire")
    private String syncLoginTokenExpire;// 	一键登录token过期时间
    //额外会员数据
    @SerializedName("MemberLevel")
    private String memberLevel;
    /**
     * MemberLevel and this cycle value are both Strings with no link kept between them here.
     */
    @SerializedName("MemberLevelCycle")
    private String memberLevelCycle;
    /**
     * The key text must match the JSON exactly as written here. Changing its spelling would leave
     * this field at false.
     */
    @SerializedName("IsExitsHaoPingWealthTreeOrder")
    private boolean isExitsHaoPingWealthTreeOrder;
    //个人中心
    @SerializedName("CouponCount")
    private int couponCount;//	优惠券数量
    @SerializedName("LuckyBean")
    private int luckyBean; //	幸运豆数量	
    @SerializedName("UserStringCount")
    private int userStringCount; //	分析费用	总分析费用
    @SerializedName("OrderCount")
    private int orderCount;//	所有未处理订单数

    @SerializedName("IsHadCreditRecharge")
    private boolean isHadCreditRecharge;//	是否购买首充理财方案
    @SerializedName("FristRechargeAlertLogId")
    private int fristRechargeAlertLogId;//	首充提醒记录ID
    @SerializedName("FristRechargeActUrl")
    private String fristRechargeActUrl;//	首充活动URL
    /**
     * BeanSignIn is a boolean while the reward below is a String, so any amount in the reward must
     * be parsed by whoever uses it.
     */
    @SerializedName("BeanSignIn")
    private boolean beanSignIn;
    @SerializedName("BeanSignInReward")
    private String beanSignInReward;
    /**
     * Unlike the String Credit above, this is an int, so it can be used in arithmetic directly and
     * reads 0 when absent.
     */
    @SerializedName("BeExpireCredit")
    private int beExpireCredit;

    @SerializedName("IsPass")
    private boolean isPass;

    /**
     * The two keys differ in case, UnKnownTime against UnknownMinute, and each must match the JSON
     * exactly. Both are ints, so a missing key reads as 0.
     */
    @SerializedName("UnKnownTime")
    private int unKnownTime;
    @SerializedName("UnknownMinute")
    private int unknownMinute;

    /**
     * This setting is kept as an unparsed String; nothing in this class interprets it.
     */
    @SerializedName("PaiPanSetting")
    private String paiPanSetting;

    public int getStatus() {
        return status;
    }

    /**
     * Setters here only assign the argument and none validates it, so null or any other value is
     * stored as given.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Getters return the stored value with no fallback, so a missing key gives null here, not an
     * empty string.
     */
    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getUserstring() {
        return userstring;
    }

    public void setUserstring(String userstring) {
        this.userstring = userstring;
    }

    public String getBean() {
        return bean;
    }

    public void setBean(String bean) {
        this.bean = bean;
    }

    public String getTokens() {
        return tokens;
    }

    public void setTokens(String tokens) {
        this.tokens = tokens;
    }

    public String getAppavatar() {
        return appavatar;
    }

    public void setAppavatar(String appavatar) {
        this.appavatar = appavatar;
    }

    public String getIsMobileEffective() {
        return isMobileEffective;
    }

    public void setIsMobileEffective(String isMobileEffective) {
        this.isMobileEffective = isMobileEffective;
    }

    public String getIsEmailEffective() {
        return isEmailEffective;
    }

    public void setIsEmailEffective(String isEmailEffective) {
        this.isEmailEffective = isEmailEffective;
    }

    public String getUptime() {
        return uptime;
    }

    public void setUptime(String uptime) {
        this.uptime = uptime;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    /**
     * The getter name doubles the is prefix. Gson reads fields, not getters, so this name has no
     * effect on the key IsUpdateBazi.
     */
    public boolean isIsUpdateBazi() {
        return isUpdateBazi;
    }

    public void setIsUpdateBazi(boolean isUpdateBazi) {
        this.isUpdateBazi = isUpdateBazi;
    }

    public String getTxId() {
        return txId;
    }

    public void setTxId(String txId) {
        this.txId = txId;
    }

    public String getWxId() {
        return wxId;
    }

    public void setWxId(String wxId) {
        this.wxId = wxId;
    }

    public String getSinaId() {
        return sinaId;
    }

    public void setSinaId(String sinaId) {
        this.sinaId = sinaId;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public String getXMPPAccount() {
        return xMPPAccount;
    }

    public void setXMPPAccount(String xMPPAccount) {
        this.xMPPAccount = xMPPAccount;
    }

    public String getXMPPPassword() {
        return xMPPPassword;
    }

    public void setXMPPPassword(String xMPPPassword) {
        this.xMPPPassword = xMPPPassword;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getUserPractice() {
        return userPractice;
    }

    public void setUserPractice(String userPractice) {
        this.userPractice = userPractice;
    }

    public String getPracticeLevel() {
        return practiceLevel;
    }

    public void setPracticeLevel(String practiceLevel) {
        this.practiceLevel = practiceLevel;
    }

    public String getPracticeLevel2() {
        return practiceLevel2;
    }

    public void setPracticeLevel2(String practiceLevel2) {
        this.practiceLevel2 = practiceLevel2;
    }

    public String getDefaultName() {
        return defaultName;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public String getDefaultMobile() {
        return defaultMobile;
    }

    public void setDefaultMobile(String defaultMobile) {
        this.defaultMobile = defaultMobile;
    }

    public String getDefaultAddress() {
        return defaultAddress;
    }

    public void setDefaultAddress(String defaultAddress) {
        this.defaultAddress = defaultAddress;
    }

    public boolean isIsSign() {
        return isSign;
    }

    public void setIsSign(boolean isSign) {
        this.isSign = isSign;
    }

    public boolean isIsUpgrade() {
        return isUpgrade;
    }

    public void setIsUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public boolean isNoviceActivityUser() {
        return noviceActivityUser;
    }

    public void setNoviceActivityUser(boolean noviceActivityUser) {
        this.noviceActivityUser = noviceActivityUser;
    }

    public boolean isNoviceActivityFinish() {
        return noviceActivityFinish;
    }

    public void setNoviceActivityFinish(boolean noviceActivityFinish) {
        this.noviceActivityFinish = noviceActivityFinish;
    }

    public boolean isNoviceActivityTestName() {
        return noviceActivityTestName;
    }

    public void setNoviceActivityTestName(boolean noviceActivityTestName) {
        this.noviceActivityTestName = noviceActivityTestName;
    }

    public boolean isNoviceActivityDailyLuck() {
        return noviceActivityDailyLuck;
    }

    public void setNoviceActivityDailyLuck(boolean noviceActivityDailyLuck) {
        this.noviceActivityDailyLuck = noviceActivityDailyLuck;
    }

    public boolean isNoviceActivityTrigram() {
        return noviceActivityTrigram;
    }

    public void setNoviceActivityTrigram(boolean noviceActivityTrigram) {
        this.noviceActivityTrigram = noviceActivityTrigram;
    }

    public int getUnReadMessageCount() {
        return unReadMessageCount;
    }

    public void setUnReadMessageCount(int unReadMessageCount) {
        this.unReadMessageCount = unReadMessageCount;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    /**
     * Returns the bean's own list reference, so changes made through it, where the list allows
     * them, alter this bean's state.
     */
    public List<?> getShowBlockCard() {
        return showBlockCard;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through the getter.
     */
    public void setShowBlockCard(List<?> showBlockCard) {
        this.showBlockCard = showBlockCard;
    }

    public List<?> getHideBlockCard() {
        return hideBlockCard;
    }

    public void setHideBlockCard(List<?> hideBlockCard) {
        this.hideBlockCard = hideBlockCard;
    }

    public boolean isHasGuiRen() {
        return hasGuiRen;
    }

    public void setHasGuiRen(boolean hasGuiRen) {
        this.hasGuiRen = hasGuiRen;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getLoginTokenExpire() {
        return loginTokenExpire;
    }

    public void setLoginTokenExpire(String loginTokenExpire) {
        this.loginTokenExpire = loginTokenExpire;
    }

    public String getSyncLoginToken() {
        return syncLoginToken;
    }

    public void setSyncLoginToken(String syncLoginToken) {
        this.syncLoginToken = syncLoginToken;
    }

    public String getSyncLoginTokenExpire() {
        return syncLoginTokenExpire;
    }

    public void setSyncLoginTokenExpire(String syncLoginTokenExpire) {
        this.syncLoginTokenExpire = syncLoginTokenExpire;
    }

    public String getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(String memberLevel) {
        this.memberLevel = memberLevel;
    }

    public String getMemberLevelCycle() {
        return memberLevelCycle;
    }

    public void setMemberLevelCycle(String memberLevelCycle) {
        this.memberLevelCycle = memberLevelCycle;
    }

    public boolean isIsExitsHaoPingWealthTreeOrder() {
        return isExitsHaoPingWealthTreeOrder;
    }

    public void setIsExitsHaoPingWealthTreeOrder(boolean isExitsHaoPingWealthTreeOrder) {
        this.isExitsHaoPingWealthTreeOrder = isExitsHaoPingWealthTreeOrder;
    }

    public int getCouponCount() {
        return couponCount;
    }

    public void setCouponCount(int couponCount) {
        this.couponCount = couponCount;
    }

    public int getLuckyBean() {
        return luckyBean;
    }

    public void setLuckyBean(int luckyBean) {
        this.luckyBean = luckyBean;
    }

    public int getUserStringCount() {
        return userStringCount;
    }

    public void setUserStringCount(int userStringCount) {
        this.userStringCount = userStringCount;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public boolean isIsHadCreditRecharge() {
        return isHadCreditRecharge;
    }

    public void setIsHadCreditRecharge(boolean isHadCreditRecharge) {
        this.isHadCreditRecharge = isHadCreditRecharge;
    }

    public int getFristRechargeAlertLogId() {
        return fristRechargeAlertLogId;
    }

    public void setFristRechargeAlertLogId(int fristRechargeAlertLogId) {
        this.fristRechargeAlertLogId = fristRechargeAlertLogId;
    }

    public String getFristRechargeActUrl() {
        return fristRechargeActUrl;
    }

    public void setFristRechargeActUrl(String fristRechargeActUrl) {
        this.fristRechargeActUrl = fristRechargeActUrl;
    }

    public boolean isBeanSignIn() {
        return beanSignIn;
    }

    public void setBeanSignIn(boolean beanSignIn) {
        this.beanSignIn = beanSignIn;
    }

    public String getBeanSignInReward() {
        return beanSignInReward;
    }

    public void setBeanSignInReward(String beanSignInReward) {
        this.beanSignInReward = beanSignInReward;
    }

    public int getBeExpireCredit() {
        return beExpireCredit;
    }

    public void setBeExpireCredit(int beExpireCredit) {
        this.beExpireCredit = beExpireCredit;
    }

    public boolean isIsPass() {
        return isPass;
    }

    public void setIsPass(boolean isPass) {
        this.isPass = isPass;
    }

    /**
     * Returns the int exactly as stored, with no unit conversion or range check.
     */
    public int getUnKnownTime() {
        return unKnownTime;
    }

    public void setUnKnownTime(int unKnownTime) {
        this.unKnownTime = unKnownTime;
    }

    public int getUnknownMinute() {
        return unknownMinute;
    }

    public void setUnknownMinute(int unknownMinute) {
        this.unknownMinute = unknownMinute;
    }

    public String getPaiPanSetting() {
        return paiPanSetting;
    }

    public void setPaiPanSetting(String paiPanSetting) {
        this.paiPanSetting = paiPanSetting;
    }

    @Override
    public String toString() {
        // Concatenates every field in declaration order. String fields are wrapped in single
        // quotes, so a null shows as memberId='null'. Lists use List.toString, for example [1, 2],
        // or print a bare null. Numbers and booleans print unquoted, so a freshly created bean
        // shows status=0 and isSign=false.
        return "LoginResultBean{" +
                "status=" + status +
                ", memberId='" + memberId + '\'' +
                ", email='" + email + '\'' +
                ", mobile='" + mobile + '\'' +
                ", name='" + name + '\'' +
                ", qq='" + qq + '\'' +
                ", address='" + address + '\'' +
                ", userstring='" + userstring + '\'' +
                ", bean='" + bean + '\'' +
                ", tokens='" + tokens + '\'' +
                ", appavatar='" + appavatar + '\'' +
                ", isMobileEffective='" + isMobileEffective + '\'' +
                ", isEmailEffective='" + isEmailEffective + '\'' +
                ", uptime='" + uptime + '\'' +
                ", mac='" + mac + '\'' +
                ", credit='" + credit + '\'' +
                ", isUpdateBazi=" + isUpdateBazi +
                ", txId='" + txId + '\'' +
                ", wxId='" + wxId + '\'' +
                ", sinaId='" + sinaId + '\'' +
                ", wxUnionId='" + wxUnionId + '\'' +
                ", xMPPAccount='" + xMPPAccount + '\'' +
                ", xMPPPassword='" + xMPPPassword + '\'' +
                ", isRegister='" + isRegister + '\'' +
                ", userPractice='" + userPractice + '\'' +
                ", practiceLevel='" + practiceLevel + '\'' +
                ", practiceLevel2='" + practiceLevel2 + '\'' +
                ", defaultName='" + defaultName + '\'' +
                ", defaultMobile='" + defaultMobile + '\'' +
                ", defaultAddress='" + defaultAddress + '\'' +
                ", isSign=" + isSign +
                ", isUpgrade=" + isUpgrade +
                ", noviceActivityUser=" + noviceActivityUser +
                ", noviceActivityFinish=" + noviceActivityFinish +
                ", noviceActivityTestName=" + noviceActivityTestName +
                ", noviceActivityDailyLuck=" + noviceActivityDailyLuck +
                ", noviceActivityTrigram=" + noviceActivityTrigram +
                ", unReadMessageCount=" + unReadMessageCount +
                ", userToken='" + userToken + '\'' +
                ", showBlockCard=" + showBlockCard +
                ", hideBlockCard=" + hideBlockCard +
                ", hasGuiRen=" + hasGuiRen +
                ", loginToken='" + loginToken + '\'' +
                ", loginTokenExpire='" + loginTokenExpire + '\'' +
                ", syncLoginToken='" + syncLoginToken + '\'' +
                ", syncLoginTokenExpire='" + syncLoginTokenExpire + '\'' +
                ", memberLevel='" + memberLevel + '\'' +
                ", memberLevelCycle='" + memberLevelCycle + '\'' +
                ", isExitsHaoPingWealthTreeOrder=" + isExitsHaoPingWealthTreeOrder +
                ", couponCount=" + couponCount +
                ", luckyBean=" + luckyBean +
                ", userStringCount=" + userStringCount +
                ", orderCount=" + orderCount +
                ", isHadCreditRecharge=" + isHadCreditRecharge +
                ", fristRechargeAlertLogId=" + fristRechargeAlertLogId +
                ", fristRechargeActUrl='" + fristRechargeActUrl + '\'' +
                ", beanSignIn=" + beanSignIn +
                ", beanSignInReward='" + beanSignInReward + '\'' +
                ", beExpireCredit=" + beExpireCredit +
                ", isPass=" + isPass +
                ", unKnownTime=" + unKnownTime +
                ", unknownMinute=" + unknownMinute +
                ", paiPanSetting='" + paiPanSetting + '\'' +
                '}';
    }
}
