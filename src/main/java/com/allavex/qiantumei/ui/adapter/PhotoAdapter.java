/*
 * Shows ProductionBean result images as a RecyclerView list, each row from item_photo with the
 * image and a page-of-total label. Rows are bound from the urls list given to the constructor, not
 * from the inherited data list. That list is held by reference, so changes the caller makes to it
 * show up on the next bind.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.ProductionBean;

import java.util.List;

public class PhotoAdapter extends SimpleRecAdapter<ProductionBean, PhotoAdapter.OrderViewHolder> {
    /**
     * Shared with the caller; its size is the total in the page label and its entries supply the
     * images.
     */
    List<ProductionBean> urls;

    public PhotoAdapter(Context ctx, List<ProductionBean> urls) {
        super(ctx);
        this.urls = urls;
    }
    @Override
    public OrderViewHolder newViewHolder(View convertView) {
        return new OrderViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_photo;
    }

    @Override
    public void onBindViewHolder(final OrderViewHolder holder, final int position) {
        // page numbers shown to the user start at 1
        holder.tvPageNum.setText((position + 1)+"/"+urls.size());
        // The placeholder shows until the result picture loads. For example, position 2 in a list
        // of 4 shows entry 2's picture under the label 3/4.
        Glide.with(context).load(urls.get(position).getResultPic())
                .placeholder(R.mipmap.ic_placeholder)
                .into(holder.ivModelDisplay);

    }

    public class OrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_model_display)
        ImageView ivModelDisplay;
        @BindView(R.id.tv_page_num)
        TextView tvPageNum;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
