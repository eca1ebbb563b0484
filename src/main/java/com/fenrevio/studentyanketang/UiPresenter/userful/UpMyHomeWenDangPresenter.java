/*
 * Uploads homework documents as one multipart request and looks up a homework task by its id,
 * passing results to an UpMyHomeWenDangView. Both requests go through HttpRxObservable, which ties
 * them to the hosting activity and ends them when that activity is destroyed. Success and error
 * callbacks run through an HttpRxObserver. Errors become a toast, and successes are handed to the
 * view. toRequestBodyOfText and encodeNonAscii build the request parts used by the upload.
 */
package com.fenrevio.studentyanketang.UiPresenter.userful;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BasePresenter;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.FileZuoYeUpLoadBean;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.nio.charset.Charset;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Presenter for the homework document screen; the view and activity given to the constructor are
 * kept by BasePresenter and read back through getView() and getActivity().
 */
public class UpMyHomeWenDangPresenter extends BasePresenter<UpMyHomeWenDangView, BaseActivity> {
    public UpMyHomeWenDangPresenter(UpMyHomeWenDangView UpMyHomeWenDangView, BaseActivity lifecycleProvider) {
        super(UpMyHomeWenDangView, lifecycleProvider);
    }

    @Override
    protected void setPresenterListener(BaseActivity baseActivity) {
        if (getActivity() != null && baseActivity instanceof BaseActivity) {
            getActivity().setOnLifeCycleListener(this);
        }
    }

    /**
     * 文档上传作业上传
     *
     * @param list
     * @param homeActivity
     */
    public void getUpLoadzueye(List<File> list, Context homeActivity) {
        // Every entry in this map becomes one multipart part of the upload request, keyed by its
        // part name.
        Map<String, RequestBody> map = new IdentityHashMap<String, RequestBody>();
        //token
        map.put("token", toRequestBodyOfText(AppConstant.getUserToken(homeActivity)));
        map.put("meta",toRequestBodyOfText("true"));//预留字段请使用"true"
        // An empty list still sends a request, but it holds only the token and meta parts.
        for (int i = 0; i < list.size(); i++) {
            File zipFile = new File(list.get(i).getPath());
            // The part body is read from the file on disk and labelled multipart/form-data.
            RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), zipFile);
            // The key goes into the part header, so the embedded quotes make it read name="file";
            // filename="<name>". The map compares keys by identity, so files with the same name
            // are all sent.
            map.put("file\"; filename=\"" + encodeNonAscii(zipFile.getName()), file);//*重要，名字与文件名一样*
        }
        // The request is bound to the activity and is disposed when the activity reaches DESTROY,
        // so no callback runs after that.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().UpMyHomeWork(map),(LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<FileZuoYeUpLoadBean>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(""+e.getMsg());
            }

            @Override
            protected void onSuccess(FileZuoYeUpLoadBean bean) {
                // A null response is dropped without any message; the response code is not checked
                // before the view gets the bean.
                if(bean!=null){
                    UpMyHomeWenDangPresenter.this.getView().UpMyHome(bean);
                }
            }

        });


    }

    /**
     * Wraps a string as a text/plain part, as used for the token and meta fields of the upload.
     */
    public static RequestBody toRequestBodyOfText(String params) {
        RequestBody body=RequestBody.create(MediaType.parse("text/plain"),params);
        return body;
    }

    /**
     * Percent-encodes every non-ASCII code point as its UTF-8 bytes and keeps ASCII as it is, so
     * the file name can go in the part header; for example "é.txt" becomes "%C3%A9.txt".
     */
    private static String encodeNonAscii(String name) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); ) {
            // The loop steps by code point, not by char, so a character made of a surrogate pair
            // is encoded once as a whole 4-byte sequence.
            int cp = name.codePointAt(i);
            i += Character.charCount(cp);
            if (cp < 0x80) {
                sb.appendCodePoint(cp);
            } else {
                for (byte b : new String(Character.toChars(cp)).getBytes(Charset.forName("UTF-8"))) {
                    // The mask turns a negative byte such as -61 into 195, so it prints as "C3"
                    // with two hex digits.
                    sb.append(String.format("%%%02X", b & 0xFF));
                }
            }
        }
        return sb.toString();
    }

    //通过TaskId查询作业详细信息
    public void IdQueryWenDangZuoYeXq(String token, String meta, String taskId) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().TaskIdQueryXq(token,meta,taskId),(LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(new HttpRxObserver<AnswerListBean>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onSuccess(AnswerListBean bean) {
                // Only code 200 reaches the view; any other code is dropped without a message.
                if(bean.getCode()==200){
                    UpMyHomeWenDangPresenter.this.getView().queryWenDang(bean);
                }
            }
        });
    }
}
