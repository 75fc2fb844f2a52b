/*
 * Model of one page of reviews: content holds this page's reviews and totalElements the count over
 * all pages. Each review carries the author's avatar and nickname, the text, a response and a list
 * of pictures, all filled by Gson from same-named keys.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class AppraiseBean extends BaseBean {
    private List<ContentBean> content;
    private int totalElements;

    public List<ContentBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public static class ContentBean {
        private String avatar;
        private String nickname;
        private String content;
        private String response;
        private long createTime;
        /**
         * Null when the key is absent, so a review without pictures may give null rather than an
         * empty list.
         */
        private List<String> pictureList;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getContent() {
            return content;
        }

        public String getResponse() {
            return response;
        }

        public long getCreateTime() {
            return createTime;
        }

        public List<String> getPictureList() {
            return pictureList;
        }
    }
}
