/*
 * One name/value pair, filled by Gson from same-named keys and read-only afterwards.
 */
package com.allavex.qiantumei.net.bean;

public class GoodParamBean {
    private String name;
    private String value;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }
}
