package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class JudgeAgentBean extends BaseBean {
    // null when the user is not an agent
    private String code;

    public String getCode() {
        return code;
    }
}
