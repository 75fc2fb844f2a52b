/*
 * Binds SlideTransActivity's pager, start button and indicator to views in its layout, and sends
 * start-button clicks to onViewClicked. The button view is kept in a field so unbind can remove
 * its click listener after clearing the three fields.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.GlideViewPager;
import com.allavex.qiantumei.widget.TransIndicator;

public class SlideTransActivity_ViewBinding<T extends SlideTransActivity> implements Unbinder {
    protected T target;

    private View view2131624417;

    @UiThread
    public SlideTransActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view is not a GlideViewPager, so the
        // layout must declare that exact type.
        target.splaseViewpager = Utils.findRequiredViewAsType(source, R.id.splase_viewpager, "field 'splaseViewpager'", GlideViewPager.class);
        // The start button serves as both a field and a click target, so one lookup feeds the cast
        // field and the listener.
        View view = Utils.findRequiredView(source, R.id.splase_start_btn, "field 'splaseStartBtn' and method 'onViewClicked'");
        target.splaseStartBtn = Utils.castView(view, R.id.splase_start_btn, "field 'splaseStartBtn'", Button.class);
        view2131624417 = view;
        // Repeated fast taps are dropped, so the start handler does not launch login twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.splaseBottomLayout = Utils.findRequiredViewAsType(source, R.id.splase_bottom_layout, "field 'splaseBottomLayout'", TransIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.splaseViewpager = null;
        target.splaseStartBtn = null;
        target.splaseBottomLayout = null;

        // Detaching the listener releases its reference to the activity.
        view2131624417.setOnClickListener(null);
        view2131624417 = null;

        this.target = null;
    }
}
