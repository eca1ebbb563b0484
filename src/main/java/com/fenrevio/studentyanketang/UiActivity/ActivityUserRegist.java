/*
 * Registers an account from a phone number, password, ID-card number and SMS code. Tapping the
 * code button asks UserRegistPresenter for an image code, and getVerfyCode opens YanZhengTanKuang
 * with it. That dialog reports back through callbackCode, using the CommonIterface registered on
 * the application's shared utils. callbackCode supplies the SMS token and starts a 60-second
 * countdown on the button. editInfo validates the inputs and sends them with the encrypted
 * password and the token; getRegistInfo shows the server's message and closes the screen. One
 * TextWatcher on all four fields changes the register button's background as the fields fill or
 * empty.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.pro_core.AppUtils.StatusBarCompat;
import com.fenrevio.studentyanketang.CallBack.CommonIterface;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBean.PhoneRegistBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengCodeBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.ImplRegistView;
import com.fenrevio.studentyanketang.UiPresenter.userful.UserRegistPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppUtils;
import com.fenrevio.studentyanketang.UiUtils.CountDownTimerUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;

public class ActivityUserRegist extends BaseActivity implements ImplRegistView, CommonIterface {

    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.btn_regist)
    TextView btn_regist;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.view_tip)
    View viewTip;
    @BindView(R.id.idcard_edit)
    EditText idcard_edit;

    @BindView(R.id.vifycode_edit)
    EditText vifycode_edit;
    @BindView(R.id.vifycode)
    TextView vifycode;
    @BindView(R.id.tv_aggrement)
    TextView xieyi;
    private UserRegistPresenter userRegistPresenter;
    private CountDownTimerUtils countDownTimerUtils;
    /**
     * Unlike the login screen, this starts false, so the agreement must be switched on before
     * registering.
     */
    private boolean isAgree;
    private String phoneNum, phonePass, IdCardNum, vifycodeNum;
    /**
     * Set only by callbackCode, and editInfo refuses to register while it is empty. The dialog
     * must therefore complete before registration can succeed.
     */
    private String smsToken;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_regist;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(this);
        // 设置输入框输入格式
        AppUtils.setEditTextInhibitInputSpace(et_username);
        AppUtils.setEditTextInhibitInputSpeChat(et_username);

        // textChange attaches to the bound fields, so it must run after the base class has bound
        // the views.
        initNet();
        textChange();
    }


    public void initNet() {
        userRegistPresenter = new UserRegistPresenter(this, this);
    }

    @OnClick({R.id.btn_regist, R.id.vifycode, R.id.goLogin, R.id.ll_agree, R.id.tv_aggrement})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_regist:
                editInfo();
                break;
            case R.id.vifycode:
                // Checks only that the phone field is non-empty, not its format. getVerfyCode
                // reads the number again when it opens the dialog.
                if (!TextUtils.isEmpty(et_username.getText().toString())) {
                    userRegistPresenter.getVerfCyCode();
                } else {
                    ToastUtil.showMessage("手机号不能为空!");
                }

                break;
            case R.id.goLogin:
                goStartActivity(ActivityUserLogin.class);
                break;
            case R.id.ll_agree:
                if (!isAgree) {
                    isAgree = true;
                    viewTip.setBackgroundResource(R.drawable.circle_bg_yellow);
                } else {
                    isAgree = false;
                    viewTip.setBackgroundResource(R.drawable.circle_bg_white);
                }
                break;
            case R.id.tv_aggrement:
                startActivity(new Intent(this, ShouZeActivity.class));
                break;
        }
    }

    public void editInfo() {
        phoneNum = et_username.getText().toString();
        phonePass = et_pwd.getText().toString();
        IdCardNum = idcard_edit.getText().toString();
        vifycodeNum = vifycode_edit.getText().toString();
        // The checks run in a fixed order: all four fields filled, phone format, agreement, then
        // SMS token. Each failure shows one toast and stops.
        if (!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(phonePass) && !TextUtils.isEmpty(IdCardNum) && !TextUtils.isEmpty(vifycodeNum)) {
            if (AppUtils.isMobileNO(phoneNum)) {
                ToastUtil.showMessage(phoneNum);
            } else {
                ToastUtil.showMessage("请输入正确的手机号码!");
                return;
            }
            if (!isAgree) {
                ToastUtil.showMessage("请先阅读协议");
                return;
            }
            if (!TextUtils.isEmpty(smsToken)) {
                // "0" and the two trailing empty strings fill the presenter's remaining
                // parameters. The password is XXTEA-encrypted and Base64-encoded as on the login
                // screen.
                userRegistPresenter.initRegistInfo(phoneNum, XXTEA.encryptToBase64String(phonePass,"XXTEA_KEY_PLACEHOLDER"), IdCardNum, "0", vifycodeNum, smsToken, "", "");
            } else {
                ToastUtil.showMessage("短信验证不正确！");
            }

        } else {
            ToastUtil.showMessage("请完善以上信息!");
        }
    }

    @Override
    public void getRegistInfo(PhoneRegistBean phoneRegistBean) {
        // Appending "" turns a null message into the text "null" instead of failing.
        ToastUtil.showMessage(phoneRegistBean.getMessage() + "");
            // Closes the screen whatever the response contains.
            finish();
    }

    @Override
    public void getVerfyCode(YanZhengCodeBean yanZhengCodeBean) {
        ((BaseApplication) getApplication()).getCommonPublicUtils().setCommonIterface(this);
        Intent intent = new Intent(this, YanZhengTanKuang.class);
        // Passes the image code, the phone number as currently typed and the server's verified
        // token to the dialog. getData() is assumed to be non-null.
        intent.putExtra("imgCode", yanZhengCodeBean.getData().getImg_code());
        intent.putExtra("phoneNum", et_username.getText().toString());
        intent.putExtra("验证type", "sms_register_mobile");
        intent.putExtra("verifiedtoken", yanZhengCodeBean.getData().getVerified_token());
        startActivity(intent);
    }

    /**
     * 验证弹框回调  开启倒计时
     */
    @Override
    public void callbackCode(String verfNum, String smsToken, String message) {

        // Writing the dialog's message into the code field also fires the text watcher.
        vifycode_edit.setText(message);
        this.smsToken = smsToken;
        // Any running countdown is cancelled first, so two timers never update the same button.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        // 60000 ms with 1000 ms ticks updates the button about once a second for 60 seconds.
        countDownTimerUtils = new CountDownTimerUtils(vifycode, 60000L, 1000L);
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so it does not keep updating the button after the activity is destroyed.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    public void textChange() {
        textChange textChange = new textChange();
        et_username.addTextChangedListener(textChange);
        et_pwd.addTextChangedListener(textChange);
        idcard_edit.addTextChangedListener(textChange);
        vifycode_edit.addTextChangedListener(textChange);
    }

    /**
     * One instance serves all four fields, because it reads every field again instead of using the
     * changed text.
     */
    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Each flag is true when its field holds at least one character, e.g. the phone and
            // password fields filled but not the other two gives true, true, false, false.
            boolean i4 = et_username.getText().length() > 0;
            boolean i5 = et_pwd.getText().length() > 0;
            boolean i6 = idcard_edit.getText().length() > 0;
            boolean i7 = vifycode_edit.getText().length() > 0;

            // The non-short-circuit & gives the same result as && here, since reading the flags
            // has no side effects. With any field empty the button gets yuan_shape0.
            if ((i4 & i5 & i6 & i7)) {

                if (!isAgree) {
                    btn_regist.setBackgroundResource(R.drawable.yuan_shape1);
                }
            } else {
                btn_regist.setBackgroundResource(R.drawable.yuan_shape0);
            }

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }

    }
}
