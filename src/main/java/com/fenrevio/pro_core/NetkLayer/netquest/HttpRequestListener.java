package com.fenrevio.pro_core.NetkLayer.netquest;

/**
 * 描述	网络请求监听
 */

public interface HttpRequestListener {
    /**
     * 取消订阅时的回调
     */
    void cancel();
}
