/*
 * A dialog-style activity for image verification. It starts from Intent extras that hold an
 * encoded verification image, a verification type, a verified token and a phone number, shows the
 * image, and lets the user type the code. Submitting sends the type, token, typed text and phone
 * number to GetYanZhengCode. On success it hands the returned token and image to
 * CommonPublicUtils.getCode and closes. Tapping the image calls the no-argument GetYanZhengCode to
 * fetch a new image and token, which initData then redraws. bitmap and verifiedtoken are the state
 * shared by onCreateViews, refresh and initData.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.CallBack.CommonPublicUtils;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import io.reactivex.disposables.Disposable;

import java.io.ByteArrayOutputStream;

public class YanZhengTanKuang extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_yanzheng)
    ImageView img_yanzheng;
    @BindView(R.id.edit_input)
    EditText edit_input;
    /**
     * The decoded image now on screen; it is replaced each time refresh succeeds.
     */
    private Bitmap bitmap;
    private String ImageBase64;
    private CommonPublicUtils commonPublicUtils;
    private String typeVify;
    /**
     * Pairs with the image on screen; it is sent on submit and replaced on refresh.
     */
    private String verifiedtoken;
    private String eCode;
    private String phoneNum;


    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("imgCode"))) {
            ImageBase64 = getIntent().getStringExtra("imgCode");
            bitmap = AppUtils.stringtoBitmap(ImageBase64);
        }
        // Only the five listed types are accepted, so typeVify ends up equal to the extra or null.
        // For example, "sms_login" gives "sms_login" and "login" gives null, and null is then sent
        // as it is.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("验证type"))) {
            switch (getIntent().getStringExtra("验证type")) {
                case "sms_register_mobile"://注册
                    typeVify = "sms_register_mobile";
                    break;
                case "sms_verify_mobile":
                    typeVify = "sms_verify_mobile";
                    break;
                case "sms_login":
                    typeVify = "sms_login";
                    break;
                case "sms_change_password":
                    typeVify = "sms_change_password";
                    break;
                case "sms_bind":
                    typeVify = "sms_bind";
                    break;
                default:
                    break;
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("verifiedtoken"))) {
            verifiedtoken = getIntent().getStringExtra("verifiedtoken");
        }
        // Read with no check, so it is null when the extra is absent.
        phoneNum = getIntent().getStringExtra("phoneNum");

        // initData draws bitmap, which this method sets only when the imgCode extra was non-empty.
        initData();
        AppUtils.setEditTextInhibitInputSpace(edit_input);
        // Fetched from the application after the image is drawn; only the submit callback uses it.
        commonPublicUtils =  ((BaseApplication)getApplication()).getCommonPublicUtils();
    }

    /**
     * 布局resid
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.dialog_img_tankuang;
    }

    @OnClick({R.id.img_close, R.id.btn_sure, R.id.img_yanzheng})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_yanzheng:
                refresh();
                break;
            case R.id.btn_sure:
                initNetWork();
                break;
        }
    }

    public void initNetWork() {
        // Sends the current typeVify, verifiedtoken, the typed text and phoneNum, passing the
        // activity and ActivityEvent.DESTROY as the lifecycle binding. The typed text is not
        // checked for empty here.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().GetYanZhengCode( typeVify,verifiedtoken,edit_input.getText().toString(), phoneNum), this, ActivityEvent.DESTROY).subscribe(new HttpRxOb());
    }

    class HttpRxOb extends HttpRxObserver<YanZhengCodeBean> {

        @Override
        protected void onError(ApiException e) {
            ToastUtil.showMessage(e.getMsg());
        }

        @Override
        protected void onSuccess(YanZhengCodeBean yanZhengCodeBean) {
            // A null result is ignored. A non-200 code shows the server message, and the "" +
            // turns a null message into "null". The dialog stays open so the user can retry.
            if (yanZhengCodeBean != null) {
                if (yanZhengCodeBean.getCode() != 200) {
                    ToastUtil.showMessage("" + yanZhengCodeBean.getMessage());
                    return;
                } else {
                   // On code 200, passes the fixed label "phonlogin", whatever typeVify is,
                   // together with the response's verified token and imgCode, then closes the
                   // dialog.
                   commonPublicUtils.getCode("phonlogin",yanZhengCodeBean.getData().getVerified_token(),yanZhengCodeBean.getData().getImgCode());
                   finish();
                }
            }
        }

        @Override
        protected void onStart(Disposable d) {

        }
    }

    public void refresh() {

        // The no-argument request fetches a fresh image; this path reads getImg_code, while the
        // submit path reads getImgCode.
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().GetYanZhengCode(), this, ActivityEvent.DESTROY).subscribe(new HttpRxObserver<YanZhengCodeBean>() {
            @Override
            protected void onError(ApiException e) {
                ToastUtil.showMessage(e.getMsg());
            }

            @Override
            protected void onSuccess(YanZhengCodeBean yanZhengCodeBean) {
                if (yanZhengCodeBean.getCode() != 200){
                    ToastUtil.showMessage(yanZhengCodeBean.getMessage());
                }else{
                    bitmap = AppUtils.stringtoBitmap(yanZhengCodeBean.getData().getImg_code());
                    // The token is replaced together with the bitmap, so the next submit pairs the
                    // new image with its own token, and only then is the image redrawn.
                    verifiedtoken = yanZhengCodeBean.getData().getVerified_token();
                    initData();
                }
            }

            @Override
            protected void onStart(Disposable d) {

            }
        });
    }

    public void initData() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 is ignored. The bytes go to GlideUtils
        // together with R.mipmap.zanwu and the target ImageView.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        GlideUtils.setBitmapImage(this,baos.toByteArray(),R.mipmap.zanwu,img_yanzheng);
    }
}
