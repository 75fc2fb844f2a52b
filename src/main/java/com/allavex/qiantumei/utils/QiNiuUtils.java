/*
 * Uploads a local file to Qiniu cloud storage through one shared UploadManager that is built from
 * a static Configuration when the class loads. Callers pass an upload token and either their own
 * object key or none; without a key, one is generated from the current time. The result comes back
 * through OnUploadResultListener: a successful upload passes the stored key, and a failed one
 * passes the response's error text.
 */
package com.allavex.qiantumei.utils;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.KeyGenerator;
import com.qiniu.android.storage.Recorder;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONException;
import org.json.JSONObject;

public class QiNiuUtils {
    private static Recorder recorder;//一个记录器，可以是文件记录器，也可以是数据库记录器。
    private static KeyGenerator keyGen;//key生成器

    /**
     * According to its own comments, a file larger than the 1024*1024-byte threshold is sent in
     * 512*1024-byte chunks, so a 3 MiB file goes up as 6 chunks. The second recorder call is the
     * one that also supplies keyGen.
     */
    private static Configuration config = new Configuration.Builder()
            .chunkSize(512 * 1024)        //分块上传时，每块的大小
            /**
             * 启用分块上传阀值。当上传数据量大于该阀值时将启用分块上传
             */
            .putThreshhold(1024 * 1024)
            /**
             * 链接超时
             */
            .connectTimeout(20)
            /**
             * 是否使用https上传域名
             */
            .useHttps(true)
            /**
             *超时时间
             */
            .responseTimeout(60)
            .recorder(recorder)
                    .recorder(recorder, keyGen)
                    /**
                     * 空间对应的机房
                     */
                    .zone(FixedZone.zone2)
                    .build();

    private static UploadManager uploadManager = new UploadManager(config);

    /**
     * 上传文件至七牛云
     */
    public static void uploadFile2Qiniu(String filePath, String token, final OnUploadResultListener onUploadResultListener) {
        // With 1234 as the time, the key is "qtm_1234.png". Two calls in the same millisecond get
        // the same key.
        String key = "qtm_"+ System.currentTimeMillis() + ".png";
        uploadFile2Qiniu(filePath,token,key,onUploadResultListener);
    }

    public static void uploadFile2Qiniu(String filePath, String token, String key, final OnUploadResultListener onUploadResultListener){
        // The trailing null passes no upload options; the result arrives only through the
        // completion handler.
        uploadManager.put(filePath, key, token,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置。
                        if(info.isOK()) {
                            if (onUploadResultListener != null){
                                // If the response JSON has no "key" field, the exception is
                                // printed and onSuccess still runs, with an empty string.
                                String keyUrl = "";
                                try {
                                    keyUrl = res.getString("key");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                onUploadResultListener.onSuccess(keyUrl);
                            }



                        } else {
                            // With a null listener, both success and failure are dropped without
                            // notice.
                            if (onUploadResultListener != null){
                                onUploadResultListener.onFailed(info.error);
                            }
                        }
                    }
                }, null);
    }


    /**
     * 七牛云上传回调
     */
    public interface OnUploadResultListener{
        void onSuccess(String key);
        void onFailed(String error);
    }

}
