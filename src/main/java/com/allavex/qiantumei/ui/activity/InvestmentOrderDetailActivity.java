/*
 * Shows one investment order that arrives whole through the intent rather than being fetched.
 * toInvestmentDetailActivity puts the InvestmentBean as a Serializable under "InvestmentBean", and
 * initData reads it back under that key and copies its fields into the bound views. Compared with
 * the joined-investment detail screen, it also shows the income money, prefixes amounts with "¥",
 * and sets its own title text. The back image returns to the joined-investment list and finishes
 * this screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.InvestmentBean;
import com.allavex.qiantumei.present.InvestOrderDetailP;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.GlideRoundTransform;

/**
 * 投资订单详情
 */
public class InvestmentOrderDetailActivity extends BaseActivity<InvestOrderDetailP> {

    @BindView(R.id.tv_investment_order_name)
    TextView tvInvestmentOrderName;
    @BindView(R.id.tv_investment_order_phone)
    TextView tvInvestmentOrderPhone;
    @BindView(R.id.tv_investment_order_id_num)
    TextView tvInvestmentOrderIdNum;
    @BindView(R.id.tv_investment_order_bank_num)
    TextView tvInvestmentOrderBankNum;
    @BindView(R.id.tv_investment_order_nature)
    TextView tvInvestmentOrderNature;
    @BindView(R.id.tv_investment_order_pay_way)
    TextView tvInvestmentOrderPayWay;
    @BindView(R.id.tv_investment_order_buy_num)
    TextView tvInvestmentOrderBuyNum;
    @BindView(R.id.tv_investment_order_begin)
    TextView tvInvestmentOrderBegin;
    @BindView(R.id.tv_investment_order_end)
    TextView tvInvestmentOrderEnd;
    @BindView(R.id.tv_investment_order_pay_money)
    TextView tvInvestmentOrderPayMoney;
    @BindView(R.id.tv_investment_order_profit_money)
    TextView tvInvestmentOrderProfitMoney;
    @BindView(R.id.tv_investment_order_submit)
    TextView tvInvestmentOrderSubmit;
    @BindView(R.id.iv_pay_pic)
    ImageView ivPayPic;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title is written straight into the bound tvTitle rather than through setTitleBar.
        tvTitle.setText(getString(R.string.texts_order_detail));
        // The cast requires the extra to be an InvestmentBean. If the extra is missing, bean is
        // null and every view keeps its layout content.
        InvestmentBean bean= (InvestmentBean) getIntent().getSerializableExtra("InvestmentBean");
        if (bean!=null){
            tvInvestmentOrderName.setText(bean.getName());
            tvInvestmentOrderPhone.setText(bean.getPhone());
            tvInvestmentOrderIdNum.setText(bean.getIdNum());
            tvInvestmentOrderBankNum.setText(bean.getBankCardNum());
            // As on the join-info screen, only these two exact values replace the nature and
            // pay-way text, and other values leave the views unchanged.
            if (bean.getOrderAttribute().equals("BUY_MY_SELF")) {
                tvInvestmentOrderNature.setText(getString(R.string.text_investment_purchase));
            }
            if (bean.getPayMethod().equals("OFFLINE")) {
                tvInvestmentOrderPayWay.setText(getString(R.string.text_investment_line));
            }
            tvInvestmentOrderBuyNum.setText(bean.getStockNum() + "个");
            tvInvestmentOrderBegin.setText(Helper.transferLongToDate("yyyy/MM/dd",Long.valueOf(bean.getCreateTime())));
            tvInvestmentOrderEnd.setText(Helper.transferLongToDate("yyyy/MM/dd",Long.valueOf(bean.getEndTime())));
            // Both amounts are divided by 100 before the "¥" prefix is added, so a payMoney of
            // 50000 shows as "¥500".
            tvInvestmentOrderPayMoney.setText("¥"+bean.getPayMoney()/100);
            tvInvestmentOrderProfitMoney.setText("¥"+bean.getIncomeMoney()/100);
            tvInvestmentOrderSubmit.setText(bean.getRemark());
            // The rounded voucher image has join_voucher_add as its placeholder while loading.
            Glide.with(context).load(bean.getPayPic()).transform(new GlideRoundTransform(context)).placeholder(R.mipmap.join_voucher_add).into(ivPayPic);
        }
        
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investment_order_detail;
    }

    @Override
    public InvestOrderDetailP newP() {
        return new InvestOrderDetailP();
    }

    public static void toInvestmentDetailActivity(Activity activity, InvestmentBean bean) {
        // The key "InvestmentBean" must match the one initData reads.
        Router.newIntent(activity).to(InvestmentOrderDetailActivity.class).putSerializable("InvestmentBean",bean).launch();
    }

    /**
     * Only iv_back is routed here. It always launches the list screen before finishing, so back
     * leads to the list no matter which screen opened this one.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                InvestmentJoinListActivity.toInvestmentListActivity(this);
                finish();
                break;
        }
    }
}
