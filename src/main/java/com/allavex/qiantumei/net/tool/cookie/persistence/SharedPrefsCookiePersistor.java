/*
 * saveAll stores each cookie's toString text under keyOf. loadAll cuts each key at its last '|' to
 * get back a URL and reparses the stored text against it, dropping entries that do not parse.
 */
package com.allavex.qiantumei.net.tool.cookie.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Keeps cookies in SharedPreferences, each as its Set-Cookie text under a key naming its domain,
 * path and name, so that they outlive the process.
 */
public class SharedPrefsCookiePersistor implements CookiePersistor {
    private static final String PREFS_NAME = "cookie_persistence";

    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        // MODE_PRIVATE makes the preferences file readable only by this app.
        this(context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    public SharedPrefsCookiePersistor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    private static String keyOf(Cookie cookie) {
        return (cookie.secure() ? "https" : "http") + "://" + cookie.domain() + cookie.path() + "|" + cookie.name();
    }

    @Override
    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            String key = entry.getKey();
            HttpUrl url = HttpUrl.parse(key.substring(0, key.lastIndexOf('|')));
            // Cookie.parse returns null for text it cannot parse or whose domain does not match
            // the URL, and such entries are skipped rather than failing the load.
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.add(cookie);
            }
        }
        return cookies;
    }

    @Override
    public void saveAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.putString(keyOf(cookie), cookie.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadAll already sees the change.
        editor.apply();
    }

    @Override
    public void removeAll(Collection<Cookie> cookies) {
        SharedPreferences.Editor editor = preferences.edit();
        for (Cookie cookie : cookies) {
            editor.remove(keyOf(cookie));
        }
        editor.apply();
    }

    @Override
    public void clear() {
        preferences.edit().clear().apply();
    }
}
