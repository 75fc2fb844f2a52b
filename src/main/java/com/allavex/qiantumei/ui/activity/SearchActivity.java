/*
 * Search screen that shows saved search history as tags, runs a name query through the presenter
 * and lists paged results in a two-column grid. History is a string list stored by SPUtil under
 * "search", capped at 10 entries. New terms are appended and the tags are drawn newest first. A
 * message with what 1 sent to the handler rebuilds the tag layout. The history block is visible
 * only while the input is blank and history exists. The results grid is visible only after a
 * search. searchStr holds the current query for refresh and load-more paging.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.application.QtmApplication;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.FindByNameBean;
import com.allavex.qiantumei.present.SearchP;
import com.allavex.qiantumei.ui.adapter.SearchResultAdapter;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SPUtil;
import com.allavex.qiantumei.widget.EmptyView;
import com.allavex.qiantumei.widget.MySimpleLoadMoreFooter;
import com.allavex.qiantumei.widget.search.FlowLayout;
import com.allavex.qiantumei.widget.search.TagAdapter;
import com.allavex.qiantumei.widget.search.TagFlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchActivity extends BaseActivity<SearchP> {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.fl_search)
    TagFlowLayout flSearch;
    @BindView(R.id.ll_search_record)
    LinearLayout llSearchRecord;
    @BindView(R.id.xrecy_search_result)
    XRecyclerContentLayout xrecySearchResult;
    @BindView(R.id.iv_clear_search)
    ImageView ivClearSearch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Working copy of the stored history, reloaded from SPUtil before each append.
     */
    private List<String> strings;
    private LayoutInflater mInflater;
    private TextView searchItem;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Query reused by refresh (page 0) and load more (the requested page).
     */
    private String searchStr;
    private MySimpleLoadMoreFooter footerView;
    private EmptyView emptyView;

    @Override
    public void initData(Bundle savedInstanceState) {
        mInflater = LayoutInflater.from(this);
        strings = new ArrayList<>();
        initAdapter();
        SearchEditListener();
        // Posts message 1 so the tags are built from stored history; with an empty history the
        // handler leaves the layout untouched.
        handler.sendEmptyMessageDelayed(1, 0);
        if (SPUtil.getDataList(this, "search").size() == 0) {
            llSearchRecord.setVisibility(View.GONE);
        } else {
            llSearchRecord.setVisibility(View.VISIBLE);
        }
        xrecySearchResult.setVisibility(View.GONE);

    }


    private void initAdapter() {
        // Two result columns, each item padded 30 px left and right by the decoration below.
        xrecySearchResult.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        searchResultAdapter = new SearchResultAdapter(this);
        xrecySearchResult.getRecyclerView().setAdapter(searchResultAdapter);
        searchResultAdapter.setRecItemClick(new RecyclerItemCallback<FindByNameBean.ContentBean, SearchResultAdapter.SearchResultViewHolder>() {
            @Override
            public void onItemClick(int position, FindByNameBean.ContentBean model, int tag, SearchResultAdapter.SearchResultViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tag 0 is a tap on the whole result item, which opens the goods detail page for
                // that item's id.
                if (tag == 0) {
                    GoodDetailActivity.toGoodDetailActivity(SearchActivity.this, model.getId());
                }
            }
        });
        xrecySearchResult.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = 30;
                outRect.left = 30;
            }
        });
        xrecySearchResult.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {

            @Override
            public void onRefresh() {
                getP().findByName(searchStr, 0, Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                getP().findByName(searchStr, page, Conf.SIZE);
            }
        });

        // Footer and empty view are created only when still null, so a repeated call reuses them.
        if (footerView == null) {
            footerView = new MySimpleLoadMoreFooter(context);
            footerView.setMsg(getString(R.string.tips_no_more_data));
        }
        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.search_nothing);
        }
        xrecySearchResult.emptyView(emptyView);
        xrecySearchResult.getRecyclerView().addFooterView(footerView);

    }

    private void SearchEditListener() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only reacts when the text becomes blank after trimming: the results are hidden,
                // the tags are rebuilt and the history block is shown again if history exists.
                if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    xrecySearchResult.setVisibility(View.GONE);

                    handler.sendEmptyMessageDelayed(1, 0);
                    if (SPUtil.getDataList(SearchActivity.this, "search").size() == 0) {
                        llSearchRecord.setVisibility(View.GONE);
                    } else {
                        llSearchRecord.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public SearchP newP() {
        return new SearchP();
    }

    /**
     * Runs on the main looper, so the tag views can be changed directly; it is posted to rather
     * than called so the rebuild happens after the current event finishes.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            List<String> s = new ArrayList<>();
            s.addAll(SPUtil.getDataList(QtmApplication.getInstance(), "search"));
            // The stored list is oldest first; reversing a copy shows the newest term as the first
            // tag without changing what is stored.
            Collections.reverse(s);
            if (s.size() != 0) {
                switch (msg.what) {
                    case 1:
                        flSearch.setAdapter(new TagAdapter<String>(s) {

                            @Override
                            public View getView(FlowLayout parent, int position, final String s) {

                                // Each tag is inflated without attaching; the TagFlowLayout adds
                                // the returned view itself.
                                searchItem = (TextView) mInflater.inflate(R.layout.search_record_item, flSearch, false);
                                searchItem.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // Tapping a tag behaves like searching for it: the term is
                                        // saved again as newest, the results are shown and page 0
                                        // is queried.
                                        strings = SPUtil.getDataList(SearchActivity.this, "search");

                                        etSearch.setText(s);
                                        etSearch.setSelection(s.length());
                                        // The cap is kept by dropping the oldest entry when
                                        // exactly 10 are stored, e.g. 10 entries plus a new term
                                        // leaves the newest 10.
                                        if (strings.size() == 10) {
                                            strings.remove(0);
                                        }
                                        strings.add(s);
                                        SPUtil.setDataList(SearchActivity.this, "search", strings);
                                        llSearchRecord.setVisibility(View.GONE);
                                        xrecySearchResult.setVisibility(View.VISIBLE);
                                        searchStr = s;
                                        getP().findByName(searchStr, 0, Conf.SIZE);

                                        Helper.hideSoftInputFromWindow(etSearch);
                                    }
                                });

                                searchItem.setText(s);

                                return searchItem;
                            }

                        });
                        break;
                    default:
                        break;
                }

                super.handleMessage(msg);
            }

        }
    };

    @OnClick({R.id.tv_search, R.id.iv_clear_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_search:
                strings = SPUtil.getDataList(SearchActivity.this, "search");

                searchStr = etSearch.getText().toString().trim();
                // A blank query only shows a toast; nothing is saved or requested.
                if (TextUtils.isEmpty(searchStr)) {
                    showTs("请输入搜索的内容");
                    return;
                }
                if (strings.size() == 10) {
                    strings.remove(0);
                }
                strings.add(searchStr);
                SPUtil.setDataList(SearchActivity.this, "search", strings);
                // Saving first and then posting message 1 makes the new term appear as the first
                // tag.
                handler.sendEmptyMessageDelayed(1, 0);
                llSearchRecord.setVisibility(View.GONE);
                xrecySearchResult.setVisibility(View.VISIBLE);

                getP().findByName(searchStr, 0, Conf.SIZE);

                Helper.hideSoftInputFromWindow(etSearch);
                String token1 = (String) SPUtil.get(this, "sp_user_id_key", "");
                XLog.e("token==", token1);

                break;
            case R.id.iv_clear_search:
                final AlertDialog dialog = new AlertDialog.Builder(SearchActivity.this).create();
                dialog.setMessage("确认删除全部历史记录?");
                dialog.setButton(dialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Positive confirm removes the stored key and the tag views; the negative
                        // button has an empty handler, so the dialog only closes.
                        SPUtil.remove(SearchActivity.this, "search");
                        flSearch.removeAllViews();
                        llSearchRecord.setVisibility(View.GONE);
                    }
                });
                dialog.setButton(dialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                dialog.show();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    public static void toSearchActivity(Activity activity) {
        Router.newIntent(activity)
                .to(SearchActivity.class)
                .launch();
    }

    public void showSearchData(FindByNameBean findByNameBean, int page) {
        // Page 0 replaces the list (new search or refresh) and later pages append; the max page is
        // derived from the total element count.
        if (page == 0) {
            searchResultAdapter.setData(findByNameBean.getContent());
        } else {
            searchResultAdapter.addData(findByNameBean.getContent());
        }
        xrecySearchResult.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(findByNameBean.getTotalElements()));
        // The empty view is shown only when the adapter holds no items after this page is applied.
        if (searchResultAdapter.getItemCount() < 1) {
            xrecySearchResult.showEmpty();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending handler messages are dropped so no tag rebuild reaches views after the activity
        // is destroyed.
        super.onDestroy();
        //移除Handler队列里面的runnable对象
        handler.removeCallbacksAndMessages(null);
    }

}
