/*
 * Shows the details of one investment the user has joined. initData sets the title and asks the
 * InvestmentJoinInfoP presenter to load the record for the "id" extra, and showDetailData copies a
 * ContentBean's fields into the bound views. Other screens open it through
 * toInvestmentInfoActivity, which stores the id under the same "id" key that initData reads, so
 * the two keys must stay in sync.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.present.InvestmentJoinInfoP;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.GlideRoundTransform;

/**
 * 已加入投资详情
 */
public class InvestmentJoinInfoActivity extends BaseActivity<InvestmentJoinInfoP> {

    /**
     * These fields are assigned by InvestmentJoinInfoActivity_ViewBinding, so each id must exist
     * in activity_investment_join_info or the lookup throws when the screen is bound.
     */
    @BindView(R.id.tv_investment_info_name)
    TextView tvInvestmentInfoName;
    @BindView(R.id.tv_investment_info_phone)
    TextView tvInvestmentInfoPhone;
    @BindView(R.id.tv_investment_info_id)
    TextView tvInvestmentInfoId;
    @BindView(R.id.tv_investment_info_bank)
    TextView tvInvestmentInfoBank;
    @BindView(R.id.tv_investment_info_nature)
    TextView tvInvestmentInfoNature;
    @BindView(R.id.tv_investment_info_pay_way)
    TextView tvInvestmentInfoPayWay;
    @BindView(R.id.tv_investment_info_buy_num)
    TextView tvInvestmentInfoBuyNum;
    @BindView(R.id.tv_investment_info_pay_money)
    TextView tvInvestmentInfoPayMoney;
    @BindView(R.id.tv_investment_info_begin_time)
    TextView tvInvestmentInfoBeginTime;
    @BindView(R.id.tv_investment_info_end_time)
    TextView tvInvestmentInfoEndTime;
    @BindView(R.id.tv_investment_info_submit_voucher)
    TextView tvInvestmentInfoSubmitVoucher;
    @BindView(R.id.iv_play_money_pic)
    ImageView ivPlayMoneyPic;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_investment_join));
        // If the extra is missing, getIntExtra falls back to 0, and that id is still sent to the
        // presenter.
        getP().getInvestmentById(getIntent().getIntExtra("id",0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investment_join_info;
    }

    @Override
    public InvestmentJoinInfoP newP() {
        return new InvestmentJoinInfoP();
    }

    /**
     * The id is stored under "id", the key initData reads back.
     */
    public static void toInvestmentInfoActivity(Activity activity,int id) {
        Router.newIntent(activity).to(InvestmentJoinInfoActivity.class).putInt("id",id).launch();
    }

    /**
     * equals is called on the order attribute and the pay method, so the bean and both of those
     * strings must be non-null.
     */
    public void showDetailData(InvestmentListBean.ContentBean investmentBean) {
        tvInvestmentInfoName.setText(investmentBean.getName());
        tvInvestmentInfoPhone.setText(investmentBean.getPhone());
        tvInvestmentInfoId.setText(investmentBean.getIdNum());
        tvInvestmentInfoBank.setText(investmentBean.getBankCardNum());
        // Only "BUY_MY_SELF" sets this text, so any other value leaves whatever the view already
        // showed.
        if (investmentBean.getOrderAttribute().equals("BUY_MY_SELF")) {
            tvInvestmentInfoNature.setText(getString(R.string.text_investment_purchase));
        }
        // Likewise, only "OFFLINE" sets the pay-way text, and any other method leaves the view as
        // it was.
        if (investmentBean.getPayMethod().equals("OFFLINE")) {
            tvInvestmentInfoPayWay.setText(getString(R.string.text_investment_line));
        }
        // Units are appended as plain text, e.g. a stock count of 3 shows as "3个" and a pay money
        // of 50000 (in hundredths) as "500元".
        tvInvestmentInfoBuyNum.setText(investmentBean.getStockNum() + "个");
        tvInvestmentInfoPayMoney.setText(investmentBean.getPayMoney()/100 + "元");
        // The create time and end time both pass through Long.valueOf and are formatted with the
        // same "yyyy/MM/dd" pattern by Helper.transferLongToDate.
        tvInvestmentInfoBeginTime.setText(Helper.transferLongToDate("yyyy/MM/dd",Long.valueOf(investmentBean.getCreateTime())));

        tvInvestmentInfoEndTime.setText(Helper.transferLongToDate("yyyy/MM/dd",Long.valueOf(investmentBean.getEndTime())));
        tvInvestmentInfoSubmitVoucher.setText(investmentBean.getRemark());

        // The voucher image is loaded with a rounded-corner transform, and join_voucher_add is
        // shown in its place while it loads.
        Glide.with(context).load(investmentBean.getPayPic()).transform(new GlideRoundTransform(context)).placeholder(R.mipmap.join_voucher_add).into(ivPlayMoneyPic);
    }
}
