package com.allavex.qiantumei.event;

import cn.droidlover.xdroidmvp.event.IBus;

/**
 * A delivery address that was picked or changed. An event with only the id set means the address
 * with that id was edited or deleted.
 */
public class UpdateAddressEvent implements IBus.IEvent {

    private int id;
    private String name;
    private String tel;
    private String address;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
