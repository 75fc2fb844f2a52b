/*
 * Binds the gallery screen's confirm text, add-picture button, picture list and caption text into
 * the activity; the first two also pass clicks to onViewClicked. unbind() nulls the fields and
 * detaches both listeners.
 */
package com.allavex.qiantumei.ui.activity.customization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of DiyGalleryActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class DiyGalleryActivity_ViewBinding<T extends DiyGalleryActivity> implements Unbinder {
  protected T target;

  private View ibAddPicView;

  private View tvConfirmView;

  /**
   * target is final for the two listeners; confirm is bound before the add button, and a failure
   * on either one stops the rest of the binding.
   */
  @UiThread
  public DiyGalleryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One untyped lookup feeds both the cast field and the listener, and the View is kept so that
    // unbind() can detach it.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_add_pic, "field 'ibAddPic' and method 'onViewClicked'");
    target.ibAddPic = Utils.castView(view, R.id.ib_add_pic, "field 'ibAddPic'", ImageButton.class);
    ibAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list container and the caption need no clicks, so each gets a typed lookup and no kept
    // View.
    target.xrecyMyGallery = Utils.findRequiredViewAsType(source, R.id.xrecy_my_gallery, "field 'xrecyMyGallery'", XRecyclerContentLayout.class);
    target.tvDiyPic = Utils.findRequiredViewAsType(source, R.id.tv_diy_pic, "field 'tvDiyPic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvConfirm = null;
    target.ibAddPic = null;
    target.xrecyMyGallery = null;
    target.tvDiyPic = null;

    // Detach order does not matter; each kept View is nulled right after its listener is removed.
    ibAddPicView.setOnClickListener(null);
    ibAddPicView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    this.target = null;
  }
}
