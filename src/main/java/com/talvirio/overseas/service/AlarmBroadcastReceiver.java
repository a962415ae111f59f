/*
 * Turns two custom broadcast actions into a once-a-day reminder notification that opens
 * MainCardActivity. For SHONGXIONG, getGuiRen reads per-member preference files to find the first
 * blessing slot whose worship is still pending and loads that slot's left and right GuiRen records
 * into the two fields. onReceive then names the record with the longer duration. For FOSHONGXIONG,
 * the Buddha record with the longest duration is named. Each branch returns early if its reminder
 * was already sent today or is switched off, and it stores the send time only after building the
 * text. Notification ids 1 and 2 keep the two reminders separate.
 */
package com.talvirio.overseas.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.talvirio.overseas.R;
import com.talvirio.overseas.ben.GuiRen;
import com.talvirio.overseas.ben.QifuBase;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.db.FoDBManage;
import com.talvirio.overseas.db.GuiRenDBManage;
import com.talvirio.overseas.db.GuiRenRecordDBManage;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.utils.QiFuUtils;
import com.talvirio.overseas.utils.ShangXiaongUtils;
import com.talvirio.overseas.utils.TimeUtil;
import com.talvirio.overseas.utils.UserUtils;

import java.util.List;

public class AlarmBroadcastReceiver extends BroadcastReceiver {

    /**
     * Custom action that selects the Buddha reminder branch in onReceive.
     */
    public static final String FOSHONGXIONG = "com.talvirio.overseas.service.FOSHONGXIONG";
    /**
     * Custom action that selects the GuiRen reminder branch in onReceive.
     */
    public static final String SHONGXIONG = "com.talvirio.overseas.service.SHONGXIONG";
    public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";
    public static final String BOOT_COMPLETED = "android.intent.action.BOOT_COMPLETED";

    /**
     * Written by getGuiRen and read right afterwards by onReceive; both fields are reset to null
     * before each call, so records from an earlier broadcast do not carry over.
     */
    private GuiRen leftGuiRen=null;
    private GuiRen GuiRenRigh = null;

    private NotificationManager manager;

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        System.out.print("--------------上香提示: action: " + action);
        String MemberId = UserUtils.getMemberId(context);
        String content = null;
        // These defaults serve the GuiRen branch, with notification id 1 and push_type 11; the
        // Buddha branch switches them to 2 and 12.
        int type = 1;
        int pushType = 11;
        if (action.equals(SHONGXIONG)) {

            // 今天的拜已推送
            if (TimeUtil.isToday(SharedPreferencesUtil.getLong(context, "dao_push_tiem"))) {
                return;
            }
            // 上香未开启
            boolean isTaoismPush = ShangXiaongUtils.getIsTaoismPush(context);


            if (!isTaoismPush) {
                return;
            }
            // Reset before getGuiRen so that if no slot is pending, both fields stay null and the
            // method returns at the zero-id check below.
            leftGuiRen = null;
            GuiRenRigh = null;
            getGuiRen(context);

            // An id and duration stay 0 when that side has no record, so the next check returns
            // when neither side has one.
            int leftId = 0;
            int leftDuration = 0;
            if (leftGuiRen != null) {
                leftId = leftGuiRen.getGuiRenId();
                leftDuration = leftGuiRen.getDuration();
            }
            int rightId = 0;
            int rightDuration = 0;
            if (GuiRenRigh != null) {
                rightId = GuiRenRigh.getGuiRenId();
                rightDuration = GuiRenRigh.getDuration();

            }
            if (leftId==0&&rightId==0){
                return;
            }
            type = 1;
            // The full GuiRen list is loaded only so getName can look up display names by id.
            GuiRenDBManage guiRenDBManage = new GuiRenDBManage(context);
            List<GuiRen> guiRens = guiRenDBManage.queryGuiRen();
            guiRenDBManage.closeDb();
            if (leftId > 0 && rightId == 0) {
                String name = getName(guiRens, leftId);
                content = name + leftDuration + context.getString(R.string.day_str);
            }
            if (rightId > 0 && leftId == 0) {
                String name = getName(guiRens,rightId);
                content = name + rightDuration + context.getString(R.string.day_str);
            }
            // With both sides present, the longer duration wins and a tie goes to the right side,
            // e.g. left 3 days and right 3 days names the right GuiRen.
            if (leftId > 0 && rightId > 0) {
                if (leftGuiRen.getDuration()> GuiRenRigh.getDuration()){
                    String name = getName(guiRens,leftId);
                    content = name + leftDuration + context.getString(R.string.day_str);

                }else {
                    String name = getName(guiRens,rightId);
                    content = name + rightDuration + context.getString(R.string.day_str);
                }
            }
            // Returns without notifying, and without recording a send time, when none of the cases
            // above produced text.
            if(content==null||content.equals("")||content.equals("null")){
                return;
            }
            // The placeholder word guiren in alarm_text1 is replaced by the name, duration and day
            // text.
            content= context.getString(R.string.alarm_text1).replace("guiren",content);
            // The send time is stored only once the text is ready, so a run that returned earlier
            // still leaves today's reminder possible.
            SharedPreferencesUtil.putLong(context,"dao_push_tiem",System.currentTimeMillis());
        } else if (action.equals(FOSHONGXIONG)) {

            // 今天的拜已推送
            if (TimeUtil.isToday(SharedPreferencesUtil.getLong(context, "fo_push_tiem"))) {
                return;
            }
            // 上香未开启
            boolean isBuddhismPush = ShangXiaongUtils.getIsBuddhismPush(context);
            if (!isBuddhismPush) {
                return;
            }
            FoDBManage foDBManage = new FoDBManage(context);
            List<QifuBase> leftFoList= foDBManage.queryQiFuByIng(MemberId);
            // An empty list ends the branch after closing the database, so no notification is
            // sent.
            if (leftFoList.size()==0){
                foDBManage.closeDb();
                return;
            }
            String foName="";
            int duration = 0;
            // Keeps the record with the strictly largest duration, and a tie keeps the earlier
            // one, e.g. durations 5, 7, 7 give 7 with the name of the second record.
            for (int i = 0; i < leftFoList.size(); i++) {
                QifuBase temp = leftFoList.get(i);

                if(i>0){
                    if (temp.getDuration() > duration) {
                        duration=temp.getDuration();
                        foName=foDBManage.queryFoByName(temp.getBuddhaId());

                    }
                }else {
                    duration=temp.getDuration();
                    foName=foDBManage.queryFoByName(temp.getBuddhaId());
                }
            }

            // Returns without notifying when no name was found for the chosen Buddha id.
            if(foName==null||foName.equals("")||foName.equals("null")){
                return;
            }
            type=2;
            // Fills the name and duration placeholders in alarm_text2, e.g. a duration of 7 is
            // inserted as the text 7.
            content=context.getString(R.string.alarm_text2).replace("name",foName).replace("duration",duration+"");
            foDBManage.closeDb();
            SharedPreferencesUtil.putLong(context,"fo_push_tiem",System.currentTimeMillis());
            pushType=12;
        }
        // 获取系统的Notification管理
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // 创建Notification.Builder对象
        Notification.Builder builder;
        // Notification channels are required from Android O onwards; the same channel id is passed
        // on every broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("alarm_reminder", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT);
            manager.createNotificationChannel(channel);
            builder = new Notification.Builder(context, "alarm_reminder");
        } else {
            builder = new Notification.Builder(context);
        }

        builder.setContentText(content);
        builder.setContentTitle(context.getString(R.string.app_name)); //设置标题
        builder.setSmallIcon(R.mipmap.app_icon); //设置小图标
        builder.setTicker(context.getString(R.string.alarm_text3)); //首次出现在通知栏，带上升动画效果的
        builder.setAutoCancel(true); //设置点击后是否自动消失
        builder.setWhen(System.currentTimeMillis());
        // Explicit intent to MainCardActivity that carries push_type 11 or 12, depending on the
        // branch.
        Intent notificationIntent = new Intent();
        notificationIntent.setClass(context,  MainCardActivity.class);

        notificationIntent.putExtra("push_type",pushType);
        PendingIntent pendingIntent;
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a receiver's context;
        // CLEAR_TOP brings an existing MainCardActivity to the front instead of stacking another
        // one.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is available from API 23. FLAG_UPDATE_CURRENT makes this request-code-0
        // intent replace the extras of an earlier matching pending intent, so the latest push_type
        // is delivered.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            pendingIntent = PendingIntent.getActivity(context, 0, notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
        }
        builder.setContentIntent(pendingIntent);

        // 使用Notification.Builder构建一个Notification对象
        Notification notification = builder.build();
        // The id is 1 or 2 depending on the branch, so a new reminder of the same kind replaces
        // the older notification instead of adding another.
        manager.notify(type, notification);
    }

    /**
     * Treats the id as a 1-based position in the queryGuiRen list, e.g. id 3 reads index 2; an id
     * larger than the list size throws IndexOutOfBoundsException.
     */
    private String getName(List<GuiRen> list,int id){
        return id > 0 ? list.get(id - 1).getName() : "";
    }

    /**获取当前祈福的贵人**/
    public void  getGuiRen(Context context){
        // Checks three blessing slots in order through preference files 0, 2 and 4 and stops at
        // the first one whose worship is pending, meaning a new day or no incense yet. It then
        // loads that slot's left and right records with the index pairs 0/1, 2/3 or 4/5. If no
        // slot is pending, both fields keep the nulls set by onReceive.
        String MemberId = UserUtils.getMemberId(context);
        // 1.001当前祈福
        SharedPreferences spPreferences = context.getSharedPreferences(QiFuUtils.getQifutaiPreference(MemberId, 0),Context.MODE_PRIVATE);
        int last_worship_day1 = spPreferences.getInt("last_worship_day", 0);
        boolean is_shangxiang = spPreferences.getBoolean("is_shangxiang", false);
        boolean newDay = isNewDay(last_worship_day1);
        // The condition newDay ? true : !is_shangxiang is equivalent to newDay || !is_shangxiang.
        if (newDay ? true : !is_shangxiang) {
            GuiRenRecordDBManage guiRenRecordDBManage = new GuiRenRecordDBManage(context);
            leftGuiRen = guiRenRecordDBManage.queryGuiRenToMemberIdByLeft(MemberId, 0);
            GuiRenRigh = guiRenRecordDBManage.queryGuiRenToMemberIdByRight(MemberId, 1);
            guiRenRecordDBManage.closeDb();
            return ;
        }

        // 2.002当前祈福
        spPreferences = context.getSharedPreferences(QiFuUtils.getQifutaiPreference(MemberId, 2),Context.MODE_PRIVATE);
        int last_worship_day2 = spPreferences.getInt("last_worship_day", 0);
        is_shangxiang = spPreferences.getBoolean("is_shangxiang", false);
        newDay = isNewDay(last_worship_day2);
        if (newDay ? true : !is_shangxiang) {
            GuiRenRecordDBManage guiRenRecordDBManage = new GuiRenRecordDBManage(context);
            leftGuiRen = guiRenRecordDBManage.queryGuiRenToMemberIdByLeft(MemberId, 2);
            GuiRenRigh = guiRenRecordDBManage.queryGuiRenToMemberIdByRight(MemberId, 3);
            guiRenRecordDBManage.closeDb();
            return ;
        }
        //Third
        spPreferences = context.getSharedPreferences(QiFuUtils.getQifutaiPreference(MemberId, 4),Context.MODE_PRIVATE);
        int last_worship_day3 = spPreferences.getInt("last_worship_day", 0);
        newDay = isNewDay(last_worship_day3);
        //新的一天则重置拜祭状态
        if (newDay) {
            // On a new day the third slot clears its is_worship_1 and is_worship_2 flags; commit
            // writes synchronously before is_shangxiang is read.
            spPreferences.edit().putBoolean("is_worship_1", false).putBoolean("is_worship_2", false).commit();
        }

        //看有没有上香
        boolean isSX = spPreferences.getBoolean("is_shangxiang", false);
        if (newDay || !isSX) {
            GuiRenRecordDBManage guiRenRecordDBManage = new GuiRenRecordDBManage(context);
            leftGuiRen = guiRenRecordDBManage.queryGuiRenToMemberIdByLeft(MemberId, 4);
            GuiRenRigh = guiRenRecordDBManage.queryGuiRenToMemberIdByRight(MemberId, 5);
            guiRenRecordDBManage.closeDb();
        }


    }

    /**
     * Compares today's value from QiFuUtils.getCurrentData with the stored day, so the default 0
     * of a preference that was never saved counts as a new day whenever the current value is
     * nonzero.
     */
    private boolean isNewDay(int last_worship_day) {
        int currentData = QiFuUtils.getCurrentData(System.currentTimeMillis());
        if (currentData != last_worship_day) {
            return true;
        }
        return false;
    }
}
