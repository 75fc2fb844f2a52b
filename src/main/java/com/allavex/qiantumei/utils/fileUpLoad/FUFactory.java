/*
 * Lazily builds one shared FUpload, a QiniuyunOssLoad that is initialised once, using
 * double-checked locking so concurrent first callers create and init only one instance.
 */
package com.allavex.qiantumei.utils.fileUpLoad;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

public class FUFactory {
    private static volatile FUpload fUpload;

    public static FUpload getUpload(){
        if (fUpload == null) {
            synchronized (ILFactory.class) {
                if (fUpload == null) {
                    FUpload upload = new QiniuyunOssLoad();
                    upload.init();
                    // The field is published only after init has run, so threads reading the
                    // volatile field never get an uninitialised uploader.
                    fUpload = upload;
                }
            }
        }
        return fUpload;
    }
}
