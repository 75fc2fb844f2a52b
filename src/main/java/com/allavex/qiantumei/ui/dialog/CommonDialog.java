/*
 * Shows a list of good parameters in a full-width sheet pinned to the bottom of the screen.
 * Callers go through showDialog, which reuses a fragment already added under the class-name tag
 * and otherwise builds one with newInstance. onCreateDialog inflates its own copy of the layout
 * into an AlertDialog and positions the window. It then hands the view to initView, which feeds
 * the stored params into a GoodParamAdapter and wires the close button.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.net.bean.GoodParamBean;
import com.allavex.qiantumei.ui.adapter.GoodParamAdapter;

import java.util.ArrayList;

/**
 * Bottom sheet listing a good's parameters as name and value rows, closed by its button.
 */
public class CommonDialog extends DialogFragment {

    /**
     * The fragment tag that showDialog uses to find an existing instance in the activity's
     * fragment manager.
     */
    private static final String TAG = CommonDialog.class.getName();
    /**
     * Set in onCreateDialog before initView runs; the close button dismisses through it.
     */
    protected Dialog dialog;
    private RecyclerView rvGoodParam;
    private TextView tvCommonConfirm;
    /**
     * Kept on the instance rather than in the arguments, since the bean is not Parcelable.
     */
    private ArrayList<GoodParamBean> params = new ArrayList<>();

    public static CommonDialog newInstance(ArrayList<GoodParamBean> params) {
        CommonDialog fragment = new CommonDialog();
        // A null list leaves the empty default, so initView never hands the adapter null.
        if (params != null) {
            fragment.params = params;
        }
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_common, container, false);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.dialog);
        View view = View.inflate(getActivity(), R.layout.dialog_common, null);
        builder.setView(view);
        dialog = builder.create();
        // A tap outside the sheet closes it, unlike the centered dialogs.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // Clearing the decor padding lets the MATCH_PARENT width reach both screen edges.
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
        rvGoodParam = (RecyclerView) view.findViewById(R.id.rv_good_param);
        tvCommonConfirm = (TextView) view.findViewById(R.id.tv_common_confirm);
        rvGoodParam.setLayoutManager(new LinearLayoutManager(getActivity()));
        GoodParamAdapter adapter = new GoodParamAdapter(getActivity());
        rvGoodParam.setAdapter(adapter);
        adapter.setData(params);
        tvCommonConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    public static CommonDialog showDialog(AppCompatActivity appCompatActivity, ArrayList<GoodParamBean> params) {
        FragmentManager fragmentManager = appCompatActivity.getSupportFragmentManager();
        // If a dialog with this tag already exists, it is returned as is, and the params passed
        // now are not applied.
        CommonDialog shareDialog = (CommonDialog) fragmentManager.findFragmentByTag(TAG);
        if (shareDialog == null) {
            shareDialog = newInstance(params);
        }
        // The add is skipped when the activity is finishing or the fragment is already added, so
        // repeated calls do not stack sheets. commitAllowingStateLoss lets the add go through even
        // after the activity has saved its state.
        if (!appCompatActivity.isFinishing() && shareDialog != null && !shareDialog.isAdded()) {
            fragmentManager.beginTransaction().add(shareDialog, TAG).commitAllowingStateLoss();
        }
        return shareDialog;
    }
}
