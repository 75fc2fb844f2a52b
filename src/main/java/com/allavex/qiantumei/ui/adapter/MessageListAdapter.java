/*
 * Shows a list of MessageListBean.ContentBean messages, each row with the message text and its
 * creation date. A tap anywhere on a row is reported through the adapter's item-click callback
 * with tag 0.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.MessageListBean;
import com.allavex.qiantumei.utils.Helper;

public class MessageListAdapter extends SimpleRecAdapter<MessageListBean.ContentBean,MessageListAdapter.MessageListViewHolder> {
    public MessageListAdapter(Context context) {
        super(context);
    }

    @Override
    public MessageListViewHolder newViewHolder(View view) {
        return new MessageListViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.message_list_item;
    }

    @Override
    public void onBindViewHolder(final MessageListViewHolder holder, final int position) {
        final MessageListBean.ContentBean bean = data.get(position);
        // A null entry skips both setText calls, so a recycled holder keeps the title and date of
        // the row it showed before.
        if (bean != null){
            holder.tvMessageTitle.setText(bean.getText());
            // createTime is passed to Helper.transferLongToDate with the pattern yyyy-MM-dd, so
            // only year, month and day are requested.
            holder.tvMessageTime.setText(Helper.transferLongToDate("yyyy-MM-dd",bean.getCreateTime()));
        }
        // The listener is set even when bean is null, and in that case the callback receives a
        // null model.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getRecItemClick().onItemClick(position,bean,0,holder);
            }
        });
    }

    public class MessageListViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_message_title)
        TextView tvMessageTitle;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;

        public MessageListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }
}
