/*
 * Supplies a header name-to-value map through a single buildHeaders() call.
 */
package me.goldze.mvvmhabit.http.interfaces;

import java.util.Map;

public interface BuildHeadersListener {
    Map<String, String> buildHeaders();
}
