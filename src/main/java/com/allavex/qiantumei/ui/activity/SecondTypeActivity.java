/*
 * Shows a second-level category screen: a header image plus a list of item groups, fetched through
 * the SecondTypeP presenter for the typeId passed in the intent. initData sets up the list and its
 * header before making the request. showData then fills the header image, the title bar and the
 * adapter from the result. Row clicks are routed by a tag either to a category detail screen or to
 * a good detail screen.
 */
package com.allavex.qiantumei.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.router.Router;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.base.BaseActivity;
import com.allavex.qiantumei.net.bean.SecondGoodBean;
import com.allavex.qiantumei.present.SecondTypeP;
import com.allavex.qiantumei.ui.adapter.SecondTypeAdapter;

public class SecondTypeActivity extends BaseActivity<SecondTypeP> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.xrecy_second_type)
    XRecyclerContentLayout xrecySecondType;
    private SecondTypeAdapter adapter;
    private View headView;
    private ImageView secondTypeDisPlay;
    private String titleName;

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter and header image view must exist before the request goes out, because
        // showData writes into both.
        initAdapter();

        // Defaults to 0 when no typeId extra was passed. In that case no request is made, and the
        // screen shows only the empty header.
        int typeId = getIntent().getIntExtra("typeId", 0);
        if (typeId != 0) {
            getP().getSecond(typeId);
        }
    }

    private void initAdapter() {
        xrecySecondType.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new SecondTypeAdapter(this);
        xrecySecondType.getRecyclerView().setAdapter(adapter);
        // Pull-to-refresh is off; data comes from the single request in initData.
        xrecySecondType.getRecyclerView().setRefreshEnabled(false);
        // The header is inflated on its own and its image view is looked up before it is added, so
        // showData has a target for the category picture.
        headView = LayoutInflater.from(SecondTypeActivity.this).inflate(R.layout.view_head_second_type, null, false);
        initHeadView(headView);
        xrecySecondType.getRecyclerView().addHeaderView(headView);

        adapter.setRecItemClick(new RecyclerItemCallback<SecondGoodBean.GoodsTypeGoodsVosBean, SecondTypeAdapter.SecondTypeViewHolder>() {
            @Override
            public void onItemClick(int position, SecondGoodBean.GoodsTypeGoodsVosBean model, int tag, SecondTypeAdapter.SecondTypeViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Tag 0 opens the group's category detail by id and name. Tags 1 to 3 open the
                // good detail for the first, second or third entry of the group's goods list; for
                // example, tag 2 reads getGoods().get(1).
                if (tag == 0) {
                    TypeDetailActivity.toTypeDetailActivity(SecondTypeActivity.this, model.getId(), model.getName());
                } else if (tag == 1) {
                    GoodDetailActivity.toGoodDetailActivity(SecondTypeActivity.this, model.getGoods().get(0).getId());
                } else if (tag == 2) {
                    GoodDetailActivity.toGoodDetailActivity(SecondTypeActivity.this, model.getGoods().get(1).getId());
                } else if (tag == 3) {
                    GoodDetailActivity.toGoodDetailActivity(SecondTypeActivity.this, model.getGoods().get(2).getId());
                }
            }
        });
    }

    private void initHeadView(View headView) {
        secondTypeDisPlay = (ImageView) headView.findViewById(R.id.iv_two_display);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_second_type;
    }

    @Override
    public SecondTypeP newP() {
        return new SecondTypeP();
    }

    /**
     * 跳到第二级分类
     *
     * @param activity
     */
    public static void toSecondTypeActivity(Activity activity, int typeId) {
        Router.newIntent(activity)
                .to(SecondTypeActivity.class)
                .putInt("typeId", typeId)
                .launch();
    }


    /**
     * Loads the header picture with Glide, showing a placeholder until it arrives, then adds the
     * groups to the adapter and puts the category name in the title bar. Data is added rather than
     * replaced, so a second call appends to the list.
     */
    public void showData(SecondGoodBean secondGoodBean) {
        Glide.with(context).load(secondGoodBean.getSecondPic()).dontAnimate().placeholder(R.mipmap.banner_loading_normal).into(secondTypeDisPlay);
        titleName = secondGoodBean.getName();
        adapter.addData(secondGoodBean.getGoodsTypeGoodsVos());
        setTitleBar(titleName);
    }
}
