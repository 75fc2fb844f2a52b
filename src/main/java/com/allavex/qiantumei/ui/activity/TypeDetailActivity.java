/*
 * Shows a two-column grid of items for one type, paged from TypeDetailP. initData reads the type
 * id and title from the intent, asks the presenter for page 0 and wires up the grid.
 * Pull-to-refresh and load-more request further pages through the same findByType call. The
 * presenter answers through showData, which replaces the list on page 0 and appends otherwise,
 * then tells the recycler the current page and the last page. Tapping an item opens
 * GoodDetailActivity for that item's id.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.FindByTypeBean;
import com.allavex.qiantumei.present.TypeDetailP;
import com.allavex.qiantumei.ui.adapter.TypeDetailAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.MySimpleLoadMoreFooter;

public class TypeDetailActivity extends BaseActivity<TypeDetailP> {


    @BindView(R.id.xrecy_type_detail)
    XRecyclerContentLayout xrecyTypeDetail;
    private TypeDetailAdapter adapter;
    private MySimpleLoadMoreFooter footerView;
    private int typeId;

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no "typeId" extra, the field keeps its default of 0.
        typeId = intent.getIntExtra("typeId", typeId);
        String titleName = intent.getStringExtra("titleName");
        setTitleBar(titleName);
        // Page indices start at 0, and every request asks for Conf.SIZE items.
        getP().findByType(typeId, 0, Conf.SIZE);
        initAdapter();
    }

    private void initAdapter() {
        xrecyTypeDetail.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TypeDetailAdapter(this);
        xrecyTypeDetail.getRecyclerView().setAdapter(adapter);
        adapter.setRecItemClick(new RecyclerItemCallback<FindByTypeBean.ContentBean, TypeDetailAdapter.TypeDetailViewHolder>() {
            @Override
            public void onItemClick(int position, FindByTypeBean.ContentBean model, int tag, TypeDetailAdapter.TypeDetailViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only tag 0 is handled, so any other tag from the adapter does nothing.
                switch (tag) {
                    case 0:
                        GoodDetailActivity.toGoodDetailActivity(TypeDetailActivity.this, model.getId());
                        break;
                }
            }
        });
        xrecyTypeDetail.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds 30 pixels of horizontal padding on each side of every grid cell.
                outRect.right = 30;
                outRect.left = 30;
            }
        });
        xrecyTypeDetail.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().findByType(typeId, 0, Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                getP().findByType(typeId, page, Conf.SIZE);
            }
        });
        // The footer is created once and then reused, and it carries the no-more-data message.
        if (footerView == null) {
            footerView = new MySimpleLoadMoreFooter(context);
            footerView.setMsg(getString(R.string.tips_no_more_data));
        }
        xrecyTypeDetail.getRecyclerView().addFooterView(footerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_type_detail;
    }


    @Override
    public TypeDetailP newP() {
        return new TypeDetailP();
    }

    public static void toTypeDetailActivity(Activity activity, int typeId, String titleName) {
        Router.newIntent(activity)
                .to(TypeDetailActivity.class)
                .putInt("typeId", typeId)
                .putString("titleName", titleName)
                .launch();
    }


    public void showData(FindByTypeBean findByTypeBean, int pageIndex) {
        // Page 0 means a fresh load or a refresh, so the old items are dropped, while any higher
        // page is appended.
        if (pageIndex == 0) {
            adapter.setData(findByTypeBean.getContent());
        }else{
            adapter.addData(findByTypeBean.getContent());
        }
        // Helper.getLoadMoreMaxPage turns the total element count into the last page number, which
        // the recycler compares with the current page to decide whether load-more stays active.
        xrecyTypeDetail.getRecyclerView().setPage(pageIndex, Helper.getLoadMoreMaxPage(findByTypeBean.getTotalElements()));
        // This check runs after the update, so an empty first page shows the empty state.
        if (adapter.getItemCount()<1){
            xrecyTypeDetail.showEmpty();
        }
    }
}
