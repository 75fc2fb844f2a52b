/*
 * Sets up process-wide services once, when the process starts. onCreate stores the application in
 * a static field and registers with XApi a provider that supplies the request interceptor, one
 * persistent cookie jar and the timeouts. It then opens the greenDAO session and initialises Tiny.
 * Other code reaches these through the static getters, which return null until onCreate has run.
 */
package com.allavex.qiantumei.application;

import android.app.Application;
import android.content.Context;

import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.greendao.gen.DaoMaster;
import com.allavex.qiantumei.greendao.gen.DaoSession;
import com.allavex.qiantumei.net.tool.Interceptor.NetInterceptor;
import com.allavex.qiantumei.net.tool.cookie.PersistentCookieJar;
import com.allavex.qiantumei.net.tool.cookie.cache.SetCookieCache;
import com.allavex.qiantumei.net.tool.cookie.persistence.SharedPrefsCookiePersistor;
import com.zxy.tiny.Tiny;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

/**
 * The application: hands the network layer its interceptor and cookie jar, opens the local
 * account database and starts the image compressor.
 */
public class QtmApplication extends Application {

    private static QtmApplication instance;

    private DaoSession daoSession;

    public static QtmApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so getInstance and getContext return this object from here on; before
        // onCreate they return null.
        instance = this;

        // The session cookie set at login is kept across restarts and sent with every request.
        final CookieJar cookieJar = new PersistentCookieJar(new SetCookieCache(), new SharedPrefsCookiePersistor(this));
        // The anonymous provider captures cookieJar, so configCookie hands out one and the same
        // jar however often it is asked.
        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                return new Interceptor[]{new NetInterceptor()};
            }

            @Override
            public CookieJar configCookie() {
                return cookieJar;
            }

            @Override
            public long configConnectTimeoutMills() {
                // 10 * 1000 ms is ten seconds, the same value used for the read timeout below.
                return 10 * 1000L;
            }

            @Override
            public long configReadTimeoutMills() {
                return 10 * 1000L;
            }
        });

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "qtm.db");
        // The writable database is opened here on the main thread; getDaoSession returns null
        // until this line has run.
        daoSession = new DaoMaster(helper.getWritableDb()).newSession();

        Tiny.getInstance().init(this);
    }
}
