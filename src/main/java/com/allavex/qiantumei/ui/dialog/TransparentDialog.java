/*
 * Shows a centered confirmation whose three strings travel as fragment arguments. newInstance
 * packs the title, message and confirm text, and showDialog adds the fragment under its tag unless
 * one is already there. onCreateDialog builds the window and hands the inflated view to initView,
 * which fills in the text and wires the buttons. Cancel only closes the dialog. Confirm closes it
 * and then tells the static ItemListener that OnclickItem last set, which is read at click time
 * and shared by every instance.
 */
package com.allavex.qiantumei.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.allavex.qiantumei.R;

/**
 * Centered confirmation on a see-through window: title, message, cancel and a confirm button with
 * the caller's text. Confirm closes it and calls the static listener.
 */
public class TransparentDialog extends DialogFragment {

    /**
     * The class name serves as the fragment tag; showDialog uses it to find an instance that is
     * already present.
     */
    private static final String TAG = TransparentDialog.class.getName();
    /**
     * One listener for every instance; each OnclickItem call replaces it.
     */
    private static ItemListener itemListener;
    protected Dialog dialog;
    private TextView tvDialogTitle;
    private TextView tvDialogMessage;
    private TextView tvDialogCancel;
    private TextView tvDialogConfirm;

    /**
     * The three strings go in the arguments bundle under the keys that initView reads back, so a
     * fragment the system recreates shows the same text.
     */
    public static TransparentDialog newInstance(String title, String message, String confirmText) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("confirmText", confirmText);
        TransparentDialog fragment = new TransparentDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Replaces the listener shared by all instances; with null, confirm only closes the dialog.
     */
    public static void OnclickItem(ItemListener listener) {
        itemListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_transparent, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Inflating the layout here and passing it to the builder means its views can be filled
        // and wired before the Dialog is returned.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_transparent, null);
        builder.setView(view);
        dialog = builder.create();
        // Touches outside the window do not close it; the buttons and the back key still do.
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
        tvDialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
        tvDialogMessage = (TextView) view.findViewById(R.id.tv_dialog_message);
        tvDialogCancel = (TextView) view.findViewById(R.id.tv_dialog_cancel);
        tvDialogConfirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        tvDialogTitle.setText(getArguments().getString("title"));
        tvDialogMessage.setText(getArguments().getString("message"));
        // The caller's confirm text replaces whatever label the layout gives that button.
        tvDialogConfirm.setText(getArguments().getString("confirmText"));
        // Cancel closes the dialog without calling the listener, so the caller hears only about
        // confirmation.
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback, so the listener can start new UI without
                // this dialog on top.
                dialog.dismiss();
                if (itemListener != null) {
                    itemListener.onClickConfirm();
                }
            }
        });
    }

    /**
     * Accepts any FragmentActivity. If an instance with the tag exists it is returned unchanged,
     * and the new strings are not applied to it.
     */
    public static TransparentDialog showDialog(FragmentActivity activity, String title, String message, String confirmText) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        TransparentDialog shareDialog = (TransparentDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(title, message, confirmText);
        }
        // The add is skipped for a finishing activity or an already attached fragment, which would
        // throw if added twice; commitAllowingStateLoss allows the call after the state is saved.
        if (!activity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    public interface ItemListener {
        void onClickConfirm();
    }
}
