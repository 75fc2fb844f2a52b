/*
 * Hosts a single ToBalanceFragment built from the "money" string and the "type" int that
 * toToBalanceActivity puts into the launching intent, and closes itself when a FinishEvent arrives
 * on the shared event bus.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseFragmentActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.ui.fragment.ToBalanceFragment;

import io.reactivex.functions.Consumer;

public class ToBalanceActivity extends BaseFragmentActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing "type" extra falls back to 0, and a missing "money" extra reaches the fragment
        // as null.
        startFragment(ToBalanceFragment.newInstance(
                getIntent().getStringExtra("money"),
                getIntent().getIntExtra("type", 0)));
        // Any FinishEvent posted anywhere on the bus closes this screen, and getLifecycleDestroy
        // ties the subscription to this activity's lifecycle.
        BusProvider.getBus().toFlowable(FinishEvent.class)
                .compose(this.<FinishEvent>getLifecycleDestroy())
                .subscribe(new Consumer<FinishEvent>() {
                    @Override
                    public void accept(FinishEvent finishEvent) throws Exception {
                        finish();
                    }
                });
    }

    @Override
    public Object newP() {
        // This screen has no presenter, because the fragment carries its logic.
        return null;
    }

    public static void toToBalanceActivity(Activity activity, String money, int type) {
        Router.newIntent(activity)
                .to(ToBalanceActivity.class)
                .putString("money", money)
                .putInt("type", type)
                .launch();
    }
}
