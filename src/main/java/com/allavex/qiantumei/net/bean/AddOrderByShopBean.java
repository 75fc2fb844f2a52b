/*
 * Read-only model of the order preview answer. Gson fills the amounts, the nested address and the
 * goods lines from keys named like the fields, and the class exposes only getters. The nested
 * types are static, so Gson can build them without an outer instance. Unlike the other amounts,
 * freight arrives as a String.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

/**
 * The order preview: address, goods and amounts in fen.
 */
public class AddOrderByShopBean extends BaseBean {
    /**
     * Null if the JSON lacks the key, since Gson leaves absent fields at their defaults.
     */
    private AddressVoBean addressVo;
    private String areaType;
    /**
     * An int amount whose key is missing reads 0, so a missing value looks the same as zero.
     */
    private int postage;
    private String freight;
    private int rebate;
    private int sum;
    private int total;
    private int totalNotPostage;
    /**
     * One entry per goods line; null when the key is absent, so check before iterating.
     */
    private List<GoodsVosBean> goodsVos;

    public AddressVoBean getAddressVo() {
        return addressVo;
    }

    public String getAreaType() {
        return areaType;
    }

    public int getPostage() {
        return postage;
    }

    public String getFreight() {
        return freight;
    }

    public int getRebate() {
        return rebate;
    }

    public int getSum() {
        return sum;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalNotPostage() {
        return totalNotPostage;
    }

    public List<GoodsVosBean> getGoodsVos() {
        return goodsVos;
    }

    public static class AddressVoBean {
        // 0 when the user has no address
        private int id;
        private String name;
        private String tel;
        private String area;
        private String street;
        private String address;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getArea() {
            return area;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress() {
            return address;
        }
    }

    /**
     * One goods line: goodsNum and goodsPrice come separately, and no line amount is carried in
     * the bean.
     */
    public static class GoodsVosBean {
        private String goodsName;
        private int goodsNum;
        private int goodsPrice;
        private String pic;
        private int productionId;
        private String specificationName;

        public String getGoodsName() {
            return goodsName;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public int getGoodsPrice() {
            return goodsPrice;
        }

        public String getPic() {
            return pic;
        }

        public int getProductionId() {
            return productionId;
        }

        public String getSpecificationName() {
            return specificationName;
        }
    }
}
