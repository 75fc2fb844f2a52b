/*
 * A paged server response of messages: content holds this page's entries, each with an int id, its
 * text and a createTime kept as a long. totalElements is a separate field and is not derived from
 * the list's size.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class MessageListBean extends BaseBean {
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
        private String text;
        private long createTime;

        public int getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
