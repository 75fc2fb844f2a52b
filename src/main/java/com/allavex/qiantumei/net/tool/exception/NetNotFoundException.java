package com.allavex.qiantumei.net.tool.exception;

/**
 * Thrown by NetInterceptor for HTTP 404. Presenters show or compare the message.
 */
public class NetNotFoundException extends RuntimeException {

    public NetNotFoundException() {
        super("请求的内容不存在");
    }
}
