/*
 * Looks up the two image views of an item_select_pic row by id and stores them in a
 * SelectPicAdapter.ViewHolder. A missing id or a wrong view type fails in the constructor. unbind
 * nulls both fields and then the held target, so a second unbind throws.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class SelectPicAdapter$ViewHolder_ViewBinding<T extends SelectPicAdapter.ViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public SelectPicAdapter$ViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.ivSelectPic = Utils.findRequiredViewAsType(source, R.id.iv_select_pic, "field 'ivSelectPic'", ImageView.class);
        target.ivSelectDelete = Utils.findRequiredViewAsType(source, R.id.iv_select_delete, "field 'ivSelectDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivSelectPic = null;
        target.ivSelectDelete = null;

        this.target = null;
    }
}
