/*
 * Fetches the two kinds of list served by the GongGaoTongZhiList endpoint (type "message" or
 * "notice") and a single message record from getNewsRead, and hands the results to a
 * GongGaoTongZhiListView. Each public method builds a Retrofit observable from RetrofitBuild,
 * wraps it with HttpRxObservable bound to the activity's DESTROY event, and subscribes an
 * HttpRxObserver. That observer's onError shows the error message as a toast and its onSuccess
 * forwards only code-200 responses to the view. The activity given to the constructor must also be
 * a LifecycleProvider, since every request casts getActivity() to one.
 */
package com.fenrevio.studentyanketang.UiPresenter.news;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.GongGaoListBean;
import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;
import com.fenrevio.studentyanketang.UiBean.TongZhiListBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class GongGaoTongZhiListPresenter extends BasePresenter<GongGaoTongZhiListView, BaseActivity> {

    public GongGaoTongZhiListPresenter(GongGaoTongZhiListView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Registers this presenter as the activity's lifecycle listener, and only when getActivity()
     * returns a non-null activity.
     */
    @Override protected void setPresenterListener(BaseActivity activity) {
        if (getActivity() != null) {
            if (activity instanceof BaseActivity) {
                getActivity().setOnLifeCycleListener(this);
            }
        }
    }

    /**
     * Requests the read record for one message of one student; a null response or any code other
     * than 200 is dropped without a toast or a view callback.
     */
    public void getOneNews(String studentId, String messageId){
        Observable observable=RetrofitBuild.retrofit().getNewsRead(studentId,messageId);
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<NewsReadsBean>() {
            @Override protected void onError(ApiException e) {
                // Concatenating with the empty string turns a null message into the text "null"
                // rather than passing null to the toast.
                ToastUtil.showMessage(""+e.getMsg());
            }

            @Override protected void onSuccess(NewsReadsBean newsReadsBean) {
                if(newsReadsBean==null) return;
                if(newsReadsBean.getCode()==200){
                    getView().getNewsRead(newsReadsBean);

                }
            }

            @Override protected void onStart(Disposable d) {

            }
        });
    }

    //获取 【通知/公告列表】
    public void getGongGaoTongZhiList(String studentId, String type, String page) {
        // Branches on the exact, case-sensitive type string: "message" is parsed into
        // TongZhiListBean and "notice" into GongGaoListBean, both from the same endpoint with the
        // same fixed fourth argument "60". Any other type sends no request at all, and a null type
        // throws NullPointerException here.
        if(type.equals("message")){
            Observable risertofwebsite=RetrofitBuild.retrofit().GongGaoTongZhiList(studentId,type,page,"60");
            // Unlike getOneNews, this observer receives the raw String and parses it itself, so
            // the bean class can be chosen per type.
            HttpRxObservable.getObservable(risertofwebsite, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<String>() {
                @Override protected void onError(ApiException e) {
                    ToastUtil.showMessage(e.getMsg());
                }

                @Override protected void onSuccess(String s) {
                    TongZhiListBean tongZhiListBean=new Gson().fromJson(s,TongZhiListBean.class);
                    // Gson returns null for empty input, and without this guard getCode() would
                    // throw.
                    if(tongZhiListBean==null) return;
                    // Code 200 goes to the view with the second slot null, 404 shows the server
                    // message as a toast, and any other code is ignored silently.
                    switch (tongZhiListBean.getCode()){
                        case 200:
                            getView().getGongGaoList(tongZhiListBean, null);
                            break;
                        case 404:
                            ToastUtil.showMessage(tongZhiListBean.getMessage());
                            break;
                    }
                }

                @Override protected void onStart(Disposable d) {

                }
            });
        }else  if(type.equals("notice")){
            Observable risertofwebsite=RetrofitBuild.retrofit().GongGaoTongZhiList(studentId,type,page,"60");
            HttpRxObservable.getObservable(risertofwebsite, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<String>() {
                @Override protected void onError(ApiException e) {
                    ToastUtil.showMessage(e.getMsg());
                }

                @Override protected void onSuccess(String s) {
                    GongGaoListBean gongGaoListBean=new Gson().fromJson(s,GongGaoListBean.class);
                    if(gongGaoListBean==null) return;
                    switch (gongGaoListBean.getCode()){
                        case 200:
                            // This mirrors the message branch, but the list arrives in the second
                            // parameter and the first is null, which is how the view tells the two
                            // types apart.
                            getView().getGongGaoList(null,gongGaoListBean);
                            break;
                        case 404:
                            ToastUtil.showMessage(gongGaoListBean.getMessage());
                            break;
                    }
                }

                @Override protected void onStart(Disposable d) {

                }
            });
        }

    }
}
