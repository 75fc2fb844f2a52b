/*
 * A second-level category page: its name and the picture secondPic, then groups of goods. Each
 * group has an id, a name and a list whose element type is IndexBean.GoodsBean rather than a type
 * of its own.
 */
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
        private List<IndexBean.GoodsBean> goods;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<IndexBean.GoodsBean> getGoods() {
            return goods;
        }
    }
}
