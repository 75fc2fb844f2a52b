/*
 * Holds one ordered good while it is reviewed. id, pic and goodsName are only read, while content,
 * level and orderGoodsId have setters for the review being written.
 */
package com.allavex.qiantumei.net.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * A good of an order to review; the same objects are sent back by appraise.
 */
public class OrderGoodBean {
    private int id;
    private String pic;
    private String goodsName;
    private String content;
    private int level;
    private int orderGoodsId;
    /**
     * Starts as an empty list so pictures can be added through getPictureList without a null
     * check. The getter returns this same list, so adding to it changes the bean.
     */
    private List<String> pictureList = new ArrayList<>();

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(int orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public List<String> getPictureList() {
        return pictureList;
    }
}
