package com.allavex.qiantumei.net;

import cn.droidlover.xdroidmvp.net.IModel;

/**
 * Base of every answer bean. A 2xx body is the payload itself and errors never reach Gson
 * (NetInterceptor throws them), so a bean reports no error. It declares no fields: the
 * subclasses' fields are the JSON keys.
 */
public class BaseBean implements IModel {

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isAuthError() {
        return false;
    }

    @Override
    public boolean isBizError() {
        return false;
    }

    @Override
    public String getErrorMsg() {
        return null;
    }
}
