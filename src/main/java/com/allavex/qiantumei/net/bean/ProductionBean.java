/*
 * Carries the state of one image production: ids, image paths for each stage from the original to
 * the result, a timestamp, edit and area lists, and an edit flag. Text images are collected by
 * appending through addTextPic, while every other field is replaced whole through its setter. The
 * nested AreasBean describes one rectangular area by position and size and is filled from JSON
 * through Gson, whose SerializedName annotations map its field names.
 */
package com.allavex.qiantumei.net.bean;

import com.google.gson.annotations.SerializedName;
import com.allavex.qiantumei.net.BaseBean;

import java.util.ArrayList;
import java.util.List;

public class ProductionBean extends BaseBean {
    private int id;//制作图片id,用于制作中图片数据删除
    private int productionId;
    private int templetId;
    /**
     * Starts as an empty list and has no setter; addTextPic appends to it and getTextPic returns
     * the live list, so neither call needs a null check.
     */
    private List<String> textPic = new ArrayList<>();//存放图片制作的文字图片
    private String textPicPath;//图片制作文字生成的照片路径
    private String formerPic;//原图
    private String editPic;//编辑过的原图
    private String unfilledPic;//未填充图片
    private String resultNotTextPic;//制作结果无文字水印图片
    private String resultPic;//制作结果
    private long updateTime;//操作更新时间
    private String type;//区分列表进入还是相册添加进入
    /**
     * Also starts empty, but setPhotoEditList can replace it with any list, including null.
     */
    private List<ImageBean> photoEditList = new ArrayList<>();
    /**
     * areas and userPicList have no initializer, so their getters return null until set.
     */
    private List<AreasBean> areas;
    private String previewPic;
    private boolean isEdit;
    private List<String> userPicList;

    public String getTextPicPath() {
        return textPicPath;
    }

    public void setTextPicPath(String textPicPath) {
        this.textPicPath = textPicPath;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public String getEditPic() {
        return editPic;
    }

    public void setEditPic(String editPic) {
        this.editPic = editPic;
    }

    public List<String> getTextPic() {
        return textPic;
    }

    /**
     * Appends without checking for null or duplicates, so the same path added twice appears twice
     * in getTextPic.
     */
    public void addTextPic(String textPic) {
        this.textPic.add(textPic);
    }

    /**
     * Returns the stored list, not a copy; edits made through the result change this bean.
     */
    public List<ImageBean> getPhotoEditList() {
        return photoEditList;
    }

    public void setPhotoEditList(List<ImageBean> photoEditList) {
        this.photoEditList = photoEditList;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getProductionId() {
        return productionId;
    }

    public void setProductionId(int productionId) {
        this.productionId = productionId;
    }

    public int getTempletId() {
        return templetId;
    }

    public void setTempletId(int templetId) {
        this.templetId = templetId;
    }

    public String getFormerPic() {
        return formerPic;
    }

    public void setFormerPic(String formerPic) {
        this.formerPic = formerPic;
    }

    public String getUnfilledPic() {
        return unfilledPic;
    }

    public void setUnfilledPic(String unfilledPic) {
        this.unfilledPic = unfilledPic;
    }

    public String getResultNotTextPic() {
        return resultNotTextPic;
    }

    public void setResultNotTextPic(String resultNotTextPic) {
        this.resultNotTextPic = resultNotTextPic;
    }

    public String getResultPic() {
        return resultPic;
    }

    public void setResultPic(String resultPic) {
        this.resultPic = resultPic;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<String> getUserPicList() {
        return userPicList;
    }

    public void setUserPicList(List<String> userPicList) {
        this.userPicList = userPicList;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }

    public String getPreviewPic() {
        return previewPic;
    }

    public void setPreviewPic(String previewPic) {
        this.previewPic = previewPic;
    }

    public static class AreasBean {

        /**
         * Gson reads and writes this field under the JSON key id, so renaming idX in Java leaves
         * the wire format unchanged, while changing the annotation breaks it.
         */
        @SerializedName("id")
        private int idX;
        /**
         * Likewise mapped to the JSON key templetId.
         */
        @SerializedName("templetId")
        private int templetIdX;
        /**
         * x, y, width and height are plain ints defaulting to 0, with no check that width or
         * height is positive.
         */
        private int x;
        private int y;
        private int width;
        private int height;

        public int getIdX() {
            return idX;
        }

        public void setIdX(int idX) {
            this.idX = idX;
        }

        public int getTempletIdX() {
            return templetIdX;
        }

        public void setTempletIdX(int templetIdX) {
            this.templetIdX = templetIdX;
        }

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }
    }
}
