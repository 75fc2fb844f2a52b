/*
 * Runnable that downloads an image at its original size through Glide and hands the resulting File
 * to an ImageDownLoadCallBack, or reports failure. The blocking get() holds the calling thread
 * until the download ends, so run is suited to a worker thread.
 */
package com.allavex.qiantumei.widget;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.allavex.qiantumei.callback.ImageDownLoadCallBack;

import java.io.File;

/**
 * 文件下载
 */
public class DownLoadImageService implements Runnable {

    private ImageDownLoadCallBack callBack;
    private String url;
    private Context context;

    public DownLoadImageService(Context context, String url,
                                ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    @Override
    public void run() {
        File file = null;
        boolean isSuccess = true;
        try {

            // SIZE_ORIGINAL in both dimensions asks Glide for the full-size source with no
            // resizing.
            file = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            isSuccess = false;
            e.printStackTrace();
        } finally {
            // Exactly one callback fires per run, on the thread that ran it. A null file with no
            // exception still counts as a failure.
            if (isSuccess && file != null) {
                callBack.onDownLoadSuccess(file);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }
}
