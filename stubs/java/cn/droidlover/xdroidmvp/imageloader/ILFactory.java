// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): hands out the image loader, backed by Glide 3.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ILFactory {
    private static ILoader loader;

    public static ILoader getLoader() {
        synchronized (ILFactory.class) {
            if (loader == null) {
                loader = new GlideLoader();
            }
        }
        return loader;
    }

    private static class GlideLoader implements ILoader {
        @Override
        public void loadNet(ImageView target, String url, Options options) {
            Glide.with(target.getContext()).load(url).into(target);
        }
    }
}
