/*
 * Shows goods categories in a RecyclerView, one row per category bean, with the category name and
 * up to three goods side by side. getLayoutId names the row layout, and newViewHolder wraps a row
 * view in a SecondTypeViewHolder whose fields ButterKnife fills. onBindViewHolder then copies the
 * bean at that position in the inherited data list into those fields. Taps are reported through
 * the inherited getRecItemClick callback, with a tag that says which part of the row was tapped.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.SecondGoodBean;

public class SecondTypeAdapter extends SimpleRecAdapter<SecondGoodBean.GoodsTypeGoodsVosBean, SecondTypeAdapter.SecondTypeViewHolder> {

    public SecondTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public SecondTypeViewHolder newViewHolder(View view) {
        return new SecondTypeViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.second_type_item;
    }

    /**
     * Goods 0, 1 and 2 of the bean fill the left, center and right slots; a slot without a goods is
     * hidden. Listeners are set again on every bind because holders are recycled across
     * positions.
     */
    @Override
    public void onBindViewHolder(final SecondTypeViewHolder holder, final int position) {
        // bean is final so the click listeners set further down can capture it.
        final SecondGoodBean.GoodsTypeGoodsVosBean bean = data.get(position);
        if (data != null) {
            holder.tvGoodType.setText(bean.getName());
            // goodsCount decides both which slots are visible and which are filled. For example,
            // with 2 goods the left and center slots show and the right slot becomes INVISIBLE.
            int goodsCount = bean.getGoods().size();
            // INVISIBLE, unlike GONE, keeps an empty slot's space in the row layout.
            holder.llLeftGood.setVisibility(goodsCount > 0 ? View.VISIBLE : View.INVISIBLE);
            holder.llCenterGood.setVisibility(goodsCount > 1 ? View.VISIBLE : View.INVISIBLE);
            holder.llRightGood.setVisibility(goodsCount > 2 ? View.VISIBLE : View.INVISIBLE);
            if (goodsCount > 0) {
                // The error image is also the placeholder, so the image view shows it while
                // loading as well as when the load fails.
                Glide.with(context).load(bean.getGoods().get(0).getPicPath())
                        .placeholder(R.mipmap.pic_load_error)
                        .error(R.mipmap.pic_load_error)
                        .into(holder.ivLeftGood);
                holder.tvLeftGoodTitle.setText(bean.getGoods().get(0).getName());
                // getPriceMin is divided by 100.0, which gives a double in hundredths. For
                // example, 1999 shows as ¥19.99, while 2000 shows as ¥20.0, because converting the
                // double to a string keeps one decimal.
                holder.tvLeftGoodPrice.setText("¥" + bean.getGoods().get(0).getPriceMin() / 100.0);
            }
            if (goodsCount > 1) {
                Glide.with(context).load(bean.getGoods().get(1).getPicPath())
                        .placeholder(R.mipmap.pic_load_error)
                        .error(R.mipmap.pic_load_error)
                        .into(holder.ivCenterGood);
                holder.tvCenterGoodTitle.setText(bean.getGoods().get(1).getName());
                holder.tvCenterGoodPrice.setText("¥" + bean.getGoods().get(1).getPriceMin() / 100.0);
            }
            if (goodsCount > 2) {
                Glide.with(context).load(bean.getGoods().get(2).getPicPath())
                        .placeholder(R.mipmap.pic_load_error)
                        .error(R.mipmap.pic_load_error)
                        .into(holder.ivRightGood);
                holder.tvRightGoodTitle.setText(bean.getGoods().get(2).getName());
                holder.tvRightGoodPrice.setText("¥" + bean.getGoods().get(2).getPriceMin() / 100.0);
            }
        }
        // Tag 0 means the look-all icon. Tags 1 to 3 below are the left, center and right slots,
        // matching goods index tag minus one.
        holder.ivSecondLookAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, bean, 0, holder);
            }
        });
        holder.llLeftGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, bean, 1, holder);
            }
        });
        holder.llCenterGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, bean, 2, holder);
            }
        });
        holder.llRightGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position, bean, 3, holder);
            }
        });
    }

    /**
     * Inner (non-static) class, so each holder keeps a reference to the adapter. Its fields are
     * package-visible so the binding class in the same package can assign them.
     */
    public class SecondTypeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_good_type)
        TextView tvGoodType;
        @BindView(R.id.iv_second_look_all)
        ImageView ivSecondLookAll;
        @BindView(R.id.ll_msg)
        LinearLayout llMsg;
        @BindView(R.id.iv_left_good)
        ImageView ivLeftGood;
        @BindView(R.id.tv_left_good_title)
        TextView tvLeftGoodTitle;
        @BindView(R.id.tv_left_good_price)
        TextView tvLeftGoodPrice;
        @BindView(R.id.ll_left_good)
        LinearLayout llLeftGood;
        @BindView(R.id.iv_center_good)
        ImageView ivCenterGood;
        @BindView(R.id.tv_center_good_title)
        TextView tvCenterGoodTitle;
        @BindView(R.id.tv_center_good_price)
        TextView tvCenterGoodPrice;
        @BindView(R.id.ll_center_good)
        LinearLayout llCenterGood;
        @BindView(R.id.iv_right_good)
        ImageView ivRightGood;
        @BindView(R.id.tv_right_good_title)
        TextView tvRightGoodTitle;
        @BindView(R.id.tv_right_good_price)
        TextView tvRightGoodPrice;
        @BindView(R.id.ll_right_good)
        LinearLayout llRightGood;

        public SecondTypeViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so they are set before onBindViewHolder
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
