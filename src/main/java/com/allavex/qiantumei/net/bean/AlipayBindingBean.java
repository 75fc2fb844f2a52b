/*
 * Model of the bound Alipay account details, filled by Gson; Serializable, so it can be passed in
 * an Intent or Bundle.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.io.Serializable;

public class AlipayBindingBean extends BaseBean implements Serializable {
    // "TRUE" when no account is bound
    private String flagType;
    private String payeeAccount;
    private String phone;

    public String getFlagType() {
        return flagType;
    }

    public String getPayeeAccount() {
        return payeeAccount;
    }

    public String getPhone() {
        return phone;
    }
}
