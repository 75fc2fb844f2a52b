/*
 * Model of a login answer: the user id and token, the same two fields as AuthorizeBean without its
 * phone flag.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class LoginBean extends BaseBean {
    private int id;
    private String token;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }
}
