/*
 * Posts a student's text answer for a course and loads homework detail for a BaseActivity screen.
 * PostText collects form fields in a shared map, sends them with the stored token and parses the
 * raw JSON reply into the nested TuWenBean. On code "200" it opens a success dialog whose close
 * button finishes the activity. IdQueryZuoYeXq fetches answer detail by task, class and student
 * id, and passes it to PostTextZuoYeView only on code 200.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.TiJiaoAnswerSuccessDialog;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class PostTextZuoYePresenter extends BasePresenter<PostTextZuoYeView, BaseActivity> {
    /**
     * Form fields for PostText. The map lives as long as the presenter, and entries are only added
     * or overwritten, never removed, so a field set by one call is still sent by a later call that
     * passes an empty value.
     */
    private Map<String, String> map = new HashMap<>();
    /**
     * Holds the most recently created success dialog so its click listener can dismiss it.
     */
    TiJiaoAnswerSuccessDialog tiJiaoAnswerSuccessDialog;
    public PostTextZuoYePresenter(PostTextZuoYeView mView, BaseActivity mContext) {
        super(mView, mContext);
    }

    @Override
    protected void setPresenterListener(BaseActivity mContext) {
        if (getActivity() != null && mContext instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    public void PostText(Context context,String studentId, String content, String type, String courseId) {
        // Null or empty content and type are left out of the map; type is stored under the key
        // "uuid".
        if (!TextUtils.isEmpty(content)) {
            map.put("content", content);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("uuid", type);
        }
        // A raw String is requested so the reply can be decoded here into TuWenBean, whose code is
        // a String.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().PostText(AppConstant.getUserToken(context), studentId, courseId, map), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<String>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(String answerBean) {
                Log.e("json", answerBean.toString());
                TuWenBean tuWenBean=new Gson().fromJson(answerBean,TuWenBean.class);
                if (tuWenBean != null) {
                    switch (tuWenBean.getCode()){
                        case "200":
                            // The context passed to PostText must be an Activity, both for this
                            // cast and for finish() in the dialog.
                            showDialog((Activity) context);
                            break;

                        // Any other code shows the server's message as a toast.
                        default:
                            ToastUtil.showMessage(tuWenBean.getMessage());

                            break;
                    }

 }
            }

        });

    }


    public void IdQueryZuoYeXq(String taskId, String classId, String studentId) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().TaskIdQueryXq(taskId, classId, studentId), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<AnswerListBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onSuccess(AnswerListBean answerBean) {
                Log.e("json", answerBean.toString());
                if (answerBean != null) {
                    // Non-200 codes show the server message; only code 200 reaches the view.
                    if (answerBean.getCode() != 200) {
                        ToastUtil.showMessage(answerBean.getMessage());
                    } else {
                        mView.getAnswerXq(answerBean);
                    }
                }
            }

        });

    }

    /**
     * Each call builds a new dialog with the loading_dialog style. The listener reads the field
     * only when clicked, so it acts on whichever dialog was stored last.
     */
    public void showDialog(Activity context) {
        tiJiaoAnswerSuccessDialog = new TiJiaoAnswerSuccessDialog(context, R.style.loading_dialog, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Only the close view dismisses the dialog and finishes the activity; clicks
                    // on other ids do nothing.
                    case R.id.close:
                        tiJiaoAnswerSuccessDialog.dismiss();
                        context.finish();
                        break;
                    default:
                        break;
                }

            }
        });
        tiJiaoAnswerSuccessDialog.show();
    }


    /**
     * Minimal reply model for PostText. Its code is kept as a String and is compared against "200"
     * in the switch.
     */
    public class TuWenBean{

        private String code;
        private String message;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }

}
