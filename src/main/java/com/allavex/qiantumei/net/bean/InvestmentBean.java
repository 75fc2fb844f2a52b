/*
 * Gson fills every field from the key of the same name, and the class exposes only getters. Being
 * Serializable, it can be passed in an Intent or Bundle. InvestmentListBean.ContentBean extends it
 * with an id, so a field added here also appears on every list record and in its serialized form.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.io.Serializable;

/**
 * A subscription as submitted. Amounts in fen.
 */
public class InvestmentBean extends BaseBean implements Serializable {
    private String name;
    private String phone;
    private String idNum;
    private String bankCardNum;
    private String remark;
    private String payPic;
    private String orderAttribute;
    private String payMethod;
    private int stockNum;
    private int payMoney;
    private int incomeMoney;
    /**
     * Both times are raw longs; formatting is left to the caller.
     */
    private long createTime;
    private long endTime;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getIdNum() {
        return idNum;
    }

    public String getBankCardNum() {
        return bankCardNum;
    }

    public String getRemark() {
        return remark;
    }

    public String getPayPic() {
        return payPic;
    }

    public String getOrderAttribute() {
        return orderAttribute;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public int getStockNum() {
        return stockNum;
    }

    public int getPayMoney() {
        return payMoney;
    }

    public int getIncomeMoney() {
        return incomeMoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getEndTime() {
        return endTime;
    }
}
