package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class SecondGoodBean extends BaseBean {
    private String name;
    private String secondPic;
    private List<GoodsTypeGoodsVosBean> goodsTypeGoodsVos;

    public String getName() {
        return name;
    }

    public String getSecondPic() {
        return secondPic;
    }

    public List<GoodsTypeGoodsVosBean> getGoodsTypeGoodsVos() {
        return goodsTypeGoodsVos;
    }

    public static class GoodsTypeGoodsVosBean {
        private int id;
        private String name;
        private List<GoodsBean> goods;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }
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
