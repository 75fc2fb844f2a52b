/*
 * Lets the user pick a positive count in a centered dialog and hands it, with the caller's flag,
 * to a static listener. The buttons read the field through getNum and write it through setNum, and
 * both clamp to a minimum of 1. So minus cannot go below 1 and confirm never reports less.
 * showDialog reuses the fragment under the class-name tag, onCreateDialog builds the AlertDialog
 * around its own layout, and initView wires the buttons and seeds the count.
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
import android.widget.EditText;
import android.widget.TextView;

import com.allavex.qiantumei.R;

/**
 * Quantity picker: minus, an editable count starting at 1, plus, then cancel and confirm. Confirm
 * hands the count (at least 1) and the caller's flag to the static listener.
 */
public class ModifyNumDialog extends DialogFragment {

    private static final String TAG = ModifyNumDialog.class.getName();
    /**
     * One listener for every instance; each OnclickItem call replaces it.
     */
    private static ItemListener itemListener;
    /**
     * Assigned in onCreateDialog; cancel and confirm dismiss through it.
     */
    protected Dialog dialog;
    private TextView tvNumReduce;
    private EditText etNum;
    private TextView tvNumAdd;
    private TextView tvNumCancel;
    private TextView tvNumConfirm;

    public static ModifyNumDialog newInstance(String flag) {
        Bundle args = new Bundle();
        args.putString("flag", flag);
        ModifyNumDialog fragment = new ModifyNumDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static, so one listener serves every ModifyNumDialog until the next call replaces it.
     */
    public static void OnclickItem(ItemListener listener) {
        itemListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_modify_num, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_modify_num, null);
        builder.setView(view);
        dialog = builder.create();
        // Only cancel, confirm or the back key close it, so a stray tap outside keeps the chosen
        // count.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(12, 0, 12, 10);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        tvNumReduce = (TextView) view.findViewById(R.id.tv_num_reduce);
        etNum = (EditText) view.findViewById(R.id.et_num);
        tvNumAdd = (TextView) view.findViewById(R.id.tv_num_add);
        tvNumCancel = (TextView) view.findViewById(R.id.tv_num_cancel);
        tvNumConfirm = (TextView) view.findViewById(R.id.tv_num_confirm);
        final String flag = getArguments().getString("flag");
        // Seeds the field so the count starts at 1 before the user types anything.
        setNum(1);

        tvNumReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At 1 this computes 0, which setNum raises back to 1, so the count stays at 1.
                setNum(getNum() - 1);
            }
        });
        tvNumAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count has no upper cap. At Integer.MAX_VALUE the sum wraps to a negative
                // number, and setNum turns that into 1.
                setNum(getNum() + 1);
            }
        });
        tvNumCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvNumConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hand-typed text is only checked at this point, so a typed 0 or -3 is reported as
                // 1.
                int num = getNum();
                dialog.dismiss();
                if (itemListener != null) {
                    itemListener.onConfirm(num, flag);
                }
            }
        });
    }

    /**
     * The typed count; empty or unreadable text counts as 1.
     */
    private int getNum() {
        try {
            // Math.max raises 0 or a negative number to 1. Digits too large for an int throw
            // NumberFormatException and so also give 1.
            return Math.max(1, Integer.parseInt(etNum.getText().toString().trim()));
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    private void setNum(int num) {
        String text = String.valueOf(Math.max(1, num));
        etNum.setText(text);
        // Puts the cursor after the last digit, so typing continues at the end of the new value.
        etNum.setSelection(text.length());
    }

    public static ModifyNumDialog showDialog(AppCompatActivity appCompatActivity, String flag) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // A dialog already under this tag is returned unchanged, with its earlier flag.
        ModifyNumDialog shareDialog = (ModifyNumDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(flag);
        }
        // The add is skipped when the activity is finishing or the fragment is already added.
        // commitAllowingStateLoss permits the add even after state has been saved.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    public interface ItemListener {
        void onConfirm(int num, String flag);
    }
}
