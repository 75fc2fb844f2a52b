package com.allavex.qiantumei.net;

import com.allavex.qiantumei.AppTestBase;
import com.allavex.qiantumei.application.QtmApplication;
import com.allavex.qiantumei.net.model.UserModel;
import com.allavex.qiantumei.net.model.Impl.UserModelImpl;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.allavex.qiantumei.net.tool.cookie.ClearableCookieJar;
import com.allavex.qiantumei.net.tool.cookie.PersistentCookieJar;
import com.allavex.qiantumei.net.tool.cookie.cache.SetCookieCache;
import com.allavex.qiantumei.net.tool.cookie.persistence.SharedPrefsCookiePersistor;
import com.allavex.qiantumei.utils.SPUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import cn.droidlover.xdroidmvp.net.XApi;
import io.reactivex.subscribers.TestSubscriber;
import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The session cookie set at login is sent on later requests, also after the app starts again. */
public class SessionTest extends AppTestBase {

    private final UserModel users = UserModelImpl.getInstance();

    @Test
    public void sessionSurvivesARestartAndIsGoneWhenCleared() throws Exception {
        String phone = signIn();
        restart();
        assertEquals(phone, users.user().blockingFirst().getAccount());

        // Without the cookie the server answers 401: the interceptor drops the stored key and the
        // presenters get the re-login message.
        ClearableCookieJar jar = new PersistentCookieJar(new SetCookieCache(),
                new SharedPrefsCookiePersistor(RuntimeEnvironment.getApplication()));
        jar.clear();
        restart();
        TestSubscriber<?> sub = users.user().test();
        assertEquals("您的账号已在别处登录", sub.errors().get(0).getMessage());
        assertTrue(((String) SPUtil.get(RuntimeEnvironment.getApplication(), "sp_user_id_key", "")).isEmpty());
        // The refused answer is closed, so its connection goes back to the pool.
        ConnectionPool pool = ((OkHttpClient) XApi.getInstance().getRetrofit(HttpRequest.API_BASE_URL, true).callFactory()).connectionPool();
        assertEquals(pool.connectionCount(), pool.idleConnectionCount());
    }

    /** What a new process does: the application starts again and builds its services anew. */
    private static void restart() throws Exception {
        ((QtmApplication) RuntimeEnvironment.getApplication()).onCreate();
        Field f = HttpRequest.class.getDeclaredField("apiService");
        f.setAccessible(true);
        f.set(null, null);
    }
}
