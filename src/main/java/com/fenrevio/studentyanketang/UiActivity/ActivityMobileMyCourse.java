/*
 * Course home page reached after entering a class: it shows the course title and offers an
 * announcement list, a classroom test and the classroom data. Course ids come from the launching
 * intent in DataExtra, and the test and data buttons send them to presenters. The presenters
 * answer through EnterTask and getJuTiRenWuBean, which choose the next page from the server
 * fields. A non-empty "jump" extra also shows a sign-in success dialog on arrival.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.pro_core.AppUtils.StatusBarCompat;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.EnterTaskBean;
import com.fenrevio.studentyanketang.UiBean.KeTangShuJuBean;
import com.fenrevio.studentyanketang.UiCustView.PerfectArcView;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseKeTangShuJuPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.CourseKeTangShuJuView;
import com.fenrevio.studentyanketang.UiPresenter.userful.EnterCeShiYeMianPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.EnterCeShiYemianView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.SignSuccessDialog;

public class ActivityMobileMyCourse extends BaseActivity implements EnterCeShiYemianView, CourseKeTangShuJuView {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.perfectview)
    PerfectArcView perfectArcView;
    @BindView(R.id.titleLabe)
    TextView titleLabe;
    /**
     * These fields are filled only from intent extras and stay null when an extra is missing or
     * empty.
     */
    private String MobileCourseId, CourseId, titleLable, mobileCourseLearnId;
    private EnterCeShiYeMianPresenter enterCeShiYeMianPresenter;
    private CourseKeTangShuJuPresenter courseKeTangShuJuPresenter;
    /**
     * Holds the end time from the latest classroom-data answer.
     */
    private String endTiem;
    SignSuccessDialog signSuccessDialog;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        StatusBarCompat.translucentStatusBar(this, true);
        // The extras must be read before any button uses the ids.
        DataExtra();
        perfectArcView.setImageUrl(R.mipmap.mobile_bg_top);
        // The data presenter is not created here; it is built when its button is clicked.
        enterCeShiYeMianPresenter = new EnterCeShiYeMianPresenter(ActivityMobileMyCourse.this, ActivityMobileMyCourse.this);
    }

    @OnClick({R.id.back, R.id.rl_home_courses_gong, R.id.rl_home_courses_kecheng, R.id.ketang_jiance})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.rl_home_courses_gong:
                // Goes through the local startActivity(String, Class) overload, which adds extras
                // according to the label.
                startActivity("课程公告", ActivityCourseGongGao.class);
                break;
            case R.id.ketang_jiance:
                // Sends the learn id from the intent, which may be null if the extra was missing;
                // the answer comes back through EnterTask.
                enterCeShiYeMianPresenter.EnterTaskYeMian(AppConstant.getUserToken(ActivityMobileMyCourse.this), mobileCourseLearnId);
                break;
            case R.id.rl_home_courses_kecheng:
                // A new presenter is built on each click before the request is sent; the answer
                // comes back through getJuTiRenWuBean.
                courseKeTangShuJuPresenter = new CourseKeTangShuJuPresenter(ActivityMobileMyCourse.this, ActivityMobileMyCourse.this);
                courseKeTangShuJuPresenter.getCourseKtShuju(AppConstant.getUserToken(ActivityMobileMyCourse.this), MobileCourseId, mobileCourseLearnId);
                break;
        }
    }

    //接收传递参数
    public void DataExtra() {
        // titleName is read first, so titleLable is already set when initSuccessDialog uses it at
        // the end of this method.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("titleName"))) {
            titleLable = getIntent().getStringExtra("titleName");
            titleLabe.setText(titleLable);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("MobileCourseId"))) {
            MobileCourseId = getIntent().getStringExtra("MobileCourseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CourseId"))) {
            CourseId = getIntent().getStringExtra("CourseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("mobileCourseLearnId"))) {
            mobileCourseLearnId = getIntent().getStringExtra("mobileCourseLearnId");
        }
        // Any non-empty value of "jump" shows the dialog; the value itself is never checked.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("jump"))) {
            initSuccessDialog();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobilemycourse;
    }

    public void startActivity(String type, Class<?> cls) {
        Intent intent1 = new Intent();
        intent1.setClass(ActivityMobileMyCourse.this, cls);
        // The label picks which ids go on the intent; any other label starts the class with no
        // extras.
        switch (type) {
            case "课程公告":
                intent1.putExtra("MobileCourseId", MobileCourseId);
                break;
            case "课堂数据":
                intent1.putExtra("MobileCourseId", MobileCourseId);
                intent1.putExtra("mobileCourseLearnId", mobileCourseLearnId);
                break;
        }
        // This call takes an Intent, so it goes to the framework startActivity, not back into this
        // overload.
        startActivity(intent1);
    }

    @Override
    public void EnterTask(EnterTaskBean enterTaskBean) {
        if (enterTaskBean.getData() != null) {
            // A positive time means the test is still open, so the test page opens with the time
            // passed as a string; for example 120 becomes "120".
            if (enterTaskBean.getData().getTime() > 0) {

                Intent intent = new Intent(ActivityMobileMyCourse.this, ActivityKeTangJianCe.class);
                intent.putExtra("mobileCourseLearnId", mobileCourseLearnId);
                intent.putExtra("type", "1");
                intent.putExtra("time", enterTaskBean.getData().getTime() + "");
                startActivity(intent);
            } else {
                // With no time left, status "0" gives a toast and status "1" opens the result
                // page; any other status does nothing.
                if (enterTaskBean.getData().getStatus().equals("0")) {
                    //未发布答案
                    ToastUtil.showMessage("老师还未发布答案,请稍后");
                } else if (enterTaskBean.getData().getStatus().equals("1")) {
                    ///跳转到，可查看成绩
                    Intent intent = new Intent(ActivityMobileMyCourse.this, ActivityKeTangJianCeResult.class);

                    intent.putExtra("courseTastId", enterTaskBean.getData().getMobileCourseTestId());
                    intent.putExtra("title", "检测结果");
                    startActivity(intent);
                }

            }

        } else {
            ToastUtil.showMessage("本课堂没有检测题");
        }

    }

    /**
     * 加载 显示签到框
     */
    public void initSuccessDialog() {
        // The listener closes the dialog only when the clicked view is the enter button.
        signSuccessDialog = new SignSuccessDialog(ActivityMobileMyCourse.this, R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.enter) {
                    signSuccessDialog.dismiss();
                }
            }
        });
        // Passes the title read from the intent, which is null if titleName was missing.
        signSuccessDialog.getData(titleLable, "");
        signSuccessDialog.show();
    }

    @Override
    public void getJuTiRenWuBean(KeTangShuJuBean keTangShuJuBean) {
        // Nothing happens when the code is not 200 or the data is null.
        if (keTangShuJuBean.getCode() == 200) {
            if (keTangShuJuBean.getData() != null) {
                endTiem = keTangShuJuBean.getData().getEndTime();
                if (!TextUtils.isEmpty(endTiem)) {
                    // An end time of "0" means the class is still running, so only a toast is
                    // shown. An empty end time shows a data-error toast, and any other value opens
                    // the classroom data page.
                    if (endTiem.equals("0")) {
                        ToastUtil.showMessage("该课程正在进行中,请稍后查看");
                    } else {
                        Intent intent = new Intent(ActivityMobileMyCourse.this, ActivityKeTangShuJu.class);
                        intent.putExtra("mobileCourseId", MobileCourseId);
                        intent.putExtra("mobileCourseLearnId", mobileCourseLearnId);
                        startActivity(intent);
                    }

                } else {
                    ToastUtil.showMessage("课程数据错误");
                }

            }

        }

    }

}
