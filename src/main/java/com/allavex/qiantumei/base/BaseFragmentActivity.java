/*
 * Hosts a stack of fragments in a single FrameLayout and keeps their tags in a list, with the top
 * of the stack at the end. startFragment adds a fragment on top and hides and stops the one
 * beneath it. brackFragment, or the back key, removes the top fragment and brings back the one
 * beneath. startFragmentRemoveBefore adds a fragment and removes the one beneath it. The tag list
 * and the fragment manager must stay in step, because every lookup goes through the tag at a given
 * list position.
 */
package com.allavex.qiantumei.base;

import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.allavex.qiantumei.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentActivity<P extends BasePresent> extends BaseActivity<P> {

    @BindView(R.id.fl_root_fragment)
    FrameLayout flRootFragment;

    //用来存放每一个fragment 的TAG,以便于后退
    private List<String> fragmentTags = new ArrayList<>();

    //用于生成下一个fragment 的TAG
    private int tagIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_root_fragment;
    }

    /**
     * 开始一个fragment
     */
    public void startFragment(Fragment fragment){
        if (fragmentTags == null){
            fragmentTags = new ArrayList<>();
        }
        // Tags come from a counter that is never reset, so they are unique for the activity's
        // lifetime; for example, the third fragment started gets "2".
        String tag = String.valueOf(tagIndex++);
        fragmentTags.add(tag);
        // commitAllowingStateLoss avoids an exception when this runs after the state is saved, but
        // the change may then be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root_fragment,fragment,tag).show(fragment).commitAllowingStateLoss();

        // The previous top is at size-2; for example, tags [0, 1] hide fragment "0". onStop is
        // called directly because hiding alone leaves the fragment started.
        if (fragmentTags.size()>=2){
            getSupportFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size()-2)).onStop();
            getSupportFragmentManager().beginTransaction().hide(getSupportFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size()-2))).commitAllowingStateLoss();
        }
    }

    public void startFragmentRemoveBefore(Fragment fragment){
        if (fragmentTags == null){
            fragmentTags = new ArrayList<>();
        }
        // Unlike startFragment, this method uses the fragment's class name as its tag.
        String tag = fragment.getClass().getName();
        fragmentTags.add(tag);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_root_fragment,fragment,tag).show(fragment).commit();

        // For example, tags [0, com.x.B] remove fragment "0" and leave [com.x.B].
        if (fragmentTags.size()>=2){
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size()-2))).commit();
            fragmentTags.remove(fragmentTags.get(fragmentTags.size()-2));
        }
    }

    /**
     * fragment 弹出一个栈
     */
    public void brackFragment(){
        // Show the fragment below first and start it again, since startFragment stopped it, then
        // remove the top. With one tag or none, nothing happens.
        if (fragmentTags.size()>=2){
            getSupportFragmentManager().beginTransaction().show(getSupportFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size()-2))).commit();
            getSupportFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size()-2)).onStart();
            getSupportFragmentManager().beginTransaction().remove(getSupportFragmentManager().findFragmentByTag(fragmentTags.get(fragmentTags.size()-1))).commit();
            fragmentTags.remove(fragmentTags.get(fragmentTags.size()-1));
        }
    }


    /**
     * 重写后退键
     */
    @Override
    public void onBackPressed() {
        // With one fragment or none, the default back handling runs.
        if (fragmentTags.size()<=1){
            super.onBackPressed();
        }else{
            // 弹出栈顶fragment
           brackFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The list is cleared and set to null when the activity is destroyed.
        if (fragmentTags!=null){
            fragmentTags.clear();
            fragmentTags = null;
        }

    }
}
