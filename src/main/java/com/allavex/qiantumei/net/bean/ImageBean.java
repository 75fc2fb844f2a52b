package com.allavex.qiantumei.net.bean;

/**
 * A picture chosen for a work: its place (tag), the local file, and once uploaded its url and
 * size. qualified tells whether the picture is at least the template's recommended size.
 */
public class ImageBean {
    private int tag;
    private String filePath;
    private String url;
    private int width;
    private int height;
    private boolean qualified;

    public ImageBean() {
    }

    public ImageBean(int tag, String filePath, boolean qualified) {
        this.tag = tag;
        this.filePath = filePath;
        this.qualified = qualified;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    public boolean isQualified() {
        return qualified;
    }
}
