/*
 * Shows a bottom sheet that lets the user pick one specification of a product from a grid, then
 * reports the pick through a static listener. showDialog passes the specification list and a mode
 * flag as arguments. initView pre-selects the first entry and fills the price, name, stock and
 * picture from it. Tapping a grid item calls initSelected, which marks only that item as selected
 * and records its id and type in specificationId and specificationType. A flag of 0 shows the
 * add-work and begin-make buttons and any other value shows one confirm button; each button sends
 * the flag and the recorded id to the listener, then dismisses.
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

/**
 * 类描述：多规格商品筛选对话框
 */

public class FormatDialog extends DialogFragment {
    private static final String TAG = FormatDialog.class.getName();
    protected Dialog dialog;

    /**
     * Static, so one listener, set through OnclickItem, is shared by every instance; the buttons
     * skip the callback while it is null.
     */
    private static ItemListener itemListener;

    public interface ItemListener {
        void onAddWorkClick(int flag, int goodId);

        void onBeginMakeClick(int flag, int goodId, String goodStyle);

        void onConfrimClick(int flag, int goodId, String goodStyle);
    }

    public static FormatDialog newInstance(ArrayList<SpecificationsBean> tagBeans, int flag) {
        Bundle args = new Bundle();
        // putParcelableArrayList requires SpecificationsBean to be Parcelable, which lets the list
        // be restored with the fragment; initView reads it back under the same key.
        args.putParcelableArrayList("tagBeans", tagBeans);
        args.putInt("flag", flag);
        FormatDialog fragment = new FormatDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static void OnclickItem(ItemListener mItemListener) {
        itemListener = mItemListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_good_format, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_good_format, null);
        builder.setView(view);
        dialog = builder.create();
        // Tapping outside dismisses the sheet without calling any listener method.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置自定义高度
        lp.height = Helper.dip2px(getActivity(), 385f);
        window.setAttributes(lp);
        initView(view);
        return dialog;
    }

    private ImageView ivGoodPic;
    private TextView tvGoodPrice;
    private TextView tvGoodChose;
    private TextView tvGoodNum;
    private XRecyclerContentLayout xrecyColorChoose;
    private TextView tvGoodAddWorks;
    private TextView tvGoodBeginMake;
    private TextView tvConfirm;
    private LinearLayout llBottom;
    /**
     * These hold the id and type of the selected specification; with a null or empty list they
     * keep their defaults of 0 and null, and the buttons then send those.
     */
    private int specificationId;
    private String specificationType;

    private void initView(View view) {
        ivGoodPic = (ImageView) view.findViewById(R.id.iv_good_pic);
        tvGoodPrice = (TextView) view.findViewById(R.id.tv_good_price);
        tvGoodChose = (TextView) view.findViewById(R.id.tv_good_choose);
        tvGoodNum = (TextView) view.findViewById(R.id.tv_good_num);
        xrecyColorChoose = (XRecyclerContentLayout) view.findViewById(R.id.xrecy_color_choose);
        tvGoodAddWorks = (TextView) view.findViewById(R.id.tv_good_add_works);
        tvGoodBeginMake = (TextView) view.findViewById(R.id.tv_good_begin_make);
        tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
        llBottom = (LinearLayout) view.findViewById(R.id.ll_bottom);

        // These are final so the click callbacks below can use them; initSelected changes the
        // selected flags on this list and then asks the adapter to redraw.
        final ArrayList<SpecificationsBean> tagBeens = getArguments().getParcelableArrayList("tagBeans");
        final int flag = getArguments().getInt("flag");

        //颜色标签RecyclerView
        xrecyColorChoose.getRecyclerView().setLayoutManager(
                new GridLayoutManager(getContext(), 4) {
                    @Override
                    public boolean canScrollVertically() {
                        //禁止垂直滚动
                        return false;
                    }
                });
        //获取第一个模型默认选中
        if (tagBeens != null && tagBeens.size() != 0) {
            // Pre-selects the first entry so the header and the recorded id and type match a real
            // item before any tap; a null or empty list skips this and leaves the header as the
            // layout defines it.
            SpecificationsBean bean = tagBeens.get(0);
            // The price is divided by 100.0, so a stored 1250 shows as ¥12.5 and 1200 as ¥12.0.
            tvGoodPrice.setText("¥" + bean.getPrice() / 100.0);
            tvGoodChose.setText("选择 " + bean.getName());
            tvGoodNum.setText("库存" + bean.getStorage() + "件");
            // Marks the first bean selected, the same state that initSelected keeps up for later
            // taps.
            bean.setSelected(true);
            Glide.with(getContext()).load(bean.getPath()).into(ivGoodPic);
            specificationId = bean.getId();
            specificationType = bean.getType();
        }
        final ColorAdapter adapter = new ColorAdapter(getContext());
        adapter.setData(tagBeens);
        xrecyColorChoose.getRecyclerView().setAdapter(adapter);
        //第二种方式RecyclerView
        xrecyColorChoose.getRecyclerView().setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The three-column manager set just before this call replaced the four-column,
        // non-scrolling one, so the grid uses three columns and can scroll. Each cell gets 30px of
        // space below it and 20px to its right, in raw pixels.
        xrecyColorChoose.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = 30;
                outRect.right = 20;
            }
        });
        xrecyColorChoose.getRecyclerView().setRefreshEnabled(false);
        adapter.setRecItemClick(new RecyclerItemCallback<SpecificationsBean, ColorAdapter.ColorViewHolder>() {
            @Override
            public void onItemClick(int position, SpecificationsBean model, int tag, ColorAdapter.ColorViewHolder holder) {
                super.onItemClick(position, model, tag, holder);
                // Only clicks reported with tag 0 change the selection; the tag value comes from
                // ColorAdapter.
                if (tag == 0) {
                    // initSelected runs before the null check, so the recorded id and type are
                    // updated even when model is null; only the header refresh below needs model.
                    initSelected(tagBeens, position, adapter);
                    if (model != null) {
                        tvGoodPrice.setText("¥" + model.getPrice() / 100.0);
                        tvGoodChose.setText("选择 " + model.getName());
                        tvGoodNum.setText("库存" + model.getStorage() + "件");
                        Glide.with(getContext()).load(model.getPath()).into(ivGoodPic);
                    }
                }
            }
        });

        // Flag 0 shows the two-button bar and hides confirm; any other value does the reverse, and
        // only the visible buttons get click listeners.
        if (flag == 0) {
            llBottom.setVisibility(View.VISIBLE);
            tvConfirm.setVisibility(View.GONE);
            //增加作品
            tvGoodAddWorks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        // Unlike the other two callbacks, onAddWorkClick receives no specification
                        // type.
                        itemListener.onAddWorkClick(flag, specificationId);
                    }
                    // Each button dismisses the sheet whether or not a listener is registered.
                    dialog.dismiss();
                }
            });
            //开始制作
            tvGoodBeginMake.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onBeginMakeClick(flag, specificationId, specificationType);
                    }
                    dialog.dismiss();
                }
            });
        } else {
            llBottom.setVisibility(View.GONE);
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onConfrimClick(flag, specificationId, specificationType);
                    }
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * 网格标签状态更新
     */
    private void initSelected(ArrayList<SpecificationsBean> been, int position, ColorAdapter adapter) {
        // Walks the whole list so that exactly one bean ends up selected; a position outside the
        // list deselects every bean and leaves specificationId and specificationType unchanged.
        for (int i = 0; i < been.size(); i++) {
            if (i == position) {
                been.get(i).setSelected(true);
                specificationId = been.get(i).getId();
                specificationType = been.get(i).getType();
            } else {
                been.get(i).setSelected(false);
            }
        }
        // A full refresh redraws both the newly selected cell and the previously selected one,
        // whose position is not tracked.
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载商品多规格对话框
     *
     * @param appCompatActivity 上下文
     * @param tagBeanArrayList  标签列表
     * @param flag              标记，0显示添加作品和开始制作按钮，其他显示确认按钮
     */
    public static FormatDialog showDialog(AppCompatActivity appCompatActivity,
                                          ArrayList<SpecificationsBean> tagBeanArrayList,
                                          int flag) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // A fragment already registered under TAG is reused, and in that case the new list and
        // flag are not applied.
        FormatDialog shareDialog = (FormatDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(tagBeanArrayList, flag);
        }
        // The isAdded check prevents a double add; commitAllowingStateLoss lets the add run even
        // after the activity saved its state, though it may then not be restored.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            //这里触发的就是 DialogFragment 的 onCreate 方法，如果要传递参数进入 DialogFragment 可以在 onCreate 方法之前传递
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }
}
