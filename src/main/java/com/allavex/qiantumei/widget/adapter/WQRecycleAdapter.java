/*
 * A general RecyclerView adapter: each row is inflated from the one layout id, filled by the
 * CallBack with the list item at its position, and a tap on the row reports the row's current
 * adapter position to the OnItemClickListner. The CallBack is read when a row is bound, and the
 * listener only when a row is clicked, so a listener set after binding still takes effect.
 */
package com.allavex.qiantumei.widget.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A general adapter: every row is inflated from one layout and filled by the CallBack. The list
 * is held by reference, so changes the caller makes to it show after notifyDataSetChanged.
 */
public class WQRecycleAdapter extends RecyclerView.Adapter<WQViewHolder> {

    private final Context mContext;
    private final int mLayoutId;
    private final List<?> mData;
    private CallBack mCallBack;
    private OnItemClickListner mOnItemClickListner;

    public WQRecycleAdapter(Context context, int layoutId, List<?> data) {
        mContext = context;
        mLayoutId = layoutId;
        mData = data;
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setOnItemClickListner(OnItemClickListner listener) {
        mOnItemClickListner = listener;
    }

    @Override
    public WQViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WQViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final WQViewHolder holder, int position) {
        if (mCallBack != null) {
            // When no CallBack is set, the row keeps what it had, either the inflated layout or,
            // for a recycled holder, the content of its previous item.
            mCallBack.convert(holder, mData.get(position), position);
        }
        // Each bind replaces the recycled view's listener. It asks the holder for its position at
        // click time rather than using the bound position, so a row that has moved since binding
        // reports where it is now, or RecyclerView.NO_POSITION while that is unknown.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListner != null) {
                    mOnItemClickListner.onItemClickListner(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never reached with a null list.
        return mData == null ? 0 : mData.size();
    }

    public interface CallBack {
        <T> void convert(WQViewHolder viewHolder, T data, int position);
    }

    public interface OnItemClickListner {
        void onItemClickListner(View view, int position);
    }
}
