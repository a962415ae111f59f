/*
 * Shows and edits the diary entry for one date, either the entry passed in by the caller or
 * today's. After setup, loading is deferred through the main-thread handler. The heading shows the
 * Gregorian month and day, the weekday and the lunar date, and the text is fetched on the thread
 * pool by DiaryContentGetRun, whose reply comes back to the handler and fills the editor. Leaving
 * by the return button or the back key, or opening the calendar, saves only when the text is
 * non-empty and differs from what was loaded. A save writes the local database first, then
 * navigates, then starts SaveDiaryService with the content, date, type and DiaryId. Without a
 * network connection neither loading nor saving happens.
 */
package com.talvirio.overseas.ui.calendar;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CalendarDealer;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.Constant;
import com.talvirio.overseas.common.LunarCalendar;
import com.talvirio.overseas.db.HuangLiDBManage;
import com.talvirio.overseas.service.SaveDiaryService;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.ViewUtls;
import com.talvirio.overseas.webserver.SharedWebServerData;
import com.talvirio.overseas.webserver.ThreadPoolManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class DiaryActivity extends BaseActivity implements View.OnClickListener {
    private ImageView activity_return, open_calendar;
    private TextView diary_date_view, diary_week, diary_nongli;
    private EditText diray_input;
    /**
     * diaryContent is the text last received from the server and is the baseline for the "changed"
     * check; it stays null until a successful load.
     */
    private String diaryDate, diaryContent;
    /**
     * DiaryId starts from the intent (or 0), is replaced by the server's value after loading, and
     * is passed on to the save service.
     */
    private int DiaryId = 0, open_type;
    public static final String OPEN_TYPE = "open_type",
            DIARY_ID = "diary_Id",
            DIARY_DATE = "diary_date";
    private String diary_date;
    /**
     * Guards the calendar button against a second tap launching the calendar twice; it is cleared
     * again in onResume.
     */
    private boolean isOpen;
    /**
     * Kept so onDestroy can ask the pool to cancel the fetch.
     */
    private DiaryContentGetRun getRun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "OpenDiaryActivity");
        setContentView(R.layout.activity_diary);
        setTitleVisibility(View.GONE);
        // 1 means a specific diary entry was opened; any other value, including the default 0,
        // shows today.
        open_type = getIntent().getIntExtra(OPEN_TYPE, 0);
        setViewInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isOpen = false;
        MobclickAgent.onPageStart("OpenDiaryActivity");
        MobclickAgent.onResume(this);
    }

    private void setViewInfo() {
        activity_return = (ImageView) ViewUtls.find(this, R.id.activity_return);
        open_calendar = (ImageView) ViewUtls.find(this, R.id.open_calendar);
        diray_input = (EditText) ViewUtls.find(this, R.id.diray_input);
        diary_date_view = (TextView) ViewUtls.find(this, R.id.diary_date);
        diary_week = (TextView) ViewUtls.find(this, R.id.diary_week);
        diary_nongli = (TextView) ViewUtls.find(this, R.id.diary_nongli);
        activity_return.setOnClickListener(this);
        open_calendar.setOnClickListener(this);
        // Loading runs from the handler after 20 ms, on the main thread, once onCreate has
        // returned.
        handler.sendEmptyMessageDelayed(20, 20);
    }

    /**
     * Runs on the main thread: message 3 carries the server reply under the "result" key from the
     * worker, and message 20 starts loading.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 3:
                    // 返回日记
                    String result = msg.getData().getString("result");
                    getContentParseData(result);
                    break;
                case 20:// 开始数据转化
                    getConentData();
                    break;
            }
        }
    };

    private void getConentData() {
        Calendar mCalendar1 = null;

        try {
            // 判断为哪里打开该界面
            if (open_type == 1) {
                open_calendar.setVisibility(View.GONE);
                // 打开详情
                DiaryId = getIntent().getIntExtra(DIARY_ID, 0);
                diaryDate = getIntent().getStringExtra(DIARY_DATE);
                // The intent date must be in yyyy-MM-dd form; a ParseException is swallowed and
                // skips the rest of the method, so no heading or content is loaded.
                SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                mCalendar1 = Calendar.getInstance();
                mCalendar1.setTime(mSimpleDateFormat.parse(diaryDate));
            } else {
                // 打开日历
                diaryDate = TimeUtil.getToDate(); // 当前日期
                mCalendar1 = Calendar.getInstance();
            }
            int year = mCalendar1.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, so 1 is added both for the display and for
            // CalendarDealer.calElement.
            int month = mCalendar1.get(Calendar.MONTH) + 1;
            int day = mCalendar1.get(Calendar.DAY_OF_MONTH);
            int week = mCalendar1.get(Calendar.DAY_OF_WEEK);
            // 获取农历
            long[] mLongs = CalendarDealer.calElement(this, year, month, day);
            diary_date_view.setText(month + getString(R.string.month1) + day + getString(R.string.day));
            LunarCalendar mLunarCalendar = new LunarCalendar();
            // 获取文本星期
            diary_week.setText(mLunarCalendar.getWeek(this, week));
            // Elements 1 and 2 of the calElement result are shown as the lunar month and day.
            diary_nongli.setText(getString(R.string.nongli) + mLongs[1] + getString(R.string.month1) + mLongs[2] + getString(R.string.day) + " ");
            // 获取内容
            DiaryContentGet(DiaryId, diaryDate);
        } catch (ParseException e) {
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_return:
                // 返回
                String inputContent = diray_input.getText().toString();
                // Empty text never triggers a save, so clearing an entry just leaves the screen;
                // before a load completes diaryContent is null, so any non-empty text counts as
                // changed.
                if (inputContent != null && inputContent.length() > 0
                        && !inputContent.equals(diaryContent)) {// 内容有修改则保存
                    pustDiarySaveServer(inputContent, diaryDate, 0);
                } else {
                    onBackPressed();
                }
                break;
            case R.id.open_calendar:
                // 打开日历
                if (!isOpen) {
                    // Set before saving or navigating so a quick second tap does nothing until the
                    // screen resumes.
                    isOpen = true;
                    String inputContent1 = diray_input.getText().toString();
                    if (inputContent1 != null && inputContent1.length() > 0
                            && !inputContent1.equals(diaryContent)) {// 内容不为空则保存
                        pustDiarySaveServer(inputContent1, diaryDate, 1);
                    } else {
                        startActivity(new Intent(DiaryActivity.this, CalendarActivity.class));
                        overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
                    }
                }
                break;
        }

    }

    /**
     * 获取内容
     */
    private void DiaryContentGet(int DiaryId, String diaryDate) {
        // Without a network the content is never requested, so diaryContent stays null and only
        // the toast is shown.
        if (CheckNet.isNetworkConnected(this))
        {
            List<NameValuePair> params = new ArrayList<NameValuePair>();
            params.add(new BasicNameValuePair("id", DiaryId + ""));
            params.add(new BasicNameValuePair("diaryDate", diaryDate));
            params.add(new BasicNameValuePair("memberId", SharedWebServerData.getMemberId(this)));
            params.add(new BasicNameValuePair("deviceId", SharedWebServerData.getDeviceId(this)));
            params.add(new BasicNameValuePair("fr", SharedWebServerData.getFRName(this)));
            params.add(new BasicNameValuePair("source", "1"));
            params.add(new BasicNameValuePair("version", SharedWebServerData.getVersion(this)));
            getRun = new DiaryContentGetRun(params);
            ThreadPoolManager.getsInstance().execute(getRun);
        } else {
            Toast.makeText(DiaryActivity.this, getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * Performs the blocking web call off the main thread and hands the raw reply, which may be
     * null, back to the handler as message 3.
     */
    class DiaryContentGetRun implements Runnable {
        List<NameValuePair> params;

        DiaryContentGetRun(List<NameValuePair> params) {
            this.params = params;
        }

        @Override
        public void run() {
            String jsonStr = SharedWebServerData.GetIosWebData("DiaryContentGet", params);

            Message message = new Message();
            Bundle data = new Bundle();
            data.putString("result", jsonStr);
            message.setData(data);
            message.what = 3;
            handler.sendMessage(message);
        }
    }

    /**
     * 解析返回数据
     */
    private void getContentParseData(String result) {
        // A null reply (failed request) only hides the progress indicator and leaves the editor
        // unchanged.
        if (result == null) {
            setProgressVisibility(View.GONE);
            return;
        }
        try {
            // 截取json数据
            String jsonstr = SharedWebServerData.splitXMLToJSon(result);
            System.out.println("内容： " + jsonstr);
            JSONObject object = new JSONObject(jsonstr);
            int Status = object.optInt("Status");
            // Only Status 1 updates the fields; any other status, or a missing one (optInt gives
            // 0), leaves the editor as it is.
            if (Status == 1) // 成功
            {
                // 判断是否已经写过日记
                boolean IsWrite = object.optBoolean("IsWrite");
                // The server's id replaces the one from the intent, so the later save targets the
                // entry the server reported.
                DiaryId = object.optInt("DiaryId");
                if (IsWrite) {
                    diaryContent = object.optString("Content");
                }
                // 防止服务返回null时，实例化editview出错。
                if (diaryContent == null) {
                    diaryContent = "";
                }
                // The server's date replaces the local one and is the date used when saving.
                diaryDate = object.optString("DiaryDate");
                diray_input.setText(diaryContent);
            }

        } catch (Exception e) {
        } finally {
            setProgressVisibility(View.GONE);
        }
    }

    /**
     * 保存内容和跳转
     */
    private void pustDiarySaveServer(String diary, String diaryDate, int type) //type 0: 返回 1：从写日记界面跳转到日历界面
    {
        // Even the local database write requires a connection; offline, nothing is saved and the
        // screen stays open with a toast.
        if (CheckNet.isNetworkConnected(this))
        {
            HuangLiDBManage hlDB = new HuangLiDBManage(this);
            // The local copy is written before navigating away so the calendar can show it
            // straight away.
            hlDB.upDiary(TimeUtil.getRiQi(diaryDate), 1, diary);
            hlDB.closeDb();
            if (type == 0) {
                // 完成后，需要去刷新日历
                Constant.upDiary = true;
                onBackPressed();
            } else {
                startActivity(new Intent(DiaryActivity.this, CalendarActivity.class));
                overridePendingTransition(R.anim.push_left_in, R.anim.day_push_left_out);
            }
            // The upload is handed to a service after navigation has started, so it does not
            // depend on this activity staying alive.
            Intent serviceIntent = new Intent(this, SaveDiaryService.class);
            serviceIntent.putExtra("content", diary);
            serviceIntent.putExtra("diaryDate", diaryDate);
            serviceIntent.putExtra("type", type);
            serviceIntent.putExtra("DiaryId", DiaryId);
            startService(serviceIntent);
        } else {
            Toast.makeText(DiaryActivity.this, getString(R.string.Network_Unavailable1),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OpenDiaryActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (returns true) and follows the same save-or-leave rule as the
        // return button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String inputContent1 = diray_input.getText().toString();
            if (inputContent1 != null && inputContent1.length() > 0
                    && !inputContent1.equals(diaryContent)) {// 内容不为空则保存
                pustDiarySaveServer(inputContent1, diaryDate, 0);
            } else {
                onBackPressed();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getRun != null) {
            ThreadPoolManager.getsInstance().cancel(getRun);
        }
    }

    @Override
    public void onBackPressed() {
        // finish() follows super.onBackPressed() so the custom exit animation set just before it
        // is used.
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
        finish();
    }
}
