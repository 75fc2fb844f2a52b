/*
 * Lists picked images as ImageBean items. Each row shows the picture, a delete icon, and a warning
 * mark for images that are not qualified. A row first loads the bean's local file path with Glide
 * and switches to its URL only if that load fails. Taps on the delete icon or the picture go to
 * the item-click callback with DELETE_TAG or SEE_TAG. updateUi swaps in a new list and redraws all
 * rows.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.log.XLog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.ImageBean;

import java.util.List;

public class SelectPicBeanAdapter extends SimpleRecAdapter<ImageBean, SelectPicBeanAdapter.ViewHolder> {

    public static int DELETE_TAG = 1;
    public static int SEE_TAG = 2;
    /**
     * Hides the inherited field of the same name. The Glide calls below, including the fallback
     * inside the request listener, read this one.
     */
    private Context context;

    public SelectPicBeanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_select_pic_diy;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        String filePath = data.get(position).getFilePath();
        final String url = data.get(position).getUrl();
        // filePath is always tried first; url is requested only from the listener's failure
        // branch.
        Glide.with(context).load(filePath).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                // Local file failed to load, fall back to the remote url
                if (holder.getAdapterPosition() == position) {
                    Glide.with(context).load(url).into(holder.ivSelectPic);
                }
                // Returning false leaves Glide's normal failure handling in place for the first
                // request.
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                // Returning false lets Glide set the loaded drawable on the image view as usual.
                return false;
            }
        }).into(holder.ivSelectPic);
        holder.ivSelectDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    XLog.e("onBindViewHolder" + position);
                    getRecItemClick().onItemClick(position, data.get(position), DELETE_TAG, holder);
                }
            }
        });
        holder.ivSelectPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getRecItemClick() != null) {
                    getRecItemClick().onItemClick(position, data.get(position), SEE_TAG, holder);
                }
            }
        });
        // The else branch must show the mark again, because a recycled holder may still carry GONE
        // from an earlier qualified row.
        if (data.get(position).isQualified()) {
            holder.ivWarming.setVisibility(View.GONE);
        } else {
            holder.ivWarming.setVisibility(View.VISIBLE);
        }
    }

    public void updateUi(List<ImageBean> list) {
        // Replaces rather than appends: the old items are dropped before list is copied in, and
        // every row is then rebound.
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_select_pic)
        ImageView ivSelectPic;
        @BindView(R.id.iv_select_delete)
        ImageView ivSelectDelete;
        @BindView(R.id.iv_warming)
        ImageView ivWarming;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
