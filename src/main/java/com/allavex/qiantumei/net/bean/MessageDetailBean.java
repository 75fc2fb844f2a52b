/*
 * A server response that carries one message's body in its content field.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class MessageDetailBean extends BaseBean {
    // HTML
    private String content;

    public String getContent() {
        return content;
    }
}
