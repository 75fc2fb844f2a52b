/*
 * Lists works with a picture, name, page count and a completion label, and supports a multi-select
 * edit mode. Edit mode and selection live on each bean as editAction and selectFlag. The bulk
 * methods change these flags across data and call notifyDataSetChanged, and onBindViewHolder
 * redraws every row from the flags. Items of type "Invalid" are greyed, show a sold-out overlay
 * and have no row tap. deleteSelect toggles selection by id, getWorkArray collects the selected
 * ids, and updateDeleteUi removes the selected items from the list.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.WorksBean;

import java.util.ArrayList;
import java.util.List;

public class MyWorksAdapter extends SimpleRecAdapter<WorksBean.ContentBean, MyWorksAdapter.MyWorkViewHolder> {

    private boolean isCheck = false;

    public MyWorksAdapter(Context context) {
        super(context);
    }

    @Override
    public MyWorkViewHolder newViewHolder(View itemView) {
        return new MyWorkViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.my_work_item;
    }

    @Override
    public void onBindViewHolder(final MyWorkViewHolder holder, final int position) {
        // A null entry is skipped entirely, so a reused holder keeps its earlier content.
        final WorksBean.ContentBean value = data.get(position);
        if (value != null) {
            // getType() must be non-null. Invalid items are hidden from selection and editing
            // whatever their editAction flag is.
            if (value.getType().equals("Invalid")) {
                holder.ivGoodInvalid.setVisibility(View.VISIBLE);
                holder.tvWorkName.setTextColor(getColor(R.color.color_invalid_grey));
                holder.tvWorkPageNum.setVisibility(View.GONE);
                holder.tvWorkDegree.setVisibility(View.GONE);
                holder.tvWorkEdit.setVisibility(View.GONE);
                holder.rlSaleOut.setVisibility(View.VISIBLE);
                holder.ivSelectWork.setVisibility(View.GONE);
                // The row listener is cleared so a reused holder cannot keep a select handler from
                // an earlier, valid row.
                holder.itemView.setOnClickListener(null);
            } else {
                if (value.isEditAction()) {
                    holder.ivSelectWork.setVisibility(View.VISIBLE);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // In edit mode a row tap reports tag 1, which is separate from the
                            // edit text's tag 0.
                            getRecItemClick().onItemClick(position, value, 1, holder);
                        }
                    });
                    // The check image only reflects selectFlag; toggling that flag is done by
                    // deleteSelect, not here.
                    if (value.isSelectFlag()) {
                        holder.ivSelectWork.setImageResource(R.mipmap.shopcar_choose_yes);
                    } else {
                        holder.ivSelectWork.setImageResource(R.mipmap.shopcar_choose_no);
                    }
                } else {
                    holder.ivSelectWork.setVisibility(View.GONE);
                    holder.itemView.setOnClickListener(null);
                }
                holder.ivGoodInvalid.setVisibility(View.GONE);
                holder.tvWorkPageNum.setVisibility(View.VISIBLE);
                holder.tvWorkDegree.setVisibility(View.VISIBLE);
                holder.tvWorkEdit.setVisibility(View.VISIBLE);
                holder.tvWorkName.setTextColor(getColor(R.color.color_black));
                // Only the exact value "Per100" shows the finished text; any other non-null extent
                // shows the in-progress text.
                if (value.getExtent().equals("Per100")) {
                    holder.tvWorkDegree.setText(getString(R.string.text_finish));
                } else {
                    holder.tvWorkDegree.setText(getString(R.string.text_custom_ing));
                }
                // The page count comes from getSpecificationVo().getSize(), so the spec object
                // must not be null for valid items.
                holder.tvWorkPageNum.setText("总页数：" + value.getSpecificationVo().getSize());
                holder.rlSaleOut.setVisibility(View.GONE);
            }
            // Picture and name are set for every item, invalid or not, so getSpecificationVo()
            // must be non-null on all items.
            Glide.with(context).load(value.getSpecificationVo().getPath()).into(holder.ivWorkPic);
            holder.tvWorkName.setText(value.getSpecificationVo().getName());
            // The edit tap is wired on every row with tag 0, including invalid rows where the view
            // is hidden.
            holder.tvWorkEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getRecItemClick().onItemClick(position, value, 0, holder);
                }
            });
        }
    }


    /**
     * 编辑事件状态
     */
    public void deletePre() {
        // Turns on edit mode for every item and leaves their selection flags unchanged.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setEditAction(true);
        }
        notifyDataSetChanged();
    }

    /**
     * 完成编辑状态
     */
    public void cancelDeletePre() {
        // Leaves edit mode on every item. Selection flags stay as they are until updateCancelUi
        // clears them.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setEditAction(false);
        }
        notifyDataSetChanged();
    }

    /**
     * 完成点击状态
     */
    public void updateCancelUi() {
        // Clears every selection; the list refreshes even when nothing was selected.
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelectFlag()) {
                data.get(i).setSelectFlag(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 删除点击状态
     */
    public void deleteSelect(int workId) {
        // Toggles selectFlag on every item whose id matches, so duplicate ids all flip together.
        // An unknown id changes nothing but still refreshes the list.
        for (int i = 0; i < data.size(); i++) {
            if (workId == data.get(i).getId()) {
                if (data.get(i).isSelectFlag()) {
                    data.get(i).setSelectFlag(false);
                } else {
                    data.get(i).setSelectFlag(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 获取作品ID集合
     */
    public List<Integer> getWorkArray() {
        // Returns the selected ids in list order, or an empty list when nothing is selected.
        List<Integer> workIdList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isSelectFlag()) {
                workIdList.add(data.get(i).getId());
            }
        }
        return workIdList;
    }

    /**
     * 获取失效作品ID集合
     */
    public List<Integer> getWorkInvalidArray() {
        // This depends only on the type, not on the selection. It returns the ids of all invalid
        // items in list order.
        List<Integer> workInvalidIdList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            //type的状态失效
            if (data.get(i).getType().equals("Invalid")) {
                workInvalidIdList.add(data.get(i).getId());
            }
        }
        return workInvalidIdList;
    }

    /**
     * 根据条件符合删除作品UI
     */
    public void updateDeleteUi() {
        // The loop walks backwards so a removal does not shift the items still to be checked. In
        // [a, b, c] with b and c selected, c is removed first, then b, leaving [a].
        for (int i = data.size() - 1; i >= 0; i--) {
            if (data.get(i).isSelectFlag()) {
                data.remove(i);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * This is an inner, non-static class whose fields are filled by ButterKnife in the
     * constructor.
     */
    public class MyWorkViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_select_work)
        ImageView ivSelectWork;
        @BindView(R.id.iv_good_invalid)
        ImageView ivGoodInvalid;
        @BindView(R.id.iv_work_pic)
        ImageView ivWorkPic;
        @BindView(R.id.tv_work_name)
        TextView tvWorkName;
        @BindView(R.id.tv_work_page_num)
        TextView tvWorkPageNum;
        @BindView(R.id.tv_work_degree)
        TextView tvWorkDegree;
        @BindView(R.id.tv_work_edit)
        TextView tvWorkEdit;
        @BindView(R.id.ll_good_info)
        LinearLayout llGoodInfo;
        @BindView(R.id.ll_work)
        LinearLayout llWork;
        @BindView(R.id.rl_sale_out)
        RelativeLayout rlSaleOut;

        public MyWorkViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
