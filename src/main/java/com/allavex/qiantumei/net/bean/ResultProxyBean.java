/*
 * A response that carries an int result and a walletType string, both only read.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class ResultProxyBean extends BaseBean {
    private int result;
    private String walletType;

    public int getResult() {
        return result;
    }

    public String getWalletType() {
        return walletType;
    }
}
