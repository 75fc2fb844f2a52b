package com.allavex.qiantumei.net.tool.cookie;

import okhttp3.CookieJar;

/**
 * A CookieJar that can also drop cookies in two scopes: persisted cookies and session-only
 * cookies.
 */
public interface ClearableCookieJar extends CookieJar {
    void clear();//Clears all persisted cookies.
    //清除所有持久性Cookie
    void clearSession();//Clears all cookies that aren't persisted.
    // 清除所有未持久的Cookie
}
