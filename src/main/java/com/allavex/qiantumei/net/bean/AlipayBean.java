package com.allavex.qiantumei.net.bean;

import com.allavex.qiantumei.net.BaseBean;

public class AlipayBean extends BaseBean {
    // the signed order string for PayTask.payV2
    private String result;

    public String getResult() {
        return result;
    }
}
