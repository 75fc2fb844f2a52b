/*
 * Carries one work item's data as a plain bean: image references as strings, integer ids and
 * sizes, and three lists. It extends BaseBean and is Serializable, so an instance can be written
 * whole through Java serialization, for example into an Android Bundle. Each field is reached only
 * through its matching getter and setter, which store and return values as given with no checks.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing this bean also walks resultPics, areas and userPics, so every element placed in
 * them, including each AreasBean, must itself be serializable or writing fails with
 * NotSerializableException.
 */
public class AddWorkBean extends BaseBean implements Serializable {
    private int id;
    private int productionId;
    private int templetId;
    private String formerPic;
    private String unfilledPic;
    private String markPic;
    private String resultNotTextPic;
    private int recommendH;
    private int recommendW;
    private int scale;
    private String templetType;
    private String productionTempletType;
    private int num;
    private int imageSize;
    private int size;
    /**
     * The three lists have no initializer, so they stay null until a setter runs and their getters
     * can return null; callers must check before iterating.
     */
    private List<String> resultPics;
    private List<AreasBean> areas;
    private List<String> userPics;

    public String getFormerPic() {
        return formerPic;
    }

    public void setFormerPic(String formerPic) {
        this.formerPic = formerPic;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public String getMarkPic() {
        return markPic;
    }

    public void setMarkPic(String markPic) {
        this.markPic = markPic;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getProductionId() {
        return productionId;
    }

    public void setProductionId(int productionId) {
        this.productionId = productionId;
    }

    public String getProductionTempletType() {
        return productionTempletType;
    }

    public void setProductionTempletType(String productionTempletType) {
        this.productionTempletType = productionTempletType;
    }

    public int getRecommendH() {
        return recommendH;
    }

    public void setRecommendH(int recommendH) {
        this.recommendH = recommendH;
    }

    public int getRecommendW() {
        return recommendW;
    }

    public void setRecommendW(int recommendW) {
        this.recommendW = recommendW;
    }

    public String getResultNotTextPic() {
        return resultNotTextPic;
    }

    public void setResultNotTextPic(String resultNotTextPic) {
        this.resultNotTextPic = resultNotTextPic;
    }

    public int getScale() {
        return scale;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getTempletId() {
        return templetId;
    }

    public void setTempletId(int templetId) {
        this.templetId = templetId;
    }

    public String getTempletType() {
        return templetType;
    }

    public void setTempletType(String templetType) {
        this.templetType = templetType;
    }

    public String getUnfilledPic() {
        return unfilledPic;
    }

    public void setUnfilledPic(String unfilledPic) {
        this.unfilledPic = unfilledPic;
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that adds or removes entries
     * changes this bean's data directly; the other list getters behave the same.
     */
    public List<AreasBean> getAreas() {
        return areas;
    }

    /**
     * Keeps the caller's list by reference, so later changes made through that list also appear
     * here.
     */
    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public List<String> getResultPics() {
        return resultPics;
    }

    public void setResultPics(List<String> resultPics) {
        this.resultPics = resultPics;
    }

    public List<String> getUserPics() {
        return userPics;
    }

    public void setUserPics(List<String> userPics) {
        this.userPics = userPics;
    }
}
