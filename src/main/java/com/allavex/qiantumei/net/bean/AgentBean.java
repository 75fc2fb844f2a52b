/*
 * Holds one agent record as three string and seven int fields, each with a plain getter and
 * setter, and extends BaseBean. Rebate, commission and proxy each have a matching sum field next
 * to the base value, while total stands alone. No setter checks its input, so an int field reads 0
 * and a string field reads null until set.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class AgentBean extends BaseBean {

    private String proxyType;
    private String code;
    private int total;
    private int rebate;
    private int commission;
    /**
     * Sum fields are set independently of rebate, commission and proxy; no method here derives one
     * from the other, so a caller that updates one must update its partner itself.
     */
    private int commissionSum;
    private int rebateSum;
    private String userType;
    private int proxy;
    private int proxySum;

    public String getProxyType() {
        return proxyType;
    }

    public void setProxyType(String proxyType) {
        this.proxyType = proxyType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public int getRebate() {
        return rebate;
    }

    public void setRebate(int rebate) {
        this.rebate = rebate;
    }

    public int getCommissionSum() {
        return commissionSum;
    }

    public void setCommissionSum(int commissionSum) {
        this.commissionSum = commissionSum;
    }

    public int getRebateSum() {
        return rebateSum;
    }

    public void setRebateSum(int rebateSum) {
        this.rebateSum = rebateSum;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public int getProxy() {
        return proxy;
    }

    public void setProxy(int proxy) {
        this.proxy = proxy;
    }

    public int getProxySum() {
        return proxySum;
    }

    public void setProxySum(int proxySum) {
        this.proxySum = proxySum;
    }
}
