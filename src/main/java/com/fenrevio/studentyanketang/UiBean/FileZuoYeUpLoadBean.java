package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST http://docs.example:8080/doc/upload? 的返回数据
 */
public class FileZuoYeUpLoadBean {
}
