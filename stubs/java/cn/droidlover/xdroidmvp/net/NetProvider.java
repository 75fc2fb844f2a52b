// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): what the app hands to XApi for its HTTP client.
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;

public interface NetProvider {
    Interceptor[] configInterceptors();

    CookieJar configCookie();

    long configConnectTimeoutMills();

    long configReadTimeoutMills();
}
