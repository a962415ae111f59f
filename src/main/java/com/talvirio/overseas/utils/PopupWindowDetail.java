/*
 * Opens the DetailedContents screen, passing the title, header image resource, text, links, search
 * word, user string and event string as intent extras, with questionType fixed to "tree", and
 * plays a scale animation for the transition.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.DetailedContents;

public class PopupWindowDetail {
    public PopupWindowDetail() {
    }

    /**
     * context must be an Activity, because it is cast after startActivity to apply the transition
     * animation.
     */
    public static void showPopupWindowDetail(final Context context, String title, int resid,
                                             String text, String url, String video_url, String srchStr,
                                             String userString, String onEventStr) {

        Intent intent = new Intent(context, DetailedContents.class);
        intent.putExtra("title", title); // 标题
        intent.putExtra("resid", resid); // 头部图片
        intent.putExtra("text", text); // 内容
        intent.putExtra("url", url);
        intent.putExtra("video_url", video_url);
        intent.putExtra("srchStr", srchStr); // 搜索字
        intent.putExtra("userString", userString);
        intent.putExtra("questionType", "tree"); // 类型
        intent.putExtra("onEventStr", onEventStr);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.day_scale_01, 0);

    }
}
