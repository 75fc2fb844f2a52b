// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): a failed request.
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    /** Keeps the cause's message (its class name when it has none). */
    public NetError(Throwable e) {
        super(e.getMessage() != null ? e.getMessage() : e.getClass().getName(), e);
    }

    public NetError(String msg) {
        super(msg);
    }
}
