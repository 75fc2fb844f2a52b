package com.allavex.qiantumei.net.tool.exception;

/**
 * Thrown by NetInterceptor for HTTP 201, which NetInterceptor counts as a failure. Presenters show or compare the message.
 */
public class NetCreatedException extends RuntimeException {

    public NetCreatedException() {
        super("请求已创建");
    }
}
