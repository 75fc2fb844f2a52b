/*
 * Background task that lets a subclass draw onto an image and then saves two files. doInBackground
 * makes a mutable ARGB_8888 copy of the input bitmap and a transparent ARGB_4444 bitmap of the
 * same size. It inverts the touch matrix and passes both canvases and the inverse to handleImage.
 * It then writes the first bitmap as a JPEG and the second as a PNG into the external cache
 * directory. onPostExecute hands both paths to onPostResult on the UI thread.
 */
package com.allavex.qiantumei.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Build;

import com.allavex.qiantumei.utils.Matrix3;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public abstract class StickerTask extends AsyncTask<Bitmap,Void,String[]> {
    private Activity mContext;
    private Matrix touchMatrix;
    public StickerTask(Activity context, Matrix touchMatrix) {
        this.mContext = context;
        this.touchMatrix = touchMatrix;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        boolean finishing = mContext.isFinishing();
        if (finishing){
        }
    }

    @Override
    protected String[] doInBackground(Bitmap... bitmaps) {
        // Index 0 holds the JPEG path and index 1 the PNG path.
        String[] savePath = new String[2];
        //涂鸦
        Bitmap jpgBit = bitmaps[0].copy(Bitmap.Config.ARGB_8888, true);
        Canvas jpgCanvas = new Canvas(jpgBit);
        //PNG图片(透明背景)
        Bitmap pngBit = Bitmap.createBitmap(bitmaps[0].getWidth(), bitmaps[0].getHeight(), Bitmap.Config.ARGB_4444);
        Canvas pngCanvas = new Canvas(pngBit);

        // The touch matrix is read as nine floats, inverted with Matrix3 and loaded back into an
        // Android Matrix, so handleImage receives the inverse of the touch transform.
        float[] mv = new float[9];
        touchMatrix.getValues(mv);
        Matrix3 matrix3 = new Matrix3(mv);
        Matrix3 inverseMatrix = matrix3.inverseMatrix();
        Matrix matrix = new Matrix();
        matrix.setValues(inverseMatrix.getValues());

        handleImage(jpgCanvas,pngCanvas,matrix);
        // 保存图片
        File jpgFile = new File(mContext.getExternalCacheDir().getAbsolutePath() + "/qtm" + System.currentTimeMillis() + "_pic.jpg");
        // Paths are stored before anything is written, so they are returned even if saving throws.
        savePath[0] =jpgFile.getAbsolutePath();
        // The PNG name puts a 1 before the suffix and reads the clock a second time, so its
        // timestamp can differ from the JPEG's.
        File pngFile = new File(mContext.getExternalCacheDir().getAbsolutePath()+ "/qtm"  + System.currentTimeMillis() + "1_pic.png");
        savePath[1] =pngFile.getAbsolutePath();
        try {
            FileOutputStream jpgOut = new FileOutputStream(jpgFile);
            // Quality 100 is the highest JPEG setting. The PNG write below is lossless and ignores
            // the quality value.
            jpgBit.compress(Bitmap.CompressFormat.JPEG, 100, jpgOut);
            // Each bitmap is recycled right after it is compressed, so it cannot be used once
            // saved.
            jpgBit.recycle();
            jpgOut.close();

            FileOutputStream pngFileOut = new FileOutputStream(pngFile);
            pngBit.compress(Bitmap.CompressFormat.PNG, 100, pngFileOut);
            pngBit.recycle();
            pngFileOut.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return savePath;
    }

    public abstract void handleImage(Canvas mCanvas, Canvas pngCanvas,Matrix matrix);

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    protected void onCancelled(String[] filePath) {
        super.onCancelled(filePath);
    }

    @Override
    protected void onPostExecute(String[] filePath) {
        super.onPostExecute(filePath);

        // Runs on the UI thread with the two paths, JPEG first.
        onPostResult(filePath);

    }

    /**
     * Subclasses receive the saved paths here, whether or not the writes succeeded.
     */
    public abstract void onPostResult(String[] filePath);
}
