/*
 * Turns Umeng push messages into system notifications that open MainCardActivity, with extras that
 * describe the push. onMessage parses the payload's custom JSON into instance fields, then takes
 * one of two paths. With no image URL it posts a plain notification at once. With an image URL a
 * background thread downloads the picture into mBitmap and signals messageHandler, which builds a
 * custom-layout notification from the same fields. Because the handler reads the fields only when
 * it runs, they hold whatever the most recent onMessage wrote.
 */
package com.talvirio.overseas.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.talvirio.overseas.R;
import com.talvirio.overseas.common.SharedPreferencesUtil;
import com.talvirio.overseas.ui.MainCardActivity;
import com.talvirio.overseas.utils.StringEscapeUtils;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * Each notification-building method maps the payload's action_type onto a "push_type" extra, so
 * MainCardActivity decides where the tap leads.
 */
public class MyPushIntentService extends UmengMessageService {
    private static final String TAG = MyPushIntentService.class.getName();
    /**
     * ID of the single notification channel that pushBuilder registers on Android 8 and later.
     */
    private static final String PUSH_CHANNEL_ID = "push";
    private static int[] iconAraay = new int[]{
            R.mipmap.app_icon,
            R.mipmap.app_icon,
            R.mipmap.app_icon,
    };

    /**
     * Payload values are stored in fields rather than locals so the handler can reach them after
     * the image download finishes on another thread.
     */
    private int action_type;
    private String action_id;

    private String ticker;
    private String title;
    private String text;
    private int largeIcon;
    /**
     * Sent to MainCardActivity only for action types 7 and 8.
     */
    private String url;
    /**
     * Written by the download thread and read by notificationBitmap on the handler's thread;
     * notificationBitmap clears it again after posting.
     */
    private Bitmap mBitmap = null;
    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the service, so
     * notificationBitmap runs there and not on the download thread.
     */
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // What 0 is the only message sent, by BitampDownload once mBitmap has been assigned.
            if (msg.what == 0) {
                notificationBitmap(action_type, ticker, title, text,action_id);
            }
        }
    };


    /**
     * 处理收到的消息
     */
    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // The Umeng message JSON is carried in the "body" extra; any missing or malformed JSON
            // is caught below, and then no notification is shown.
            String message = intent.getStringExtra("body");
            UMessage umeng_message = new UMessage(new JSONObject(message));
            // The app-specific keys (action_type, title, img, url and the rest) live inside the
            // message's custom field as a nested JSON string.
            JSONObject custom = new JSONObject(umeng_message.custom);
            // optInt yields 0 when the key is absent, and 0 matches no case in any switch, so such
            // a push opens MainCardActivity with no push_type extra.
            action_type = custom.optInt("action_type");
            action_id = custom.optString("action_id");
            System.out.println("action_type: "+action_type);
            System.out.println("action_id: "+action_id);
            ticker = StringEscapeUtils.HTMLDecode(custom.optString("ticker"));
            title = StringEscapeUtils.HTMLDecode(custom.optString("title"));
            text = StringEscapeUtils.HTMLDecode(custom.optString("text"));
            largeIcon = custom.optInt("largeIcon", 0);
            String imageUrl = StringEscapeUtils.HTMLDecode(custom.optString("img"));
            url = StringEscapeUtils.HTMLDecode(custom.optString("url"));

            // A non-empty image URL takes the asynchronous path; the notification then appears
            // only after the download thread reports back.
            if (imageUrl != null && !imageUrl.equals("")) {

                // A new thread is started for each image push, so network I/O stays off the thread
                // that calls onMessage.
                BitampDownload bitampDownload = new BitampDownload(imageUrl);
                Thread dlTread = new Thread(bitampDownload);
                dlTread.start();
            } else {
                showNotification(action_type,ticker, title, text,action_id);
            }
            // The click is reported as soon as the notification path is chosen, before any image
            // download has finished.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(umeng_message);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the response body only for HTTP 200; any other status yields null, which the caller
     * passes to decodeStream as it is.
     */
    public InputStream getImageStream(String path) throws Exception {

        URL url = new URL(path);
        // The connection is wrapped by Firebase Performance so the request shows up in its network
        // traces.
        HttpURLConnection conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
        // Five-second connect timeout; no read timeout is set.
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestMethod("GET");
        if (conn.getResponseCode() == 200) {
            return conn.getInputStream();
        }
        return null;
    }


    /** A builder on the push channel, which Android 8 and later need to show a notification. */
    private Notification.Builder pushBuilder(NotificationManager nm) {
        // Notification channels exist only from API 26, and builders there must name a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Registering a channel whose ID already exists does not add a second channel, so this
            // runs safely on every notification.
            nm.createNotificationChannel(new NotificationChannel(PUSH_CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
            return new Notification.Builder(this, PUSH_CHANNEL_ID);
        }
        return new Notification.Builder(this);
    }

    /**
     * Posts a plain notification for pushes without an image; the action_type parameter picks the
     * extras and the PendingIntent request code.
     */
    private void showNotification(int action_type, String ticker, String Title, String Text,String action_id) {
        NotificationManager nm = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = pushBuilder(nm);
        builder.setContentText(Text);
        builder.setContentTitle(Title);
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setTicker(ticker);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());
        // Explicit intent to MainCardActivity; the switch below adds the payload-specific extras.
        Intent mIntent = new Intent();
        mIntent.setClass(this, MainCardActivity.class);

        // Cases 1 to 30 each put push_type equal to action_type; any other value adds nothing.
        switch (action_type) {


            // Types 1, 14 and 28 also carry the payload's action_id as "articleId".
            case 1:
                mIntent.putExtra("push_type",1);
                //id
                mIntent.putExtra("articleId", action_id);

                break;
            case 2:
                mIntent.putExtra("push_type",2);

                break;
            case 3:
                mIntent.putExtra("push_type",3);
                break;
            case 4:
                mIntent.putExtra("push_type",4);
                break;
            case 5:
                mIntent.putExtra("push_type",5);
                break;
            case 6:
                mIntent.putExtra("push_type",6);
                break;
            // Types 7 and 8 also pass a title and url for the target screen.
            case 7:

                mIntent.putExtra("push_type",7);
                // Reads the fields title and url, not the method parameters; onMessage sets both
                // from the same payload.
                mIntent.putExtra("title",title);
                mIntent.putExtra("url",url);

                break;
            case 8:
                mIntent.putExtra("push_type",8);
                mIntent.putExtra("title",title);
                mIntent.putExtra("url",url);

                break;
            case 9:
                mIntent.putExtra("push_type",9);
                break;


            case 10:
                mIntent.putExtra("push_type",10);

                break;
            case 11:
                mIntent.putExtra("push_type",11);

                break;
            case 12:
                mIntent.putExtra("push_type",12);

                break;
            case 13:
                mIntent.putExtra("push_type",13);

                break;

            case 14:
                mIntent.putExtra("push_type",14);
                //id
                mIntent.putExtra("articleId", action_id);

                break;
            case 15:
                mIntent.putExtra("push_type",15);

                break;
            case 16:
                mIntent.putExtra("push_type",16);

                break;
            case 17:
                mIntent.putExtra("push_type",17);

                break;
            case 18:
                mIntent.putExtra("push_type",18);

                break;
            case 19:
                mIntent.putExtra("push_type",19);

                break;
            case 20:
                mIntent.putExtra("push_type",20);

                break;
            case 21:
                mIntent.putExtra("push_type",21);

                break;
            case 22:
                mIntent.putExtra("push_type",22);

                break;
            case 23:
                mIntent.putExtra("push_type",23);

                break;

            case 24:
                mIntent.putExtra("push_type",24);

                break;
            case 25:
                mIntent.putExtra("push_type",25);

                break;

            case 26:
                mIntent.putExtra("push_type",26);

                break;

            case 27:
                mIntent.putExtra("push_type",27);

                break;

            case 28:
                mIntent.putExtra("push_type",28);
                mIntent.putExtra("articleId", action_id);

                break;
            case 29:
                mIntent.putExtra("push_type",29);

                break;
            case 30:
                mIntent.putExtra("push_type",30);

                break;

        }
        // FLAG_IMMUTABLE exists from API 23, so older releases get FLAG_UPDATE_CURRENT alone.
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // NEW_TASK is needed to start an activity from a service context; CLEAR_TOP brings an
        // existing MainCardActivity to the front with the activities above it closed.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The request code is action_type, so each type has its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier one with the same type; for
        // example two type-7 pushes share request code 7 and the second url wins.
        PendingIntent pintent = PendingIntent.getActivity(this, action_type, mIntent, flag);
        builder.setContentIntent(pintent);
        Notification notification = builder.build();
        // The notification ID is always 1, so each plain notification replaces the previous one
        // still showing.
        nm.notify(1, notification);


    }

    /**
     * Builds the same kind of plain notification but with its own intent mapping; its switch
     * covers only types 1 to 25.
     */
    private void showBigView_Text(int action_type, String ticker, String Title, String Text,String action_id) {
        NotificationManager nm = (NotificationManager)
                getSystemService(NOTIFICATION_SERVICE);
        // Uses the channel-less builder directly instead of pushBuilder.
        Notification.Builder builder = new Notification.Builder(this);
        builder.setContentText(Text);
        builder.setContentTitle(Title);
        builder.setSmallIcon(R.mipmap.app_icon);
        builder.setTicker(ticker);
        builder.setAutoCancel(true);
        builder.setWhen(System.currentTimeMillis());

        // Both branches below set the same class, so main_type does not change the target
        // activity.
        int mainType =  SharedPreferencesUtil.getInt(this, "main_type");


        Intent mIntent = new Intent();
        if (mainType == 0) {
            mIntent.setClass(this, MainCardActivity.class);

        } else {
            mIntent.setClass(this, MainCardActivity.class);

        }

        // Types 26 to 30 get no push_type extra here, unlike in showNotification.
        switch (action_type) {


            case 1:
                mIntent.putExtra("push_type",1);
                //id
                mIntent.putExtra("articleId", action_id);

                break;
            case 2:
                mIntent.putExtra("push_type",2);

                break;
            case 3:
                mIntent.putExtra("push_type",3);
                break;
            case 4:
                mIntent.putExtra("push_type",4);
                break;
            case 5:
                mIntent.putExtra("push_type",5);
                break;
            case 6:
                mIntent.putExtra("push_type",6);
                break;
            case 7:
                mIntent.putExtra("push_type",7);
                mIntent.putExtra("title",title);
                mIntent.putExtra("url",url);

                break;
            case 8:
                mIntent.putExtra("push_type",8);
                mIntent.putExtra("title",title);
                mIntent.putExtra("url",url);

                break;
            case 9:
                mIntent.putExtra("push_type",9);
                    break;

            case 10:
                mIntent.putExtra("push_type",10);
                break;
            case 11:
                mIntent.putExtra("push_type",11);
                break;
            case 12:
                mIntent.putExtra("push_type",12);
                break;
            case 13:
                mIntent.putExtra("push_type",13);
                break;
            case 14:
                mIntent.putExtra("push_type",14);
                mIntent.putExtra("articleId", action_id);
                break;
            case 15:
                mIntent.putExtra("push_type",15);
                break;
            case 16:
                mIntent.putExtra("push_type",16);
                break;
            case 17:
                mIntent.putExtra("push_type",17);
                break;
            case 18:
                mIntent.putExtra("push_type",18);
                break;
            case 19:
                mIntent.putExtra("push_type",19);
                break;
            case 20:
                mIntent.putExtra("push_type",20);
                break;
            case 21:
                mIntent.putExtra("push_type",21);
                break;
            case 22:
                mIntent.putExtra("push_type",22);
                break;
            case 23:
                mIntent.putExtra("push_type",23);
                break;

            case 24:
                mIntent.putExtra("push_type",24);
                break;
            case 25:
                mIntent.putExtra("push_type",25);
                break;


        }
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // With a fixed request code of 1, every type shares one PendingIntent, and
        // FLAG_UPDATE_CURRENT overwrites its extras with those of the latest call.
        PendingIntent pintent = PendingIntent.getActivity(this, 1, mIntent, flag);
        builder.setContentIntent(pintent);
        nm.notify(1, builder.build());
    }

    /**
     * Runs from messageHandler once the image download thread has set mBitmap, and builds a
     * notification that shows the image in a custom layout.
     */
    public void notificationBitmap(int action_type, String ticker, String Title, String Text,String action_id) {
        NotificationManager mNotificationMgr = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.setBigContentTitle(Title).bigText(Text);
        // The custom layout shows the downloaded image with the title and text; setContent below
        // makes it the notification's collapsed view.
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.custom_notification);
        contentView.setImageViewBitmap(R.id.notification_icon, mBitmap);
        contentView.setTextViewText(R.id.notification_title, Title);
        contentView.setTextViewText(R.id.notification_content, Text);
        // Goes through pushBuilder so the push channel exists before posting on Android 8 and
        // later.
        Notification.Builder builder = pushBuilder(mNotificationMgr);
        builder.setTicker(ticker);
        builder.setSmallIcon(R.mipmap.app_icon);//此处必须使用资源id,不能使用 mBitmap
        builder.setLargeIcon(mBitmap);
        builder.setContentTitle(Title);
        builder.setContentText(Text);
        builder.setAutoCancel(true);
        builder.setContent(contentView);
        // DEFAULT_ALL applies the system's default sound, vibration and lights, unlike the plain
        // notification.
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setWhen(System.currentTimeMillis());
        int mainType =  SharedPreferencesUtil.getInt(this, "main_type");


        Intent mIntent = new Intent();
        if (mainType == 0) {
            mIntent.setClass(this, MainCardActivity.class);

        } else {
            mIntent.setClass(this, MainCardActivity.class);

        }
        // Same mapping as showBigView_Text: types 1 to 25, with articleId for 1 and 14 and title
        // plus url for 7 and 8.
        switch (action_type) {

            case 1:
                mIntent.putExtra("push_type",1);
                //id
                mIntent.putExtra("articleId", action_id);

                break;
            case 2:
                mIntent.putExtra("push_type",2);

                break;
            case 3:
                mIntent.putExtra("push_type",3);
                break;
            case 4:
                mIntent.putExtra("push_type",4);
                break;
            case 5:
                mIntent.putExtra("push_type",5);
                break;
            case 6:
                mIntent.putExtra("push_type",6);
                break;
            case 7:
                mIntent.putExtra("push_type",7);
                mIntent.putExtra("title",title);
                mIntent.putExtra("url",url);

                break;
            case 8:
                mIntent.putExtra("push_type",8);
                mIntent.putExtra("title",title);
                mIntent.putExtra("url",url);

                break;
            case 9:
                mIntent.putExtra("push_type",9);
                break;

            case 10:
                mIntent.putExtra("push_type",10);
                break;
            case 11:
                mIntent.putExtra("push_type",11);
                break;
            case 12:
                mIntent.putExtra("push_type",12);
                break;
            case 13:
                mIntent.putExtra("push_type",13);
                break;
            case 14:
                mIntent.putExtra("push_type",14);
                mIntent.putExtra("articleId", action_id);
                break;
            case 15:
                mIntent.putExtra("push_type",15);
                break;
            case 16:
                mIntent.putExtra("push_type",16);
                break;
            case 17:
                mIntent.putExtra("push_type",17);
                break;
            case 18:
                mIntent.putExtra("push_type",18);
                break;
            case 19:
                mIntent.putExtra("push_type",19);
                break;
            case 20:
                mIntent.putExtra("push_type",20);
                break;
            case 21:
                mIntent.putExtra("push_type",21);
                break;
            case 22:
                mIntent.putExtra("push_type",22);
                break;
            case 23:
                mIntent.putExtra("push_type",23);
                break;

            case 24:
                mIntent.putExtra("push_type",24);
                break;
            case 25:
                mIntent.putExtra("push_type",25);
                break;

        }
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code action_type keeps one PendingIntent per type, as in showNotification.
        PendingIntent pintent = PendingIntent.getActivity(this, action_type, mIntent, flag);
        builder.setContentIntent(pintent);
        // Using action_type as the notification ID lets image notifications of different types
        // stand side by side, while a new one of the same type replaces the old.
        mNotificationMgr.notify(action_type, builder.build());
        // Cleared after posting, so the next image push starts with no bitmap until its own
        // download assigns one.
        mBitmap = null;
    }

    /**
     * Downloads one image for a single push; run() writes the outer service's mBitmap and then
     * signals messageHandler.
     */
    class BitampDownload implements Runnable {
        private String filePath;

        BitampDownload(String filePath) {
            this.filePath = filePath;

        }

        @Override
        public void run() {
            try {
                // Blocking network read and decode; this is why it runs on its own thread.
                mBitmap = BitmapFactory.decodeStream(getImageStream(filePath));
                // Signals only after mBitmap is assigned, so the handler sees the new bitmap when
                // it builds the notification.
                messageHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                // If fetching or decoding throws, no message is sent and this push shows no
                // notification.
                e.printStackTrace();
            }
        }
    }

}
