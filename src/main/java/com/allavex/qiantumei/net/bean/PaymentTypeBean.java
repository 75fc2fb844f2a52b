/*
 * Describes one selectable payment option: a pay type string, a chosen flag, an int resource id
 * and a title, all set by the single four-argument constructor and changeable afterwards through
 * setters.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class PaymentTypeBean extends BaseBean {
    private String payType;
    private boolean isChoose;
    private int resId;
    private String titleName;

    public PaymentTypeBean(String payType, boolean isChoose, int resId,String titleName) {
        this.payType = payType;
        this.isChoose = isChoose;
        this.resId = resId;
        this.titleName = titleName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public boolean isChoose() {
        return isChoose;
    }

    /**
     * The field is named isChoose, so the accessors drop the prefix: read it with isChoose() and
     * write it with setChoose().
     */
    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
