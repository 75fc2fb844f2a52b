/*
 * Base activity that puts one fragment into a container at a time, replacing whatever is there,
 * with optional slide animations. Subclasses choose the default container through
 * getContainerLayoutId. It also implements OnFragmentListener with an empty default, so fragments
 * can report back to any subclass.
 */
package com.allavex.qiantumei.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.allavex.qiantumei.R;
import com.allavex.qiantumei.callback.OnFragmentListener;

public abstract class MyBaseActivity<P extends BasePresent> extends BaseActivity<P> implements OnFragmentListener {

    private FragmentManager fragmentManager;

    /**
     * Type value for replaceFragment. Any string other than these two, including null, adds no
     * custom animation.
     */
    public static final String FRAGMENT_LEFT_IN = "left_in";

    public static final String FRAGMENT_RIGHT_IN = "right_in";

    /**
     * 获取添加的容器布局ID
     */
    protected abstract int getContainerLayoutId();

    /**
     * Empty by default; a subclass overrides this to handle values sent by its fragments.
     */
    @Override
    public void onFragmentRespon(Object... objects) {

    }

    /**
     * The fragment manager is fetched once here and reused by both replaceFragment overloads.
     */
    public MyBaseActivity(){
        fragmentManager = getSupportFragmentManager();
    }

    protected void replaceFragment(Fragment fragment,String type){
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // The tag is the fragment's simple class name, so a fragment can be found again by that
        // name.
        transaction.replace(getContainerLayoutId(),fragment,fragment.getClass().getSimpleName());

        if(TextUtils.equals(type,FRAGMENT_LEFT_IN)){
            transaction.setCustomAnimations(R.anim.left_in,R.anim.right_out);
        } else if(TextUtils.equals(type,FRAGMENT_RIGHT_IN)){
            transaction.setCustomAnimations(R.anim.right_in,R.anim.left_out);
        }

        transaction.commit();
    }

    /**
     * Same as the overload above, except that the caller gives the container id instead of using
     * getContainerLayoutId.
     */
    protected void replaceFragment(Fragment fragment,int containerId,String type){
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(containerId,fragment,fragment.getClass().getSimpleName());

        if(TextUtils.equals(type,FRAGMENT_LEFT_IN)){
            transaction.setCustomAnimations(R.anim.left_in,R.anim.right_out);
        } else if(TextUtils.equals(type,FRAGMENT_RIGHT_IN)){
            transaction.setCustomAnimations(R.anim.right_in,R.anim.left_out);
        }

        transaction.commit();
    }
}
