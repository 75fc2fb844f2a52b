// Stand-in for BannerLayout (com.bannerlayout): one banner page, a picture URL and its title.
package com.bannerlayout.model;

public class BannerModel {
    private final String image;
    private final String title;

    public BannerModel(String image, String title) {
        this.image = image;
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }
}
