/*
 * Shows gallery groups, each a GalleryBean with a date and a list of pictures laid out by a nested
 * GalleryPicAdapter in a three-column grid. Picture taps inside a group are passed on to the
 * ItemListener set through OnclickItem, together with the group's index. The delete-mode methods
 * change the flag state on the PathsBean objects, or remove the selected ones, and then call
 * notifyDataSetChanged. Each bind builds a new nested adapter from bean.getPaths(), so that rebind
 * is what shows the changes.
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

public class MyGalleryAdapter extends SimpleRecAdapter<GalleryBean,MyGalleryAdapter.MyGalleryViewHolder> {
    /**
     * This is optional: nothing is forwarded while it is null.
     */
    private ItemListener itemListener;

    public MyGalleryAdapter(final Context context) {
        super(context);
    }

    public void OnclickItem(ItemListener onitemlistener) {
        this.itemListener = onitemlistener;
    }

    @Override
    public MyGalleryViewHolder newViewHolder(View view) {
        return new MyGalleryViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_gallery_item;
    }

    @Override
    public void onBindViewHolder(final MyGalleryViewHolder holder, final int index) {
        final GalleryBean bean = data.get(index);
        if (bean != null){
            // A new nested adapter is created on every bind, so it is filled from this group's
            // current paths rather than those of the row a recycled holder showed before.
            GalleryPicAdapter moreImageAppraiseAdapter = new GalleryPicAdapter(context);
            holder.rvUploadPic.setAdapter(moreImageAppraiseAdapter);
            holder.rvUploadPic.setLayoutManager(new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL));
            holder.rvUploadPic.setItemAnimator(new DefaultItemAnimator());
            holder.rvUploadPic.setHasFixedSize(true);
            moreImageAppraiseAdapter.setData(bean.getPaths());
            holder.tvUploadTime.setText(bean.getDate());

            // index is the group position in this adapter, while position is the picture position
            // within the group. The listener gets both so the picture can be located; for example,
            // index 2 and position 0 mean the first picture of the third group.
            moreImageAppraiseAdapter.setRecItemClick(new RecyclerItemCallback<GalleryBean.PathsBean,
                    GalleryPicAdapter.GalleryViewHolder>() {
                @Override
                public void onItemClick(int position, GalleryBean.PathsBean model, int tag, GalleryPicAdapter.GalleryViewHolder holder) {
                    super.onItemClick(position, model, tag, holder);
                    if (itemListener != null) {
                        itemListener.onClickOne(position,model,tag,holder,index);
                    }
                }
            });
        }
    }

    public interface ItemListener {
        void onClickOne(int position, GalleryBean.PathsBean model, int tag, GalleryPicAdapter.GalleryViewHolder holder,int index);
    }

    /**
     * 显示删除框
     */
    public void deletePre() {
        // Sets the flag on every picture in every group before the rebind; the inline comment
        // calls it the delete marker.
        if (data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                List<GalleryBean.PathsBean> selectList = data.get(i).getPaths();
                for (int j = 0; j < selectList.size(); j++) {
                    selectList.get(j).setFlag(true);//将图片显示删除标识
                }
            }
        }
        notifyDataSetChanged();
    }

    public void updateCancelUi() {
    }

    /*
    * 取消删除
    * */
    public void cancelDeletePre() {
        // Clears the flag on every picture, the reverse of deletePre.
        if (data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                List<GalleryBean.PathsBean> selectList = data.get(i).getPaths();
                for (int j = 0; j < selectList.size(); j++) {
                    selectList.get(j).setFlag(false);//隐藏图片的删除标识
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取选中的ID
     */
    public List<Integer> getPicArray() {
        // Ids are collected group by group in list order, and an empty list means no picture is
        // selected.
        List<Integer> picIdList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            List<GalleryBean.PathsBean> selectList = data.get(i).getPaths();
            for (int j = 0; j < selectList.size(); j++) {
                if (selectList.get(j).isSelected()) {
                    picIdList.add(selectList.get(j).getId());
                }
            }
        }
        return picIdList;
    }

    /*
    * 删除图片显示
    * */
    public void updateDeleteUi() {
        // Groups whose pictures are all removed stay in data with an empty path list.
        for (int i = 0; i < data.size(); i++) {
            List<GalleryBean.PathsBean> selectList = data.get(i).getPaths();//每一个月的，每一个月对应的所有图片
            for (int j = 0; j < selectList.size(); j++) {
                // Removing an element shifts the next picture into slot j, so j is stepped back to
                // check that slot again. For example, with [A selected, B selected, C], A is
                // removed and j returns to 0; B is then removed, and C stays.
                if (selectList.get(j).isSelected()) {
                    selectList.remove(j);
                    j--;
                }
            }
        }
        notifyDataSetChanged();
    }

    public class MyGalleryViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_upload_time)
        TextView tvUploadTime;
        @BindView(R.id.rv_upload_pic)
        RecyclerView rvUploadPic;

        public MyGalleryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
