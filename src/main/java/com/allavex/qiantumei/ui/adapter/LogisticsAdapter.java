/*
 * Lists the trace entries of a logistics record, one row per LogisticsBean.TracesBean, showing its
 * accept station and accept time. The first row is styled as the newest entry with the accent
 * color and a yellow dot, and every other row is dark grey with the normal dot.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.LogisticsBean;

/**
 * Class: LogisticsAdapter<p/>
 * Description: 物流适配器
 */

public class LogisticsAdapter extends SimpleRecAdapter<LogisticsBean.TracesBean, LogisticsAdapter
        .LogisticsViewHolder> {
    /**
     * This is compared directly against the row position, so it marks row 0 rather than a view
     * type.
     */
    private static final int TYPE_CURR = 0;//最新的
    private static final int TYPE_NORMAL = 1;
    private Context mContext;

    public LogisticsAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public LogisticsViewHolder newViewHolder(View view) {
        return new LogisticsViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.logistics_item;
    }


    @Override
    public void onBindViewHolder(LogisticsViewHolder holder, int position) {
        LogisticsBean.TracesBean trace = data.get(position);
        // Both branches set the two text colors and the dot image because recycled holders keep
        // the styling of the row they showed before. For example, a holder first used for row 0
        // would otherwise stay accent-colored when reused for row 5.
        if (position == TYPE_CURR) {
            //最新信息
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color
                    .colorAccent));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color.colorAccent));
            holder.dotIv.setImageResource(R.mipmap.dot_yellow);
        } else {
            holder.acceptStationTv.setTextColor(mContext.getResources().getColor(R.color
                    .color_grey_dark));
            holder.acceptTimeTv.setTextColor(mContext.getResources().getColor(R.color
                    .color_grey_dark));
            holder.dotIv.setImageResource(R.mipmap.dot_normal);
        }

        // Only the two text views are filled. The empty, time-line and divider views are left as
        // the layout defines them.
        holder.acceptTimeTv.setText(trace.getAcceptTime());
        holder.acceptStationTv.setText(trace.getAcceptStation());
    }

    public class LogisticsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.empty_view)
        View emptyView;
        @BindView(R.id.dot_iv)
        ImageView dotIv;
        @BindView(R.id.time_line_view)
        View timeLineView;
        @BindView(R.id.accept_station_tv)
        TextView acceptStationTv;
        @BindView(R.id.accept_time_tv)
        TextView acceptTimeTv;
        @BindView(R.id.divider_line_view)
        View dividerLineView;

        public LogisticsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
