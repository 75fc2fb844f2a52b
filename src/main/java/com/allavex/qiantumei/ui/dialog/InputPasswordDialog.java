/*
 * Asks for a payment password in a bottom dialog whose password field is fed by an in-dialog key
 * view. Finishing the input reports the password with the orderId from the arguments to the static
 * listener and closes the dialog. The close icon reports a cancel for that orderId instead. The
 * most recent Dialog is kept in a static field so dissInputDialog can close it without a fragment
 * reference, and onDestroyView clears it.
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

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.widget.PasswordKeyboardView;
import com.allavex.qiantumei.widget.PayPwdEditText;

/**
 * 输入支付密码框
 */

public class InputPasswordDialog extends DialogFragment {

    private static final String TAG = InputPasswordDialog.class.getName();
    /**
     * This listener is shared by all instances and set through OnclickItem.
     */
    private static ItemListener itemListener;
    /**
     * Static so dissInputDialog can close the dialog without an instance. It holds the most
     * recently created dialog until that dialog's view is destroyed, and a newer one replaces it.
     */
    protected static Dialog dialog;
    private PasswordKeyboardView passwordKeyboardView;
    private PayPwdEditText ppetInput;
    private int payWay = 0;
    private ImageView ivPayClose;

    public interface ItemListener {

        /**
         * Both callbacks receive the orderId passed to newInstance.
         */
        void onCheckPassword(String inputPassWord, int orderId);

        void cancelPayClick(int orderId);
    }


    /**
     * Both callbacks read the orderId back from the arguments, so it survives re-creation.
     */
    public static InputPasswordDialog newInstance(int orderId) {
        Bundle args = new Bundle();
        args.putInt("orderId", orderId);
        InputPasswordDialog fragment = new InputPasswordDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static void OnclickItem(ItemListener itemListener) {
        InputPasswordDialog.itemListener = itemListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The static field is cleared only if it still refers to this fragment's dialog, so a
        // newer dialog stays reachable.
        if (dialog == getDialog()) {
            dialog = null;
        }
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_input_password, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_input_password, null);
        builder.setView(view);
        dialog = builder.create();
        // Only outside touches are blocked. The back key can still cancel the dialog, and that
        // path does not call cancelPayClick.
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        //设置自己想要的大小
        wlp.width = android.view.WindowManager.LayoutParams.MATCH_PARENT;
        // The dialog is full width at the bottom, and its height follows the layout.
        wlp.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        initView(view);


        return dialog;
    }

    private void initView(View view) {

        ivPayClose = (ImageView) view.findViewById(R.id.iv_pay_close);

        ppetInput = (PayPwdEditText) view.findViewById(R.id.ppet_input);
        passwordKeyboardView = (PasswordKeyboardView) view.findViewById(R.id.kb_view);
        ppetInput.initStyle(R.drawable.edit_num_bg,
                6, 0.33f, R.color.color_text_black, R.color.color_text_black, 20, false);
        ppetInput.hideKeyBord();
        ppetInput.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String password) {
                // The dialog is dismissed only when a listener is set. Without one it stays open
                // with the completed input.
                if (itemListener != null) {
                    itemListener.onCheckPassword(password,getArguments().getInt("orderId"));
                    dismiss();
                }
            }

        });

        passwordKeyboardView.setIOnKeyboardListener(new PasswordKeyboardView.IOnKeyboardListener() {
            @Override
            public void onInsertKeyEvent(String text) {
                // Key text is always appended at the end, whatever the cursor position.
                ppetInput.getEditText().append(text);

            }

            @Override
            public void onDeleteKeyEvent() {
                // Removes the last character: with length 3, the range 2..3 is deleted. When the
                // field is empty, selectionStart is -1 and nothing happens.
                int length = ppetInput.getEditText().length();
                int selectionStart = length - 1;
                if (selectionStart >= 0) {
                    ppetInput.getEditText().getText().delete(selectionStart, selectionStart + 1);
                }
            }
        });

        ivPayClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel is reported before dismissing, and the dismiss happens even without a
                // listener.
                if (itemListener != null) {
                    itemListener.cancelPayClick(getArguments().getInt("orderId"));
                }
                dialog.dismiss();
                ppetInput.hideKeyBord();

            }
        });

    }


    /**
     * Works like the other showDialog methods: a fragment found by TAG is reused and keeps its
     * original orderId.
     */
    public static InputPasswordDialog showDialog(AppCompatActivity appCompatActivity, int orderId) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        InputPasswordDialog shareDialog = (InputPasswordDialog) fragmentManager.findFragmentByTag(TAG);

        if (shareDialog == null) {
            shareDialog = InputPasswordDialog.newInstance(orderId);
        }

        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    /**
     * Does nothing when no dialog is held or the held one is not showing.
     */
    public static void dissInputDialog() {
        if (dialog != null&&dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
