/*
 * Fetches version information from the API through a lazily created shared instance. It composes
 * XApi's scheduler and then its API transformer onto the Flowable.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.bean.VersionBean;
import com.allavex.qiantumei.net.model.VersionModel;
import com.allavex.qiantumei.net.tool.HttpRequest;

import io.reactivex.Flowable;

public class VersionModelImpl implements VersionModel {
    private static VersionModel versionModel;

    public static VersionModel getInstance() {
        if (versionModel == null) versionModel = new VersionModelImpl();
        return versionModel;
    }

    /**
     * Delegates to the service method spelled getVerisonCode.
     */
    @Override
    public Flowable<VersionBean> getVersionCode() {
        return HttpRequest.getApiService().getVerisonCode()
                .compose(XApi.<VersionBean>getScheduler())
                .compose(XApi.<VersionBean>getApiTransformer());
    }
}
