/*
 * Wraps six calls on the service from RetrofitBuild.retrofit(), each taking article, comment or
 * user ids and, for the two comment calls, text, and reports each result to a ZiXunXiangQingView.
 * Every method follows the same path: build the Observable, pass it through
 * HttpRxObservable.getObservable with the activity and ActivityEvent.DESTROY, and subscribe an
 * HttpRxObserver. An ApiException becomes a toast of its message, a bean whose code is not 200
 * becomes a toast of its getMessage(), and code 200 goes to exactly one matching view method. The
 * class declares no fields, so separate requests share only the view and activity.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.HomeGungChangPingLunZanBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunToPersionBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunZiXunBean;
import com.fenrevio.studentyanketang.UiBean.HomeZiXunLikeBean;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesContentBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class ZiXunXiangQingPresenter extends BasePresenter<ZiXunXiangQingView, BaseActivity> {

    /**
     * The view and activity go to BasePresenter, and every callback below reaches them through
     * getView() and getActivity().
     */
    public ZiXunXiangQingPresenter(ZiXunXiangQingView view, BaseActivity activity) {
        super(view, activity);
    }

    @Override
    protected void setPresenterListener(BaseActivity activity) {
        // Registers this presenter with the activity only when both are present; instanceof also
        // rejects a null argument.
        if (getActivity() != null && activity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 获取咨询详情
     * @param articles_id
     * @param user_id
     */
    public void ZiXunXiangQing(String articles_id, String user_id) {

        // Both ids are passed on as strings without any check, so empty or null values reach the
        // service call unchanged.
        Observable<SquareArticlesContentBean> Square = RetrofitBuild.retrofit().getSquareArticlesContent( articles_id, user_id);


        // The cast throws ClassCastException if the activity does not implement LifecycleProvider;
        // this same wrapping with ActivityEvent.DESTROY is repeated in every method of the class.
        HttpRxObservable.getObservable(Square, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<SquareArticlesContentBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // An ApiException is shown only as a toast; the view is not called, so it
                        // keeps whatever state it had before the request.
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(SquareArticlesContentBean squareArticlesContentBean) {
                        // A null bean is dropped silently, with no toast and no view call.
                        if (squareArticlesContentBean != null) {

                            // The server code picks the branch: 200 goes to the view, while a code
                            // such as 404 or 500 shows the bean's own message instead.
                            if (squareArticlesContentBean.getCode()!=200){
                                ToastUtil.showMessage(squareArticlesContentBean.getMessage());
                            }else {
                                getView().ZiXunXiangQing(squareArticlesContentBean);
                            }

                        }

                    }


                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }

    /**
     * 评论咨询
     * @param articles_id
     * @param user_id
     * @param content
     */
    public void ZiXunPingLun(String articles_id, String user_id, String content) {

        // articles_id, user_id and content are sent in that order, and the text goes as given,
        // even if empty.
        Observable<HomePingLunZiXunBean> Square = RetrofitBuild.retrofit().HomePingLunZiXun(articles_id, user_id, content);


        HttpRxObservable.getObservable(Square, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomePingLunZiXunBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HomePingLunZiXunBean maJunBean) {
                        if (maJunBean != null) {

                            if (maJunBean.getCode()!=200){
                                ToastUtil.showMessage(maJunBean.getMessage());
                            }else {
                                // The view gets the whole bean; this presenter does not reload the
                                // article afterwards, so any refresh of the comments depends on
                                // the view.
                                getView().PingLunZiXUn(maJunBean);
                            }

                        }

                    }


                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }

    /**
     * 评论  对话
     * @param articles_id
     * @param comment_id
     * @param user_id
     * @param content
     */
    public void ZiXunPingLunToPersion(String articles_id, String comment_id, String user_id, String content) {

        // Has the same shape as the comment request, but the comment_id being answered is inserted
        // as the second argument.
        Observable<HomePingLunToPersionBean> Square = RetrofitBuild.retrofit().HomePingLunToPersion(articles_id, comment_id, user_id, content);


        HttpRxObservable.getObservable(Square, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomePingLunToPersionBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HomePingLunToPersionBean maJunBean) {
                        if (maJunBean != null) {

                            if (maJunBean.getCode()!=200){
                                ToastUtil.showMessage(maJunBean.getMessage());
                            }else {
                                getView().PingLunToPersion(maJunBean);
                            }

                        }

                    }


                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }

    /**
     * 点赞评论
     * @param comment_id
     * @param user_id
     */
    public void ZiXunPingLunToPersionDianzan(String comment_id, String user_id) {

        // Only comment_id and user_id are sent; this request carries no article id.
        Observable<HomeGungChangPingLunZanBean> Square = RetrofitBuild.retrofit().HomePingLunToPersionDianZan(comment_id, user_id);


        HttpRxObservable.getObservable(Square, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomeGungChangPingLunZanBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HomeGungChangPingLunZanBean maJunBean) {
                        if (maJunBean != null) {

                            if (maJunBean.getCode()!=200){
                                ToastUtil.showMessage(maJunBean.getMessage());
                            }else {
                                // The response here is HomeGungChangPingLunZanBean rather than the
                                // article like bean, so the view has a separate callback for it.
                                getView().PingLunToPersionDianZan(maJunBean);
                            }

                        }

                    }


                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }

    /**
     * 完成点赞
     * @param articles_id
     * @param user_id
     */
    public void ZiXunLike(String articles_id, String user_id) {

        // ZiXunLike and ZiXunCancel call two different service methods but share the
        // HomeZiXunLikeBean response type.
        Observable<HomeZiXunLikeBean> Square = RetrofitBuild.retrofit().HomeZiXunlikeisYes(articles_id, user_id);


        HttpRxObservable.getObservable(Square, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomeZiXunLikeBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HomeZiXunLikeBean maJunBean) {
                        if (maJunBean != null) {

                            if (maJunBean.getCode()!=200){
                                ToastUtil.showMessage(maJunBean.getMessage());
                            }else {
                                // Success here goes to ZiXunLike, while the cancel request reports
                                // to ZiXunNo; that choice of callback is how the view tells the
                                // two apart, given the shared bean type.
                                getView().ZiXunLike(maJunBean);
                            }

                        }

                    }


                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }
    /**
     * 取消点赞
     * @param articles_id
     * @param user_id
     */
    public void ZiXunCancel(String articles_id, String user_id) {

        // Each call subscribes a new request, and the class neither tracks nor cancels one already
        // running, so quick like and cancel calls each produce their own callback.
        Observable<HomeZiXunLikeBean> Square = RetrofitBuild.retrofit().HomeZiXunlikeisNo(articles_id, user_id);


        HttpRxObservable.getObservable(Square, (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<HomeZiXunLikeBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        ToastUtil.showMessage(e.getMsg());
                    }

                    @Override
                    protected void onSuccess(HomeZiXunLikeBean maJunBean) {
                        if (maJunBean != null) {

                            if (maJunBean.getCode()!=200){
                                ToastUtil.showMessage(maJunBean.getMessage());
                            }else {
                                getView().ZiXunNo(maJunBean);
                            }

                        }

                    }


                    @Override
                    protected void onStart(Disposable d) {

                    }
                });


    }


}
