/*
 * Shows shopping-cart items in a RecyclerView list, each row drawn from a ShopCarBean.ContentBean
 * in the inherited data list. onBindViewHolder picks one of four row layouts from two facts about
 * the item: edit mode or not, and whether its type is "Invalid". Row taps go to the inherited
 * item-click callback. Quantity and delete taps go to a ModifyCountInterface that the owner must
 * set beforehand. Select, getGoodArray and updateDeleteUi read or change the chosen flag across
 * the whole list, and the first and last of them redraw it.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.ShopCarBean;

import java.util.ArrayList;

public class ShopCarAdapter extends SimpleRecAdapter<ShopCarBean.ContentBean, ShopCarAdapter.ShopCarViewHolder> {

    /**
     * Context kept here for building the delete confirmation dialog; Glide uses the inherited
     * context field instead.
     */
    private Context mcontext;

    public ShopCarAdapter(Context context) {
        super(context);
        this.mcontext = context;
    }

    @Override
    public ShopCarViewHolder newViewHolder(View itemView) {
        return new ShopCarViewHolder(itemView);
    }


    @Override
    public int getLayoutId() {
        // Row layout handed to the base adapter. Every id bound in ShopCarViewHolder must exist in
        // it, or binding throws.
        return R.layout.shopping_car_good_item;
    }

    /**
     * Receiver of quantity and delete taps. It must be set through setModifyCountInterface before
     * any edit-mode tap, because the listeners call it directly.
     */
    private ModifyCountInterface modifyCountInterface;

    /**
     * Callbacks for edit-mode actions. Position is the adapter position at bind time.
     * showCountView is the row's count TextView, so the receiver can update it. isChoose is the
     * item's chosen flag as read at tap time.
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View showCountView, boolean isChoose);

        void doDecrease(int position, View showCountView, boolean isChoose);

        void doUpdate(int position, View showCountView, boolean isChoose);

        void childDelete(int position);
    }

    /**
     * Views of one row, filled by ButterKnife.bind in the constructor. The fields are
     * package-private so that the binding class in this package can assign them.
     */
    public class ShopCarViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_rebate)
        RelativeLayout rlRebate;
        @BindView(R.id.tv_order_rebate)
        TextView tvOrderRebate;
        @BindView(R.id.tv_sale_out)
        TextView tvSaleOut;
        @BindView(R.id.iv_good_invalid)
        ImageView ivgoodInvalid;
        @BindView(R.id.iv_select_good)
        ImageView ivSelectGood;
        @BindView(R.id.iv_good)
        ImageView ivGood;
        @BindView(R.id.tv_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_good_profile)
        TextView tvGoodProfile;
        @BindView(R.id.tv_good_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_good_num)
        TextView tvGoodNum;
        @BindView(R.id.reduce_goodsNum)
        TextView reduceGoodsNum;
        @BindView(R.id.goods_Num)
        TextView goodsNum;
        @BindView(R.id.increase_goods_Num)
        TextView increaseGoodsNum;

        @BindView(R.id.del_goods)
        TextView delGoods;

        @BindView(R.id.edit_goods_num)
        LinearLayout editGoodsNum;
        @BindView(R.id.ll_good_info)
        LinearLayout llGoodInfo;

        public ShopCarViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBindViewHolder(final ShopCarViewHolder holder, final int position) {
        // The position and item are captured when the row is bound, and every listener below
        // reports that captured position. This relies on the list being redrawn after any insert
        // or removal, as Select and updateDeleteUi do.
        final ShopCarBean.ContentBean goodsInfo = data.get(position);
        if (goodsInfo != null) {
            // The price is stored as an integer count of hundredths. For example, 1999 becomes
            // 19.99, and 1990 becomes 19.9 because a double prints without trailing zeros.
            final double price = (double) goodsInfo.getGoodsVo().getPrice() / 100;

            // Edit mode hides the info block and shows the quantity editor and the delete button.
            if (goodsInfo.isActionBarEditor()) {
                // An invalid item in edit mode can only be deleted. The three quantity listeners
                // are set to null so that a recycled view does not keep listeners left over from a
                // valid item.
                if (goodsInfo.getType().equals("Invalid")) {
                    holder.llGoodInfo.setVisibility(View.GONE);
                    holder.editGoodsNum.setVisibility(View.VISIBLE);
                    holder.delGoods.setVisibility(View.VISIBLE);
                    holder.rlRebate.setVisibility(View.GONE);
                    Glide.with(context).load(goodsInfo.getGoodsVo().getPath()).into(holder.ivGood);
                    holder.increaseGoodsNum.setOnClickListener(null);
                    holder.reduceGoodsNum.setOnClickListener(null);
                    holder.goodsNum.setOnClickListener(null);
                } else {
                    // A rebate of 0 hides the rebate strip. Otherwise the strip shows the amount
                    // in hundredths, so 500 shows as 5.0 between the fixed prefix and suffix.
                    if (goodsInfo.getGoodsVo().getRebate() == 0) {
                        holder.rlRebate.setVisibility(View.GONE);
                    } else {
                        holder.rlRebate.setVisibility(View.VISIBLE);
                        holder.tvOrderRebate.setText("返利" + (double) goodsInfo.getGoodsVo().getRebate() / 100 + "元");
                    }
                    holder.llGoodInfo.setVisibility(View.GONE);
                    holder.editGoodsNum.setVisibility(View.VISIBLE);
                    holder.delGoods.setVisibility(View.VISIBLE);
                    holder.ivSelectGood.setVisibility(View.VISIBLE);
                    holder.ivgoodInvalid.setVisibility(View.GONE);
                    holder.tvSaleOut.setVisibility(View.GONE);
                    if (goodsInfo.isChoosed()) {
                        holder.ivSelectGood.setImageResource(R.mipmap.shopcar_choose_yes);
                    } else {
                        holder.ivSelectGood.setImageResource(R.mipmap.shopcar_choose_no);
                    }
                    Glide.with(context).load(goodsInfo.getGoodsVo().getPath()).into(holder.ivGood);
                    holder.increaseGoodsNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // isChoosed is read when the button is tapped, not when the row is
                            // bound, so a later Select is reflected.
                            modifyCountInterface.doIncrease(position, holder.goodsNum, goodsInfo.isChoosed());
                        }
                    });
                    holder.reduceGoodsNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            modifyCountInterface.doDecrease(position, holder.goodsNum, goodsInfo.isChoosed());
                        }
                    });
                    holder.goodsNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the count reports action code 0 through the inherited
                            // item-click callback, while a tap anywhere on the row reports code 1
                            // below.
                            getRecItemClick().onItemClick(position, goodsInfo, 0, holder);
                        }
                    });
                }
                // Delete is wired for both valid and invalid items in edit mode. This only asks
                // for confirmation; the positive button calls childDelete, which leaves the actual
                // removal to the interface's receiver.
                holder.delGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new AlertDialog.Builder(mcontext).setMessage("确定要删除该商品吗").setNegativeButton("取消", null)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        modifyCountInterface.childDelete(position);
                                    }
                                })
                                .create()
                                .show();
                    }
                });
            } else {
                // In normal mode an invalid item shows its name, image and sold-out marker, and
                // hides the selection icon, price, count and rebate.
                if (goodsInfo.getType().equals("Invalid")) {
                    holder.rlRebate.setVisibility(View.GONE);
                    holder.tvGoodProfile.setVisibility(View.GONE);
                    holder.tvGoodNum.setVisibility(View.GONE);
                    holder.ivSelectGood.setVisibility(View.GONE);
                    holder.ivgoodInvalid.setVisibility(View.VISIBLE);
                    holder.llGoodInfo.setVisibility(View.VISIBLE);
                    holder.editGoodsNum.setVisibility(View.GONE);
                    holder.delGoods.setVisibility(View.GONE);
                    holder.tvGoodPrice.setVisibility(View.GONE);
                    holder.tvSaleOut.setVisibility(View.VISIBLE);
                    holder.tvGoodName.setText(goodsInfo.getGoodsVo().getGoodsName());
                    Glide.with(context).load(goodsInfo.getGoodsVo().getPath()).into(holder.ivGood);
                } else {
                    // In normal mode a valid item shows full info. The count appears as x plus the
                    // quantity, for example x3, and the price appears after the ¥ sign.
                    if (goodsInfo.getGoodsVo().getRebate() == 0) {
                        holder.rlRebate.setVisibility(View.GONE);
                    } else {
                        holder.rlRebate.setVisibility(View.VISIBLE);
                        holder.tvOrderRebate.setText("返利" + (double) goodsInfo.getGoodsVo().getRebate() / 100 + "元");
                    }
                    holder.tvGoodProfile.setVisibility(View.VISIBLE);
                    holder.tvGoodNum.setVisibility(View.VISIBLE);
                    holder.ivSelectGood.setVisibility(View.VISIBLE);
                    holder.ivgoodInvalid.setVisibility(View.GONE);
                    holder.llGoodInfo.setVisibility(View.VISIBLE);
                    holder.editGoodsNum.setVisibility(View.GONE);
                    holder.delGoods.setVisibility(View.GONE);
                    holder.tvGoodNum.setText("x" + goodsInfo.getNum());
                    Glide.with(context).load(goodsInfo.getGoodsVo().getPath()).into(holder.ivGood);
                    holder.tvGoodProfile.setText(goodsInfo.getGoodsVo().getName());
                    holder.tvSaleOut.setVisibility(View.GONE);
                    holder.tvGoodPrice.setVisibility(View.VISIBLE);
                    holder.tvGoodPrice.setText("¥" + price);
                    holder.tvGoodName.setText(goodsInfo.getGoodsVo().getGoodsName());
                    if (goodsInfo.isChoosed()) {
                        holder.ivSelectGood.setImageResource(R.mipmap.shopcar_choose_yes);
                    } else {
                        holder.ivSelectGood.setImageResource(R.mipmap.shopcar_choose_no);
                    }
                }
            }
            // These lines run after every branch. The profile, price and count texts are filled
            // even where those views are hidden, and the selection image is set the same way as
            // inside the valid branches.
            holder.tvGoodProfile.setText(goodsInfo.getGoodsVo().getName());
            holder.tvGoodPrice.setText("¥" + price);
            holder.goodsNum.setText(String.valueOf(goodsInfo.getNum()));
            holder.goodsNum.setText(goodsInfo.getNum() + "");

            if (goodsInfo.isChoosed()) {
                holder.ivSelectGood.setImageResource(R.mipmap.shopcar_choose_yes);
            } else {
                holder.ivSelectGood.setImageResource(R.mipmap.shopcar_choose_no);
            }
            // Every bound row reports a tap on the whole row with action code 1, in either mode.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position, goodsInfo, 1, holder);
                }
            });
        }
    }

    /**
     * Flips the chosen flag of every item whose id equals the argument, then redraws the whole
     * list. Matching is by item id, not by position, so all items sharing that id flip together;
     * if no id matches, only the redraw happens.
     */
    public void Select(int id) {
        for (int i = 0; i < data.size(); i++) {
            if (id == data.get(i).getId()) {
                if (data.get(i).isChoosed()) {
                    data.get(i).setChoosed(false);
                } else {
                    data.get(i).setChoosed(true);
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Collects the ids of chosen items in list order. Returns an empty list when nothing is chosen
     * or the list is empty.
     */
    public ArrayList<Integer> getGoodArray() {
        ArrayList<Integer> goodIdList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChoosed()) {
                goodIdList.add(data.get(i).getId());
            }
        }
        return goodIdList;
    }

    /**
     * Removes every chosen item in place, then redraws. For example, with chosen flags [yes, yes,
     * no], index 0 is removed and i steps back to -1 and then 0. The second item now sits at index
     * 0 and is removed too, leaving only the unchosen item.
     */
    public void updateDeleteUi() {
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChoosed()) {
                data.remove(i);
                // stay on this index, the next item has shifted into it
                i--;
            }
        }
        notifyDataSetChanged();
    }

    public ModifyCountInterface getModifyCountInterface() {
        return modifyCountInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

}
