/*
 * Model of one page of subscription records: content holds this page and totalElements the count
 * over all pages. Each record inherits every field of InvestmentBean.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class InvestmentListBean extends BaseBean {
    private List<ContentBean> content;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    /** A subscription record: the subscription as submitted, with its id. */
    public static class ContentBean extends InvestmentBean {
        private int id;

        public int getId() {
            return id;
        }
    }
}
