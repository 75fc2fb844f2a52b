// Plain stand-in for the Umeng social SDK (com.umeng.socialize): the WeChat callback screen. No
// sign-in or share is ever pending here, so it just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
