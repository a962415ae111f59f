// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a WebView with a two-way bridge between the page
// and native handlers. Native handlers are kept in a map by name; the page calls them with
// WebViewJavascriptBridge.callHandler(name, data, callback), which reaches the native side through a
// JavascriptInterface, and gets the handler's answer back through loadUrl("javascript:..."). Native
// code calls page handlers (registered with WebViewJavascriptBridge.registerHandler) with callHandler;
// the page's answer comes back through the same interface.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";

    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={};var callbacks={};var seq=0;"
            + "function callHandler(name,data,cb){var id='';"
            + "if(cb){id='js_'+(++seq)+'_'+new Date().getTime();callbacks[id]=cb;}"
            + "window." + NATIVE_NAME + ".send(name,data==null?'':(typeof data==='string'?data:JSON.stringify(data)),id);}"
            + "function registerHandler(name,fn){handlers[name]=fn;}"
            + "function _handleResponse(id,data){var cb=callbacks[id];if(cb){delete callbacks[id];cb(data);}}"
            + "function _handleMessageFromNative(name,data,id){var h=handlers[name];"
            + "var reply=function(r){if(id){window." + NATIVE_NAME + ".response(id,r==null?'':(typeof r==='string'?r:JSON.stringify(r)));}};"
            + "if(h){h(data,reply);}else{reply('');}}"
            + "window.WebViewJavascriptBridge={callHandler:callHandler,registerHandler:registerHandler,"
            + "_handleResponse:_handleResponse,_handleMessageFromNative:_handleMessageFromNative};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page reaches native code through this JavascriptInterface; the library instead
        // passes messages through iframe URL loads that its WebViewClient intercepts.
        addJavascriptInterface(new NativeBridge(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /** Installs the page side of the bridge (called when a page has finished loading). */
    void injectBridge() {
        // The script is inline here; the library loads its WebViewJavascriptBridge.js from assets.
        loadUrl("javascript:" + BRIDGE_JS);
    }

    /** Registers a handler the page can call by name. */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        messageHandlers.remove(handlerName);
    }

    /** Calls a handler registered by the page; the page's answer goes to the callback. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        String callbackId = "";
        if (callBack != null) {
            callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
            responseCallbacks.put(callbackId, callBack);
        }
        // Sent at once whether or not injectBridge has run; the library queues messages sent
        // before the page finishes loading and delivers them afterwards.
        runJs("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(handlerName) + ","
                + JSONObject.quote(data == null ? "" : data) + "," + JSONObject.quote(callbackId) + ");");
    }

    private void runJs(final String js) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:" + js);
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            mainHandler.post(r);
        }
    }

    /** A message from the page to a native handler. */
    void dispatchFromPage(String handlerName, String data, final String callbackId) {
        BridgeHandler handler = messageHandlers.get(handlerName);
        CallBackFunction reply = new CallBackFunction() {
            @Override
            public void onCallBack(String response) {
                if (callbackId != null && callbackId.length() > 0) {
                    runJs("WebViewJavascriptBridge._handleResponse(" + JSONObject.quote(callbackId) + ","
                            + JSONObject.quote(response == null ? "" : response) + ");");
                }
            }
        };
        if (handler != null) {
            handler.handler(data, reply);
        } else {
            // Unknown names get an empty reply here; the library passes them to the handler set
            // with setDefaultHandler.
            reply.onCallBack("");
        }
    }

    /** The page's answer to a callHandler from native code. */
    void dispatchResponse(String callbackId, String data) {
        CallBackFunction cb = responseCallbacks.remove(callbackId);
        if (cb != null) {
            cb.onCallBack(data);
        }
    }

    /** Object exposed to the page; its calls arrive on a WebView thread and are moved to the main thread. */
    final class NativeBridge {
        @JavascriptInterface
        public void send(final String handlerName, final String data, final String callbackId) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchFromPage(handlerName, data, callbackId);
                }
            });
        }

        @JavascriptInterface
        public void response(final String callbackId, final String data) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    dispatchResponse(callbackId, data);
                }
            });
        }
    }
}
