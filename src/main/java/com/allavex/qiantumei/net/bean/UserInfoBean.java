/*
 * A user profile response: account, nickname and avatar, an int proxyTotal, and five int counts
 * (createNum, payNum, deliverNum, receiveNum and completNum). Each is filled by deserialization
 * and only read, and none is computed from another.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class UserInfoBean extends BaseBean {
    private String account;
    private String nickname;
    private String avatar;
    private int proxyTotal;
    private int createNum;
    private int payNum;
    private int deliverNum;
    private int receiveNum;
    private int completNum;

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getProxyTotal() {
        return proxyTotal;
    }

    public int getCreateNum() {
        return createNum;
    }

    public int getPayNum() {
        return payNum;
    }

    public int getDeliverNum() {
        return deliverNum;
    }

    public int getReceiveNum() {
        return receiveNum;
    }

    public int getCompletNum() {
        return completNum;
    }
}
