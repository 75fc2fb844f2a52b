/*
 * Lists the user's joined investments in a paged XRecyclerView. initData wires up the adapter,
 * item spacing, refresh and load-more listeners and row clicks, then asks the InvestmentJoinListP
 * presenter for page 0 with Conf.SIZE items. Refresh repeats that request, and load-more asks for
 * whatever page number XRecyclerView supplies. showInvestmentData replaces the adapter's data on
 * page 0 and appends it on later pages, and it stores the total count that the spacing rule reads.
 * Tapping a row opens InvestmentJoinInfoActivity with that row's id.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.present.InvestmentJoinListP;
import com.allavex.qiantumei.ui.adapter.InvestmentJoinListAdapter;
import com.allavex.qiantumei.utils.Helper;

/**
 * 已加入投资列表
 */
public class InvestmentJoinListActivity extends BaseActivity<InvestmentJoinListP> {

    @BindView(R.id.xrecy_investment_join_list)
    XRecyclerView xrecyInvestmentJoinList;
    @BindView(R.id.tv_investment_buy_again)
    TextView tvInvestmentBuyAgain;
    private InvestmentJoinListAdapter adapter;
    /**
     * Total record count from the latest response, not the number of rows loaded. It stays 0 until
     * the first page arrives.
     */
    private int size;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_investment_join));
        // initAdapter must run before the request, so the adapter exists when showInvestmentData
        // is called.
        initAdapter();
        getP().getInvestmentList(null, null, 0, Conf.SIZE);
    }

    private void initAdapter() {
        xrecyInvestmentJoinList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InvestmentJoinListAdapter(this);
        xrecyInvestmentJoinList.setAdapter(adapter);
        xrecyInvestmentJoinList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                //加底部间距
                if (parent.getChildLayoutPosition(view) != size - 1) {
                    outRect.bottom = Helper.dip2px(InvestmentJoinListActivity.this, -30);
                }else{
                    outRect.bottom = Helper.dip2px(InvestmentJoinListActivity.this, 145);
                }
                // Only the first row gets the extra 30dp above it.
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = Helper.dip2px(InvestmentJoinListActivity.this, 30);
                }
            }
        });
        xrecyInvestmentJoinList.setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getInvestmentList(null, null, 0, Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                // page comes from XRecyclerView, so the server paging and the view's paging share
                // one counter.
                getP().getInvestmentList(null, null, page, Conf.SIZE);
            }
        });
        adapter.setRecItemClick(new RecyclerItemCallback<InvestmentListBean.ContentBean, InvestmentJoinListAdapter.InvestmentViewHolder>() {
            @Override
            public void onItemClick(int position, InvestmentListBean.ContentBean model, int tag, InvestmentJoinListAdapter.InvestmentViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only the row's id is passed on, and the detail screen reloads the full record
                // through its own presenter.
                InvestmentJoinInfoActivity.toInvestmentInfoActivity(InvestmentJoinListActivity.this, model.getId());
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_investment_join_list;
    }

    @Override
    public InvestmentJoinListP newP() {
        return new InvestmentJoinListP();
    }

    public static void toInvestmentListActivity(Activity activity) {
        Router.newIntent(activity).to(InvestmentJoinListActivity.class).launch();
    }

    /**
     * page is 0 for the first load and for refresh, which is what makes a refresh replace the list
     * instead of extending it.
     */
    public void showInvestmentData(InvestmentListBean investmentListBean, Integer page) {
        size = investmentListBean.getTotalElements();
        if (page == 0) {
           adapter.setData(investmentListBean.getContent());
        } else {
            adapter.addData(investmentListBean.getContent());
        }
        // setPage receives the current page and a maximum page that Helper derives from the total
        // count, and XRecyclerView uses them to decide whether more pages can be loaded.
        xrecyInvestmentJoinList.setPage(page, Helper.getLoadMoreMaxPage(investmentListBean.getTotalElements()));
    }


    /**
     * Opens the fill-in form and finishes this list, so pressing back from the form does not
     * return here.
     */
    @OnClick(R.id.tv_investment_buy_again)
    public void onViewClicked() {
        FillInvestmentJoinActivity.toFillInvestment(this);
        finish();
    }
}
