/*
 * Each start copies its intent and runs one upload on a new worker thread. save, edit and delete
 * call WebServiceData synchronously on that thread, parse the JSON reply, and update bazi_db.db
 * through BaziDBManage only on the success value. The count in running is shared by all workers,
 * is guarded by the service's lock, and decides when the service stops.
 */
package com.talvirio.overseas.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talvirio.overseas.db.BaziDBManage;
import com.talvirio.overseas.webserver.WebServiceData;

import org.json.JSONObject;

/**
 * Sends one change of the local bazi library (bazi_db.db) to the server, then marks the local row
 * with the server's answer. The intent's "type" says which:
 * 0 save a record (typeStr, appId, MemberId, remark, UserString);
 * 1 edit a record (appId, memberId, userString, baziType, note);
 * 2 delete a record (MemberId, appid).
 * Each start runs on its own thread; the service stops when no request is left.
 */
public class UPBaziService extends Service {

    /**
     * The number of worker threads not yet finished; it is changed only inside synchronized blocks
     * on this service.
     */
    private int running;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            // A null intent has no type or data to send, so this start is closed at once without a
            // worker.
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // An unknown or missing type (-1) still starts a worker, which only decrements the count
        // and may stop the service.
        final int type = intent.getIntExtra("type", -1);
        // The worker reads extras from its own copy of the intent.
        final Intent data = new Intent(intent);
        synchronized (this) {
            running++;
        }
        new Thread(() -> {
            try {
                if (type == 0) {
                    save(data.getStringExtra("MemberId"), data.getStringExtra("UserString"),
                            data.getStringExtra("remark"), data.getStringExtra("typeStr"), data.getStringExtra("appId"));
                } else if (type == 1) {
                    edit(data.getStringExtra("appId"), data.getStringExtra("memberId"), data.getStringExtra("userString"),
                            data.getStringExtra("baziType"), data.getStringExtra("note"));
                } else if (type == 2) {
                    delete(data.getStringExtra("MemberId"), data.getStringExtra("appid"));
                }
            } finally {
                // The decrement sits in finally so that a worker that throws still counts down.
                // When the count reaches 0, stopSelf() stops the service for all starts so far.
                synchronized (UPBaziService.this) {
                    running--;
                    if (running == 0) {
                        stopSelf();
                    }
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * UserStringSave takes a JSON array of records; a positive lastUpdateTime in the reply marks
     * the row as stored on the server.
     */
    private void save(String memberId, String userString, String note, String type, String appId) {
        JsonArray array = new JsonArray();
        JsonObject object = new JsonObject();
        // Intent extras map to fields as MemberId→MemberId, UserString→UserString, remark→Note,
        // typeStr→Type and appId→AppId.
        object.addProperty("MemberId", memberId);
        object.addProperty("UserString", userString);
        object.addProperty("Note", note);
        object.addProperty("Type", type);
        object.addProperty("AppId", appId);
        array.add(object);
        String result = WebServiceData.UserStringSave(this, array.toString());
        // With no reply or an empty one, the local row stays as it was.
        if (result == null || result.equals("")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optLong yields 0 when lastUpdateTime is absent, so only a positive server time
            // updates the row through upBaziId.
            long lastUpdateTime = jsonObject.optLong("lastUpdateTime");
            if (lastUpdateTime > 0) {
                BaziDBManage db = new BaziDBManage(this);
                db.upBaziId(appId, lastUpdateTime);
                db.closeDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 in the reply means the edit is stored; the row takes the server's update time.
     */
    private void edit(String appId, String memberId, String userString, String type, String note) {
        String result = WebServiceData.UserStringEdit(this, appId, memberId, userString, type, note);
        if (result == null || result.equals("")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // If the reply has status 1 but no lastUpdateTime, optLong gives 0 and that 0 is
            // passed to upBaziId.
            if (jsonObject.optInt("status") == 1) {
                BaziDBManage db = new BaziDBManage(this);
                db.upBaziId(appId, jsonObject.optLong("lastUpdateTime"));
                db.closeDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As in BaziService, status 0 in the delete reply means success; the row marked for deletion
     * is then removed locally.
     */
    private void delete(String memberId, String appId) {
        String result = WebServiceData.UserStringDelete(memberId, appId);
        if (result == null || result.equals("")) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing status also reads as 0 through optInt, so such a reply also removes the
            // row locally.
            if (jsonObject.optInt("status") == 0) {
                BaziDBManage db = new BaziDBManage(this);
                db.delSortModelToAppid(appId);
                db.closeDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
