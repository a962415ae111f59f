/*
 * Stand-in for Umeng push's message (see com.umeng.message.PushAgent): its custom payload, which a
 * pushed message carries in its "body" object.
 */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom;

    public UMessage(JSONObject message) {
        JSONObject body = message.optJSONObject("body");
        custom = (body != null ? body : message).optString("custom");
    }
}
