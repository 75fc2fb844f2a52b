/*
 * Entry of a bank card list that, unlike the answer beans, does not extend BaseBean; id and bank
 * have no setters, while delete and select are toggled through theirs.
 */
package com.allavex.qiantumei.net.bean;

public class BankcardBean {
    private int id;
    // false for the "add a card" entry
    private boolean bank;
    private boolean delete;
    private boolean select;

    public int getId() {
        return id;
    }

    public boolean isBank() {
        return bank;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
