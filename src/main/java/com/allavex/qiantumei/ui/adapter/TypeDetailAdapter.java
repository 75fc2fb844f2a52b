/*
 * Shows the items of one type as search-result rows, each built from a FindByTypeBean.ContentBean.
 * A row shows the picture loaded through Glide, the name and the lowest price. A tap on the whole
 * row goes to the inherited item-click callback.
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
import com.allavex.qiantumei.net.bean.FindByTypeBean;

public class TypeDetailAdapter extends SimpleRecAdapter<FindByTypeBean.ContentBean, TypeDetailAdapter.TypeDetailViewHolder> {

    public TypeDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public TypeDetailViewHolder newViewHolder(View itemView) {
        return new TypeDetailViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_result_item;
    }

    public class TypeDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_search_good)
        ImageView ivSearchGood;
        @BindView(R.id.tv_search_good_title)
        TextView tvSearchGoodTitle;
        @BindView(R.id.tv_search_good_price)
        TextView tvSearchGoodPrice;

        public TypeDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public void onBindViewHolder(final TypeDetailViewHolder holder, final int position) {
        final FindByTypeBean.ContentBean bean = data.get(position);
        // A null item leaves the recycled row's earlier picture, texts and click listener in
        // place.
        if (bean != null) {
            // The same error picture is shown while the image loads and again if loading fails.
            Glide.with(context)
                    .load(bean.getPicPath())
                    .placeholder(R.mipmap.pic_load_error)
                    .error(R.mipmap.pic_load_error)
                    .into(holder.ivSearchGood);
            holder.tvSearchGoodTitle.setText(bean.getName());
            // priceMin is stored in hundredths, so 2500 shows as ¥25.0 and 1999 as ¥19.99.
            holder.tvSearchGoodPrice.setText("¥" + (double) bean.getPriceMin() / 100);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports action code 0 with the position and item captured when the row was
                    // bound.
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            });
        }
    }
}
