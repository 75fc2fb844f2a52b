/*
 * Looks up the three image views of an item_select_pic_diy row (picture, delete icon and warning
 * mark) by id into a SelectPicBeanAdapter.ViewHolder. The constructor fails when an id is missing
 * or belongs to another view type. unbind nulls those fields and then the held target, so a second
 * call throws instead of running again.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class SelectPicBeanAdapter$ViewHolder_ViewBinding<T extends SelectPicBeanAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SelectPicBeanAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivSelectPic = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'ivSelectPic'", ImageView.class);
        target.ivSelectDelete = Utils.findRequiredViewAsType(source, R.id.iv_select_delete, "field 'ivSelectDelete'", ImageView.class);
        target.ivWarming = Utils.findRequiredViewAsType(source, R.id.iv_warming, "field 'ivWarming'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSelectPic = null;
        target.ivSelectDelete = null;
        target.ivWarming = null;

        this.target = null;
    }
}
