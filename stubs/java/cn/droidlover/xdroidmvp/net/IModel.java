// Stand-in for the XDroidMvp library (cn.droidlover.xdroidmvp): an answer that can report an error itself.
package cn.droidlover.xdroidmvp.net;

public interface IModel {
    boolean isNull();

    boolean isAuthError();

    boolean isBizError();

    String getErrorMsg();
}
