/*
 * Backs the personal home page: it loads the profile and the photo wall and uploads photos, an
 * avatar or a cover image, with each request sent with the token and bound to the activity's
 * DESTROY event. Uploads turn each file into a multipart body keyed by a part name that carries
 * the filename, then call a separate endpoint. Responses reach the view only when their code is
 * 200. For the two loads other codes are dropped silently, while the three uploads toast the
 * server's message. Network errors show a toast.
 */
package com.fenrevio.studentyanketang.UiPresenter.mine;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.FengMianUploadBean;
import com.fenrevio.studentyanketang.UiBean.GetPicXiangCeBean;
import com.fenrevio.studentyanketang.UiBean.HeadUploadBean;
import com.fenrevio.studentyanketang.UiBean.PersionHomeBean;
import com.fenrevio.studentyanketang.UiBean.PicUpLoadBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.mimeTypeUtil;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PersionMainZhuYePresenter extends BasePresenter<PersionMainZhuYeView,BaseActivity> {
    public PersionMainZhuYePresenter(PersionMainZhuYeView persionMainZhuYeView, BaseActivity baseActivity) {
        super(persionMainZhuYeView, baseActivity);
    }
    @Override
    protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null && activity instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setOnLifeCycleListener(this);
        }
    }

    /**
     * Fetches the home page data for the token and hands it to mainpersion when the reply code is
     * 200.
     */
    public void StudentPersionMain(String token){
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().PersionMainBean(token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<PersionHomeBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Unlike the other handlers, this one passes the message as is, without
                        // the empty-string prefix.
                        ToastUtil.showMessage(e.getMsg());
                    }
                    @Override
                    protected void onStart(Disposable disposable) {
                    }
                    @Override
                    protected void onSuccess(PersionHomeBean persionHomeBean) {
                        // A null bean or any code other than 200 ends here with no callback and no
                        // message.
                        if(persionHomeBean!=null){
                            if(persionHomeBean.getCode()==200){
                                getView().mainpersion(persionHomeBean);
                            }
                        }

                    }
                });

    }

    /**
     * 获取照片墙
     * @param token
     */
    public void getXiangCePic(String token){
        // The photo wall is requested with the token alone, and no paging value is sent.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().GetPicXiangCe(token), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<GetPicXiangCeBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable disposable) {

                    }

                    @Override
                    protected void onSuccess(GetPicXiangCeBean getPicXiangCeBean) {
                        // As with the profile load, a photo wall reply that is not 200 is ignored.
                        if(getPicXiangCeBean!=null){
                            if(getPicXiangCeBean.getCode()==200){
                                getView().xiangce(getPicXiangCeBean);
                            }
                        }

                    }
                });
    }


    /**
     * 上传照片
     * @param token
     */
    public void getUpLoadPic(String token, List<File>imgFileList){

        // The map gets one entry per file. An empty list still sends the request with no parts,
        // and a null list throws at size().
        HashMap<String, RequestBody> params = new HashMap<>();
        for(int i =0;i<imgFileList.size();i++){
            // A new File is built from each entry's path, so the part refers to the same file on
            // disk.
            File file =new File(imgFileList.get(i).getPath());
            // The media type is derived from the path by mimeTypeUtil, and the file itself becomes
            // the part's content.
            RequestBody image=RequestBody.create(MediaType.parse(mimeTypeUtil.getMIMEType(imgFileList.get(i).getPath())),file);
            // The key closes the quoted part name and adds a filename attribute; for the second
            // file, a.jpg, it is file1\"; filename=\"a.jpg. The index keeps keys distinct even
            // when two files share a name.
            params.put("file"+i+"\"; filename=\"" + file.getName(), image);
        }
        // All files go out in one request, so the view gets a single callback for the whole batch.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().UpLoadPic(token, params), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<PicUpLoadBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable disposable) {
                    }

                    @Override
                    protected void onSuccess(PicUpLoadBean fengMianUploadBean) {
                        // A reply that is not 200 is shown to the user through its message instead
                        // of reaching the view.
                        if(fengMianUploadBean!=null){
                            if(fengMianUploadBean.getCode()==200){
                                getView().upLoadPic(fengMianUploadBean);
                            }else{
                                ToastUtil.showMessage(fengMianUploadBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 上传头像
     * @param token
     * @param headFileList
     */
    public void getUpLoadHeadPic(String token, List<File>headFileList){

        // Builds the multipart map the same way as getUpLoadPic, but sends it to the avatar
        // endpoint.
        HashMap<String, RequestBody> params = new HashMap<>();
        for(int i =0;i<headFileList.size();i++){
            File file =new File(headFileList.get(i).getPath());
            RequestBody image=RequestBody.create(MediaType.parse(mimeTypeUtil.getMIMEType(headFileList.get(i).getPath())),file);
            // Without an index every key starts with file, so two files with the same name yield
            // the same key and the later one replaces the earlier in the map.
            params.put("file"+"\"; filename=\"" + file.getName(), image);
        }
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().UpLoadHeadPic(token, params), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HeadUploadBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable disposable) {
                    }

                    @Override
                    protected void onSuccess(HeadUploadBean fengMianUploadBean) {
                        if(fengMianUploadBean!=null){
                            if(fengMianUploadBean.getCode()==200){
                                getView().upLoadHeadPic(fengMianUploadBean);
                            }else{
                                // The server's message is shown directly, with no null guard, so a
                                // null message is passed to ToastUtil as is.
                                ToastUtil.showMessage(fengMianUploadBean.getMessage());
                            }
                        }
                    }
                });

    }

    /**
     * 上传封面
     * @param token
     * @param fengMianFileList
     */
    public void getUpLoadFengMianPic(String token,List<File>fengMianFileList){

        HashMap<String, RequestBody> params = new HashMap<>();
        for(int i =0;i<fengMianFileList.size();i++){
            File file =new File(fengMianFileList.get(i).getPath());
            RequestBody image=RequestBody.create(MediaType.parse(mimeTypeUtil.getMIMEType(fengMianFileList.get(i).getPath())),file);
            // Cover parts use the name image rather than file, and as with the avatar, equal file
            // names share one key.
            params.put("image"+"\"; filename=\"" + file.getName(), image);
        }
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().UpLoadFengMianPic(token, params), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<FengMianUploadBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(""+e.getMsg());
                    }

                    @Override
                    protected void onStart(Disposable disposable) {
                    }

                    @Override
                    protected void onSuccess(FengMianUploadBean fengMianUploadBean) {
                        // Only a 200 reply updates the cover in the view.
                        if(fengMianUploadBean!=null){
                            if(fengMianUploadBean.getCode()==200){
                                getView().UpDataFengMiang(fengMianUploadBean);
                            }else{
                                ToastUtil.showMessage(fengMianUploadBean.getMessage());
                            }
                        }

                    }
                });
    }
}
