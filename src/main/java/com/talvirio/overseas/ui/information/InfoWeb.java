/*
 * Shows the web page named by the "webUrl" extra in a JavaScript-enabled WebView that keeps link
 * navigation inside itself. Back walks that page history before leaving the screen with a
 * right-slide transition.
 */
package com.talvirio.overseas.ui.information;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvirio.overseas.BaseActivity;
import com.talvirio.overseas.R;

/**
 * Plays one video of the information tab: loads the page named by the "webUrl" extra in a
 * WebView. Back goes back in the page's history first, then closes the screen.
 */
public class InfoWeb extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_web);
        setTitleContent(getString(R.string.info_web_title), View.GONE, View.GONE);
        setProgressVisibility(View.GONE);
        webView = (WebView) findViewById(R.id.info_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient makes followed links load in this view instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("webUrl");
        // With no usable extra the view stays blank, because nothing else here loads a page later.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return;
        }
        super.onBackPressed();
        overridePendingTransition(R.anim.day_push_right_in01, R.anim.day_push_right_out);
    }
}
