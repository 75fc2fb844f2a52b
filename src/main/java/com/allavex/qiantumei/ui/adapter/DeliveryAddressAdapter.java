/*
 * Shows the user's delivery addresses and turns taps into numbered actions for the screen that
 * owns the adapter. Each row shows a name, a phone number, a joined address and a default
 * checkbox. The edit button, the checkbox, the delete button and, in some modes, the whole row
 * each report to the base adapter's item-click callback with their own action code. select and
 * delete change the held list directly and then redraw every row.
 */
package com.allavex.qiantumei.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.AddAddressBean;

public class DeliveryAddressAdapter extends SimpleRecAdapter<AddAddressBean,DeliveryAddressAdapter.DeliveryAddressViewHolder> {

    /**
     * Mode value given by the creator; only 1 and 4 turn on whole-row taps.
     */
    private int flag;
    public DeliveryAddressAdapter(Context context,int flag) {
        super(context);
        this.flag = flag;
    }

    @Override
    public DeliveryAddressViewHolder newViewHolder(View itemView) {
        return new DeliveryAddressViewHolder(itemView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.delivery_address_item;
    }

    @Override
    public void onBindViewHolder(DeliveryAddressViewHolder holder, final int position) {
        final AddAddressBean bean = data.get(position);
        if (bean != null) {
            holder.tvDeliveryName.setText("收货人："+bean.getName());
            holder.tvDeliveryPhoto.setText(bean.getTel());
            // The default flag is the string "TRUE" or "FALSE". The checkbox is set in both cases
            // so a reused holder never keeps a stale check.
            if (bean.getIsDefault().equals("TRUE")) {
                holder.cbDefault.setChecked(true);
            }else {
                holder.cbDefault.setChecked(false);
            }

            // Area, street and detail are joined with no separator, e.g. area A, street B and
            // address C show as ABC.
            holder.tvDeliveryAddress.setText(bean.getArea()+bean
            .getStreet()+bean.getAddress());

            holder.tvDeliveryAddressEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Action codes are 0 for edit, 1 for the default checkbox, 2 for delete and 3
                    // for the whole row. The callback tells them apart by this number.
                    getRecItemClick().onItemClick(position, bean, 0, holder);
                }
            });
            holder.cbDefault.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position, bean, 1, holder);
                }
            });
            holder.tvDeliveryAddressDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRecItemClick().onItemClick(position, bean, 2, holder);
                }
            });
            // whole-item click only in the address picking modes
            if (flag == 4 || flag == 1) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getRecItemClick().onItemClick(position, bean, 3, holder);
                    }
                });
            }
        }
    }

    /**
     * Makes only the given row the default by rewriting every bean's flag. With three rows and
     * position 1, the flags become FALSE, TRUE, FALSE. A position outside the list leaves all
     * flags FALSE.
     */
    public void select(int position){
        for (int i = 0; i < data.size(); i++) {
            if (position == i) {
                data.get(i).setIsDefault("TRUE");
            }else {
                data.get(i).setIsDefault("FALSE");
            }
        }

        notifyDataSetChanged();
    }

    /**
     * Removes the bean at the given position, if there is one, then redraws all rows. A position
     * outside 0..size-1 removes nothing but still triggers the redraw.
     */
    public void delete(int position){
        for (int i = 0; i < data.size(); i++) {
            if (i == position) {
                data.remove(i);
            }
        }

        notifyDataSetChanged();
    }
    public class DeliveryAddressViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_delivery_name)
        TextView tvDeliveryName;
        @BindView(R.id.tv_delivery_photo)
        TextView tvDeliveryPhoto;
        @BindView(R.id.tv_delivery_address)
        TextView tvDeliveryAddress;
        @BindView(R.id.tv_delivery_address_default)
        TextView tvDeliveryAddressDefault;
        @BindView(R.id.tv_delivery_address_delete)
        TextView tvDeliveryAddressDelete;
        @BindView(R.id.tv_delivery_address_edit)
        TextView tvDeliveryAddressEdit;
        @BindView(R.id.cb_default)
        CheckBox cbDefault;
        @BindView(R.id.ll_default)
        LinearLayout llDefault;

        public DeliveryAddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
