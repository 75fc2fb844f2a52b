package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

/**
 * Pairs two int resources, a normal one and a selected one, with a selected flag, all three set by
 * the only constructor.
 */
public class WordBean extends BaseBean {

    private int res;
    private int selectRes;
    private boolean isSelected;


    public WordBean(int res, int selectRes, boolean isSelected) {
        this.res = res;
        this.selectRes = selectRes;
        this.isSelected = isSelected;
    }

    public int getRes() {
        return res;
    }

    public void setRes(int res) {
        this.res = res;
    }

    public int getSelectRes() {
        return selectRes;
    }

    public void setSelectRes(int selectRes) {
        this.selectRes = selectRes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Only flips the flag; res and selectRes stay unchanged, so choosing which resource to show is
     * left to the caller.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
