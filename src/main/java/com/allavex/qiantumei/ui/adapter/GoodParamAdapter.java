/*
 * Lists a good's parameters as name and value rows, drawing each row from the base adapter's data
 * list and the good_param_item layout. A null entry leaves the row's texts untouched, so a
 * recycled holder keeps the previous row's texts.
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
import com.allavex.qiantumei.net.bean.GoodParamBean;

public class GoodParamAdapter extends SimpleRecAdapter<GoodParamBean, GoodParamAdapter.ParamViewHolder> {
    public GoodParamAdapter(Context context) {
        super(context);
    }

    @Override
    public ParamViewHolder newViewHolder(View view) {
        return new ParamViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.good_param_item;
    }

    @Override
    public void onBindViewHolder(ParamViewHolder holder, int position) {
        // Entries are read straight from the base adapter's data, so position must be within its
        // size.
        GoodParamBean bean = data.get(position);
        if (bean != null) {
            holder.tvGoodParamName.setText(bean.getName());
            holder.tvGoodsParamContent.setText(bean.getValue());
        }
    }

    /**
     * Its two text fields are filled by ButterKnife.bind in the constructor.
     */
    public class ParamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_good_param_name)
        TextView tvGoodParamName;
        @BindView(R.id.tv_goods_param_content)
        TextView tvGoodsParamContent;

        public ParamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
