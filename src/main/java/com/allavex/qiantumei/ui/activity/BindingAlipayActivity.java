/*
 * Host screen for the Alipay binding flow. initData hands a new BindingAlipayFragment to
 * startFragment and closes the host when a FinishEvent arrives on the shared bus. No presenter is
 * used, so newP returns null.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseFragmentActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.ui.fragment.BindingAlipayFragment;

import io.reactivex.functions.Consumer;

/**
 * <pre>
 *     desc   : 绑定支付宝
 * </pre>
 */
public class BindingAlipayActivity extends BaseFragmentActivity {
    @Override
    public void initData(Bundle savedInstanceState) {
        startFragment(new BindingAlipayFragment());
        // Any FinishEvent posted on the bus closes this host; the subscription passes through
        // getLifecycleDestroy() from the base class.
        BusProvider.getBus().toFlowable(FinishEvent.class)
                .compose(getLifecycleDestroy())
                .subscribe(new Consumer<FinishEvent>() {
                    @Override
                    public void accept(FinishEvent finishEvent) throws Exception {
                        BindingAlipayActivity.this.finish();
                    }
                });
    }

    @Override
    public Object newP() {
        return null;
    }
    public static void toBindingAlipayActivity(Activity activity){
        Router.newIntent(activity)
                .to(BindingAlipayActivity.class)
                .launch();
    }
}
