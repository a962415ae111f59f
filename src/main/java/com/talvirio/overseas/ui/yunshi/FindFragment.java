/*
 * Hosts a WebView that loads one address handed in through the fragment arguments, with JavaScript
 * and DOM storage turned on. newInstance stores the address, onCreate reads it back, onCreateView
 * builds the view and loads the page, and onDestroyView tears the view down. webviewBack uses the
 * view built in between; once the view is gone or has no history, it finishes the activity
 * instead.
 */
package com.talvirio.overseas.ui.yunshi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;

/**
 * Web page tab of the daily fortune hub: shows the page whose address the hub passes in (the
 * daily-luck page named by the server settings). Back steps through the page's history first and
 * leaves the screen when there is none left.
 */
public class FindFragment extends Fragment {

    /**
     * newInstance writes the address under this key and onCreate reads it back under the same key.
     */
    private static final String ARG_URL = "url";

    /**
     * Set in onCreateView and cleared in onDestroyView, so null means there is no live view.
     */
    private WebView webView;
    private String url;

    public static FindFragment newInstance(String url) {
        FindFragment fragment = new FindFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        // Keeping the address in the arguments rather than only in a field lets it survive when
        // the system re-creates the fragment through its empty constructor.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        webView = (WebView) view.findViewById(R.id.find_webview);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps the links the page follows inside this view rather than
        // handing them to another app.
        webView.setWebViewClient(new WebViewClient());
        // A null or empty address leaves the view blank.
        if (url != null && !url.equals("")) {
            webView.loadUrl(url);
        }
        return view;
    }

    /** Goes back one page in the web view, or leaves the screen when the page has no history. */
    public void webviewBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            webView.destroy();
            // Nulling the field after destroy makes a later webviewBack skip the dead view and
            // finish the activity.
            webView = null;
        }
        super.onDestroyView();
    }
}
