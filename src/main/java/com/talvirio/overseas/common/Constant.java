/*
 * Holds app-wide keys, mutable static flags and counters, and helper methods that many screens
 * call directly. The block-card helpers read a JSON list and parse it with Gson. When the user is
 * logged in that list comes from UserUtils; otherwise it comes from the SharedPreferences keys
 * "CarHave" and "carNot", with a built-in default list as fallback. The put methods write those
 * same keys back. The calendar helpers share viewHeightMap, a small insertion-ordered cache keyed
 * by month index. openByMainActivity and openByActivity turn the same kind of descriptor string
 * into a page index or a launched Activity, and all fields are static and unsynchronized, so every
 * caller reads and changes the same values.
 */
package com.talvirio.overseas.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.BlockCard;
import com.talvirio.overseas.http.bean.Pub;
import com.talvirio.overseas.mvvm.liuyao.LiuYaoHomeActivity;
import com.talvirio.overseas.ui.NewBaZiPaiPanActivity;
import com.talvirio.overseas.ui.NewYunShiActivity;
import com.talvirio.overseas.ui.QianShiResultActivity;
import com.talvirio.overseas.ui.boat.FortuBoatResult;
import com.talvirio.overseas.ui.call.NewTemperamentCall;
import com.talvirio.overseas.ui.car.FortuCarResult;
import com.talvirio.overseas.ui.dream.DreamActivity;
import com.talvirio.overseas.ui.gua.GuaRound;
import com.talvirio.overseas.ui.health.NewHealthResultActivity;
import com.talvirio.overseas.ui.hehun.NewBaziHenhunHome;
import com.talvirio.overseas.ui.hehun.NewHehunResultActivity;
import com.talvirio.overseas.ui.huangli.HuangLiActivity;
import com.talvirio.overseas.ui.information.InformationText;
import com.talvirio.overseas.ui.luckybag.BagDetailsActivity;
import com.talvirio.overseas.ui.luckybag.LuckyBagActivity;
import com.talvirio.overseas.ui.luckybag.LuckyTreeActivity;
import com.talvirio.overseas.ui.luckybag.MyBagActivity;
import com.talvirio.overseas.ui.message.MessageListActivity;
import com.talvirio.overseas.ui.mingge.MinggeChooseActivity;
import com.talvirio.overseas.ui.minghancesuan.NameActivity;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifu.wishinglamp.WishingLampActivity;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.ui.tree.MarriageResult2Activity;
import com.talvirio.overseas.ui.user.IntegrationActivity;
import com.talvirio.overseas.ui.user.KaBaoActivity;
import com.talvirio.overseas.ui.user.LoginActivity;
import com.talvirio.overseas.ui.yunshi.MonthShippingInput;
import com.talvirio.overseas.ui.yunshi.YunShiActivity;
import com.talvirio.overseas.ui.zeji.ZeJi;
import com.talvirio.overseas.utils.GsonUtils;
import com.talvirio.overseas.utils.UserUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public class Constant {

    public static final String sharedHehun = "hehun";
    public static final String sharedBazi = "bazi";
    /**
     * Used in openByActivity as the Intent extra key that carries Pub.getApplicationUserString();
     * local variables named userInfo inside that method shadow this field, which is why those
     * calls spell it Constant.userInfo.
     */
    public static final String userInfo = "nameInfo";
    /**
     * Name of the SharedPreferences file that openByActivity checks, and fills with a "userInfo"
     * entry when empty, before opening several result screens.
     */
    public static final String userInformation = "userInformation";
    public static final String LOGIN_SUCCESS = "com.talvirio.overseas.app.login.success.broast";
    public static final String LOGIN_OUT = "com.talvirio.overseas.loginOut_app";
    /**
     * Declared as Object rather than String, like ORDER_LIST_FINISH and GO_HOME, so any code that
     * needs a String from it must cast or call toString().
     */
    public static final Object RONGYUN_LOGIN_OUT = "com.talvirio.overseas.rongyun_loginOut_app";

    public static final String APP_NAME = "yiqi_overseas";
    public static final String IMAGE_PATH = "/sdcard/selnovio/Picture/";
    public static final String ENCODER = "/sdcard/selnovio/Encoder/";
    public static final String filePath = "/sdcard/yiqi.png";


    public static final String LAMP_CHANGE_BROAST = "lamp.change.broast";//点亮状态发生变化后的广播

    public static final int FAMILY_AUTHORITY_NUMBER = 21;


    public static final String IS_FIRST_COME_QIU_GUA = "isFirstQiuGua";
    public static final String QIU_GUA_INFO = "qiuGuaInfo";

    public static final String UNLOCK_MONTH_LUCK = "com.talvirio.overseas.unlock.monthluck";

    /**
     * Plain static fields with no volatile or locking; a value written on one thread has no
     * visibility guarantee on another.
     */
    public static boolean isUpCar = false;


    public static boolean isManiCar = false;

    public static boolean ExpertFragment = false;


    public static boolean isGetAD = false;
    public static boolean isGetData;
    public static boolean isLoginResult;
    /**
     * These start as null until some caller assigns them; openByActivity has a parameter also
     * named ActivityDescn that shadows this field, so that method never reads the field.
     */
    public static String ActivityFinish;
    public static String ActivityDescn;//activty的描述信息
    public static String NextAction;
    //状态改变的广播
    public static final String YIQI_BAZI_UP_CREDIT = "com.talvirio.overseas.up_Credit";
    public static final String YIQI_BAZI_UP_DIARY = "yiqi.bazi.up_diary";//刷新日记

    public static final String YIQI_BAZI_BINDING_PHONE = "com.talvirio.overseas.binding.phone";//绑定手机的广播
    public static int mingGeShare = 0;

    //手机屏幕(高度)
    public static int screenheight;
    /**
     * Both screen dimensions stay 0 until a caller stores measured values, so code dividing by
     * them must run after that assignment.
     */
    public static int screenwidth;
    public static String MonthOrderSynUrl;
    /**
     * One refresh flag per order list, each starting false; a screen that sets one relies on
     * another screen to read it and clear it again.
     */
    public static boolean isUPOrderAll = false;//更新整个订单
    public static boolean isUPH5Order = false;//更新h5订单
    public static boolean isUPDreamOrder = false;//更新解梦订单
    public static boolean isUPCarOrder = false;
    public static boolean isUPYunShiOrder = false;//更新运势订单
    public static boolean isUPMonthOrder = false;
    public static boolean isUPQuestionOrder = false;//更新易问订单
    public static boolean isUPHeHunOrder = false;//合婚订单
    public static boolean isUPGuaOrder = false;//更新卦象订单列表

    //中间跳转页游客模式拼接字符串
    public static String TouristUserString;
    //中间跳转页游客模式Pays
    public static String TouristPackages;
    //中间跳转页游客模式PayNo
    public static String TouristPayNo;

    /**
     * Three counters declared on one line; as int fields each starts at 0.
     */
    public static int commentReplyNum, GetNotReadOrder, ReplyNotReadOrder;
    public static boolean isDisconnect = false;
    public static final Object ORDER_LIST_FINISH = "com.talvirio.overseas.ORDER_LIST_FINISH";

    public static boolean upMainYunShi = false;
    public static boolean upMainFriend = false;
    public static boolean isEnterMain = false;

    public static boolean upDiary = false;

    public static boolean upFriend = false;//添加好友

    public static boolean isShowPlaying = false;

    /**
     * Counters shared across screens; each starts at 0 and keeps whatever value was last stored,
     * for the life of the process.
     */
    public static int FamilyNumber;
    public static int FollowCount;
    public static int OrderId;
    public static int SubCount;
    public static int SubFollowCount;
    public static int YiWenQuestion;
    public static int friendNumber;


    public static final Object GO_HOME = "com.talvirio.overseas.goToYiwenHomePage";  //进入到易问首页


    /**
     * Twelve screen classes in fixed order, so any index a caller uses into this array must lie
     * between 0 and 11.
     */
    public static Class[] classs = {NewBaZiPaiPanActivity.class, MarriageResult2Activity.class,
            FortuCarResult.class, FortuBoatResult.class,
            NewHehunResultActivity.class, GonFengDao.class,
            GuaRound.class, DreamActivity.class,
            NameActivity.class, HuangLiActivity.class,
            NewHealthResultActivity.class, NewTemperamentCall.class};

    /**
     * Asks the system Wi-Fi service for the current connection info and returns the MAC address it
     * reports; nothing is cached, so each call queries the service again.
     */
    public static String getLocalMacAddress(Context mContext) {
        WifiManager wifi = (WifiManager) mContext
                .getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }

    /**
     * Finds num in the string-array resource number_array and returns its position as an int.
     * Example: if num equals the entry at position 3, the method returns 3. A num that matches no
     * entry returns 0, the same as a match at position 0. A null num throws on equals.
     */
    public static int ChineseToArabic(Context context, String num) {
        int x = 0;
        String[] numberNames = context.getResources().getStringArray(R.array.number_array);
        int[] numbers = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        // The first matching entry wins, so a duplicate later in the resource array is never
        // reached; numbers holds only positions 0 to 10, so a match at position 11 or beyond would
        // index past its end.
        for (int i = 0; i < numberNames.length; i++) {
            if (num.equals(numberNames[i])) {
                x = numbers[i];
                break;
            }
        }
        return x;
    }

    /**
     * Returns the list of shown block cards. A logged-in user's list comes from
     * UserUtils.getShowBlockCard; otherwise it comes from the "CarHave" preference that
     * putCarHaveList writes. Either source falls back to six default cards with ids 1 to 6 and
     * localized titles.
     */
    public static List<BlockCard> getCarHaveList(Context mContext) {
        String json = "";

        if (UserUtils.isLanded(mContext)) {
            //登录用户 获取档案已展示信息
            json = UserUtils.getShowBlockCard(mContext);
        } else {
            json = SharedPreferencesUtil.getString(mContext, "CarHave");
        }
        // The trimmed-length check sends short stored values to the defaults as well. For example,
        // a saved empty list "[]" has length 2, fails the length-5 test, and yields the six
        // default cards, so this method never returns an empty list parsed from storage.
        if (json == null || json.trim().equals("") || json.trim().length() < 5) {
            // The default titles are written as quoted JSON strings and the keys use single quotes.
            // Parsing therefore relies on Gson's lenient reading of single-quoted strings.
            json = "[{'Id':1,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.my_luck_title)) + "}," +
                    "{'Id':2,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.Measuring_tool)) + "}," +
                    "{'Id':3,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.Interpretation_lifetime)) + "}," +
                    "{'Id':4,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.luck_graphic_version)) + "}," +
                    "{'Id':5,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.Common_Functions)) + "}," +
                    "{'Id':6,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.News)) + "}]";
            // Prints the generated default JSON to standard output every time the fallback is
            // built, not only the first time.
            System.out.println(json);
        }
        // The anonymous TypeToken subclass keeps the generic type List<BlockCard>, so Gson builds
        // BlockCard objects instead of generic maps.
        return new Gson().fromJson(json, new TypeToken<List<BlockCard>>() {
        }.getType());
    }

    /**
     * Returns the list of hidden block cards. A logged-in user's list comes from
     * UserUtils.getHideBlockCard, and no default is applied on that path. A guest's list comes
     * from the "carNot" preference that putCarNotList writes.
     */
    public static List<BlockCard> getCarNotList(Context mContext) {
        String json = "";

        if (UserUtils.isLanded(mContext)) {
            //登录用户 获取档案不用展示信息
            json = UserUtils.getHideBlockCard(mContext);
        } else {
            json = SharedPreferencesUtil.getString(mContext, "carNot");

            // Unlike getCarHaveList, only null or an exactly empty string triggers defaults here;
            // a stored "[]" is kept and parses to an empty list, so a guest can end up with no
            // hidden cards.
            if (json == null || json.equals("")) {
                // The four default entries are listed with id 10 before id 9, and Gson keeps array
                // order, so the returned list has that order too.
                json =
                        "[{'Id':7,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.gua_run_title)) + "}," +
                                "{'Id':8,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.family_text)) + "}," +
                                "{'Id':10,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.my_card_text3)) + "}," +
                                "{'Id':9,'Title':" + GsonUtils.toJsonString(mContext.getString(R.string.birthday_title)) + "}]";

            }
        }
        // Gson returns null for a null input string, so a logged-in user whose hidden list is
        // missing gets null, not an empty list.
        return new Gson().fromJson(json, new TypeToken<List<BlockCard>>() {
        }.getType());
    }

    /**
     * Serializes the list with Gson and stores it under "CarHave", the key the guest branch of
     * getCarHaveList reads; the logged-in branch reads UserUtils instead, not this key.
     */
    public static void putCarHaveList(Context mContext, List<BlockCard> mlist) {
        String json = new Gson().toJson(mlist);

        SharedPreferencesUtil.putString(mContext, "CarHave", json);
    }

    /**
     * Stores the serialized list under "carNot", read back by the guest branch of getCarNotList; a
     * saved empty list is later read back as empty there, not replaced by defaults.
     */
    public static void putCarNotList(Context mContext, List<BlockCard> mlist) {
        String json = new Gson().toJson(mlist);

        SharedPreferencesUtil.putString(mContext, "carNot", json);
    }

    /**
     * 键 月索引 值 视图高度
     */
    public static LinkedHashMap<Integer, Integer> viewHeightMap = new LinkedHashMap<>();

    /**
     * Returns 6 only when a value is cached for the month and it is above 36; every other case
     * gives 5. Examples: a stored 40 gives 6, a stored 36 or 30 gives 5, a stored 0 gives 5, and a
     * month with no entry gives 5.
     */
    public static int getCalendarPageSize(int mMonthIndex) {
        boolean containsKey = viewHeightMap.containsKey(mMonthIndex);
        int result = 5;

        if (containsKey) {
            int viewHeight = viewHeightMap.get(mMonthIndex);

            if (viewHeight != 0) {
                if (viewHeight > 36) {
                    result = 6;
                }
            } else {
                result = 5;
            }
        }
        return result;
    }

    /**
     * Evicts the oldest entry once the map holds more than ten, then stores the value under the
     * month index. Starting from 11 entries, one is removed and the new one added, giving 11
     * again. Putting a month that is already present replaces its value but, as LinkedHashMap
     * does, keeps its original position in eviction order.
     */
    public static void addCalendarPageSize(int mMonthIndex, int size) {
        if (viewHeightMap.size() > 10) {
            removeOne();
        }
        viewHeightMap.put(mMonthIndex, size);
    }

    /**
     * Removes the first key in insertion order, which is the oldest month index stored, so the map
     * acts as a simple first-in first-out cache.
     */
    private static void removeOne() {
        Set<Integer> integers = viewHeightMap.keySet();
        int index = 0;

        // Only the first key is needed; the loop stops right after reading it.
        for (Integer i : integers) {
            index = i;
            break;
        }
        // A first key of 0 is left in place, and in that case nothing is evicted during this call.
        if (index != 0) {
            viewHeightMap.remove(index);
        }
    }

    //跳转客服
    public static void opeKefu(Activity mContent) {
        // Opens the in-app web view on a fixed chat page, passing the address under "url_str", the
        // same extra key the Link and H5 branches of openByActivity use.
        Intent it = new Intent(mContent, WebViewActivity.class);
        it.putExtra("url_str", "http://kefu.example/s/chat");
        mContent.startActivity(it);
    }

    //进入MainActivity后跳转指定页面
    public static int openByMainActivity(String descn) {
        // Maps a descriptor to the page index MainActivity should open, using the same descriptor
        // names as openByActivity. Any unmatched name, including TestName, JiRi or Liuyao, gives
        // -1. Index 4 is never returned. Example: "CreditTask" gives 21, while "Credit" gives 12.
        int index = -1;
        // A null descn throws NullPointerException here, because there is no null check before the
        // first equals.
        if (descn.equals("Month")) {
            index = 1;
        } else if (descn.equals("Car")) {
            index = 2;
        } else if (descn.equals("Lamp")) {
            index = 3;
        } else if (descn.equals("LampDetail")) {
            index = 5;
        } else if (descn.equals("PaiPan")) {
            index = 6;
        } else if (descn.equals("QiFuDao")) {
            index = 7;
        } else if (descn.equals("QiFuFo")) {
            index = 8;
        } else if (descn.equals("DayLuck")) {
            index = 9;
        } else if (descn.equals("TomorrowLuck")) {
            index = 10;
        } else if (descn.equals("Message")) {
            index = 11;
        } else if (descn.equals("Credit")) {
            index = 12;
        } else if (descn.equals("Card")) {
            index = 13;
        } else if (descn.equals("Trigram")) {
            index = 14;
        } else if (descn.equals("Calendar")) {
            index = 15;
        } else if (descn.equals("HeHun")) {
            index = 16;
        } else if (descn.equals("Dream")) {
            index = 17;
        } else if (descn.equals("Article")) {
            index = 18;
        } else if (descn.equals("Tree")) {
            index = 19;
        } else if (descn.equals("Ship")) {
            index = 20;
        } else if (descn.equals("CreditTask")) {
            index = 21;
        } else if (descn.equals("FortuneBag")) {
            index = 22;
        } else if (descn.equals("FortuneBagDetail")) {
            index = 23;
        } else if (descn.equals("WealthTree")) {
            index = 24;
        } else if (descn.equals("MyFortuneBag")) {
            index = 25;
        }

        return index;
    }

    //活动中转station
    public static void openByActivity(Activity mContext, String ActivityDescn, String ActivityTargetId) {
        // String concatenation turns a null descriptor or id into the text "null", so this log
        // call runs before the null check without throwing.
        Log.e("openByActivityTTT", ActivityDescn + " ID =" + ActivityTargetId);
        // A null descriptor returns without starting anything; a non-null name that matches no
        // branch below also does nothing.
        if (ActivityDescn == null)
            return;
        if (ActivityDescn.equals("Month")) {
            // Stores the user info through UserUtils before starting the month input screen, so
            // that step finishes before the new Activity is requested.
            UserUtils.putUserInfo(mContext);
            mContext.startActivity(new Intent(mContext, MonthShippingInput.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Car")) {
            // Car, PaiPan, Tree and Ship all repeat this step: if the "userInfo" entry in the
            // userInformation preferences is missing or empty, it is filled from
            // UserUtils.getUserInfo before the screen starts.
            SharedPreferences shared = mContext.getSharedPreferences(userInformation, Context.MODE_PRIVATE);
            String userInfo = shared.getString("userInfo", null);
            if (userInfo == null || userInfo.equals("")) {
                String newUser = UserUtils.getUserInfo(mContext);
                // commit() writes synchronously, so the preference is already stored when
                // startActivity is called on the next lines.
                shared.edit().putString("userInfo", newUser).commit();
            }
            Intent intent = new Intent(mContext, FortuCarResult.class);
            // The application user string is attached only when it is non-null; otherwise the
            // screen starts with no userInfo extra.
            if (Pub.getApplicationUserString() != null) {
                intent.putExtra(Constant.userInfo, Pub.getApplicationUserString());
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Lamp")) {
            Intent it = new Intent(mContext, WishingLampActivity.class);
            it.putExtra("isShowRecord", false);// 是否显示许愿记录
            it.putExtra("isNeedShowTip", false);// 是否需要显示提示
            mContext.startActivity(it);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("LampDetail")) {
            Intent it = new Intent(mContext, WishingLampActivity.class);
            it.putExtra("isShowRecord", false);// 是否显示许愿记录
            it.putExtra("isNeedShowTip", false);// 是否需要显示提示
            // The id is attached as an int only when non-empty; Integer.parseInt throws
            // NumberFormatException for a non-numeric id, which would end the call before
            // startActivity.
            if (ActivityTargetId != null && !ActivityTargetId.equals(""))
                it.putExtra("lampId", Integer.parseInt(ActivityTargetId));//跳转到指定明灯详情
            mContext.startActivity(it);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("PaiPan")) {
            SharedPreferences shared = mContext.getSharedPreferences(userInformation, Context.MODE_PRIVATE);
            String userInfo = shared.getString("userInfo", null);
            if (userInfo == null || userInfo.equals("")) {
                String newUser = UserUtils.getUserInfo(mContext);
                shared.edit().putString("userInfo", newUser).commit();
            }
            Intent intent = new Intent(mContext, NewBaZiPaiPanActivity.class);
            if (Pub.getApplicationUserString() != null) {
                intent.putExtra(Constant.userInfo, Pub.getApplicationUserString());
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("QiFuDao")) {
            Intent it = new Intent(mContext, GonFengDao.class);
            it.putExtra("isNeedShowTip", true);
            mContext.startActivity(it);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("QiFuFo")) {
            Intent it = new Intent(mContext, GongFengFo.class);
            it.putExtra("isNeedShowTip", true);
            mContext.startActivity(it);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("DayLuck")) {
            // Guests are sent to UserUtils.startChooseLanding instead of the fortune screen;
            // TomorrowLuck, Message, CreditTask, Card and MyFortuneBag follow the same pattern.
            boolean layer = UserUtils.isLanded(mContext);
            if (layer) {
                mContext.startActivity(new Intent(mContext, NewYunShiActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(mContext);
            }

        } else if (ActivityDescn.equals("TomorrowLuck")) {
            boolean layer = UserUtils.isLanded(mContext);
            if (layer) {
                Intent intent = new Intent(mContext, YunShiActivity.class);
                // TomorrowLuck opens YunShiActivity with set_item 1, while the DayLuck_Month
                // branch passes 1 to NewYunShiActivity instead.
                intent.putExtra("set_item", 1);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(mContext);
            }
        } else if (ActivityDescn.equals("Message")) {
            boolean layer = UserUtils.isLanded(mContext);
            if (layer) {
                mContext.startActivity(new Intent(mContext, MessageListActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(mContext);
            }
        } else if (ActivityDescn.equals("Credit")) {
            // Credit opens the points screen for anyone, while CreditTask below opens the same
            // screen with isShowTask only for logged-in users.
            mContext.startActivity(new Intent(mContext, IntegrationActivity.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("CreditTask")) {

            boolean layer = UserUtils.isLanded(mContext);
            if (layer) {
                Intent intent = new Intent(mContext, IntegrationActivity.class);
                intent.putExtra("isShowTask", true);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(mContext);
            }

        } else if (ActivityDescn.equals("Card")) {
            boolean layer = UserUtils.isLanded(mContext);
            if (layer) {
                mContext.startActivity(new Intent(mContext, KaBaoActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(mContext);
            }

        } else if (ActivityDescn.equals("Trigram")) {
            mContext.startActivity(new Intent(mContext, GuaRound.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Calendar")) {
            mContext.startActivity(new Intent(mContext, HuangLiActivity.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("TestName")) {
            // TestName, JiRi, Man, Relationship, Power and Liuyao are handled here but have no
            // index in openByMainActivity, which returns -1 for them.
            mContext.startActivity(new Intent(mContext, NameActivity.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("HeHun")) {
            mContext.startActivity(new Intent(mContext, NewBaziHenhunHome.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Dream")) {
            mContext.startActivity(new Intent(mContext, DreamActivity.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Article")) {
            Intent it = new Intent(mContext, InformationText.class);
            if (ActivityTargetId != null && !ActivityTargetId.equals(""))
                it.putExtra("target_id", ActivityTargetId);
            mContext.startActivity(it);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Tree")) {
            SharedPreferences shared = mContext.getSharedPreferences(userInformation, Context.MODE_PRIVATE);
            String userInfo = shared.getString("userInfo", null);
            if (userInfo == null || userInfo.equals("")) {
                String newUser = UserUtils.getUserInfo(mContext);
                Log.e("tssd", " newUser = " + newUser + "  userInfo  " + userInfo);
                shared.edit().putString("userInfo", newUser).commit();
            }
            Intent intent = new Intent(mContext, MarriageResult2Activity.class);
            if (Pub.getApplicationUserString() != null) {
                intent.putExtra(Constant.userInfo, Pub.getApplicationUserString());
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Ship")) {
            SharedPreferences shared = mContext.getSharedPreferences(userInformation, Context.MODE_PRIVATE);
            String userInfo = shared.getString("userInfo", null);
            if (userInfo == null || userInfo.equals("")) {
                String newUser = UserUtils.getUserInfo(mContext);
                shared.edit().putString("userInfo", newUser).commit();
            }
            Intent intent = new Intent(mContext, FortuBoatResult.class);
            if (Pub.getApplicationUserString() != null) {
                intent.putExtra(Constant.userInfo, Pub.getApplicationUserString());
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("FortuneBag")) {
            mContext.startActivity(new Intent(mContext, LuckyBagActivity.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("FortuneBagDetail")) {
            Intent it = new Intent(mContext, BagDetailsActivity.class);
            // Same parsing rule as LampDetail: a non-empty, non-numeric id throws before the bag
            // detail screen starts.
            if (ActivityTargetId != null && !ActivityTargetId.equals(""))
                it.putExtra("brandId", Integer.parseInt(ActivityTargetId));
            mContext.startActivity(it);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("WealthTree")) {
            mContext.startActivity(new Intent(mContext, LuckyTreeActivity.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("MyFortuneBag")) {
            boolean layer = UserUtils.isLanded(mContext);
            if (layer) {
                mContext.startActivity(new Intent(mContext, MyBagActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                UserUtils.startChooseLanding(mContext);
            }
        } else if (ActivityDescn.equals("JiRi")) {
            mContext.startActivity(new Intent(mContext, ZeJi.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Man")) {
            Intent intent = new Intent(mContext, NewHealthResultActivity.class);
            if (Pub.getApplicationUserString() != null) {
                intent.putExtra(Constant.userInfo, Pub.getApplicationUserString());
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Relationship")) {
            // The relationship screen opens only with a network connection; without one,
            // CheckNet.showOpenNetwork is called and nothing is launched.
            boolean is = CheckNet.isNetworkConnected(mContext);
            if (is) {

                UserUtils.putUserInfo(mContext);

                mContext.startActivity(new Intent(mContext, MinggeChooseActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                CheckNet.showOpenNetwork(mContext);
            }

        } else if (ActivityDescn.equals("Power")) {
            Intent intent = new Intent(mContext, NewTemperamentCall.class);
            if (Pub.getApplicationUserString() != null) {
                intent.putExtra(Constant.userInfo, Pub.getApplicationUserString());
            }
            mContext.startActivity(intent);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("Liuyao")) {
            mContext.startActivity(new Intent(mContext, LiuYaoHomeActivity.class));
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
        } else if (ActivityDescn.equals("DayLuck_Reincarnation")) {  //今日运势 转世
            boolean layer = UserUtils.isLanded(mContext);
            // The DayLuck_ branches and QianShiJinShengResult send guests straight to
            // LoginActivity, not to UserUtils.startChooseLanding as the earlier login checks do.
            if (!layer) {
                //如果未登录 跳转登录页面
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                Intent intent = new Intent(mContext, NewYunShiActivity.class);
                if (!TextUtils.isEmpty(ActivityTargetId)) {
                    intent.putExtra("userString", ActivityTargetId);
                }
                // The DayLuck_ variants share NewYunShiActivity and differ only in set_item:
                // Reincarnation 4, Caiyun 3, Year 2, Month 1; userString is added only when the
                // target id is non-empty.
                intent.putExtra("set_item", 4);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        } else if (ActivityDescn.equals("DayLuck_Caiyun")) {  //今日运势 财运
            boolean layer = UserUtils.isLanded(mContext);
            if (!layer) {
                //如果未登录 跳转登录页面
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                Intent intent = new Intent(mContext, NewYunShiActivity.class);
                if (!TextUtils.isEmpty(ActivityTargetId)) {
                    intent.putExtra("userString", ActivityTargetId);
                }
                intent.putExtra("set_item", 3);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        } else if (ActivityDescn.equals("DayLuck_Year")) {  //流年
            boolean layer = UserUtils.isLanded(mContext);
            if (!layer) {
                //如果未登录 跳转登录页面
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                Intent intent = new Intent(mContext, NewYunShiActivity.class);
                if (!TextUtils.isEmpty(ActivityTargetId)) {
                    intent.putExtra("userString", ActivityTargetId);
                }
                intent.putExtra("set_item", 2);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        } else if (ActivityDescn.equals("DayLuck_Month")) {//流月
            boolean layer = UserUtils.isLanded(mContext);
            if (!layer) {
                //如果未登录 跳转登录页面
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                Intent intent = new Intent(mContext, NewYunShiActivity.class);
                if (!TextUtils.isEmpty(ActivityTargetId)) {
                    intent.putExtra("userString", ActivityTargetId);
                }
                intent.putExtra("set_item", 1);
                mContext.startActivity(intent);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        } else if (ActivityDescn.equals("Link") || ActivityDescn.equals("H5")) {//跳转H5
            // The target id is passed as the URL without any check, so a null or empty id reaches
            // the web view unchanged.
            Intent it = new Intent(mContext, WebViewActivity.class);
            it.putExtra("url_str", ActivityTargetId);
            mContext.startActivity(it);
            mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);

        } else if (ActivityDescn.equals("QianShiJinShengResult")) {//前世今生

            boolean layer = UserUtils.isLanded(mContext);
            if (!layer) {
                //如果未登录 跳转登录页面
                mContext.startActivity(new Intent(mContext, LoginActivity.class));
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            } else {
                Intent it = new Intent(mContext, QianShiResultActivity.class);
                // Unlike the DayLuck_ branches, the target id is attached even when it is null or
                // empty.
                it.putExtra("userString", ActivityTargetId);
                mContext.startActivity(it);
                mContext.overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
        }
    }


    //小时对应地支
    public static String getShiChen(Context mContext, int i) {
        // Returns entry i of the string-array resource hehun_dizhis; an i below 0 or past the
        // array's end throws ArrayIndexOutOfBoundsException, so callers must keep i within the
        // array's size.
        return mContext.getResources().getStringArray(R.array.hehun_dizhis)[i];
    }


}
