/*
 * Drives phone-number registration: the user fills the phone, password, ID-card and SMS-code
 * fields, ticks an agreement toggle and submits, and the form goes to UserRegistPresenter. Getting
 * an SMS code is a chain of calls. A vifycode click asks the presenter, and the presenter's
 * getVerfyCode callback opens YanZhengTanKuang with the image code and token. callbackCode, the
 * CommonIterface method this activity registers on the application's shared utils object, then
 * supplies the code and SMS token and starts a countdown. Submission is refused until that token
 * is set, and an optional QQ or WeChat id from the launching intent chooses the account-type
 * argument.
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

public class BuingRegisterActivity extends BaseActivity implements ImplRegistView, CommonIterface {

    /**
     * Created in initNet with this activity passed as both arguments.
     */
    private UserRegistPresenter userRegistPresenter;
    /**
     * Null until the first callbackCode; it is replaced on each later call and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils countDownTimerUtils;
    @BindView(R.id.btn_regist)
    TextView btn_regist;
    @BindView(R.id.vifycode)
    TextView vifycode;
    @BindView(R.id.et_username)
    EditText et_username;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.idcard_edit)
    EditText idcard_edit;
    @BindView(R.id.vifycode_edit)
    EditText vifycode_edit;
    @BindView(R.id.view_tip)
    View viewTip;

    /**
     * Flipped by ll_agree clicks. It starts false, so submission stays blocked until the user taps
     * the agreement once.
     */
    private boolean isAgree;
    private String phoneNum;

    /**
     * Set only by callbackCode; while it is null or empty, editInfo shows an SMS error instead of
     * submitting.
     */
    private String smsToken;
    private String qquserId;  //第三方登录id
    /**
     * Comes from the intent's weiuserId extra and may be null; it is sent as the third-party id
     * when qquserId is empty.
     */
    private String weiuserId;
    private String IdCardNum;
    private String vifycodeNum;

    private String phonePass;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buing_regist;
    }


    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);

        qquserId = getIntent().getStringExtra("qquserId");
        weiuserId = getIntent().getStringExtra("weiuserId");

        // 沉浸式状态栏
        StatusBarCompat.translucentStatusBar(this, true);

        ((BaseApplication)getApplication()).getCommonPublicUtils().setCommonIterface(this);

        AppUtils.setEditTextInhibitInputSpace(et_username);  //禁止输入空格
        AppUtils.setEditTextInhibitInputSpeChat(et_username);  //禁止输入特殊字符

        // The presenter must exist before any click, because the vifycode branch and editInfo both
        // call it.
        initNet();

        // Attaches one shared watcher to all four inputs so the submit button's background tracks
        // whether they are filled.
        textChange();
    }

    public void initNet() {
        userRegistPresenter = new UserRegistPresenter(BuingRegisterActivity.this, this);
    }


    @OnClick({R.id.btn_regist, R.id.vifycode, R.id.ll_agree})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.vifycode:
                //获取验证码
                String wo = et_username.getText().toString();
                // Only emptiness is checked here; the number format is validated later, in
                // editInfo.
                if (!TextUtils.isEmpty(wo))
                    userRegistPresenter.getVerfCyCode();
                else
                    ToastUtil.showMessage("手机号不能为空!");
                break;
            case R.id.btn_regist:
                //个人信息
                editInfo();
                break;
            case R.id.ll_agree:
                // Each tap flips the flag and swaps the indicator between the yellow and white
                // circle drawables.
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

    //注册完善个人信息
    public void editInfo() {
        phoneNum = et_username.getText().toString();
        phonePass = et_pwd.getText().toString();
        IdCardNum = idcard_edit.getText().toString();
        vifycodeNum = vifycode_edit.getText().toString();

        // All four inputs must be non-empty; any blank one stops submission with a single generic
        // prompt.
        if (TextUtils.isEmpty(phoneNum) || TextUtils.isEmpty(phonePass) || TextUtils.isEmpty(IdCardNum) || TextUtils.isEmpty(vifycodeNum)) {
            ToastUtil.showMessage("请完善以上信息!");
        } else {
            // A number that AppUtils.isMobileNO rejects returns here, before the agreement and
            // token checks run.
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
                // With no QQ id the request uses type "1" and the WeChat id, which may be null;
                // with a QQ id it uses type "2" and that id. In both cases the password is
                // XXTEA-encrypted to a Base64 string before it reaches the presenter.
                if (TextUtils.isEmpty(qquserId)) {
                    userRegistPresenter.initRegistInfo(phoneNum, XXTEA.encryptToBase64String(phonePass,"YOUR_XXTEA_KEY"), IdCardNum,"0",vifycodeNum, smsToken,"1",weiuserId);
                } else {
                    userRegistPresenter.initRegistInfo(phoneNum,XXTEA.encryptToBase64String(phonePass,"YOUR_XXTEA_KEY"), IdCardNum, "0",vifycodeNum, smsToken,"2", qquserId);
                }
            } else {
                ToastUtil.showMessage("短信验证不正确！");
            }
        }


    }

    @Override
    public void getRegistInfo(PhoneRegistBean bean) {
        // Concatenating with "" turns a null message into the text "null" instead of throwing; the
        // screen then closes whatever the response says.
        ToastUtil.showMessage("" + bean.getMessage());
        finish();
    }


    @Override
    public void getVerfyCode(YanZhengCodeBean bean) {
        ((BaseApplication)getApplication()).getCommonPublicUtils().setCommonIterface(this);
        //跳出弹框
        Intent intent = new Intent(BuingRegisterActivity.this, YanZhengTanKuang.class);
        // Passes the image code and verification token from the response, the phone number as
        // currently typed, and the purpose string sms_register_mobile to the popup.
        intent.putExtra("imgCode",bean.getData().getImg_code());
        intent.putExtra("phoneNum",et_username.getText().toString());
        intent.putExtra("验证type","sms_register_mobile");
        intent.putExtra("verifiedtoken",bean.getData().getVerified_token());
        startActivity(intent);
    }


    @Override
    public void callbackCode(String s, String smsToken, String s1) {
        // s1 fills the code field and smsToken is kept for editInfo; the first argument is not
        // used.
        vifycode_edit.setText(s1);
        this.smsToken = smsToken;
        // Any earlier timer is cancelled before its reference is overwritten.
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        // Built with a 60000 ms total and 1000 ms steps, bound to the vifycode view.
        countDownTimerUtils = new CountDownTimerUtils(vifycode, 60000L, 1000L);
        countDownTimerUtils.start();
    }

    @Override
    protected void onDestroy() {
        if (countDownTimerUtils != null) {
            countDownTimerUtils.cancel();
        }
        super.onDestroy();
    }

    public void textChange() {
        TextWatcher textWatcher = new textChange();
        et_username.addTextChangedListener(textWatcher);
        et_pwd.addTextChangedListener(textWatcher);
        idcard_edit.addTextChangedListener(textWatcher);
        vifycode_edit.addTextChangedListener(textWatcher);
    }

    class textChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Uses the non-short-circuit & operator, so all four lengths are read; isTrue holds
            // only when every field has text.
            boolean isTrue = (et_username.getText().length() > 0)
                    & (et_pwd.getText().length() > 0)
                    & (idcard_edit.getText().length() > 0)
                    & (vifycode_edit.getText().length() > 0);

            // With all fields filled, the background switches to yuan_shape1 only while the
            // agreement is unticked. Any empty field resets it to yuan_shape0, and a ticked
            // agreement with all fields filled leaves it unchanged.
            if (isTrue) {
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
