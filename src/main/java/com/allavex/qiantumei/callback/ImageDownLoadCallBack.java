/*
 * Reports an image download's outcome: the file, or failure.
 */
package com.allavex.qiantumei.callback;

import java.io.File;

public interface ImageDownLoadCallBack {

    void onDownLoadSuccess(File file);

    void onDownLoadFailed();
}
