/*
 * Shows purchase history as three tab pages with per-status counts and offers a button to buy
 * again. initData only asks the presenter for the counts; tabs and pager are built once
 * showInvestmentData receives them, which stores the three counts and calls initTabLayout. The buy
 * button opens the investment form. reflex, given a TabLayout, narrows each tab to its text width
 * by reading the tab's private text view through reflection.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.InvestmentNumBean;
import com.allavex.qiantumei.present.JoinPurchaseHistoryP;
import com.allavex.qiantumei.ui.adapter.MyOrderPageAdapter;
import com.allavex.qiantumei.ui.fragment.JoinPurchaseHistoryFragment;
import com.allavex.qiantumei.utils.Helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 购买记录
 */
public class JoinPurchaseHistoryActivity extends BaseActivity<JoinPurchaseHistoryP> {

    @BindView(R.id.tl_purchase_history)
    TabLayout tlPurchaseHistory;
    @BindView(R.id.vp_history_content)
    ViewPager vpHistoryContent;
    @BindView(R.id.tv_buy_again)
    TextView tvBuyAgain;
    /**
     * Counts of applying, holding and settled records; all start at 0 and only showInvestmentData
     * changes them.
     */
    private int apply = 0;
    private int hold = 0;
    private int settled = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        // Tabs are not built here; they wait for the counts to arrive.
        getP().stateNum();
        setTitleBar(getString(R.string.text_buy_record));
    }

    private void initTabLayout() {
        tlPurchaseHistory.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> list = new ArrayList<>();
        list.add(JoinPurchaseHistoryFragment.newInstance(0));
        list.add(JoinPurchaseHistoryFragment.newInstance(1));
        list.add(JoinPurchaseHistoryFragment.newInstance(2));
        MyOrderPageAdapter adapter = new MyOrderPageAdapter(getSupportFragmentManager(), this);
        adapter.addData(list);
        vpHistoryContent.setAdapter(adapter);
        // With three pages the limit is 2, so every page stays alive beside whichever one is
        // shown.
        vpHistoryContent.setOffscreenPageLimit(list.size() - 1);
        tlPurchaseHistory.setupWithViewPager(vpHistoryContent);
        // setupWithViewPager makes tabs from the adapter; they are removed and rebuilt so each
        // label can carry its count, in the order holding, settled, applying, which matches pager
        // positions 0, 1 and 2.
        tlPurchaseHistory.removeAllTabs();
        // A positive count is shown in brackets, e.g. hold = 3 gives 持有中(3); a count of 0 keeps
        // the plain resource label.
        if (hold > 0) {
            tlPurchaseHistory.addTab(tlPurchaseHistory.newTab().setText("持有中(" + hold + ")"));
        } else {
            tlPurchaseHistory.addTab(tlPurchaseHistory.newTab().setText(getString(R.string.text_holding)));
        }
        if (settled > 0) {
            tlPurchaseHistory.addTab(tlPurchaseHistory.newTab().setText("已结清(" + settled + ")"));
        } else {
            tlPurchaseHistory.addTab(tlPurchaseHistory.newTab().setText(getString(R.string.text_already_clear)));
        }
        if (apply > 0) {
            tlPurchaseHistory.addTab(tlPurchaseHistory.newTab().setText("申请中(" + apply + ")"));
        } else {
            tlPurchaseHistory.addTab(tlPurchaseHistory.newTab().setText(getString(R.string.text_applying)));
        }
        // Pager and tab are both reset to the first position so they agree after the rebuild.
        vpHistoryContent.setCurrentItem(0);
        tlPurchaseHistory.getTabAt(0).select();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_purchase_history;
    }

    @Override
    public JoinPurchaseHistoryP newP() {
        return new JoinPurchaseHistoryP();
    }

    public static void toJoinPurchaseHistoryActivity(Activity activity) {
        Router.newIntent(activity).to(JoinPurchaseHistoryActivity.class).launch();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * 设置购买按钮文字
     *
     * @param isVisiable 是否显示再次购买
     */
    public void setBuyAgain(boolean isVisiable) {
        // true shows the buy-again text and false the plain buy text; only the label changes, not
        // the click action.
        if (isVisiable) {
            tvBuyAgain.setText(getString(R.string.text_buy_again));
        } else {
            tvBuyAgain.setText(getString(R.string.text_buy));
        }
    }

    /**
     * 反射调整底部宽度
     */
    public void reflex(final TabLayout tabLayout) {
        // Posted so it runs after the tabs are laid out and their sizes exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first child of the TabLayout is taken as the strip that holds one view
                    // per tab.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int padding = Helper.dip2px(tabLayout.getContext(), 16);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //获取mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //获取mTextView中的文字的实质宽度
                        int width = mTextView.getWidth();
                        // A text view that has not been laid out reports 0, so it is measured with
                        // unspecified specs to get its natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //通过布局参数设置宽度和边距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Tab width becomes the text width, with a 16dp margin on each side in
                        // place of the padding cleared above.
                        params.width = width;
                        params.leftMargin = padding;
                        params.rightMargin = padding;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();

                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 再次购买
     */
    @OnClick({R.id.tv_buy_again})
    public void onViewClicked() {
        //再次购买按钮点击,跳转至填写投资页面
        FillInvestmentJoinActivity.toFillInvestment(this);
    }

    /**
     * 展示用户投资状态数量
     *
     * @param investmentListBean
     */
    public void showInvestmentData(InvestmentNumBean investmentListBean) {
        // Counts are copied before initTabLayout reads them for the labels; each call builds a
        // fresh adapter and a fresh set of tabs.
        apply = investmentListBean.getApplying();
        hold = investmentListBean.getHold();
        settled = investmentListBean.getSettled();
        initTabLayout();

    }
}
