/*
 * Lists product reviews, each row showing the reviewer's avatar loaded with Glide, nickname, the
 * creation time formatted as yyyy-MM-dd, and optional content, photo grid and merchant reply. Each
 * optional part is shown or hidden on every bind. A row with photos gets a new EvaluatePicAdapter
 * in a three-column grid; tapping a photo with tag 0 opens SeePhotoActivity with that review's
 * full photo list. The Activity passed to the constructor is kept for that launch, while the base
 * adapter holds it as a plain context.
 */
package com.allavex.qiantumei.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xrecyclerview.RecyclerItemCallback;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.AppraiseBean;
import com.allavex.qiantumei.ui.activity.SeePhotoActivity;
import com.allavex.qiantumei.utils.Helper;
import com.allavex.qiantumei.utils.SpacesItemDecoration;
import com.allavex.qiantumei.widget.CircleImageView;

import java.util.ArrayList;

import me.codeboy.android.aligntextview.AlignTextView;

public class EvaluateDetailAdapter extends SimpleRecAdapter<AppraiseBean.ContentBean, EvaluateDetailAdapter.EvaluateDetailViewHolder> {

    /**
     * Needed by SeePhotoActivity.toPreviewImg, which this class calls with an Activity rather than
     * the base context.
     */
    private Activity activity;
    public EvaluateDetailAdapter(Activity context) {
        super(context);
        activity = context;
    }

    @Override
    public EvaluateDetailViewHolder newViewHolder(View itemView) {
        return new EvaluateDetailViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.good_evaluate_item;
    }

    @Override
    public void onBindViewHolder(EvaluateDetailViewHolder holder, int position) {
        final AppraiseBean.ContentBean bean = data.get(position);
        if (bean != null){
            Glide.with(context).load(bean.getAvatar()).into(holder.civEvaluateHead);
            holder.tvEvaluateName.setText(bean.getNickname());
            // The creation time is boxed as a Long and formatted by Helper with the pattern
            // yyyy-MM-dd.
            holder.tvEvaluateTime.setText(Helper.transferLongToDate("yyyy-MM-dd",Long.valueOf(bean.getCreateTime())));
            // Visibility is set in both branches because a recycled holder would otherwise keep
            // the previous review's state.
            if (bean.getContent() != null){
                holder.tvEvaluateContent.setVisibility(View.VISIBLE);
                holder.tvEvaluateContent.setText(bean.getContent());
            }else {
                holder.tvEvaluateContent.setVisibility(View.GONE);
            }
            // A null or empty picture list hides the grid; only a list with at least one entry
            // builds the child adapter.
            if (bean.getPictureList() != null && bean.getPictureList().size() != 0){
                holder.rvEvaluatePic.setVisibility(View.VISIBLE);
                // A new layout manager and child adapter are created on each bind, replacing those
                // left by the holder's previous row.
                GridLayoutManager layoutManager = new GridLayoutManager(context,3);
                holder.rvEvaluatePic.setLayoutManager(layoutManager);
                final EvaluatePicAdapter adapter = new EvaluatePicAdapter(context);
                adapter.setData(bean.getPictureList());
                holder.rvEvaluatePic.setAdapter(adapter);
                adapter.setRecItemClick(new RecyclerItemCallback<String, EvaluatePicAdapter.EvaluatePicViewHolder>() {
                    @Override
                    public void onItemClick(int position, String model, int tag, EvaluatePicAdapter.EvaluatePicViewHolder holder) {
                        super.onItemClick(position, model, tag, holder);
                        // Only tag 0 opens the preview; other tags are ignored here.
                        if (tag == 0){

                            // The whole list is sent, not just the tapped photo, since the click
                            // position is not passed on.
                            ArrayList<String> urls = (ArrayList<String>)bean.getPictureList();
                            SeePhotoActivity.toPreviewImg(activity,urls);
                        }
                    }
                });
            }else {
                holder.rvEvaluatePic.setVisibility(View.GONE);
            }
            if (bean.getResponse() != null){
                holder.tvEvaluateReply.setVisibility(View.VISIBLE);
                // The prefix reads "Merchant reply:" and is followed by the reply text.
                holder.tvEvaluateReply.setText("商家回复："+bean.getResponse());
            }else {

                holder.tvEvaluateReply.setVisibility(View.GONE);
            }

        }
    }

    public class EvaluateDetailViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.civ_evaluate_head)
        CircleImageView civEvaluateHead;
        @BindView(R.id.tv_evaluate_name)
        TextView tvEvaluateName;
        @BindView(R.id.tv_evaluate_time)
        TextView tvEvaluateTime;
        @BindView(R.id.rv_evaluate_pic)
        RecyclerView rvEvaluatePic;
        @BindView(R.id.tv_evaluate_reply)
        AlignTextView tvEvaluateReply;
        @BindView(R.id.tv_evaluate_content)
        AlignTextView tvEvaluateContent;
        public EvaluateDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Added once per holder in the constructor; adding it in onBindViewHolder would stack
            // another spacing decoration each time the holder is recycled.
            rvEvaluatePic.addItemDecoration(new SpacesItemDecoration(10));
        }
    }
}
