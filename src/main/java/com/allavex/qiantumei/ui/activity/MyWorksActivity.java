/*
 * Hosts MyWorksFragment as the only content of a screen that has no presenter. Other screens open
 * it through toMyWorksActivity, which launches it without extras.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseFragmentActivity;
import com.allavex.qiantumei.ui.fragment.MyWorksFragment;

public class MyWorksActivity extends BaseFragmentActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        startFragment(new MyWorksFragment());
    }

    @Override
    public Object newP() {
        return null;
    }

    public static void toMyWorksActivity(Activity activity) {
        Router.newIntent(activity).to(MyWorksActivity.class).launch();
    }
}
