package com.allavex.qiantumei.utils;

import android.graphics.BitmapFactory;

import com.allavex.qiantumei.net.bean.BitmapBean;

/**
 * Loads large pictures shrunk to fit the screen.
 */
public class BitmapUtil {

    /**
     * Decodes the picture at path at the largest power-of-two reduction that keeps it at least
     * screenWidth wide. The bean holds the bitmap and that reduction (1 when the picture is not
     * reduced), so coordinates in the full picture divide by it.
     */
    public static BitmapBean compressImageFromFile(String path, int screenWidth) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        int inSampleSize = 1;
        while (screenWidth > 0 && options.outWidth / (inSampleSize * 2) >= screenWidth) {
            inSampleSize *= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        BitmapBean bean = new BitmapBean();
        bean.setBitmap(BitmapFactory.decodeFile(path, options));
        bean.setInSampleSize(inSampleSize);
        return bean;
    }
}
