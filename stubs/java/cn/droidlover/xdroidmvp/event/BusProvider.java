// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): the app-wide Rx event bus.
package cn.droidlover.xdroidmvp.event;

import io.reactivex.Flowable;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;

public class BusProvider {
    private static final IBus BUS = new IBus() {
        private final FlowableProcessor<Object> bus = PublishProcessor.create().toSerialized();

        @Override
        public void post(IEvent event) {
            bus.onNext(event);
        }

        @Override
        public <T extends IEvent> Flowable<T> toFlowable(Class<T> eventType) {
            return bus.ofType(eventType).onBackpressureBuffer();
        }
    };

    public static IBus getBus() {
        return BUS;
    }
}
