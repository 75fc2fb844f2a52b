/*
 * Shows one of two paged record lists, picked by the integer "type" argument that newInstance
 * stores and initData reads. initData sets up the list and asks the presenter for page 0.
 * onRefresh repeats that request, and onLoadMore asks for the page number the list supplies. Every
 * request goes to commissionRecord when type is 1 and to rebateRecord otherwise. Loaded pages
 * arrive through showRecordData, which replaces or appends adapter rows, updates the list's paging
 * limit and shows the empty view when no rows remain.
 */
package com.allavex.qiantumei.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.net.bean.ToBalanceBean;
import com.allavex.qiantumei.present.ToBalanceRecordP;
import com.allavex.qiantumei.ui.adapter.ToBalanceRecordAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.EmptyView;

public class ToBalanceRecordFragment extends BaseFragment<ToBalanceRecordP> {

    @BindView(R.id.xrecy_to_balance_record)
    XRecyclerContentLayout xrecyToBalanceRecord;

    /**
     * Created in initAdapter, which initData calls before it makes the first request.
     */
    private ToBalanceRecordAdapter adapter;

    /**
     * 1：收益记录
     * 2：返利记录
     */
    private int type;

    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_tore_cord));
        initAdapter();

        // Read after initAdapter has attached the listeners, but they read the field only when
        // they fire, so they see this value.
        type = getArguments().getInt("type");
        // Any value other than 1 loads rebate records, including a missing argument, which getInt
        // returns as 0.
        if (type == 1){
            getP().commissionRecord(0, Conf.SIZE);
        }else {
            getP().rebateRecord(0, Conf.SIZE);
        }
    }

    public static ToBalanceRecordFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        ToBalanceRecordFragment fragment = new ToBalanceRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapter(){
        xrecyToBalanceRecord.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));

        adapter = new ToBalanceRecordAdapter(getContext());
        xrecyToBalanceRecord.getRecyclerView().setAdapter(adapter);
        xrecyToBalanceRecord.getRecyclerView().setRefreshEnabled(false);
        xrecyToBalanceRecord.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 2-pixel gap above every row; the value is raw pixels, not dp.
                outRect.top = 2;
            }
        });
        xrecyToBalanceRecord.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                if (type == 1){
                    getP().commissionRecord(0,Conf.SIZE);
                }else{
                    getP().rebateRecord(0,Conf.SIZE);
                }
            }

            @Override
            public void onLoadMore(int page) {
                if (type == 1){
                    getP().commissionRecord(page,Conf.SIZE);
                }else {
                    getP().rebateRecord(page,Conf.SIZE);
                }
            }
        });

        // Built once per fragment instance, so a repeated initAdapter call reuses the existing
        // empty view.
        if (emptyView == null){
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.income_detail_emptystate);
            emptyView.setMsg(getString(R.string.text_no_record));
        }
        xrecyToBalanceRecord.emptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_to_balance_record;
    }

    @Override
    public ToBalanceRecordP newP() {
        return new ToBalanceRecordP();
    }

    /**
     * Page 0 is a fresh load and replaces the adapter data, so a reload does not duplicate rows;
     * any other page is appended to the rows already shown.
     */
    public void showRecordData(ToBalanceBean toBalanceBean,int page) {
        if (page == 0){
            adapter.setData(toBalanceBean.getContent());
        }else {
            adapter.addData(toBalanceBean.getContent());
        }
        // Gives the list the current page and the highest page, which Helper works out from the
        // total element count, so the list can tell whether more pages remain.
        xrecyToBalanceRecord.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(toBalanceBean.getTotalElements()));
        // Checked after the update, so the empty view appears only when the adapter holds no rows
        // at all, not when a later page comes back empty.
        if (adapter.getItemCount() < 1){
            xrecyToBalanceRecord.showEmpty();
        }
    }
}
