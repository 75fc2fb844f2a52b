// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): event bus contract.
package cn.droidlover.xdroidmvp.event;

import io.reactivex.Flowable;

public interface IBus {
    void post(IEvent event);

    <T extends IEvent> Flowable<T> toFlowable(Class<T> eventType);

    interface IEvent {
    }
}
