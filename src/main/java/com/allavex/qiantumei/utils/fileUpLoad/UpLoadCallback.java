package com.allavex.qiantumei.utils.fileUpLoad;

/**
 * Receives an upload's outcome: a url on success, error text on failure, or a progress value.
 */
public interface UpLoadCallback {
    void loadSuccess(String url);
    void loadFail(String errorInfo);
    void loadProgress(int progress);
}
