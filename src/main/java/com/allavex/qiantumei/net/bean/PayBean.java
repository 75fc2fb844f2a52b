package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class PayBean extends BaseBean {
    // the order id
    private int id;
    // "FALSE" when the balance is too low
    private String flag;
    private String pwType;
    private int pay;

    public int getId() {
        return id;
    }

    public String getFlag() {
        return flag;
    }

    public String getPwType() {
        return pwType;
    }

    public int getPay() {
        return pay;
    }
}
