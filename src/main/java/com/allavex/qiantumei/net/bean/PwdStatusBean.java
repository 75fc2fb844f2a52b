package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class PwdStatusBean extends BaseBean {
    // "PwOpen" when a wallet password is set
    private String type;

    public String getType() {
        return type;
    }
}
