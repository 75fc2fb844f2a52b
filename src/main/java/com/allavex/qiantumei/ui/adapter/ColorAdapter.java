/*
 * Lists specification choices as labels, one per SpecificationsBean. Each row shows the option
 * name and can be tapped only when its storage is nonzero. It takes a white, selected look or a
 * black, plain look from the bean's selected flag. Taps go to the item-click callback set on the
 * base adapter, along with the position, the bean and the holder.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.SpecificationsBean;

public class ColorAdapter extends SimpleRecAdapter<SpecificationsBean, ColorAdapter.ColorViewHolder> {
    public ColorAdapter(Context context) {
        super(context);
    }

    @Override
    public ColorViewHolder newViewHolder(View itemView) {
        return new ColorViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_color_choose_item;
    }

    @Override
    public void onBindViewHolder(final ColorViewHolder holder, final int position) {
        final SpecificationsBean bean = data.get(position);
        if (bean != null) {
            holder.tvGoodColor.setText(bean.getName());
            // A storage of zero marks the option as unavailable, so the row is made non-clickable
            // and its taps don't reach the item-click callback.
            if (bean.getStorage() == 0) {
                holder.itemView.setClickable(false);
            } else {
                holder.itemView.setClickable(true);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no callback registered, taps are ignored rather than failing.
                        if (getRecItemClick() != null) {
                            getRecItemClick().onItemClick(position, bean, 0, holder);
                        }
                    }
                });
            }
            // Both branches set the text color and the background, because holders are reused. A
            // row that was selected earlier must be reset when it is rebound as unselected.
            if (bean.isSelected()) {
                holder.tvGoodColor.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.tvGoodColor.setBackground(context.getResources().getDrawable(R.drawable.text_view_selected_bg));
            } else {
                holder.tvGoodColor.setTextColor(context.getResources().getColor(R.color.color_text_black));
                holder.tvGoodColor.setBackground(context.getResources().getDrawable(R.drawable.text_view_bg));
            }
        }
    }

    public class ColorViewHolder extends RecyclerView.ViewHolder {
        public TextView tvGoodColor;

        public ColorViewHolder(View itemView) {
            super(itemView);
            tvGoodColor = (TextView) itemView.findViewById(R.id.tv_good_color);
        }
    }
}
