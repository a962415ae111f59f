/*
 * Downloads an avatar image, saves it on the device and uploads it as the member's profile
 * picture. onStartCommand reads the image URL and MemberId from the intent and loads the image
 * with ImageLoader. The completion callback saves the bitmap as MemberId.jpg and posts the saved
 * path to myHandler, which starts a SavePic thread when the network is connected. SavePic uploads
 * the file and, on success, sends the returned name to MemberInfoUpdate, stores it under Appavatar
 * and may open the upgrade dialog before the service stops itself.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.talvirio.overseas.common.CheckNet;
import com.talvirio.overseas.common.GradeDialogToActivity;
import com.talvirio.overseas.utils.BitmapUtil;
import com.talvirio.overseas.utils.UserUtils;
import com.talvirio.overseas.webserver.LoginRegist;
import com.talvirio.overseas.webserver.ThirdPartUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import selnovio.com.mylibrary.nativeinterface.UrlIntrface;

public class AppavatarServer extends Service {


    /**
     * Written by onStartCommand and read later, outside the start call, by the image callback and
     * by SavePic through the outer instance.
     */
    private String MemberId;

    /**
     * This Handler takes the looper of the thread that constructs the service, so postImage runs
     * there; message what 1 carries the saved file path as obj.
     */
    Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);

            switch (msg.what) {

                case 1:
                    String appavatar = (String) msg.obj;

                    postImage(appavatar);
                    break;
            }
        }
    };

    private void postImage(String path) {
        if (CheckNet.isNetworkConnected(AppavatarServer.this)) {

            SavePic savePic = new SavePic(MemberId,path);
            new Thread(savePic).start();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // A null intent arrives when the system restarts the service, so it stops at once and asks
        // not to be restarted.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        String appavatar = intent.getStringExtra("appavatarPath");
        MemberId = intent.getStringExtra("MemberId");
        ImageLoader imageLoader = ImageLoader.getInstance();

        imageLoader.loadImage(appavatar,new SimpleImageLoadingListener() {

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);

                String name = MemberId+".jpg";

                String s = BitmapUtil.saveShareBitmapToBitmap(AppavatarServer.this, loadedImage,name );
                // A null path means the bitmap was not saved, so no upload is attempted.
                if (s != null) {
                    Message message = myHandler.obtainMessage();
                    message.what =1;
                    message.obj = s;

                    myHandler.sendMessage(message);
                }
            }
        });

        // Service's default return is START_STICKY on current API levels, so a restart can deliver
        // the null intent handled above.
        return super.onStartCommand(intent, flags, startId);


    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    class SavePic implements Runnable {

        private String filePath;

        SavePic(String MemberId,String filePath) {
            this.filePath = filePath;

        }

        public void run() {

            try {
                // Runs on the worker thread because uploadFile performs network I/O and can throw
                // IOException.
                String s = ThirdPartUtil.uploadFile(UrlIntrface.GetUrl2("UploadUserImage"), filePath);


                if (s != null&&!s.equals("")) {

                    // Takes the text from the first { to the first } inclusive, so only a flat
                    // JSON object parses. A reply without braces throws
                    // StringIndexOutOfBoundsException, which is caught below.
                    String json = s.substring(s.indexOf("{"),s.indexOf("}") + 1);

                    JSONObject jsonObject = new JSONObject(json);

                    if (jsonObject.getString("Status").equals("1")) {
                        //上传成功
                        String Name =  jsonObject.getString("Name");

                        // Passes the uploaded Name as the last argument and empty strings for the
                        // other fields.
                        String result = LoginRegist.MemberInfoUpdate("MemberInfoUpdate", MemberId, "", "", "", "", "", Name);

                        JSONObject temp = result == null ? null : new JSONObject(result);

                        // A null reply counts as status 0, so the local update is skipped.
                        int status = temp == null ? 0 : temp.optInt("Status");

                        if (status == 1) {
                            //成功
                            int UserPractice = temp.optInt("UserPractice");
                            String PracticeLevel = temp.optString("PracticeLevel");
                            // The key here starts with a lowercase p; optString returns an empty
                            // string when the key is absent.
                            String PracticeLevel2 = temp.optString("practiceLevel2");
                            boolean IsUpgrade = temp.optBoolean("IsUpgrade");

                            UserUtils.setPracticeToServer(getApplicationContext(), UserPractice, PracticeLevel, PracticeLevel2);

                            // commit writes synchronously on this worker thread.
                            SharedPreferences sharedPreferences = getSharedPreferences("ShareLoginTag", MODE_PRIVATE);
                            sharedPreferences.edit().putString("Appavatar", Name).commit();

                            if (IsUpgrade) {

                                // Starting an activity from a service needs
                                // FLAG_ACTIVITY_NEW_TASK; EXCLUDE_FROM_RECENTS keeps the dialog
                                // activity out of the recents list.
                                Intent intent = new Intent(AppavatarServer.this, GradeDialogToActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                                intent.putExtra("practiceLevel",PracticeLevel);
                               startActivity(intent);

                            }


                        }
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (StringIndexOutOfBoundsException e) {
                e.printStackTrace();
            }


            // Reached after success or after a caught exception. stopSelf()
            // without a start id stops the service even if a later start is still pending.
            stopSelf();


        }


    }
}
