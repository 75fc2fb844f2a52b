/*
 * Lists wallet income and expense records with paging, and lets the user filter them through a
 * drop-down under the title bar. The type field holds the current filter ("All", "Consume" or
 * "Income"). The first load, refresh, load-more and the popup all read it, so each request uses
 * the filter chosen last. The popup is built from the three PaymentTypeBean entries made in
 * initPopData. Picking an entry changes the title and the empty-state message, then reloads from
 * page 0. Results come back from the presenter through showTypeData, and a FinishEvent on the bus
 * closes the screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.net.bean.InOutDetailBean;
import com.allavex.qiantumei.net.bean.PaymentTypeBean;
import com.allavex.qiantumei.present.WalletDetailP;
import com.allavex.qiantumei.ui.adapter.WalletDetailAdapter;
import com.allavex.qiantumei.ui.adapter.WalletDetailTypeAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.EmptyView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class WalletDetailActivity extends BaseActivity<WalletDetailP> {

    @BindView(R.id.iv_wallet_detail_back)
    ImageView ivWalletDetailBack;
    @BindView(R.id.tv_wallet_detail_title)
    TextView tvWalletDetailTitle;
    @BindView(R.id.xrecy_wallet_detail)
    XRecyclerContentLayout xrecyWalletDetail;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mask_view)
    View maskView;
    /**
     * Adapter for the records list; the popup builds its own local adapter.
     */
    private WalletDetailAdapter adapter;
    private EmptyView emptyView;
    /**
     * The popup entries are kept in a field, so each time the popup opens it shows the same
     * objects and their chosen flags.
     */
    private List<PaymentTypeBean> been;
    /**
     * Filter key sent to the presenter. It starts as "All" to match the first popup entry, which
     * initPopData marks as chosen.
     */
    private String type = "All";

    @Override
    public void initData(Bundle savedInstanceState) {
        // initAdapter must run before settingEmpty, because it creates the emptyView that
        // settingEmpty writes to.
        initAdapter();
        initPopData();
        getP().incomeExpensesDetailList(type, 0, Conf.SIZE);
        settingEmpty(type);
        BusProvider.getBus().toFlowable(FinishEvent.class)
                .compose(this.<FinishEvent>getLifecycleDestroy())
                .subscribe(new Consumer<FinishEvent>() {
                    @Override
                    public void accept(FinishEvent finishEvent) throws Exception {
                        finish();
                    }
                });
    }

    private void initAdapter() {
        adapter = new WalletDetailAdapter(this);
        xrecyWalletDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        xrecyWalletDetail.getRecyclerView().setAdapter(adapter);
        xrecyWalletDetail.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A 2-pixel gap under each row serves as a divider.
                outRect.bottom = 2;
            }
        });
        xrecyWalletDetail.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().incomeExpensesDetailList(type, 0, Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                getP().incomeExpensesDetailList(type, page, Conf.SIZE);
            }
        });
        // The empty view is created once and handed to the content layout, which displays it when
        // showEmpty is called.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            xrecyWalletDetail.emptyView(emptyView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail;
    }

    @Override
    public WalletDetailP newP() {
        return new WalletDetailP();
    }

    @OnClick({R.id.iv_wallet_detail_back, R.id.tv_wallet_detail_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wallet_detail_back:
                finish();
                break;
            case R.id.tv_wallet_detail_title:
                // The popup drops down from rlTitle, the whole title bar, rather than from the
                // tapped text.
                showPayTypePopupWindow(rlTitle);
                break;
        }
    }

    public static void toWalletDetailActivity(Activity activity) {
        Router.newIntent(activity)
                .to(WalletDetailActivity.class)
                .launch();
    }

    /**
     * 初始化弹窗数据
     */
    private void initPopData() {
        been = new ArrayList<>();
        // Each entry holds a label, whether it starts chosen, an icon, and the title shown after
        // it is picked. The click handler compares the label to choose the filter.
        been.add(new PaymentTypeBean(getString(R.string.text_wallet_pay_all), true, R.mipmap.payments_all_normal, getString(R.string.text_wallet_detail)));
        been.add(new PaymentTypeBean(getString(R.string.text_wallet_pay_expenditure), false, R.mipmap.payments_expenditurel_normal, getString(R.string.text_wallet_expenditure)));
        been.add(new PaymentTypeBean(getString(R.string.text_wallet_pay_income), false, R.mipmap.payments_income_normal, getString(R.string.text_wallet_income)));
    }

    /**
     * A new popup and adapter are built on every opening, while the entries always come from the
     * shared been list.
     */
    private void showPayTypePopupWindow(View v) {
        // 一个自定义的布View，在popup_window_wallet_detail.xml中定义
        View contentView = LayoutInflater.from(this).inflate(
                R.layout.popup_window_wallet_detail, null);
        RecyclerView rvWalletDetailType = (RecyclerView) contentView.findViewById(R.id.rv_wallet_detail_type);
        rvWalletDetailType.setLayoutManager(new LinearLayoutManager(this));
        WalletDetailTypeAdapter adapter = new WalletDetailTypeAdapter(this);
        adapter.setData(been);
        rvWalletDetailType.setAdapter(adapter);
        rvWalletDetailType.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 2;
            }
        });
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // 设置好参数之后再show
        popupWindow.showAsDropDown(v);
        // The mask covers the screen behind the popup, and the dismiss listener hides it again
        // however the popup closes.
        maskView.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                maskView.setVisibility(View.GONE);
            }
        });
        adapter.setRecItemClick(new RecyclerItemCallback<PaymentTypeBean, WalletDetailTypeAdapter.WalletDetailViewHolder>() {
            @Override
            public void onItemClick(int position, PaymentTypeBean model, int tag, WalletDetailTypeAdapter.WalletDetailViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // choseUpdate refreshes the highlight in the popup list, and the flag is also set
                // on the entry in been so the next opening shows it.
                adapter.choseUpdate(position);
                been.get(position).setChoose(true);
                tvWalletDetailTitle.setText(model.getTitleName());
                // The filter is chosen by comparing the label with the same string resources used
                // in initPopData; for example, tapping the second entry gives "Consume". If no
                // label matches, type keeps its previous value.
                if (model.getPayType().equals(getString(R.string.text_wallet_pay_all))) {
                    type = "All";
                } else if (model.getPayType().equals(getString(R.string.text_wallet_pay_expenditure))) {
                    type = "Consume";
                } else if (model.getPayType().equals(getString(R.string.text_wallet_pay_income))) {
                    type = "Income";
                }
                // The empty message is updated before the request so it matches the new filter if
                // the result is empty. Reloading from page 0 makes showTypeData replace the old
                // list.
                settingEmpty(type);
                getP().incomeExpensesDetailList(type, 0, Conf.SIZE);
                popupWindow.dismiss();
            }
        });
    }

    private void settingEmpty(String type) {
        // Any type other than "All" and "Income", such as "Consume", gets the no-expense message.
        if (type.equals("All")) {
            emptyView.setMsg(getString(R.string.text_no_income_out_record));
        } else if (type.equals("Income")) {
            emptyView.setMsg(getString(R.string.text_no_income_record));
        } else {
            emptyView.setMsg(getString(R.string.text_no_out_record));
        }
        emptyView.setImg(R.mipmap.income_detail_emptystate);
    }


    /**
     * A total of zero shows the empty view. Page 0 then replaces the list, and later pages are
     * appended.
     */
    public void showTypeData(InOutDetailBean inOutDetailBean, Integer page) {
        if (inOutDetailBean.getTotalElements()<1){
            xrecyWalletDetail.showEmpty();
        }
        if (page==0){
            adapter.setData(inOutDetailBean.getContent());
        }else {
            adapter.addData(inOutDetailBean.getContent());
        }
        // Helper.getLoadMoreMaxPage converts the total count into the last page, which lets
        // load-more stop at the end of the records.
        xrecyWalletDetail.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(inOutDetailBean.getTotalElements()));
    }
}
