/*
 * Holds one image file URL string, null until set, on a bean extending BaseBean.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class PhotoUpdateBean extends BaseBean {

    private String imageFileUrl;

    public String getImageFileUrl() {
        return imageFileUrl;
    }

    public void setImageFileUrl(String imageFileUrl) {
        this.imageFileUrl = imageFileUrl;
    }
}
