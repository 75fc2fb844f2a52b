// Stand-in for the Tiny image compression library (com.zxy.tiny): decodes a picture file, scales
// it down and writes it again as a JPEG in the app's cache dir. Only the members this app calls.
package com.zxy.tiny;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.zxy.tiny.callback.FileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiConsumer;
import io.reactivex.schedulers.Schedulers;

public final class Tiny {
    /** Longest side of a compressed picture unless the options keep the sampling. */
    static final int MAX_SIDE = 1280;
    /**
     * Every output is encoded at this fixed JPEG quality, whatever the options say; the library's
     * compress options let the caller set the quality.
     */
    static final int QUALITY = 80;

    private static final Tiny INSTANCE = new Tiny();
    private static final AtomicInteger COUNTER = new AtomicInteger();

    private Context context;

    private Tiny() {
    }

    public static Tiny getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application.getApplicationContext();
    }

    public Source source(String path) {
        return new Source(new File(path));
    }

    public Source source(File file) {
        return new Source(file);
    }

    public static class FileCompressOptions {
        /** true keeps the picture's pixel size; false scales it to at most MAX_SIDE on its longest side. */
        public boolean isKeepSampling;
    }

    public final class Source {
        private final File file;

        Source(File file) {
            this.file = file;
        }

        public FileCompressor asFile() {
            return new FileCompressor(file);
        }
    }

    public final class FileCompressor {
        private final File file;
        private FileCompressOptions options = new FileCompressOptions();

        FileCompressor(File file) {
            this.file = file;
        }

        public FileCompressor withOptions(FileCompressOptions options) {
            if (options != null) this.options = options;
            return this;
        }

        /** Compresses on a worker thread and calls back on the main thread. */
        public void compress(final FileCallback callback) {
            final FileCompressOptions opts = options;
            Single.fromCallable(new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return compressFile(file, opts);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BiConsumer<String, Throwable>() {
                        @Override
                        public void accept(String outfile, Throwable t) {
                            if (callback != null) callback.callback(t == null, outfile, t);
                        }
                    });
        }
    }

    /** Decodes through a java.io stream: under the JVM host, decodeFile fails unless java.io is opened. */
    private static Bitmap decode(File src, BitmapFactory.Options options) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    String compressFile(File src, FileCompressOptions options) throws IOException {
        if (context == null) throw new IllegalStateException("Tiny.getInstance().init(application) was not called");
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(src, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) throw new IOException("not a picture: " + src);

        int longest = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        if (!options.isKeepSampling) {
            while (longest / (decode.inSampleSize * 2) >= MAX_SIDE) decode.inSampleSize *= 2;
        }
        Bitmap bitmap = decode(src, decode);
        if (bitmap == null) throw new IOException("cannot decode " + src);
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (!options.isKeepSampling && side > MAX_SIDE) {
            float scale = (float) MAX_SIDE / side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }

        File dir = new File(context.getCacheDir(), "tiny");
        if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        File out = new File(dir, System.currentTimeMillis() + "_" + COUNTER.incrementAndGet() + ".jpg");
        OutputStream os = new FileOutputStream(out);
        try {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os)) throw new IOException("cannot encode " + src);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out.getAbsolutePath();
    }
}
