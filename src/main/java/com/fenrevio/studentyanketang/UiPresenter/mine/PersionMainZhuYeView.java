/*
 * Callbacks that PersionMainZhuYePresenter invokes, each only for a reply whose code is 200: the
 * home page data, the photo wall, and the results of photo, avatar and cover uploads.
 */
package com.fenrevio.studentyanketang.UiPresenter.mine;

import com.fenrevio.studentyanketang.UiBean.FengMianUploadBean;
import com.fenrevio.studentyanketang.UiBean.GetPicXiangCeBean;
import com.fenrevio.studentyanketang.UiBean.HeadUploadBean;
import com.fenrevio.studentyanketang.UiBean.PersionHomeBean;
import com.fenrevio.studentyanketang.UiBean.PicUpLoadBean;

public interface PersionMainZhuYeView {
    void mainpersion(PersionHomeBean persionHomeBean);  //主页
    void xiangce(GetPicXiangCeBean getPicXiangCeBean);  //照片墙
    void upLoadPic(PicUpLoadBean fengMianUploadBean);  //上传照片
    void upLoadHeadPic(HeadUploadBean fengMianUploadBean);  //上传头像
    void UpDataFengMiang(FengMianUploadBean fengMianUploadBean);  //上传封面
}
