/*
 * Declares a private BASE_URL constant and a nested Login interface that has no members.
 */
package com.allavex.qiantumei.net.tool;

public class UrlConstant {
    private static final String BASE_URL = "";

    public interface Login {

    }

}
