/*
 * Connects the views of GoodDetailActivity's layout to its fields and routes taps to its
 * onViewClicked. The constructor looks up every view by id under the source view and assigns it to
 * the matching field, checking its type. Six views also get a DebouncingOnClickListener that
 * passes the tapped view to onViewClicked, and those views are kept in fields. unbind reverses
 * this work: it nulls every field, detaches the six listeners and drops the target.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.BannerCycleViewPager;
import com.allavex.qiantumei.widget.CircleImageView;
import com.allavex.qiantumei.widget.ExpandableTextView;

public class GoodDetailActivity_ViewBinding<T extends GoodDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * These six fields keep the clickable views so unbind can remove the listeners from them after
   * the activity's own fields are nulled.
   */
  private View view2131624234;

  private View view2131624237;

  private View view2131624246;

  private View view2131624248;

  private View view2131624253;

  private View view2131624254;

  /**
   * Every lookup goes through findRequired calls, so a layout without one of these ids stops
   * binding with an exception that names the field, and no field is left half bound.
   */
  @UiThread
  public GoodDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.bannerGoodDetail = Utils.findRequiredViewAsType(source, R.id.banner_good_detail, "field 'bannerGoodDetail'", BannerCycleViewPager.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodFare = Utils.findRequiredViewAsType(source, R.id.tv_good_fare, "field 'tvGoodFare'", TextView.class);
    target.tvGoodFormat = Utils.findRequiredViewAsType(source, R.id.tv_good_format, "field 'tvGoodFormat'", TextView.class);
    target.ivFormatBack = Utils.findRequiredViewAsType(source, R.id.iv_format_back, "field 'ivFormatBack'", ImageView.class);
    // A view that is both a field and a click target is fetched once into the reused local view,
    // then cast for the field, stored for unbind and given a listener.
    View view = Utils.findRequiredView(source, R.id.ll_good_format, "field 'llGoodFormat' and method 'onViewClicked'");
    target.llGoodFormat = Utils.castView(view, R.id.ll_good_format, "field 'llGoodFormat'", RelativeLayout.class);
    view2131624234 = view;
    // DebouncingOnClickListener filters out rapid repeated taps before doClick runs, so one quick
    // double tap cannot send two getSpecification requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodParams = Utils.findRequiredViewAsType(source, R.id.tv_good_params, "field 'tvGoodParams'", TextView.class);
    target.ivParamsBack = Utils.findRequiredViewAsType(source, R.id.iv_params_back, "field 'ivParamsBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_good_params, "field 'llGoodParams' and method 'onViewClicked'");
    target.llGoodParams = Utils.castView(view, R.id.ll_good_params, "field 'llGoodParams'", RelativeLayout.class);
    view2131624237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_good_evaluate, "field 'tvGoodEvaluate'", TextView.class);
    target.civEvaluateHead = Utils.findRequiredViewAsType(source, R.id.civ_evaluate_head, "field 'civEvaluateHead'", CircleImageView.class);
    target.tvEvaluateName = Utils.findRequiredViewAsType(source, R.id.tv_evaluate_name, "field 'tvEvaluateName'", TextView.class);
    // The source TextView is bound before the expand TextView and the ExpandableTextView that
    // contain them, so they are ready when initData adds the expand listener.
    target.idSourceTextview = Utils.findRequiredViewAsType(source, R.id.id_source_textview, "field 'idSourceTextview'", TextView.class);
    target.idExpandTextview = Utils.findRequiredViewAsType(source, R.id.id_expand_textview, "field 'idExpandTextview'", TextView.class);
    target.etvGoodEvaluateContent = Utils.findRequiredViewAsType(source, R.id.etv_good_evaluate_content, "field 'etvGoodEvaluateContent'", ExpandableTextView.class);
    target.rvEvaluatePic = Utils.findRequiredViewAsType(source, R.id.rv_evaluate_pic, "field 'rvEvaluatePic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_good_evaluate_more, "field 'ivGoodEvaluateMore' and method 'onViewClicked'");
    target.ivGoodEvaluateMore = Utils.castView(view, R.id.iv_good_evaluate_more, "field 'ivGoodEvaluateMore'", ImageView.class);
    view2131624246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEvaluate = Utils.findRequiredViewAsType(source, R.id.ll_evaluate, "field 'llEvaluate'", LinearLayout.class);
    target.llBottomWeb = Utils.findRequiredViewAsType(source, R.id.ll_bottom_web, "field 'llBottomWeb'", LinearLayout.class);
    target.gsvView = Utils.findRequiredViewAsType(source, R.id.gsv_view, "field 'gsvView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_good_detail_back, "field 'ivGoodDetailBack' and method 'onViewClicked'");
    target.ivGoodDetailBack = Utils.castView(view, R.id.iv_good_detail_back, "field 'ivGoodDetailBack'", ImageView.class);
    view2131624248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvShopNormal = Utils.findRequiredViewAsType(source, R.id.tv_shop_normal, "field 'tvShopNormal'", TextView.class);
    target.tvUserService = Utils.findRequiredViewAsType(source, R.id.tv_user_service, "field 'tvUserService'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_like, "field 'tvLike'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_my, "field 'tvAddMy' and method 'onViewClicked'");
    target.tvAddMy = Utils.castView(view, R.id.tv_add_my, "field 'tvAddMy'", TextView.class);
    view2131624253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The begin button is the last of the six click targets; views bound after it, such as
    // llGoodDetailBottom, are only assigned to fields.
    view = Utils.findRequiredView(source, R.id.tv_begin_diy, "field 'tvBeginDiy' and method 'onViewClicked'");
    target.tvBeginDiy = Utils.castView(view, R.id.tv_begin_diy, "field 'tvBeginDiy'", TextView.class);
    view2131624254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGoodDetailBottom = Utils.findRequiredViewAsType(source, R.id.ll_good_detail_bottom, "field 'llGoodDetailBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call fails here, before any field is touched, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.bannerGoodDetail = null;
    target.tvGoodName = null;
    target.tvGoodPrice = null;
    target.tvGoodFare = null;
    target.tvGoodFormat = null;
    target.ivFormatBack = null;
    target.llGoodFormat = null;
    target.tvGoodParams = null;
    target.ivParamsBack = null;
    target.llGoodParams = null;
    target.tvGoodEvaluate = null;
    target.civEvaluateHead = null;
    target.tvEvaluateName = null;
    target.idSourceTextview = null;
    target.idExpandTextview = null;
    target.etvGoodEvaluateContent = null;
    target.rvEvaluatePic = null;
    target.ivGoodEvaluateMore = null;
    target.llEvaluate = null;
    target.llBottomWeb = null;
    target.gsvView = null;
    target.ivGoodDetailBack = null;
    target.tvShopNormal = null;
    target.tvUserService = null;
    target.tvLike = null;
    target.tvAddMy = null;
    target.tvBeginDiy = null;
    target.llGoodDetailBottom = null;

    // Removing the listeners stops their references to target; each view field is nulled after its
    // listener is removed.
    view2131624234.setOnClickListener(null);
    view2131624234 = null;
    view2131624237.setOnClickListener(null);
    view2131624237 = null;
    view2131624246.setOnClickListener(null);
    view2131624246 = null;
    view2131624248.setOnClickListener(null);
    view2131624248 = null;
    view2131624253.setOnClickListener(null);
    view2131624253 = null;
    view2131624254.setOnClickListener(null);
    view2131624254 = null;

    this.target = null;
  }
}
