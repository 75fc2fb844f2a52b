/*
 * A version check response: an int code, a url, and a versionType string, all read as received.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class VersionBean extends BaseBean {
    private int code;
    private String url;
    // "Suggest" or "Force"
    private String versionType;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }

    public String getVersionType() {
        return versionType;
    }
}
