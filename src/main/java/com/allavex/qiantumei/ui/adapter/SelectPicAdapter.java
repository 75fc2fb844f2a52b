/*
 * Lists picked image URLs in a RecyclerView, each row showing the image with a delete icon. Each
 * row loads its string from the inherited data list through the xdroidmvp image loader. Taps on
 * the delete icon or the image go to the item-click callback with DELETE_TAG or SEE_TAG.
 * updateData replaces the whole list and redraws every row.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.allavex.qiantumei.R;

import java.util.List;

public class SelectPicAdapter extends SimpleRecAdapter<String, SelectPicAdapter.ViewHolder> {

    /**
     * Passed as the tag argument of onItemClick so the handler can tell a delete tap (1) from a
     * tap on the image (2).
     */
    public static int DELETE_TAG = 1;
    public static int SEE_TAG = 2;

    public SelectPicAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_pic;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivSelectPic, data.get(position), null);
        holder.ivSelectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click callback is optional here. Without one, taps do nothing.
                if (getRecItemClick() != null){
                    getRecItemClick().onItemClick(position,data.get(position),DELETE_TAG,holder);
                }
            }
        });
        holder.ivSelectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null){
                    getRecItemClick().onItemClick(position,data.get(position),SEE_TAG,holder);
                }
            }
        });
    }

    public void updateData(List<String> mUrls) {
        // Clearing first means a null argument leaves an empty list rather than the old URLs.
        // notifyDataSetChanged then rebinds every row, since no per-item change is reported.
        data.clear();
        if (mUrls != null){
            data.addAll(mUrls);
        }
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_pic)
        ImageView ivSelectPic;
        @BindView(R.id.iv_select_delete)
        ImageView ivSelectDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
