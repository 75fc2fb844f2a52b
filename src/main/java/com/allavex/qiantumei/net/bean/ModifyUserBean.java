/*
 * A response to a user change; its outcome is read through getSuccess.
 */
package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class ModifyUserBean extends BaseBean {
    // 1 on success
    private int success;

    public int getSuccess() {
        return success;
    }
}
