/*
 * Holds one goods type: its id, a picture, the banner images and the goods shown for that type.
 * GoodsBean has the same fields as FindByTypeBean.ContentBean but is a separate class, so a change
 * to one does not carry over to the other.
 */
package com.allavex.qiantumei.net.bean;

import java.util.List;

/**
 * One goods type of the home page with its banners and goods.
 */
public class IndexBean {
    private int id;
    private String pic;
    private List<String> bannerList;
    private List<GoodsBean> goods;

    public int getId() {
        return id;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getBannerList() {
        return bannerList;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public static class GoodsBean {
        private int id;
        private String name;
        private String picPath;
        private int priceMin;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPicPath() {
            return picPath;
        }

        public int getPriceMin() {
            return priceMin;
        }
    }
}
