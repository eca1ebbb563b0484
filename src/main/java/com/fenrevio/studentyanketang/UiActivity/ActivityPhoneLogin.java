/*
 * Phone-number login screen that signs the user in with an SMS code, or through QQ or WeChat
 * authorization. A tap on the code button asks the presenter for a code; getVerfyCode then opens a
 * verification popup, and the popup's result comes back through callbackCode. That callback fills
 * in the code, keeps the SMS token that Login sends later, and starts a 60-second countdown on the
 * button. The social logins pass the platform user id to the QQ/WeChat presenter, and
 * getQQWeiLogin either opens the binding screen or stores the session and moves on to
 * MainActivity.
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

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.fenrevio.pro_core.AppUtils.StatusBarCompat;
import com.fenrevio.studentyanketang.CallBack.CommonIterface;
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiBean.QQWeiLoginBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.ImplLoginView;
import com.fenrevio.studentyanketang.UiPresenter.userful.QQWeiLoginPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.QQWeiLoginView;
import com.fenrevio.studentyanketang.UiPresenter.userful.UserLoginPresenter;
import com.fenrevio.studentyanketang.UiUtils.AcacheUtils;
import com.fenrevio.studentyanketang.UiUtils.CountDownTimerUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;

import java.util.HashMap;

public class ActivityPhoneLogin extends BaseActivity implements ImplLoginView,CommonIterface,QQWeiLoginView {
    @BindView(R.id.vifycode) TextView vifycode;
    @BindView(R.id.et_username) EditText et_username;
    @BindView(R.id.et_yanzcode) EditText et_yanzcode;
    private String phone;
    private String et_yanzcodes;
    private String sms_token;
    private UserLoginPresenter userLoginPresenter;
    private QQWeiLoginPresenter qqWeiLoginPresenter;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Set only by the most recent QQ or WeChat login; the other of the two ids is reset to "" so
     * that getQQWeiLogin forwards a single id.
     */
    private String qquserId;
    private String weiuserId;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(this);
        // The presenters must exist before any click, because every login path calls through them.
        initNet();
    }

    @OnClick({R.id.btn_login,R.id.pass_login_btn,R.id.vifycode,R.id.btn_regist,
            R.id.login_ac_weixin_login,R.id.login_ac_qq_login})
    public void setOnClick(View view){
        switch (view.getId()){
            // 快速登录
            case R.id.btn_login:
                Login();
                break;
            // 跳转密码登录
            case R.id.pass_login_btn:
                goStartActivity(ActivityUserLogin.class);
                finish();
                break;
            case R.id.vifycode:
                // The presenter is asked for a code only when a phone number has been typed in; an
                // empty field just shows a toast.
                if(!TextUtils.isEmpty(et_username.getText().toString()))
                {
                    userLoginPresenter.getVerfCyCode();
                }else {
                    ToastUtil.showMessage("手机号不能为空!");
                }
                break;
            case R.id.btn_regist:
                goStartActivity(ActivityUserRegist.class);
                break;
                // QQ登录
            case R.id.login_ac_qq_login:
                qqlogin();
                break;
                // 微信登录
            case R.id.login_ac_weixin_login:
                weixinlogin();
                break;
        }
    }

    /**
     *  登录成功后返回的用户信息
     *
     */
    @Override
    public void getUserInfo(LoginTokenBean loginToken) {
        Log.e("logingetToken","token received");
            // 保存用户信息
        AcacheUtils.saveUserInFo(this,loginToken.getData().getUser().getId(),loginToken.getData().getToken(),
                loginToken.getData().getUser().getVerifiedMobile());
            goStartActivity(MainActivity.class);
            finish();
    }

    @Override
    public void getVerfyCode(YanZhengCodeBean yanZhengCodeBean) {
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(this);
        // 打开验证码弹窗
        Intent intent_vrife = new Intent(this,YanZhengTanKuang.class);
        // 图形验证码id
        intent_vrife.putExtra("imgCode",yanZhengCodeBean.getData().getImg_code());
        // 手机号
        intent_vrife.putExtra("phoneNum",et_username.getText().toString());
        // 临时令牌
        intent_vrife.putExtra("verifiedtoken",yanZhengCodeBean.getData().getVerified_token());
        // 标识
        intent_vrife.putExtra("验证type","sms_login");
        startActivity(intent_vrife);
    }

    public void initNet(){
        userLoginPresenter = new UserLoginPresenter(ActivityPhoneLogin.this,ActivityPhoneLogin.this);
        qqWeiLoginPresenter = new QQWeiLoginPresenter(ActivityPhoneLogin.this,ActivityPhoneLogin.this);
    }
    // 手机号验证码登录
    public void Login() {
        phone = et_username.getText().toString();
        et_yanzcodes = et_yanzcode.getText().toString();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(et_yanzcodes)) {
            // sms_token stays null until callbackCode has stored one. The empty strings fill the
            // parameters that this SMS path does not use.
            userLoginPresenter.initLoginUser(ActivityPhoneLogin.this,phone
                    ,"",et_yanzcodes,sms_token,"","");

        } else {
            ToastUtil.showMessage("用户名和密码不能为空!");
        }
    }

    // 获取短信验证码
    @Override
    public void callbackCode(String accounts,String token,String yanzcodeString) {
        // The returned code is written into the field in every case. The token and the timer are
        // touched only when accounts is "phonlogin".
        et_yanzcode.setText(yanzcodeString);
        if (accounts.equals("phonlogin")){
            sms_token = token;
            // 60倒计时
            if (countDownTimerUtils != null) {
                countDownTimerUtils.cancel();
            }
            // A total of 60000 ms with ticks every 1000 ms gives 60 one-second updates on the
            // button.
            countDownTimerUtils = new CountDownTimerUtils(vifycode, 60000, 1000);
            countDownTimerUtils.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so it cannot keep updating a view that belongs to a destroyed
        // activity.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    //    qq登录
    public void qqlogin() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // The "2" passed below marks the QQ path, and weiuserId is cleared so that a 404
                // result sends only the QQ id.
                qquserId = platform.getDb().getUserId();
                platform.getDb().getUserName();
                platform.getDb().getUserGender();
                platform.getDb().getUserIcon();
                // Clears the stored authorization, so the next login attempt asks the user again.
                platform.removeAccount(true);
                weiuserId = "";
                qqWeiLoginPresenter.getNetWork("2",qquserId);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // Asking for the current user's info (null) starts authorization, and the result arrives
        // in the listener above.
        qq.showUser(null);
    }

    //    微信登录
    public void weixinlogin() {
        Platform Wx = ShareSDK.getPlatform(Wechat.NAME);
        Wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                weiuserId = platform.getDb().getUserId();
                platform.getDb().getUserName();
                platform.getDb().getUserGender();
                platform.getDb().getUserIcon();
                // The server is called only when WeChat returned a non-empty user id. The "1"
                // passed here marks the WeChat path.
                if (!TextUtils.isEmpty(weiuserId)){
                    qquserId = "";
                    qqWeiLoginPresenter.getNetWork("1",weiuserId);
                }
                platform.removeAccount(true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                // The authorization is removed on success, error and cancel alike, so a failed
                // attempt leaves nothing stored.
                platform.removeAccount(true);
                ToastUtil.showMessage("拉取授权失败，请重新操作");
            }

            @Override
            public void onCancel(Platform platform, int i) {
                platform.removeAccount(true);
                ToastUtil.showMessage("授权操作已取消");
            }
        });
        Wx.showUser(null);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_login;
    }

    @Override
    public void getQQWeiLogin(QQWeiLoginBean qqWeiLoginBean) {
        // A 404 opens BuingActivity with both ids, one of which is "". A 200 with data stores the
        // session and finishes. Any other code does nothing.
        if (qqWeiLoginBean.getCode() == 404){
            Intent intent = new Intent(this,BuingActivity.class);
            Log.e("qquserId",qquserId+":"+weiuserId);
            intent.putExtra("qquserId",qquserId);
            intent.putExtra("weiuserId",weiuserId);
            startActivity(intent);
        }else if (qqWeiLoginBean.getCode() == 200 && qqWeiLoginBean.getData() != null){
            AcacheUtils.saveUserInFo(ActivityPhoneLogin.this,qqWeiLoginBean.getData().getUser().getId(),qqWeiLoginBean.getData().getToken()
                    ,qqWeiLoginBean.getData().getUser().getVerifiedMobile());
            startActivity(new Intent(ActivityPhoneLogin.this,MainActivity.class));
            finish();
        }
    }
}
