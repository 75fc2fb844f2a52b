/*
 * Lists product search results as RecyclerView rows inflated from search_result_item, each bound
 * from a FindByNameBean.ContentBean in the inherited data list. A row shows the product picture,
 * name and lowest price. A tap on it passes position and bean to the inherited item-click
 * callback, with 0 as the third argument.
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
import com.allavex.qiantumei.net.bean.FindByNameBean;

public class SearchResultAdapter extends SimpleRecAdapter<FindByNameBean.ContentBean, SearchResultAdapter.SearchResultViewHolder> {
    public SearchResultAdapter(Context context) {
        super(context);
    }

    @Override
    public SearchResultViewHolder newViewHolder(View convertView) {
        return new SearchResultViewHolder(convertView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_result_item;
    }

    @Override
    public void onBindViewHolder(final SearchResultViewHolder holder, final int position) {
        // A null bean leaves the row unchanged.
        final FindByNameBean.ContentBean bean = data.get(position);
        if (bean != null) {
            Glide.with(context).load(bean.getPicPath()).into(holder.ivSearchGood);
            holder.tvSearchGoodTitle.setText(bean.getName());
            // Lowest price is in hundredths: 990 shows as ¥9.9.
            holder.tvSearchGoodPrice.setText("¥" + bean.getPriceMin() / 100.0);
            // position and bean are captured as finals, so the listener reports the values from
            // this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            });
        }
    }

    /**
     * Filled by ButterKnife.bind through the matching _ViewBinding class.
     */
    public class SearchResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_search_good)
        ImageView ivSearchGood;
        @BindView(R.id.tv_search_good_title)
        TextView tvSearchGoodTitle;
        @BindView(R.id.tv_search_good_price)
        TextView tvSearchGoodPrice;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
