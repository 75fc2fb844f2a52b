/*
 * Looks up ten child views of an evaluation row by resource id and stores them in the matching
 * fields of an EvaluationAdapter.EvaluationViewHolder, then clears those same fields on unbind.
 * The constructor must run before unbind. Unbind can run only once, since it nulls the held target
 * and a second call is refused.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class EvaluationAdapter$EvaluationViewHolder_ViewBinding<T extends EvaluationAdapter.EvaluationViewHolder> implements Unbinder {
  /**
   * Holds the view holder whose fields are filled. It is null after unbind, which is how a
   * repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public EvaluationAdapter$EvaluationViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup takes the id, a field description used in the error text, and the expected
    // class. A view that is absent or of another type makes the lookup throw instead of leaving
    // the field null.
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.rbEvaluateHigh = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_high, "field 'rbEvaluateHigh'", RadioButton.class);
    target.rbEvaluateMiddle = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_middle, "field 'rbEvaluateMiddle'", RadioButton.class);
    target.rbEvaluateLow = Utils.findRequiredViewAsType(source, R.id.rb_evaluate_low, "field 'rbEvaluateLow'", RadioButton.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_good_info, "field 'llGoodInfo'", LinearLayout.class);
    target.etEvaluateContent = Utils.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'etEvaluateContent'", EditText.class);
    target.ivEvaluateAdd = Utils.findRequiredViewAsType(source, R.id.iv_evaluate_add, "field 'ivEvaluateAdd'", ImageView.class);
    target.rlvEvaluatePics = Utils.findRequiredViewAsType(source, R.id.rlv_evaluate_pics, "field 'rlvEvaluatePics'", RecyclerView.class);
    target.rgEvaluation = Utils.findRequiredViewAsType(source, R.id.rg_evaluation, "field 'rgEvaluation'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivGood = null;
    target.tvGoodName = null;
    target.rbEvaluateHigh = null;
    target.rbEvaluateMiddle = null;
    target.rbEvaluateLow = null;
    target.llGoodInfo = null;
    target.etEvaluateContent = null;
    target.ivEvaluateAdd = null;
    target.rlvEvaluatePics = null;
    target.rgEvaluation = null;

    // Clearing the target last marks this binding as spent, so the null check above catches any
    // later call.
    this.target = null;
  }
}
