package com.allavex.qiantumei.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.application.AppManager;

/**
 * Base activity with a title bar inside its own layout, a blocking progress dialog and one
 * reusable toast. Every activity built on it is kept in AppManager while it lives.
 */
public abstract class BaseActivity<P extends BasePresent> extends XActivity<P> {

    private ProgressDialog progressDialog;

    private Toast toast;

    @Nullable
    private TextView tv_title;

    @Nullable
    private ImageView iv_back;
    private ImageView iv_right;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 设置标题栏: the title in the middle, the back icon finishes the activity and the right icon
     * is hidden. An id missing from the layout is skipped.
     */
    public void setTitleBar(String title) {
        tv_title = findViewById(R.id.tv_title);

        iv_back = findViewById(R.id.iv_back);

        iv_right = findViewById(R.id.iv_select);

        if (null != tv_title) {
            tv_title.setText(title);
        }

        if (null != iv_back) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        }

        if (null != iv_right) {
            iv_right.setVisibility(View.GONE);
        }
    }

    public void showDialog() {
        showDialog("");
    }

    public void showDialog(String msg) {
        // The dialog cannot be dismissed by back or by an outside touch, so it stays until
        // dissDialog is called.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.setMessage(msg);
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void dissDialog() {
        // Does nothing when no dialog was shown or it is already closed.
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showTs(String msg) {
        // Cancel the previous toast so quick repeated calls replace the message instead of
        // queueing behind it.
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.show();
    }
}
