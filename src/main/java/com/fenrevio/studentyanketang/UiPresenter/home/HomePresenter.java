/*
 * Loads three parts of a home screen: a banner list, a PaoMaDeng list and the courses being
 * studied. Each comes through its own lifecycle-bound Retrofit call whose result goes to
 * ImplHomeView. The three methods are independent and share no state beyond the view and activity
 * held by BasePresenter. Each one drops null replies and non-200 codes without telling the user,
 * and shows a toast only when the request itself fails.
 */
package com.fenrevio.studentyanketang.UiPresenter.home;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.HomeBannerBean;
import com.fenrevio.studentyanketang.UiBean.HomeKeChengStudyingBean;
import com.fenrevio.studentyanketang.UiBean.HomePaoMaDengBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class HomePresenter extends BasePresenter<ImplHomeView,BaseActivity> {

    public HomePresenter(ImplHomeView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        // Registration needs a non-null getActivity() and a non-null argument.
        if (getActivity()==null||!(baseActivity instanceof BaseActivity))return;
        getActivity().setOnLifeCycleListener(this);
    }

    public void getBanner() {
        // The token is read from AppConstant, using mActivity as the Context.
        Observable observable = RetrofitBuild.retrofit().HomeBanner(AppConstant.getUserToken(mActivity));
        // The cast throws ClassCastException if the activity is not a LifecycleProvider, and
        // DESTROY is passed for lifecycle binding.
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomeBannerBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HomeBannerBean homeBannerBean) {
                        if (homeBannerBean == null)return;
                        if (homeBannerBean.getCode() == 200){
                            // Only the data list is passed, not the bean, so the view never sees
                            // the code or the message.
                            mView.getBinner(homeBannerBean.getData());
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    public void getPaoMaDeng() {
        // No token is sent here. The three arguments are the fixed values "1", "500" and an empty
        // string.
        Observable observable = RetrofitBuild.retrofit().HomeMaDeng("1", "500", "");
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomePaoMaDengBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HomePaoMaDengBean homePaoMaDengBean) {
                        if (homePaoMaDengBean == null)return;
                        // Besides code 200, the list must be non-empty, so a reply with zero
                        // entries makes no view call.
                        if (homePaoMaDengBean.getCode() == 200 && homePaoMaDengBean.getData().size() > 0){
                            mView.getPaoMaDeng(homePaoMaDengBean.getData());
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    public void getCourseing(){
        // The token is read through mActivity, as for the banner.
        Observable observable= RetrofitBuild.retrofit().getCourseing(AppConstant.getUserToken(mActivity));
        HttpRxObservable.getObservable(observable, (LifecycleProvider)getActivity(),ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomeKeChengStudyingBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // The append turns a null message into "null", while the banner and
                        // PaoMaDeng handlers pass the message as is.
                        ToastUtil.showMessage(e.getMsg()+"");
                    }

                    @Override
                    protected void onSuccess(HomeKeChengStudyingBean homeKeChengStudyingBean) {
                        if (homeKeChengStudyingBean==null)return;
                        if (homeKeChengStudyingBean.getCode()==200){
                            // The whole bean is passed here, whereas the banner and PaoMaDeng
                            // handlers pass only the list.
                            getView().getHomeCourseStudyingListView(homeKeChengStudyingBean);
                        }
                    }

                    // The Disposable is not kept, so none of these requests can be cancelled from
                    // the presenter.
                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
