/*
 * Shows a list of picture URLs, one image per row, each loaded through Glide. Taps are reported
 * through the base adapter's item-click listener, with the URL as the item. Rows are inflated from
 * getLayoutId and wrapped by newViewHolder, whose constructor binds the image view.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;

/**
 * The pictures of one review in a grid; a tap reports tag 0.
 */
public class EvaluatePicAdapter extends SimpleRecAdapter<String, EvaluatePicAdapter.EvaluatePicViewHolder> {

    public EvaluatePicAdapter(Context context) {
        super(context);
    }

    @Override
    public EvaluatePicViewHolder newViewHolder(View itemView) {
        return new EvaluatePicViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.evaluate_pic_item;
    }

    @Override
    public void onBindViewHolder(final EvaluatePicViewHolder holder, final int position) {
        final String url = data.get(position);
        // centerCrop fills the whole image view and trims whatever part of the picture does not
        // fit.
        Glide.with(context).load(url).centerCrop().into(holder.ivEvaluatePic);
        holder.ivEvaluatePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored; otherwise the listener receives the
                // position that was captured when the row was bound.
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, url, 0, holder);
                }
            }
        });
    }

    public class EvaluatePicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_evaluate_pic)
        ImageView ivEvaluatePic;

        public EvaluatePicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
