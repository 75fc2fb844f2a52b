/*
 * Shows a centered confirmation built from a title, message and flag, all stored in the fragment's
 * arguments so they survive recreation. showDialog adds one instance under the class-name tag.
 * onCreateDialog builds an AlertDialog around its own inflated layout, and initView fills in the
 * texts and buttons. The result goes to a static ItemListener set by OnclickItem, so it must be
 * registered before confirm is tapped and is shared by every instance.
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

import com.allavex.qiantumei.Conf;
import com.allavex.qiantumei.R;

/**
 * Centered confirmation with a title, a message, cancel and confirm. Confirm hands the flag given
 * to showDialog back to the static listener, so one listener can tell the operations apart. A
 * forced update (flag Conf.FORCE_UPDATE) offers no way to cancel.
 */
public class ConfirmOperationDialog extends DialogFragment {

    private static final String TAG = ConfirmOperationDialog.class.getName();
    /**
     * One listener for every instance; each OnclickItem call replaces it.
     */
    private static ItemListener itemListener;
    /**
     * Assigned in onCreateDialog; both button handlers dismiss through it.
     */
    protected Dialog dialog;
    private TextView tvDialogTitle;
    private TextView tvDialogMessage;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;

    /**
     * Any string may be the flag; only Conf.FORCE_UPDATE changes how the dialog behaves.
     */
    public static ConfirmOperationDialog newInstance(String title, String message, String flag) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("flag", flag);
        ConfirmOperationDialog fragment = new ConfirmOperationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener sits in a static field, so it outlives the dialog, and the activity that
     * registered it, until the next call replaces it.
     */
    public static void OnclickItem(ItemListener listener) {
        itemListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm_operation, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_confirm_operation, null);
        builder.setView(view);
        dialog = builder.create();
        // A tap outside never closes it; the back key still does, unless the forced-update branch
        // in initView turns cancelling off.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Small side and bottom insets on the decor view keep the centered card off the screen
        // edges.
        window.getDecorView().setPadding(12, 0, 12, 10);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvDialogMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        tvDialogCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);

        final String flag = getArguments().getString("flag");
        tvDialogTitle.setText(getArguments().getString("title"));
        tvDialogMessage.setText(getArguments().getString("message"));

        // For a forced update, the cancel button is hidden and setCancelable(false) also blocks
        // the back key, so confirm is the only control left.
        if (Conf.FORCE_UPDATE.equals(flag)) {
            tvDialogCancel.setVisibility(View.GONE);
            setCancelable(false);
        }

        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A forced update stays open, so the user cannot go on without updating.
                if (!Conf.FORCE_UPDATE.equals(flag)) {
                    dialog.dismiss();
                }
                if (itemListener != null) {
                    // Runs after the dismiss, except for a forced update, where the dialog is
                    // still showing when the listener runs.
                    itemListener.onConfirmClick(flag);
                }
            }
        });
    }

    public static ConfirmOperationDialog showDialog(AppCompatActivity appCompatActivity, String title, String message, String flag) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // A dialog already under this tag is returned unchanged and keeps its earlier title,
        // message and flag.
        ConfirmOperationDialog shareDialog = (ConfirmOperationDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(title, message, flag);
        }
        // Adds the dialog only if the activity is not finishing and the fragment is not yet added.
        // commitAllowingStateLoss accepts the add even after state has been saved.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    /**
     * onConfirmClick receives the flag passed to showDialog, or null if none was given.
     */
    public interface ItemListener {
        void onConfirmClick(String flag);
    }
}
