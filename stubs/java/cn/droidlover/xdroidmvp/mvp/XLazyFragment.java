// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): lazy fragment base that inflates, binds and wires its presenter.
package cn.droidlover.xdroidmvp.mvp;

import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import butterknife.ButterKnife;

public abstract class XLazyFragment<P extends IPresent> extends LazyFragment implements IView<P> {
    private P p;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(getRootView());
        }
        getP();
        initData(savedInstanceState);
    }

    public void bindUI(View rootView) {
        ButterKnife.bind(this, rootView);
    }

    /** The presenter from newP(), made and attached on first use. */
    protected P getP() {
        if (p == null) {
            p = newP();
            if (p != null) {
                p.attachV(this);
            }
        }
        return p;
    }

    public <T> LifecycleTransformer<T> getLifecycleDestroy() {
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void onDestroy() {
        if (p != null) {
            p.detachV();
            p = null;
        }
        super.onDestroy();
    }
}
