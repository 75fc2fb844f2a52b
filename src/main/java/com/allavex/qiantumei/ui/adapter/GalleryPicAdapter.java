/*
 * Shows gallery pictures from the base adapter's data list, each row with a rounded image and an
 * optional selection mark. A non-null path loads the image through Glide with a rounding transform
 * and makes it clickable, reporting taps through the item callback with tag 0. A null path empties
 * the image and removes its click handler. The flag decides whether the mark shows at all, and the
 * selected state picks its checked or unchecked picture.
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
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.widget.GlideRoundTransform;

public class GalleryPicAdapter extends SimpleRecAdapter<GalleryBean.PathsBean, GalleryPicAdapter.GalleryViewHolder> {

    public GalleryPicAdapter(Context context) {
        super(context);
    }

    @Override
    public GalleryViewHolder newViewHolder(View view) {
        return new GalleryViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.gallery_pic_item;
    }

    @Override
    public void onBindViewHolder(final GalleryViewHolder holder, final int position) {
        final GalleryBean.PathsBean bean = data.get(position);
        if (bean != null) {
            // Both branches set the image and its click listener, so a recycled holder never keeps
            // the previous row's picture or handler.
            if(bean.getPath()!=null) {
                Glide.with(context).load(bean.getPath())
                        .transform(new GlideRoundTransform(context))
                        .into(holder.ivGalleryPic);
                holder.ivGalleryPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getRecItemClick().onItemClick(position, bean, 0, holder);
                    }
                });
            } else {
                holder.ivGalleryPic.setImageDrawable(null);
                holder.ivGalleryPic.setOnClickListener(null);
            }
            // With flag false the mark is hidden whatever isSelected returns. With flag true,
            // selected shows choose_yes and unselected shows choose_no.
            if(bean.isFlag()){
                holder.ivGallerySelect.setVisibility(View.VISIBLE);
                if(bean.isSelected()){
                    holder.ivGallerySelect.setImageResource(R.mipmap.shopcar_choose_yes);
                }else{
                    holder.ivGallerySelect.setImageResource(R.mipmap.shopcar_choose_no);
                }
            }else{
                holder.ivGallerySelect.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The delete, warning and add icons are bound but never changed by this adapter; they keep
     * whatever state the layout gives them.
     */
    public class GalleryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gallery_pic)
        ImageView ivGalleryPic;
        @BindView(R.id.iv_gallery_select_delete)
        ImageView ivGallerySelectDelete;
        @BindView(R.id.iv_gallery_select)
        ImageView ivGallerySelect;
        @BindView(R.id.iv_warming)
        ImageView ivWarming;
        @BindView(R.id.iv_gallery_add)
        ImageView ivGalleryAdd;

        public GalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
