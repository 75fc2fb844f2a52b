/*
 * After-sale screen built on MyBaseActivity. Here it only supplies its layout and the fragment
 * container id, and has no presenter.
 */
package com.allavex.qiantumei.module.afterSale;

import android.os.Bundle;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BasePresent;
import com.allavex.qiantumei.base.MyBaseActivity;

/**
 *
 * After-Sale Service
 *
 */

public class AfterSaleActivity extends MyBaseActivity<BasePresent> {

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_after_sale;
    }

    @Override
    public BasePresent newP() {
        // Returns null, so this screen runs without a presenter.
        return null;
    }

    /**
     * 退货管理
     */
    private void initIndexFragment() {
    }


    /**
     * 退款
     */
    private void initRefundFragment() {
    }

    /**
     * 退款并退货
     */
    private void initExchangeRefundFragment() {
    }

    /**
     * 换货
     */
    private void initExchangeFragment() {
    }

    @Override
    protected int getContainerLayoutId() {
        // Container used by the one-argument replaceFragment. It must exist in the
        // fragment_after_sale layout.
        return R.id.container;
    }
}
