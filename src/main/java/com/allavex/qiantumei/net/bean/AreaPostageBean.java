/*
 * Pairs an area name with an int postage value; postage reads 0 and name null until their setters
 * run, and neither setter validates.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class AreaPostageBean extends BaseBean {

    private String name;
    private int postage;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }
}
