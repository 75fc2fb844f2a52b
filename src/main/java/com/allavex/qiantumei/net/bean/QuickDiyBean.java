/*
 * A quick DIY template response: an id, a picture, the int sizes picSize and size, a recommended
 * width and height, and a list of AreasBean. Every value is only read.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class QuickDiyBean extends BaseBean {
    private int id;
    private String pic;
    private int picSize;
    private int size;
    private int recommendW;
    private int recommendH;
    private List<AreasBean> areas;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public int getPicSize() {
        return picSize;
    }

    public int getSize() {
        return size;
    }

    public int getRecommendW() {
        return recommendW;
    }

    public int getRecommendH() {
        return recommendH;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }
}
