/*
 * Drives a home-screen app widget that shows a daily luck reading for the current user: a name,
 * the date, a total score, a short text and three indexes, each drawn as a star icon and a
 * progress bar. System updates, date, time and connectivity changes, and two custom actions all
 * lead to getYuShi when a network is reported, or to upData when not. getYuShi takes today's
 * reading from the local cache. On a miss it fetches the reading on a worker thread and hands the
 * JSON back through myHandler; in both cases yuShiParseData parses it and setData builds the
 * RemoteViews on another thread. After an online render with an avatar, myHandler schedules a
 * COLLECTION_UP_IMAGE broadcast that repeats the pass with type 1, and that pass does not schedule
 * again.
 */
package com.talvirio.overseas.widgets;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.CacheDBManage;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.utils.BitmapCompressTools;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.WebServiceData;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All placed instances of this provider show the same views, since setData and upData push them by
 * ComponentName rather than by widget id.
 */
public class YiuShiWidgetsActivity extends AppWidgetProvider {
	
	/**
	 * Bonus weights added to the score, one per slot of the comma-separated scoreArray preference.
	 * Slot i adds SCORER_ARRAY[i] when its entry is "1", so "1,0,1,0,0,1" adds 1 + 1 + 3 = 5.
	 */
	private static final int[] SCORER_ARRAY = new int[]{1, 1, 1, 2, 2, 3};

    /**
     * Actions compared in onReceive: this one and the next two, plus UP_DATA, start a refresh with
     * type 0, and COLLECTION_UP_IMAGE starts one with type 1.
     */
    public static final String DATE_CHANGED = "android.intent.action.DATE_CHANGED";
    public static final String TIME_SET = "android.intent.action.TIME_SET";
    public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    /**
     * Sent by myHandler 500 ms after an online avatar render; onReceive answers it with a refresh
     * of type 1.
     */
    public static final String COLLECTION_UP_IMAGE = "com.talvirio.calendar.UP_IMAGE";
    public static final String UP_DATA = "android.intent.action.UP_DATA";

    /**
     * Eleven view ids per row, for steps 0 to 10 at half a point each; setVisibility shows only
     * the one that matches the index.
     */
    private static int[] loveImages = new int[]{R.id.yui_shi_love_point00,R.id.yui_shi_love_point01,R.id.yui_shi_love_point02,R.id.yui_shi_love_point03,R.id.yui_shi_love_point04,
        R.id.yui_shi_love_point05,R.id.yui_shi_love_point06,R.id.yui_shi_love_point07,R.id.yui_shi_love_point08,R.id.yui_shi_love_point09,R.id.yui_shi_love_point10};

    private static int[] businessImages = new int[]{R.id.yui_shi_business_point00,R.id.yui_shi_business_point01,R.id.yui_shi_business_point02,R.id.yui_shi_business_point03,R.id.yui_shi_business_point04,
        R.id.yui_shi_business_point05,R.id.yui_shi_business_point06,R.id.yui_shi_business_point07,R.id.yui_shi_business_point08,R.id.yui_shi_business_point09,R.id.yui_shi_business_point10};

    private static int[] healthImages = new int[]{R.id.yui_shi_health_point00,R.id.yui_shi_health_point01,R.id.yui_shi_health_point02,R.id.yui_shi_health_point03,R.id.yui_shi_health_point04,
        R.id.yui_shi_health_point05,R.id.yui_shi_health_point06,R.id.yui_shi_health_point07,R.id.yui_shi_health_point08,R.id.yui_shi_health_point09,R.id.yui_shi_health_point10};

    /**
     * Receives work from other threads. what 0 carries the fetched JSON in the "result" bundle
     * entry, with the refresh type in arg1. what 1 carries only the Context used to send
     * COLLECTION_UP_IMAGE. In both cases msg.obj must hold a Context.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    Bundle data = msg.getData();
                    String result = data.getString("result" );
                    Context context = (Context) msg.obj;
                    int type = msg.arg1;
                    // Takes the same parse path as a cache hit, so the type passed on decides
                    // whether another avatar refresh is scheduled.
                    yuShiParseData(context, result,type);
                    break;
                case 1:

                    Context context1 = (Context) msg.obj;

                    Intent intent = new Intent();
                    intent.setAction(COLLECTION_UP_IMAGE);
                    // Loops back into onReceive, which refreshes with type 1; that pass renders
                    // the avatar again without posting this message.
                    context1.sendBroadcast(intent);

                    break;

            }

        }
    };


    /**
     * Draws a first frame at once with the click targets, the name and today's date, then starts
     * the data refresh. That refresh later replaces the whole layout through setData or upData.
     */
    @Override
    public void onUpdate(Context context,  final AppWidgetManager appWidgetManager, int[] appWidgetIds) {


        //第一步：到服务器抓数据

        //第二步：处理数据

        //第三步，显示到windgts上

        RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.yiu_shi_widgets);

        // Both click targets open MainCardActivity with type 10. The two intents match for
        // PendingIntent purposes, since extras and flags don't count, so with request code 0 they
        // resolve to one shared PendingIntent.
        Intent myOpen = new Intent();
        myOpen.setClass(context, MainCardActivity.class);
        myOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        myOpen.putExtra("type", 10);

        int flag;
        // FLAG_IMMUTABLE exists from API 23 and is required from API 31, so it is added only where
        // the platform knows it. FLAG_UPDATE_CURRENT replaces the extras of an existing matching
        // PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }

        PendingIntent pendingIntent0 = PendingIntent.getActivity(context, 0, myOpen, flag);
        mRemoteViews.setOnClickPendingIntent(R.id.open_main_but, pendingIntent0);

        Intent myOpenWindows = new Intent();
        myOpenWindows.setClass(context, MainCardActivity.class);
        myOpenWindows.putExtra("type", 10);
        myOpenWindows.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, myOpenWindows, flag);
        mRemoteViews.setOnClickPendingIntent(R.id.yui_shi_layout, pendingIntent1);


        // A logged-in user's stored name is shown, with the default string when that name is
        // empty; logged-out users see the default.
        if (UserUtils.isLanded(context)) {
            SharedPreferences sp = context.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            String name = sp.getString("Name", "");
            if (name == null || name.equals("")) {
                name = context.getString(R.string.xiaoYi);
            }
            mRemoteViews.setTextViewText(R.id.yui_shi_name, name);
        }else {
            mRemoteViews.setTextViewText(R.id.yui_shi_name, context.getString(R.string.xiaoYi));
        }

        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so month index 2 is shown as 3; a localized suffix
        // follows the year, the month and the day.
        int month = mCalendar.get(Calendar.MONTH) + 1;
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        mRemoteViews.setTextViewText(R.id.yui_shi_date, year + context.getString(R.string.year) + month + context.getString(R.string.month1) + day + context.getString(R.string.day));

        // Pushes to the ids the system passed in; later renders address the provider's
        // ComponentName instead.
        appWidgetManager.updateAppWidget(appWidgetIds, mRemoteViews);


        // Only whether a network is reported decides the path. A fetch that returns null ends in
        // yuShiParseData without changing this first frame.
        if (CheckNet.isNetworkConnected(context)) {//有网络，到服务器取数据
            getYuShi(context,0);
        } else {//离线查询数据库
            upData(context);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Stores zero under the "milliseconds" preference key whenever any widget instance is
        // removed.
        SharedPreferencesUtil.putLong(context, "milliseconds", 0L);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
    }

    @Override
    public void onEnabled(Context context) {

        super.onEnabled(context);

        //第一次安装时提示框
        boolean isLoadDialog = SharedPreferencesUtil.getBoolean(context,"isLoadDialog",false);
        // The flag is written before the dialog is shown, so the prompt is tried once per install
        // even if showing it fails.
        if(!isLoadDialog){
            SharedPreferencesUtil.putBoolean(context,"isLoadDialog",true);
            showDialog(context);
        }


    }

    /**
     * 显示安装提示Dialog
     */
    private void showDialog(Context context) {
        // Builds the dialog from a custom layout instead of the builder's own message and buttons;
        // both buttons only dismiss it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.dialog_main_info, null);
        TextView message = (TextView)layout.findViewById(R.id.dialog_message);
        Button cancel = (Button) layout.findViewById(R.id.dialog_cancel);
        Button determine  = (Button) layout.findViewById(R.id.dialog_determine);


        message.setText("亲！如果您手机上使用了省电软件、后台服务管理等软件，请将易奇八字历加入白名单。因为它们会强制停止易奇八字的服务，导致插件不能更新。");

        //构建一个dialog
        final AlertDialog dialog = new AlertDialog.Builder(context).setView(layout)
                .create();
        //重点:将dialog的属性修改后再show
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8.0, TYPE_APPLICATION_OVERLAY replaces the older system-alert window
            // type for ordinary apps.
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        } else {
            dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        }
        // A receiver context has no activity window, hence an overlay window type. That type
        // needs the overlay permission on the device, and without it the dialog is not shown.
        try {
            dialog.show();
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }

        // Listeners are attached only after a successful show, because a failed show returns
        // before this point.
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //取消
                dialog.dismiss();
            }
        });

        determine.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //关闭
                dialog.dismiss();
            }
        });
    }



    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        System.out.println("接收到广播action: " + action);
        // Every broadcast is logged. A null action skips the refresh but still reaches
        // super.onReceive, which dispatches the standard widget actions to onUpdate, onDeleted,
        // onEnabled and onDisabled.
        if (action != null) {
            if (action.equals(DATE_CHANGED)
                    || action.equals(TIME_SET)
                    || action.equals(CONNECTIVITY_CHANGE)
                    || action.equals(UP_DATA)) {
                if (CheckNet.isNetworkConnected(context)) {//有网络，到服务器取数据
                    getYuShi(context,0);
                } else {//离线查询数据库
                    upData(context);
                }
            }else if (action.equals(COLLECTION_UP_IMAGE)){
                if (CheckNet.isNetworkConnected(context)) {//有网络，到服务器取数据// 1代表刷新用户头像
                    // Type 1 marks the avatar-refresh pass, so setData will not queue yet another
                    // COLLECTION_UP_IMAGE broadcast.
                    getYuShi(context,1);
                } else {//离线查询数据库
                    // Offline, both branches fall back to upData, which takes no type.
                    upData(context);
                }
            }

        }

        super.onReceive(context, intent);
    }

    /**
     * 获取玉矢问卦信息
     *
     * @param context
     */
    private void getYuShi(Context context,int type) {

        // The user string serves as the cache key and as the request parameter. The stored login
        // value is preferred; UserUtils.getUserInfo supplies it when that value is empty or the
        // user is logged out.
        String userString = null;
        if (UserUtils.isLanded(context)) {
            SharedPreferences sp = context.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            String memberId = sp.getString("MemberId", "");
            userString = sp.getString("Userstring", "");
        }
        if (userString == null || userString.equals("")) {
            userString = UserUtils.getUserInfo(context);
        }

        // If the string holds a tilde, a full-width tilde, a question mark or the replacement
        // character, everything before the first "|" is swapped for the default name. For example,
        // "ab?|rest" becomes the default name followed by "|rest".
        if (userString.contains("～") || userString.contains("?") || userString.contains("~")
                || userString.contains("\uFFFD")) {

            String NickName = context.getString(R.string.xiaoYi);
            userString = NickName + userString.substring(userString.indexOf("|"));

        }

        // Cache rows are keyed by user string and today's date, so a new day or a different user
        // misses and triggers a fetch.
        String date = TimeUtil.getToDate();
        CacheDBManage cacheDBManage = new CacheDBManage(context);
        String YuShiData = cacheDBManage.queryYuShiData(userString,date);
        // The database is closed before any parsing or threading starts, so later steps hold no
        // handle to it.
        cacheDBManage.closeDb();
        if (YuShiData == null || YuShiData.equals("")) {
            // The network call runs on a new thread; its result comes back through myHandler as
            // message what 0.
            GetDailyLuckTwo getDailyLuck = new GetDailyLuckTwo(context,userString,type);
            new Thread(getDailyLuck).start();
        } else {
            yuShiParseData(context, YuShiData,type);
        }
    }


    /**
     * 解析数据
     *
     * @param result 服务器返回数据
     */
    protected void yuShiParseData(final Context context, String result, final int type) {
        System.out.println("插件去拿 到数据 ："+result);
        // A null result, such as a fetch that returned nothing, leaves the widget as it was.
        if (result == null) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt falls back to 0 and optDouble to NaN for a missing or non-numeric field. In
            // setData the int casts turn a NaN index into 0, which gives step 0 and an empty bar.
            final int Score = jsonObject.optInt("Score", 0);//总分
            final String LuckStr = jsonObject.optString("LuckStr");
            final double LoveIndex = jsonObject.optDouble("LoveIndex");        //感情运
            final double BusinessIndex = jsonObject.optDouble("BusinessIndex");    //事业运
            final double HealthIndex = jsonObject.optDouble("HealthIndex");      //健康运
            final String LoveIndexStr = jsonObject.optString("LoveIndexStr");
            final String BusinessIndexStr = jsonObject.optString("BusinessIndexStr");
            final String HealthIndexStr = jsonObject.optString("HealthIndexStr");
            // Rendering gets its own thread because setData may load the avatar synchronously over
            // the network.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    setData(context, Score, LuckStr, (float) LoveIndex, (float) BusinessIndex, (float) HealthIndex,
                            LoveIndexStr, BusinessIndexStr, HealthIndexStr, type);
                }
            }).start();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Rebuilds the whole layout from scratch, because views sent to updateAppWidget replace the
     * previous ones: click targets, name, avatar, date, text, score and the three indexes. Any
     * exception is printed and the widget keeps its previous views.
     */
    private void setData(Context context, int Score, String LuckStr, float LoveIndex, float BusinessIndex, float HealthIndex,
                         String LoveIndexStr, String BusinessIndexStr, String HealthIndexStr,int type) {

        try {

            Calendar mCalendar = Calendar.getInstance();
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

            String date = year + context.getString(R.string.year) + month + context.getString(R.string.month1) + day + context.getString(R.string.day);
            RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.yiu_shi_widgets);

            Intent myOpen = new Intent();
            myOpen.setClass(context, MainCardActivity.class);
            myOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myOpen.putExtra("type",10);

            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }

            PendingIntent pendingIntent0 = PendingIntent.getActivity(context, 0, myOpen, flag);
            mRemoteViews.setOnClickPendingIntent(R.id.open_main_but, pendingIntent0);

            Intent myOpenWindows = new Intent();
            myOpenWindows.setClass(context, MainCardActivity.class);
            myOpenWindows.putExtra("type", 10);
            myOpenWindows.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, myOpenWindows, flag);
            mRemoteViews.setOnClickPendingIntent(R.id.yui_shi_layout, pendingIntent1);

            String userString;
            Bitmap bmp = null;
            // Logged-in users get their name, today's score bonus and avatar; logged-out users get
            // the default name and a bundled icon.
            if (UserUtils.isLanded(context)) {
                SharedPreferences sp = context.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
                userString = sp.getString("Userstring", "");
                if (userString == null) {
                    userString = UserUtils.getUserInfo(context);
                }
                String name = sp.getString("Name", "");
                if (name == null || name.equals("")) {
                    name = context.getString(R.string.xiaoYi);
                }
                mRemoteViews.setTextViewText(R.id.yui_shi_name, name);

                String currentDate = TimeUtil.getOnDate();
                SharedPreferences sp1 = context.getSharedPreferences("SCORE",
                        Context.MODE_PRIVATE);
                String addScoreDate = sp1.getString("addScoreDate",
                        null);
                String userNameString = sp1.getString("Userstring",
                        null);
                // The bonus applies only when the "SCORE" preferences were written today for the
                // same user string; otherwise the score is shown as received.
                if (addScoreDate != null && currentDate.equals(addScoreDate)) {
                    if (userNameString != null && userNameString.equals(userString)) {
                        String scorer_str = sp1.getString("scoreArray",
                                "0,0,0,0,0,0");

                        // Slot i of the split string is matched to SCORER_ARRAY[i]; with the
                        // default "0,0,0,0,0,0" no slot adds anything.
                        String array[] = scorer_str.split(",");

                        for (int i = 0; i < array.length; i++) {
                            if (array[i].equals("1")) {
                                Score = Score + SCORER_ARRAY[i];
                            }
                        }
                    }
                }

                String avatar = sp.getString("Appavatar", "");

                if (avatar != null && !"".equals(avatar)) {
                    // An avatar value without an http prefix is taken as a file name under a fixed
                    // image path on the server.
                    if (!avatar.startsWith("http")) {
                        avatar = "http://wap.avatar-host.example/images/user/"
                                + avatar;
                    }

                    // loadImageSync blocks until the image is fetched or fails, which is why
                    // setData runs off the main thread.
                    bmp = ImageLoader.getInstance().loadImageSync(avatar);

                    if (bmp != null) {
                        // A fresh download is saved so that later renders can read it back when a
                        // download fails, including offline renders in upData.
                        saveBitmap(bmp, "user_icon.png");
                        mRemoteViews.setImageViewBitmap(R.id.yui_shi_appavatar, bmp);
                        // The second call on the same view id overrides the first, so the widget
                        // shows the rounded copy.
                        mRemoteViews.setImageViewBitmap(R.id.yui_shi_appavatar, BitmapCompressTools.toRoundCorner(bmp, 2.0f));
                    } else {
                        Bitmap bitmap = getLoacalBitmap("/sdcard/user_icon.png");
                        if (bitmap != null) {
                            mRemoteViews.setImageViewBitmap(R.id.yui_shi_appavatar, bitmap);
                            mRemoteViews.setImageViewBitmap(R.id.yui_shi_appavatar, BitmapCompressTools.toRoundCorner(bitmap, 2.0f));
                        }
                    }
                    // The delayed broadcast is queued only on type 0 passes where the account has
                    // an avatar value, which gives one more avatar refresh 500 ms later.
                    if(type==0) {//1 代表刷新头像
                        Message message = myHandler.obtainMessage();
                        message.obj = context;
                        message.what = 1;
                        myHandler.sendMessageDelayed(message, 500);
                    }
                }


            } else {
                mRemoteViews.setTextViewText(R.id.yui_shi_name, context.getString(R.string.xiaoYi));
                mRemoteViews.setImageViewResource(R.id.yui_shi_appavatar, R.mipmap.yuishi_widget_icon03);
            }

            // A text longer than 74 characters is cut to 74 and "..." is appended, so a
            // 100-character text shows as 77 characters.
            if (LuckStr != null && LuckStr.length() > 74) {
                LuckStr = LuckStr.substring(0, 74) + "...";
            }

            mRemoteViews.setTextViewText(R.id.yui_shi_date, date);
            mRemoteViews.setTextViewText(R.id.yui_shi_content, "            " + LuckStr);
            mRemoteViews.setTextViewText(R.id.yui_shi_score, Score + "");
            mRemoteViews.setTextViewText(R.id.yui_shi_love_text, LoveIndexStr);
            mRemoteViews.setTextViewText(R.id.yui_shi_business_text, BusinessIndexStr);
            mRemoteViews.setTextViewText(R.id.yui_shi_health_text, HealthIndexStr);

           // 一颗星是0.5
            setVisibility(mRemoteViews, (int) (LoveIndex / 0.5f), loveImages);//感情运
            // Each index counts in half-point steps and the cast truncates, so 3.7 gives step 7
            // and shows point07. A step outside 0 to 10 hides every icon in the row.
            setVisibility(mRemoteViews, (int) (BusinessIndex / 0.5f), businessImages);//事业运
            setVisibility(mRemoteViews, (int) (HealthIndex / 0.5f), healthImages);//健康运

            // Each bar runs to 100, and its value is the index truncated to tenths and then
            // doubled: 3.5 gives (int)35 * 2 = 70, and 5.0 fills the bar.
            mRemoteViews.setProgressBar(R.id.yui_shi_love, 100, (int)(LoveIndex * 10) * 2, false);
            mRemoteViews.setProgressBar(R.id.yui_shi_business, 100, (int)(BusinessIndex * 10) * 2,  false);
            mRemoteViews.setProgressBar(R.id.yui_shi_health,   100, (int)(HealthIndex * 10) * 2,   false);

            ComponentName componentName = new ComponentName(context, YiuShiWidgetsActivity.class);
            // Addressing the ComponentName updates every placed instance of this widget with the
            // same views.
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, mRemoteViews);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Leaves one icon visible, the one at position index01, and sets every other icon to GONE. The
     * parameter named loveImages carries whichever row is passed in.
     */
    private void setVisibility(RemoteViews myRemoteViews,int index01,int[] loveImages){
        for(int j=0;j< loveImages.length;j++){
            if(j==index01){
                myRemoteViews.setViewVisibility(loveImages[j], View.VISIBLE);
            }else{
                myRemoteViews.setViewVisibility(loveImages[j], View.GONE);
            }
        }
    }



    /**
     * Offline render. A cached reading for today is parsed with type 1, so no avatar refresh is
     * queued. Without a cached reading, it shows a base score of 60 plus the daily bonus, along
     * with the name, the date and the saved avatar file.
     */
    private void upData(Context context) {

        String userString = null;
        if (UserUtils.isLanded(context)) {
            SharedPreferences sp = context.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
            userString = sp.getString("Userstring", "");
        }
        if (userString == null || userString.equals("")) {
            userString = UserUtils.getUserInfo(context);
        }

        String date = TimeUtil.getToDate();
        CacheDBManage cacheDBManage = new CacheDBManage(context);
        String YuShiData = cacheDBManage.queryYuShiData(userString, date);
        cacheDBManage.closeDb();
        if (YuShiData == null || YuShiData.equals("")) {
            // 60 is the offline base. With today's scoreArray "0,0,1,0,0,1" for this user it
            // becomes 60 + 1 + 3 = 64.
            int Score = 60;

            Calendar mCalendar = Calendar.getInstance();
            int year = mCalendar.get(Calendar.YEAR);
            int month = mCalendar.get(Calendar.MONTH) + 1;
            int day = mCalendar.get(Calendar.DAY_OF_MONTH);

            String formartDate = year + context.getString(R.string.year) + month + context.getString(R.string.month1) + day + context.getString(R.string.day);

            RemoteViews mRemoteViews = new RemoteViews(context.getPackageName(), R.layout.yiu_shi_widgets);

            Intent myOpen = new Intent();
            myOpen.setClass(context, MainCardActivity.class);
            myOpen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myOpen.putExtra("type", 10);

            int flag;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
            } else {
                flag = PendingIntent.FLAG_UPDATE_CURRENT;
            }

            PendingIntent pendingIntent0 = PendingIntent.getActivity(context, 0, myOpen, flag);
            mRemoteViews.setOnClickPendingIntent(R.id.open_main_but, pendingIntent0);

            Intent myOpenWindows = new Intent();
            myOpenWindows.setClass(context, MainCardActivity.class);
            myOpenWindows.putExtra("type", 10);
            myOpenWindows.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent pendingIntent1 = PendingIntent.getActivity(context, 0, myOpenWindows, flag);
            mRemoteViews.setOnClickPendingIntent(R.id.yui_shi_layout, pendingIntent1);

            if (UserUtils.isLanded(context)) {
                SharedPreferences sp = context.getSharedPreferences("ShareLoginTag", Context.MODE_PRIVATE);
                String name = sp.getString("Name", "");
                if (name == null || name.equals("")) {
                    name = context.getString(R.string.xiaoYi);
                }
                mRemoteViews.setTextViewText(R.id.yui_shi_name, name);

                String currentDate = TimeUtil.getOnDate();
                SharedPreferences sp1 = context.getSharedPreferences("SCORE",
                        Context.MODE_PRIVATE);
                String addScoreDate = sp1.getString("addScoreDate",
                        null);
                String userNameString = sp1.getString("Userstring",
                        null);
                if (addScoreDate != null && currentDate.equals(addScoreDate)) {
                    if (userNameString != null && userNameString.equals(userString)) {
                        String scorer_str = sp1.getString("scoreArray",
                                "0,0,0,0,0,0");

                        String array[] = scorer_str.split(",");

                        for (int i = 0; i < array.length; i++) {
                            if (array[i].equals("1")) {
                                Score = Score + SCORER_ARRAY[i];
                            }
                        }
                    }
                }

                String avatar = sp.getString("Appavatar", "");

                if (avatar != null && !"".equals(avatar)) {
                    // Offline, only the PNG saved by saveBitmap is used, without rounding, and
                    // only when the account still has an avatar value.
                    Bitmap bitmap = getLoacalBitmap("/sdcard/user_icon.png");
                    if (bitmap != null) {
                        mRemoteViews.setImageViewBitmap(R.id.yui_shi_appavatar, bitmap);
                    }


                }
            } else {
                // Logged-out users get the bundled icon; the name text stays as the layout defines
                // it, because this branch sets no name.
                mRemoteViews.setImageViewResource(R.id.yui_shi_appavatar, R.mipmap.yuishi_widget_icon03);
            }

            // The content and index views are not set on this path, so they show the layout's
            // defaults.
            mRemoteViews.setTextViewText(R.id.yui_shi_date, formartDate);
            mRemoteViews.setTextViewText(R.id.yui_shi_score, Score + "");

            ComponentName componentName = new ComponentName(context, YiuShiWidgetsActivity.class);
            AppWidgetManager.getInstance(context).updateAppWidget(componentName, mRemoteViews);
        } else {
            // Type 1 keeps this cached render from queuing the delayed avatar broadcast.
            yuShiParseData(context, YuShiData,1);
        }
    }


    /**
     * 加载本地图片
     *
     * @param url
     * @return
     */
    public static Bitmap getLoacalBitmap(String url) {
        // Returns null when the file is missing; BitmapFactory.decodeStream also returns null when
        // the bytes do not decode as an image.
        try {
            FileInputStream fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis); // /把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 存储图片
     *
     * @param bmp
     */
    public void saveBitmap(Bitmap bmp, String picName) {
        // Overwrites the named file in the /sdcard directory with a PNG copy. PNG is lossless, so
        // the quality value 90 is ignored. Failures are only printed, and the caller gets no
        // signal.
        if (null == bmp) {
            return;
        }
        // 首先保存图片
        File file = new File("/sdcard/", picName);
        if (file.exists()) {
            // The old file is deleted first, so a failed write can leave no file at all, and
            // getLoacalBitmap then returns null.
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Carries the context, user string and refresh type onto a worker thread. There it calls the
     * web service and posts the raw result, which may be null, back through myHandler as message
     * what 0 with the type in arg1.
     */
    class GetDailyLuckTwo implements Runnable {
        private String userString;
        private Context context;
        private int type;
        GetDailyLuckTwo(Context context,String userString,int type) {
            this.userString = userString;
            this.context = context;
            this.type = type;
        }

        @Override
        public void run() {

            String result = WebServiceData.GetDailyLuck_20151229(context,
                    "GetDailyLuck_20151229", userString);
            Message m = myHandler.obtainMessage();
            Bundle b = new Bundle();
            b.putString("result", result);
            m.setData(b);
            m.what = 0;
            m.obj = context;
            m.arg1 =type;
            myHandler.sendMessage(m);
        }
    }

}
