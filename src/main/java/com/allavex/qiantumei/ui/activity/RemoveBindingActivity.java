/*
 * Shows a single fragment for removing a payment-account binding. toRemoveBindingActivity puts an
 * AlipayBindingBean in the intent as a serializable extra; initData reads it back and passes it to
 * RemoveBindingFragment. The activity has no presenter and closes itself when any FinishEvent
 * arrives on the event bus while the subscription is active.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.base.BaseFragmentActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.net.bean.AlipayBindingBean;
import com.allavex.qiantumei.ui.fragment.RemoveBindingFragment;

import io.reactivex.functions.Consumer;

public class RemoveBindingActivity extends BaseFragmentActivity {
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The key must match the one toRemoveBindingActivity writes; if the extra is missing the
        // bean is null and the fragment receives null.
        AlipayBindingBean bean = (AlipayBindingBean) getIntent().getSerializableExtra("AlipayBindingBean");
        startFragment(RemoveBindingFragment.newInstance(bean));

        BusProvider.getBus().toFlowable(FinishEvent.class)
                .compose(this.<FinishEvent>getLifecycleDestroy())
                .subscribe(new Consumer<FinishEvent>() {
                    @Override
                    public void accept(final FinishEvent upDateEvent) throws Exception {

                        // Every FinishEvent closes the screen, whatever its contents, for as long
                        // as getLifecycleDestroy keeps the subscription alive.
                        finish();
                    }
                });
    }

    public static void toRemoveBindingActivity(Activity activity, AlipayBindingBean bindingBean) {
        Router.newIntent(activity)
                .to(RemoveBindingActivity.class)
                .putSerializable("AlipayBindingBean", bindingBean)
                .launch();
    }
}
