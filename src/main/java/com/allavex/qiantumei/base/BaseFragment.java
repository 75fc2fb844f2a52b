/*
 * Base fragment built on XLazyFragment with a presenter of type P. It sets up an in-layout title
 * bar, shows at most one blocking progress dialog and one toast at a time, and passes fragment
 * navigation to a hosting BaseFragmentActivity. The title bar views are looked up from the root
 * view on every setTitleBar call, so the layout must already be inflated. The navigation methods
 * do nothing when the host activity is not a BaseFragmentActivity.
 */
package com.allavex.qiantumei.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.application.QtmApplication;

public abstract class BaseFragment<P extends BasePresent> extends XLazyFragment<P> {

    private ProgressDialog progressDialog;

    private Toast toast;
    private Activity activity;

    @Nullable
    private TextView tv_title;

    @Nullable
    private ImageView iv_back;
    private ImageView iv_right;

    @Nullable
    private TextView tv_back;
    @Nullable
    private TextView tv_select;

    /**
     * When false (the default), the back icon pops one fragment through brackFragment. When true,
     * it finishes the host activity. The flag is read at click time, so setBackClick can be called
     * before or after setTitleBar.
     */
    private boolean setBackEvent = false;

    /**
     * 设置内部标题栏
     * @param title 中间文字
     * @param isShowRight 是否显示右侧控件
     * @param resId 右侧控件的背景资源 -1 表示不替换资源
     */
    public void setTitleBar(String title, boolean isShowRight, int resId, final OnRightClick onRightClick){

        // Any of these views may be missing from the layout, in which case findViewById returns
        // null and the null checks below skip that view.
        tv_title = getRootView().findViewById(R.id.tv_title);

        iv_back = getRootView().findViewById(R.id.iv_back);

        iv_right = getRootView().findViewById(R.id.iv_select);

        tv_back=getRootView().findViewById(R.id.tv_back);

        tv_select=getRootView().findViewById(R.id.tv_select);

        if (null != tv_title) {
            tv_title.setText(title);
        }

        if (null != iv_back) {
            iv_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!setBackEvent){
                        brackFragment();
                    }else{
                        getActivity().finish();
                    }
                }
            });
        }

        if (isShowRight == true) {
            // A resId of -1 keeps the right icon's current background; any other value replaces
            // it.
            if(resId != -1 && null != iv_right){
                iv_right.setBackgroundResource(resId);
            }
            if (null != iv_right) {

                iv_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // onRightClick may be null, in which case the icon is still shown but
                        // clicks do nothing.
                        if (null != onRightClick){
                            onRightClick.onclick();
                        }
                    }
                });

                iv_right.setVisibility(View.VISIBLE);
            }
        }else if (null != iv_right){
            iv_right.setVisibility(View.GONE);
        }
    }

    public void setTitleBar(String title){
        // Title-only form: the right icon is hidden and has no click handler.
        setTitleBar(title, false, -1, null);
    }

    public void setBackClick(boolean isSet){
        setBackEvent = isSet;
    }

    public void showDialog() {
        showDialog("");
    }

    public void showDialog(Activity activity) {
        showDialog();
    }

    /**
     * Any dialog still showing is dismissed before a new one is made, so this fragment shows only
     * one at a time. Neither back nor an outside touch can cancel it, so every call must be paired
     * with dissDialog.
     */
    public void showDialog(String msg) {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Does nothing when no dialog exists or it is already closed.
     */
    public void dissDialog() {
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * The previous toast is cancelled first, so quick messages replace each other instead of
     * queuing.
     */
    public void showTs(String msg) {
        if (null != toast) {
            toast.cancel();
            toast = null;
        }
        toast = Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public void showLog(String msg) {
        // Every message is logged at error level under the root tag, whatever its content.
        XLog.e(XLog.TAG_ROOT, msg);
    }

    /**
     * Click callback for the right-hand title bar icon, passed to setTitleBar.
     */
    public interface OnRightClick{
        void onclick();
    }

    /**
     * 启动Fragment
     */
    public void startFragment(Fragment fragment){
        if(getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)getActivity()).startFragment(fragment);
        }
    }

    /**
     * 向后退fragment
     */
    public void brackFragment(){
        if(getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)getActivity()).brackFragment();
        }
    }

    /**
     * 消除上一个fragment 启动
     */
    public void removeBeforeFragment(Fragment fragment){
        // The host adds the new fragment and removes the one below it, so going back does not
        // return to the removed fragment.
        if(getActivity() instanceof BaseFragmentActivity){
            ((BaseFragmentActivity)getActivity()).startFragmentRemoveBefore(fragment);
        }
    }



    /**
     * Returns the current activity when attached, and otherwise falls back to the application
     * instance. While detached, the result is therefore not an Activity.
     */
    @Override
    public Context getContext() {

        activity = getActivity();

        if (null == activity) {
            return QtmApplication.getInstance();
        }

        return activity;
    }
}
