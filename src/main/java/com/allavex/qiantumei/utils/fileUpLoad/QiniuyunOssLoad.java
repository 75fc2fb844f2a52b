/*
 * Uploads with the Qiniu SDK. All three loadFile overloads go to the UploadManager held by
 * UploadModelImpl, which is fetched again for each upload. Each call builds a new completion
 * handler and a new options object around the caller's callback. Both handlers send their results
 * through onMain. init only makes UploadModelImpl set itself up.
 */
package com.allavex.qiantumei.utils.fileUpLoad;

import android.os.Handler;
import android.os.Looper;

import com.allavex.qiantumei.net.model.Impl.UploadModelImpl;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import org.json.JSONObject;

import java.io.File;

/**
 * Uploads to Qiniu through the UploadManager that UploadModelImpl configures (its zone), and
 * reports to the callback on the main thread: the key on success, the error text, and progress
 * in percent.
 */
public class QiniuyunOssLoad implements FUpload {
    /**
     * Bound to the main looper, so a posted runnable runs on the UI thread whichever thread built
     * this object.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Makes sure UploadModelImpl has built its UploadManager.
     */
    @Override
    public void init() {
        UploadModelImpl.getInstance();
    }

    @Override
    public void loadFile(String path, String key, String upToken, UpLoadCallback callback) {
        // Only wraps the path in a File. Whether the file exists is left to the upload.
        loadFile(new File(path), key, upToken, callback);
    }

    @Override
    public void loadFile(File file, String key, String upToken, UpLoadCallback callback) {
        manager().put(file, key, upToken, completion(callback), options(callback));
    }

    @Override
    public void loadFile(byte[] data, String key, String upToken, UpLoadCallback callback) {
        manager().put(data, key, upToken, completion(callback), options(callback));
    }

    private UploadManager manager() {
        return UploadModelImpl.getUploadManager();
    }

    private UpCompletionHandler completion(final UpLoadCallback callback) {
        return new UpCompletionHandler() {
            @Override
            public void complete(final String key, final ResponseInfo info, JSONObject response) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        if (info.isOK()) {
                            callback.loadSuccess(key);
                        } else {
                            // The SDK's error text comes first. When there is none, the status
                            // code is reported as text.
                            callback.loadFail(info.error != null ? info.error : String.valueOf(info.statusCode));
                        }
                    }
                });
            }
        };
    }

    private UploadOptions options(final UpLoadCallback callback) {
        // No extra params, default mime type, no CRC check and no cancellation signal. Only
        // progress is hooked.
        return new UploadOptions(null, null, false, new UpProgressHandler() {
            @Override
            public void progress(String key, final double percent) {
                onMain(new Runnable() {
                    @Override
                    public void run() {
                        // percent arrives as a fraction from 0 to 1 and is truncated, so 0.456 is
                        // reported as 45.
                        callback.loadProgress((int) (percent * 100));
                    }
                });
            }
        }, null);
    }

    private void onMain(Runnable runnable) {
        // Already on the main thread: the runnable runs at once, so the callback is not deferred
        // behind a post.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
