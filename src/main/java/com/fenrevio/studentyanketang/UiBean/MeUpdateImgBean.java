package com.fenrevio.studentyanketang.UiBean;

/**
 * 相册图片上传的回调数据
 */
public class MeUpdateImgBean {
}
