/*
 * Shows the user's orders as five swipeable pages, one MyOrderFragment for each index from 0 to 4,
 * under a fixed row of tabs. Other screens open it through toMyOrderActivity, whose type extra
 * picks the page shown first. initData builds the pages and tabs once. onStart then reshapes each
 * tab so its indicator spans only the label text. That reshaping is posted to the tab row so it
 * runs after layout, when the label views have real widths.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.present.MyOrderP;
import com.allavex.qiantumei.ui.adapter.MyOrderPageAdapter;
import com.allavex.qiantumei.ui.fragment.MyOrderFragment;
import com.allavex.qiantumei.utils.Helper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity<MyOrderP> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tl_order_kinds)
    TabLayout tlOrderKinds;
    @BindView(R.id.vp_order_content)
    ViewPager vpOrderContent;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_center_my_order));
        // A missing extra defaults to 0, the first page.
        int type=getIntent().getIntExtra("type",0);
        initTabLayout(type);
    }

    private void initTabLayout(int type) {
        tlOrderKinds.setTabMode(TabLayout.MODE_FIXED);
        List<Fragment> list = new ArrayList<>();
        // Each fragment gets the index of its position, so the page order must match the order of
        // the tab labels added below.
        list.add(MyOrderFragment.newInstance(0));
        list.add(MyOrderFragment.newInstance(1));
        list.add(MyOrderFragment.newInstance(2));
        list.add(MyOrderFragment.newInstance(3));
        list.add(MyOrderFragment.newInstance(4));
        MyOrderPageAdapter adapter = new MyOrderPageAdapter(getSupportFragmentManager(), this);
        adapter.addData(list);
        vpOrderContent.setAdapter(adapter);
        // A limit of size minus one, 4 here, keeps every page alive, so switching tabs never
        // rebuilds a fragment.
        vpOrderContent.setOffscreenPageLimit(list.size()- 1);
        tlOrderKinds.setupWithViewPager(vpOrderContent);
        // setupWithViewPager creates tabs from the adapter. They are dropped and replaced with
        // tabs that carry these string resources, one per page and in the same order.
        tlOrderKinds.removeAllTabs();
        tlOrderKinds.addTab(tlOrderKinds.newTab().setText(R.string.text_order_all));
        tlOrderKinds.addTab(tlOrderKinds.newTab().setText(R.string.text_center_no_pay));
        tlOrderKinds.addTab(tlOrderKinds.newTab().setText(R.string.text_center_no_send));
        tlOrderKinds.addTab(tlOrderKinds.newTab().setText(R.string.text_center_no_receive));
        tlOrderKinds.addTab(tlOrderKinds.newTab().setText(R.string.text_center_no_evaluate));

        if (tlOrderKinds.getTabCount() != 0 ){
            // The pager and the tab are both moved so they agree. A type outside 0 to 4 matches no
            // branch and leaves the first page showing.
            if (type==0) {
                vpOrderContent.setCurrentItem(0);
                tlOrderKinds.getTabAt(0).select();
            }else if (type==1) {
                vpOrderContent.setCurrentItem(1);
                tlOrderKinds.getTabAt(1).select();
            }else if (type==2) {
                vpOrderContent.setCurrentItem(2);
                tlOrderKinds.getTabAt(2).select();
            }else if (type==3) {
                vpOrderContent.setCurrentItem(3);
                tlOrderKinds.getTabAt(3).select();
            }else if (type==4) {
                vpOrderContent.setCurrentItem(4);
                tlOrderKinds.getTabAt(4).select();
            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    public MyOrderP newP() {
        return new MyOrderP();
    }

    /**
     * type is the index of the page to open first, 0 to 4 in tab order.
     */
    public static void toMyOrderActivity(Activity activity,int type) {
        Router.newIntent(activity).to(MyOrderActivity.class).putInt("type",type).launch();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs on every start, so the tab widths are applied again each time the screen
        // becomes visible.
        reflex(tlOrderKinds);
    }

    //设置下划线跟随文本宽度
    public void reflex(final TabLayout tabLayout){
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    // The side margin is 16dp converted to pixels and is applied to both sides of
                    // every tab.
                    int dp10 = Helper.dip2px(tabLayout.getContext(), 16);
                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);
                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView mTextView = (TextView) mTextViewField.get(tabView);
                        tabView.setPadding(0, 0, 0, 0);
                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = mTextView.getWidth();
                        // A width of 0 means the label has not been laid out yet. measure(0, 0)
                        // measures it unconstrained in both directions, so its natural text width
                        // is used.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // For example, a label 120px wide gets a tab view exactly 120px wide, and
                        // the spacing between tabs moves into the margins.
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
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
}
