/*
 * Passes the bound Alipay account and the balance string from its intent into a
 * WalletWithdrawalsFragment, which it hosts. It finishes itself when a FinishEvent reaches the
 * shared bus. toWalletWithdrawalsActivity is the matching launcher and writes both extras.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseFragmentActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.ui.fragment.WalletWithdrawalsFragment;

import io.reactivex.functions.Consumer;

public class WalletWithdrawalsActivity extends BaseFragmentActivity {


    @Override
    public void initData(Bundle savedInstanceState) {
        // The extras are read under the same keys the launcher writes. A missing
        // "AlipayBindingBean" reaches the fragment as null, and the bean travels as a Serializable
        // extra.
        startFragment(WalletWithdrawalsFragment.newInstance((AlipayBindingBean) getIntent().getSerializableExtra("AlipayBindingBean"),
                getIntent().getStringExtra("balance")));
        // This is the same lifecycle-bound FinishEvent subscription as the other wallet screens,
        // and it closes this screen when any such event is posted.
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
        // There is no presenter, because the fragment holds the withdrawal logic.
        return null;
    }

    public static void toWalletWithdrawalsActivity(Activity activity, AlipayBindingBean bean,String balance) {
        Router.newIntent(activity)
                .to(WalletWithdrawalsActivity.class)
                .putSerializable("AlipayBindingBean",bean)
                .putString("balance",balance)
                .launch();
    }
}
