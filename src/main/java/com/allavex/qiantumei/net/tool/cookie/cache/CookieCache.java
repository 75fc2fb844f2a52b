package com.allavex.qiantumei.net.tool.cookie.cache;

import java.util.Collection;

import okhttp3.Cookie;

/**
 * 内存缓存的cookie
 */
public interface CookieCache extends Iterable<Cookie> {
    /**
     * Adds the given cookies to the in-memory set.
     */
    void addAll(Collection<Cookie> cookies);//加入新的 cookie
    void clear();//清空 cookie
}
