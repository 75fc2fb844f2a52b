/*
 * Holds the Qiniu UploadManager used for file uploads and fetches the upload token from the API.
 * The constructor builds the manager with the zone from zone() and stores it in a static field.
 * Because of this, getInstance or some other construction has to run before getUploadManager
 * returns anything but null.
 */
package com.allavex.qiantumei.net.model.Impl;

import cn.droidlover.xdroidmvp.net.XApi;

import com.allavex.qiantumei.net.bean.QiniuTokenBean;
import com.allavex.qiantumei.net.model.UploadModel;
import com.allavex.qiantumei.net.tool.HttpRequest;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.common.Zone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import io.reactivex.Flowable;

public class UploadModelImpl implements UploadModel {

    /**
     * Replaced by every construction of this class. getInstance only constructs when no instance
     * exists yet.
     */
    private static UploadManager uploadManager;
    private static UploadModel uploadModel;

    public UploadModelImpl () {
        Configuration config = new Configuration.Builder().zone(zone()).build();
         uploadManager = new UploadManager(config);
    }

    /**
     * FixedZone.zone2, or when the system property "qtm.upload.host" names a host (host:port),
     * that host over plain http (the configuration's default).
     */
    static Zone zone() {
        String host = System.getProperty("qtm.upload.host");
        // When the property is absent, FixedZone.zone2 is used. Otherwise the property value
        // becomes the only host of a new FixedZone.
        return host == null ? FixedZone.zone2 : new FixedZone(new String[]{host});
    }

    public static UploadManager getUploadManager() {
        return uploadManager;
    }

    public static UploadModel getInstance() {
        if (uploadModel == null) uploadModel = new UploadModelImpl();
        return uploadModel;
    }

    @Override
    public Flowable<QiniuTokenBean> getToken() {
        return HttpRequest.getApiService().getToken()
                .compose(XApi.<QiniuTokenBean>getScheduler())
                .compose(XApi.<QiniuTokenBean>getApiTransformer()) ;
    }
}
