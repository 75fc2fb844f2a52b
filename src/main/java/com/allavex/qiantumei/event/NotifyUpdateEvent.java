package com.allavex.qiantumei.event;

import cn.droidlover.xdroidmvp.event.IBus;

/**
 * Tells the screens that data changed. The flag is one of the event codes in Conf, e.g.
 * UPDATEADDRESS (1) or UPDATEORDERSTATUS (2, WeChat payment succeeded).
 */
public class NotifyUpdateEvent implements IBus.IEvent {

    private int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
