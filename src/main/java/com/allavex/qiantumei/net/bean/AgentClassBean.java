/*
 * Model of a list of agents: Gson fills content with one ContentBean per agent, holding avatar,
 * nickname, a numeric level and a proxyType string. Unlike the paged lists, this answer carries no
 * total count.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

import java.util.List;

public class AgentClassBean extends BaseBean {
    private List<ContentBean> content;

    public List<ContentBean> getContent() {
        return content;
    }

    public static class ContentBean {
        private String avatar;
        private String nickname;
        private int level;
        private String proxyType;

        public String getAvatar() {
            return avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public int getLevel() {
            return level;
        }

        public String getProxyType() {
            return proxyType;
        }
    }
}
