package com.allavex.qiantumei.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;

import com.allavex.qiantumei.application.QtmApplication;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picture files: new file paths, saving bitmaps and the system crop screen.
 */
public class FileUtils {

    /**
     * A new, not yet existing JPEG path in the app's external cache folder (its internal cache
     * when there is no external storage).
     */
    public static String generateImgePath() {
        Context context = QtmApplication.getContext();
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return new File(dir, System.currentTimeMillis() + ".jpg").getAbsolutePath();
    }

    /**
     * Writes bitmap to path as a PNG.
     */
    public static void saveBitmapFile(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes bitmap as a JPEG of the given quality (0-100) to a new path and returns that path.
     */
    public static String saveBitmapByQuality(Bitmap bitmap, int quality) {
        String path = generateImgePath();
        try (BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Opens the system crop screen on src for a square crop written to out. The result comes back
     * to fragment's onActivityResult with requestCode.
     */
    public static void startPhotoZoom(Fragment fragment, File src, File out, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri srcUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            srcUri = FileProvider.getUriForFile(fragment.getContext(), Helper.getPackageName() + ".provider", src);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            srcUri = Uri.fromFile(src);
        }
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        fragment.startActivityForResult(intent, requestCode);
    }
}
