/*
 * Shows the pictures of one gallery group, each cell a rounded Glide thumbnail plus a checked or
 * unchecked selection icon taken from the bean. Each bind of a cell with a path also queues a
 * DownLoadImageService; its success callback writes the saved file's absolute path back into the
 * same bean, and failure shows a toast. Downloads go through one static single-thread executor
 * shared by every instance, so they run one at a time in submission order. Thumbnail taps are
 * passed to the callback registered with setRecItemClick, with tag 0.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.callback.ImageDownLoadCallBack;
import com.allavex.qiantumei.net.bean.GalleryBean;
import com.allavex.qiantumei.widget.DownLoadImageService;
import com.allavex.qiantumei.widget.GlideRoundTransform;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DiyGalleryPicAdapter extends SimpleRecAdapter<GalleryBean.PathsBean,DiyGalleryPicAdapter.GalleryViewHolder> {

    /**
     * Static, so all instances share one worker thread; created lazily on the first queued task
     * and never shut down here.
     */
    private static ExecutorService singleExecutor = null;

    /**
     * Tasks submitted here never run in parallel with one another, only after earlier ones finish.
     */
    public void runOnQueue(Runnable ables) {
        if (singleExecutor == null) {
            singleExecutor = Executors.newSingleThreadExecutor();
        }
        singleExecutor.submit(ables);
    }
    public DiyGalleryPicAdapter(Context context) {
        super(context);
    }

    @Override
    public GalleryViewHolder newViewHolder(View itemView) {
        return new GalleryViewHolder(itemView);
    }
    /**
     * Replaces the whole list (a null list leaves it empty) but signals a change only for the
     * given position, so other rows keep their old views until rebound.
     */
    public void updateData(List<GalleryBean.PathsBean> data, int position) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
        notifyItemChanged(position);
    }
    @Override
    public int getLayoutId() {
        return R.layout.gallery_pic_item;
    }
    @Override
    public void onBindViewHolder(final GalleryViewHolder holder, final int position) {
        final GalleryBean.PathsBean bean = data.get(position);
        if (bean != null) {
            if (bean.getPath() != null) {
             Glide.with(context)
             .load(bean.getPath())
             .transform(new GlideRoundTransform(context))
             .into(holder.ivGalleryPic);
                // Runs on every bind, so a cell scrolled away and back queues another download of
                // the same path.
                onDownLoad(bean.getPath(),bean);
                holder.ivGalleryPic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tag 0 marks a thumbnail tap; the position and bean are those captured
                        // when this cell was bound.
                        getRecItemClick().onItemClick(position, bean,0,holder);
                    }
                });
            }
            // Set both ways because a recycled holder would otherwise keep the previous picture's
            // icon.
            if (bean.isSelected()) {
                holder.ivGallerySelect.setImageResource(R.mipmap.shopcar_choose_yes);
            } else {
                holder.ivGallerySelect.setImageResource(R.mipmap.shopcar_choose_no);
            }
        }
    }
    //下载图片的方法
    private void onDownLoad(String path,final GalleryBean.PathsBean bean) {
        DownLoadImageService service = new DownLoadImageService(context ,path, new ImageDownLoadCallBack() {
            @Override
            public void onDownLoadSuccess(File file) {
                // A null file leaves the bean's local path as it was.
                if (file != null){
                    bean.setLocalPath(file.getAbsolutePath());
                }
            }
            @Override
            public void onDownLoadFailed() {
                // The text reads "Image save failed".
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        //在子线程中执行下载任务
        runOnQueue(service);

    }
    public class GalleryViewHolder  extends RecyclerView.ViewHolder{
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
            ButterKnife.bind(this,itemView);
            }
        }
    }
