package com.allavex.qiantumei.net.tool.exception;

/**
 * Thrown by NetInterceptor for HTTP 504. Presenters show or compare the message.
 */
public class NoNetException extends RuntimeException {

    public NoNetException() {
        super("网络连接失败，请检查网络");
    }
}
