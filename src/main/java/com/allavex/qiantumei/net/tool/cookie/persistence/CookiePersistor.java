package com.allavex.qiantumei.net.tool.cookie.persistence;

import java.util.Collection;
import java.util.List;

import okhttp3.Cookie;

/**
 * Storage for cookies that outlives the in-memory cache. Load, save and remove all work on whole
 * collections.
 */
public interface CookiePersistor {
    /**
     * Get all the stored cookies.
     * 获取所有缓存的cookie
     * @return all the persisted cookies.
     *
     */
    List<Cookie> loadAll();

    /**
     * Save the cookies to the storage.
     * 保存所有传入的cookie
     * @param cookies The freshly loaded cookies
     */
    void saveAll(Collection<Cookie> cookies);

    /**
     * Remove the given cookies from the storage.
     * 删除传入的cookie
     *
     */
    void removeAll(Collection<Cookie> cookies);

    /**
     * Destroy all the stored cookies.
     * 清除所有的cookie信息
     */
    void clear();
}
