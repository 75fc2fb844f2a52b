package com.allavex.qiantumei.net.tool.exception;

/**
 * Thrown by NetInterceptor for HTTP 401: the session is gone and the stored token has been
 * removed. The message is the text the presenters answer by asking for a new login.
 */
public class NetUnauthorizedException extends RuntimeException {

    public NetUnauthorizedException() {
        super("您的账号已在别处登录");
    }
}
