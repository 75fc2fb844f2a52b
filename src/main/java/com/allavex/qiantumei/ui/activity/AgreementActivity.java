/*
 * Static screen that shows the agreement layout under a title bar. It has no presenter, and
 * toAgreementActivity opens it from any Activity.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;

/**
 * <pre>
 *     desc   : 协议Activity
 * </pre>
 */
public class AgreementActivity extends BaseActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_agreement));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agreement;
    }

    /**
     * Null because this screen sends no requests.
     */
    @Override
    public Object newP() {
        return null;
    }
    public static void toAgreementActivity(Activity activity){
        Router.newIntent(activity)
                .to(AgreementActivity.class)
                .launch();
    }
}
