/*
 * A paged list of balance entries: content holds this page's entries, each with an int total and a
 * long createTime, and totalElements is a separate count.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class ToBalanceBean extends BaseBean {
    private List<ContentBean> content;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ContentBean {
        private int total;
        private long createTime;

        public int getTotal() {
            return total;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
