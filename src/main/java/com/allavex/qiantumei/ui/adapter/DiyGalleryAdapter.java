/*
 * Shows gallery entries grouped by date, each row holding a date label and a nested three-column
 * staggered grid of pictures served by its own DiyGalleryPicAdapter. Every bind builds a fresh
 * child adapter and records it in mAdapters under the row index. A picture click inside a child
 * grid is forwarded through ItemListener together with the row index and that row's child adapter,
 * so the receiver can tell which group and which adapter owns the picture. Register the listener
 * with OnclickItem; until then picture clicks stop at the child adapter's callback.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.GalleryBean;

import java.util.ArrayList;
import java.util.List;

public class DiyGalleryAdapter extends SimpleRecAdapter<GalleryBean, DiyGalleryAdapter.MyGalleryViewHolder> {

    /**
     * Holds only the child adapter created by the latest bind; each onBindViewHolder overwrites
     * it, so it must not be used to reach a particular row.
     */
    private DiyGalleryPicAdapter adapter;
    /**
     * Indexed by row position; slots for rows not yet bound are padded with null.
     */
    private List<DiyGalleryPicAdapter> mAdapters = new ArrayList<>();

    private ItemListener itemListener;
    public interface ItemListener{
        /**
         * Receives the picture's position, bean and tag from the child grid, plus the outer row
         * index and the child adapter for that row.
         */
        void onClickOne(int position, GalleryBean.PathsBean bean, int tag, DiyGalleryPicAdapter.GalleryViewHolder holder,int index,DiyGalleryPicAdapter adapter);
    }

    public void OnclickItem(ItemListener listener) {
        itemListener = listener;
    }


    public DiyGalleryAdapter(Context context) {
        super(context);
    }

    @Override
    public MyGalleryViewHolder newViewHolder(View itemView) {
        return new MyGalleryViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_gallery_item;
    }

    @Override
    public void onBindViewHolder(MyGalleryViewHolder holder, final int index) {
        final GalleryBean bean = data.get(index);
        // A null entry leaves the recycled holder showing whatever it last displayed.
        if (bean != null) {
            adapter = new DiyGalleryPicAdapter(context);
            // Example: with size 5 and index 3 the slot is replaced; with size 2 and index 5,
            // nulls fill slots 2 to 4 and the adapter lands at 5.
            if (mAdapters.size() > index) {
                mAdapters.set(index, adapter);
            } else {
                while (mAdapters.size() < index) {
                    mAdapters.add(null);
                }
                mAdapters.add(index, adapter);
            }

            holder.rvUploadPic.setAdapter(adapter);
            holder.rvUploadPic.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            holder.rvUploadPic.setItemAnimator(new DefaultItemAnimator());
            holder.rvUploadPic.setHasFixedSize(true);
            // The child's click callback is attached after setData, but it is only read when a
            // picture is tapped, so the order does not matter for clicks.
            adapter.setData(bean.getPaths());
            holder.tvUploadTime.setText(bean.getDate());
            adapter.setRecItemClick(new RecyclerItemCallback<GalleryBean.PathsBean, DiyGalleryPicAdapter.GalleryViewHolder>() {
                @Override
                public void onItemClick(int position, GalleryBean.PathsBean model, int tag, DiyGalleryPicAdapter.GalleryViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    if (itemListener != null) {
                        // Reads the row's adapter from mAdapters through the captured index rather
                        // than the adapter field, which later binds of other rows overwrite.
                        itemListener.onClickOne(position, model, tag, holder,index,mAdapters.get(index));
                    }

                }
            });

        }

    }

    public class MyGalleryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_upload_time)
        TextView tvUploadTime;
        @BindView(R.id.rv_upload_pic)
        RecyclerView rvUploadPic;

        public MyGalleryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
