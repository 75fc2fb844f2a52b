/*
 * Uploader contract: call init once, then send a file path, File or byte array under a key with an
 * upload token, with results reported through UpLoadCallback.
 */
package com.allavex.qiantumei.utils.fileUpLoad;

import java.io.File;

public interface FUpload {

    void init();

    void loadFile(String path, String key, String upToken, UpLoadCallback callback);

    void loadFile(File file, String key, String upToken, UpLoadCallback callback);

    void loadFile(byte[] data, String key, String upToken, UpLoadCallback callback);

}
