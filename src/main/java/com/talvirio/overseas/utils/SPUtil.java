/*
 * Wraps the default blankj SPUtils preference store in static getter and setter pairs, so screens
 * can keep flags, counters, URLs, ad settings and user strings across launches. Each pair is tied
 * together only by a shared key literal, and several keys differ from their method names, such as
 * "CarXiongShenAnswerUrl", "marryiage" and "minPath". When a key was never written, a getter
 * returns the default in its call. That is true for the first-use flags and the yearly-luck flag,
 * 1 for the two type settings, and 0 or false for the other numbers and flags. Most text values
 * default to an empty string, set either explicitly or by SPUtils' one-argument getString. The
 * class keeps no state of its own.
 */
package com.talvirio.overseas.utils;

import com.blankj.utilcode.util.SPUtils;

import me.goldze.mvvmhabit.utils.KLog;

public class SPUtil {



    // 我的分享海报
    public static void setAdminWeCharQRCode(String AdminWeCharQRCode) {
        // The one-argument getString in the getter below returns an empty string until this has
        // been called once.
        SPUtils.getInstance().put("AdminWeCharQRCode", AdminWeCharQRCode);
    }

    public static String getAdminWeCharQRCode() {
        return SPUtils.getInstance().getString("AdminWeCharQRCode");
    }



    // 祝愿音乐
    public static void setWishCourtBGMLink(String WishCourtBGMLink) {
        SPUtils.getInstance().put("WishCourtBGMLink", WishCourtBGMLink);
    }

    public static String getWishCourtBGMLink() {
        return SPUtils.getInstance().getString("WishCourtBGMLink");
    }

    // 是否打开了祝愿音乐
    public static void setOpenWishAudio(boolean OpenWishAudio) {
        SPUtils.getInstance().put("OpenWishAudio", OpenWishAudio);
    }

    public static boolean getOpenWishAudio() {
        // Defaults to false, so wish audio counts as off until true has been saved.
        return SPUtils.getInstance().getBoolean("OpenWishAudio", false);
    }


    // 使用次数
    public static void setWishtStartCount() {
        // Reads the stored count (0 if never set), adds one and writes it back: the first call
        // stores 1, the third stores 3.
        int count = SPUtils.getInstance().getInt("WishtStartCount", 0);
        ++count;
        SPUtils.getInstance().put("WishtStartCount", count);
    }
    public static int getWishtStartCount() {
        return SPUtils.getInstance().getInt("WishtStartCount", 0);
    }

    // 是否是首次使用
    public static void setFirstStart(boolean isFirstStart) {
        SPUtils.getInstance().put("isFirstStart", isFirstStart);
    }
    public static boolean getFirstStart() {
        // Defaults to true, so reads report a first start until a caller saves false; the other
        // isFirst* keys below follow the same default, each kept separately.
        return SPUtils.getInstance().getBoolean("isFirstStart",true);
    }

    // oppo开关
    public static void setOppoStatus(boolean OppoPayStatus) {
        // Logs the new value at error level through KLog before saving, so each change appears in
        // the log.
        KLog.e("oppo开关:"+OppoPayStatus);
        SPUtils.getInstance().put("OppoPayStatus", OppoPayStatus);
    }
    public static boolean getOppoStatus() {
        return SPUtils.getInstance().getBoolean("OppoPayStatus",false);
    }

    // 奇福会员是否首次使用
    public static void setQifuMemberStatus(boolean QifuMemberStatus) {
        SPUtils.getInstance().put("QifuMemberStatus", QifuMemberStatus);
    }
    public static boolean getQifuMemberStatus() {
        return SPUtils.getInstance().getBoolean("QifuMemberStatus",false);
    }

    // 是否是首次使用
    public static void setFirstStart426(boolean isFirstStart) {
        // Uses its own key, separate from "isFirstStart", so the two first-use flags are set and
        // read independently.
        SPUtils.getInstance().put("isFirstStart426", isFirstStart);
    }
    public static boolean getFirstStart426() {
        return SPUtils.getInstance().getBoolean("isFirstStart426",true);
    }

    // 是否是姻缘首次使用
    public static void setFirstStartMarriage(boolean isFirstStartMarriage) {
        SPUtils.getInstance().put("isFirstStartMarriage", isFirstStartMarriage);
    }
    public static boolean getFirstStartMarriage() {
        return SPUtils.getInstance().getBoolean("isFirstStartMarriage",true);
    }

    // 是否是先天首次使用
    public static void setFirstStartCongenital(boolean isFirstStartCongenital) {
        SPUtils.getInstance().put("isFirstStartCongenital", isFirstStartCongenital);
    }
    public static boolean getFirstCongenital() {
        return SPUtils.getInstance().getBoolean("isFirstStartCongenital",true);
    }

    // 是否是排盘首次使用
    public static void setFirstPaiPan(boolean isFirstPaiPan) {
        SPUtils.getInstance().put("isFirstPaiPan", isFirstPaiPan);
    }
    public static boolean getFirstPaiPan() {
        return SPUtils.getInstance().getBoolean("isFirstPaiPan",true);
    }

    /**
     * 插入本地锁屏信息
     */
    public static void setLocalUserStr(String userStr) {
        //去除首尾空格
        SPUtils.getInstance().put("userStr", userStr.trim());
    }

    /**
     * 获取本地锁屏信息
     */
    public static String getLockUserStr() {
        //去除首尾空格
        return SPUtils.getInstance().getString("userStr", "输入姓名|男|公历|1980|6|15|12|0|否").trim();
    }

    /**
     * 插入年卡用户信息
     */
    public static void setYearCardUserStr(String yearCardUserStr) {
        // Stored exactly as given, with no trimming, under a key separate from the "userStr"
        // lock-screen value.
        SPUtils.getInstance().put("yearCardUserStr", yearCardUserStr);
    }

    /**
     * 获取年卡用户信息
     */
    public static String getYearCardUserStr() {
        // Uses the same nine-field '|'-separated default as the lock-screen value, so readers see
        // that layout before anything is saved.
        return SPUtils.getInstance().getString("yearCardUserStr", "输入姓名|男|公历|1980|6|15|12|0|否");
    }

    /**
     * 答案详情的URL
     */
    public static void setAnswerUrl(String CarXiongShenAnswerUrl) {
        // The key is "CarXiongShenAnswerUrl", not "AnswerUrl"; code reading the raw preference
        // must use this literal.
        SPUtils.getInstance().put("CarXiongShenAnswerUrl", CarXiongShenAnswerUrl);
    }

    /**
     * 获取答案URL
     */
    public static String getAnswerUrl() {
        return SPUtils.getInstance().getString("CarXiongShenAnswerUrl");
    }

    /**
     * 儒释道功能界面广告配置
     */
    public static void setFoAd(String FoAd) {
        // FoAd and DaoAd use separate keys, so each ad setting is stored and read on its own.
        SPUtils.getInstance().put("FoAd", FoAd);
    }

    /**
     * 儒释道功能界面广告配置
     */
    public static String getFoAd() {
        return SPUtils.getInstance().getString("FoAd");
    }

    public static void setDaoAd(String DaoAd) {
        SPUtils.getInstance().put("DaoAd", DaoAd);
    }

    /**
     * 儒释道功能界面广告配置
     */
    public static String getDaoAd() {
        return SPUtils.getInstance().getString("DaoAd");
    }

    /**
     * 注销账号链接
     */
    public static void setCancelAccountUrl(String CancelAccountUrl) {
        SPUtils.getInstance().put("CancelAccountUrl", CancelAccountUrl);
    }

    /**
     * 获取注销账号链接
     */
    public static String getCancelAccountUrl() {
        return SPUtils.getInstance().getString("CancelAccountUrl");
    }

    /**
     * 微信小程序路径
     */
    public static void setWeiXinMinProgramPath(String minPath) {
        // Stored under the short key "minPath", which the getter below must match.
        SPUtils.getInstance().put("minPath", minPath);
    }

    /**
     * 微信小程序路径
     */
    public static String getWeiXinMinProgramPath() {
        return SPUtils.getInstance().getString("minPath");
    }

    /**
     * 广告id
     */
    public static void setAd(String ad) {
        SPUtils.getInstance().put("ad", ad);
    }

    /**
     * 获取广告id
     */
    public static String getAd() {
        // Explicit empty-string default, so a caller can check isEmpty() to tell whether a
        // non-empty id was saved.
        return SPUtils.getInstance().getString("ad", "");
    }

    /**
     * 排盘详情H5
     */
    public static void setPaiPanTalkH5(String PaiPanTalkH5) {
        SPUtils.getInstance().put("PaiPanTalkH5", PaiPanTalkH5);
    }

    /**
     * 获取排盘详情H5
     */
    public static String getPaiPanTalkH5() {
        return SPUtils.getInstance().getString("PaiPanTalkH5", "");
    }

    /**
     * 会员一V服务
     */
    public static void setMemberServiceLink(String MemberServiceLink) {
        SPUtils.getInstance().put("MemberServiceLink", MemberServiceLink);
    }

    /**
     * 获取会员一V服务
     */
    public static String getMemberServiceLink() {
        return SPUtils.getInstance().getString("MemberServiceLink", "");
    }

    /**
     * 排盘详情文案
     */
    public static void setPaiPanTalkStr(String PaiPanTalkStr) {
        SPUtils.getInstance().put("PaiPanTalkStr", PaiPanTalkStr);
    }

    /**
     * 获取排盘详情文案
     */
    public static String getPaiPanTalkStr() {
        return SPUtils.getInstance().getString("PaiPanTalkStr", "");
    }

    public static void setEightWord(String eightWord){
        // Stored as given; getEightWord returns an empty string until this is called.
        SPUtils.getInstance().put("eightWord", eightWord);
    }


    public static String getEightWord(){
        return SPUtils.getInstance().getString("eightWord", "");
    }

    /**
     * 获取幸运值
     */
    public static int getLuck() {
        // This and the share counters below default to 0, and their setters overwrite rather than
        // add, so a caller that counts must read, add and write the value itself.
        return SPUtils.getInstance().getInt("luckCount", 0);
    }

    /**
     * 保存幸运值
     */
    public static void setLuck(int luckCount) {
        SPUtils.getInstance().put("luckCount", luckCount);
    }

    /**
     * 获取本命年次数
     */
    public static int getCircle() {
        return SPUtils.getInstance().getInt("circle", 0);
    }

    /**
     * 保存本命年次数
     */
    public static void setCircle(int circle) {
        SPUtils.getInstance().put("circle", circle);
    }

    /**
     * 获取姻缘分享次数
     */
    public static int getMarriage() {
        // The stored key is spelled "marryiage"; getter and setter must keep this exact literal or
        // values saved earlier can no longer be read.
        return SPUtils.getInstance().getInt("marryiage", 0);
    }

    /**
     * 保存姻缘分享次数
     */
    public static void setMarriage(int marryiage) {
        SPUtils.getInstance().put("marryiage", marryiage);
    }

    /**
     * 获取健康分享次数
     */
    public static int getHealth() {
        return SPUtils.getInstance().getInt("health", 0);
    }

    /**
     * 保存健康分享次数
     */
    public static void setHealth(int health) {
        SPUtils.getInstance().put("health", health);
    }

    /**
     * 获取性格分享次数
     */
    public static int getCharacter() {
        return SPUtils.getInstance().getInt("character", 0);
    }

    /**
     * 保存性格分享次数
     */
    public static void setCharacter(int character) {
        SPUtils.getInstance().put("character", character);
    }

    /**
     * 获取财富分享次数
     */
    public static int getWealth() {
        return SPUtils.getInstance().getInt("wealth", 0);
    }

    /**
     * 保存财富分享次数
     */
    public static void setWealth(int wealth) {
        SPUtils.getInstance().put("wealth", wealth);
    }


    public static String getRecharge() {
        // Kept as a plain string and returned unparsed.
        return SPUtils.getInstance().getString("recharge");
    }

    public static void setRecharge(String recharge) {
        SPUtils.getInstance().put("recharge", recharge);
    }

    // 是否显示年运势
    public static boolean getYearLuckFirst() {
        // Defaults to true, unlike the display flags below, which default to false until set.
        return SPUtils.getInstance().getBoolean("yearLuck", true);
    }

    public static void setYearLuckFirst(boolean yearLuck) {
        SPUtils.getInstance().put("yearLuck", yearLuck);
    }

    // 是否显示今年方位
    public static boolean getShowSquare() {

        return SPUtils.getInstance().getBoolean("showSquare", false);
    }

    public static void setShowSquare(boolean showSquare) {
        SPUtils.getInstance().put("showSquare", showSquare);

    }

    // 判断是否显示流年运势
    public static boolean getShowYear() {
        return SPUtils.getInstance().getBoolean("isShowYear", false);

    }

    public static void setShowYear(boolean isShowYear) {
        SPUtils.getInstance().put("isShowYear", isShowYear);

    }

    // 是否显示卡片红点
    public static boolean getShowCardPoint() {
        return SPUtils.getInstance().getBoolean("isShowCardPoint", false);

    }

    public static void setShowCardPoint(boolean isShowCardPoint) {
        SPUtils.getInstance().put("isShowCardPoint", isShowCardPoint);

    }


    // 是否显示消息红点
    public static boolean getMessagePoint() {
        return SPUtils.getInstance().getBoolean("isMessagePoint", false);

    }

    public static void setMessagePoint(boolean isMessagePoint) {
        SPUtils.getInstance().put("isMessagePoint", isMessagePoint);

    }


    // 是否显示年运任务完成
    public static boolean getShowYearMissionFinish() {
        return SPUtils.getInstance().getBoolean("isShowYearMissionFinish", false);

    }

    public static void setShowYearMissionFinish(boolean isShowYearMissionFinish) {
        SPUtils.getInstance().put("isShowYearMissionFinish", isShowYearMissionFinish);

    }



    /**
     * 获取签到天数
     */
    public static int getSignCount() {
        // Day count and sign time sit under separate keys, and nothing here keeps the two in step.
        return SPUtils.getInstance().getInt("sign_count", 0);
    }

    /**
     * 保存签到天数
     */
    public static void setSignCount(int sign_count) {
        SPUtils.getInstance().put("sign_count", sign_count);
    }


    /**
     * 获取签到的时间戳
     */
    public static String getSignTime() {
        // Kept as a string, so the caller decides how the timestamp is written and compared.
        return SPUtils.getInstance().getString("sign_time");
    }

    /**
     * 保存签到的时间戳
     */
    public static void setSignTime(String sign_time) {
        SPUtils.getInstance().put("sign_time", sign_time);
    }


    /**
     * 保存运势人群的书单
     */

    public static String getBookList() {
        return SPUtils.getInstance().getString("bookList");
    }

    public static void setBookList(String bookList) {
        SPUtils.getInstance().put("bookList", bookList);
    }

    /**
     * 保存幸运币数
     */

    public static void setLuckBeanCount(int luckBeanCount) {
        SPUtils.getInstance().put("luckBeanCount", luckBeanCount);
    }

    public static int getLuckBeanCount() {
        return SPUtils.getInstance().getInt("luckBeanCount", 0);
    }

    /**
     * 保存优惠券数
     */

    public static void setCouponCount(int CouponCount) {
        SPUtils.getInstance().put("CouponCount", CouponCount);
    }

    public static int getCouponCount() {
        return SPUtils.getInstance().getInt("CouponCount", 0);
    }


    // 保存排盘后的样式
    public static void setPaiPanType(int paiPanType) {
        SPUtils.getInstance().put("paiPanType", paiPanType);
    }

    public static int getPaiPanType() {
        // Defaults to 1 rather than 0 when no layout type was saved.
        return SPUtils.getInstance().getInt("paiPanType", 1);
    }


    // 是否显示胎命

    public static void setTaiMingSwitch(Boolean enabled) {
        // Unboxes the Boolean, so a null argument throws NullPointerException before anything is
        // stored.
        SPUtils.getInstance().put("TaiMingSwitch", enabled.booleanValue());
    }

    public static boolean getTaiMingSwitch() {
        return SPUtils.getInstance().getBoolean("TaiMingSwitch", false);

    }


    // 是否显示八十年开关
    public static void setEightyYearSwitch(Boolean enabled) {
        // Same unboxing as setTaiMingSwitch: null throws NullPointerException.
        SPUtils.getInstance().put("EightyYearSwitch", enabled.booleanValue());
    }

    public static boolean getEightyYearSwitch() {
        return SPUtils.getInstance().getBoolean("EightyYearSwitch", false);

    }

    /* 更改八字的时间 */
    public static void setChangeEightWordTime(String change_eight_word_time) {
        SPUtils.getInstance().put("change_eight_word_time", change_eight_word_time);
    }

    public static String getChangeEightWordTime() {
        return SPUtils.getInstance().getString("change_eight_word_time");
    }

    public static String getPaiPanConfigStr() {
        // Reads "paiPanConfig" with an empty-string default.
        return SPUtils.getInstance().getString("paiPanConfig", "");
    }

    // 六爻断卦方式
    public static void setLiuYaoGuaWay(int gua_way_type) {
        SPUtils.getInstance().put("gua_way_type", gua_way_type);
    }

    public static int getLiuYaoGuaWay() {
        // Defaults to 1, like getPaiPanType, when nothing was saved.
        return SPUtils.getInstance().getInt("gua_way_type", 1);
    }

}
