/*
 * Binds PhotoEditFragment's title bar, preview image, picture list, buttons and labels. The
 * constructor stores eleven views in the fragment's fields and routes clicks from three of them
 * (save, gallery and upload) to one onViewClicked method. The other views are only stored. unbind
 * nulls every field and then detaches the three listeners through the views kept here.
 */
package com.allavex.qiantumei.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Binds the views of PhotoEditFragment and routes its clicks to it;
 * unbind() clears both.
 */
public class PhotoEditFragment_ViewBinding<T extends PhotoEditFragment> implements Unbinder {
  protected T target;

  private View tvMyGalleryView;

  private View tvSaveReviewView;

  private View tvUploadPicView;

  @UiThread
  public PhotoEditFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are looked up and type-checked in one step; a missing or
    // wrongly typed view throws IllegalStateException naming the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The clickable views go through findRequiredView and then castView, so the view is available
    // to get a listener and to be stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save_review, "field 'tvSaveReview' and method 'onViewClicked'");
    target.tvSaveReview = Utils.castView(view, R.id.tv_save_review, "field 'tvSaveReview'", TextView.class);
    tvSaveReviewView = view;
    // The debouncing listener drops a click that comes before its posted reset has run, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivModelDisplay = Utils.findRequiredViewAsType(source, R.id.iv_model_display, "field 'ivModelDisplay'", ImageView.class);
    // The picture list must be the project's SwipeRecyclerView class, or the cast check throws.
    target.rlvPublicBrokePics = Utils.findRequiredViewAsType(source, R.id.rlv_public_broke_pics, "field 'rlvPublicBrokePics'", SwipeRecyclerView.class);
    // The gallery button is bound in the same way as the save button, and its clicks also go to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_my_gallery, "field 'tvMyGallery' and method 'onViewClicked'");
    target.tvMyGallery = Utils.castView(view, R.id.tv_my_gallery, "field 'tvMyGallery'", TextView.class);
    tvMyGalleryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The upload button is the third clickable view; onViewClicked has to tell the three apart by
    // the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_upload_pic, "field 'tvUploadPic' and method 'onViewClicked'");
    target.tvUploadPic = Utils.castView(view, R.id.tv_upload_pic, "field 'tvUploadPic'", TextView.class);
    tvUploadPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The page number, selection and tip labels are stored without listeners.
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSaveReview = null;
    target.rlTitle = null;
    target.ivModelDisplay = null;
    target.rlvPublicBrokePics = null;
    target.tvMyGallery = null;
    target.tvUploadPic = null;
    target.tvPageNum = null;
    target.tvSelect = null;
    target.tvTip = null;

    // The kept views are used to remove the listeners, which still refer to the fragment after its
    // fields are nulled.
    tvMyGalleryView.setOnClickListener(null);
    tvMyGalleryView = null;
    tvSaveReviewView.setOnClickListener(null);
    tvSaveReviewView = null;
    tvUploadPicView.setOnClickListener(null);
    tvUploadPicView = null;

    this.target = null;
  }
}
