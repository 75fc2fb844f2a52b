/*
 * Lists one kind of purchase record page by page, chosen by an integer type passed through
 * newInstance. Type 0 requests status SUCCESS, type 1 passes FINISH as the second filter, and type
 * 2 requests NOT_REVIEWED. The first page loads when BaseFragment starts the fragment lazily,
 * while later pages and refreshes come from the recycler's listener. The JoinHistoryP presenter
 * returns results through showInvestmentData, which replaces or appends rows, updates the paging
 * limit, shows the empty view and tells the hosting JoinPurchaseHistoryActivity whether any
 * records exist.
 */
package com.allavex.qiantumei.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.net.bean.InvestmentListBean;
import com.allavex.qiantumei.present.JoinHistoryP;
import com.allavex.qiantumei.ui.activity.JoinPurchaseHistoryActivity;
import com.allavex.qiantumei.ui.activity.RecordDetailActivity;
import com.allavex.qiantumei.ui.adapter.BuyHistoryAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.EmptyView;

public class JoinPurchaseHistoryFragment extends BaseFragment<JoinHistoryP> {


    @BindView(R.id.xrecy_history)
    XRecyclerContentLayout xrecyHistory;

    private BuyHistoryAdapter adapter;

    /**
     * Set from the arguments in initData. Values other than 0, 1 and 2 make every load do nothing
     * and leave the empty message unset.
     */
    private int type;
    private EmptyView emptyView;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Read first because setEmptyView and every load depend on it.
        type = getArguments().getInt("type");
        setEmptyView();
        initAdapter();
    }

    private void initAdapter() {
        xrecyHistory.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new BuyHistoryAdapter(getContext());
        xrecyHistory.getRecyclerView().setAdapter(adapter);
        xrecyHistory.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap below each row.
                outRect.bottom = 2;
            }
        });
        adapter.setRecItemClick(new RecyclerItemCallback<InvestmentListBean.ContentBean, BuyHistoryAdapter.BuyHistoryViewHolder>() {
            @Override
            public void onItemClick(int position, InvestmentListBean.ContentBean model, int tag, BuyHistoryAdapter.BuyHistoryViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Passes the type along so the detail screen knows which kind of record it is
                // showing.
                RecordDetailActivity.toRecordActivity(getActivity(), model.getId(), type);
            }
        });

        xrecyHistory.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always asks for page 0, so showInvestmentData replaces the list.
                if (type == 0) {
                    getP().getInvestmentList("SUCCESS", null, 0, Conf.SIZE);
                } else if (type == 1) {
                    getP().getInvestmentList(null, "FINISH", 0, Conf.SIZE);
                } else if (type == 2) {
                    getP().getInvestmentList("NOT_REVIEWED", null, 0, Conf.SIZE);
                }

            }

            @Override
            public void onLoadMore(int page) {
                // The page number from the recycler goes straight into the request, with the same
                // filters as the first load.
                if (type == 0) {
                    getP().getInvestmentList("SUCCESS", null, page, Conf.SIZE);
                } else if (type == 1) {
                    getP().getInvestmentList(null, "FINISH", page, Conf.SIZE);
                } else if (type == 2) {
                    getP().getInvestmentList("NOT_REVIEWED", null, page, Conf.SIZE);
                }
            }
        });
    }


    /**
     * The type is stored in the arguments so it survives re-creation of the fragment.
     */
    public static JoinPurchaseHistoryFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        JoinPurchaseHistoryFragment fragment = new JoinPurchaseHistoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_join_purchase_history;
    }

    @Override
    public JoinHistoryP newP() {
        return new JoinHistoryP();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        if (type == 0) {
            getP().getInvestmentList("SUCCESS", null, 0, Conf.SIZE);
        } else if (type == 1) {
            getP().getInvestmentList(null, "FINISH", 0, Conf.SIZE);
        } else if (type == 2) {
            getP().getInvestmentList("NOT_REVIEWED", null, 0, Conf.SIZE);
        }
    }

    public void showInvestmentData(InvestmentListBean investmentListBean, Integer page) {
        // Page 0 means a fresh load and replaces the rows; any other page is appended. The page
        // must not be null, because it is unboxed for this comparison.
        if (page == 0) {
            adapter.setData(investmentListBean.getContent());
        } else {
            adapter.addData(investmentListBean.getContent());
        }

        // The maximum page is derived from the total record count, so load-more stops once that
        // page is reached.
        xrecyHistory.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(investmentListBean.getTotalElements()));

        // Checked after the rows are added, so an empty later page keeps the earlier rows and
        // leaves buy-again true. The cast requires the host activity to be a
        // JoinPurchaseHistoryActivity.
        if (adapter.getItemCount() < 1) {
            xrecyHistory.showEmpty();
            ((JoinPurchaseHistoryActivity) getActivity()).setBuyAgain(false);
        } else {
            ((JoinPurchaseHistoryActivity) getActivity()).setBuyAgain(true);
        }
    }

    private void setEmptyView() {
        // The empty view is created only once; later calls just reattach the same view.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            if (type == 0) {
                emptyView.setMsg(getString(R.string.text_no_stock));
            } else if (type == 1) {
                emptyView.setMsg(getString(R.string.text_no_finish));
            } else if (type == 2) {
                emptyView.setMsg(getString(R.string.text_no_apply));
            }

            emptyView.setImg(R.mipmap.income_detail_emptystate);
        }
        xrecyHistory.emptyView(emptyView);
    }
}
