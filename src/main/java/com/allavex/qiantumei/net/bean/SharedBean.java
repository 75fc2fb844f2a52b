package com.allavex.qiantumei.net.bean;

/**
 * What a share sends: the page url, its title and description, and a thumbnail resource (0 for
 * none).
 */
public class SharedBean {
    private String url;
    private String title;
    private int thumb;
    private String description;

    public SharedBean(String url, String title, int thumb, String description) {
        this.url = url;
        this.title = title;
        this.thumb = thumb;
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public int getThumb() {
        return thumb;
    }

    public String getDescription() {
        return description;
    }
}
