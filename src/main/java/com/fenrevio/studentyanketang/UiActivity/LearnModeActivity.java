/*
 * Screen where a student chooses how to study a chapter and, for online study, pays for it with a
 * six-digit payment password. The launching Intent supplies the course details. Presenters make
 * the network calls and report back through the view callbacks implemented here. Those callbacks
 * switch between three cards and run the purchase chain: check that a password is set, verify the
 * entered password, then buy. A socket connection built in onCreate is opened in onResume and
 * closed in onPause, and sendMsg reports the chosen study style over it before the screen
 * finishes.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;
import com.fenrevio.studentyanketang.UiBean.BooleanZhiFuBean;
import com.fenrevio.studentyanketang.UiBean.GouMaiZaiXianCourseBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengPayPassBean;
import com.fenrevio.studentyanketang.UiCustView.alipay.Callback;
import com.fenrevio.studentyanketang.UiCustView.alipay.PasswordKeypad;
import com.fenrevio.studentyanketang.UiPresenter.userful.BooleanIsPayPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.BooleanIsPayView;
import com.fenrevio.studentyanketang.UiPresenter.userful.GouMaiZaiXianCoursePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.GouMaiZaiXianCourseView;
import com.fenrevio.studentyanketang.UiPresenter.userful.IsStudyTongJiPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.IsStudyTongJiView;
import com.fenrevio.studentyanketang.UiService.Socket.ServerConnection;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;
import com.fenrevio.studentyanketang.beans.IsXueQingTongJiBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LearnModeActivity extends BaseActivity implements BooleanIsPayView,GouMaiZaiXianCourseView, ServerConnection.ServerListener, IsStudyTongJiView {


    @BindView(R.id.cardView)
    CardView mCardView;
    @BindView(R.id.cardview2)
    CardView mCardView2;
    @BindView(R.id.cardview3)
    CardView mCardView3;
    @BindView(R.id._surepay)
    TextView _surepay;
    @BindView(R.id.chongxin_choose)
    TextView chongxin_choose;
    @BindView(R.id.course_title1)
    TextView course_title1;
    @BindView(R.id.course_title2)
    TextView course_title2;
    @BindView(R.id.course_title3)
    TextView course_title3;
    @BindView(R.id.online_study)
    TextView online_study;
    @BindView(R.id.zhang_title1)
    TextView zhang_title1;
    @BindView(R.id.zhang_title2)
    TextView zhang_title2;
    @BindView(R.id.zhang_title3)
    TextView zhang_title3;
    @BindView(R.id.istongJi)
    TextView istongJi;
    @BindView(R.id.imgSrc)
    ImageView imgSrc;
    @BindView(R.id.yenotmoney)
    TextView yenotmoney;
    @BindView(R.id.coursestudy)
    TextView coursestudy;
    /**
     * Six-digit password entry dialog. initData creates it, booleanispay shows it, and its input
     * callback starts password verification.
     */
    private PasswordKeypad mKeypad;

    private IsStudyTongJiPresenter isStudyTongJiPresenter;
    private BooleanIsPayPresenter booleanIsPayPresenter;
    private GouMaiZaiXianCoursePresenter gouMaiZaiXianCoursePresenter;


    /**
     * Chapter to buy, read from the Intent in getExtra. If it is null or empty, YanZhengPayPass
     * shows a failure toast instead of buying.
     */
    private String CourseChapterId;
    /**
     * Study style sent both to the statistics check in initNet and in every socket message from
     * sendMsg. A missing extra leaves it null.
     */
    private String StudyStyleId;

    private String zhangtitle;
    private String coursetitle;
    private String srcurl;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initNet, which sends StudyStyleId. It writes titles into the bound
        // views, so the views must already be bound.
        getExtra();

        // The presenters must exist before any click or the keypad callback can reach them.
        initNet();
        initData();
        // Only builds the connection; onResume opens it.
        initsocket();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_learn_methodtongji;
    }

    /**
     * Single handler for every click that the view binding wires up. Only one of the three cards
     * is visible at a time, and the first three cases switch between them.
     */
    @OnClick({R.id._surepay, R.id.chongxin_choose,R.id.iv_back,R.id.online_study,R.id.yenotmoney,R.id.coursestudy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id._surepay:
                // Starts the payment chain; the server's answer arrives in booleanispay.
                booleanIsPayPresenter.IsBooleanPayPass(AppConstant.getUserToken(LearnModeActivity.this));
                break;
            case R.id.chongxin_choose:
                // Returns to the first card so the user can choose again.
                mCardView2.setVisibility(View.INVISIBLE);
                mCardView.setVisibility(View.VISIBLE);
                mCardView3.setVisibility(View.INVISIBLE);
                break;
            //点击在线学习时
            case R.id.online_study:
                mCardView.setVisibility(View.INVISIBLE);
                mCardView2.setVisibility(View.VISIBLE);
                mCardView3.setVisibility(View.INVISIBLE);
                break;
            case R.id.yenotmoney:
                startActivity(new Intent(LearnModeActivity.this, ActivityMyAccountChongZhi.class));
                break;
            case R.id.coursestudy:
                // Reports study style "0" before finishing; the socket is only closed later, in
                // onPause.
                sendMsg("0");
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Shows only the first card and prepares the keypad, which stays hidden until booleanispay
     * shows it.
     */
    public void initData() {
        mCardView.setVisibility(View.VISIBLE);
        mCardView2.setVisibility(View.INVISIBLE);
        mCardView3.setVisibility(View.INVISIBLE);

        mKeypad = new PasswordKeypad();
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onInputCompleted(CharSequence password) {
                // Verification waits one second after the sixth digit. The password is
                // XXTEA-encrypted and Base64-encoded before sending, and the result comes back in
                // YanZhengPayPass.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        booleanIsPayPresenter.YanZhengZhiFuPass(AppConstant.getUserToken(LearnModeActivity.this),
                                XXTEA.encryptToBase64String(password.toString(), "XXTEA_KEY_PLACEHOLDER"));
                    }
                },1000);


            }

            @Override
            public void onForgetPassword() {
                goStartActivity(ActivityVerifyPhone.class);
            }

            @Override
            public void onPasswordCorrectly() {
                // Closes the keypad once it reports a correct password.
                mKeypad.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void initNet() {
        booleanIsPayPresenter = new BooleanIsPayPresenter(this,this);
        gouMaiZaiXianCoursePresenter = new GouMaiZaiXianCoursePresenter(this,this);
        isStudyTongJiPresenter = new IsStudyTongJiPresenter(this,this);
        // Asks whether study statistics already exist for this study style; isStudyTongJI handles
        // the reply.
        isStudyTongJiPresenter.IsXueQingTongJi(AppConstant.getUserToken(this),StudyStyleId);


    }

    /**
     * 是否设置了支付密码
     */
    @Override
    public void booleanispay(BooleanZhiFuBean booleanZhiFuBean) {
        // A server message of "no" sends the user to phone verification; any other message shows
        // the keypad.
        String message = booleanZhiFuBean.getMessage();
        if (message.equals("no")) {
            startActivity(new Intent(this, ActivityVerifyPhone.class));
        }else {
            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
        }
    }

    /**
     * 密码验证是否正确
     */
    @Override
    public void YanZhengPayPass(YanZhengPayPassBean yanZhengPayPassBean,final String password) {
        // Code "200" marks the keypad entry as correct and buys the chapter, passing on the
        // password value the presenter hands back. Any other code shows the server's message on
        // the keypad so the user can try again.
        String code = yanZhengPayPassBean.getCode();
        switch (code){
            case "200":
                mKeypad.setPasswordState(true);
                //购买课程
                if(!TextUtils.isEmpty(CourseChapterId)){
                    gouMaiZaiXianCoursePresenter.GouMaiOnLineCourse(AppConstant.getUserToken(this),CourseChapterId,"1",password);
                }else {
                    ToastUtil.showMessage("该课程购买失败");
                }
                break;
            default:
                mKeypad.setPasswordState(false, yanZhengPayPassBean.getMessage());
                break;
        }
    }

    /**
     * 购买课程
     */
    @Override
    public void goumaiCourse(GouMaiZaiXianCourseBean gouMaiZaiXianCourseBean) {
        // 200 means bought: toast, report study style "1", and close. 601 means already bought:
        // toast and close. 602 shows the third card and keeps the screen open. Any other code only
        // shows the server's message.
        int code = gouMaiZaiXianCourseBean.getCode();
        switch (code){
            case 200:
                ToastUtil.showMessage(gouMaiZaiXianCourseBean.getMessage());
                sendMsg("1");
                finish();
                break;
            case 601:
                mCardView3.setVisibility(View.GONE);
                ToastUtil.showMessage("该课程已经购买,请勿重复购买!");
                finish();
                break;
            case 602:
                mCardView3.setVisibility(View.VISIBLE);
                break;
            default:
                ToastUtil.showMessage(gouMaiZaiXianCourseBean.getMessage());
                break;
        }
    }

    /**
     * Reads all extras from the launching Intent. An empty title or image URL leaves the layout's
     * default in place. The course title is wrapped in 《》 on all three cards, so Math becomes
     * 《Math》.
     */
    public void getExtra(){
        CourseChapterId = getIntent().getStringExtra("CourseChapterId");
        StudyStyleId = getIntent().getStringExtra("StudyStyleId");

        zhangtitle = getIntent().getStringExtra("zhangtitle");
        coursetitle = getIntent().getStringExtra("coursetitle");
        srcurl = getIntent().getStringExtra("src");

        Log.e("查看数据",CourseChapterId+":::::"+zhangtitle+":::::"+coursetitle);

        if (!TextUtils.isEmpty(zhangtitle)){
            zhang_title1.setText(zhangtitle);
            zhang_title2.setText(zhangtitle);
            zhang_title3.setText(zhangtitle);
        }
        if(!TextUtils.isEmpty(coursetitle)){
            course_title1.setText("《"+coursetitle+"》");
            course_title2.setText("《"+coursetitle+"》");
            course_title3.setText("《"+coursetitle+"》");
        }
        if(!TextUtils.isEmpty(srcurl)){
            // Loads the cover with rounded corners of radius 15, using class_img_default as the
            // placeholder.
            GlideUtils.setRoundImage(this, srcurl, 15, R.mipmap.class_img_default, imgSrc);
        }
    }


    /**
     * Created in initsocket, connected in onResume and disconnected in onPause; sendMsg needs it
     * connected.
     */
    ServerConnection mServerConnection;

    public void initsocket() {
        // The URL is the socket base, then websocket/?token=, then the user token; a token of abc
        // gives base + websocket/?token=abc.
        String wsUrl = ServerConfig.getSocketUrl() + "websocket/?token=";
        StringBuilder sb = new StringBuilder();
        sb.append(wsUrl);
        sb.append(AppConstant.getUserToken(this));
        mServerConnection = new ServerConnection(sb.toString());
    }


    @Override
    public void onNewMessage(String message) {

        Log.e("zouni", message);

    }

    @Override
    public void onStatusChange(ServerConnection.ConnectionStatus status) {
    }

    @Override
    public void onResume() {
        super.onResume();
        mServerConnection.connect(this);
    }



    @Override
    public void onPause() {
        super.onPause();
        mServerConnection.disconnect();
    }

    /**
     * Sends {studyStyleId, studyStyle, userId, type: 5}. studyStyle is "0" from the coursestudy
     * button and "1" after a successful purchase. A JSONException is only printed, and nothing is
     * sent.
     */
    public void sendMsg(String studyStyle) {
        try {
            JSONObject jsonObj = new JSONObject();
            jsonObj.put("studyStyleId", StudyStyleId);
            jsonObj.put("studyStyle", studyStyle);
            jsonObj.put("userId", AppConstant.getUserIds(this));
            jsonObj.put("type", 5);

            LogUtil.e("jsonOb",jsonObj.toString());
            mServerConnection.sendMessage(jsonObj.toString());



            } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void isStudyTongJI(IsXueQingTongJiBean isXueQingTongJiBean) {
        // 200 means statistics exist: show istongJi and hide both study choices. 404 hides
        // istongJi and shows the choices. Any other code changes nothing.
        int code = isXueQingTongJiBean.getCode();
        switch (code){
            case 200:
                istongJi.setVisibility(View.VISIBLE);
                online_study.setVisibility(View.GONE);
                coursestudy.setVisibility(View.GONE);
                break;
            case 404:
                istongJi.setVisibility(View.GONE);
                online_study.setVisibility(View.VISIBLE);
                coursestudy.setVisibility(View.VISIBLE);
                break;
        }
    }
}
