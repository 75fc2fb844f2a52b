// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): activity base that inflates, binds and wires its presenter.
package cn.droidlover.xdroidmvp.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;

public abstract class XActivity<P extends IPresent> extends RxAppCompatActivity implements IView<P> {
    protected Activity context;
    private P p;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            bindUI(null);
        }
        getP();
        initData(savedInstanceState);
    }

    public void bindUI(View rootView) {
        ButterKnife.bind(this);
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
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    protected void onDestroy() {
        if (p != null) {
            p.detachV();
            p = null;
        }
        super.onDestroy();
    }
}
