/*
 * Drives a course page. It fetches the course details and the chapter list, joins a course by code
 * and buys a course, each as one lifecycle-bound Retrofit call whose reply goes to ImplCourseView.
 * Replies are dispatched on their code. Code 200 reaches the view in every method. Other codes
 * lead to a toast, a quit call through AppUtils, a log line or a dialog, depending on the method.
 * The detail and chapter requests read the token from AppConstant through a passed Context, while
 * join and buy take the token as an argument. The only state is the last dialog shown for code
 * 503.
 */
package com.fenrevio.studentyanketang.UiPresenter.home;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityMyAccountChongZhi;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.CourseZhangJieListBean;
import com.fenrevio.studentyanketang.UiBean.GouMaiKeChengBean;
import com.fenrevio.studentyanketang.UiBean.JoinKeChengBean;
import com.fenrevio.studentyanketang.UiBean.OneCourseBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.YuEerNotDialog;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class CourseXqPresenter extends BasePresenter<ImplCourseView, BaseActivity> {

    /**
     * Holds the dialog built on the most recent 503 reply to goumaiCourse. It stays null until
     * then, and each later 503 builds a new dialog and overwrites this reference.
     */
    YuEerNotDialog yuedialog;

    public CourseXqPresenter(ImplCourseView mView, BaseActivity mActivity) {
        super(mView, mActivity);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        // Registration needs a non-null getActivity() and a non-null argument.
        if (getActivity() == null || !(baseActivity instanceof BaseActivity)) return;
        getActivity().setOnLifeCycleListener(this);
    }

    /**
     * The token comes from AppConstant.getUserToken(context), so the caller supplies a Context
     * rather than the token.
     */
    public void getCourseXQ(Context context, String courseId) {
        Observable courseObservable = RetrofitBuild.retrofit().getCourseXq(AppConstant.getUserToken(context), courseId);//1.传入具体的Observable
        // Each request is handed to HttpRxObservable with the activity as LifecycleProvider and
        // ActivityEvent.DESTROY. The cast throws ClassCastException if the activity does not
        // implement that interface.
        HttpRxObservable.getObservable(courseObservable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<OneCourseBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // No "" is appended here, so the toast helper receives getMsg() as is,
                        // including null.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(OneCourseBean oneCourseBean) {
                        // A null bean ends the callback with no toast and no view call.
                        if (oneCourseBean == null) return;
                        // Only code 200 reaches the view. Any other code, for example 500, shows
                        // the bean's own message.
                        if (oneCourseBean.getCode() == 200) {
                            mView.getCourseXQ(oneCourseBean);
                        } else {
                            ToastUtil.showMessage(oneCourseBean.getMessage());
                        }
                    }

                    // The Disposable is not kept by any of these observers, so the presenter
                    // cannot cancel its requests.
                    @Override
                    protected void onStart(Disposable d) {
                    }
                });
    }

    /**
     * Requests the chapter list for courseId. The callback captures the passed context and reuses
     * it for the 406 case.
     */
    public void getOneCourseList(Context context, String courseId) {
        Observable courseObservable = RetrofitBuild.retrofit().getCourseZjList(AppConstant.getUserToken(context), courseId);//1.传入具体的Observable

        HttpRxObservable.getObservable(courseObservable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<CourseZhangJieListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg() + "");
                    }

                    @Override
                    protected void onSuccess(CourseZhangJieListBean courseBaseBean) {
                        if (courseBaseBean == null) return;
                        // Codes other than 200 and 406 fall through the switch with no view call
                        // and no toast.
                        switch (courseBaseBean.getCode()) {
                            case 200:
                                getView().CourseListBean(courseBaseBean);
                                break;

                            case 406:
                                // Code 406 calls AppUtils.getQuit with the same context that was
                                // used to read the token.
                                AppUtils.getQuit(context);
                                break;
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    /**
     * Unlike the two fetches above, the caller supplies the token.
     */
    public void joinCourse(String token, String courseCode) {
        Observable observable = RetrofitBuild.retrofit().JoinCourse(token, courseCode);
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<JoinKeChengBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg()+"");
                    }

                    @Override
                    protected void onSuccess(JoinKeChengBean joinKeChengBean) {
                        if (joinKeChengBean == null) return;
                        // The view receives the bean before the code is inspected, so it sees
                        // failures as well as successes. The branch below only logs the server
                        // message.
                        getView().joinCourse(joinKeChengBean);
                        if (joinKeChengBean.getCode()==200) {
                            LogUtil.e("200",joinKeChengBean.getMessage());
                        } else {
                            LogUtil.e("其他",joinKeChengBean.getMessage());
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    /**
     * Buys the course identified by courseCode, passing the money string through unchanged.
     */
    public void goumaiCourse(String token, String courseCode, String money) {
        Observable observable = RetrofitBuild.retrofit().GouMaiKeCheng(token, courseCode, money);
        HttpRxObservable.getObservable(observable, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<GouMaiKeChengBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg()+"");
                    }

                    @Override
                    protected void onSuccess(GouMaiKeChengBean gouMaiKeChengBean) {
                        if (gouMaiKeChengBean == null) return;
                        // Code 200 hands the bean to the view, 503 opens a dialog that can lead to
                        // ActivityMyAccountChongZhi, and any other code shows the server message.
                        switch (gouMaiKeChengBean.getCode()) {
                            case 200:
                                getView().gouMaiCourse(gouMaiKeChengBean);
                                break;

                            case 503:
                                // The dialog is built on mActivity with the loading_dialog style.
                                // Its click listener is the only code here that reacts to the
                                // dialog's buttons.
                                yuedialog = new YuEerNotDialog(mActivity, R.style.loading_dialog, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only a click on R.id._surepay starts the activity. Other
                                        // clicks do nothing here, and this listener does not
                                        // dismiss the dialog.
                                        if (v.getId() == R.id._surepay) {
                                            //去充值
                                            Intent intentCz = new Intent(mActivity, ActivityMyAccountChongZhi.class);
                                            mActivity.startActivity(intentCz);
                                        }
                                    }
                                });
                                yuedialog.show();
                                break;

                            default:
                                ToastUtil.showMessage(gouMaiKeChengBean.getMessage());
                                break;
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }
}
