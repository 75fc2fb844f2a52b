package com.allavex.qiantumei.net.tool.callback;

/**
 * 网络请求返回接口
 *泛型T是要返回的实体类  也就是说泛型T只负责接收对象
 */

public interface ResponseCallBack<T> {
    //开始请求
    void onStart();
    //成功
    void onSuccee(T t);
    //错误
    void onError(Throwable throwable);
    //完成
    void onCompleted();
}
