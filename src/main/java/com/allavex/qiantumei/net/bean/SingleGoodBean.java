/*
 * The detail of one good: its picture list, its name, lowest price and default delivery text in
 * GoodsBean, and one appraisal in AppraiseInfoBean, with appraiseSum held as a separate count. The
 * body text is in goodsDeail.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class SingleGoodBean extends BaseBean {
    private List<String> goodsPictures;
    private GoodsBean goods;
    private AppraiseInfoBean appraise;
    private int appraiseSum;
    // HTML
    private String goodsDeail;

    public List<String> getGoodsPictures() {
        return goodsPictures;
    }

    public GoodsBean getGoods() {
        return goods;
    }

    public AppraiseInfoBean getAppraise() {
        return appraise;
    }

    public int getAppraiseSum() {
        return appraiseSum;
    }

    /**
     * The field keeps the spelling goodsDeail. Gson's default mapping matches that name against
     * the JSON key, so renaming the field would leave it unfilled.
     */
    public String getGoodsDeail() {
        return goodsDeail;
    }

    public static class GoodsBean {
        private String name;
        private int priceMin;
        private String defaultExpressage;

        public String getName() {
            return name;
        }

        public int getPriceMin() {
            return priceMin;
        }

        public String getDefaultExpressage() {
            return defaultExpressage;
        }
    }

    /**
     * Carries a single appraisal: avatar, nickname and content. Any total comes from appraiseSum,
     * not from this object.
     */
    public static class AppraiseInfoBean {
        private String avatar;
        private String nickname;
        private String content;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }
    }
}
