/*
 * A paged list of orders: content holds one ContentBean per order, and totalElements is a separate
 * count. Each order keeps its money as ints (total, postage, rebate), its type both as the raw
 * type and as the display text typeStr, a ready-made timeString, and the goods it contains.
 * Nothing here computes or checks these values. They come from the deserialized response and are
 * only read.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class OrderBean extends BaseBean {
    private List<ContentBean> content;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ContentBean {
        private int id;
        private int total;
        private int postage;
        private int rebate;
        private String type;
        private String typeStr;
        private String timeString;
        private List<GoodsListBean> goodsList;

        public int getId() {
            return id;
        }

        public int getTotal() {
            return total;
        }

        public int getPostage() {
            return postage;
        }

        public int getRebate() {
            return rebate;
        }

        public String getType() {
            return type;
        }

        public String getTypeStr() {
            return typeStr;
        }

        public String getTimeString() {
            return timeString;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * A line of an order as listed. Unlike OrderDetailBean.GoodsListBean it has no id or
         * saleType and is not Serializable, so it cannot be put in a Bundle as a Serializable.
         */
        public static class GoodsListBean {
            private String pic;
            private String goodsName;
            private String specificationName;
            private int goodsNum;
            private int goodsPrice;

            public String getPic() {
                return pic;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getSpecificationName() {
                return specificationName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }
        }
    }
}
