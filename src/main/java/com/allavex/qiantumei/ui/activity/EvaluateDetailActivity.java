/*
 * Shows the paged list of evaluations for one goods id given in the launch intent. initData
 * requests page 0 from EvaluateDetailP and sets up the recycler, whose load-more callback requests
 * later pages. The presenter's results come back through showData, which replaces or appends
 * items, sets the page limit and adds a no-more-data footer once.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.AppraiseBean;
import com.allavex.qiantumei.present.EvaluateDetailP;
import com.allavex.qiantumei.ui.adapter.EvaluateDetailAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.MySimpleLoadMoreFooter;

public class EvaluateDetailActivity extends BaseActivity<EvaluateDetailP> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.xrecy_evaluate_detail)
    XRecyclerContentLayout xrecyEvaluateDetail;

    private EvaluateDetailAdapter adapter;
    private MySimpleLoadMoreFooter footerView;
    private int goodsId;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_all_evaluate));
        // A missing extra falls back to id 0.
        goodsId = getIntent().getIntExtra("goodsId",0);
        getP().getAppraiseById(goodsId,0,Conf.SIZE);
        initAdapter();
    }

    private void initAdapter() {
        xrecyEvaluateDetail.getRecyclerView().setLayoutManager(
                new LinearLayoutManager(this));
        adapter = new EvaluateDetailAdapter(this);
        xrecyEvaluateDetail.getRecyclerView().setAdapter(adapter);
        // Pull-to-refresh is disabled, so paging happens through load-more.
        xrecyEvaluateDetail.getRecyclerView().setRefreshEnabled(false);
        xrecyEvaluateDetail.getRecyclerView().setOnRefreshAndLoadMoreListener(
                new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getAppraiseById(goodsId,0,Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                // The page number from the recycler goes straight to the presenter with Conf.SIZE
                // as page size.
                getP().getAppraiseById(goodsId,page,Conf.SIZE);
            }
        });
        // footerView is created only in showData, so the footer is added here only if data arrived
        // before setup.
        if (footerView!=null){
            xrecyEvaluateDetail.getRecyclerView().addFooterView(footerView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_evaluate_detail;
    }

    @Override
    public EvaluateDetailP newP() {
        return new EvaluateDetailP();
    }

    public static void toEvaluateDetailActivity(Activity activity,int goodsId){
        Router.newIntent(activity)
                .to(EvaluateDetailActivity.class)
                .putInt("goodsId",goodsId)
                .launch();
    }

    public void showData(int page, AppraiseBean appraiseBean) {
        // Page 0 replaces the adapter contents; any later page appends to them.
        if (page==0){
            adapter.setData(appraiseBean.getContent());
        }else {
            adapter.addData(appraiseBean.getContent());
        }
        // The page limit comes from the total element count, so load-more stops once the last page
        // is reached.
        xrecyEvaluateDetail.getRecyclerView().setPage(page,
                Helper.getLoadMoreMaxPage(appraiseBean.getTotalElements()));
        // An empty result shows the empty view. The footer is created and added only once, on the
        // first non-empty result.
        if (adapter.getItemCount()<1){
            xrecyEvaluateDetail.showEmpty();
        }else if (footerView==null){
            footerView = new MySimpleLoadMoreFooter(context);
            footerView.setMsg(getString(R.string.tips_no_more_data));
            xrecyEvaluateDetail.getRecyclerView().addFooterView(footerView);
        }
    }
}
