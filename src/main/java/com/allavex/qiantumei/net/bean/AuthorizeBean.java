/*
 * Model of an answer carrying the user id, a token and the phone-binding flag, filled by Gson from
 * same-named keys.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class AuthorizeBean extends BaseBean {
    private int id;
    private String token;
    // 0 when no phone is bound yet
    private int isBindPhone;

    public int getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public int getIsBindPhone() {
        return isBindPhone;
    }
}
