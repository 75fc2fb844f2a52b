/*
 * Shows a bottom-anchored payment sheet for one order and reports the user's choice through a
 * listener held in a static field. showDialog creates the fragment through newInstance, which
 * packs the price, order id and balance flag into arguments, and adds it under a fixed tag.
 * onCreateDialog then builds the window, and initView binds the views and reads those arguments
 * back. Tapping a payment row stores 0, 1 or 2 in payWay, and the pay button passes that value
 * with the order id to the listener. OnclickItem must be called before the user taps, because both
 * buttons skip the callback while the listener is null.
 */
package com.allavex.qiantumei.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.utils.Helper;

public class ConfirmPayDialog extends DialogFragment {
    private static final String TAG = ConfirmPayDialog.class.getName();
    protected Dialog dialog;

    /**
     * Static, so one listener is shared by every instance and outlives any single dialog; the last
     * OnclickItem call wins, and nothing in this class clears it.
     */
    private static ItemListener itemListener;

    public interface ItemListener{
        void onConfirmPayClick(int payWay,int orderId);
        void cancelPayClick(int orderId);
    }

    /**
     * The inputs go into the fragment arguments rather than fields, so the system can restore them
     * when it recreates the fragment; initView reads them back under the same keys.
     */
    public static ConfirmPayDialog newInstance(double price,int orderId,String flag) {
        Bundle args = new Bundle();
        args.putDouble("price",price);
        args.putInt("orderId",orderId);
        args.putString("flag",flag);
        ConfirmPayDialog fragment = new ConfirmPayDialog();
        fragment.setArguments(args);
        return fragment;
    }
    public static void OnclickItem(ItemListener mItemListener){
        itemListener = mItemListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_pay, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The body is inflated here and passed to the builder, and initView binds all views and
        // click listeners on this same inflated view.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_confirm_pay, null);
        builder.setView(view);
        dialog = builder.create();
        // Touches outside the window do not dismiss the sheet, so the close icon and the pay
        // button are the on-screen ways to end it.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Clearing the decor padding, together with the MATCH_PARENT width below, lets the sheet
        // reach both screen edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        //设置属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //设置自定义高度
        lp.height = Helper.dip2px(getActivity(), 385f);
        // The gravity, width and 385dp height, converted to pixels by Helper.dip2px, take effect
        // only once the attributes are written back here.
        window.setAttributes(lp);
        initView(view);
        return dialog;
    }

    private ImageView ivPayClose;
    private TextView tvConfirmPayPrice;
    private TextView tvGoodPayWay;
    private TextView tvPayNow;
    private RelativeLayout rlBalance;
    private RelativeLayout rlAlipay;
    private RelativeLayout rlWeChat;
    private ImageView ivBalance;
    private ImageView ivAlipay;
    private ImageView ivWeChat;
    private ImageView ivBalanceLogo;
    private TextView tvBalance;
    private TextView tvBalanceNotEnough;

    private void initView(View view) {
        ivPayClose = (ImageView) view.findViewById(R.id.iv_pay_close);
        tvConfirmPayPrice = (TextView) view.findViewById(R.id.tv_confirm_pay_price);
        tvPayNow = (TextView) view.findViewById(R.id.tv_pay_now);
        rlBalance = (RelativeLayout) view.findViewById(R.id.rl_balance);
        rlAlipay = (RelativeLayout) view.findViewById(R.id.rl_alipay);
        rlWeChat = (RelativeLayout) view.findViewById(R.id.rl_wechat);
        ivBalance = (ImageView) view.findViewById(R.id.iv_balance);
        ivAlipay = (ImageView) view.findViewById(R.id.iv_alipay);
        ivWeChat = (ImageView) view.findViewById(R.id.iv_wechat);
        ivBalanceLogo = (ImageView) view.findViewById(R.id.iv_balance_logo);
        tvBalance = (TextView) view.findViewById(R.id.tv_balance);
        tvBalanceNotEnough = (TextView) view.findViewById(R.id.tv_balance_not_enough);

        //价格
        double price = getArguments().getDouble("price");
        // The double is concatenated as is, so 12.5 shows as ¥12.5 and 10 as ¥10.0, with no fixed
        // number of decimals.
        tvConfirmPayPrice.setText("¥" + price);

        //判断flag
        String flag = getArguments().getString("flag");
        // Only the exact strings FALSE and TRUE change the balance icon and the warning; null or
        // any other value leaves both as the layout defines them.
        if (flag != null && flag.equals("FALSE")){
            ivBalanceLogo.setImageResource(R.mipmap.pay_remainder_insufficient);
            tvBalanceNotEnough.setVisibility(View.VISIBLE);
        }else if(flag != null && flag.equals("TRUE")){
            ivBalanceLogo.setImageResource(R.mipmap.pay_remainder_normal);
            tvBalanceNotEnough.setVisibility(View.GONE);
        }

        //取消支付
        ivPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null){
                    // The order id is read from the arguments at click time, so it is the one
                    // given to showDialog for this instance.
                    itemListener.cancelPayClick(getArguments().getInt("orderId"));
                }
                // Dismissed whether or not a listener is registered.
                dialog.dismiss();
            }
        });

        //确认支付
        tvPayNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null){
                    // payWay holds the last row tapped, or its default when no row was tapped.
                    itemListener.onConfirmPayClick(payWay,getArguments().getInt("orderId"));
                }
                dialog.dismiss();
            }
        });

        //选择支付方式，0余额，1支付宝，2微信
        rlBalance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each row sets its own check icon and clears the other two, so exactly one looks
                // chosen, and then stores its code in payWay so the pay button reports the same
                // choice.
                ivBalance.setImageResource(R.mipmap.shopcar_choose_yes);
                ivAlipay.setImageResource(R.mipmap.shopcar_choose_no);
                ivWeChat.setImageResource(R.mipmap.shopcar_choose_no);
                payWay = 0;
            }
        });
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivBalance.setImageResource(R.mipmap.shopcar_choose_no);
                ivAlipay.setImageResource(R.mipmap.shopcar_choose_yes);
                ivWeChat.setImageResource(R.mipmap.shopcar_choose_no);
                payWay = 1;
            }
        });
        rlWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivBalance.setImageResource(R.mipmap.shopcar_choose_no);
                ivAlipay.setImageResource(R.mipmap.shopcar_choose_no);
                ivWeChat.setImageResource(R.mipmap.shopcar_choose_yes);
                payWay = 2;
            }
        });
    }

    /**
     * Starts at 0, so confirming without tapping any row reports the balance option.
     */
    private int payWay = 0;

    /**
     * 加载支付确认对话框
     * @param appCompatActivity    上下文
     * @param price                价格
     * @param orderId              订单id
     * @param flag                 余额是否足够flag
     */
    public static ConfirmPayDialog showDialog(AppCompatActivity appCompatActivity,double price,int orderId,String flag) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // When a fragment is already registered under TAG it is reused, and the new price, order
        // id and flag are not applied; the returned dialog keeps its earlier arguments.
        ConfirmPayDialog shareDialog = (ConfirmPayDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(price,orderId,flag);
        }
        // The isAdded check stops the same fragment from being added twice, and the isFinishing
        // check skips the add on a closing activity; commitAllowingStateLoss lets the commit run
        // even after the activity saved its state, in which case this add may not be restored.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            //这里触发的就是 DialogFragment 的 onCreate 方法，如果要传递参数进入 DialogFragment 可以在 onCreate 方法之前传递
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        // Returned even when nothing was added, so callers always get the existing or the new
        // instance.
        return shareDialog;
    }

}
