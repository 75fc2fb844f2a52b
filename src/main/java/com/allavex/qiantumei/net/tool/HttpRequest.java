/*
 * Holds the endpoint base URLs and lazily builds the single ApiService from XApi's Retrofit
 * instance, using double-checked locking so that concurrent first callers still share one
 * instance.
 */
package com.allavex.qiantumei.net.tool;

import cn.droidlover.xdroidmvp.net.XApi;

public class HttpRequest {

    /**
     * Read once, when the class loads, from the qtm.api.url system property, or the default if it
     * is not set.
     */
    public static final String API_BASE_URL = System.getProperty("qtm.api.url", "https://api.shop.example/api/");

    public static final String WEB_HOST = "https://cms.shop.example/agency/";

    private static volatile ApiService apiService;

    public static ApiService getApiService() {
        if (apiService == null) {
            synchronized (HttpRequest.class) {
                if (apiService == null)
                    apiService = XApi.getInstance().getRetrofit(API_BASE_URL, true).create(ApiService.class);
            }
        }
        return apiService;
    }
}
