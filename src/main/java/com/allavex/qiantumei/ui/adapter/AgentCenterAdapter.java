/*
 * Shows a list of agents, one row each with avatar, nickname, a grade icon and, for one level, a
 * grade label. SimpleRecAdapter holds the data list and context. This adapter supplies the row
 * layout and a holder factory, and onBindViewHolder fills each recycled row from the bean at its
 * position.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.AgentClassBean;
import com.allavex.qiantumei.widget.CircleImageView;

public class AgentCenterAdapter extends SimpleRecAdapter<AgentClassBean.ContentBean, AgentCenterAdapter.AgentCenterViewHolder> {

    public AgentCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public AgentCenterViewHolder newViewHolder(View itemView) {
        return new AgentCenterViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.agent_center_item;
    }

    @Override
    public void onBindViewHolder(AgentCenterViewHolder holder, int position) {
        AgentClassBean.ContentBean bean = data.get(position);
        // Rows are recycled, so the label is cleared first. Only level -1 writes it again, so
        // other levels never show a label left over from an earlier row.
        holder.tvAgentGrade.setText("");
        if (bean!=null){
            // Glide loads the avatar URL into the round image view asynchronously, tied to the
            // adapter's context.
            Glide.with(context).load(bean.getAvatar()).into(holder.ivAgentHead);
            holder.tvAgentNickname.setText(bean.getNickname());
            // Only levels -2, -1, 1 and 2 set an icon; any other level clears it.
            if (bean.getLevel() == -2){
                holder.ivAgentGrade.setImageResource(R.mipmap.agentcenter_highest_normal);
            }
            else if (bean.getLevel() == -1){
                holder.ivAgentGrade.setImageResource(R.mipmap.agentcenter_higher_normal);
                // Level -1 splits on proxy type: only the exact string "Partner" gets "合伙人", and
                // any other value, null included, gets "总代理". TextUtils.equals handles null
                // without throwing.
                if (TextUtils.equals("Partner",bean.getProxyType())){
                    holder.tvAgentGrade.setText("合伙人");
                }
                else {
                    holder.tvAgentGrade.setText("总代理");
                }
            }
            else if (bean.getLevel() == 1){
                holder.ivAgentGrade.setImageResource(R.mipmap.agentcenter_subordinate_normal);
            }
            else if (bean.getLevel() == 2){
                holder.ivAgentGrade.setImageResource(R.mipmap.agentcenter_subordinate2_normal);
            }
            else {
                holder.ivAgentGrade.setImageDrawable(null);
            }
        }
    }

    /**
     * ButterKnife.bind fills these four fields through the matching _ViewBinding class, which
     * throws if any id is absent from agent_center_item.
     */
    public class AgentCenterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_agent_head)
        CircleImageView ivAgentHead;
        @BindView(R.id.tv_agent_nickname)
        TextView tvAgentNickname;
        @BindView(R.id.iv_agent_grade)
        ImageView ivAgentGrade;
        @BindView(R.id.tv_agent_grade)
        TextView tvAgentGrade;

        public AgentCenterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
