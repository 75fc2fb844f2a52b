// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): view contract of activities and fragments.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;

public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
