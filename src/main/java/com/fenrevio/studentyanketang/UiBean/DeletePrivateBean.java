package com.fenrevio.studentyanketang.UiBean;

/**
 * 接口 GET news/messages/{id}/delete? 的返回数据
 */
public class DeletePrivateBean {
}
