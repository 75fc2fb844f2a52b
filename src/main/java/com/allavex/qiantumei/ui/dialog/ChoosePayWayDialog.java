/*
 * Shows a bottom-anchored choice between Alipay and WeChat as a DialogFragment, marking the
 * preselected way from its arguments. showDialog reuses a fragment already added under the
 * class-name tag or creates one with newInstance, then adds it unless the activity is finishing or
 * the fragment is already added. onCreateDialog inflates the layout and initView wires its views;
 * picking a way or pressing close reports to the listener set by OnclickItem and dismisses the
 * dialog. That listener is static, so it is shared by every instance and stays set until replaced.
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

public class ChoosePayWayDialog extends DialogFragment {

    /**
     * The fully qualified class name serves as the fragment tag, so showDialog finds an earlier
     * copy under the same name.
     */
    private static final String TAG = ChoosePayWayDialog.class.getName();
    protected Dialog dialog;
    private ImageView ivPayClose;
    private TextView tvConfirmPayPrice;
    private RelativeLayout rlAlipay;
    private RelativeLayout rlWeChat;
    private ImageView ivAlipay;
    private ImageView ivWeChat;
    private TextView tvGoodPayWay;

    /**
     * The preselected way travels in the arguments bundle, which the system keeps when it
     * recreates the fragment.
     */
    public static ChoosePayWayDialog newInstance(boolean isAlipayWay) {
        Bundle args = new Bundle();
        args.putBoolean("isAlipayWay", isAlipayWay);
        ChoosePayWayDialog fragment = new ChoosePayWayDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A static field outlives any one dialog and holds whatever listener was set last, even across
     * separate showDialog calls.
     */
    private static ChoosePayWayDialog.ItemListener itemListener;

    public static void OnclickItem(ChoosePayWayDialog.ItemListener listener) {
        itemListener = listener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_choose_pay, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_choose_pay, null);
        builder.setView(view);
        dialog = builder.create();
        // A touch outside does not dismiss it, so cancelPayClick is reached only through the close
        // button.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Clearing the decor padding together with a MATCH_PARENT width lets the sheet reach both
        // screen edges at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        // initView reads getArguments, so the fragment must have arguments set, as newInstance
        // does, before the dialog is created.
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        ivPayClose = view.findViewById(R.id.iv_pay_close);
        tvConfirmPayPrice = view.findViewById(R.id.tv_confirm_pay_price);
        rlAlipay = view.findViewById(R.id.rl_alipay);
        rlWeChat = view.findViewById(R.id.rl_wechat);
        ivAlipay = view.findViewById(R.id.iv_alipay);
        ivWeChat = view.findViewById(R.id.iv_wechat);

        Bundle bundle = getArguments();
        // A missing key reads as false, which preselects WeChat.
        boolean isAlipayWay = bundle.getBoolean("isAlipayWay");

        if (isAlipayWay) {
            ivAlipay.setImageResource(R.mipmap.shopcar_choose_yes);
            ivWeChat.setImageResource(R.mipmap.shopcar_choose_no);
        } else {
            ivAlipay.setImageResource(R.mipmap.shopcar_choose_no);
            ivWeChat.setImageResource(R.mipmap.shopcar_choose_yes);
        }

        // The close button reports cancelPayClick before dismissing; a null listener just skips
        // the report.
        ivPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.cancelPayClick();
                }
                dialog.dismiss();
            }
        });
        rlAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marks flip to Alipay, true is reported, and the dialog closes in that order.
                ivAlipay.setImageResource(R.mipmap.shopcar_choose_yes);
                ivWeChat.setImageResource(R.mipmap.shopcar_choose_no);
                if (itemListener != null) {
                    itemListener.onPayWayClick(true);
                }
                dialog.dismiss();
            }
        });

        rlWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The marks flip to WeChat and false is reported, meaning not Alipay.
                ivAlipay.setImageResource(R.mipmap.shopcar_choose_no);
                ivWeChat.setImageResource(R.mipmap.shopcar_choose_yes);
                if (itemListener != null) {
                    itemListener.onPayWayClick(false);
                }
                dialog.dismiss();
            }
        });
    }

    public interface ItemListener {
        void cancelPayClick();
        void onPayWayClick(boolean isAlipay);
    }

    public static ChoosePayWayDialog showDialog(AppCompatActivity appCompatActivity, boolean isAlipayWay) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // An existing fragment under the tag is reused with its original arguments, so the
        // isAlipayWay passed here has no effect in that case.
        ChoosePayWayDialog shareDialog = (ChoosePayWayDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = ChoosePayWayDialog.newInstance(isAlipayWay);
        }
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, though such an add can be lost if the activity is restored.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }
}
