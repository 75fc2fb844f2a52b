/*
 * Names 200, the HTTP OK status code, as a constant.
 */
package com.allavex.qiantumei.net.tool;

public class HttpStatus {
    public static final int SUCCESS = 200;  //成功
}
