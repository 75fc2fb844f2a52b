/*
 * Shows the shipping progress of one order. initData reads the order id passed in by
 * toLogisticsActivity, asks the presenter for that order's tracking data and prepares the list.
 * showLogisticsData then fills the header with the goods picture, name, tracking number and
 * carrier. Below it, it shows either the trace list or an empty-state view.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.LogisticsBean;
import com.allavex.qiantumei.present.LogisticsP;
import com.allavex.qiantumei.ui.adapter.LogisticsAdapter;
import com.allavex.qiantumei.utils.LogisticsSpacesItemDecoration;
import com.allavex.qiantumei.widget.EmptyView;

/**
 * 物流信息界面
 */
public class LogisticsActivity extends BaseActivity<LogisticsP> {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.xrecy_logistics)
    XRecyclerContentLayout xrecyLogistics;
    private LogisticsAdapter adapter;
    @BindView(R.id.iv_logistics_good)
    ImageView ivLogisticsGood;
    @BindView(R.id.tv_logistics_title)
    TextView tvLogisticsTitle;
    @BindView(R.id.tv_logistics_company)
    TextView tvLogisticsCompany;
    @BindView(R.id.tv_logistics_number)
    TextView tvLogisticsNumber;
    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_logistics_info));
        // toLogisticsActivity stores the id under "orderId"; if the extra is missing, the request
        // goes out with 0.
        int orderId = getIntent().getIntExtra("orderId", 0);
        getP().getKd(orderId);
        // showLogisticsData writes into the adapter created here, so the adapter must exist before
        // the tracking result is shown.
        initAdapter();
    }

    private void initAdapter() {
        xrecyLogistics.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        xrecyLogistics.getRecyclerView().addItemDecoration(new LogisticsSpacesItemDecoration(30));
        adapter = new LogisticsAdapter(this);
        xrecyLogistics.getRecyclerView().setAdapter(adapter);
        // Pull-to-refresh is switched off; the data is requested only once, in initData.
        xrecyLogistics.getRecyclerView().setRefreshEnabled(false);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logistics;
    }

    @Override
    public LogisticsP newP() {
        return new LogisticsP();
    }

    public static void toLogisticsActivity(Activity activity, int orderId) {
        Router.newIntent(activity).to(LogisticsActivity.class).putInt("orderId", orderId).launch();
    }

    /**
     * A null bean leaves the screen untouched. With no traces, a single EmptyView replaces the
     * list; it is created on first use with the no-trace message and reused after that. The header
     * fields are filled in either case.
     */
    public void showLogisticsData(LogisticsBean logisticsBean) {
        if (logisticsBean != null) {
            if (logisticsBean.getTraces() == null || logisticsBean.getTraces().size() == 0) {
                if (emptyView == null) {
                    emptyView = new EmptyView(context);
                    emptyView.setMsg(getString(R.string.text_no_trace));
                }
                xrecyLogistics.emptyView(emptyView);
            } else {
                adapter.setData(logisticsBean.getTraces());
            }
            // Glide loads the picture from getPic() into the header image in the background.
            Glide.with(context).load(logisticsBean.getPic()).into(ivLogisticsGood);
            tvLogisticsTitle.setText(logisticsBean.getName());
            tvLogisticsNumber.setText(logisticsBean.getLogisticCode());
            tvLogisticsCompany.setText(logisticsBean.getShipper());
        }
    }
}
