/*
 * Stores app settings and serialized objects in Android SharedPreferences through static helpers.
 * The typed put and get methods all go through getDefaultSharedPreferences, so they share one
 * private file named by SHARED_PATH and use the public constants as keys; each write calls commit,
 * which blocks until the change is on disk. saveBean and getBean instead turn an object into
 * Base64 text with Java serialization and keep it in a separate file called "base64", reached
 * through the application instance rather than a passed Context. putList and getList use the same
 * encoding but store the text through putString, so lists live in the same file as the typed
 * values.
 */
package com.talvirio.overseas.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.talvirio.overseas.SelnoVioApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

public class SharedPreferencesUtil {
    /**
     * Keys under which values are stored; a key names one entry whatever type is written to it, so
     * reading it back with a different getter than the one used to write it makes
     * SharedPreferences throw ClassCastException.
     */
    public static final String MONTH_ORDER_PROMPT = "MonthOrderPrompt";


    public final static String UNREAD_MESSAGE_COUNT = "UnReadMessageCount";

    public final static String WAPMALL_URL = "WapMallUrl";
    public final static String KEFU_QQ = "KefuQQ";
    public final static String ABOUT_US_QQ = "about_us_qq";
    public final static String HOME_SUSPENSION_IMAGE = "HomeSuspensionImage";
    public final static String HOME_SUSPENSION_URL = "HomeSuspensionUrl";
    public final static String APP_LAMP_ORDER_SHARE_URL = "appLampOrderShareUrl";
    public final static String APP_LAMP_ORDER_SHARE_TITLE = "AppLampOrderShareTitle";
    public final static String APP_LAMP_ORDER_SHARE_DESCN = "AppLampOrderShareDescn";
    public final static String RELATIONSHIP_SHARE_URL = "RelationshipShareUrl";
    public final static String RELATIONSHIP_SHARE_TITLE = "RelationshipShareTitle";
    public final static String RELATIONSHIP_SHARE_DESC = "RelationshipShareDescn";

    public final static String EXPERT_SHARE_URL = "expertShareUrl";
    public final static String EXPERT_SHARE_TITLE = "expertShareTitle";
    public final static String SELECT_EXPERT_CHAT_TITLE = "selectExpertChatTitle";
    public final static String SELECT_EXPERT_PHONE_TITLE = "selectExpertPhoneTitle";
    public final static String PRODUCT_NAME = "productName";
    public final static String ADMIN_WECHAT = "AdminWeChat";
    public final static String LAUNCH_IMG_TYPE = "Launch_img_type";
    public final static String LAUNCH_IMG_URL = "Launch_img_url";
    public final static String LAUNCH_IMG = "Launch_img";
    public final static String LAUNCH_SHARE_URL = "Launch_Share_Url";
    public final static String LAUNCH_SHARE_IMAGE = "Launch_Share_Image";
    public final static String LAUNCH_SHARE_INFO = "Launch_Share_Info";

    public final static String HOME_SUSPENSION_URL_IS_GIF = "homeSuspensionImageIsGif";

    // 保存登录状态信息文件名称
    private static final String SHARED_PATH = "User_data";
    //手机IMEI号
    public static final String IMEI = "imei";
    public static final String BUDDHISM_NAME = "Buddhism_name";         //报名时个人备注
    public static final String BUDDHISM_DURATION = "Buddhism_duration"; //报名时报备时长
    public static final String TOKEN = "Login_Token";
    public static final String COMPANY_NAME = "companyName";
    public static final String CS_MOBILE = "csmobile";
    public static final String BABY_BEAN = "babyBean";
    public static final String CHAT_HISTORY_URL = "chatHistoryUrl";

    public static final String DAO_LAMP_SETTING = "daoLampSetting";
    public static final String COPY_MINGHAO_NAME_RECORD = "copyMinghaoNameRecord";
    public static final String INDEX_MIDDLE_ADURL = "IndexMiddleAdUrl";
    public static final String INDEX_MIDDLE_ADIMAGE = "IndexMiddleAdImage";
    public static final String INDEX_MIDDLE_ADIMAGE_IS_GIF = "IndexMiddleAdImageIsGif";
    public static final String INDEX_MIDDLE_ADSHOW = "IndexMiddleAdShow";



    public static final String INDEX_TOP_DAILY_ADURL = "IndexTopDailyAdUrl";
    public static final String INDEX_TOP_DAILY_ADIMAGE = "IndexTopDailyAdImage";
    public static final String INDEX_TOP_DAILY_ADIMAGE_IS_GIF = "IndexTopDailyAdImageIsGif";
    public static final String INDEX_TOP_DAILY_ADSHOW = "IndexTopDailyAdShow";
    public static final String INDEX_TOP_DAILY_ADSCHOOLID = "IndexTopDailyAdSchoolId";
    public static final String INDEX_TOP_DAILY_ADTYPE = "IndexTopDailyAdType";
    public static final String INDEX_TOP_DAILY_ADTITLE = "IndexTopDailyAdTitle";
    public static final String INDEX_TOP_DAILY_ADDURATION = "IndexTopDailyAdDuration";
    public static final String INDEX_TOP_DAILY_ADRADIO = "IndexTopDailyAdRadio";


    public static final String PAIPAN_TOP_ADIMAGE = "PaiPanTopAdImage";
    public static final String PAIPAN_TOP_ADURL = "PaiPanTopAdUrl";
    public static final String PAIPAN_TOP_ADSHOW = "PaiPanTopAdShow";
    public static final String PAI_PAN_BOTTOM_VOICE = "PaiPanBottomVoice";
    public static final String PAI_PAN_BOTTOM_URL = "PaiPanBottomUrl";
    public static final String PAIPAN_MIDDLE_AD_URL = "PaiPanMiddleAdUrl";
    public static final String PAIPAN_MIDDLE_AD_IMAGE = "PaiPanMiddleAdImage";
    public static final String PAIPAN_MIDDLE_AD_IMAGE_IS_GIF = "PaiPanMiddleAdImageIsGif";
    public static final String PAIPAN_MIDDLE_AD_SHOW = "PaiPanMiddleAdShow";
    public static final String DAILY_LUCK_ADURL = "DailyLuckAdUrl";
    public static final String CARAD_URL = "CarAdUrl";
    public static final String CARAD_SHOW = "CarAdShow";
    public static final String CHARACTER_USERSTRING = "CharacterUserString";
    public static final String NAME_AD_LIST = "NameAdList";
    public static final String IS_SHOW_AUTHORITY = "isShowAuthorityDialog";
    public static final String IS_EXPERT = "IsExpert";

    public final static String IS_FIRST_ENTER_QIFU = "isFirstEnterQifu";
    public final static String FIRST_ENTER_FAST_CONSULATION = "FIRST_ENTER_FAST_CONSULATION";
    public final static String LOGIN_TYPE = "loginType";
    public final static String LOGIN_TOKEN = "loginToken";
    public final static String DAO_PUSH_TIEM = "dao_push_tiem";
    public final static String FO_PUSH_TIEM = "fo_push_tiem";
    public final static String READ_CONTACTS = "read_contacts";
    public final static String BUSINESS_QQ = "BusinessQQ";
    public final static String QIFU_TYPE = "qifuType";
    public final static String DAO_JIAO_UP_DATA = "dao_jiao_up_data";
    public final static String FO_JIAO_UP_DATA = "fo_jiao_up_data";
    /**
     * These two constants have the same string values as DAO_JIAO_UP_DATA and FO_JIAO_UP_DATA
     * above, so both pairs read and write the same stored entries.
     */
    public final static String DAO_JIAO_INSENCE_UP_DATA = "dao_jiao_up_data";
    public final static String FO_JIAO_INSENCE_UP_DATA = "fo_jiao_up_data";
    public final static String VERSION_CODE = "VersionCode";
    public final static String VERSION_TIME = "version_time";
    public final static String GUIDE_LAYOUT = "guide_layout";
    public final static String CAR_HAVE = "CarHave";
    public final static String CAR_NOT = "carNot";
    public final static String IS_CAR_GUIDE = "is_car_guide";

    public final static String ENTER_QIFU_TIME = "enterQifuTime";

    public final static String CAR_TEACHING_URL = "CarTeachingUrl";

    public final static String FAMILY_LOCK_NUMBER = "family_lock_number";
    public final static String FAMILY_LOCK_ORDER = "family_lock_order";

    public final static String PERSONAL_RENAME = "personal_rename";

    public final static String LOGIN_TOKEN_EXPIRE = "LoginTokenExpire";

    public final static String IS_BUDDHISM_PUSH = "isBuddhismPush";
    public final static String IS_TAOISM_PUSH = "isTaoismPush";

    public final static String DAILY_AD_URL = "daily_ad_url";
    public final static String DAILY_AD_SHOW = "daily_ad_show";
    public final static String DAILY_AD_IMAGE = "daily_ad_image";

    public final static String DAO_JIAO_QIFUTAI_REFRESH = "dao_jiao_qifutai_refresh";
    public final static String FO_JIAO_QIFUTAI_REFRESH = "fo_jiao_qifutai_refresh";

    public static final String MAIN_TYPE = "main_type";

    public final static String QUESTION_SHOW = "question_show";
    //佛保界面提示语显示次数
    public static final String SHOW_CHARACTER = "show_character";

    public final static String IS_UP_ORDER = "isUpOrder";
    public static final String MINGLI_URL = "mingli_url";
    public static final String ALERT_NOTICE_TIME_NEW = "AlertNoticeTimeNew";
    public static final String ALERT_NOTICE_URL_NEW = "AlertNoticeUrlNew";
    public static final String ALERT_NOTICE_TYPE_NEW = "AlertNoticeTypeNew";
    public static final String ALERT_CLOSE_NOTICE_NEW = "AlertCloseNoticeNew";
    public static final String ALERT_NOTICE_NEW = "AlertNoticeNew";
    public static final String ALERT_NOTICE_NEW_IS_GIF = "AlertNoticeNewIsGif";
    public static final String ALERT_NOTICE_NEW_WIDTH = "AlertNoticeNewWidth";
    public static final String ALERT_NOTICE_NEW_HEIGHT = "AlertNoticeNewHeight";

    public static final String ALERT_CLOSE_NOTICE_NEW_WIDTH = "AlertCloseNoticeNewWidth";
    public static final String ALERT_CLOSE_NOTICE_NEW_HIEHGT = "AlertCloseNoticeNewHiehgt";


    //保存祈福页面底部弹出的名号
    public static final String LAMP_BOTTOM_WORD = "LampBottomWord";
    //保存祈福页面在线名称刷新时间
    public static final String GET_LAMP_LIST_TIME = "getLampListTimeV364";
    public final static String UP_DIARY_SERVER = "upDiaryServer_V365";
    public static final String LAMP_ID = "lampId";

    //保存我的命盘看的流年需要的年月日时
    public final static String PAIPAN_OPEN_TIEM = "PaiPanOpenTiem";
    public final static String PAIPAN_OPEN_DAY = "PaiPanOpenDay";
    public final static String YEAR = "2018";

    //是否是第一次进入人际的（显示引导页）
    public final static String FIRST_ENTER_RENJI_TIME = "firstEnterRenjiTime";
    public static final String ON_LINE_PRICE = "onlineprice";

    public final static String IS_FORBIDDEN = "isForbidden";
    public final static String IS_FORBIDDEN_DIALOG = "isForbiddenDialog";

    public static final String COURSE_PLAY_PROGRESS = "coursePlayProgress";
    public static final String COURSE_PLAY_INDEX = "coursePlayIndex";
    public static final String COURSE_PLAY_QUEUE = "coursePlayQueue";

    //用来区分不同类型的任务
    public static final String TASK_NEW = "task_new";

    public static final String MDEVICE_ID = "DeviceId";
    //红点提示，是否勾选同意读写联系人权限
    public static final String OPEN_INVITE_CONTACTS = "open_invite_contacts";

    public static final String FOUNDER_SAID = "founder_said";
    public static final String IS_READ_LETTER = "isReadLetter";
    public static final String IS_SYNCHRONIZE_MONTH = "is_synchronize_month";
    public static final String PACKS_TIME = "Packs_time";
    public static final String YIWEN_FIRST_CHAT = "yiwenFirstChat";
    public static final String YIWEN_GEREN_ZILIAO = "yiwenGerenZiliao";

    /**
     * Every typed helper and removeKey open the store here; despite the name this is the file
     * named by SHARED_PATH in private mode, not the framework's default preferences file, so
     * values written there through PreferenceManager are not visible through these methods.
     */
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return context.getSharedPreferences(SHARED_PATH, Context.MODE_PRIVATE);
    }

    /**
     * Unlike the getters, the writers do not check context for null, so a null context fails with
     * a NullPointerException when the store is opened. commit runs on the calling thread and waits
     * for the disk write.
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * A null context and a missing key both yield 0, so a stored 0 cannot be told apart from no
     * value.
     */
    public static int getInt(Context context, String key) {
        if (context == null) {
            return 0;
        }
        return getDefaultSharedPreferences(context).getInt(key, 0);
    }

    //默认值为 -1
    public static int getInt2(Context context, String key) {
        if (context == null) {
            return 0;
        }
        return getDefaultSharedPreferences(context).getInt(key, -1);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Returns 0L both for a null context and for a key never written.
     */
    public static long getLong(Context context, String key) {
        if (context == null) {
            return 0L;
        }
        return getDefaultSharedPreferences(context).getLong(key, 0L);
    }

    public static void putString(Context context, String key, String value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * null means either no context or no entry for key; callers must check before use.
     */
    public static String getString(Context context, String key) {
        if (context == null) {
            return null;
        }
        return getDefaultSharedPreferences(context).getString(key, null);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * A null context returns false regardless of defValue, so getBoolean(null, key, true) gives
     * false; with a context, defValue is returned only when the key is absent.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        if (context == null) {
            return false;
        }
        return getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    /**
     * Removing a key that was never written is harmless; the commit still runs. Only the User_data
     * file is touched, so entries written by saveBean stay.
     */
    public static void removeKey(Context context, String key) {
        SharedPreferences.Editor editor = getDefaultSharedPreferences(context).edit();
        editor.remove(key);
        editor.commit();
    }

    //对象序列化后以 Base64 存入 "base64" 文件
    public static void saveBean(Object object, String key) {
        SharedPreferences sharedPreferences = SelnoVioApplication.getInstance().getSharedPreferences("base64", Context.MODE_PRIVATE);
        ObjectOutputStream stream = null;
        ByteArrayOutputStream stream1 = null;
        try {
            stream1 = new ByteArrayOutputStream();
            stream = new ObjectOutputStream(stream1);
            stream.writeObject(object);
            // Base64.DEFAULT wraps lines; decoding with the same flag accepts the
            // line breaks.
            String s = new String(Base64.encode(stream1.toByteArray(), Base64.DEFAULT));
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, s);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The object stream is closed before the byte stream it wraps; closing a
            // ByteArrayOutputStream has no effect, so a failure here cannot undo the value already
            // committed.
            try {
                if (stream != null) {
                    stream.close();
                }
                if (stream1 != null) {
                    stream1.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads only from the "base64" file, so it finds values written by saveBean and not those
     * written by put or putList. Every exception, including malformed Base64, a truncated stream
     * or a class that no longer matches the stored data, is printed and turned into a null return,
     * which callers cannot distinguish from a stored null.
     */
    public static Object getBean(String key) {
        ObjectInputStream stream = null;
        ByteArrayInputStream stream1 = null;
        try {
            byte[] bs = Base64.decode(SelnoVioApplication.getInstance()
                    .getSharedPreferences("base64", Context.MODE_PRIVATE).getString(key, ""), Base64.DEFAULT);
            stream1 = new ByteArrayInputStream(bs);
            stream = new ObjectInputStream(stream1);
            // The object comes back with its stored runtime type; callers cast it themselves and
            // get ClassCastException if it differs.
            return stream.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (stream != null) {
                    stream.close();
                }
                if (stream1 != null) {
                    stream1.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null obj returns before anything is written, so the previous value under key stays in
     * place rather than being cleared. Otherwise the object is serialized, Base64-encoded and
     * stored through putString in User_data.
     */
    private static void put(Context context, String key, Object obj) throws IOException {
        if (obj == null) {
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ObjectOutputStream stream1 = new ObjectOutputStream(stream);
        stream1.writeObject(obj);
        String s = new String(Base64.encode(stream.toByteArray(), Base64.DEFAULT));
        // The byte array was copied out by toByteArray before the streams are closed, so closing
        // does not affect the encoded text.
        stream.close();
        stream1.close();
        putString(context, key, s);
    }

    /**
     * A missing or empty string returns null without decoding. IOException and
     * ClassNotFoundException from reading are left to the caller; getList catches them.
     */
    private static Object get(Context context, String key) throws IOException, ClassNotFoundException {
        String string = getString(context, key);
        if (TextUtils.isEmpty(string)) {
            return null;
        }
        // The stored text is Base64 and therefore plain ASCII, so converting it with the platform
        // default charset does not change the bytes.
        byte[] bs = Base64.decode(string.getBytes(), Base64.DEFAULT);
        ByteArrayInputStream stream = new ByteArrayInputStream(bs);
        ObjectInputStream stream1 = new ObjectInputStream(stream);
        Object o = stream1.readObject();
        stream.close();
        stream1.close();
        return o;
    }

    /**
     * Both the list class and its elements must be serializable; a null list or any failure leaves
     * the stored value untouched, with the failure only printed.
     */
    public static void putList(Context context, String key, List<? extends Serializable> list) {
        try {
            put(context, key, list);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cast is unchecked: if the stored object is not a List, the cast throws inside the try
     * and null is returned, but elements of the wrong type are not detected here and fail later
     * with ClassCastException where the caller reads them. null also means no entry, an empty
     * string, or a decoding error.
     */
    @SuppressWarnings("unchecked")
    public static <E extends Serializable> List<E> getList(Context context, String key) {
        try {
            return (List<E>) get(context, key);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
