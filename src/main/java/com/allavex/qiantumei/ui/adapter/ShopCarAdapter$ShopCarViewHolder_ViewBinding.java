/*
 * Looks up each view of a shopping-cart row by its resource id and stores it in the matching field
 * of the row holder, then clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor reaches this class through the holder's nested class name plus _ViewBinding, so the
 * constructor runs once per holder. Unbind must come after it and may run only once.
 */
package com.allavex.qiantumei.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allavex.qiantumei.R;

public class ShopCarAdapter$ShopCarViewHolder_ViewBinding<T extends ShopCarAdapter.ShopCarViewHolder> implements Unbinder {
  /**
   * Holder being filled. The constructor sets it and unbind sets it to null, which is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public ShopCarAdapter$ShopCarViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view is not of the given class, and the
    // quoted text names the field in that error. Sixteen views are bound here, and unbind clears
    // the same sixteen.
    target.ivSelectGood = Utils.findRequiredViewAsType(source, R.id.iv_select_good, "field 'ivSelectGood'", ImageView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_good, "field 'ivGood'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", TextView.class);
    target.tvGoodProfile = Utils.findRequiredViewAsType(source, R.id.tv_good_profile, "field 'tvGoodProfile'", TextView.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tvGoodNum'", TextView.class);
    target.reduceGoodsNum = Utils.findRequiredViewAsType(source, R.id.reduce_goodsNum, "field 'reduceGoodsNum'", TextView.class);
    target.goodsNum = Utils.findRequiredViewAsType(source, R.id.goods_Num, "field 'goodsNum'", TextView.class);
    target.increaseGoodsNum = Utils.findRequiredViewAsType(source, R.id.increase_goods_Num, "field 'increaseGoodsNum'", TextView.class);
    target.delGoods = Utils.findRequiredViewAsType(source, R.id.del_goods, "field 'delGoods'", TextView.class);
    target.editGoodsNum = Utils.findRequiredViewAsType(source, R.id.edit_goods_num, "field 'editGoodsNum'", LinearLayout.class);
    target.llGoodInfo = Utils.findRequiredViewAsType(source, R.id.ll_good_info, "field 'llGoodInfo'", LinearLayout.class);
    target.ivgoodInvalid = Utils.findRequiredViewAsType(source, R.id.iv_good_invalid, "field 'ivgoodInvalid'", ImageView.class);
    target.tvSaleOut = Utils.findRequiredViewAsType(source, R.id.tv_sale_out, "field 'tvSaleOut'", TextView.class);
    target.tvOrderRebate = Utils.findRequiredViewAsType(source, R.id.tv_order_rebate, "field 'tvOrderRebate'", TextView.class);
    target.rlRebate = Utils.findRequiredViewAsType(source, R.id.rl_rebate, "field 'rlRebate'", RelativeLayout.class);
  }

  /**
   * CallSuper means a subclass overriding unbind must call this method so that the holder's fields
   * still get cleared.
   */
  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivSelectGood = null;
    target.ivGood = null;
    target.tvGoodName = null;
    target.tvGoodProfile = null;
    target.tvGoodPrice = null;
    target.tvGoodNum = null;
    target.reduceGoodsNum = null;
    target.goodsNum = null;
    target.increaseGoodsNum = null;
    target.delGoods = null;
    target.editGoodsNum = null;
    target.llGoodInfo = null;
    target.ivgoodInvalid = null;
    target.tvSaleOut = null;
    target.tvOrderRebate = null;
    target.rlRebate = null;

    // The reference is dropped last, after every field is cleared, which also arms the check above
    // against a repeated unbind.
    this.target = null;
  }
}
