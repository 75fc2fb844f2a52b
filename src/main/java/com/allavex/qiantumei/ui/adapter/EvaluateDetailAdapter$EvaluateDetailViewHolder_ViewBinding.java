/*
 * Looks up the six views of a review row by id and assigns them into the row holder's fields:
 * avatar as CircleImageView, name and time as TextView, the picture list as RecyclerView, and
 * reply and content as AlignTextView. A missing view or one of the wrong type makes the lookup
 * throw with the quoted field name in the message. unbind clears all six fields and the holder
 * reference, and may be called only once.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.CircleImageView;

import me.codeboy.android.aligntextview.AlignTextView;

public class EvaluateDetailAdapter$EvaluateDetailViewHolder_ViewBinding<T extends EvaluateDetailAdapter.EvaluateDetailViewHolder>
    implements Unbinder {
  protected T target;

  @UiThread public EvaluateDetailAdapter$EvaluateDetailViewHolder_ViewBinding(T target,
      View source) {
    this.target = target;

    target.civEvaluateHead = Utils.findRequiredViewAsType(source, R.id.civ_evaluate_head,
        "field 'civEvaluateHead'", CircleImageView.class);
    target.tvEvaluateName =
        Utils.findRequiredViewAsType(source, R.id.tv_evaluate_name, "field 'tvEvaluateName'",
            TextView.class);
    target.tvEvaluateTime =
        Utils.findRequiredViewAsType(source, R.id.tv_evaluate_time, "field 'tvEvaluateTime'",
            TextView.class);
    target.rvEvaluatePic =
        Utils.findRequiredViewAsType(source, R.id.rv_evaluate_pic, "field 'rvEvaluatePic'",
            RecyclerView.class);
    target.tvEvaluateReply =
        Utils.findRequiredViewAsType(source, R.id.tv_evaluate_reply, "field 'tvEvaluateReply'",
            AlignTextView.class);
    target.tvEvaluateContent =
        Utils.findRequiredViewAsType(source, R.id.tv_evaluate_content, "field 'tvEvaluateContent'",
            AlignTextView.class);
  }

  @Override @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.civEvaluateHead = null;
    target.tvEvaluateName = null;
    target.tvEvaluateTime = null;
    target.rvEvaluatePic = null;
    target.tvEvaluateReply = null;
    target.tvEvaluateContent = null;

    // Clearing the holder reference last frees it and marks the binding as spent.
    this.target = null;
  }
}
