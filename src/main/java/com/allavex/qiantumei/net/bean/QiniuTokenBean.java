package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class QiniuTokenBean extends BaseBean {
    private String token;
    // public url prefix; the uploaded key is appended
    private String linkAddress;

    public String getToken() {
        return token;
    }

    public String getLinkAddress() {
        return linkAddress;
    }
}
