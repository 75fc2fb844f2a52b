/*
 * Shows a centred feedback dialog with a text box and a submit button, and hands the trimmed text
 * to a static listener. showDialog adds a single instance under a fixed tag; onCreateDialog builds
 * the window, and initView wires the submit button. The submit button hides the keyboard, rejects
 * blank input with a toast, and otherwise calls the listener and dismisses. Both listeners are
 * static and set through setItemListener and setmOnDialogDissmiss; onDestroy notifies the dismiss
 * listener, and clears both listeners when the host activity is finishing or being recreated.
 */
package com.allavex.qiantumei.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.allavex.qiantumei.R;

public class CustomServiceDialog extends DialogFragment {
    private static final String TAG = CustomServiceDialog.class.getName();
    protected Dialog dialog;

    private static ItemListener itemListener;
    /**
     * Invoked from onDestroy, so it fires whenever the fragment is destroyed, whether by submit,
     * an outside tap or a configuration change.
     */
    private static onDialogDissmiss mOnDialogDissmiss;

    public static void setmOnDialogDissmiss(onDialogDissmiss mOnDialogDissmiss) {
        CustomServiceDialog.mOnDialogDissmiss = mOnDialogDissmiss;
    }

    public interface ItemListener {
        void onFeedBack(String content);
    }

    public interface onDialogDissmiss {
        void onDialogDissmissListener();
    }

    public static void setItemListener(ItemListener mItemListener) {
        itemListener = mItemListener;
    }

    /**
     * The arguments bundle stays empty because the dialog takes no inputs.
     */
    public static CustomServiceDialog newInstance() {
        Bundle args = new Bundle();
        CustomServiceDialog fragment = new CustomServiceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_custom_service, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_custom_service, null);
        builder.setView(view);
        dialog = builder.create();
        // Tapping outside dismisses this dialog without calling the feedback listener, though
        // onDestroy and the dismiss listener still run.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The padding values are raw pixels (12 left and right, 10 bottom), not dp.
        window.getDecorView().setPadding(12, 0, 12, 10);
        //设置属性
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        initView(view);
        return dialog;
    }


    private EditText etFeedbackContent;
    private TextView tvSubmitFeedback;

    private void initView(View view) {
        etFeedbackContent = (EditText) view.findViewById(R.id.et_feedback_content);
        tvSubmitFeedback = (TextView) view.findViewById(R.id.tv_submit_feedback);

        //提交意见反馈
        tvSubmitFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //隐藏软键盘
                InputMethodManager imm = (InputMethodManager) getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden before the emptiness check, so it goes away whether the
                // input is accepted or rejected.
                imm.hideSoftInputFromWindow(etFeedbackContent.getWindowToken(), 0);
                // Trimming first makes whitespace-only text count as empty: the toast shows and
                // the dialog stays open for editing.
                if (TextUtils.isEmpty(etFeedbackContent.getText().toString().trim())) {
                    Toast.makeText(getContext(), getString(R.string.toast_print_feedback_content), Toast.LENGTH_SHORT).show();
                } else {
                    if (itemListener != null) {
                        // The listener gets the same trimmed text that passed the check, so
                        // leading and trailing spaces never reach it.
                        itemListener.onFeedBack(etFeedbackContent.getText().toString().trim());
                    }
                    dialog.dismiss();
                }
            }
        });
    }

    public static CustomServiceDialog showDialog(AppCompatActivity appCompatActivity) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // An instance already registered under TAG is reused instead of a new one being created.
        CustomServiceDialog shareDialog = (CustomServiceDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance();
        }
        // The isAdded check prevents a second add of the same fragment; commitAllowingStateLoss
        // lets the add go through even after the activity saved its state, though it may then not
        // be restored.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            //这里触发的就是 DialogFragment 的 onCreate 方法，如果要传递参数进入 DialogFragment 可以在 onCreate 方法之前传递
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, before the clearing below, so the dismiss listener also hears
        // about destruction caused by a configuration change.
        if (mOnDialogDissmiss != null) {
            mOnDialogDissmiss.onDialogDissmissListener();
        }
        // The static listeners are cleared only when the activity is finishing or changing
        // configuration, so after a rotation the caller has to register them again; after an
        // ordinary dismiss they stay set for the next showDialog.
        if (getActivity() != null && (getActivity().isFinishing() || getActivity().isChangingConfigurations())) {
            itemListener = null;
            mOnDialogDissmiss = null;
        }
    }
}
