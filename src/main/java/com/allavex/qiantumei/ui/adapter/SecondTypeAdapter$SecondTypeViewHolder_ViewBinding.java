/*
 * Binds the fifteen views of a second_type_item row into a SecondTypeViewHolder and later clears
 * them. The constructor looks each view up by id in the source view, casts it to the widget type
 * the field declares, and stores it straight into the holder's package-visible fields. unbind sets
 * every one of those fields back to null and then drops the held target. Because the target is
 * cleared, unbind can succeed only once per instance, and a second call throws.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class SecondTypeAdapter$SecondTypeViewHolder_ViewBinding<T extends SecondTypeAdapter.SecondTypeViewHolder> implements Unbinder {
    /**
     * Holder being filled. It becomes null once unbind has run, and the check at the top of unbind
     * tests exactly that.
     */
    protected T target;

    /**
     * Runs on the UI thread because it reads the view tree. findRequiredViewAsType fails when an
     * id is missing from source or the view found is not of the requested class. The quoted field
     * name is the label used in that failure's message.
     */
    @UiThread
    public SecondTypeAdapter$SecondTypeViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
        target.llMsg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'llMsg'", LinearLayout.class);
        target.ivLeftGood = Utils.findRequiredViewAsType(source, R.id.iv_left_good, "field 'ivLeftGood'", ImageView.class);
        target.tvLeftGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_good_title, "field 'tvLeftGoodTitle'", TextView.class);
        target.tvLeftGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_left_good_price, "field 'tvLeftGoodPrice'", TextView.class);
        target.llLeftGood = Utils.findRequiredViewAsType(source, R.id.ll_left_good, "field 'llLeftGood'", LinearLayout.class);
        target.ivCenterGood = Utils.findRequiredViewAsType(source, R.id.iv_center_good, "field 'ivCenterGood'", ImageView.class);
        target.tvCenterGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_good_title, "field 'tvCenterGoodTitle'", TextView.class);
        target.tvCenterGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_center_good_price, "field 'tvCenterGoodPrice'", TextView.class);
        target.llCenterGood = Utils.findRequiredViewAsType(source, R.id.ll_center_good, "field 'llCenterGood'", LinearLayout.class);
        target.ivRightGood = Utils.findRequiredViewAsType(source, R.id.iv_right_good, "field 'ivRightGood'", ImageView.class);
        target.tvRightGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_good_title, "field 'tvRightGoodTitle'", TextView.class);
        target.tvRightGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_right_good_price, "field 'tvRightGoodPrice'", TextView.class);
        target.llRightGood = Utils.findRequiredViewAsType(source, R.id.ll_right_good, "field 'llRightGood'", LinearLayout.class);
        target.ivSecondLookAll = Utils.findRequiredViewAsType(source, R.id.iv_second_look_all, "field 'ivSecondLookAll'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvGoodType = null;
        target.llMsg = null;
        target.ivLeftGood = null;
        target.tvLeftGoodTitle = null;
        target.tvLeftGoodPrice = null;
        target.llLeftGood = null;
        target.ivCenterGood = null;
        target.tvCenterGoodTitle = null;
        target.tvCenterGoodPrice = null;
        target.llCenterGood = null;
        target.ivRightGood = null;
        target.tvRightGoodTitle = null;
        target.tvRightGoodPrice = null;
        target.llRightGood = null;
        target.ivSecondLookAll = null;

        // Clearing the target last makes any later unbind call stop at the check above instead of
        // nulling the fields a second time.
        this.target = null;
    }
}
