/*
 * Shows a centered dialog for editing the nickname, with the current nickname as the hint. The
 * hint is moved into the view tag while the field has focus and put back when focus leaves, and
 * touching the container is what takes that focus away. Save sends the trimmed text, or the old
 * nickname if the text is blank, to the static listener along with tvNickNameRepeat, and it does
 * not dismiss the dialog. The static dialog lets dissmiss close it from outside. onDestroy
 * notifies the static mOnDialogDissmiss callback.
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
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.utils.Helper;

public class ModifyInfoDialog extends DialogFragment {

    private static final String TAG = ModifyInfoDialog.class.getName();
    private static ItemListener itemListener;
    /**
     * Static so the static dissmiss() can reach it. It refers to the most recently created
     * dialog until that dialog's view is destroyed.
     */
    protected static Dialog dialog;
    private ImageView ivClose;
    private LinearLayout llModifyInfo;
    private EditText etNickName;
    private TextView tvSaveModify;
    private TextView tvNickNameRepeat;
    public static final String NICKNAME = "1";
    public static final String SIGNTRUE = "2";
    /**
     * This callback is static, so it is shared by every instance and fired from each onDestroy.
     */
    private static onDialogDissmiss mOnDialogDissmiss;

    public static void setmOnDialogDissmiss(onDialogDissmiss mOnDialogDissmiss) {
        ModifyInfoDialog.mOnDialogDissmiss = mOnDialogDissmiss;
    }

    /**
     * Both strings go into the arguments; initView reads nickName as the hint.
     */
    public static ModifyInfoDialog newInstance(String nickName, String signture) {
        Bundle args = new Bundle();
        args.putString("nickName", nickName);
        args.putString("signture", signture);
        ModifyInfoDialog fragment = new ModifyInfoDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static void OnclickItem(ItemListener itemListener) {
        ModifyInfoDialog.itemListener = itemListener;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_modify_info, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_modify_info, null);
        builder.setView(view);
        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);

        Window window = dialog.getWindow();
        // The decor padding here is in pixels: 12 on each side and 10 at the bottom.
        window.getDecorView().setPadding(12, 0, 12, 10);

        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        window.setAttributes(wlp);

        initView(view);


        return dialog;
    }

    private void initView(View view) {
        String nickName = getArguments().getString("nickName");
        String signture = getArguments().getString("signture");

        etNickName = (EditText) view.findViewById(R.id.et_nick_name);
        tvSaveModify = (TextView) view.findViewById(R.id.tv_save_modify);
        ivClose = (ImageView) view.findViewById(R.id.iv_close);
        llModifyInfo = (LinearLayout) view.findViewById(R.id.ll_modify_info);
        tvNickNameRepeat = (TextView) view.findViewById(R.id.tv_nickname_repeat);
        // The current nickname is a hint, not text, so an empty field means "unchanged".
        etNickName.setHint(nickName);

        tvSaveModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    String nickNameStr = etNickName.getText().toString().trim();
                    // Blank or whitespace-only input falls back to the existing nickname: "  "
                    // trims to "" and the original is sent.
                    if (TextUtils.isEmpty(nickNameStr)) {
                        nickNameStr = nickName;
                    }
                    // The listener gets the view so it can update it itself. The dialog stays
                    // open, and closing is left to the close icon or dissmiss.
                    itemListener.onClickSaveModify(nickNameStr, tvNickNameRepeat);
                }
                // The soft keyboard is hidden even when no listener is set.
                Helper.hideSoftInputFromWindow(etNickName);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        etNickName.setOnFocusChangeListener(onFocusChangeListener);
        llModifyInfo.setOnTouchListener(onTouchListener);

    }
    /**
     * Touching the container makes it focusable and gives it focus, which takes focus from
     * etNickName so setHintEt restores the hint. Returning false lets the touch continue to other
     * handlers.
     */
    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            llModifyInfo.setFocusable(true);
            llModifyInfo.setFocusableInTouchMode(true);
            llModifyInfo.requestFocus();
            return false;
        }
    };

    private View.OnFocusChangeListener onFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            // Only the nickname field is registered with this listener, so other ids fall through.
            switch (view.getId()) {
                case R.id.et_nick_name:
                    setHintEt(etNickName, b);
                    break;
                default:
                    break;
            }
        }
    };

    public static ModifyInfoDialog showDialog(AppCompatActivity appCompatActivity, String nickName, String signture) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        ModifyInfoDialog shareDialog = (ModifyInfoDialog) fragmentManager.findFragmentByTag(TAG);

        if (shareDialog == null) {
            shareDialog = ModifyInfoDialog.newInstance(nickName, signture);
        }

        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    /**
     * On gaining focus, the hint is saved in the view's tag and cleared. On losing focus, it is
     * read back from the tag, so the restore depends on an earlier gain.
     */
    private void setHintEt(EditText et, boolean hasFocus) {
        if (hasFocus) {
            String hint = et.getHint().toString();
            et.setTag(hint);
            et.setHint("");
        } else {
            String hint = et.getTag().toString();
            et.setHint(hint);
        }
    }

    @Override
    public void onDestroyView() {
        // The static field is cleared only if it still belongs to this fragment, leaving a newer
        // dialog reachable.
        if (dialog == getDialog()) {
            dialog = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // The callback runs whenever this fragment is destroyed, not only when the user closes it.
        super.onDestroy();
        if (mOnDialogDissmiss != null)
            mOnDialogDissmiss.onDialogDissmissListener();
    }

    /**
     * Closes the most recent dialog, if it is still held.
     */
    public static void dissmiss() {
        // Does nothing once onDestroyView has cleared the reference.
        if (dialog != null)
            dialog.dismiss();
    }

    public interface ItemListener {
        /**
         * tvNickNameRepeat is passed so the receiver can update it in place.
         */
        void onClickSaveModify(String nickName, TextView tvNickNameRepeat);
    }

    public interface onDialogDissmiss {
        void onDialogDissmissListener();
    }

}
