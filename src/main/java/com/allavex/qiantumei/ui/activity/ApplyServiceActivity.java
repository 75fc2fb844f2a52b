/*
 * After-sale request form for one ordered item. The launcher puts the item into a Serializable
 * extra under "goodBean", and initData reads it to fill the item card and keep its id. Submitting
 * sends the typed message and that id to ApplyServiceP. toServicingActivity then opens the
 * servicing screen for the same id and closes this one.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.OrderDetailBean;
import com.allavex.qiantumei.present.ApplyServiceP;

/**
 * <pre>
 *     desc   : 服务/维权申请
 * </pre>
 */
public class ApplyServiceActivity extends BaseActivity<ApplyServiceP> {
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_good_price)
    TextView tvGoodPrice;
    @BindView(R.id.tv_good_profile)
    TextView tvGoodProfile;
    @BindView(R.id.tv_good_num)
    TextView tvGoodNum;
    @BindView(R.id.ll_good_info)
    LinearLayout llGoodInfo;
    @BindView(R.id.et_leave_message)
    EditText etLeaveMessage;
    @BindView(R.id.tv_submit_message)
    TextView tvSubmitMessage;
    /**
     * Id of the item from the extra, used both by submit and by the follow-up screen.
     */
    private int goodsId;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_apply_service));
        // Requires the "goodBean" extra that toApplyServiceActivity puts in; without it bean is
        // null and the calls below throw.
        OrderDetailBean.GoodsListBean bean = (OrderDetailBean.GoodsListBean) getIntent().getSerializableExtra("goodBean");
        Glide.with(context).load(bean.getPic()).into(ivGood);
        tvGoodName.setText(bean.getGoodsName());
        tvGoodNum.setText("x" + bean.getGoodsNum());
        tvGoodProfile.setText(bean.getSpecificationName());
        // The price is held in cents, so 1999 is shown as "¥19.99".
        tvGoodPrice.setText("¥" + bean.getGoodsPrice() / 100.0);
        goodsId = bean.getId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_service;
    }

    @Override
    public ApplyServiceP newP() {
        return new ApplyServiceP();
    }

    public static void toApplyServiceActivity(Activity activity, OrderDetailBean.GoodsListBean goodsListBean) {
        Router.newIntent(activity)
                .to(ApplyServiceActivity.class)
                .putSerializable("goodBean", goodsListBean)
                .launch();
    }

    @OnClick(R.id.tv_submit_message)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit_message:
                // The message is sent as typed, without trimming, and may be empty.
                String inputContent = etLeaveMessage.getText().toString();
                getP().afterSale(inputContent, goodsId);
                break;
        }
    }
    /**
     * Finishing after the launch keeps the form out of the back stack.
     */
    public void toServicingActivity(){
        ServicingActivity.toServicingActivity(this,goodsId);
        finish();
    }
}
