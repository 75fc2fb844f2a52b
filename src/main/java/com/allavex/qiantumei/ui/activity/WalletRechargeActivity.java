/*
 * Hosts a WalletRechargeFragment, created with no arguments and no presenter, and closes itself
 * when any FinishEvent is posted on the shared bus.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseFragmentActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.ui.fragment.WalletRechargeFragment;

import io.reactivex.functions.Consumer;

public class WalletRechargeActivity extends BaseFragmentActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        startFragment(new WalletRechargeFragment());
        // The subscription is tied to this activity through getLifecycleDestroy, and a FinishEvent
        // from anywhere in the app ends this screen.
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
        // The presenter is null, because the fragment holds this screen's logic.
        return null;
    }


    public static void toWalletRechargeActivity(Activity activity) {
        Router.newIntent(activity)
                .to(WalletRechargeActivity.class)
                .launch();
    }
}
