/*
 * Shows the agent message list as a paged list. initData builds the list and asks the presenter
 * for page 0 with Conf.SIZE items. showMessageData is called from outside with each page's result;
 * it replaces or appends adapter data, then updates paging and the empty state. Load-more asks for
 * later pages, and tapping a row opens MessageDetailActivity with that row's id. Any FinishEvent
 * posted on the shared bus closes this screen; the subscription is composed with
 * getLifecycleDestroy.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.event.FinishEvent;
import com.allavex.qiantumei.net.bean.MessageListBean;
import com.allavex.qiantumei.present.MessageListP;
import com.allavex.qiantumei.ui.adapter.MessageListAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.EmptyView;

import io.reactivex.functions.Consumer;

/**
 * 代理人消息中心
 */
public class MessageListActivity extends BaseActivity<MessageListP> {


    @BindView(R.id.xrecy_message_list)
    XRecyclerContentLayout xrecyMessageList;

    private MessageListAdapter adapter;
    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitleBar(getString(R.string.text_agent_list));

        // initAdapter must run before the first request, because showMessageData writes into
        // adapter, which is null until then.
        initAdapter();
        getP().getAgentMessageList(0, Conf.SIZE);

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
        xrecyMessageList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageListAdapter(this);
        xrecyMessageList.getRecyclerView().setAdapter(adapter);
        // Pull-to-refresh is switched off, so the first page comes only from initData's request.
        xrecyMessageList.getRecyclerView().setRefreshEnabled(false);
        xrecyMessageList.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a fixed 2-pixel gap above every row. The value is in raw pixels, not dp, so
                // the gap looks thinner on dense screens.
                outRect.top = 2;
            }
        });

        xrecyMessageList.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 0, which showMessageData treats as a full
                // replacement.
                getP().getAgentMessageList(0, Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                // XRecyclerView supplies the next page number; the result is appended because page
                // is nonzero.
                getP().getAgentMessageList(page, Conf.SIZE);
            }
        });

        adapter.setRecItemClick(new RecyclerItemCallback<MessageListBean.ContentBean, MessageListAdapter.MessageListViewHolder>() {
            @Override
            public void onItemClick(int position, MessageListBean.ContentBean model, int tag, MessageListAdapter.MessageListViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only the row's id is passed on; the detail screen fetches the content itself.
                MessageDetailActivity.toMessageDetailActivity(MessageListActivity.this,model.getId());
            }
        });

        // The guard builds and attaches the empty view only once, even if initAdapter were called
        // again.
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setMsg(getString(R.string.text_agent_message));
            emptyView.setImg(R.mipmap.news);
            xrecyMessageList.emptyView(emptyView);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    public MessageListP newP() {
        return new MessageListP();
    }

    public static void toMessageListActivity(Activity activity) {
        Router.newIntent(activity)
                .to(MessageListActivity.class)
                .launch();
    }

    /**
     * 消息列表
     * @param messageListBean
     * @param page
     */
    public void showMessageData(MessageListBean messageListBean, Integer page) {
        // Page 0 replaces the adapter data and any other page appends. For example, load-more page
        // 2 appends its rows after those of pages 0 and 1.
        if (page == 0) {
            adapter.setData(messageListBean.getContent());
        } else {
            adapter.addData(messageListBean.getContent());
        }

        // The page count comes from the total element count, so the list knows when to stop
        // offering load-more.
        xrecyMessageList.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(messageListBean.getTotalElements()));
        // A total below 1, that is 0 messages, switches the layout to the empty view with the "no
        // messages" text and image set in initAdapter.
        if (messageListBean.getTotalElements() < 1) {
            xrecyMessageList.showEmpty();
        }
    }
}
