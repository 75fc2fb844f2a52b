// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): view contract of activities and fragments.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.View;

public interface IView<P> {
    void bindUI(View rootView);

    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
