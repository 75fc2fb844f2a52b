package com.allavex.qiantumei.net.tool.exception;

/**
 * Thrown by NetInterceptor for HTTP 500. Presenters show or compare the message.
 */
public class ServiceException extends RuntimeException {

    public ServiceException() {
        super("服务器异常，请稍后再试");
    }
}
