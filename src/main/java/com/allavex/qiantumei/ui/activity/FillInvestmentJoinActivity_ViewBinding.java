/*
 * Connects the investment order form's views to a FillInvestmentJoinActivity. The constructor
 * looks up each view in the given root, writes it into the activity's fields and attaches click
 * listeners to four of them, and unbind undoes all of that. Each of those four listeners forwards
 * to the activity's single onViewClicked method, so that method has to tell the views apart by id.
 * The constructor runs once, on the UI thread, against an already inflated layout. unbind may then
 * run once; a second call throws.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Typed on T rather than the concrete activity, so an instance of a subclass can be passed in and
 * have these inherited fields filled.
 */
public class FillInvestmentJoinActivity_ViewBinding<T extends FillInvestmentJoinActivity> implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from the iv_investment_nature image. The
   * next three fields do the same for the pay-way image, the voucher-add image and the confirm-buy
   * text.
   */
  private View view2131624205;

  private View view2131624208;

  private View view2131624216;

  private View view2131624217;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong class, and the
   * quoted string names the field in that error. Lookups run in order, so a failure part way
   * through leaves the earlier fields already assigned.
   */
  @UiThread
  public FillInvestmentJoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped result so the same view can be cast
    // into the activity's field and also kept for unbind.
    View view;
    target.tvInvestmentNameWarn = Utils.findRequiredViewAsType(source, R.id.tv_investment_name_warn, "field 'tvInvestmentNameWarn'", TextView.class);
    target.etInvestmentName = Utils.findRequiredViewAsType(source, R.id.et_investment_name, "field 'etInvestmentName'", EditText.class);
    target.tvInvestmentPhoneWarn = Utils.findRequiredViewAsType(source, R.id.tv_investment_phone_warn, "field 'tvInvestmentPhoneWarn'", TextView.class);
    target.etInvestmentPhone = Utils.findRequiredViewAsType(source, R.id.et_investment_phone, "field 'etInvestmentPhone'", EditText.class);
    target.tvInvestmentIdWarn = Utils.findRequiredViewAsType(source, R.id.tv_investment_id_warn, "field 'tvInvestmentIdWarn'", TextView.class);
    target.etInvestmentId = Utils.findRequiredViewAsType(source, R.id.et_investment_id, "field 'etInvestmentId'", EditText.class);
    target.tvInvestmentBankWarn = Utils.findRequiredViewAsType(source, R.id.tv_investment_bank_warn, "field 'tvInvestmentBankWarn'", TextView.class);
    target.etInvestmentBank = Utils.findRequiredViewAsType(source, R.id.et_investment_bank, "field 'etInvestmentBank'", EditText.class);
    target.tvInvestmentNatureWarn = Utils.findRequiredViewAsType(source, R.id.tv_investment_nature_warn, "field 'tvInvestmentNatureWarn'", TextView.class);
    target.tvInvestmentNature = Utils.findRequiredViewAsType(source, R.id.tv_investment_nature, "field 'tvInvestmentNature'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_investment_nature, "field 'ivInvestmentNature' and method 'onViewClicked'");
    target.ivInvestmentNature = Utils.castView(view, R.id.iv_investment_nature, "field 'ivInvestmentNature'", ImageView.class);
    view2131624205 = view;
    // The debouncing listener drops taps that arrive before its re-enable task runs on the main
    // thread, so a quick double tap yields one onViewClicked call instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so the activity can switch on p0's id.
        target.onViewClicked(p0);
      }
    });
    target.tvInvestmentPayWarn = Utils.findRequiredViewAsType(source, R.id.tv_investment_pay_warn, "field 'tvInvestmentPayWarn'", TextView.class);
    target.tvInvestmentPayWay = Utils.findRequiredViewAsType(source, R.id.tv_investment_pay_way, "field 'tvInvestmentPayWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_investment_pay_way, "field 'ivInvestmentPayWay' and method 'onViewClicked'");
    target.ivInvestmentPayWay = Utils.castView(view, R.id.iv_investment_pay_way, "field 'ivInvestmentPayWay'", ImageView.class);
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvInvestmentBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_investment_buy_num, "field 'tvInvestmentBuyNum'", TextView.class);
    target.etInvestmentBuyNum = Utils.findRequiredViewAsType(source, R.id.et_investment_buy_num, "field 'etInvestmentBuyNum'", EditText.class);
    target.etInvestmentRemarks = Utils.findRequiredViewAsType(source, R.id.et_investment_remarks, "field 'etInvestmentRemarks'", EditText.class);
    target.tvInvestmentUploadPicWarn = Utils.findRequiredViewAsType(source, R.id.tv_investment_upload_pic_warn, "field 'tvInvestmentUploadPicWarn'", TextView.class);
    // Same pattern as the two images above: the view is found, cast, stored for unbind and wired
    // to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_join_voucher_add, "field 'ivJoinVoucherAdd' and method 'onViewClicked'");
    target.ivJoinVoucherAdd = Utils.castView(view, R.id.iv_join_voucher_add, "field 'ivJoinVoucherAdd'", ImageView.class);
    view2131624216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A TextView, not a button, acts as the confirm control. castView checks that it really is a
    // TextView before it is stored.
    view = Utils.findRequiredView(source, R.id.tv_investment_confrim_buy, "field 'tvInvestmentConfrimBuy' and method 'onViewClicked'");
    target.tvInvestmentConfrimBuy = Utils.castView(view, R.id.tv_investment_confrim_buy, "field 'tvInvestmentConfrimBuy'", TextView.class);
    view2131624217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views get fields but no listeners, so none of them is tracked for unbind. The
    // title-bar views at the end are looked up in the same source, so the activity's layout must
    // contain them.
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    target.llPayMoney = Utils.findRequiredViewAsType(source, R.id.ll_pay_money, "field 'llPayMoney'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
    target.rlRight = Utils.findRequiredViewAsType(source, R.id.rl_right, "field 'rlRight'", RelativeLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // this.target serves as the bound flag: it is non-null between the constructor and the first
    // unbind, and null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the activity from holding its views after unbinding.
    target.tvInvestmentNameWarn = null;
    target.etInvestmentName = null;
    target.tvInvestmentPhoneWarn = null;
    target.etInvestmentPhone = null;
    target.tvInvestmentIdWarn = null;
    target.etInvestmentId = null;
    target.tvInvestmentBankWarn = null;
    target.etInvestmentBank = null;
    target.tvInvestmentNatureWarn = null;
    target.tvInvestmentNature = null;
    target.ivInvestmentNature = null;
    target.tvInvestmentPayWarn = null;
    target.tvInvestmentPayWay = null;
    target.ivInvestmentPayWay = null;
    target.tvInvestmentBuyNum = null;
    target.etInvestmentBuyNum = null;
    target.etInvestmentRemarks = null;
    target.tvInvestmentUploadPicWarn = null;
    target.ivJoinVoucherAdd = null;
    target.tvInvestmentConfrimBuy = null;
    target.tvPayMoney = null;
    target.llPayMoney = null;
    target.ivBack = null;
    target.tvBack = null;
    target.tvTitle = null;
    target.ivSelect = null;
    target.tvSelect = null;
    target.rlRight = null;
    target.rlTitle = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    view2131624205.setOnClickListener(null);
    view2131624205 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624216.setOnClickListener(null);
    view2131624216 = null;
    view2131624217.setOnClickListener(null);
    view2131624217 = null;

    // Cleared last. Any later unbind call now hits the null check at the top and throws.
    this.target = null;
  }
}
