// Stand-in for the MVVMHabit library's (RxHttpUtils) SPCookieStore: a cookie jar for OkHttp that
// keeps the cookies servers set, by host, in memory and (the persistent ones) in
// SharedPreferences, so they survive a restart; expired cookies are dropped.
package me.goldze.mvvmhabit.http.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps each host's cookies in a map keyed by name, domain and path, and copies the persistent
 * ones to SharedPreferences under "host|key". The constructor reloads those entries.
 * saveFromResponse adds, replaces or deletes each cookie, and loadForRequest drops expired cookies
 * while returning the ones that match the URL. Every public method except the constructor locks on
 * the instance.
 */
public class SPCookieStore implements CookieJar {
    private static final String PREFS_NAME = "rxhttp_cookie";

    private final SharedPreferences prefs;
    /** host -> (name@domain/path -> cookie). */
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public SPCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Object value = entry.getValue();
            if (!(value instanceof String)) {
                continue;
            }
            int bar = entry.getKey().indexOf('|');
            Cookie cookie = decode((String) value);
            // A stored entry is skipped, and stays in the preferences, when its key has no '|' or
            // its JSON does not rebuild a cookie.
            if (bar < 0 || cookie == null) {
                continue;
            }
            String host = entry.getKey().substring(0, bar);
            hostCookies(host).put(keyOf(cookie), cookie);
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        String host = url.host();
        Map<String, Cookie> forHost = hostCookies(host);
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : list) {
            String key = keyOf(cookie);
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                forHost.remove(key);
                editor.remove(host + "|" + key);
            } else {
                forHost.put(key, cookie);
                if (cookie.persistent()) {
                    editor.putString(host + "|" + key, encode(cookie));
                } else {
                    editor.remove(host + "|" + key);
                }
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> forHost = cookies.get(url.host());
        if (forHost == null) {
            return result;
        }
        long now = System.currentTimeMillis();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = forHost.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> entry = it.next();
            Cookie cookie = entry.getValue();
            if (cookie.expiresAt() < now) {
                it.remove();
                if (editor == null) {
                    editor = prefs.edit();
                }
                editor.remove(url.host() + "|" + entry.getKey());
            } else if (cookie.matches(url)) {
                result.add(cookie);
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }

    /** Every cookie kept now. */
    public synchronized List<Cookie> getAllCookie() {
        List<Cookie> all = new ArrayList<>();
        for (Map<String, Cookie> forHost : cookies.values()) {
            all.addAll(forHost.values());
        }
        return all;
    }

    /** Forgets every cookie. */
    public synchronized void removeAllCookie() {
        cookies.clear();
        prefs.edit().clear().apply();
    }

    private Map<String, Cookie> hostCookies(String host) {
        Map<String, Cookie> forHost = cookies.get(host);
        if (forHost == null) {
            forHost = new LinkedHashMap<>();
            cookies.put(host, forHost);
        }
        return forHost;
    }

    private static String keyOf(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private static String encode(Cookie cookie) {
        try {
            JSONObject o = new JSONObject();
            o.put("name", cookie.name());
            o.put("value", cookie.value());
            o.put("expiresAt", cookie.expiresAt());
            o.put("domain", cookie.domain());
            o.put("path", cookie.path());
            o.put("secure", cookie.secure());
            o.put("httpOnly", cookie.httpOnly());
            o.put("hostOnly", cookie.hostOnly());
            return o.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cookie decode(String text) {
        try {
            JSONObject o = new JSONObject(text);
            Cookie.Builder b = new Cookie.Builder()
                    .name(o.getString("name"))
                    .value(o.getString("value"))
                    .expiresAt(o.getLong("expiresAt"))
                    .path(o.getString("path"));
            if (o.getBoolean("hostOnly")) {
                b.hostOnlyDomain(o.getString("domain"));
            } else {
                b.domain(o.getString("domain"));
            }
            if (o.getBoolean("secure")) {
                b.secure();
            }
            if (o.getBoolean("httpOnly")) {
                b.httpOnly();
            }
            return b.build();
        } catch (JSONException | IllegalArgumentException e) {
            return null;
        }
    }
}
