/*
 * Shows the after-sale details for one purchased good. initData reads goodsId from the intent and
 * asks the ServicingP presenter for the after-sale info. showInfo fills the image, name, quantity,
 * price, specification and message views from the returned bean.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.AfterSaleInfoBean;
import com.allavex.qiantumei.present.ServicingP;

public class ServicingActivity extends BaseActivity<ServicingP> {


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
    @BindView(R.id.tv_leave_message)
    TextView tvLeaveMessage;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.texts_servicing));
        // A missing extra gives 0, and that value is still passed to the presenter.
        int goodsId = getIntent().getIntExtra("goodsId", 0);
        getP().getAfterSaleInfo(goodsId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_servicing;
    }

    @Override
    public ServicingP newP() {
        return new ServicingP();
    }

    public static void toServicingActivity(Activity activity, int goodsId) {
        Router.newIntent(activity)
                .to(ServicingActivity.class)
                .putInt("goodsId", goodsId)
                .launch();
    }

    /**
     * A null bean leaves every view as the layout defines it.
     */
    public void showInfo(AfterSaleInfoBean afterSaleInfoBean) {
        if (afterSaleInfoBean != null) {
            Glide.with(context).load(afterSaleInfoBean.getOrderGoodsVo().getPic()).into(ivGood);
            tvGoodName.setText(afterSaleInfoBean.getOrderGoodsVo().getGoodsName());
            // The quantity gets an x prefix, so 3 shows as "x3".
            tvGoodNum.setText("x" + afterSaleInfoBean.getOrderGoodsVo().getGoodsNum());
            // The price is divided by 100.0, so it is held in hundredths. 1999 shows as ¥19.99,
            // while 2000 shows as ¥20.0, because converting a double to a string keeps one
            // decimal.
            tvGoodPrice.setText("¥" + afterSaleInfoBean.getOrderGoodsVo().getGoodsPrice() / 100.0);
            tvGoodProfile.setText(afterSaleInfoBean.getOrderGoodsVo().getSpecificationName());
            tvLeaveMessage.setText(afterSaleInfoBean.getContent());
        }
    }
}
