/*
 * Shows a two-choice dialog and forwards the choice to a static ItemListener. The caller registers
 * the listener with OnclickItem and calls showDialog, which adds the fragment under its tag.
 * onCreateDialog builds the window, and initView wires both buttons. Each button first closes the
 * dialog and then calls its listener method if one is set; because the field is read at click
 * time, a listener registered after the dialog is shown is still used.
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
import android.widget.TextView;

import com.allavex.qiantumei.R;

/**
 * Shown when registering with a phone number that already has an account: it offers to recover
 * the password or to log in, and closes after either choice.
 */
public class RegisteredDialog extends DialogFragment {

    /**
     * The class name serves as the fragment tag, so showDialog can find an instance already in the
     * fragment manager.
     */
    private static final String TAG = RegisteredDialog.class.getName();
    /**
     * One listener for every instance; each OnclickItem call replaces it.
     */
    private static ItemListener itemListener;
    protected Dialog dialog;
    private TextView tvForgetPsd;
    private TextView tvLoginNow;

    /**
     * Stores the listener in the static field that every instance reads when clicked; passing null
     * makes both buttons only close the dialog.
     */
    public static void OnclickItem(ItemListener listener) {
        itemListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_registered, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated here and given to the builder, so initView can find and wire its
        // views before the Dialog is returned.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_registered, null);
        builder.setView(view);
        dialog = builder.create();
        // Only the two buttons or the back key close the dialog; touches outside it are ignored.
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
        tvForgetPsd = (TextView) view.findViewById(R.id.tv_forget_psd);
        tvLoginNow = (TextView) view.findViewById(R.id.tv_login_now);
        tvForgetPsd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the listener can open another
                // screen or dialog without this one still in front.
                dialog.dismiss();
                if (itemListener != null) {
                    itemListener.onClickForgetPsd();
                }
            }
        });
        tvLoginNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (itemListener != null) {
                    itemListener.onClickLoginNow();
                }
            }
        });
    }

    public static RegisteredDialog showDialog(AppCompatActivity appCompatActivity) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // An instance already registered under the tag is reused instead of a second one being
        // created.
        RegisteredDialog shareDialog = (RegisteredDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = new RegisteredDialog();
        }
        // Skipped while the activity is finishing or when the fragment is already attached, since
        // adding it again throws; commitAllowingStateLoss also lets the add go through after the
        // activity has saved its state.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    /**
     * The dialog is already closed when either method is called; which one runs depends only on
     * the button pressed.
     */
    public interface ItemListener {
        void onClickForgetPsd();

        void onClickLoginNow();
    }
}
