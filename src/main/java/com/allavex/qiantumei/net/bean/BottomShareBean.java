/*
 * Couples an int picture resource with a description string for one share option; it does not
 * extend BaseBean.
 */
package com.allavex.qiantumei.net.bean;

public class BottomShareBean {
    private int picRes;
    private String strDescription;

    /**
     * Both values are required at construction, since no no-argument constructor exists.
     */
    public BottomShareBean(int picRes, String strDescription) {
        this.picRes = picRes;
        this.strDescription = strDescription;
    }

    public int getPicRes() {
        return picRes;
    }

    public void setPicRes(int picRes) {
        this.picRes = picRes;
    }

    public String getStrDescription() {
        return strDescription;
    }

    public void setStrDescription(String strDescription) {
        this.strDescription = strDescription;
    }
}
