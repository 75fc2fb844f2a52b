// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): fragment that builds its content when first shown.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.trello.rxlifecycle2.components.support.RxFragment;

/**
 * The view handed to the host is an empty frame; the content is made (onCreateViewLazy) once the
 * fragment is visible to the user. onStartLazy/onStopLazy follow start/stop while visible and
 * visibility changes while started.
 */
public class LazyFragment extends RxFragment {
    protected Activity context;
    protected LayoutInflater layoutInflater;
    private FrameLayout layout;
    private View rootView;
    private Bundle savedState;
    private boolean isInit;
    private boolean isStarted;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity) {
            this.context = (Activity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        savedState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            init();
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !isInit && layout != null) {
            init();
        } else if (isInit && isStarted) {
            if (isVisibleToUser) {
                onStartLazy();
            } else {
                onStopLazy();
            }
        }
    }

    private void init() {
        isInit = true;
        onCreateViewLazy(savedState);
        if (isStarted) {
            onStartLazy();
        }
    }

    protected void setContentView(int layoutResId) {
        setContentView(layoutInflater.inflate(layoutResId, layout, false));
    }

    protected void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view);
        rootView = view;
    }

    protected View getRootView() {
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        isStarted = true;
        if (isInit && getUserVisibleHint()) {
            onStartLazy();
        }
    }

    @Override
    public void onStop() {
        if (isInit && getUserVisibleHint()) {
            onStopLazy();
        }
        isStarted = false;
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        layout = null;
        super.onDestroyView();
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onStartLazy() {
    }

    protected void onStopLazy() {
    }

    protected void onDestroyViewLazy() {
    }
}
