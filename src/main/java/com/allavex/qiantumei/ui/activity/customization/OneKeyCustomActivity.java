/*
 * Hosts PhotoEditFragment and passes it the launching intent's extras unchanged. The static helper
 * starts this activity with a given bundle.
 */
package com.allavex.qiantumei.ui.activity.customization;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.allavex.qiantumei.base.BaseFragmentActivity;
import com.allavex.qiantumei.ui.fragment.PhotoEditFragment;

public class OneKeyCustomActivity extends BaseFragmentActivity {


    @Override
    public void initData(Bundle savedInstanceState) {

        Intent intent = getIntent();
        // Extras can be null when the activity is started without them, and the fragment receives
        // that null as-is.
        Bundle bundle = intent.getExtras();

        startFragment(PhotoEditFragment.newInstance(bundle));
    }

    @Override
    public Object newP() {
        return null;
    }

    /**
     * 跳转到OneKeyCustomActivity
     */
    public static void toOneKeyCustomActivity(FragmentActivity activity, Bundle bundle) {
        Intent intent = new Intent(activity, OneKeyCustomActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
