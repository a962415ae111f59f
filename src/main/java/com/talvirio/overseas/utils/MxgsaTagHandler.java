/*
 * Turns a custom tag in Html.fromHtml text into a tappable link. The handler records where the
 * tag's text starts and spans that text when the closing tag arrives. The span then opens a web
 * page at the address given to the constructor.
 */
package com.talvirio.overseas.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.talvirio.overseas.common.WebViewActivity;

import org.xml.sax.XMLReader;

/**
 * Html.TagHandler for the sale link of the prayer altars: the text between &lt;mxgsa&gt; and
 * &lt;/mxgsa&gt; becomes a clickable span that opens the sale page (SaleUrl) in WebViewActivity.
 * The TextView needs LinkMovementMethod for taps to reach the span.
 */
public class MxgsaTagHandler implements Html.TagHandler {

    private static final String TAG_NAME = "mxgsa";

    private final Context mContext;
    private final String mUrl;
    /**
     * The output length at the last opening tag. Each opening tag overwrites it, so nested tags
     * are not tracked separately.
     */
    private int mStart;

    public MxgsaTagHandler(Context context, String url) {
        mContext = context;
        mUrl = url;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        // Other tags pass through untouched. The match ignores case, so <MXGSA> is also handled.
        if (!TAG_NAME.equalsIgnoreCase(tag)) {
            return;
        }
        if (opening) {
            mStart = output.length();
        } else if (output.length() > mStart) {
            output.setSpan(new SaleSpan(), mStart, output.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private class SaleSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (TextUtils.isEmpty(mUrl)) {
                return;
            }
            // From a non-activity context the intent needs FLAG_ACTIVITY_NEW_TASK, and it carries
            // the address under url_str.
            if (mContext instanceof Activity) {
                WebViewActivity.start((Activity) mContext, mUrl);
            } else {
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url_str", mUrl);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
        }
    }
}
