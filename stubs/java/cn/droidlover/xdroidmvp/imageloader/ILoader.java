// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): image loader contract.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

public interface ILoader {
    void loadNet(ImageView target, String url, Options options);

    void loadResource(ImageView target, int resId, Options options);

    /** Placeholder and error images; 0 means none. */
    class Options {
        public int loadingResId;
        public int loadErrorResId;

        public Options(int loadingResId, int loadErrorResId) {
            this.loadingResId = loadingResId;
            this.loadErrorResId = loadErrorResId;
        }
    }
}
