/*
 * Binds MyGalleryActivity's seven views from a source hierarchy and sends clicks on four of them
 * to target.onViewClicked(View): the back text, the select icon, the select text and the
 * add-picture button. The back icon, the right-hand layout and the gallery list are stored without
 * listeners. Private copies of the four clickable views let unbind() remove their listeners after
 * the activity's fields are nulled.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of MyGalleryActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class MyGalleryActivity_ViewBinding<T extends MyGalleryActivity> implements Unbinder {
  /**
   * Bound activity; nulled by unbind(), which refuses to run a second time.
   */
  protected T target;

  /**
   * This and the next three fields exist only so unbind() can reach each clickable view after
   * target's fields are cleared.
   */
  private View ibAddPicView;

  private View tvSelectView;

  private View ivSelectView;

  private View tvBackView;

  /**
   * Every id is required, and the first missing or wrongly typed view throws IllegalStateException
   * naming its field.
   */
  @UiThread
  public MyGalleryActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The back icon gets no listener, only tv_back does, so a tap that lands on ivBack alone does
    // not reach onViewClicked.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    // Each clickable view is cast into its field, mirrored into a private field and given a
    // debouncing listener that forwards the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rlRight is bound only as a field, so any click on the layout itself is not routed here.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.xrecyMyGallery = Utils.findRequiredViewAsType(source, R.id.xrecy_my_gallery, "field 'xrecyMyGallery'", XRecyclerContentLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_add_pic, "field 'ibAddPic' and method 'onViewClicked'");
    target.ibAddPic = Utils.castView(view, R.id.ib_add_pic, "field 'ibAddPic'", ImageButton.class);
    ibAddPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Stops a second unbind() before the null ibAddPicView below would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvBack = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.rlRight = null;
    target.xrecyMyGallery = null;
    target.ibAddPic = null;

    // Clearing the listeners drops the captured target from views that may outlive the activity.
    ibAddPicView.setOnClickListener(null);
    ibAddPicView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvBackView.setOnClickListener(null);
    tvBackView = null;

    // Done last, which is what arms the check at the top of unbind().
    this.target = null;
  }
}
