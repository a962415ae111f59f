/*
 * Keeps two locally stored catalogues up to date from a web service: GuiRen entries and ShongXiang
 * incense entries. It also offers static helpers for the related screens. The up* methods refresh
 * a catalogue only when more than seven days have passed since its stored download time and the
 * network is up. Each fetch runs on a new thread and posts the raw response to mHandler with what
 * 1, 2 or 3. The handler then parses the response and writes the database on its own thread. A
 * saved incense catalogue triggers the incense log fetch for a logged-in user. The static helpers
 * read GuiRen records, build comma-joined strings, compute local day numbers and open the qifu
 * screen.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.ben.GuiRenBen;
import com.talvirio.overseas.ben.IncenseBean;
import com.talvirio.overseas.ben.ShongXiang;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.GuiRenDBManage;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.db.XiongDBManage;
import com.talvirio.overseas.ui.qifu.GonFengDao;
import com.talvirio.overseas.ui.qifufo.GongFengFo;
import com.talvirio.overseas.webserver.WebServiceData;

import java.lang.reflect.Type;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QiFuUtils {
    Context mContext;
    /**
     * One day in milliseconds, 86,400,000, used to turn a timestamp into a day number.
     */
    static final int DAY_LEN_IN_MM = 24 * 3600 * 1000;
    /**
     * The default zone's offset from UTC at epoch 0, read once when the class loads; it moves day
     * boundaries to local midnight in getCurrentData.
     */
    private static final int TIME_ZONE_OFFSET = Calendar.getInstance().getTimeZone().getOffset(0L);
    /**
     * SharedPreferencesUtil int key that chooses which screen openQifu starts.
     */
    public static final String OPEN_TYPE = "open_qifu_type";

    /**
     * Base preference names chosen by position in getQifutaiPreference; only positions 0, 2 and 4
     * hold names.
     */
    public static final String[] QIFUTAI_PREFERENCE_ARR = {"QIFUTAI_PREFERENCE", "",
            "QIFUTAI_PREFERENCE_2", "", "QIFUTAI_PREFERENCE_4"};

    public QiFuUtils(Context context) {
        mContext = context;
    }

    /**
     * True when the GuiRen table returns any row; the database is closed before the size is
     * checked.
     */
    public boolean getIsDataToGuiRen() {
        GuiRenDBManage guiRenDBManage = new GuiRenDBManage(mContext);

        List<GuiRen> mGuiRenList = guiRenDBManage.queryGuiRen();
        guiRenDBManage.closeDb();

        return mGuiRenList.size() > 0;
    }

    /**
     * Refreshes GuiRen entries at most once per seven days (604,800,000 ms), measured from
     * guiRenListTiem in QIFUTAI_PREFERENCE. A missing timestamp reads as 0, so the elapsed time
     * equals the current time and the fetch goes ahead when online.
     */
    public void upGuiRun() {

        long tiem = 7 * 24 * 3600 * 1000;

        long time = System.currentTimeMillis()
                - mContext.getSharedPreferences(
                "QIFUTAI_PREFERENCE",
                Context.MODE_PRIVATE).getLong(
                "guiRenListTiem", 0);

        if (time > tiem && CheckNet.isNetworkConnected(mContext)) {
            getGuiRen();
        }
    }


    public void getGuiRen() {
        if (!CheckNet.isNetworkConnected(mContext)) {
            return;
        }
        // Set before the thread starts, because GuiRenList loops only while this flag is true.
        isGuiRenRun = true;
        GuiRenList mGuiRenList = new GuiRenList(mContext);
        new Thread(mGuiRenList).start();
    }

    /**
     * Shared with the GuiRenList thread, which clears it after posting one response.
     */
    private boolean isGuiRenRun = false;


    class GuiRenList implements Runnable {
        String locales;

        GuiRenList(Context context) {
            // Locale captured on the calling thread and posted with the result, so the parse step
            // can clear the flag for that locale.
            this.locales = DeviceUtils.getLocales(context);
        }

        @Override
        public void run() {
            // The body runs once, because the flag is cleared at the end of the first pass.
            while (isGuiRenRun) {
                String result = WebServiceData.GuiRenList();
                Message msg = mHandler.obtainMessage();
                Bundle bundle = new Bundle();

                bundle.putString("result", result);
                bundle.putString("locales", locales);
                msg.setData(bundle);
                msg.what = 1;
                // what 1 routes the response to GuiRenListParseData on the handler's thread.
                mHandler.sendMessage(msg);
                isGuiRenRun = false;
            }
        }
    }

    /**
     * A null result or an empty array leaves the database and the stored download time unchanged,
     * so upGuiRun fetches again on its next call. Otherwise the parsed list is added to the GuiRen
     * table, the download time is stored and the locale's dao_jiao_up_data flag is set to false.
     * JSON or conversion errors are printed and the method returns.
     */
    protected void GuiRenListParseData(String result, String locales) {
        if (result == null)
            return;
        try {
            JSONArray listArray = new JSONArray(result);
            if (listArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<GuiRen>>() {
                }.getType();
                List<GuiRen> mList = gson.fromJson(listArray.toString(), type);
                GuiRenDBManage guiRenDBManage = new GuiRenDBManage(mContext);
                guiRenDBManage.addGuiRenList(mList);
                guiRenDBManage.closeDb();

                mContext.getSharedPreferences("QIFUTAI_PREFERENCE",
                        Context.MODE_PRIVATE).edit()
                        .putLong("guiRenListTiem", System.currentTimeMillis())
                        .commit();
                SharedPreferencesUtil.putBoolean(mContext, locales
                        + "dao_jiao_up_data", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True only when the incense table holds at least 44 rows.
     */
    public boolean getIsDataToIncense() {

        XiongDBManage xiongDBManage = new XiongDBManage(mContext);

        List<ShongXiang> mGuiRenList = xiongDBManage.queryXiongAll();
        xiongDBManage.closeDb();

        return mGuiRenList.size() >= 44;
    }


    /**
     * Same seven-day throttle as upGuiRun, keyed on xiaongListTiem.
     */
    public void upIncense() {

        long tiem = 7 * 24 * 3600 * 1000;

        long time = System.currentTimeMillis()
                - mContext.getSharedPreferences(
                "QIFUTAI_PREFERENCE",
                Context.MODE_PRIVATE).getLong(
                "xiaongListTiem", 0);

        if (time > tiem && CheckNet.isNetworkConnected(mContext)) {
            getIncense();
        }
    }

    public void getIncense() {
        if (!CheckNet.isNetworkConnected(mContext)) {
            return;
        }
        isIncenseRun = true;
        IncenseList incenseList = new IncenseList(mContext);
        new Thread(incenseList).start();
    }

    /**
     * Shared by IncenseList and IncenseLogRun. Each loop runs while it is true and clears it after
     * posting, and getIncenseLog sets it again before its own thread starts.
     */
    private boolean isIncenseRun = false;

    class IncenseList implements Runnable {
        String locales;

        IncenseList(Context context) {
            this.locales = DeviceUtils.getLocales(context);
        }

        @Override
        public void run() {
            // An exception thrown before the flag is cleared leaves it true, so the loop requests
            // again; a normal pass runs once.
            while (isIncenseRun) {
                try {
                    String result = WebServiceData.IncenseList();
                    Message msg = mHandler.obtainMessage();
                    Bundle bundle = new Bundle();

                    bundle.putString("result", result);
                    bundle.putString("locales", locales);
                    msg.setData(bundle);
                    // what 2 routes the response to IncenseListParseData.
                    msg.what = 2;
                    mHandler.sendMessage(msg);
                    isIncenseRun = false;
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Handles the incense table and xiaongListTiem the same way GuiRenListParseData handles GuiRen
     * data. After a successful save, a logged-in user's incense log is fetched, so on this path
     * the log request starts only after the catalogue has been written.
     */
    protected void IncenseListParseData(String result, String locales) {
        if (result == null)
            return;
        try {
            JSONArray listArray = new JSONArray(result);
            if (listArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<ShongXiang>>() {
                }.getType();
                List<ShongXiang> mList = gson.fromJson(listArray.toString(), type);
                XiongDBManage xiongDBManage = new XiongDBManage(mContext);
                xiongDBManage.addXiongList(mList);
                xiongDBManage.closeDb();

                mContext.getSharedPreferences("QIFUTAI_PREFERENCE",
                        Context.MODE_PRIVATE).edit()
                        .putLong("xiaongListTiem", System.currentTimeMillis())
                        .commit();
                SharedPreferencesUtil.putBoolean(mContext, locales
                        + "dao_jiao_up_data", false);

                if (UserUtils.isLanded(mContext)) {

                    getIncenseLog();
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns at once when offline; otherwise it sets the shared isIncenseRun flag that
     * IncenseLogRun loops on.
     */
    public void getIncenseLog() {
        if (!CheckNet.isNetworkConnected(mContext)) {
            return;
        }
        isIncenseRun = true;
        IncenseLogRun incenseLogRun = new IncenseLogRun();
        new Thread(incenseLogRun).start();
    }

    class IncenseLogRun implements Runnable {

        @Override
        public void run() {
            while (isIncenseRun) {
                // The response is posted with what 3 and no locale.
                String result = WebServiceData.IncenseLogList(mContext);

                Message msg = mHandler.obtainMessage();
                Bundle bundle = new Bundle();

                bundle.putString("result", result);
                msg.setData(bundle);
                msg.what = 3;
                mHandler.sendMessage(msg);
                isIncenseRun = false;
            }
        }
    }

    /**
     * A null result returns before any database call. For any response that parses as a JSON
     * object, upTributeByQuantityIfno runs even when "List" is missing or empty. The entries of a
     * non-empty "List" are then converted to IncenseBean objects and passed to upTributeByQuantity
     * through a second database connection.
     */
    protected void IncenseLogParseData(String result) {
        if (result == null)
            return;
        try {
            JSONObject object = new JSONObject(result);
            JSONArray jsonArray = object.optJSONArray("List");
            XiongDBManage xiongDBManage = new XiongDBManage(mContext);
            xiongDBManage.upTributeByQuantityIfno();
            xiongDBManage.closeDb();
            if (jsonArray != null && jsonArray.length() > 0) {
                Gson gson = new Gson();
                Type type = new TypeToken<List<IncenseBean>>() {
                }.getType();
                List<IncenseBean> mList = gson.fromJson(jsonArray.toString(), type);

                xiongDBManage = new XiongDBManage(mContext);
                xiongDBManage.upTributeByQuantity(mList);
                xiongDBManage.closeDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the Looper of the thread that
     * constructs QiFuUtils, and that thread needs one. Worker threads only post results; all
     * parsing and database writes run here.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    Bundle bundle01 = msg.getData();
                    String result03 = bundle01.getString("result");
                    String locales03 = bundle01.getString("locales");
                    GuiRenListParseData(result03, locales03);
                    break;
                case 2:
                    Bundle bundle = msg.getData();
                    String result = bundle.getString("result");
                    String locales = bundle.getString("locales");
                    IncenseListParseData(result, locales);
                    break;
                case 3:
                    Bundle bundle_02 = msg.getData();
                    String result_02 = bundle_02.getString("result");

                    IncenseLogParseData(result_02);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Returns the GuiRen id recorded for the current member in left slot no, or 0 when there is no
     * record; getRightGuiRenId does the same for the right slot.
     */
    static public int getLeftGuiRenId(Context context, int no) {
        String memberId = UserUtils.getMemberId(context);
        GuiRenRecordDBManage guiRenRecordDBManage = new GuiRenRecordDBManage(context);
        GuiRen data = guiRenRecordDBManage.queryGuiRenToMemberIdByLeft(memberId, no);
        guiRenRecordDBManage.closeDb();
        if (data != null) {
            return data.getGuiRenId();
        }
        return 0;
    }

    static public int getRightGuiRenId(Context context, int no) {
        String memberId = UserUtils.getMemberId(context);
        GuiRenRecordDBManage guiRenRecordDBManage = new GuiRenRecordDBManage(context);
        GuiRen data = guiRenRecordDBManage.queryGuiRenToMemberIdByRight(memberId, no);
        guiRenRecordDBManage.closeDb();
        if (data != null) {
            return data.getGuiRenId();
        }
        return 0;
    }

    /**
     * guirenID is a 1-based position in the list from queryGuiRen, not a lookup by id, so id 2
     * reads element 1. The result is func, then name, then the caption formatted with worshiTimes
     * and duration minus worshiTimes: duration 7 and 3 times give 3 and 4. An id of 0 or above the
     * list size returns an empty string and leaves both views unchanged.
     */
    static public String getWorshiDetailStr(Context mContext, int guirenID, int worshiTimes, TextView title, TextView tvSaleDes) {
        GuiRenDBManage guiRenDBManage = new GuiRenDBManage(mContext);
        List<GuiRen> mGuiRenList = guiRenDBManage.queryGuiRen();
        guiRenDBManage.closeDb();
        String format = mContext.getString(R.string.guiren_worship_caption_formater);

        StringBuilder mStringBuilder = new StringBuilder();
        if (guirenID > 0 && mGuiRenList.size() >= guirenID) {
            GuiRen data = mGuiRenList.get(guirenID - 1);
            mStringBuilder.append(data.getFunc());
            mStringBuilder.append(data.getName());
            mStringBuilder.append(String.format(format, worshiTimes, data.getDuration() - worshiTimes));
            title.setText(data.getName());

            // With IsShowSale 1, the sale title is wrapped in a custom mxgsa tag, which
            // Html.fromHtml passes to MxgsaTagHandler together with SaleUrl. LinkMovementMethod
            // lets the view receive clicks on that span.
            if (data.IsShowSale == 1) {
                String str = "<font color='#3d3d3d' size='16'>" + data.SaleDescn + "</font>"
                        + "\t \t<font color='red' size='16'><u>" + "<mxgsa>" + data.SaleTitle
                        +  "</mxgsa>" + "</u></font>";
                tvSaleDes.setText(Html.fromHtml(str, null, new MxgsaTagHandler(mContext, data.SaleUrl)));
                tvSaleDes.setClickable(true);
                tvSaleDes.setMovementMethod(LinkMovementMethod.getInstance());

                tvSaleDes.setVisibility(View.VISIBLE);
            } else
                tvSaleDes.setVisibility(View.GONE);
        }

        return mStringBuilder.toString();
    }


    /**
     * Joins, left side first, the worship times of each side whose id and times are both non-zero,
     * then drops the trailing comma. For example (3,5,4,2) gives "5,2", (3,5,0,2) gives "5", and
     * no qualifying side gives an empty string.
     */
    static public String getGuiRenLogList(int leftGuiRenId, int leftWorshiTimes, int rightGuiRenId, int rightWorshiTimes) {
        StringBuffer mStringBuilder = new StringBuffer();

        if (leftGuiRenId != 0 && leftWorshiTimes != 0) {
            mStringBuilder.append(leftWorshiTimes + ",");
        }

        if (rightGuiRenId != 0 && rightWorshiTimes != 0) {
            mStringBuilder.append(rightWorshiTimes + ",");
        }

        return mStringBuilder.length() > 0 ? mStringBuilder.toString().substring(0, mStringBuilder.length() - 1) : "";
    }

    /**
     * Same rule as getGuiRenLogList, but it emits each qualifying side's day value: left (3, 5,
     * day 10) with a right id of 0 gives "10".
     */
    static public String getDaylist(int leftGuiRenId, int leftWorshiTimes, int leftday, int rightGuiRenId, int rightWorshiTimes, int rightday) {
        StringBuffer mStringBuilder = new StringBuffer();

        if (leftGuiRenId != 0 && leftWorshiTimes != 0) {
            mStringBuilder.append(leftday + ",");
        }

        if (rightGuiRenId != 0 && rightWorshiTimes != 0) {
            mStringBuilder.append(rightday + ",");
        }

        return mStringBuilder.length() > 0 ? mStringBuilder.toString().substring(0, mStringBuilder.length() - 1) : "";
    }

    /**
     * Local day number since epoch. With a UTC+8 offset of 28,800,000 ms, 57,600,000 ms (16:00 UTC
     * on day 0) becomes 86,400,000, which divides to day 1.
     */
    static public int getCurrentData(long currentTimeToMillis) {
        return (int) ((currentTimeToMillis + TIME_ZONE_OFFSET) / DAY_LEN_IN_MM);
    }

    /**
     * Builds a per-member preference name: ("42", 2) gives "QIFUTAI_PREFERENCE_2_42". A position
     * outside 0 to 4 throws ArrayIndexOutOfBoundsException.
     */
    public static String getQifutaiPreference(String memberid, int position) {

        return QIFUTAI_PREFERENCE_ARR[position] + "_" + memberid;

    }

    public static boolean isShowComplete;

    /**
     * Adds a record when none exists for the bean's id, using a record id made of the GuiRen id
     * followed by the current millis as text (id 7 and millis 12345 give "712345"). An existing
     * record changes only when its status is 1 and the new duration is longer, and then its
     * duration is raised to the new value.
     */
    public static void upGuiRen(Context mContext, GuiRenBen mGuiRenBen) {
        GuiRenRecordDBManage guiRenRecordDBManage = new GuiRenRecordDBManage(mContext);

        GuiRen data = guiRenRecordDBManage.queryGuiRenById(mGuiRenBen.getId());

        if (data == null) {

            mGuiRenBen.setRecordId(mGuiRenBen.getGuiRenId() + "" + System.currentTimeMillis());
            guiRenRecordDBManage.addGuiRen(mGuiRenBen);
        } else if (data.getStatus() == 1 && data.getDuration() < mGuiRenBen.getDuration()) {
            guiRenRecordDBManage.upGuiRenByDuration(mGuiRenBen.getId(), mGuiRenBen.getDuration());
        }

        guiRenRecordDBManage.closeDb();
    }


    /**
     * An OPEN_TYPE of 0, which is also the value when nothing is stored, opens GonFengDao; any
     * other value opens GongFengFo.
     */
    public static void openQifu(Activity mContext) {
        Intent intent = new Intent();

        mContext.startActivity(SharedPreferencesUtil.getInt(mContext, QiFuUtils.OPEN_TYPE) == 0
                ? intent.setClass(mContext, GonFengDao.class) : intent.setClass(mContext, GongFengFo.class));
        mContext.overridePendingTransition(R.anim.push_left_in,
                R.anim.day_push_left_out);
    }


}
