/*
 * Displays a web page whose address comes from the static NewNameResultActivity.H5URL rather than
 * from the arguments. A broadcast on URL_ACTION, registered while the view exists, calls loadUrl,
 * and so does each change from hidden to shown. loadUrl skips an address already loaded, so
 * repeated signals do not reload the page. The receiver and the WebView are released together in
 * onDestroyView.
 */
package com.talvirio.overseas.ui.minghancesuan;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talvirio.overseas.R;
import com.talvirio.overseas.common.CommonBroadcastReceiver;
import com.talvirio.overseas.utils.ViewUtls;

/**
 * 大师解名: the third tab of the name result. Shows the page whose address GeneralNameFragment
 * stores in NewNameResultActivity.H5URL when its result arrives; the broadcast it sends then
 * loads that page here, and a page already known is loaded when the view is made.
 */
public class WebViewFragment extends Fragment {

    /**
     * The broadcast's contents are ignored; only this action triggers a new check of H5URL.
     */
    public static final String URL_ACTION = "com.talvirio.overseas.ui.minghao.webview.url";

    private String nXing;
    private String nMing;
    private String nSex;
    private String userInfo;

    private WebView webView;
    private TextView tvTips;
    /**
     * The address now in the WebView. It is reset to null with each new view so that a recreated
     * WebView loads the page again.
     */
    private String loadedUrl;
    private CommonBroadcastReceiver mReceiver;

    public static final Fragment newInstance(String xing, String ming, String sex, String userInfo) {
        Fragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("xing", xing);
        bundle.putString("ming", ming);
        bundle.putString("sex", sex);
        bundle.putString("userInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            nXing = getArguments().getString("xing");
            nMing = getArguments().getString("ming");
            nSex = getArguments().getString("sex");
            userInfo = getArguments().getString("userInfo");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_name_webview, null);
        webView = ViewUtls.find(view, R.id.webview);
        tvTips = ViewUtls.find(view, R.id.tv_tips);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());

        // Registered against the host activity once per created view and unregistered in
        // onDestroyView, so each view has exactly one receiver.
        mReceiver = new CommonBroadcastReceiver(getActivity(), URL_ACTION,
                new CommonBroadcastReceiver.BdReceiveCallback() {
                    @Override
                    public void handleBdCallback(Intent intent) {
                        loadUrl();
                    }
                });
        mReceiver.registBdReceive();
        // A new view starts with an empty WebView, so an address remembered from an earlier view
        // must not suppress loading.
        loadedUrl = null;
        loadUrl();
        return view;
    }

    /**
     * Loads H5URL once per address; with none yet the tips line stays in place of the page.
     */
    private void loadUrl() {
        String url = NewNameResultActivity.H5URL;
        // webView is null before onCreateView and after onDestroyView, so a late broadcast or
        // visibility change does nothing.
        if (webView == null || url == null || url.equals("") || url.equals("anyType{}")) {
            return;
        }
        // The same address given twice loads once. A new address replaces the page, and the tips
        // line is hidden from the first load on.
        if (!url.equals(loadedUrl)) {
            loadedUrl = url;
            tvTips.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.loadUrl(url);
        }
    }

    public String getLoadedUrl() {
        return loadedUrl;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Rechecks H5URL when the fragment is shown, in case it changed without a broadcast
        // reaching this view.
        if (!hidden) {
            loadUrl();
        }
    }

    @Override
    public void onDestroyView() {
        // The receiver goes first so no broadcast reaches loadUrl during teardown. The WebView is
        // then destroyed and nulled so that loadUrl returns early.
        if (mReceiver != null) {
            mReceiver.unRegisBdReceiver();
            mReceiver = null;
        }
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroyView();
    }
}
