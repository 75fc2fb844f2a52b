/*
 * Shows share targets, each with an icon and a caption from a BottomShareBean, and reports which
 * one was tapped. Unlike the other adapters, it extends RecyclerView.Adapter directly, so it
 * inflates its own row layout and keeps its own list. Taps go to an OnShareClickListener that the
 * owner sets separately.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.BottomShareBean;

import java.util.List;

public class DialogAdapter extends RecyclerView.Adapter<DialogAdapter.DialogViewHolder> {

    private Context mContext;
    /**
     * The list is stored as given, so the item count and the bindings follow that list's current
     * contents.
     */
    private List<BottomShareBean> dialogBeens;
    private OnShareClickListener onShareClickListener;

    public DialogAdapter(Context mContext, List<BottomShareBean> dialogBeens) {
        this.mContext = mContext;
        this.dialogBeens = dialogBeens;
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_share_dialog, parent, false);
        return new DialogViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dialogBeens.size();
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, final int position) {
        BottomShareBean dialogBean = dialogBeens.get(position);
        holder.ivIcon.setImageResource(dialogBean.getPicRes());
        holder.tvType.setText(dialogBean.getStrDescription());
        // The listener is read at tap time, so it may be set after binding. Taps made before it is
        // set are ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onShareClickListener != null) {
                    onShareClickListener.shareTo(position);
                }
            }
        });
    }

    public void setOnShareClickListener(OnShareClickListener onShareClickListener) {
        this.onShareClickListener = onShareClickListener;
    }

    /**
     * It gets only the tapped row's position, which indexes the list passed to the constructor.
     */
    public interface OnShareClickListener {
        void shareTo(int position);
    }

    public class DialogViewHolder extends RecyclerView.ViewHolder {

        ImageView ivIcon;
        TextView tvType;

        public DialogViewHolder(View itemView) {
            super(itemView);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            tvType = (TextView) itemView.findViewById(R.id.tv_type);
        }
    }
}
