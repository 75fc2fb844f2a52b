/*
 * Lists agent records in a pull-to-refresh, load-more list whose query depends on an integer type
 * read from the fragment arguments. initData stores the type, builds a matching empty view and
 * then wires the recycler, adapter and refresh listener, so the type is known before either step
 * uses it. The lazy start hook triggers a refresh, which asks the presenter for page 0, and
 * load-more asks for later pages with the same type mapping. The presenter hands results back
 * through showAgentData, which passes the content to the adapter and switches to the empty view
 * when nothing came back.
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

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.net.bean.AgentClassBean;
import com.allavex.qiantumei.present.AgentCenterP;
import com.allavex.qiantumei.ui.adapter.AgentCenterAdapter;
import com.allavex.qiantumei.widget.EmptyView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AgentCenterFragment extends BaseFragment<AgentCenterP> {
    @BindView(R.id.xrecy_agent)
    XRecyclerContentLayout xrecyAgent;

    /**
     * Set once in initData from the "type" argument written by newInstance; values 0 to 3 pick
     * both the request argument and the empty-view artwork.
     */
    private int type;
    private AgentCenterAdapter adapter;
    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // getArguments() is filled here only when the fragment was created through newInstance,
        // which writes the "type" key.
        type = getArguments().getInt("type");
        setEmptyView();
        initAdapter();
    }

    // 代理商等级名称
    private Map<Integer, String> mAgentLevel;

    private void initAdapter() {
        // Keys -1, 1 and 2 match the first arguments that the refresh listener sends for types 1,
        // 2 and 3.
        mAgentLevel = new HashMap<>();
        mAgentLevel.put(-1, "上级");
        mAgentLevel.put(1, "下级");
        mAgentLevel.put(2, "下下级");

        xrecyAgent.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new AgentCenterAdapter(getContext());
        xrecyAgent.getRecyclerView().setAdapter(adapter);
        xrecyAgent.getRecyclerView().useDefLoadMoreView();

        xrecyAgent.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts 30 pixels of space above every item, the first one included; the value is
                // in raw pixels, not dp.
                outRect.top = 30;
            }
        });

        xrecyAgent.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Types 0, 1, 2 and 3 send 0, -1, 1 and 2 as the first argument. Any other type
                // sends no request.
                if (type == 0) {
                    getP().getAll(0, 0, Integer.MAX_VALUE);
                } else if (type == 1) {
                    getP().getAll(-1, 0, Integer.MAX_VALUE);
                } else if (type == 2) {
                    getP().getAll(1, 0, Integer.MAX_VALUE);
                } else if (type == 3) {
                    getP().getAll(2, 0, Integer.MAX_VALUE);
                }
            }

            // Uses the same type mapping as onRefresh but forwards the page number supplied by the
            // list instead of 0; the last argument stays Integer.MAX_VALUE in both.
            @Override
            public void onLoadMore(int page) {
                if (type == 0) {
                    getP().getAll(0, page, Integer.MAX_VALUE);
                } else if (type == 1) {
                    getP().getAll(-1, page, Integer.MAX_VALUE);
                } else if (type == 2) {
                    getP().getAll(1, page, Integer.MAX_VALUE);
                } else if (type == 3) {
                    getP().getAll(2, page, Integer.MAX_VALUE);
                }
            }
        });
    }

    /**
     * The type goes into the arguments bundle under "type", where initData reads it back, so it
     * survives the system recreating the fragment.
     */
    public static AgentCenterFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);

        AgentCenterFragment fragment = new AgentCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_agent_center;
    }

    @Override
    public AgentCenterP newP() {
        return new AgentCenterP();
    }

    @Override
    protected void onStartLazy() {
        super.onStartLazy();
        // Calling onRefresh goes through the listener installed in initAdapter, so the first
        // request is the page-0 branch for the current type.
        xrecyAgent.getRecyclerView().onRefresh();
    }

    public void showAgentData(AgentClassBean agentClassBean, Integer page) {
        adapter.setData(agentClassBean.getContent());
        // An empty content list (size 0) shows the empty view configured by setEmptyView; a
        // non-empty list leaves the list on screen.
        if (agentClassBean.getContent().size() < 1) {
            xrecyAgent.showEmpty();
        }
    }

    /**
     * 过滤出 level 大于 0 的数据
     */
    private List changeData(AgentClassBean agentClassBean) {
        // Walks the content in order and copies each item whose level is 1 or more into a new
        // list, leaving the source list unchanged; for levels [-1, 1, 2] the result holds the last
        // two items.
        List<AgentClassBean.ContentBean> contentBeens = agentClassBean.getContent();
        List<AgentClassBean.ContentBean> datas = new ArrayList<>();
        for (int i = 0; i < contentBeens.size(); i++) {
            if (contentBeens.get(i).getLevel() > 0) {
                datas.add(contentBeens.get(i));
            }
        }
        return datas;
    }

    private void setEmptyView() {
        // The null check makes repeat calls reuse one EmptyView and only reset its image and
        // message.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
        }
        // Types 2 and 3 share an image but differ in message; a type outside 0 to 3 leaves the
        // view without image or message, yet it is still attached below.
        if (type == 0) {
            emptyView.setImg(R.mipmap.agentcenter_all_empty);
            emptyView.setMsg(getString(R.string.text_all_empty));
        } else if (type == 1) {
            emptyView.setImg(R.mipmap.agentcenter_top_empty);
            emptyView.setMsg(getString(R.string.text_top_empty));
        } else if (type == 2) {
            emptyView.setImg(R.mipmap.agentcenter_subordinate_empty);
            emptyView.setMsg(getString(R.string.text_lower_empty));
        } else if (type == 3) {
            emptyView.setImg(R.mipmap.agentcenter_subordinate_empty);
            emptyView.setMsg(getString(R.string.text_lowest_empty));
        }

        // Registers the view that showEmpty in showAgentData later displays.
        xrecyAgent.emptyView(emptyView);
    }
}
