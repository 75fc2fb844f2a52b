/*
 * Holds three int counters, hold, settled and applying, each starting at 0 and changed only
 * through its setter; there are no range checks, so negative values are stored as given.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

/**
 * 投资记录角标
 */
public class InvestmentNumBean extends BaseBean {

    private int hold;
    private int settled;
    private int applying;

    public int getHold() {
        return hold;
    }

    public void setHold(int hold) {
        this.hold = hold;
    }

    public int getSettled() {
        return settled;
    }

    public void setSettled(int settled) {
        this.settled = settled;
    }

    public int getApplying() {
        return applying;
    }

    public void setApplying(int applying) {
        this.applying = applying;
    }
}
