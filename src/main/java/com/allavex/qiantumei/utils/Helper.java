package com.allavex.qiantumei.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.application.QtmApplication;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * Static helpers shared by the screens.
 */
public class Helper {

    /**
     * True when the whole of s matches regex.
     */
    public static boolean isMatchered(String regex, String s) {
        return Pattern.compile(regex).matcher(s).matches();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The last 0-based page index for a list of total elements in pages of Conf.SIZE, or 0 when
     * the list is empty. XRecyclerView loads more while this is above the current page.
     */
    public static int getLoadMoreMaxPage(long total) {
        if (total <= 0) {
            return 0;
        }
        return (int) ((total - 1) / Conf.SIZE);
    }

    public static String transferLongToDate(String pattern, Long millis) {
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String dateToString(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    public static void hideSoftInputFromWindow(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Turns the translucent status bar on or off. Callers check for API 19 first.
     */
    public static void setTranslucentStatus(Activity activity, boolean on) {
        Window win = activity.getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * True when an installed WeChat supports payment.
     */
    public static boolean isPaySupported(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Conf.APP_ID);
        return api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * Detaches the WebView from its parent and frees it. Call it from the screen's onDestroy.
     */
    public static void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        ViewParent parent = webView.getParent();
        if (parent != null) {
            ((ViewGroup) parent).removeView(webView);
        }
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
    }

    public static Context getContext() {
        return QtmApplication.getContext();
    }

    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * Decodes the image at uri, or returns null when it can't be opened.
     */
    public static Bitmap decodeUriAsBitmap(Uri uri) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The file path behind a file or content uri, or null when there is none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String data = null;
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        return data;
    }

    /**
     * A full-size page view showing the picture at url (a web address or a local path).
     */
    public static View getImageView(Context context, String url) {
        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(url).into(imageView);
        return imageView;
    }

    /**
     * Opens the multi-picture picker for at most maxCount pictures. The chosen paths come back in
     * onActivityResult as the "select_result" string list.
     */
    public static void openImageSelect(Activity activity, int requestCode, int maxCount) {
        activity.startActivityForResult(imageSelectIntent(activity, maxCount), requestCode);
    }

    public static void openImageSelect(Fragment fragment, int requestCode, int maxCount) {
        fragment.startActivityForResult(imageSelectIntent(fragment.getActivity(), maxCount), requestCode);
    }

    private static Intent imageSelectIntent(Context context, int maxCount) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class);
        intent.putExtra("max_select_count", maxCount);
        return intent;
    }
}
