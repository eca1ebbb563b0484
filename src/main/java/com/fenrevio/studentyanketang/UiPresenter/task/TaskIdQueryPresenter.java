/*
 * Loads answer details for one question of a task and posts a student's answer, reporting to an
 * ImplTaskIdQueryView. Both methods wrap a RetrofitBuild call with HttpRxObservable tied to the
 * activity's DESTROY event. Errors become toasts and never reach the view. Query results reach the
 * view only with code 200, whereas every non-null post result is reported whatever its code.
 */
package com.fenrevio.studentyanketang.UiPresenter.task;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.AnswerPostServerBean;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class TaskIdQueryPresenter extends BasePresenter<ImplTaskIdQueryView, BaseActivity> {
    public TaskIdQueryPresenter(ImplTaskIdQueryView view, BaseActivity activity) {
        super(view, activity);
    }

    /**
     * Registers the presenter for activity lifecycle callbacks only when an activity is attached.
     */
    @Override protected void setPresenterListener(BaseActivity activity) {

        if (getActivity() != null) {
            if (activity instanceof BaseActivity) {
                getActivity().setOnLifeCycleListener(this);
            }
        }
    }

    //获取答案 详情list里面有
    public void IdQueryZuoYeXq(String studentId, String taskId, String mQuestionId){
        // Sends the student, task and question ids together, and the view receives the whole
        // AnswerListBean when the code is 200.
        Observable observable=RetrofitBuild.retrofit().TaskIdQueryXq(studentId,taskId,mQuestionId);
        HttpRxObservable.getObservable(observable,(LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<AnswerListBean>() {
            @Override protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());

            }

            @Override protected void onSuccess(AnswerListBean answerListBean) {
                // Other codes are dropped without a toast, so the view simply stays unchanged.
                if(answerListBean.getCode()==200){
                    getView().getAnswerXq(answerListBean);
                }
            }

            @Override protected void onStart(Disposable d) {

            }
        });
    }

    //发送 答案
    public void PostAnswerForSerVer(String studentId, String taskId, String questionId, String answer){
        // The answer travels as a single string alongside the three ids, in whatever form the
        // caller built it.
        Observable answerPostServer=RetrofitBuild.retrofit().PostAnswerServer(studentId,taskId,questionId,answer);
        HttpRxObservable.getObservable(answerPostServer,(LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<AnswerPostServerBean>() {
            @Override protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override protected void onSuccess(AnswerPostServerBean answerPostServerBean) {
                if(answerPostServerBean==null) return;
                // Both branches pass the server message to the same callback, so
                // getAnserPostResult gets the same kind of value on success and on failure and
                // cannot tell them apart by the call alone.
                if(answerPostServerBean.getCode()!=200){
                    //显示弹出错误 提示----------
                    getView().getAnserPostResult(answerPostServerBean.getMessage());

                }else{
                    //回答完毕
                    getView().getAnserPostResult(answerPostServerBean.getMessage());
                }
            }

            @Override protected void onStart(Disposable d) {

            }
        });
    }
}
