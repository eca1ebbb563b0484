/*
 * Lets a student sign into a class by entering a verification code on this screen. AMap location
 * callbacks keep the latest longitude and latitude in fields. PasswordView callbacks keep the
 * entered code in Temppassword and, once it is complete, ask CourseByCodePresenter for the course
 * task and the course info; their replies fill the two info panels and the course ids. The confirm
 * button first requests location permission, then sends a JSON sign-in message over the WebSocket
 * ServerConnection, which is connected in onResume and disconnected in onPause. Replies handled in
 * onNewMessage either show a failure dialog or, when a course id is known, open
 * ActivityMobileMyCourse and close this screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.easefun.polyvsdk.sub.auxilliary.LogUtil;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;
import com.fenrevio.studentyanketang.UiBean.CodeGetCourseInfoBean;
import com.fenrevio.studentyanketang.UiBean.CourseByCodeViewBean;
import com.fenrevio.studentyanketang.UiBean.SignBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseByCodePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseByCodeView;
import com.fenrevio.studentyanketang.UiService.Socket.ServerConnection;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.DataUtils;
import com.fenrevio.studentyanketang.UiUtils.PasswordView;
import com.fenrevio.studentyanketang.UiUtils.TimeUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.MyAlertDialog;
import com.fenrevio.studentyanketang.Uidialog.SignShiBaiDialog;
import com.fenrevio.studentyanketang.Uidialog.SignSuccessDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This instance is the listener for the password view, the location client, the socket connection
 * (passed in connect(this)) and the presenter; the geofence callback is left empty.
 */
public class ActivityCourseSign extends BaseActivity implements PasswordView.PasswordListener, ServerConnection.ServerListener, AMapLocationListener, GeoFenceListener, CourseByCodeView {

    @BindView(R.id.rel_surebt)
    RelativeLayout mButtonSure;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.r2)
    LinearLayout r2;
    @BindView(R.id.passwordView)
    PasswordView passwordView;
    @BindView(R.id.tv_title)
    TextView topTitle;
    @BindView(R.id.sy_sing_time)
    TextView sy_sing_time;
    @BindView(R.id.sing_time)
    TextView sing_time;
    @BindView(R.id.tv_titles)
    TextView tv_titles;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.time)
    TextView time;
    private String Temppassword;//输入的验证码
    private String MobileCourseId;// 课程ID
    private String CourseId;
    private String mobileCourseLearnId;
    /**
     * Countdown value taken from the "daojishi" extra, kept as text and parsed to an int only when
     * the timer starts.
     */
    private String daojishi;
    private String titleLable;
    TimeUtils timeUtils;//倒计时
    private RxPermissions rxPermissions;
    private double getLongitude;//当前经度
    private double getLatitude;//当前纬度
    /**
     * Built in onCreateViews from the socket base URL plus the user token; it opens only in
     * onResume.
     */
    private ServerConnection mServerConnection;
    private AMapLocationClient aMapLocationClient;
    private AMapLocationClientOption locationClientOption;


    /**
     * Created with this activity as both context and view, so its results come back to
     * getCourseByCodeView and CodeQueryCourseInfo.
     */
    private CourseByCodePresenter courseByCodePresenter;


    private SignSuccessDialog signSuccessDialog;
    /**
     * Kept in a field so the dialog's own click listener can dismiss it; each failure message
     * replaces it with a new dialog.
     */
    private SignShiBaiDialog signShiBaiDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_sign;
    }


    @OnClick({R.id.rel_surebt, R.id.iv_notice})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.rel_surebt:
                // RxPermissions emits true only when both location permissions are granted, so a
                // single denial takes the else branch.
                rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    // Temppassword holds the code doneKey passes to keyEnterPress
                                    // when it is complete. Otherwise a toast is shown and nothing
                                    // is sent.
                                    passwordView.doneKey();
                                    if (!TextUtils.isEmpty(Temppassword)) {
                                        JSONObject jsonOb = null;
                                        try {
                                            jsonOb = new JSONObject();
                                            // The socket message carries the ids from the intent
                                            // or the code lookup, the last coordinates and the
                                            // code; if no fix has succeeded yet, longitude and
                                            // latitude are still 0.0.
                                            jsonOb.put("type", 1);
                                            jsonOb.put("userId", AppConstant.getUserIds(ActivityCourseSign.this));
                                            jsonOb.put("mobileCourseId", MobileCourseId);
                                            jsonOb.put("mobileCourseLearnId", CourseId);
                                            jsonOb.put("longitude", getLongitude);
                                            jsonOb.put("latitude", getLatitude);
                                            jsonOb.put("code", Temppassword);
                                            LogUtil.e("jsonOb", jsonOb.toString());
                                            mServerConnection.sendMessage(jsonOb.toString());//签到
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else
                                        ToastUtil.showMessage("请输入验证码!");

                                }else{
                                    // A denial sends nothing and only shows a dialog asking the
                                    // user to turn location permission on by hand.
                                    MyAlertDialog.setRxPermission(ActivityCourseSign.this,"请手动打开定位权限!");
                                }
                            }
                        });

                break;
            case R.id.iv_notice:
                // The notice icon just closes the screen without signing in.
                finish();
                break;
        }
    }

    //初始化定位
    public void initLocation() {
        // Starts continuous high-accuracy updates with address data every 2000 ms, and each result
        // arrives in onLocationChanged. Both clients are created here and released in onDestroy.
        aMapLocationClient = new AMapLocationClient(this);
        locationClientOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        locationClientOption.setNeedAddress(true);
        locationClientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔
        locationClientOption.setInterval(2000);
        //设置定位监听

        aMapLocationClient.setLocationListener(this);
        //设置定位参数
        aMapLocationClient.setLocationOption(locationClientOption);
        //启动定位
        aMapLocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        StringBuffer sb = new StringBuffer();
        //errCode等于0代表定位成功，其他的为定位失败
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            sb.append("定位成功" + "\n");
            sb.append("定位类型: " + aMapLocation.getLocationType() + "\n");
            sb.append("经    度    : " + aMapLocation.getLongitude() + "\n");
            sb.append("纬    度    : " + aMapLocation.getLatitude() + "\n");
            sb.append("精    度    : " + aMapLocation.getAccuracy() + "米" + "\n");
            sb.append("提供者    : " + aMapLocation.getProvider() + "\n");

            sb.append("速    度    : " + aMapLocation.getSpeed() + "米/秒" + "\n");
            sb.append("角    度    : " + aMapLocation.getBearing() + "\n");
            // 获取当前提供定位服务的卫星个数
            sb.append("星    数    : " + aMapLocation.getSatellites() + "\n");
            sb.append("国    家    : " + aMapLocation.getCountry() + "\n");
            sb.append("省            : " + aMapLocation.getProvince() + "\n");
            sb.append("市            : " + aMapLocation.getCity() + "\n");
            sb.append("城市编码 : " + aMapLocation.getCityCode() + "\n");
            sb.append("区            : " + aMapLocation.getDistrict() + "\n");
            sb.append("区域 码   : " + aMapLocation.getAdCode() + "\n");
            sb.append("地    址    : " + aMapLocation.getAddress() + "\n");
            sb.append("兴趣点    : " + aMapLocation.getPoiName() + "\n");
            // These two fields are the only state kept from a fix, and they are read when the
            // sign-in message is built.
            getLongitude = aMapLocation.getLongitude();
            getLatitude = aMapLocation.getLatitude();
        }
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // Must exist before the confirm button is clicked, because the click handler calls request
        // on it.
        rxPermissions = new RxPermissions(this);
        // Intent extras are read before the title default below and before the socket and
        // presenter are set up.
        getExtData();
        initLocation();//初始化地图
        passwordView.setPasswordListener(this);
        topTitle.setText("上课签到");

        // Full URL is the socket base, then "websocket/?token=", then the stored user token.
        String SIGN_URL = ServerConfig.getSocketUrl() + "websocket/?token=";
        String street = SIGN_URL + AppConstant.getUserToken(this);

        //使用WebSocket连接
        mServerConnection = new ServerConnection(street);
        courseByCodePresenter = new CourseByCodePresenter(this, this);

    }

    /**
     * Each extra is copied only when non-empty, so a missing extra leaves its field null.
     */
    public void getExtData() {

        if (!TextUtils.isEmpty(getIntent().getStringExtra("xy"))) {
            String xy = getIntent().getStringExtra("xy");
            switch (xy) {
                case "显示":
                    sy_sing_time.setVisibility(View.VISIBLE);
                    sing_time.setVisibility(View.VISIBLE);
                    break;
                case "隐藏":
                    sy_sing_time.setVisibility(View.VISIBLE);
                    sing_time.setVisibility(View.VISIBLE);
                    break;
            }

        }

        // The extra must be a decimal integer; a non-numeric value makes Integer.parseInt throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("daojishi"))) {
            daojishi = getIntent().getStringExtra("daojishi");
            Log.e("daojishi", daojishi);
            initTime(Integer.parseInt(daojishi), sing_time);
        } else {
            sing_time.setText("暂无");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("MobileCourseId"))) {
            MobileCourseId = getIntent().getStringExtra("MobileCourseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("MobileCourseId"))) {
            MobileCourseId = getIntent().getStringExtra("MobileCourseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CourseId"))) {
            CourseId = getIntent().getStringExtra("CourseId");
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("titleName"))) {
            titleLable = getIntent().getStringExtra("titleName");
            topTitle.setText(titleLable);
        }

        if (!TextUtils.isEmpty(getIntent().getStringExtra("mobileCourseLearnId"))) {
            mobileCourseLearnId = getIntent().getStringExtra("mobileCourseLearnId");
        }
    }

    /**
     * 验证码变化时隐藏课程信息
     */
    @Override
    public void passwordChange(String password) {
        // Any change to the code hides both info panels and clears MobileCourseId, so a success
        // reply does not navigate until a new lookup fills the id again.
        rl.setVisibility(View.GONE);
        r2.setVisibility(View.GONE);
        MobileCourseId = "";
        sing_time.setText("暂无");
    }

    /**
     * 验证码输入完成后根据验证码查询课程
     */
    @Override
    public void passwordComplete() {
        // doneKey runs first so that keyEnterPress stores the finished code in Temppassword before
        // both lookups send it.
        passwordView.doneKey();
        courseByCodePresenter.getCourseJutiRenWu(AppConstant.getUserToken(this), Temppassword);
        courseByCodePresenter.getcodeGetCourseInfo(AppConstant.getUserToken(this), Temppassword);
    }

    /**
     * 数据输入回调
     */
    @Override
    public void keyEnterPress(String verfice, boolean isfalse) {
        // The code is stored only when the flag is true. Otherwise it is cleared.
        if (isfalse) {
            Temppassword = verfice;
        } else {
            Temppassword = null;
            Log.e("wei", "123");
        }
    }


    @Override
    public void onNewMessage(String message) {
        Log.e("message", message);
        // Each socket message must be JSON with a type; type 0 shows the server's message in a
        // failure dialog, type 4 means success, and any other type is ignored.
        SignBean signBean = new Gson().fromJson(message, SignBean.class);
        switch (signBean.getType()) {
            case 0://签到不成功提示
                initDialog(signBean.getMessage());
                break;
            case 4://签到成功
                Intent intent = new Intent(this, ActivityMobileMyCourse.class);

                // With an empty course id, for example after the code was edited, a success reply
                // changes nothing on screen.
                if (!TextUtils.isEmpty(MobileCourseId)) {
                    intent.putExtra("MobileCourseId", MobileCourseId);
                    intent.putExtra("CourseId", CourseId);
                    intent.putExtra("titleName", titleLable);
                    intent.putExtra("mobileCourseLearnId", mobileCourseLearnId);
                    intent.putExtra("jump", "jump");

                    startActivity(intent);
                    // Closing this screen after starting the course page keeps the sign screen out
                    // of the back stack.
                    finish();
                }

                break;

        }
    }


    @Override
    public void onStatusChange(ServerConnection.ConnectionStatus connectionStatus) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reconnects with this activity as listener on every resume, so socket replies are handled
        // only while the screen is in the foreground.
        mServerConnection.connect(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mServerConnection.disconnect();
    }


    /**
     * 倒计时
     *
     * @param validtime
     * @param tv
     */
    public void initTime(int validtime, final TextView tv) {

        // Any earlier timer is destroyed so that only one countdown writes to the TextView at a
        // time.
        if (timeUtils != null) {
            timeUtils.destoryTimer();
        }
        timeUtils = new TimeUtils(validtime, tv);
        timeUtils.setOnTimeChangeListener(new TimeUtils.OnTimeChangeListener() {
            @Override
            public void OnTimeChangeListener(TextView textView, String time, int remainingTime) {
                textView.setText(time);

                // Text uses one color while more than 180 remains and the other color at 180 or
                // below.
                if (remainingTime > 180) {
                    textView.setTextColor(Color.parseColor("#02ac7b"));
                } else {
                    textView.setTextColor(Color.parseColor("#FD4242"));
                }
            }

            @Override
            public void OnTimeFinishListener(TextView textView, String time, int remainingTime) {
                textView.setText("00\u201900");
            }
        });

        timeUtils.startTimer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer and the location client must be released here, or they keep calling into a
        // destroyed activity.
        if (timeUtils != null) {
            timeUtils.destoryTimer();
        }
        aMapLocationClient.onDestroy();
    }

    public void initDialog(String message) {
        // The listener reads the field signShiBaiDialog, which points at the newest dialog; the
        // reshuru button dismisses it.
        signShiBaiDialog = new SignShiBaiDialog(this, message, R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.reshuru:
                        signShiBaiDialog.dismiss();

                        break;
                }
            }
        });

        signShiBaiDialog.show();
    }

    /**
     * 接口回掉 根据验证码获取任务
     *
     * @param data
     */
    @Override
    public void getCourseByCodeView(CourseByCodeViewBean data) {

        // Only a response with code 200 and non-null data updates the screen; anything else leaves
        // the panel as it is.
        if (data.getCode() == 200) {
            if (data.getData() != null) {
                rl.setVisibility(View.VISIBLE);

                // A negative validTime is negated to start the countdown, so -300 becomes
                // initTime(300); zero or a positive value shows the fixed text "00,00".
                if (data.getData().getValidTime() < 0) {
                    initTime(-data.getData().getValidTime(), sing_time);
                } else {
                    sing_time.setText("00,00");
                }
                tv_name.setText("老师姓名:" + data.getData().getTeacherName());
                tv_titles.setText("课程名称:" + data.getData().getName());
                // These ids replace the intent values and are the ones that a later success reply
                // passes to ActivityMobileMyCourse.
                MobileCourseId = data.getData().getMobileCourseId();
                CourseId = data.getData().getCourseId();
                titleLable = data.getData().getName();
                mobileCourseLearnId = data.getData().getMobileCourseLearnId();

            }
        }
    }

    /**
     * 接口回掉 根据验证码获取课程信息
     *
     * @param data
     */
    @Override
    public void CodeQueryCourseInfo(CodeGetCourseInfoBean data) {
        // The second panel is shown only for code 200, and its text comes from DataChuLi.
        if (data.getCode() == 200) {
            r2.setVisibility(View.VISIBLE);
            //进行数据处理
            DataChuLi(data.getData());

        }
    }

    /**
     * Builds the class-time line from two lists. Weeks [3, 4, 5] give "3、4、5", with no separator
     * after the last item. A node with node "3" and node_time "2" gives the week label from
     * DataUtils.getWeek, then "3-4节"; a node_time of 1 or less gives just "3节".
     */
    public void DataChuLi(CodeGetCourseInfoBean.DataBean bean) {

        String week = "";
        String node = "";
        if (bean.getWeeks() != null) {

            for (int i = 0; i < bean.getWeeks().size(); i++) {
                if (i == bean.getWeeks().size() - 1) {
                    week += bean.getWeeks().get(i);
                } else {
                    week += bean.getWeeks().get(i) + "、";
                }
            }

        }

        if (bean.getNodes() != null) {
            for (int i = 0; i < bean.getNodes().size(); i++) {
                if (i == bean.getNodes().size() - 1) {
                    // Both node and node_time must be numeric strings, or Integer.parseInt throws
                    // NumberFormatException.
                    if (Integer.parseInt(bean.getNodes().get(i).getNode_time()) > 1) {
                        node += DataUtils.getWeek(bean.getNodes().get(i).getWeek()) + bean.getNodes().get(i).getNode() + "-" + (Integer.parseInt(bean.getNodes().get(i).getNode()) + Integer.parseInt(bean.getNodes().get(i).getNode_time()) - 1) + "节";
                    } else {
                        node += DataUtils.getWeek(bean.getNodes().get(i).getWeek()) + bean.getNodes().get(i).getNode() + "节";
                    }

                } else {
                    if (Integer.parseInt(bean.getNodes().get(i).getNode_time()) > 1) {
                        node += DataUtils.getWeek(bean.getNodes().get(i).getWeek()) + bean.getNodes().get(i).getNode() + "-" + (Integer.parseInt(bean.getNodes().get(i).getNode()) + Integer.parseInt(bean.getNodes().get(i).getNode_time()) - 1) + "节、";
                    } else {
                        node += DataUtils.getWeek(bean.getNodes().get(i).getWeek()) + bean.getNodes().get(i).getNode() + "节、";
                    }
                }
            }
        }
        // If both lists are null or empty, a fixed "not set" text is shown instead of the built
        // line.
        if (TextUtils.isEmpty(node) && TextUtils.isEmpty(week)) {
            time.setText("上课时间:" + "上课时间:" + "暂未设置上课周数,节数");

        } else {
            // "周" is added only when the week text is non-empty, giving for example "上课时间:3、4周  "
            // followed by the node text.
            time.setText("上课时间:" + (TextUtils.isEmpty(week) ? week : week + "周") + "  " + node);
        }
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int i, String s) {

    }
}
