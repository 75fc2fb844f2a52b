/*
 * Shows the commission detail list, filtered by a type picked from a drop-down under the title
 * bar. initData builds the list and its empty view, fills the filter entries, then asks the
 * AgentDetailP presenter for page 0 of the current type, and each loaded page comes back through
 * showTypeData. The type field is the shared filter state: null means all records, otherwise
 * Superior, Rebate, NextProxy or NextParner. Refresh, load-more and the popup all read that field.
 * A FinishEvent on the shared bus closes the screen.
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
import com.allavex.qiantumei.net.bean.AgentDetailBean;
import com.allavex.qiantumei.net.bean.PaymentTypeBean;
import com.allavex.qiantumei.present.AgentDetailP;
import com.allavex.qiantumei.ui.adapter.AgentDetailAdapter;
import com.allavex.qiantumei.ui.adapter.WalletDetailTypeAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.EmptyView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : 分佣明细Activity
 * </pre>
 */
public class AgentDetailActivity extends BaseActivity<AgentDetailP> {
    @BindView(R.id.iv_agent_detail_back)
    ImageView ivAgentDetailBack;
    @BindView(R.id.tv_agent_detail_title)
    TextView tvAgentDetailTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.xrecy_agent_detail)
    XRecyclerContentLayout xrecyAgentDetail;
    @BindView(R.id.mask_view)
    View maskView;
    /**
     * List adapter; showTypeData replaces its rows on page 0 and appends rows on later pages.
     */
    private AgentDetailAdapter adapter;
    /**
     * Filter entries built once in initPopData and handed to a fresh popup adapter each time the
     * popup opens; a selection marks its entry chosen here.
     */
    private List<PaymentTypeBean> been;
    /**
     * Created once in initAdapter; settingEmpty writes its message and image, so it must exist
     * before settingEmpty runs.
     */
    private EmptyView emptyView;
    /**
     * Current filter code sent with every request; null requests all records.
     */
    private String type=null;


    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters: initAdapter creates emptyView, which settingEmpty dereferences below.
        initAdapter();
        initPopData();
        // The first request uses page 0, so showTypeData replaces the rows rather than appending.
        getP().incomeExpensesDetailList(type,0,Conf.SIZE);
        settingEmpty(type);
        // Any FinishEvent posted on the shared bus finishes this screen; the stream passes through
        // the base class's getLifecycleDestroy() transformer.
        BusProvider.getBus().toFlowable(FinishEvent.class)
                .compose(getLifecycleDestroy())
                .subscribe(new Consumer<FinishEvent>() {
                    @Override
                    public void accept(FinishEvent finishEvent) throws Exception {
                        AgentDetailActivity.this.finish();
                    }
                });
    }

    private void initAdapter() {
        adapter = new AgentDetailAdapter(this);
        xrecyAgentDetail.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        xrecyAgentDetail.getRecyclerView().setAdapter(adapter);
        // Adds a 2-pixel gap under every row.
        xrecyAgentDetail.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 2;
            }
        });

        // Pull-to-refresh restarts at page 0, while load-more passes on the page number the list
        // asks for; both use the current type filter.
        xrecyAgentDetail.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().incomeExpensesDetailList(type,0,Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                getP().incomeExpensesDetailList(type,page,Conf.SIZE);
            }
        });
        // The guard keeps a single empty view attached to the content layout.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            xrecyAgentDetail.emptyView(emptyView);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_detail;
    }

    @Override
    public AgentDetailP newP() {
        return new AgentDetailP();
    }

    /**
     * The back arrow closes the screen; tapping the title opens the filter popup anchored below
     * the title bar.
     */
    @OnClick({R.id.iv_agent_detail_back, R.id.tv_agent_detail_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_agent_detail_back:
                finish();
                break;
            case R.id.tv_agent_detail_title:
                showPayTypePopupWindow(rlTitle);
                break;
        }
    }

    public static void toAgentDetailActivity(Activity activity) {
        Router.newIntent(activity)
                .to(AgentDetailActivity.class)
                .launch();
    }

    /**
     * Five filter entries, and only the first (All) starts chosen, which matches the initial null
     * type. Each entry carries the pay-type text that the click handler compares and the title
     * text written to the header.
     */
    private void initPopData() {
        been = new ArrayList<>();
        been.add(new PaymentTypeBean(getString(R.string.text_wallet_pay_all), true, R.mipmap.payments_all_normal,getString(R.string.text_agent_detail_all)));
        been.add(new PaymentTypeBean(getString(R.string.text_agent_detail_Superior), false, R.mipmap.detail_commission_normal,getString(R.string.text_agent_superior)));
        been.add(new PaymentTypeBean(getString(R.string.text_agent_detail_rebate), false, R.mipmap.detail_rebate_normal,getString(R.string.text_agent_rebate_detail)));
        been.add(new PaymentTypeBean("招收代理", false, R.mipmap.detail_rebate_normal,"招收代理明细"));
        been.add(new PaymentTypeBean("招收合伙人", false, R.mipmap.detail_rebate_normal,"招收合伙人明细"));
    }


    /**
     * 弹出更多菜单
     */
    private void showPayTypePopupWindow(View v) {
        // 加载布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_window_wallet_detail, null);
        // The popup list is rebuilt on every open from the same been entries, so chosen flags set
        // by earlier selections carry over.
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
        // Full-width window sized to its content; the true argument makes it focusable, and
        // outside touches are not set to dismiss it.
        final PopupWindow popupWindow;
        // 创建PopupWindow对象
        popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.showAsDropDown(v);
        // The mask appears with the popup and is hidden only by the dismiss listener, so every way
        // of closing the popup, including an item click, clears it.
        maskView.setVisibility(View.VISIBLE);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                maskView.setVisibility(View.GONE);
            }
        });

        // Selecting an entry maps its pay-type text to a type code, updates the empty message,
        // reloads page 0 and then closes the popup.
        adapter.setRecItemClick(new RecyclerItemCallback<PaymentTypeBean, WalletDetailTypeAdapter.WalletDetailViewHolder>() {
            @Override
            public void onItemClick(int position, PaymentTypeBean model, int tag, WalletDetailTypeAdapter.WalletDetailViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                adapter.choseUpdate(position);
                AgentDetailActivity.this.been.get(position).setChoose(true);
                AgentDetailActivity.this.tvAgentDetailTitle.setText(model.getTitleName());
                // If no branch matches, type keeps its previous value, so the reload repeats the
                // last filter.
                if (model.getPayType().equals(getString(R.string.text_wallet_pay_all))) {
                    type = null;
                } else if (model.getPayType().equals(getString(R.string.text_agent_detail_Superior))) {
                    type = "Superior";
                } else if (model.getPayType().equals(getString(R.string.text_agent_detail_rebate))) {
                    type = "Rebate";
                } else if (model.getPayType().equals(getString(R.string.text_agent_detail_nextProxy))) {
                    type = "NextProxy";
                } else if (model.getPayType().equals(getString(R.string.text_agent_detail_nextParner))) {
                    type = "NextParner";
                }
                settingEmpty(type);
                getP().incomeExpensesDetailList(type,0,Conf.SIZE);
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Picks the empty-state message for the type code. Null gives the all-records message, and an
     * unknown code keeps whatever message was set before. The image is the same in every case.
     */
    private void settingEmpty(String type) {
        if (type == null) {
            emptyView.setMsg(getString(R.string.text_no_agent_income_record));
        } else if (type.equals("Superior")) {
            emptyView.setMsg(getString(R.string.text_no_superior_record));
        } else if (type.equals("Rebate")) {
            emptyView.setMsg(getString(R.string.text_no_rebate_record));
        }else if (type.equals("NextProxy")){
            emptyView.setMsg("您还没有招收代理记录哦~");
        }else if (type.equals("NextParner")){
            emptyView.setMsg("您还没有招收合伙人记录哦~");
        }
        emptyView.setImg(R.mipmap.income_detail_emptystate);
    }

    /**
     * Callback for a loaded page. When the total is below 1 the empty view is shown, but the
     * content is still written to the adapter. Page 0 replaces the rows, so refreshes and filter
     * changes start clean; later pages append.
     */
    public void showTypeData(AgentDetailBean agentDetailBean, Integer page) {
        if (agentDetailBean.getTotalElements() < 1) {
            xrecyAgentDetail.showEmpty();
        }
        if (page == 0) {
            adapter.setData(agentDetailBean.getContent());
        } else {
            adapter.addData(agentDetailBean.getContent());
        }
        // Gives the list the current page and the page limit derived from the total, which
        // load-more uses.
        xrecyAgentDetail.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(agentDetailBean.getTotalElements()));
    }
}
