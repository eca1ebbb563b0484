/*
 * Logs the user in with a phone number and an SMS code. The code button asks the presenter for a
 * verification image, and getVerfyCode then opens YanZhengTanKuang with the image, phone number
 * and token. This activity registers itself on the application's shared utility object to receive
 * callbackCode, which stores sms_token and starts a 60-second countdown on the code button. Login
 * sends the phone, code and sms_token to the presenter with type "1" and weiuserId, or with type
 * "2" and qquserId when one was passed in. getUserInfo saves the returned user and token and opens
 * the main screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.pro_core.AppUtils.StatusBarCompat;
import com.fenrevio.studentyanketang.CallBack.CommonIterface;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.ImplLoginView;
import com.fenrevio.studentyanketang.UiPresenter.userful.UserLoginPresenter;
import com.fenrevio.studentyanketang.UiUtils.AcacheUtils;
import com.fenrevio.studentyanketang.UiUtils.CountDownTimerUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

/**
 * 登录页
 */

public class BuingPhoneActivity extends BaseActivity implements ImplLoginView, CommonIterface {

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_yanzcode)
    EditText et_yanzcode;
    @BindView(R.id.vifycode)
    TextView vifycode;

    /**
     * Both are read from the input fields only when Login runs.
     */
    private String phone, et_yanzcodes;
    /**
     * Taken from the starting intent. A non-empty qquserId decides which id and type Login sends.
     */
    private String qquserId, weiuserId;


    @Override
    protected int getLayoutId() {
        return R.layout.buing_phone_login;
    }


    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        qquserId = getIntent().getStringExtra("qquserId");
        weiuserId = getIntent().getStringExtra("weiuserId");
        StatusBarCompat.translucentStatusBar(this, true);
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(BuingPhoneActivity.this);
        // Creates the presenter that the click handlers use, so it must run before any click.
        initNet();
    }

    @OnClick({R.id.btn_login, R.id.vifycode})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                Login();
                break;
            case R.id.vifycode:
                // Only an empty phone field is rejected here. getVerfCyCode takes no phone
                // argument; the phone goes to the dialog later, in getVerfyCode.
                if (!TextUtils.isEmpty(et_username.getText().toString())) {
                    userLoginPresenter.getVerfCyCode();
                } else {
                    ToastUtil.showMessage("手机号不能为空!");

                }
                break;
        }
    }

    /**
     * 登录成功
     *
     * @param loginTokenBean
     */
    @Override
    public void getUserInfo(LoginTokenBean loginTokenBean) {
        et_yanzcode.setText(loginTokenBean.getData().getUser().getImgCode());
        Log.e("logingetToken", "token received");
        // Stores the user id, token and verified mobile returned by the server before leaving this
        // screen.
        AcacheUtils.saveUserInFo(this, loginTokenBean.getData().getUser().getId(), loginTokenBean.getData().getToken(), loginTokenBean.getData().getUser().getVerifiedMobile());
        goStartActivity(MainActivity.class);
        // Finishing removes the login screen, so back from the main screen does not return here.
        finish();
    }

    /**
     * 请求验证码
     */
    @Override
    public void getVerfyCode(YanZhengCodeBean mCode) {
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(BuingPhoneActivity.this);
        // The dialog activity receives the image code, the phone number from the field, the
        // verified token and the "sms_login" type.
        Intent intent = new Intent(this, YanZhengTanKuang.class);
        intent.putExtra("imgCode", mCode.getData().getImg_code());
        intent.putExtra("phoneNum", et_username.getText().toString());
        intent.putExtra("verifiedtoken", mCode.getData().getVerified_token());
        intent.putExtra("验证type", "sms_login");
        startActivity(intent);

    }


    private UserLoginPresenter userLoginPresenter;

    public void initNet() {
        userLoginPresenter = new UserLoginPresenter(this, this);
    }

    /**
     * 登录
     */
    public void Login() {
        // 获取输入框中的手机号和验证码
        phone = et_username.getText().toString();
        et_yanzcodes = et_yanzcode.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(et_yanzcodes)) {
            // With no qquserId, type "1" and weiuserId are sent, and weiuserId may be null.
            // Otherwise type "2" and qquserId are sent.
            if (TextUtils.isEmpty(qquserId)) {
                userLoginPresenter.initLoginUser(this, phone, "", et_yanzcodes, sms_token, "1", weiuserId);
            } else {
                Log.e("qquserId", qquserId);
                userLoginPresenter.initLoginUser(this, phone, "", et_yanzcodes, sms_token, "2", qquserId);
            }

        } else {
            ToastUtil.showMessage("用户名和密码不能为空!");
        }
    }

    /**
     * Set only by callbackCode when the type is "phonlogin". It stays null until then, and Login
     * sends it as is.
     */
    private String sms_token;

    /**
     * The code field is filled from counponId for any type. Only "phonlogin" also stores the token
     * and restarts the countdown.
     */
    @Override
    public void callbackCode(String mTypeLogin, String sms_token, String counponId) {
        et_yanzcode.setText(counponId);
        if (mTypeLogin.equals("phonlogin")) {
            this.sms_token = sms_token;
            // Cancels the previous timer so two countdowns never update the same text view.
            if (mCountDownTimerUtils != null) {
                mCountDownTimerUtils.cancel();
            }
            mCountDownTimerUtils = new CountDownTimerUtils(vifycode, 60000L, 1000L);//构造CountDownTimer对象 第二个参数是总的时间，第三个参数是计时的时间间隔

            mCountDownTimerUtils.start();//开始计时

        }

    }

    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from updating the view after the activity is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

}
