/*
 * One order in full: the strings type, proxyType, remark, kd and tradeNum; the money fields total,
 * postage and rebate as ints; the delivery contact in ExpressageBean; and the goods in
 * GoodsListBean. Every value is filled by deserialization and has only a getter.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.io.Serializable;
import java.util.List;

public class OrderDetailBean extends BaseBean {
    private String type;
    private String proxyType;
    private String remark;
    private String kd;
    private String tradeNum;
    private int total;
    private int postage;
    private int rebate;
    private ExpressageBean expressage;
    private List<GoodsListBean> goodsList;

    public String getType() {
        return type;
    }

    public String getProxyType() {
        return proxyType;
    }

    public String getRemark() {
        return remark;
    }

    public String getKd() {
        return kd;
    }

    public String getTradeNum() {
        return tradeNum;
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

    public ExpressageBean getExpressage() {
        return expressage;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    /**
     * The delivery contact of the order: name, phone and address, all as strings.
     */
    public static class ExpressageBean {
        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * Only this nested type is Serializable, so a list of goods can go into an Intent or Bundle
     * without the rest of the order. It declares no serialVersionUID, so the default is computed
     * from the class, and adding or removing a field changes it.
     */
    public static class GoodsListBean implements Serializable {
        private int id;
        private String pic;
        private String goodsName;
        private String specificationName;
        private int goodsNum;
        private int goodsPrice;
        private String saleType;

        public int getId() {
            return id;
        }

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

        public String getSaleType() {
            return saleType;
        }
    }
}
