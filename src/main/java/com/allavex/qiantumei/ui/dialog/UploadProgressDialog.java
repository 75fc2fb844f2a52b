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
import android.widget.ProgressBar;
import android.widget.TextView;

import com.allavex.qiantumei.R;

/**
 * Blocking progress of a picture upload: a label ("上传图片"), a counter ("2/3") and a bar with the
 * percent of the current file. Each caller creates its own instance and keeps it; values set
 * before the dialog's views exist are shown when they appear.
 */
public class UploadProgressDialog extends DialogFragment {

    private static final String TAG = UploadProgressDialog.class.getName();
    protected Dialog dialog;
    private TextView tvUploadLabel;
    private TextView tvUploadProgress;
    private ProgressBar pbUpload;
    private String label = "";
    private String progressText = "";
    private int percent = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_upload_progress, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_upload_progress, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(12, 0, 12, 10);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);
        tvUploadLabel = (TextView) view.findViewById(R.id.tv_upload_label);
        tvUploadProgress = (TextView) view.findViewById(R.id.tv_upload_progress);
        pbUpload = (ProgressBar) view.findViewById(R.id.pb_upload);
        pbUpload.setMax(100);
        showValues();
        return dialog;
    }

    private void showValues() {
        if (tvUploadLabel == null) {
            return;
        }
        tvUploadLabel.setText(label);
        tvUploadProgress.setText(progressText);
        pbUpload.setProgress(percent);
    }

    public UploadProgressDialog showDialog(AppCompatActivity appCompatActivity) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        if (!appCompatActivity.isFinishing() && !isAdded()) {
            fragmentManager.beginTransaction().add(this, TAG).commitAllowingStateLoss();
        }
        return this;
    }

    /**
     * @param label    what is being done, e.g. uploading or processing
     * @param progress how far it is, e.g. "1/3"
     */
    public void setProgressText(String label, String progress) {
        this.label = label;
        this.progressText = progress;
        // A new file starts from an empty bar.
        this.percent = 0;
        showValues();
    }

    public void loadProgress(int percent) {
        this.percent = percent;
        showValues();
    }

    /**
     * Uploads end asynchronously, possibly after the activity saved its state, so the dialog is
     * removed without a state check. Does nothing when it was never added.
     */
    @Override
    public void dismiss() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }
}
