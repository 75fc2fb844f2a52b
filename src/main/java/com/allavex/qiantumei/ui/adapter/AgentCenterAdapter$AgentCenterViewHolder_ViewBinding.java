/*
 * Looks up the four agent-row views in a row's view tree and stores them on the holder's fields,
 * then nulls them again in unbind; unbind may run only once for each binding.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.CircleImageView;

public class AgentCenterAdapter$AgentCenterViewHolder_ViewBinding<T extends AgentCenterAdapter.AgentCenterViewHolder>
        implements Unbinder {
    protected T target;

    @UiThread
    public AgentCenterAdapter$AgentCenterViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view is not a
        // CircleImageView; the quoted field name appears in that error.
        target.ivAgentHead = Utils.findRequiredViewAsType(source, R.id.iv_agent_head, "field 'ivAgentHead'", CircleImageView.class);
        target.tvAgentNickname = Utils.findRequiredViewAsType(source, R.id.tv_agent_nickname, "field 'tvAgentNickname'", TextView.class);
        target.ivAgentGrade = Utils.findRequiredViewAsType(source, R.id.iv_agent_grade, "field 'ivAgentGrade'", ImageView.class);
        target.tvAgentGrade = Utils.findRequiredViewAsType(source, R.id.tv_agent_grade, "field 'tvAgentGrade'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivAgentHead = null;
        target.tvAgentNickname = null;
        target.ivAgentGrade = null;
        target.tvAgentGrade = null;

        // Dropping the reference marks this binding as used and stops it from keeping the holder
        // alive.
        this.target = null;
    }
}
