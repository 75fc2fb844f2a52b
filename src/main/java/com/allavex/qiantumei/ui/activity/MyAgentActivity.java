/*
 * Agent center screen. It shows the agent's register code, a maskable total, and commission,
 * rebate and proxy sums. It lets the user copy the code, move each current amount to balance, and
 * open the detail, center, invitation and message screens. onStart asks the presenter for data
 * each time the screen becomes visible. showAgentData, called with the result, fills the views and
 * caches the formatted amounts, code and proxy type in fields that onViewClicked later passes on.
 * Amounts are divided by 100 before display, and any FinishEvent posted on the bus closes the
 * screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.net.bean.AgentBean;
import com.allavex.qiantumei.present.MyAgentP;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SystemBarTintManager;

import io.reactivex.functions.Consumer;

import java.text.NumberFormat;

public class MyAgentActivity extends BaseActivity<MyAgentP> {


    @BindView(R.id.tv_my_agent_back)
    ImageView tvMyAgentBack;
    @BindView(R.id.tv_my_agent_title)
    TextView tvMyAgentTitle;
    @BindView(R.id.tv_agent_code)
    TextView tvAgentCode;
    @BindView(R.id.tv_copy_code)
    TextView tvCopyCode;
    @BindView(R.id.tv_my_agent_money)
    TextView tvMyAgentMoney;
    @BindView(R.id.ll_agent_detail)
    LinearLayout llAgentDetail;
    @BindView(R.id.tv_wallet_recharge)
    TextView tvWalletRecharge;
    @BindView(R.id.tv_agent_commission_money)
    TextView tvAgentCommissionMoney;
    @BindView(R.id.tv_agent_rebate_money)
    TextView tvAgentRebateMoney;
    @BindView(R.id.tv_agent_daili_money)
    TextView tvAgentDailiMoney;
    @BindView(R.id.tv_now_agent)
    TextView tvNowAgent;
    @BindView(R.id.tv_now_agent_money)
    TextView tvNowAgentMoney;
    @BindView(R.id.tv_agent_to_balance)
    TextView tvAgentToBalance;
    @BindView(R.id.tv_now_commission)
    TextView tvNowCommission;
    @BindView(R.id.tv_now_commission_money)
    TextView tvNowCommissionMoney;
    @BindView(R.id.tv_commission_to_balance)
    TextView tvCommissionToBalance;
    @BindView(R.id.tv_now_rebate)
    TextView tvNowRebate;
    @BindView(R.id.tv_now_rebate_money)
    TextView tvNowRebateMoney;
    @BindView(R.id.tv_rebate_to_balance)
    TextView tvRebateToBalance;
    @BindView(R.id.tv_agent_center)
    TextView tvAgentCenter;
    @BindView(R.id.rl_agent_center)
    RelativeLayout rlAgentCenter;
    @BindView(R.id.iv_agent_center_back)
    ImageView ivAgentCenterBack;
    @BindView(R.id.tv_agent_invitation)
    TextView tvAgentInvitation;
    @BindView(R.id.rl_agent_invitation)
    RelativeLayout rlAgentInvitation;
    @BindView(R.id.iv_agent_invitation_back)
    ImageView ivAgentInvitationBack;
    @BindView(R.id.rl_agent_message)
    RelativeLayout rlAgentMessage;
    @BindView(R.id.iv_agent_message_back)
    ImageView ivAgentMessageBack;
    @BindView(R.id.iv_agent_see)
    ImageView ivAgentSee;
    /**
     * Starts false, so the total is masked until the eye icon is tapped. The flag is not saved, so
     * a recreated activity masks the total again.
     */
    private boolean isShowMoney = false;

    /**
     * These cached strings stay null until showAgentData runs. A click before then passes null to
     * ToBalanceActivity or InviteEarnMoneyActivity.
     */
    private String totalMoney;
    private String commissionSum;
    private String rebateSum;
    private String agentSum;
    private String registerCode;
    private String proxyType;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Translucent status bars need API 19 (KitKat) or later; older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Helper.setTranslucentStatus(this, true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.drawable.round);//通知栏所需颜色
        }

        BusProvider.getBus().toFlowable(FinishEvent.class)
                .compose(this.<FinishEvent>getLifecycleDestroy())
                .subscribe(new Consumer<FinishEvent>() {
                    @Override
                    public void accept(FinishEvent finishEvent) throws Exception {
                        finish();
                    }
                });

        // Sets the eye icon to match the initial mask state before any data arrives.
        if (isShowMoney) {
            ivAgentSee.setImageResource(R.mipmap.wallet_see_normal);
        } else {
            ivAgentSee.setImageResource(R.mipmap.wallet_invisible_normal);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The request is made in onStart rather than initData, so sums are reloaded when returning
        // from screens such as ToBalanceActivity, where balances may have changed.
        getP().getAgentData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_agent;
    }

    @Override
    public MyAgentP newP() {
        return new MyAgentP();
    }

    @OnClick({R.id.tv_my_agent_back, R.id.ll_agent_detail, R.id.iv_agent_see, R.id.tv_commission_to_balance, R.id.tv_rebate_to_balance, R.id.tv_agent_to_balance, R.id.tv_copy_code, R.id.rl_agent_center,R.id.rl_agent_invitation,R.id.rl_agent_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_my_agent_back:
                finish();
                break;
            case R.id.ll_agent_detail:
                AgentDetailActivity.toAgentDetailActivity(this);
                break;
            case R.id.iv_agent_see:
                // Toggles the mask. Unmasking shows the cached totalMoney, which is empty text if
                // data has not loaded yet.
                isShowMoney = !isShowMoney;
                if (isShowMoney) {
                    ivAgentSee.setImageResource(R.mipmap.wallet_see_normal);
                    tvMyAgentMoney.setText(totalMoney);
                } else {
                    ivAgentSee.setImageResource(R.mipmap.wallet_invisible_normal);
                    tvMyAgentMoney.setText("******");
                }
                break;
            case R.id.tv_commission_to_balance:
                // Each move-to-balance button passes its own cached amount string and a kind
                // number: 1 for commission, 2 for rebate, 3 for proxy.
                ToBalanceActivity.toToBalanceActivity(this, commissionSum, 1);
                break;
            case R.id.tv_rebate_to_balance:
                ToBalanceActivity.toToBalanceActivity(this, rebateSum, 2);
                break;
            case R.id.tv_agent_to_balance:
                ToBalanceActivity.toToBalanceActivity(this, agentSum, 3);
                break;
            case R.id.tv_copy_code:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever tvAgentCode currently shows, which is registerCode once
                // showAgentData has run.
                cm.setText(tvAgentCode.getText());
                showTs("您的专属注册码已经复制到剪切板上了！");
                break;
            case R.id.rl_agent_center:
                AgentCenterActivity.toAgentCenterActivity(this);
                break;
            case R.id.rl_agent_invitation:
                // A proxy type containing "Partner" opens the invitation screen in mode 1. Any
                // other type, including null before data loads, uses mode 2.
                if(proxyType != null && proxyType.contains("Partner")){
                    InviteEarnMoneyActivity.toInviteEarnMoneyActivity(this,registerCode,1);
                }else {
                    InviteEarnMoneyActivity.toInviteEarnMoneyActivity(this,registerCode,2);
                }
                break;
            case R.id.rl_agent_message:
                MessageListActivity.toMessageListActivity(this);
                break;
        }
    }

    /**
     * 代理中心
     * @param activity
     */
    public static void toMyAgentActivity(Activity activity) {
        Router.newIntent(activity)
                .to(MyAgentActivity.class)
                .launch();
    }


    public void showAgentData(AgentBean agentBean) {
        //注册码
        registerCode=agentBean.getCode();
        tvAgentCode.setText(registerCode);
        proxyType=agentBean.getProxyType();

        //钱
        NumberFormat nf = NumberFormat.getInstance();
        nf.setGroupingUsed(false);
         totalMoney = nf.format((double) agentBean.getTotal() / 100);
        // Reapplies the current mask state, so a data refresh never reveals a masked total.
        if (isShowMoney) {
            tvMyAgentMoney.setText(totalMoney);
        } else {
            tvMyAgentMoney.setText("******");
        }
        // These use String.valueOf on a double, unlike the total. A sum of 150000 shows "1500.0"
        // and 5 shows "0.05".
        tvAgentCommissionMoney.setText(String.valueOf((double) agentBean.getCommissionSum() / 100));
        tvAgentRebateMoney.setText(String.valueOf((double) agentBean.getRebateSum() / 100));
        tvAgentDailiMoney.setText(String.valueOf((double) agentBean.getProxySum() / 100));

        // These current amounts are kept as display strings and passed unchanged to
        // ToBalanceActivity by the move-to-balance buttons.
        commissionSum = String.valueOf((double) agentBean.getCommission() / 100);
        rebateSum = String.valueOf((double) agentBean.getRebate() / 100);
        agentSum = String.valueOf((double) agentBean.getProxy() / 100);
        tvNowCommissionMoney.setText(commissionSum);
        tvNowRebateMoney.setText(rebateSum);
        tvNowAgentMoney.setText(agentSum);
    }

}
