/*
 * Connects a LogisticsActivity to its layout. The constructor looks up six views by id inside
 * source and stores each in the matching field of target, failing if a view is missing or of
 * another type. unbind clears those fields and its own target reference, so the views are no
 * longer held through the activity.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.allavex.qiantumei.R;

public class LogisticsActivity_ViewBinding<T extends LogisticsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect a repeated call.
     */
    protected T target;

    @UiThread
    public LogisticsActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.xrecyLogistics = Utils.findRequiredViewAsType(source, R.id.xrecy_logistics, "field 'xrecyLogistics'", XRecyclerContentLayout.class);
        target.ivLogisticsGood = Utils.findRequiredViewAsType(source, R.id.iv_logistics_good, "field 'ivLogisticsGood'", ImageView.class);
        target.tvLogisticsTitle = Utils.findRequiredViewAsType(source, R.id.tv_logistics_title, "field 'tvLogisticsTitle'", TextView.class);
        target.tvLogisticsCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvLogisticsCompany'", TextView.class);
        target.tvLogisticsNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvLogisticsNumber'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivBack = null;
        target.xrecyLogistics = null;
        target.ivLogisticsGood = null;
        target.tvLogisticsTitle = null;
        target.tvLogisticsCompany = null;
        target.tvLogisticsNumber = null;

        this.target = null;
    }
}
