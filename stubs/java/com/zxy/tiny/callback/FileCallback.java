// Stand-in for the Tiny image compression library (com.zxy.tiny): the file result callback.
package com.zxy.tiny.callback;

public interface FileCallback {
    /** Called on the main thread; outfile is the compressed JPEG's path, or null on failure. */
    void callback(boolean isSuccess, String outfile, Throwable t);
}
