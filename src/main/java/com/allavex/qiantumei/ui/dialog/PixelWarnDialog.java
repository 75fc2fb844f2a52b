/*
 * Shows a one-button notice as a DialogFragment. showDialog either finds an instance already
 * registered under the tag or creates one through newInstance, which stores the title and message
 * as fragment arguments. onCreateDialog then builds the AlertDialog window, and initView copies
 * those arguments into the text views and wires the button. Because the text travels in the
 * arguments bundle rather than in fields, a fragment that the system recreates still shows it.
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
 * Centered notice with a title, a message and one button that closes it; nothing is reported
 * back.
 */
public class PixelWarnDialog extends DialogFragment {

    /**
     * The fully qualified class name serves as the fragment tag, so showDialog can find an
     * instance that is already in the activity's fragment manager.
     */
    private static final String TAG = PixelWarnDialog.class.getName();
    /**
     * Set in onCreateDialog; the button closes this Dialog directly, and the DialogFragment's own
     * dismiss handling then removes the fragment.
     */
    protected Dialog dialog;
    private TextView tvDialogTitle;
    private TextView tvDialogMessage;
    private TextView tvDialogConfirm;

    public static PixelWarnDialog newInstance(String title, String message) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        PixelWarnDialog fragment = new PixelWarnDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_pixel_warn, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The layout is inflated here and handed to the builder, so its views exist before the
        // Dialog is returned and initView can fill them at once.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_pixel_warn, null);
        builder.setView(view);
        dialog = builder.create();
        // A touch outside the window does not close it; the button does, and so does the back key,
        // because the fragment stays cancelable.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        // Padding is in pixels: 12 px at left and right and 10 px below the content.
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
        tvDialogConfirm = (TextView) view.findViewById(R.id.tv_dialog_confirm);
        // Needs the arguments that newInstance sets; showDialog always builds through newInstance,
        // while an instance made with the bare constructor has no arguments.
        tvDialogTitle.setText(getArguments().getString("title"));
        tvDialogMessage.setText(getArguments().getString("message"));
        tvDialogConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static PixelWarnDialog showDialog(AppCompatActivity appCompatActivity, String title, String message) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // If a dialog with this tag already exists, it is reused as it is, and the title and
        // message passed now are not applied to it.
        PixelWarnDialog shareDialog = (PixelWarnDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(title, message);
        }
        // Adding is skipped while the activity is finishing or when the fragment is already
        // attached, since adding it twice throws. commitAllowingStateLoss lets this run after the
        // activity has saved its state, but a dialog added then may not be restored.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }
}
