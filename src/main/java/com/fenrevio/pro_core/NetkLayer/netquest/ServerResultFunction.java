/*
 * Identity mapping: the response object reaches the next operator unchanged.
 */
package com.fenrevio.pro_core.NetkLayer.netquest;

import io.reactivex.functions.Function;

/**
 * 描述	服务器结果处理：接口直接返回实体类，原样交给订阅者
 */
public class ServerResultFunction implements Function<Object, Object> {

    @Override
    public Object apply(Object response) {
        return response;
    }
}
