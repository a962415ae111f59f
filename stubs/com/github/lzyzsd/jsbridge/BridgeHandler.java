// Stand-in for JsBridge (com.github.lzyzsd.jsbridge): a native handler the page can call by name;
// it answers through the given function.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
