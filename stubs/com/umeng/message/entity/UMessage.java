/* Stand-in for Umeng push's message (see com.umeng.message.PushAgent): its custom payload. */
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public String custom;

    public UMessage(JSONObject message) {
        custom = message.optString("custom");
    }
}
