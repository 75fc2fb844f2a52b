// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): presenter contract.
package cn.droidlover.xdroidmvp.mvp;

public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
