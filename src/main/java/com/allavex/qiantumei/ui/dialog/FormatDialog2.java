/*
 * Shows a bottom-anchored dialog where the user picks one product specification from a grid, sets
 * a quantity, and then chooses add-to-cart or buy-now. showDialog reuses a tagged fragment or
 * builds one whose arguments carry the specification list and a flag. onCreateDialog sizes the
 * window and calls initView, which preselects the first specification and wires the grid and
 * buttons. Tapping a grid cell goes through initSelected, which moves the single selected mark and
 * updates specificationId and specificationType. Either action button sends the flag, that id,
 * that type and the parsed quantity to the static listener, then dismisses.
 */
package com.allavex.qiantumei.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.xrecyclerview.RecyclerItemCallback;
import cn.droidlover.xrecyclerview.XRecyclerContentLayout;

import com.bumptech.glide.Glide;
import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.SpecificationsBean;
import com.allavex.qiantumei.ui.adapter.ColorAdapter;
import com.allavex.qiantumei.utils.Helper;

import java.util.ArrayList;

public class FormatDialog2 extends DialogFragment {

    /**
     * The AlertDialog built in onCreateDialog; both action buttons dismiss through this reference.
     */
    protected  Dialog dialog;
    private static final String TAG = FormatDialog2.class.getName();
    /**
     * One listener is shared by every instance. If OnclickItem has not been called, the action
     * buttons only dismiss the dialog.
     */
    private static ItemListener itemListener;
    private TextView tvGoodAddWorks;
    private TextView tvGoodBeginMake;
    private LinearLayout llBottom;
    private TextView tvBuyNumber;
    private ImageView ivBuyAdd;
    private ImageView ivBuyRedure;
    /**
     * Holds the id and type of the currently selected specification. They are seeded from the
     * first bean in initView and replaced by initSelected. They stay 0 and null when the list is
     * null or empty.
     */
    private int specificationId;
    private String specificationType;
    private XRecyclerContentLayout xrecyColorChoose;
    private ImageView ivGoodPic;
    private TextView tvGoodPrice;
    private TextView tvGoodChose;
    private TextView tvGoodNum;

    public interface ItemListener {

        /**
         * flag is the value given to newInstance, passed back unchanged. num is the integer parsed
         * from the quantity text.
         */
        void onNowBuy(int flag,int id,String type,int num);
        void onAddBuyCar(int falg,int id,String type,int num);
    }


    /**
     * The list and flag go into the arguments bundle, so they survive fragment re-creation.
     * initView reads them back under the same keys.
     */
    public static FormatDialog2 newInstance(ArrayList<SpecificationsBean> tagBeanList, int flag) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("tagBeans", tagBeanList);
        args.putInt("flag", flag);
        FormatDialog2 fragment = new FormatDialog2();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the listener for all instances, not just one.
     */
    public static void OnclickItem(ItemListener itemListener) {
        FormatDialog2.itemListener = itemListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_good_format2, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(),R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_good_format2, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        // Removing the decor padding lets the layout reach the screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        //设置自己想要的大小
        wlp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // Bottom-aligned and full width, with a fixed height of 385 dp converted to pixels by
        // Helper.dip2px.
        wlp.height = Helper.dip2px(getActivity(), 385);
        window.setAttributes(wlp);

        initView(view);

        return dialog;
    }

    private void initView(View view) {

        ivGoodPic = (ImageView) view.findViewById(R.id.iv_good_pic);
        tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
        tvGoodChose = (TextView) view.findViewById(R.id.tv_good_choose);
        tvGoodNum = (TextView) view.findViewById(R.id.tv_good_num);
        xrecyColorChoose = (XRecyclerContentLayout) view.findViewById(R.id.xrecy_color_choose);

        tvGoodAddWorks = (TextView) view.findViewById(R.id.tv_good_add_works);
        tvGoodBeginMake = (TextView) view.findViewById(R.id.tv_good_begin_make);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);
        tvBuyNumber = (TextView) view.findViewById(R.id.tv_buy_number);
        ivBuyAdd = (ImageView) view.findViewById(R.id.iv_buy_add);
        ivBuyRedure = (ImageView) view.findViewById(R.id.iv_buy_redure);

        // The list can be null when the caller passed a null list to showDialog.
        ArrayList<SpecificationsBean> tagBeens = getArguments().getParcelableArrayList("tagBeans");

        int flag = getArguments().getInt("flag");

        xrecyColorChoose.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });

        // Preselects the first specification so the buttons have a valid id and type even if the
        // user never taps the grid. The price is divided by 100.0, so 1999 is shown as ¥19.99.
        if (tagBeens!=null &&tagBeens.size()!=0){
            SpecificationsBean bean = tagBeens.get(0);
            tvGoodPrice.setText("¥"+bean.getPrice()/100.0);
            tvGoodChose.setText("选择 "+bean.getName());
            tvGoodNum.setText("库存"+bean.getStorage()+"件");
            // Sets the same selected flag on the first bean that initSelected later moves to the
            // tapped item.
            bean.setSelected(true);
            Glide.with(getContext()).load(bean.getPath()).into(ivGoodPic);
            specificationId = bean.getId();
            specificationType = bean.getType();
        }
        ColorAdapter adapter = new ColorAdapter(getContext());
        // The adapter is given the same list object that initSelected mutates, so flag changes
        // appear after notifyDataSetChanged.
        adapter.setData(tagBeens);

        xrecyColorChoose.getRecyclerView().setAdapter(adapter);
        // Sets the grid to three columns.
        xrecyColorChoose.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
        xrecyColorChoose.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration(){

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // Adds 30 px below and 20 px to the right of each cell. These are raw pixels, not
                // dp.
                outRect.bottom = 30;
                outRect.right = 20;
            }
        });

        xrecyColorChoose.getRecyclerView().setRefreshEnabled(false);
        adapter.setRecItemClick(new RecyclerItemCallback<SpecificationsBean, ColorAdapter.ColorViewHolder>() {
            @Override
            public void onItemClick(int position, SpecificationsBean model, int tag, ColorAdapter.ColorViewHolder holder) {
                super.onItemClick(position, model, tag, holder);

                // Only tag 0 changes the selection; clicks with any other tag are ignored.
                switch (tag){
                    case 0:
                        initSelected(tagBeens,position,adapter);
                        // The header is refreshed from the tapped model using the same formatting
                        // as the preselection above.
                        if (model != null){
                            tvGoodPrice.setText("¥"+model.getPrice()/100.0);
                            tvGoodChose.setText("选择 "+model.getName());
                            tvGoodNum.setText("库存"+model.getStorage()+"件");
                            Glide.with(getContext()).load(model.getPath()).into(ivGoodPic);
                        }
                        break;
                }

            }
        });


        llBottom.setVisibility(View.VISIBLE);



            //加入购物车
            tvGoodAddWorks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quantity is read from the counter text at tap time. A non-numeric text
                    // would make parseInt throw. The dialog is dismissed whether or not a listener
                    // is set.
                    if (itemListener != null)
                        itemListener.onAddBuyCar(flag,specificationId,specificationType, Integer.parseInt(tvBuyNumber.getText().toString()));
                    dialog.dismiss();
                }
            });

            //立即购买
            tvGoodBeginMake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Works the same way as add-to-cart, but reports onNowBuy instead.
                    if (itemListener != null)
                        itemListener.onNowBuy(flag,specificationId,specificationType, Integer.parseInt(tvBuyNumber.getText().toString()));
                    dialog.dismiss();
                }
            });




        //购买数量  加
        ivBuyAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Integer plus 1 is evaluated before the concatenation with "", so "3" becomes
                // "4". There is no upper limit.
                tvBuyNumber.setText(Integer.parseInt(tvBuyNumber.getText().toString()) + 1 + "");
            }
        });

        //购买数量，减
        ivBuyRedure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Keeps the quantity at least 1: "2" becomes "1", and "1" stays unchanged.
                if (Integer.parseInt(tvBuyNumber.getText().toString()) > 1) {
                    tvBuyNumber.setText(Integer.parseInt(tvBuyNumber.getText().toString()) - 1 + "");
                }
            }
        });


    }

    /**
     * Makes one pass that sets selected only on the item at position and clears all others,
     * copying that item's id and type into the fields. If position is out of range, every item
     * ends up unselected and the id and type are left as they were.
     */
    private void initSelected(ArrayList<SpecificationsBean> been, int position, ColorAdapter adapter) {

        for(int  i = 0; i < been.size(); i++){
            if(i == position){
                been.get(i).setSelected(true);
                specificationId = been.get(i).getId();
                specificationType = been.get(i).getType();
            }else {
                been.get(i).setSelected(false);
            }
        }

        // A full refresh is needed because both the old and the new selected cell must be redrawn.
        adapter.notifyDataSetChanged();
    }

    /**
     * If a fragment with TAG already exists it is returned as is, and the new list and flag are
     * ignored. It is added only if the activity is not finishing and the fragment is not already
     * added. commitAllowingStateLoss lets the add go through after state has been saved, at the
     * cost of not restoring it.
     */
    public static FormatDialog2 showDialog(AppCompatActivity appCompatActivity, ArrayList<SpecificationsBean> tagBeanArrayList, int flag) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        FormatDialog2 shareDialog = (FormatDialog2) fragmentManager.findFragmentByTag(TAG);

        if (shareDialog == null) {
            shareDialog = FormatDialog2.newInstance(tagBeanArrayList, flag);
        }

        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

}
