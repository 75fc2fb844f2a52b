/*
 * Holds an agent's code and proxy type as two strings, null until set, read and written through
 * plain accessors on a BaseBean subclass.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class AgentInfoBean extends BaseBean {
    private String code;
    private String proxyType;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getProxyType() {
        return proxyType;
    }

    public void setProxyType(String proxyType) {
        this.proxyType = proxyType;
    }
}
