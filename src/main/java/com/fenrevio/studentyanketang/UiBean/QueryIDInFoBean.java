package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET user/{userId}? 的返回数据
 */
public class QueryIDInFoBean {
}
