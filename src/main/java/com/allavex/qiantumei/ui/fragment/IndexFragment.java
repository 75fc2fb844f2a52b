/*
 * Shows the home screen: a scrolling list of category rows topped by a header with a picture
 * banner and five featured goods. initData builds the list and header before asking the IndexP
 * presenter for data. showData, called with the result, fills the banner and the five header slots
 * from the first list entry and passes the whole list to the adapter. Taps open category, goods
 * detail or investment screens, or ask the presenter for an agent check, after which toAgent opens
 * agent registration. Pull-to-refresh repeats the same load, and there is no paging.
 */
package com.allavex.qiantumei.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.bumptech.glide.Glide;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.hintview.ColorPointHintView;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseFragment;
import com.allavex.qiantumei.net.bean.IndexBean;
import com.allavex.qiantumei.net.bean.JudgeAgentBean;
import com.allavex.qiantumei.present.IndexP;
import com.allavex.qiantumei.ui.activity.GoodDetailActivity;
import com.allavex.qiantumei.ui.activity.InvestmentWebDetailActivity;
import com.allavex.qiantumei.ui.activity.RegisterAgentActivity;
import com.allavex.qiantumei.ui.activity.SecondTypeActivity;
import com.allavex.qiantumei.ui.adapter.IndexAdapter;
import com.allavex.qiantumei.ui.adapter.RollPicAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页的fragment
 */

public class IndexFragment extends BaseFragment<IndexP> {

    /**
     * Content layout that wraps the recycler view and provides its refresh and load-more handling.
     */
    @BindView(R.id.xrecy_index)
    XRecyclerContentLayout xrecyIndex;
    private IndexAdapter indexAdapter;
    /**
     * Inflated once in initAdapter; the banner and slot views below are looked up from it and
     * reused on every showData call.
     */
    private View headView;
    //轮播图
    private RollPagerView ivHomeBanner;

    /**
     * Pictures for the five header slots; showData fills them from goods index 0 (big slot)
     * through 4 (right bottom).
     */
    private ImageView ivGood;
    private ImageView ivCenterTop;
    private ImageView ivCenterBottom;
    private ImageView ivRightTop;
    private ImageView ivRightBottom;

    private TextView tvGood;
    private TextView tvCenterTop;
    private TextView tvCenterBottom;
    private TextView tvRightTop;
    private TextView tvRightBottom;


    /**
     * Clickable containers for the same five slots; each one opens the detail screen of the goods
     * shown in it.
     */
    private LinearLayout bigLl;
    private LinearLayout centerTopLl;
    private LinearLayout centerBottomLl;
    private LinearLayout rightTopLl;
    private LinearLayout rightBottomLl;

    public static IndexFragment newInstance() {
        // The arguments are empty because the fragment takes no parameters.
        Bundle args = new Bundle();
        IndexFragment fragment = new IndexFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and header must exist before the request, because showData writes into both.
        initAdapter();
        getP().getIndex();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_index;
    }

    @Override
    public IndexP newP() {
        return new IndexP();
    }

    private void initAdapter() {
        xrecyIndex.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext()));
        indexAdapter = new IndexAdapter(getContext());
        xrecyIndex.getRecyclerView().setAdapter(indexAdapter);
        // Inflated without a parent so it can be attached to the list as a header view.
        headView = LayoutInflater.from(getContext()).inflate(R.layout.view_head_index, null, false);

        initHeadView(headView);

        xrecyIndex.getRecyclerView().addHeaderView(headView);

        indexAdapter.setRecItemClick(new RecyclerItemCallback<IndexBean, IndexAdapter.IndexHolder>() {
            @Override
            public void onItemClick(int position, IndexBean model, int tag, IndexAdapter.IndexHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // The tag tells which part of a row was tapped. Tag 0 is the category itself,
                // opened by its id. Tags 1 to 3 map to goods indices 0 to 2 of that row, so the
                // row must hold at least that many goods. Any other tag does nothing.
                if (tag == 0) {
                    SecondTypeActivity.toSecondTypeActivity(getActivity(), model.getId());
                } else if (tag == 1) {
                    GoodDetailActivity.toGoodDetailActivity(getActivity(), model.getGoods().get(0).getId());
                } else if (tag == 2) {
                    GoodDetailActivity.toGoodDetailActivity(getActivity(), model.getGoods().get(1).getId());
                } else if (tag == 3) {
                    GoodDetailActivity.toGoodDetailActivity(getActivity(), model.getGoods().get(2).getId());
                }

            }
        });


        xrecyIndex.getRecyclerView().setOnRefreshAndLoadMoreListener(new XRecyclerView.OnRefreshAndLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Repeats the full load; showData then replaces the header and list contents.
                getP().getIndex();
            }

            // Left empty because the home list comes from a single request with no further pages.
            @Override
            public void onLoadMore(int page) {

            }
        });
    }

    private void initHeadView(View headView) {
        ivHomeBanner = (RollPagerView) headView.findViewById(R.id.rpv_home_banner);

        bigLl = (LinearLayout) headView.findViewById(R.id.ll_big_good);
        centerTopLl = (LinearLayout) headView.findViewById(R.id.ll_center_top_good);
        centerBottomLl = (LinearLayout) headView.findViewById(R.id.ll_center_bottom_good);
        rightTopLl = (LinearLayout) headView.findViewById(R.id.ll_right_top_good);
        rightBottomLl = (LinearLayout) headView.findViewById(R.id.ll_right_bottom_good);




        ivGood = (ImageView) headView.findViewById(R.id.iv_good);
        ivCenterTop = (ImageView) headView.findViewById(R.id.iv_center_top_good);
        ivCenterBottom = (ImageView) headView.findViewById(R.id.iv_center_bottom_good);
        ivRightTop = (ImageView) headView.findViewById(R.id.iv_right_top_good);
        ivRightBottom = (ImageView) headView.findViewById(R.id.iv_right_bottom_good);

        tvGood = (TextView) headView.findViewById(R.id.tv_good_title);
        tvCenterTop = (TextView) headView.findViewById(R.id.tv_center_top_good_title);
        tvCenterBottom = (TextView) headView.findViewById(R.id.tv_center_bottom_good_title);
        tvRightTop = (TextView) headView.findViewById(R.id.tv_right_top_good_title);
        tvRightBottom = (TextView) headView.findViewById(R.id.tv_right_bottom_good_title);
    }

    private void onInitSliderLayout(ArrayList<String> photos) {
        // Each showData call that carries banners builds a new adapter, which replaces the
        // previous one.
        RollPicAdapter mAdapter = new RollPicAdapter(context, ivHomeBanner, photos);
        mAdapter.setOnPicClickListener(new RollPicAdapter.onPicClickListener() {
            @Override
            public void clickPic(int position) {
                // Banner taps are handled by position: position 0 opens the investment web page,
                // and position 1 asks the presenter to check agent status. Other positions do
                // nothing.
                if (position == 1) {

                    getP().judgeAgent();

                } else if (position == 0) {
                    InvestmentWebDetailActivity.toInvestmentWebDetailActivity(getActivity());
                }
            }
        });
        //设置切换动画时长
        ivHomeBanner.setAnimationDurtion(500);
        //设置适配器
        ivHomeBanner.setAdapter(mAdapter);
        // A single picture gets no dot indicator; any other count, including zero, gets
        // accent-coloured and white dots.
        if (photos.size() == 1) {
            ivHomeBanner.setHintView(null);
        } else {
            //设置圆点指示器颜色
            ivHomeBanner.setHintView(new ColorPointHintView(context, getResources().getColor(R.color.colorAccent), Color.WHITE));
        }

    }

    /**
     * Expects a non-empty list whose first entry has at least five goods. Only that first entry
     * feeds the banner and header, while the adapter receives the whole list. For example, with
     * goods A to E in the first entry, A fills the big slot and E the right-bottom slot.
     */
    public void showData(List<IndexBean> indexBeanList) {
        ArrayList<String> bannerList = new ArrayList<>();
        // With no banner list, the banner keeps whatever adapter it already had, so a refresh
        // without banners leaves the old pictures in place.
        if(indexBeanList.get(0).getBannerList() != null){
            bannerList.addAll(indexBeanList.get(0).getBannerList());
            onInitSliderLayout(bannerList);
        }

        // The same error picture is shown while loading and after a failed load.
        Glide.with(context).load(indexBeanList.get(0).getGoods().get(0).getPicPath()).
                placeholder(R.mipmap.pic_load_error).
                error(R.mipmap.pic_load_error).into(ivGood);

        Glide.with(context).load(indexBeanList.get(0).getGoods().get(1).getPicPath()).
                placeholder(R.mipmap.pic_load_error).
                error(R.mipmap.pic_load_error).into(ivCenterTop);

        Glide.with(context).load(indexBeanList.get(0).getGoods().get(2).getPicPath()).
                placeholder(R.mipmap.pic_load_error).
                error(R.mipmap.pic_load_error).into(ivCenterBottom);

        Glide.with(context).load(indexBeanList.get(0).getGoods().get(3).getPicPath()).
                placeholder(R.mipmap.pic_load_error).
                error(R.mipmap.pic_load_error).into(ivRightTop);

        Glide.with(context).load(indexBeanList.get(0).getGoods().get(4).getPicPath()).
                placeholder(R.mipmap.pic_load_error).
                error(R.mipmap.pic_load_error).into(ivRightBottom);

        tvGood.setText(indexBeanList.get(0).getGoods().get(0).getName());
        tvCenterTop.setText(indexBeanList.get(0).getGoods().get(1).getName());
        tvCenterBottom.setText(indexBeanList.get(0).getGoods().get(2).getName());
        tvRightTop.setText(indexBeanList.get(0).getGoods().get(3).getName());
        tvRightBottom.setText(indexBeanList.get(0).getGoods().get(4).getName());

        // Each listener reads the goods id from the list at tap time, using the same index as the
        // slot's picture and title.
        bigLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailActivity.toGoodDetailActivity(getActivity(),
                        indexBeanList.get(0).getGoods().get(0).getId());
            }
        });

        centerTopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailActivity.toGoodDetailActivity(getActivity(),
                        indexBeanList.get(0).getGoods().get(1).getId());
            }
        });

        centerBottomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailActivity.toGoodDetailActivity(getActivity(),
                        indexBeanList.get(0).getGoods().get(2).getId());
            }
        });

        rightTopLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailActivity.toGoodDetailActivity(getActivity(),
                        indexBeanList.get(0).getGoods().get(3).getId());
            }
        });

        rightBottomLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoodDetailActivity.toGoodDetailActivity(getActivity(),
                        indexBeanList.get(0).getGoods().get(4).getId());
            }
        });

        // Set last, so the rows and the header come from the same load.
        indexAdapter.setData(indexBeanList);
    }

    /**
     * The result is not inspected; every call opens the agent registration screen.
     */
    public void toAgent(JudgeAgentBean judgeAgentBean){
        RegisterAgentActivity.toRegisterAgentActivity(getActivity());
    }
}
