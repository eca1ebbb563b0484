/*
 * Lets a user sign in with a username and password or through QQ or WeChat authorization, and
 * opens the registration, password recovery and phone login screens. Password login is gated by an
 * agreement toggle. It sends the password through UserLoginPresenter after XXTEA encryption and
 * Base64 encoding, and the result arrives in getUserInfo. Third-party login first gets a platform
 * user id from ShareSDK, then QQWeiLoginPresenter posts that id with a type code. getQQWeiLogin
 * then either stores the session and opens the main screen or, on 404, passes both ids to
 * BuingActivity. initNet must run before any button is used, because both presenters start null.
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
import com.fenrevio.studentyanketang.MainActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.LoginTokenBean;
import com.fenrevio.studentyanketang.UiBean.QQWeiLoginBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.ImplLoginView;
import com.fenrevio.studentyanketang.UiPresenter.userful.QQWeiLoginPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.QQWeiLoginView;
import com.fenrevio.studentyanketang.UiPresenter.userful.UserLoginPresenter;
import com.fenrevio.studentyanketang.UiUtils.AcacheUtils;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;

import java.util.HashMap;

public class ActivityUserLogin extends BaseActivity implements ImplLoginView, QQWeiLoginView {
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.btn_regist)
    TextView btn_regist;
    @BindView(R.id.wpass)
    TextView wpass;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.btn_login)
    TextView sureok;
    @BindView(R.id.view_tip)
    View viewTip;
    /**
     * onCreateViews sets this to true, so the agreement starts checked. Login will not call the
     * presenter while it is false.
     */
    private boolean isAgree;
    private String userName, passWord;
    private UserLoginPresenter userLoginPresenter;
    private QQWeiLoginPresenter qqWeiLoginPresenter;
    /**
     * Each successful authorization sets one of these and clears the other to "". BuingActivity
     * therefore gets one platform id and one empty string.
     */
    private String qquserId, weiuserId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_login;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        // The username field gets both input filters; the password field gets only the space
        // filter.
        AppUtils.setEditTextInhibitInputSpace(et_username);
        AppUtils.setEditTextInhibitInputSpeChat(et_username);
        AppUtils.setEditTextInhibitInputSpace(et_pwd);
        initNet();
        // Set together with the yellow dot below, so the indicator matches the initial agreed
        // state.
        isAgree = true;
        viewTip.setBackgroundResource(R.drawable.circle_bg_yellow);
    }

    @OnClick({R.id.btn_login, R.id.btn_regist, R.id.wpass, R.id.phone_login, R.id.ll_agree, R.id.login_ac_weixin_login, R.id.login_ac_qq_login})
    public void setOnClick(View view) {
        // Each id handled here must also appear in the @OnClick list above, or its clicks never
        // reach this method.
        switch (view.getId()) {
            case R.id.btn_login:
                Login();
                break;
            case R.id.btn_regist:
                goStartActivity(ActivityUserRegist.class);
                break;
            case R.id.wpass:
                goStartActivity(ActivityForgetPass.class);
                break;
            case R.id.login_ac_weixin_login:
                weixinlogin();
                break;
            case R.id.login_ac_qq_login:
                qqlogin();

                break;
            case R.id.phone_login:
                goStartActivity(ActivityPhoneLogin.class);
                // Phone login replaces this screen instead of stacking on top of it.
                finish();
                break;

            case R.id.ll_agree:
                // Flips the flag and swaps the dot: yellow means agreed, white means not agreed.
                if (!isAgree) {
                    isAgree = true;
                    viewTip.setBackgroundResource(R.drawable.circle_bg_yellow);
                } else {
                    isAgree = false;
                    viewTip.setBackgroundResource(R.drawable.circle_bg_white);
                }
                break;
        }
    }

    public void Login() {
        userName = et_username.getText().toString();
        passWord = et_pwd.getText().toString();
        // Emptiness is checked before agreement, so empty fields report the empty-field message
        // even when the agreement is unchecked.
        if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(passWord)) {
            if(isAgree) {
                // The password is XXTEA-encrypted and Base64-encoded before it leaves the
                // activity. The four trailing empty strings fill the presenter's remaining
                // parameters.
                userLoginPresenter.initLoginUser(this, userName, XXTEA.encryptToBase64String(passWord,"XXTEA_KEY_PLACEHOLDER"),"","","","");
            }else {
                ToastUtil.showMessage("请先阅读协议!");
            }
        } else {
            ToastUtil.showMessage("用户名和密码不能为空!");
        }
    }


    @Override
    public void getUserInfo(LoginTokenBean loginTokenBean) {
        // User id, token and verified mobile are saved before navigating. The chained getters
        // assume getData() and getUser() are non-null.
        AcacheUtils.saveUserInFo(this, loginTokenBean.getData().getUser().getId(),loginTokenBean.getData().getToken(),loginTokenBean.getData().getUser().getVerifiedMobile());
        goStartActivity(MainActivity.class);
        finish();
    }

    public void initNet() {
        userLoginPresenter = new UserLoginPresenter(this, this);
        qqWeiLoginPresenter = new QQWeiLoginPresenter(this, this);
    }



    public void qqlogin() {
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        // The listener is registered before showUser, because the authorization result arrives
        // only through it.
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                qquserId = platform.getDb().getUserId();
                platform.getDb().getUserName();
                platform.getDb().getUserGender();
                platform.getDb().getUserIcon();
                // Clears the stored QQ authorization, so the next attempt asks the user again.
                platform.removeAccount(true);
                weiuserId = "";

                // Type code "2" marks a QQ id and WeChat uses "1". This call is made even when the
                // QQ id is empty.
                qqWeiLoginPresenter.getNetWork("2", qquserId);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
        // showUser(null) requests the authorized user's own profile; onComplete then reads the id
        // from the platform's db.
        qq.showUser(null);
    }

    public void weixinlogin() {
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                weiuserId = platform.getDb().getUserId();
                platform.getDb().getUserName();
                platform.getDb().getUserGender();
                platform.getDb().getUserIcon();
                // Unlike the QQ path, an empty WeChat id is not sent. That attempt ends after the
                // account is removed.
                if (!TextUtils.isEmpty(weiuserId)) {
                    qquserId = "";
                    qqWeiLoginPresenter.getNetWork("1", weiuserId);
                }
                platform.removeAccount(true);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {

                // Error and cancel both remove the account, so a retry starts a fresh
                // authorization.
                platform.removeAccount(true);
                ToastUtil.showMessage("拉取授权失败，请重新操作");

            }

            @Override
            public void onCancel(Platform platform, int i) {
                platform.removeAccount(true);
                ToastUtil.showMessage("授权操作已取消");
            }
        });
        wx.showUser(null);
    }

    @Override
    public void getQQWeiLogin(QQWeiLoginBean qqWeiLoginBean) {
        // On 404 the ids go to BuingActivity and this screen stays open underneath.
        if (qqWeiLoginBean.getCode() == 404) {
            Intent intent = new Intent(this, BuingActivity.class);
            Log.e("qquserId", qquserId + ":" + weiuserId);
            intent.putExtra("qquserId", qquserId);
            intent.putExtra("weiuserId", weiuserId);
            startActivity(intent);
        } else if (qqWeiLoginBean.getCode() == 200 && qqWeiLoginBean.getData() != null) {
            AcacheUtils.saveUserInFo(this, qqWeiLoginBean.getData().getUser().getId(), qqWeiLoginBean.getData().getToken(),qqWeiLoginBean.getData().getUser().getVerifiedMobile());
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void getVerfyCode(YanZhengCodeBean yanZhengCodeBean) {

    }
}
