/*
 * Binds five views of the wallet detail screen into the activity. The back image and the title
 * text pass clicks to onViewClicked, and the rest are only stored. unbind() nulls the activity's
 * fields, detaches the two listeners through the kept views, and then clears target.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import com.allavex.qiantumei.R;

/**
 * Binds the views of WalletDetailActivity and routes its clicks to it;
 * unbind() clears both.
 */
public class WalletDetailActivity_ViewBinding<T extends WalletDetailActivity> implements Unbinder {
  protected T target;

  private View ivWalletDetailBackView;

  private View tvWalletDetailTitleView;

  /**
   * target is final for the listeners; lookups run in order, and the first missing or mistyped id
   * throws.
   */
  @UiThread
  public WalletDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_wallet_detail_back, "field 'ivWalletDetailBack' and method 'onViewClicked'");
    target.ivWalletDetailBack = Utils.castView(view, R.id.iv_wallet_detail_back, "field 'ivWalletDetailBack'", ImageView.class);
    ivWalletDetailBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title text is clickable too, so its taps go to the same onViewClicked, and the activity
    // must compare the view to tell it apart from the back image.
    view = Utils.findRequiredView(source, R.id.tv_wallet_detail_title, "field 'tvWalletDetailTitle' and method 'onViewClicked'");
    target.tvWalletDetailTitle = Utils.castView(view, R.id.tv_wallet_detail_title, "field 'tvWalletDetailTitle'", TextView.class);
    tvWalletDetailTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.xrecyWalletDetail = Utils.findRequiredViewAsType(source, R.id.xrecy_wallet_detail, "field 'xrecyWalletDetail'", XRecyclerContentLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted; only a
    // missing id throws.
    target.maskView = Utils.findRequiredView(source, R.id.mask_view, "field 'maskView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivWalletDetailBack = null;
    target.tvWalletDetailTitle = null;
    target.xrecyWalletDetail = null;
    target.rlTitle = null;
    target.maskView = null;

    // The kept Views still reference the widgets, so the listeners can be removed even though the
    // activity's fields were nulled just above.
    ivWalletDetailBackView.setOnClickListener(null);
    ivWalletDetailBackView = null;
    tvWalletDetailTitleView.setOnClickListener(null);
    tvWalletDetailTitleView = null;

    this.target = null;
  }
}
