/*
 * Pairs an Android Bitmap reference with an int sample size; it does not extend BaseBean, and its
 * setter stores the bitmap reference without copying.
 */
package com.allavex.qiantumei.net.bean;

import android.graphics.Bitmap;

public class BitmapBean {
    private Bitmap bitmap;
    private int inSampleSize;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public int getInSampleSize() {
        return inSampleSize;
    }

    public void setInSampleSize(int inSampleSize) {
        this.inSampleSize = inSampleSize;
    }
}
