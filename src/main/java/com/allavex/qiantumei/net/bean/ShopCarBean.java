/*
 * A paged shopping-cart response: content holds one ContentBean per cart line, and totalElements
 * is a separate count. Each line carries its quantity num, its type and its goods in GoodsVoBean.
 * It also carries two booleans that only their setters change, and these hold the cart screen's
 * per-line selection and edit state.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class ShopCarBean extends BaseBean {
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
        private int num;
        private String type;
        private GoodsVoBean goodsVo;
        // client side
        private boolean choosed;
        // client side
        private boolean actionBarEditor;

        public int getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        /**
         * Changes only this in-memory copy. Nothing in this class sends the new quantity anywhere.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public String getType() {
            return type;
        }

        public GoodsVoBean getGoodsVo() {
            return goodsVo;
        }

        /**
         * choosed and actionBarEditor start out false on every deserialized line and stay false
         * until a setter runs.
         */
        public boolean isChoosed() {
            return choosed;
        }

        public void setChoosed(boolean choosed) {
            this.choosed = choosed;
        }

        public boolean isActionBarEditor() {
            return actionBarEditor;
        }

        public void setActionBarEditor(boolean actionBarEditor) {
            this.actionBarEditor = actionBarEditor;
        }
    }

    /**
     * A sibling of ContentBean rather than nested in it, so code outside this class names it
     * ShopCarBean.GoodsVoBean. It holds the goods' name, a path, and price and rebate as ints.
     */
    public static class GoodsVoBean {
        private String goodsName;
        // the specification
        private String name;
        private String path;
        private int price;
        private int rebate;

        public String getGoodsName() {
            return goodsName;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getPrice() {
            return price;
        }

        public int getRebate() {
            return rebate;
        }
    }
}
