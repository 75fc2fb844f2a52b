// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): image loader contract.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

public interface ILoader {
    void loadNet(ImageView target, String url, Options options);

    /** Load options; the app passes none (null). */
    class Options {
    }
}
