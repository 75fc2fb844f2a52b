package com.allavex.qiantumei.net.tool.exception;

/**
 * Thrown by NetInterceptor for HTTP 403. Presenters show or compare the message.
 */
public class NetForbiddenException extends RuntimeException {

    public NetForbiddenException() {
        super("没有访问权限");
    }
}
