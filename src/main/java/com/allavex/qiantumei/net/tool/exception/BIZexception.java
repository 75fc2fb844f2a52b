/*
 * Runtime exception whose getMessage returns exactly the description passed to its constructor.
 */
package com.allavex.qiantumei.net.tool.exception;

public class BIZexception extends RuntimeException {
    private String message;

    @Override
    public String getMessage() {
        return message;
    }

    public BIZexception(String desc) {
        message = desc;
    }
}
