// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): presenter base holding its view and subscriptions.
package cn.droidlover.xdroidmvp.mvp;

import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

public class XPresent<V extends IView> implements IPresent<V> {
    private V v;
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public void attachV(V view) {
        v = view;
    }

    /** Disposes every running subscription, so no answer reaches a view that is gone. */
    @Override
    public void detachV() {
        subscriptions.clear();
        v = null;
    }

    protected V getV() {
        return v;
    }

    public <T> void addSubscription(Flowable<T> flowable, ApiSubscriber<T> subscriber) {
        subscriptions.add(flowable.subscribeWith(subscriber));
    }
}
