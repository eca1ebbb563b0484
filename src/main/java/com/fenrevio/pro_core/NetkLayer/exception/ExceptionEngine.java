/*
 * Turns any Throwable into an ApiException with a code and a short message. HTTP errors keep their
 * status code; parse, timeout and connection errors get fixed codes from the constants; everything
 * else counts as unknown. An ApiException passes through unchanged, so handling the same error
 * twice gives the same object.
 */
package com.fenrevio.pro_core.NetkLayer.exception;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 描述	异常处理驱动器：把各种异常转成带错误码和提示的 ApiException
 */
public class ExceptionEngine {

    public static final String UN_KNOWN_ERROR = "1000";//未知错误
    public static final String ANALYTIC_SERVER_DATA_ERROR = "1001";//解析(服务器)数据错误
    public static final String CONNECT_ERROR = "1002";//网络连接错误
    public static final String TIME_OUT_ERROR = "1003";//网络连接超时

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof HttpException) {
            //HTTP错误
            HttpException httpExc = (HttpException) e;
            // Example: a 404 response gives code "404" and the message 网络错误(404).
            ex = new ApiException(e, String.valueOf(httpExc.code()));
            ex.setMsg("网络错误(" + httpExc.code() + ")");
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            //解析数据错误
            ex = new ApiException(e, ANALYTIC_SERVER_DATA_ERROR);
            ex.setMsg("解析错误");
        } else if (e instanceof SocketTimeoutException) {
            //网络超时
            ex = new ApiException(e, TIME_OUT_ERROR);
            ex.setMsg("网络连接超时");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            //连接网络错误
            ex = new ApiException(e, CONNECT_ERROR);
            ex.setMsg("连接失败");
        } else {
            //未知错误
            ex = new ApiException(e, UN_KNOWN_ERROR);
            ex.setMsg("未知错误");
        }
        return ex;
    }
}
