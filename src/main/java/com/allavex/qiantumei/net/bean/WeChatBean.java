/*
 * Holds the fields a WeChat pay request is built from. Each value, timestamp included, is kept as
 * a String as received. The field is named packageStr because package is a Java keyword and cannot
 * be a field name.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

/**
 * The WeChat pay request parameters.
 */
public class WeChatBean extends BaseBean {
    private String partnerid;
    private String prepayId;
    private String packageStr;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
