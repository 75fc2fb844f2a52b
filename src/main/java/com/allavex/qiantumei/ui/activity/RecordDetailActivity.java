/*
 * Shows one investment record. initData requests it by the "id" extra and sets the status label
 * from the "type" extra, and showDetailData fills the remaining text fields from the returned
 * bean.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.present.RecordDetailP;
import com.allavex.qiantumei.utils.Helper;

public class RecordDetailActivity extends BaseActivity<RecordDetailP> {

    @BindView(R.id.tv_record_detail_status)
    TextView tvRecordDetailStatus;
    @BindView(R.id.tv_record_detail_name)
    TextView tvRecordDetailName;
    @BindView(R.id.tv_record_detail_phone)
    TextView tvRecordDetailPhone;
    @BindView(R.id.tv_record_detail_id)
    TextView tvRecordDetailId;
    @BindView(R.id.tv_record_detail_bank)
    TextView tvRecordDetailBank;
    @BindView(R.id.tv_record_detail_buy_num)
    TextView tvRecordDetailBuyNum;
    @BindView(R.id.tv_record_detail_money)
    TextView tvRecordDetailMoney;
    @BindView(R.id.tv_record_detail_hold_money)
    TextView tvRecordDetailHoldMoney;
    @BindView(R.id.tv_record_detail_buy_time)
    TextView tvRecordDetailBuyTime;
    @BindView(R.id.tv_record_detail_expire_time)
    TextView tvRecordDetailExpireTime;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_tore_cord));

        // A missing id extra still sends a request, with id 0.
        getP().getInvestmentById(getIntent().getIntExtra("id", 0));

        // Type 0 shows holding, 1 shows cleared, and any other value shows applying; a missing
        // extra counts as 0.
        if (getIntent().getIntExtra("type", 0) == 0) {
            //持有中的
            tvRecordDetailStatus.setText(getString(R.string.text_holding));
        } else if (getIntent().getIntExtra("type", 0) == 1) {
            //已清算
            tvRecordDetailStatus.setText(getString(R.string.text_already_clear));
        } else {
            //已申请
            tvRecordDetailStatus.setText(getString(R.string.text_applying));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_record_detail;
    }

    @Override
    public RecordDetailP newP() {
        return new RecordDetailP();
    }

    /**
     * Both values travel as int extras under the keys that initData reads.
     */
    public static void toRecordActivity(Activity activity, int id, int type) {
        Router.newIntent(activity)
                .to(RecordDetailActivity.class)
                .putInt("id", id)
                .putInt("type", type)
                .launch();
    }

    /**
     * Expects a non-null bean; each getter's value goes straight into its view.
     */
    public void showDetailData(InvestmentListBean.ContentBean investmentBean) {
        tvRecordDetailName.setText(investmentBean.getName());
        tvRecordDetailPhone.setText(investmentBean.getPhone());
        tvRecordDetailId.setText(investmentBean.getIdNum());
        tvRecordDetailBank.setText(investmentBean.getBankCardNum());
        tvRecordDetailBuyNum.setText(investmentBean.getStockNum() + "个");
        // Amounts are stored in hundredths and divided by 100 before the ¥ sign is added.
        tvRecordDetailMoney.setText("¥" + investmentBean.getPayMoney() / 100);
        tvRecordDetailHoldMoney.setText("¥" + investmentBean.getIncomeMoney() / 100);
        // Creation and end times are converted to Long and formatted by Helper as year/month/day.
        tvRecordDetailBuyTime.setText(Helper.transferLongToDate("yyyy/MM/dd", Long.valueOf(investmentBean.getCreateTime())));
        tvRecordDetailExpireTime.setText(Helper.transferLongToDate("yyyy/MM/dd", Long.valueOf(investmentBean.getEndTime())));
    }
}
