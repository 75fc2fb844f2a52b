/*
 * Binds thirteen views of the photo edit screen into the activity. Four of them (gallery, save,
 * back image and select text) also pass clicks to onViewClicked, and the rest are only stored.
 * Each clickable view is kept as a plain View so that unbind() can detach its listener after the
 * activity's fields are nulled; unbind() then clears target, so a second call throws.
 */
package com.allavex.qiantumei.ui.activity.customization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.SwipeRecyclerView;

/**
 * Binds the views of PhotoEditActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class PhotoEditActivity_ViewBinding<T extends PhotoEditActivity> implements Unbinder {
  protected T target;

  private View ivBackView;

  private View tvMyGalleryView;

  private View tvSaveReviewView;

  private View tvSelectView;

  /**
   * target is final for the four listeners; lookups run in the order below, and the first missing
   * or mistyped id throws IllegalStateException quoting the field.
   */
  @UiThread
  public PhotoEditActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Checked as ViewPager, so a widget of any ViewPager subclass in the layout passes the type
    // check.
    target.bvpPhoto = Utils.findRequiredViewAsType(source, R.id.bvp_photo, "field 'bvpPhoto'", ViewPager.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_gallery, "field 'tvMyGallery' and method 'onViewClicked'");
    target.tvMyGallery = Utils.castView(view, R.id.tv_my_gallery, "field 'tvMyGallery'", TextView.class);
    tvMyGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save_review, "field 'tvSaveReview' and method 'onViewClicked'");
    target.tvSaveReview = Utils.castView(view, R.id.tv_save_review, "field 'tvSaveReview'", TextView.class);
    tvSaveReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // SwipeRecyclerView is checked by class like the framework widgets.
    target.rlvPublicBrokePics = Utils.findRequiredViewAsType(source, R.id.rlv_public_broke_pics, "field 'rlvPublicBrokePics'", SwipeRecyclerView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    // The back image comes after other views in binding order but takes the same steps: untyped
    // lookup, cast, keep, then listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    // The select image is only stored, while the select text just below gets the click listener.
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onViewClicked'");
    target.tvSelect = Utils.castView(view, R.id.tv_select, "field 'tvSelect'", TextView.class);
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last, so it is assigned only if every earlier id resolved.
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.bvpPhoto = null;
    target.tvPageNum = null;
    target.tvMyGallery = null;
    target.tvSaveReview = null;
    target.rlvPublicBrokePics = null;
    target.tvTip = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.rlTitle = null;
    target.tvBack = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.rlRight = null;

    // All four kept views are detached; without this step they would keep listeners that call into
    // the activity after its fields are null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvMyGalleryView.setOnClickListener(null);
    tvMyGalleryView = null;
    tvSaveReviewView.setOnClickListener(null);
    tvSaveReviewView = null;
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;

    this.target = null;
  }
}
