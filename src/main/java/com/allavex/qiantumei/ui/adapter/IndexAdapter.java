/*
 * Shows home-page rows from a list of IndexBean, each with a header image and three goods (left,
 * center, right) that have a picture, a name and a price. Rows are offset by one against the data
 * list: getItemCount reports one fewer than data holds, and onBindViewHolder reads the entry after
 * the row position, so the first entry of data is never shown here. Taps on the header and on each
 * good panel go through the adapter's item-click callback, with a tag telling which part was hit.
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
import com.allavex.qiantumei.net.bean.IndexBean;

public class IndexAdapter extends SimpleRecAdapter<IndexBean, IndexAdapter.IndexHolder> {

    public IndexAdapter(Context context) {
        super(context);
    }

    @Override
    public IndexHolder newViewHolder(View view) {
        return new IndexHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_good_item;
    }

    @Override
    public void onBindViewHolder(final IndexHolder holder, final int position) {
        // Row position p reads data entry p+1. For example, with four entries, rows 0 to 2 show
        // entries 1 to 3.
        final IndexBean indexBean = data.get(position+1);
        if (indexBean != null) {
            Glide.with(context).load(indexBean.getPic()).dontAnimate().placeholder(R.mipmap.banner_loading_normal).into(holder.ivGoodType);
            // Every bean must hold at least three goods, because indexes 0, 1 and 2 are read
            // without a size check. Goods pictures use pic_load_error both while loading and on
            // failure, while the header image above has only a loading placeholder.
            Glide.with(context).load(indexBean.getGoods().get(0).getPicPath()).placeholder(R.mipmap.pic_load_error).error(R.mipmap.pic_load_error).into(holder.ivLeftGood);
            holder.tvLeftGoodTitle.setText(indexBean.getGoods().get(0).getName());
            // priceMin is divided by 100.0, so a value of 1990 is shown as ¥19.9 and 2000 as
            // ¥20.0.
            holder.tvLeftGoodPrice.setText("¥"+indexBean.getGoods().get(0).getPriceMin()/100.0);
            Glide.with(context).load(indexBean.getGoods().get(1).getPicPath()).placeholder(R.mipmap.pic_load_error).error(R.mipmap.pic_load_error).into(holder.ivCenterGood);
            holder.tvCenterGoodTitle.setText(indexBean.getGoods().get(1).getName());
            holder.tvCenterGoodPrice.setText("¥"+indexBean.getGoods().get(1).getPriceMin()/100.0);
            Glide.with(context).load(indexBean.getGoods().get(2).getPicPath()).placeholder(R.mipmap.pic_load_error).error(R.mipmap.pic_load_error).into(holder.ivRightGood);
            holder.tvRightGoodTitle.setText(indexBean.getGoods().get(2).getName());
            holder.tvRightGoodPrice.setText("¥"+indexBean.getGoods().get(2).getPriceMin()/100.0);

            //点击事件
            holder.ivGoodType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tag 0 marks the header image, and the left, center and right panels below
                    // use 1, 2 and 3. The position passed is the row position, one less than the
                    // index of indexBean in data.
                    getRecItemClick().onItemClick(position,indexBean,0,holder);
                }
            });
            holder.llLeftGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position,indexBean,1,holder);
                }
            });
            holder.llCenterGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position,indexBean,2,holder);
                }
            });
            holder.llRightGood.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position,indexBean,3,holder);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This matches the one-entry offset in onBindViewHolder, so the last row reads the last
        // data entry.
        return data.size()-1;
    }

    /**
     * These field names must match the assignments in IndexAdapter$IndexHolder_ViewBinding, which
     * ButterKnife.bind in the constructor uses.
     */
    public class IndexHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_good_type)
        ImageView ivGoodType;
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

        public IndexHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
