// Plain stand-in for the Umeng social SDK (com.umeng.socialize): no platform client is installed
// here, so every sign-in reports an error and nothing is ever authorised.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    static final String NOT_INSTALLED = "platform not installed";
    /** The action code handed to UMAuthListener for a profile request. */
    static final int ACTION_GET_PROFILE = 2;
    /** The action code handed to UMAuthListener for a deauthorisation. */
    static final int ACTION_DELETE = 1;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) listener.onError(platform, ACTION_GET_PROFILE, new Throwable(NOT_INSTALLED));
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) listener.onError(platform, ACTION_DELETE, new Throwable(NOT_INSTALLED));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
