/*
 * Wires the agent screen's views into a MyAgentActivity and later releases them again. The
 * constructor looks up each required view in `source`, casts it to the field's type and stores it
 * on the target. For ten of those views it also installs a click listener that forwards every
 * click to the target's single `onViewClicked`. It keeps its own reference to each of those ten
 * views so that `unbind` can detach the listeners. `unbind` then clears every field it set and
 * drops the target, so a second call fails.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

/**
 * Typed on `T` so that subclasses of MyAgentActivity can be bound too; one instance serves exactly
 * one target for the span between the constructor and `unbind`.
 */
public class MyAgentActivity_ViewBinding<T extends MyAgentActivity> implements Unbinder {
  /**
   * Non-null from construction until `unbind`; `unbind` treats null as proof that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * This field and the nine like it keep the clickable views, so `unbind` can remove their
   * listeners even after the target's fields are nulled.
   */
  private View view2131624311;

  private View view2131624315;

  private View view2131624321;

  private View view2131624324;

  private View view2131624330;

  private View view2131624333;

  private View view2131624336;

  private View view2131624329;

  private View view2131624313;

  private View view2131624327;

  /**
   * Must run on the UI thread, after the activity's layout has been set up; any listed view
   * missing from `source` makes the lookup fail with a message built from the description string,
   * so layout and fields must stay in step.
   */
  @UiThread
  public MyAgentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it is held just long enough to assign the field, remember
    // the view and attach the listener.
    View view;
    // Lookup and cast are separate steps here, because the uncast view is also needed for the
    // listener and the stored reference.
    view = Utils.findRequiredView(source, R.id.tv_my_agent_back, "field 'tvMyAgentBack' and method 'onViewClicked'");
    target.tvMyAgentBack = Utils.castView(view, R.id.tv_my_agent_back, "field 'tvMyAgentBack'", ImageView.class);
    view2131624311 = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not run the
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view lands in the same handler, so the activity must tell them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views have no listener, so lookup and cast are done in one call and no extra
    // reference is kept.
    target.tvMyAgentMoney = Utils.findRequiredViewAsType(source, R.id.tv_my_agent_money, "field 'tvMyAgentMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_agent_see, "field 'ivAgentSee' and method 'onViewClicked'");
    target.ivAgentSee = Utils.castView(view, R.id.iv_agent_see, "field 'ivAgentSee'", ImageView.class);
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_agent_rebate_money, "field 'tvAgentRebateMoney'", TextView.class);
    target.tvNowCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_commission_money, "field 'tvNowCommissionMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commission_to_balance, "field 'tvCommissionToBalance' and method 'onViewClicked'");
    target.tvCommissionToBalance = Utils.castView(view, R.id.tv_commission_to_balance, "field 'tvCommissionToBalance'", TextView.class);
    view2131624321 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvNowRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_rebate_money, "field 'tvNowRebateMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_rebate_to_balance, "field 'tvRebateToBalance' and method 'onViewClicked'");
    target.tvRebateToBalance = Utils.castView(view, R.id.tv_rebate_to_balance, "field 'tvRebateToBalance'", TextView.class);
    view2131624324 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentCode = Utils.findRequiredViewAsType(source, R.id.tv_agent_code, "field 'tvAgentCode'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_agent_center, "field 'rlAgentCenter' and method 'onViewClicked'");
    target.rlAgentCenter = Utils.castView(view, R.id.rl_agent_center, "field 'rlAgentCenter'", RelativeLayout.class);
    view2131624330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent_invitation, "field 'rlAgentInvitation' and method 'onViewClicked'");
    target.rlAgentInvitation = Utils.castView(view, R.id.rl_agent_invitation, "field 'rlAgentInvitation'", RelativeLayout.class);
    view2131624333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent_message, "field 'rlAgentMessage' and method 'onViewClicked'");
    target.rlAgentMessage = Utils.castView(view, R.id.rl_agent_message, "field 'rlAgentMessage'", RelativeLayout.class);
    view2131624336 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_code, "field 'tvCopyCode' and method 'onViewClicked'");
    target.tvCopyCode = Utils.castView(view, R.id.tv_copy_code, "field 'tvCopyCode'", TextView.class);
    view2131624329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_detail, "field 'llAgentDetail' and method 'onViewClicked'");
    target.llAgentDetail = Utils.castView(view, R.id.ll_agent_detail, "field 'llAgentDetail'", LinearLayout.class);
    view2131624313 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, the views get fields and mostly have no listener; only `tvAgentToBalance`
    // below gets one.
    target.tvMyAgentTitle = Utils.findRequiredViewAsType(source, R.id.tv_my_agent_title, "field 'tvMyAgentTitle'", TextView.class);
    target.tvAgentCommissionMoney = Utils.findRequiredViewAsType(source, R.id.tv_agent_commission_money, "field 'tvAgentCommissionMoney'", TextView.class);
    target.tvNowCommission = Utils.findRequiredViewAsType(source, R.id.tv_now_commission, "field 'tvNowCommission'", TextView.class);
    target.tvNowRebate = Utils.findRequiredViewAsType(source, R.id.tv_now_rebate, "field 'tvNowRebate'", TextView.class);
    target.tvNowAgent = Utils.findRequiredViewAsType(source, R.id.tv_now_agent, "field 'tvNowAgent'", TextView.class);
    target.tvNowAgentMoney = Utils.findRequiredViewAsType(source, R.id.tv_now_agent_money, "field 'tvNowAgentMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_agent_to_balance, "field 'tvAgentToBalance' and method 'onViewClicked'");
    target.tvAgentToBalance = Utils.castView(view, R.id.tv_agent_to_balance, "field 'tvAgentToBalance'", TextView.class);
    view2131624327 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentCenter = Utils.findRequiredViewAsType(source, R.id.tv_agent_center, "field 'tvAgentCenter'", TextView.class);
    target.ivAgentCenterBack = Utils.findRequiredViewAsType(source, R.id.iv_agent_center_back, "field 'ivAgentCenterBack'", ImageView.class);
    target.tvAgentInvitation = Utils.findRequiredViewAsType(source, R.id.tv_agent_invitation, "field 'tvAgentInvitation'", TextView.class);
    target.ivAgentInvitationBack = Utils.findRequiredViewAsType(source, R.id.iv_agent_invitation_back, "field 'ivAgentInvitationBack'", ImageView.class);
    target.tvWalletRecharge = Utils.findRequiredViewAsType(source, R.id.tv_wallet_recharge, "field 'tvWalletRecharge'", TextView.class);
    target.ivAgentMessageBack = Utils.findRequiredViewAsType(source, R.id.iv_agent_message_back, "field 'ivAgentMessageBack'", ImageView.class);
    target.tvAgentDailiMoney = Utils.findRequiredViewAsType(source, R.id.tv_agent_daili_money, "field 'tvAgentDailiMoney'", TextView.class);
  }

  /**
   * Undoes the constructor in three stages: it nulls the target's view fields, detaches and
   * forgets the listened-to views, then drops the target itself.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call; the target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvMyAgentBack = null;
    target.tvMyAgentMoney = null;
    target.ivAgentSee = null;
    target.tvAgentRebateMoney = null;
    target.tvNowCommissionMoney = null;
    target.tvCommissionToBalance = null;
    target.tvNowRebateMoney = null;
    target.tvRebateToBalance = null;
    target.tvAgentCode = null;
    target.rlAgentCenter = null;
    target.rlAgentInvitation = null;
    target.rlAgentMessage = null;
    target.tvCopyCode = null;
    target.llAgentDetail = null;
    target.tvMyAgentTitle = null;
    target.tvAgentCommissionMoney = null;
    target.tvNowCommission = null;
    target.tvNowRebate = null;
    target.tvNowAgent = null;
    target.tvNowAgentMoney = null;
    target.tvAgentToBalance = null;
    target.tvAgentCenter = null;
    target.ivAgentCenterBack = null;
    target.tvAgentInvitation = null;
    target.ivAgentInvitationBack = null;
    target.tvWalletRecharge = null;
    target.ivAgentMessageBack = null;
    target.tvAgentDailiMoney = null;

    // Each anonymous listener captured the target, so removing it stops the views from keeping the
    // activity reachable.
    view2131624311.setOnClickListener(null);
    view2131624311 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624321.setOnClickListener(null);
    view2131624321 = null;
    view2131624324.setOnClickListener(null);
    view2131624324 = null;
    view2131624330.setOnClickListener(null);
    view2131624330 = null;
    view2131624333.setOnClickListener(null);
    view2131624333 = null;
    view2131624336.setOnClickListener(null);
    view2131624336 = null;
    view2131624329.setOnClickListener(null);
    view2131624329 = null;
    view2131624313.setOnClickListener(null);
    view2131624313 = null;
    view2131624327.setOnClickListener(null);
    view2131624327 = null;

    // Clearing the target is what arms the guard above for any later call.
    this.target = null;
  }
}
