/*
 * Shows a full-width bottom sheet with two choices labelled by the caller and a cancel row.
 * showDialog reuses the fragment under the class-name tag, or builds one that keeps the labels and
 * flag in its arguments. onCreateDialog inflates the layout into an AlertDialog pinned to the
 * bottom, and initView sets the labels and handlers. The choices report through a static
 * ItemListener set by OnclickItem, so every HeadDialog shares one listener and only the flag tells
 * requests apart.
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
 * Bottom sheet with two choices and a cancel row, such as album / camera for the avatar. A tap on
 * a choice closes the sheet and hands the caller's flag to onClickOne or onClickTwo.
 */
public class HeadDialog extends DialogFragment {

    private static final String TAG = HeadDialog.class.getName();
    /**
     * One listener for every instance; each OnclickItem call replaces it.
     */
    private static ItemListener itemListener;
    /**
     * Assigned in onCreateDialog before initView, whose three handlers all dismiss through it.
     */
    protected Dialog dialog;
    private TextView tvHeadOne;
    private TextView tvHeadTwo;
    private TextView tvHeadCancel;

    public static HeadDialog newInstance(String itemOne, String itemTwo, String flag) {
        Bundle args = new Bundle();
        args.putString("itemOne", itemOne);
        args.putString("itemTwo", itemTwo);
        args.putString("flag", flag);
        HeadDialog fragment = new HeadDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The listener is held statically until the next call replaces it. Passing null turns both
     * choices into plain close buttons.
     */
    public static void OnclickItem(ItemListener listener) {
        itemListener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_head, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_head, null);
        builder.setView(view);
        dialog = builder.create();
        // A tap outside, the back key and the cancel row all close the sheet without calling the
        // listener.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Zero decor padding together with MATCH_PARENT width makes the sheet span the screen from
        // edge to edge along the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);
        initView(view);
        return dialog;
    }

    private void initView(View view) {
        tvHeadOne = (TextView) view.findViewById(R.id.tv_head_one);
        tvHeadTwo = (TextView) view.findViewById(R.id.tv_head_two);
        tvHeadCancel = (TextView) view.findViewById(R.id.tv_head_cancel);
        final String flag = getArguments().getString("flag");
        tvHeadOne.setText(getArguments().getString("itemOne"));
        tvHeadTwo.setText(getArguments().getString("itemTwo"));
        tvHeadOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss comes first, so the sheet is already gone when the listener acts on
                // the choice.
                dialog.dismiss();
                if (itemListener != null) {
                    itemListener.onClickOne(flag);
                }
            }
        });
        tvHeadTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (itemListener != null) {
                    // Same order as the first choice; only the callback differs.
                    itemListener.onClickTwo(flag);
                }
            }
        });
        tvHeadCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static HeadDialog showDialog(AppCompatActivity appCompatActivity, String itemOne, String itemTwo, String flag) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // A sheet already under this tag is returned unchanged and keeps the labels and flag it
        // was built with.
        HeadDialog shareDialog = (HeadDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(itemOne, itemTwo, flag);
        }
        // Nothing is added when the activity is finishing or the sheet is already added, so a
        // double tap does not stack two sheets. commitAllowingStateLoss lets the add happen even
        // after state has been saved.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }

    public interface ItemListener {
        void onClickOne(String flag);

        void onClickTwo(String flag);
    }
}
