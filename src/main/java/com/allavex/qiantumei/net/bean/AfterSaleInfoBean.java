/*
 * Model of an after-sale record: the text content and the ordered goods it concerns, both filled
 * by Gson from same-named keys. OrderGoodsVoBean is static, so Gson can build it on its own;
 * orderGoodsVo stays null when its key is missing.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class AfterSaleInfoBean extends BaseBean {
    private String content;
    private OrderGoodsVoBean orderGoodsVo;

    public String getContent() {
        return content;
    }

    public OrderGoodsVoBean getOrderGoodsVo() {
        return orderGoodsVo;
    }

    public static class OrderGoodsVoBean {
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
