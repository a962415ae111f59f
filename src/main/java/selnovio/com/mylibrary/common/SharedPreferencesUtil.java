/*
 * Wraps Android SharedPreferences in static helpers with string key constants, so callers read and
 * write app settings by passing a Context and one of these keys. Primitive values go to the
 * private preferences file named by SHARED_PATH, and each write uses its own editor committed
 * synchronously. Objects are stored by Java-serializing them, Base64-encoding the bytes and saving
 * the text. saveBean and getBean use a separate file named "base64", while putList and getList go
 * through the private put and get helpers into the same file as the primitives. Nothing is cached
 * here; every call fetches the preferences again through getDefaultSharedPreferences.
 */
package selnovio.com.mylibrary.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * Every key is just text inside one file, so two constants holding equal strings read and write
 * the same entry. A key written with one type must also be read with that type, or the framework
 * throws ClassCastException.
 */
public class SharedPreferencesUtil {
    /**
     * Names the file shared by the typed accessors, removeKey and the list helpers. Values saved
     * with saveBean live in the "base64" file instead, so getString and removeKey cannot see them
     * under the same key.
     */
    private static final String SHARED_PATH = "User_data";
    public static final String ADMIN_WECHAT = "AdminWeChat";             //客服id
    public static final String FAMILY_LOCK_ORDER = "family_lock_order"; //订单号
    public static final String SELECT_USER = "select_user";             //登录页面选中专家还是普通用户 0 普通；1专家
    public static final String YIWEN_GEREN_ZILIAO = "yiwenGerenZiliao";
    public static final String  COPY_MINGHAO_NAME_RECORD= "copyMinghaoNameRecord";
    public static final String  YIWEN_FIRST_CHAT= "yiwenFirstChat";
    public static final String  KEFU_QQ= "KefuQQ";

    public static final String USER_TYPE = "UserType";
    public static final String ON_LINE_PRICE = "onlineprice";

    public static final String MAIN_TYPE = "main_type";
    public static final String INDEX_MODULE_LIST = "IndexModuleList";

    public static final String MEASURING_MODE = "MeasuringMode";

    public static final String LOGIN_TOKEN = "loginToken";

    public static final String LOGIN_TOKEN_EXPIRE = "LoginTokenExpire";

    public static final String WAPMALL_URL = "WapMallUrl";
    public static final String SALESMAN_URL = "SalesmanUrl";

    public static final String LOGIN_TYPE = "loginType";

    public static final String OPEN_NOTIFICATION_NUMBER = "OpenNotificationNumber";

    public static final String SHOW_OPEN_NOTIFICATION_TIME = "showOpenNotificationTime";

    public static final String TASK_NEW = "task_new";

    public static final String VERSION_CODE = "VersionCode";        //当前app的版本
    public static final String IMEI = "imei";
    public static final String MDEVICE_ID = "DeviceId";
    /**
     * Stored under "Login_Token", which differs in text and case from LOGIN_TOKEN's "loginToken",
     * so the two constants address separate entries.
     */
    public static final String TOKEN = "Login_Token";
    public static final String UNREAD_MESSAGE_COUNT = "UnReadMessageCount";         //未读消息数

    public static final String READ_CONTACTS = "read_contacts";

    public static final String FAMILY_LOCK_NUMBER = "family_lock_number";

    public static final String IS_READ_LETTER = "isReadLetter";

    public static final String ADVERTISEMENT_VERSION = "advertisement_version";     //广告版本号

    public static final String IS_CAR_GUIDE = "is_car_guide";     //车载是否是第一次进入

    public static final String IS_SHOW_USERSELECTTYPE = "isShowUserSelectType";     //是否显示更改用户类型

    public static final String IS_FIRST_ENTER_QIFU = "isFirstEnterQifu";     //是否是第一次进入祈福台

    public static final String IS_EXPERT = "IsExpert";     //是否是专家

    public static final String SHOW_CHARACTER = "show_character";     //是否显示过八字导入提示

    public static final String IS_SHOW_AUTHORITY = "isShowAuthorityDialog";     //是否显示vip权限

    public static final String CHARACTER_USERSTRING = "CharacterUserString";     //导入八字的用户数据string

    public static final String PRODUCT_NAME = "productName";  //APP名称

    public static final String COMPANY_NAME = "companyName";  //公司名称

    public static final String FOUNDER_SAID = "founder_said";//创始人说

    public static final String UP_DB = "up_db_wannianli20221205_min_android";//全局最小版本加万年历版本号

    public static final String BUSINESS_QQ = "BusinessQQ";//商务QQ

    public static final String BUSINESS_IMGURL = "BusinessImgUrl";//商务二维码

    public static final String FULL_SCREEN_IMGURL = "FullScreenImgUrl";

    public static final String UP_DIARY_SERVER = "upDiaryServer_V365";//日记上传和强制上传

    /**********************************************经典开关的key**************************************************/

    public static final String IS_SYNCHRONIZE_MONTH = "is_synchronize_month";   //与月上进入安卓过日子，是否同步跳经典

    public static final String OPEN_INVITE_CONTACTS = "open_invite_contacts";   //服务器开关 --- 邀请通讯录数据

    /**********************************************经典开关的key**************************************************/
    /**********************************************排盘开关的key**************************************************/

    public static final String PAIPAN_OPEN_DAY = "PaiPanOpenDay";  //排盘开启的天数  --引起不使用经典

    public static final String PAIPAN_OPEN_TIEM = "PaiPanOpenTiem";  //时间

    /**********************************************排盘开关的key**************************************************/

    public static final String USER_XIEYI = "user_xieyi_new";   //第一次登录用户协议

    /*****************************************推荐列表请求*********************************************/

    public static final String SEARCH_LIST_GET_TIEM = "SearchListGetTiem";  //推荐列表请求时间

    /*****************************************推荐列表请求*********************************************/

    /*****************************************开单护理列表字号展示*********************************************/

    public static final String APP_LAMP_ORDER_SHARE_TITLE = "AppLampOrderShareTitle";

    public static final String APP_LAMP_ORDER_SHARE_DESCN = "AppLampOrderShareDescn";

    public static final String APP_LAMP_ORDER_SHARE_URL = "appLampOrderShareUrl";   //开单分享

    /*****************************************开单护理列表字号展示*********************************************/

    public static final String LAMP_ID = "lampId";

    public static final String PAI_PAN_BOTTOM_URL = "PaiPanBottomUrl";  //排盘底部跳转链接

    public static final String PAI_PAN_BOTTOM_VOICE = "PaiPanBottomVoice";  //排盘底部跳转语音

    public static final String ENTER_QIFU_TIME = "enterQifuTime";   //进入祈福台时间

    public static final String FIRST_ENTER_RENJI_TIME = "firstEnterRenjiTime";

    public static final String FIRST_ENTER_FAST_CONSULATION = "FIRST_ENTER_FAST_CONSULATION";

    public static final String ISPASS = "IsPass";   //设置项是否通过审核

    public static final String PACKS_TIME = "Packs_time";   //仓库存放时间

    public static final String QIFU_TYPE = "qifuType";  //祈福类型

    public static final String EXPERT_SHARE_URL = "expertShareUrl";     //分享预约专家

    public static final String EXPERT_SHARE_TITLE = "expertShareTitle";     //标题

    public static final String RELATIONSHIP_SHARE_URL = "RelationshipShareUrl";

    public static final String RELATIONSHIP_SHARE_TITLE = "RelationshipShareTitle";

    public static final String RELATIONSHIP_SHARE_DESC = "RelationshipShareDescn";

    public static final String IS_FORBIDDEN = "isForbidden";     //是否被禁言

    public static final String IS_SET_BAZI = "isSetBazi";

    public static final String MONTH_ORDER_PROMPT = "MonthOrderPrompt";  //用户反馈页面中的提示内容

    public static final String COURSE_PLAY_QUEUE = "coursePlayQueue";       //最近播放课程队列

    public static final String COURSE_PLAY_PROGRESS = "coursePlayProgress"; //课程播放进度

    public static final String COURSE_PLAY_INDEX = "coursePlayIndex";       //课程位置

    public static final String VERSION_TIME= "version_time";  //信息流更新时间

    public static final String QUESTION_SHOW = "question_show";

    //--------------------------------各个模块的key---------------------------------//

    public static final String DAILY_LUCK_ADURL = "DailyLuckAdUrl";//每日运势的广告

    public static final String PAIPAN_MIDDLE_AD_SHOW = "PaiPanMiddleAdShow";//排盘中部广告是否显示

    public static final String PAIPAN_MIDDLE_AD_IMAGE = "PaiPanMiddleAdImage";//排盘中部广告的背景图

    public static final String PAIPAN_MIDDLE_AD_IMAGE_IS_GIF = "PaiPanMiddleAdImageIsGif";//排盘中部广告的背景图是否为动图

    public static final String PAIPAN_MIDDLE_AD_URL = "PaiPanMiddleAdUrl";//排盘中部广告的背景图跳转链接

    public static final String PAIPAN_TOP_ADSHOW = "PaiPanTopAdShow";   //排盘模块置顶广告是否显示

    public static final String PAIPAN_TOP_ADIMAGE = "PaiPanTopAdImage";   //排盘模块置顶广告的背景图

    public static final String PAIPAN_TOP_ADURL = "PaiPanTopAdUrl";     //排盘模块置顶广告跳转路径

    public static final String  INDEX_TOP_DAILY_ADSHOW = "IndexTopDailyAdShow";   //首页置顶广告是否显示

    public static final String  INDEX_TOP_DAILY_ADIMAGE = "IndexTopDailyAdImage";   //每日置顶广告的背景图

    public static final String  INDEX_TOP_DAILY_ADIMAGE_IS_GIF = "IndexTopDailyAdImageIsGif";   //每日置顶广告的背景图是否为动图

    public static final String  INDEX_TOP_DAILY_ADURL = "IndexTopDailyAdUrl";   //每日置顶广告的跳转路径

    public static final String  INDEX_TOP_DAILY_ADSCHOOLID = "IndexTopDailyAdSchoolId";  //每日置顶广告的显示?

    public static final String  INDEX_TOP_DAILY_ADTYPE = "IndexTopDailyAdType";  //每日置顶广告的点击类似

    public static final String  INDEX_TOP_DAILY_ADDURATION = "IndexTopDailyAdDuration";  //每日置顶广告的显示时长

    public static final String  INDEX_TOP_DAILY_ADTITLE = "IndexTopDailyAdTitle";  //每日置顶广告的标题

    public static final String  INDEX_TOP_DAILY_ADRADIO = "IndexTopDailyAdRadio";  //每日置顶广告的播放音频

    public static final String  INDEX_MIDDLE_ADIMAGE_IS_GIF = "IndexMiddleAdImageIsGif";

    public static final String  GUO_XUE_MODULE_LIST= "GuoXueModuleList";

    public static final String YIQIWEN_HUAMODULE_LIST = "YiQiWenHuaModuleList";

    public static final String  CARAD_SHOW= "CarAdShow";   //车载模块广告是否显示

    public static final String  CARAD_URL= "CarAdUrl";     //车载模块广告的跳转路径

    public static final String  HOME_SUSPENSION_URL_IS_GIF= "homeSuspensionImageIsGif";     //首页底部广告图


    //--------------------------------各个模块的key---------------------------------//

    public static final String IS_TAOISM_PUSH = "isTaoismPush";//道教吉时是否全部关闭

    public static final String IS_BUDDHISM_PUSH = "isBuddhismPush";//佛教吉时是否全部关闭

    public static final String DAO_PUSH_TIEM = "dao_push_tiem";

    public static final String FO_PUSH_TIEM = "fo_push_tiem";

    //道教-祈福台
    public static final String  DAO_JIAO_QIFUTAI_REFRESH= "dao_jiao_qifutai_refresh";

    public static final String  DAO_JIAO_UP_DATA= "dao_jiao_up_data";

    public static final String  DAO_JIAO_INSENCE_UP_DATA= "dao_jiao_up_data";

    //佛教-佛缘居
    public static final String  FO_JIAO_QIFUTAI_REFRESH= "fo_jiao_qifutai_refresh";

    public static final String  FO_JIAO_UP_DATA= "fo_jiao_up_data";

    public static final String  FO_JIAO_INSENCE_UP_DATA= "fo_jiao_up_data";

    public static final String ALERT_NOTICE_TIME_NEW = "AlertNoticeTimeNew";

    public static final String ABOUT_US_QQ = "about_us_qq";

    public static final String MEMBER_LABEL_ID = "MemberLabelId";

    public static final String GET_LAMP_LIST_TIME = "getLampListTimeV364";

    public static final String BABY_BEAN = "babyBean";

    public static final String CS_MOBILE = "csmobile";

    public static final String MINGLI_URL = "mingli_url";
    /**
     * Opens the file in MODE_PRIVATE so only this app can read it. Android hands back the same
     * instance for the same name within a process, so calling this on every access does not reread
     * the file each time.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    public static final String YEAR = "2018";

    public static final String DAO_LAMP_SETTING = "daoLampSetting";

    public static final String CAR_TEACHING_URL = "CarTeachingUrl";

    public static final String SHOW_RY_DIALOG_TIEM = "ShowRyDialogTiem";

    public static final String PERSONAL_RENAME = "personal_rename";

    public static final String LAMP_BOTTOM_WORD= "LampBottomWord";    //护理定制弹窗文案

    public static final String  NAME_AD_LIST= "NameAdList";    //星象馆的广告轮播图

    public static final String ADVERTISEMENT_OPENING = "AdvertisementOpening";  //开屏页广告

    public static final String ADVERTISEMENT_MIDDLE = "AdvertisementMiddle";  //首页中部广告

    public static final String ADVERTISEMENT_BOTTOMTABLEFT = "BottomTabLeft";  //排盘底部tab左边

    public static final String ADVERTISEMENT_BOTTOMTABMIDDLE = "BottomTabMiddle";  //排盘底部tab中间

    public static final String ADVERTISEMENT_BOTTOMTABRIGHT = "BottomTabRight";  //排盘底部tab右边

    public static final String ADVERTISEMENT_PAIPANMIDDLE = "PaipanMiddle";  //排盘中部广告

    public static final String ADVERTISEMENT_INDEXSUSPENSION = "AdvertisementListIndexSuspension";  //首页banner下部的广告

    public static final String ADVERTISEMENT_FEEDBACKOPTION = "FeedbackOption";  //用户反馈页面广告

    public static final String ADVERTISEMENT_BANNERLIST = "AdvertisementListBannerList";  //弹窗广告

    public static final String ADVERTISEMENT_APPUPDATE = "AppUpdate";  //app更新广告

    public static final String ADVERTISEMENT_TREESUSPENSION = "TreeSuspension";  //神树抽签大厅浮窗

    public static final String ADVERTISEMENT_ALERT = "AdvertisementAlert";  //app弹窗广告,在首页展示

    public static final String ADVERTISEMENT_INDEXSUSPENSIONALERT = "IndexSuspensionAlert";  //首页浮窗弹窗

    public static final String ADVERTISEMENT_PERSONALCENTEROPTION = "PersonalCenterOption";  //个人中心的选项

    public static final String ADVERTISEMENT_CARTOP = "CarTop";  //静态小导航App首页

    public static final String ADVERTISEMENT_DAILYIMGAD = "DailyImgAd";

    public static final String ADVERTISEMENT_SHIPSUSPENSION = "ShipSuspension";  //客服浮窗

    public static final String ADVERTISEMENT_YIWENBANNER = "YiWenBanner";  //卜卦计算页面广告

    public static final String ADVERTISEMENT_YEARMEMBERCARD = "YearMemberCard";   //卜卦结果页年度会员广告

    public static final String ADVERTISEMENT_MONTHMEMBERCARD= "MonthMemberCard";   //卜卦结果页月度会员广告

    public static final String ARTICLE_SUSPENSION = "ArticleSuspension";

    //用户协议
    public static final String AGREEMENT_LINK = "AgreementLink";

    //隐私政策
    public static final String PRIVACY_LINK = "PrivacyLink";

    //是否显示弹窗
    public static final String IS_FORBIDDEN_DIALOG = "isForbiddenDialog";

    public static final String showOpenMusic = "showOpenMusic";

    public static final String DAILY_AD_SHOW = "daily_ad_show";    //每日广告展示

    public static final String DAILY_AD_IMAGE = "daily_ad_image";    //跳转链接

    public static final String DAILY_AD_URL = "daily_ad_url";

    public static final String CHAT_HISTORY_URL = "chatHistoryUrl";

    public static final String IS_UP_ORDER = "isUpOrder";

    public static final String QiDianLink = "QiDianLink";

    public static final String  SELECT_EXPERT_PHONE_TITLE= "selectExpertPhoneTitle";

    public static final String  SELECT_EXPERT_CHAT_TITLE= "selectExpertChatTitle";


    /**
     * Uses commit rather than apply, so the calling thread waits for the write to reach disk
     * before returning; the success flag that commit returns is dropped. Several puts in a row
     * each open their own editor and write separately.
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.putInt(key, value);
        e.commit();
    }

    /**
     * Returns 0 both when the key is absent and when 0 was stored, so callers cannot tell the two
     * apart. Use getInt2 when 0 is a meaningful stored value.
     */
    public static int getInt(Context context, String key) {
        return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    /**
     * Does the same lookup as getInt but uses -1 as the missing-key default. For example, a
     * never-written key gives -1 here and 0 from getInt.
     */
    public static int getInt2(Context context, String key) {
        return getDefaultSharedPreferences(context).getInt(key, -1);
    }

    /**
     * Writes synchronously via commit, as putInt does. Values beyond the int range are kept intact
     * because the long overload is used.
     */
    public static void putLong(Context context, String key, long value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.putLong(key, value);
        e.commit();
    }

    /**
     * Missing keys read as 0L, so a stored 0 and an absent key look the same to callers.
     */
    public static long getLong(Context context, String key) {
        return getDefaultSharedPreferences(context).getLong(key, 0);
    }

    /**
     * Passing null as the value removes the entry, per the SharedPreferences editor contract, so a
     * later getString returns null.
     */
    public static void putString(Context context, String key, String value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.putString(key, value);
        e.commit();
    }

    /**
     * Returns null for an absent key, so callers comparing or parsing the result must null-check
     * first.
     */
    public static String getString(Context context, String key) {
        return getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.putBoolean(key, value);
        e.commit();
    }

    /**
     * The caller chooses the missing-key default, unlike getInt and getLong, which fix their own.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Only removes from the SHARED_PATH file; an object stored under the same key with saveBean
     * remains.
     */
    public static void removeKey(Context context, String key) {
        SharedPreferences sp = getDefaultSharedPreferences(context);
        SharedPreferences.Editor e = sp.edit();
        e.remove(key);
        e.commit();
    }

    /**
     * Serializes the object with Java serialization into the "base64" file. The object and
     * everything it references must be Serializable. Otherwise writeObject throws
     * NotSerializableException, an IOException that is caught and printed, and nothing is written,
     * so any earlier value under the key stays. A null object is written as a null reference, so
     * getBean later returns null for it.
     */
    public static void saveBean(Context context, Object object, String key){
        SharedPreferences sp = context.getSharedPreferences("base64", context.MODE_PRIVATE);
        //创建字节输出流
        ByteArrayOutputStream baos = null;
        baos = new ByteArrayOutputStream();
        //创建字节对象输出流
        ObjectOutputStream oos = null;
        try {
            oos = new ObjectOutputStream(baos);
            //然后通过将对象序列化的方式将Bean转换成字节数组
            oos.writeObject(object);
            //最后将序列化的对象字节数组重新编码成字符串
            String objStr = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor e = sp.edit();
            e.putString(key, objStr);
            e.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }finally {
           // Closing a ByteArrayOutputStream has no effect, so only the oos close does real work.
           // Failures during closing are printed and ignored.
           try {
               if (oos != null){
                   oos.close();
               }
               if (baos != null){
                   baos.close();
               }
           } catch (IOException e) {
               e.printStackTrace();
           }
        }
    }

    /**
     * Reverses saveBean and returns the decoded object, which the caller must cast to the expected
     * type; any failure returns null. For an absent key the empty default decodes to zero bytes,
     * so the ObjectInputStream constructor fails while reading the stream header and the result is
     * null rather than an exception.
     */
    public static Object getBean(Context context, String key){
        ByteArrayInputStream bais = null;
        ObjectInputStream ois = null;
        try {
            SharedPreferences sp = context.getSharedPreferences("base64", context.MODE_PRIVATE);
            String  objStr = sp.getString(key, "");
            //再次将字符串转换成字节数组
            byte[] objByte = Base64.decode(objStr, Base64.DEFAULT);
            bais = new ByteArrayInputStream(objByte);
            ois = new ObjectInputStream(bais);
            //最后通过readObject方法转换成对象的形式
            Object obj = ois.readObject();
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if (ois != null){
                    ois.close();
                }
                if (bais != null){
                    bais.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Serves putList. A null object returns without writing, so the previous entry under the key
     * is kept rather than cleared. Serialization errors reach the caller as IOException.
     */
    private static void put(Context context, String key, Object object) throws IOException {

        if (object == null) {
            return;
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(baos);
        oos.writeObject(object);

        String objectStr =
                new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
        baos.close();
        oos.close();

        // The text goes through putString into the SHARED_PATH file. A list key must therefore not
        // reuse a name that a primitive accessor writes, or one value overwrites the other.
        putString(context, key, objectStr);

    }

    /**
     * Inverts put. getString yields null for an absent key, and TextUtils.isEmpty covers both null
     * and empty, so a missing entry returns null without trying to decode.
     */
    private static Object get(Context context, String key) throws IOException, ClassNotFoundException {

        String wordBase64 = getString(context, key);
        if (TextUtils.isEmpty(wordBase64)) {
            return null;
        }

        // 将base64格式字符串还原成byte数组
        byte[] objBytes = Base64.decode(wordBase64.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream bais = new ByteArrayInputStream(objBytes);
        ObjectInputStream ois = new ObjectInputStream(bais);

        // 将byte数组转换成对象
        Object obj = ois.readObject();
        bais.close();
        ois.close();
        return obj;

    }

    /**
     * Any exception from put is printed and swallowed, such as one from a list implementation or
     * nested field that is not serializable. Since putString is then never reached, the stored
     * value stays as it was.
     */
    public static void putList(Context context, String key, List<? extends Serializable> value) {

        try {
            put(context, key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * The cast to List is checked at runtime inside the try, so a stored object that is not a List
     * yields null. The element type E is erased and unchecked, so mismatched elements only fail
     * with ClassCastException later, where the caller reads them. Absent keys and decode errors
     * also return null.
     */
    public static <E extends Serializable> List<E> getList(Context context, String key) {

        try {
            return (List<E>) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置祈点链接地址
     */
    public static void setQiDianLink(Context context,String link){
        // Because putString with null removes the entry, passing null makes getQiDianLink return
        // its built-in default again.
        SharedPreferencesUtil.putString(context, SharedPreferencesUtil.QiDianLink, link);
    }

    /**
     * 获取祈点链接地址
     */
    public static String getQiDianLink (Context context){
        // Reads the preference twice, once to test it and once to return it. StringUtils.isEmpty
        // is true for null or a zero-length string, so both an absent key and a stored "" fall
        // through to the default.
        if (!StringUtils.isEmpty(SharedPreferencesUtil.getString(context,SharedPreferencesUtil.QiDianLink))){
            return SharedPreferencesUtil.getString(context,SharedPreferencesUtil.QiDianLink);
        }else {
            // The fallback is only returned, never saved, so the entry stays absent until
            // setQiDianLink is called with a non-empty value.
            return "https://wpa1.qq.com/WPA_ID_PLACEHOLDER?_type=wpa&qidian=true";
        }
    }


}
