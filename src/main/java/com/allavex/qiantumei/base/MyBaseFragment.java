/*
 * Fragment base that requires its host activity to implement OnFragmentListener. On attach, it
 * stores the host as both hostActivity and mFragmentListener, so subclasses can send results back
 * through onFragmentRespon.
 */
package com.allavex.qiantumei.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.allavex.qiantumei.callback.OnFragmentListener;

public abstract class MyBaseFragment<P extends BasePresent> extends BaseFragment<P> {

    protected View rootView;

    protected Activity hostActivity;

    public OnFragmentListener mFragmentListener;

    /**
     * The context is cast to Activity. A host that does not implement OnFragmentListener fails at
     * once when the fragment attaches.
     */
    @TargetApi(23)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.hostActivity = (Activity) context;

        if(!(context instanceof OnFragmentListener)){
            throw new RuntimeException(context.toString()+" must implement OnFragmentListener");
        }else{
            this.mFragmentListener = (OnFragmentListener)context;
        }
    }

    /**
     * Activity-based overload with the same checks, which sets the same two fields.
     */
    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);

        this.hostActivity = hostActivity;

        if(!(hostActivity instanceof OnFragmentListener)){
            throw new RuntimeException(hostActivity.toString()+" must implement OnFragmentListener");
        }else{
            this.mFragmentListener = (OnFragmentListener)hostActivity;
        }
    }
}
