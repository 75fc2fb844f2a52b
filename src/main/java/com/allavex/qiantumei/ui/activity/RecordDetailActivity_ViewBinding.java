/*
 * Wires ten text views of a record-detail screen into fields of the given activity and clears them
 * again. The constructor looks up each view by id in the source view and stores it on the target;
 * unbind nulls those same fields and then drops the target, so each binding can be released only
 * once.
 */
package com.allavex.qiantumei.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class RecordDetailActivity_ViewBinding<T extends RecordDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RecordDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup goes through Butter Knife's required-view helper, which throws, naming the field
    // in its message, if the id is absent or the view is not a TextView. A layout missing any of
    // these ids therefore fails here at construction rather than later at first use.
    target.tvRecordDetailStatus = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_status, "field 'tvRecordDetailStatus'", TextView.class);
    target.tvRecordDetailName = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_name, "field 'tvRecordDetailName'", TextView.class);
    target.tvRecordDetailPhone = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_phone, "field 'tvRecordDetailPhone'", TextView.class);
    target.tvRecordDetailId = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_id, "field 'tvRecordDetailId'", TextView.class);
    target.tvRecordDetailBank = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_bank, "field 'tvRecordDetailBank'", TextView.class);
    target.tvRecordDetailBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_buy_num, "field 'tvRecordDetailBuyNum'", TextView.class);
    target.tvRecordDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_money, "field 'tvRecordDetailMoney'", TextView.class);
    target.tvRecordDetailHoldMoney = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_hold_money, "field 'tvRecordDetailHoldMoney'", TextView.class);
    target.tvRecordDetailBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_buy_time, "field 'tvRecordDetailBuyTime'", TextView.class);
    target.tvRecordDetailExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_record_detail_expire_time, "field 'tvRecordDetailExpireTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so repeated release is reported
    // instead of silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvRecordDetailStatus = null;
    target.tvRecordDetailName = null;
    target.tvRecordDetailPhone = null;
    target.tvRecordDetailId = null;
    target.tvRecordDetailBank = null;
    target.tvRecordDetailBuyNum = null;
    target.tvRecordDetailMoney = null;
    target.tvRecordDetailHoldMoney = null;
    target.tvRecordDetailBuyTime = null;
    target.tvRecordDetailExpireTime = null;

    // Clearing target last marks the binding as spent; a subclass overriding unbind must call this
    // version (CallSuper) so these fields are released too.
    this.target = null;
  }
}
