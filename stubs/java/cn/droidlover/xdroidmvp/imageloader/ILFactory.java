// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): hands out the image loader, backed by Glide 3.
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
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
            load(Glide.with(target.getContext()).load(url), target, options);
        }

        @Override
        public void loadResource(ImageView target, int resId, Options options) {
            load(Glide.with(target.getContext()).load(resId), target, options);
        }

        private static void load(DrawableRequestBuilder<?> request, ImageView target, Options options) {
            if (options != null && options.loadingResId != 0) {
                request = request.placeholder(options.loadingResId);
            }
            if (options != null && options.loadErrorResId != 0) {
                request = request.error(options.loadErrorResId);
            }
            request.into(target);
        }
    }
}
