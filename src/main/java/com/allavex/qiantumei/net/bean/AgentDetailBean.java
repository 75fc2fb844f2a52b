/*
 * Model of one page of agent records: content holds this page's entries and totalElements the
 * count over all pages. A pager can compare totalElements with the rows loaded so far to tell
 * whether more remain.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class AgentDetailBean extends BaseBean {
    private List<ContentBean> content;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ContentBean {
        private String commissionType;
        private int total;
        private int proxyMoney;
        /**
         * Kept as a raw long; formatting is left to the caller.
         */
        private long createTime;

        public String getCommissionType() {
            return commissionType;
        }

        public int getTotal() {
            return total;
        }

        public int getProxyMoney() {
            return proxyMoney;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
