/*
 * Lists the user's works page by page, with a delete mode and a footer that clears invalid works.
 * initData loads page 0, and showProductionData merges each page, sets the title count and marks
 * each work's edit and selection state from isCanDelete and the adapter's selected ids. select and
 * cancel switch between normal and delete mode by swapping header views and telling the adapter;
 * updateDeleteUi leaves delete mode after a deletion and reloads page 0. Row taps open the custom
 * screen or ask the presenter to start a work, and toDiyByType sends the returned AddWorkBean to
 * the photo edit or display fragment by its status.
 */
package com.allavex.qiantumei.ui.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.net.bean.AddWorkBean;
import com.allavex.qiantumei.net.bean.WorksBean;
import com.allavex.qiantumei.present.MyWorksP;
import com.allavex.qiantumei.ui.activity.customization.OneKeyCustomActivity;
import com.allavex.qiantumei.ui.adapter.MyWorksAdapter;
import com.allavex.qiantumei.ui.dialog.ConfirmOperationDialog;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.widget.EmptyView;
import com.allavex.qiantumei.widget.MySimpleLoadMoreFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的作品
 */
public class MyWorksFragment extends BaseFragment<MyWorksP> {
    /**
     * tvBack and tvSelect are visible only in delete mode, ivBack and ivSelect only outside it.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.xrecy_my_works)
    XRecyclerContentLayout xrecyMyWorks;

    private MyWorksAdapter adapter;
    private EmptyView emptyView;
    private MySimpleLoadMoreFooter footerView;

    /**
     * True while in delete mode; showProductionData copies it into each loaded work's edit action.
     */
    private boolean isCanDelete = false;
    private List<WorksBean.ContentBean> beanList = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        initAdapter();
        getP().getAllProduction(0, Conf.SIZE);
        setBackClick(true);
    }

    private void initAdapter() {
        xrecyMyWorks.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyWorksAdapter(getContext());
        xrecyMyWorks.getRecyclerView().setAdapter(adapter);
        xrecyMyWorks.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 20 raw pixels above every row.
                outRect.top = 20;
            }
        });

        // Refresh loads page 0 and load-more the given page, both with Conf.SIZE.
        xrecyMyWorks.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                getP().getAllProduction(0, Conf.SIZE);
            }

            @Override
            public void onLoadMore(int page) {
                getP().getAllProduction(page, Conf.SIZE);
            }
        });

        adapter.setRecItemClick(new RecyclerItemCallback<WorksBean.ContentBean, MyWorksAdapter.MyWorkViewHolder>() {
            @Override
            public void onItemClick(int position, WorksBean.ContentBean model, int tag, MyWorksAdapter.MyWorkViewHolder holder) {
                // Tag 0 is a row tap; any other tag toggles the work's id in the adapter's
                // selection.
                if (tag == 0) {
                    // A work with num 0 opens the custom screen with its id and flag 4; otherwise
                    // the presenter is asked to start it.
                    if (model.getNum() == 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("productionId", model.getId());
                        bundle.putInt("flag", 4);
                        OneKeyCustomActivity.toOneKeyCustomActivity(getActivity(), bundle);
                    } else {
                        getP().start(model.getId());
                    }
                } else {
                    adapter.deleteSelect(model.getId());
                }
            }
        });

        if (emptyView == null) {
            emptyView = new EmptyView(context);
            emptyView.setImg(R.mipmap.no_works);
        }
        xrecyMyWorks.emptyView(emptyView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_works;
    }

    @Override
    public MyWorksP newP() {
        return new MyWorksP();
    }

    @OnClick({R.id.tv_back, R.id.iv_select, R.id.tv_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                cancel();
                break;
            case R.id.iv_select:
                select();
                break;
            case R.id.tv_select:
                // The tag is null and the listener ignores it, deleting every id in the adapter's
                // selection with false, unlike the invalid-works clear.
                ConfirmOperationDialog.showDialog((AppCompatActivity) getActivity(), getString(R.string.text_delete_work),
                        getString(R.string.text_delete_work_tip), null);
                ConfirmOperationDialog.OnclickItem(new ConfirmOperationDialog.ItemListener() {
                    @Override
                    public void onConfirmClick(String method) {
                        getP().deleteWorks(adapter.getWorkArray(), false);
                    }
                });
                break;
        }
    }

    /**
     * Enters delete mode; the flag is set first so pages loaded later get their edit action on.
     */
    private void select() {
        isCanDelete = true;
        ivSelect.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        tvSelect.setVisibility(View.VISIBLE);
        tvSelect.setText(getString(R.string.text_good_delete));

        tvBack.setText(getString(R.string.text_delete_cancel));
        tvBack.setVisibility(View.VISIBLE);
        adapter.deletePre();
    }

    /**
     * Leaves delete mode, restores the header icons and has the adapter drop its delete state.
     */
    private void cancel() {
        isCanDelete = false;
        ivSelect.setVisibility(View.VISIBLE);
        ivBack.setVisibility(View.VISIBLE);
        tvSelect.setVisibility(View.GONE);
        tvBack.setVisibility(View.GONE);
        adapter.cancelDeletePre();
        adapter.updateCancelUi();
    }

    //更新选择ui
    public void updateDeleteUi(boolean isDeleteInvalid) {
        // True after clearing invalid works, so the footer is hidden; in both cases delete mode
        // ends and page 0 reloads.
        if (isDeleteInvalid) {
            if (footerView != null) {
                footerView.setVisibility(View.GONE);
            }
        }
        adapter.updateDeleteUi();
        cancel();
        getP().getAllProduction(0, Conf.SIZE);
    }

    public void showProductionData(int page, WorksBean worksBean) {
        beanList.addAll(worksBean.getContent());
        // Zero works shows the bare title; 12 works shows the title followed by "(12)".
        if (worksBean.getTotalElements() == 0) {
            setTitleBar(getString(R.string.text_user_work));
        } else {
            setTitleBar(getString(R.string.text_user_work) + "(" + worksBean.getTotalElements() + ")");
        }

        // The select icon is hidden while deleting and shown with the delete image otherwise.
        if (isCanDelete) {
            ivSelect.setVisibility(View.GONE);
        } else {
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(R.mipmap.shopcar_nav_delete);
        }

        for (int i = 0; i < worksBean.getContent().size(); i++) {
            WorksBean.ContentBean workInfo = worksBean.getContent().get(i);
            // "Invalid" works keep edit action off even in delete mode; the rest follow
            // isCanDelete.
            if (workInfo.getType().equals("Invalid")) {
                workInfo.setEditAction(false);
            } else {
                workInfo.setEditAction(isCanDelete);
            }

            // Marks works whose id is already in the adapter's selection, so selections stay after
            // a reload or another page.
            for (int j = 0; j < adapter.getWorkArray().size(); j++) {
                if (workInfo.getId() == adapter.getWorkArray().get(j)) {
                    workInfo.setSelectFlag(true);
                }
            }
        }


        // Page 0 replaces the rows and any other page appends.
        if (page == 0) {
            adapter.setData(worksBean.getContent());
        } else {
            adapter.addData(worksBean.getContent());
        }

        // Sets the current and last page, the last derived by Helper from the total count.
        xrecyMyWorks.getRecyclerView().setPage(page, Helper.getLoadMoreMaxPage(worksBean.getTotalElements()));

        if (adapter.getItemCount() < 1) {
            xrecyMyWorks.showEmpty();
        } else {
            // The footer is created and added once when any invalid works exist; its click deletes
            // all invalid ids with true, and it is shown again on each such page.
            if (adapter.getWorkInvalidArray().size() > 0) {
                if (footerView == null) {
                    footerView = new MySimpleLoadMoreFooter(context);
                    footerView.setImg();
                    xrecyMyWorks.getRecyclerView().addFooterView(footerView);
                    footerView.setClearInvalid(new MySimpleLoadMoreFooter.clearInvalid() {
                        @Override
                        public void onClearInvalidClick() {
                            getP().deleteWorks(adapter.getWorkInvalidArray(), true);
                        }
                    });
                }
                footerView.setVisibility(View.VISIBLE);

            }
        }
    }

    //根据作品类型，显示模板
    public void toDiyByType(AddWorkBean workBean) {
        // "Create" opens photo editing only for "Images" or "Both" templates; "End" opens the
        // display fragment; both pass flag 2 and the bean, and "Start", "Compose" or any other
        // status do nothing.
        String statusType = workBean.getProductionTempletType();
        Bundle bundle = new Bundle();
        switch (statusType) {
            case "Create":
                //待完成状态
                if (workBean.getTempletType().equals("Images")
                        || workBean.getTempletType().equals("Both")) {
                    bundle.putSerializable("addWorkBean", workBean);
                    bundle.putInt("flag", 2);
                    startFragment(PhotoEditFragment.newInstance(bundle));
                }
                break;
            case "End":
                // 完成状态
                DisplayFragment displayFragment = new DisplayFragment();
                bundle.putInt("flag", 2);
                bundle.putSerializable("addWorkBean", workBean);
                displayFragment.setArguments(bundle);
                startFragment(displayFragment);
                break;
            case "Start":
            case "Compose":
                break;
        }
    }
}
