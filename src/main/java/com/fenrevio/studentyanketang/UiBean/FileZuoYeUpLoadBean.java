package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 POST doc/upload（文档上传）的返回数据
 */
public class FileZuoYeUpLoadBean {
}
