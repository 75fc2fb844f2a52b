/*
 * Holds one lazily created ShareAction for the whole process and builds it from the Activity
 * passed on the first call.
 */
package com.allavex.qiantumei.utils;

import android.app.Activity;

import com.umeng.socialize.ShareAction;

public class ShareFactory {
    public static ShareAction shareAction;

    public static ShareAction getShareAction(Activity context){
        // Later calls ignore their Activity argument and return the instance built from the first
        // one.
        if (shareAction == null){
            synchronized (ShareFactory.class){
                if (shareAction==null){
                    shareAction = new ShareAction(context);
                }
            }
        }
        return shareAction;
    }
}
