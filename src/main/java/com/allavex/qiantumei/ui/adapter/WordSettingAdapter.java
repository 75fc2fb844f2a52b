/*
 * Shows one icon per WordBean from the base adapter's data and picks the bean's normal or selected
 * image resource by its selected flag. A tap only reports the bean with tag 0 and changes no flag.
 * setSelectAtPosition is what rewrites the flags of the whole list and rebinds every row so the
 * icons follow.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.WordBean;

/**
 * The font or colour swatches of the text editor, one icon each. The selected entry shows its
 * selected icon; setSelectAtPosition moves the selection.
 */
public class WordSettingAdapter extends SimpleRecAdapter<WordBean, WordSettingAdapter.WordSettingViewHolder> {

    public WordSettingAdapter(Context context) {
        super(context);
    }

    @Override
    public WordSettingViewHolder newViewHolder(View itemView) {
        return new WordSettingViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.word_setting_item;
    }

    @Override
    public void onBindViewHolder(final WordSettingViewHolder holder, final int position) {
        final WordBean bean = data.get(position);
        if (bean != null) {
            // Both resources come from the bean, so the adapter holds no selection state of its
            // own.
            holder.ivWordSetting.setImageResource(bean.isSelected() ? bean.getSelectRes() : bean.getRes());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getRecItemClick() != null) {
                        getRecItemClick().onItemClick(position, bean, 0, holder);
                    }
                }
            });
        }
    }

    /**
     * Selects the entry at position and clears every other one.
     */
    public void setSelectAtPosition(int position) {
        // With three entries and position 1, the flags become false, true, false. A position
        // outside the list, such as -1, leaves every entry unselected.
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setSelected(i == position);
        }
        // A full refresh is needed because both the old and the new selected rows change icon.
        notifyDataSetChanged();
    }

    public class WordSettingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_word_setting)
        ImageView ivWordSetting;

        public WordSettingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
