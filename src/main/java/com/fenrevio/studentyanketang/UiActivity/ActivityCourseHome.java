/*
 * Shows one course's detail page and lets the user join it. It reads the course id, membership
 * flag, price, title and src from the launching Intent, then asks CourseXqPresenter for the course
 * details and its chapter list; the answers come back through getCourseXQ and CourseListBean,
 * which refill the lists the two adapters wrap. Joining takes one of two paths chosen by the
 * price-derived type: "旁听" joins at once, while "正式" runs a chain of pay-password check, keypad
 * input, password verification and purchase before the same join request. When the join succeeds
 * joinboolean turns true, which is what lets chapter taps open lesson, homework or learn-mode
 * screens.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.picasso.Picasso;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.BooleanZhiFuBean;
import com.fenrevio.studentyanketang.UiBean.CourseZhangJieListBean;
import com.fenrevio.studentyanketang.UiBean.GouMaiKeChengBean;
import com.fenrevio.studentyanketang.UiBean.JoinKeChengBean;
import com.fenrevio.studentyanketang.UiBean.OneCourseBean;
import com.fenrevio.studentyanketang.UiBean.YanZhengPayPassBean;
import com.fenrevio.studentyanketang.UiCustView.alipay.Callback;
import com.fenrevio.studentyanketang.UiCustView.alipay.PasswordKeypad;
import com.fenrevio.studentyanketang.UiPresenter.home.CourseXqPresenter;
import com.fenrevio.studentyanketang.UiPresenter.home.ImplCourseView;
import com.fenrevio.studentyanketang.UiPresenter.userful.BooleanIsPayPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.BooleanIsPayView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ShareUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.UiUtils.XXTEA;
import com.fenrevio.studentyanketang.Uidialog.PangTingJoinDialog;
import com.fenrevio.studentyanketang.Uidialog.ZhengShiJoinDialog;
import com.fenrevio.studentyanketang.adapters.CouseHomeClassAdapter;
import com.fenrevio.studentyanketang.adapters.CouseHomeUserAdapter;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 课程目录页
 */
public class ActivityCourseHome extends BaseActivity implements ImplCourseView, BooleanIsPayView {
    @BindView(R.id.rv_home_course_user)
    RecyclerView mRecycleViewrv_user;
    @BindView(R.id.ry_home_course)
    RecyclerView ry_home_course;
    @BindView(R.id.iv_fen)
    ImageView iv_fen;
    @BindView(R.id.head_bac)
    ImageView head_bac;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.addStudy)
    TextView addStudy;
    @BindView(R.id.course_dagang)
    WebView course_dagang;
    @BindView(R.id.course_jianjie)
    WebView course_jianjie;
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    private CourseXqPresenter courseXqPresenter;
    private BooleanIsPayPresenter booleanIsPayPresenter;
    /**
     * Holds the delayed pull-to-refresh runnables so onDestroy can remove them in a single call.
     */
    private final Handler refreshHandler = new Handler();
    private CouseHomeUserAdapter couseHomeUserAdapter;
    private CouseHomeClassAdapter couseHomeClassAdapter;
    /**
     * Backs the teacher adapter. It must be changed in place with clear and addAll, because the
     * adapter keeps this same list object.
     */
    private List<OneCourseBean.DataBean.TeachersBean> teachers;
    /**
     * Backs the chapter adapter and is indexed by item position in every click handler. Like
     * teachers, it is only ever changed in place.
     */
    private List<CourseZhangJieListBean.DataBean> lastzhangKongjielist;
    private ZhengShiJoinDialog zhengShiJoinDialog;
    private PangTingJoinDialog pangTingJoinDialog;
    /**
     * Comes from the "courseId" extra and is used by every presenter call. It stays null when that
     * extra is missing or empty.
     */
    private String courseId;
    /**
     * Gates every chapter tap. It starts from the "isMember" extra and is set to true in
     * joinCourse once a join succeeds.
     */
    private boolean joinboolean;
    private String price;
    /**
     * Holds "旁听" when price is exactly the string "0.00" and "正式" for any other non-empty price.
     * It stays null without a price extra, and then tapping addStudy does nothing.
     */
    private String type;
    private String title;
    /**
     * Only forwarded to LearnModeActivity.
     */
    private String src;
    PublicDataEvenBus publicDataEvenBus;

    /**
     * The call order matters. getExtraData sets courseId before initNet sends requests with it.
     * initUserIcon creates lastzhangKongjielist before initCourse wraps it in an adapter.
     * payZhiFuPass creates mKeypad before booleanispay can show it.
     */
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        getExtraData();
        payZhiFuPass();
        initUserIcon();
        initCourse();
        initNet();
        refresh();
    }

    /**
     * Creates both backing lists and the horizontal teacher row. Nested scrolling is turned off so
     * the row does not claim vertical scroll gestures from the page around it.
     */
    public void initUserIcon() {
        teachers = new ArrayList<>();
        lastzhangKongjielist = new ArrayList<>();
        LinearLayoutManager mRecycleViewLayoutManager = new LinearLayoutManager(this);
        mRecycleViewLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecycleViewrv_user.setLayoutManager(mRecycleViewLayoutManager);
        couseHomeUserAdapter = new CouseHomeUserAdapter(teachers);
        mRecycleViewrv_user.setNestedScrollingEnabled(false);
        mRecycleViewrv_user.setAdapter(couseHomeUserAdapter);
    }

    public void initCourse() {
        couseHomeClassAdapter = new CouseHomeClassAdapter(lastzhangKongjielist);
        ry_home_course.setLayoutManager(new LinearLayoutManager(this));
        ry_home_course.setNestedScrollingEnabled(false);
        ry_home_course.setAdapter(couseHomeClassAdapter);
        setOnItemClick();
    }

    /**
     * Both presenters report back through this activity's view callbacks. booleanIsPayPresenter
     * has to exist before the first tap on addStudy. The two requests run independently, so their
     * callbacks may arrive in either order.
     */
    public void initNet() {
        booleanIsPayPresenter = new BooleanIsPayPresenter(this, this);
        courseXqPresenter = new CourseXqPresenter(ActivityCourseHome.this, ActivityCourseHome.this);
        courseXqPresenter.getCourseXQ(this, courseId);
        courseXqPresenter.getOneCourseList(this, courseId);
    }

    /**
     * Nothing happens when data is null. The cover loads only for a non-empty URL and falls back
     * to the default image if loading fails. Teachers are replaced only when the response holds at
     * least one, so an empty teacher list keeps what is already shown.
     */
    @Override
    public void getCourseXQ(OneCourseBean bean) {
        if (bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getCover()))
                Picasso.with(this).load(bean.getData().getCover()).error(R.mipmap.class_img_default).into(head_bac);
            if (bean.getData().getTeachers() != null && bean.getData().getTeachers().size() > 0) {
                teachers.clear();
                teachers.addAll(bean.getData().getTeachers());
                couseHomeUserAdapter.notifyDataSetChanged();
            }
            // The outline and summary are HTML strings from the server. They are rendered as page
            // text with about:blank as the base URL.
            course_dagang.loadDataWithBaseURL("about:blank", bean.getData().getOutline(), "text/html", "charset=UTF-8", null);
            course_jianjie.loadDataWithBaseURL("about:blank", bean.getData().getSummary(), "text/html", "charset=UTF-8", null);
        }
    }

    /**
     * Each string field is overwritten only when its extra is non-empty. The join button is shown
     * to non-members and hidden for members, with isMember defaulting to false.
     */
    public void getExtraData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("courseId")))
            courseId = getIntent().getStringExtra("courseId");
        if (!getIntent().getBooleanExtra("isMember", false)) {
            joinboolean = getIntent().getBooleanExtra("isMember", false);
            addStudy.setVisibility(View.VISIBLE);
        } else {
            joinboolean = getIntent().getBooleanExtra("isMember", false);
            addStudy.setVisibility(View.GONE);
        }
        // The comparison is on the text, not the number. "0.00" gives "旁听", but "0" or "0.0" gives
        // "正式".
        if (!TextUtils.isEmpty(getIntent().getStringExtra("price"))) {
            price = getIntent().getStringExtra("price");
            if (price.equals("0.00")) {
                type = "旁听";
            } else {
                type = "正式";
            }
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            title = getIntent().getStringExtra("title");
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("src"))) {
            src = getIntent().getStringExtra("src");
            tv_title.setText(title);
        }
    }


    /**
     * addStudy branches on type. "旁听" sends the join request right away. Any other non-empty type
     * first asks whether a pay password exists, and the answer arrives in booleanispay.
     */
    @OnClick({R.id.addStudy,R.id.iv_fen})
    public void setOnClic(View view) {
        switch (view.getId()) {
            case R.id.addStudy://添加学习
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("旁听")) {
                        courseXqPresenter.joinCourse(AppConstant.getUserToken(this), courseId);
                    } else {//正式
                        booleanIsPayPresenter.IsBooleanPayPass(AppConstant.getUserToken(this));//1.去判断是否有支付密码
                    }
                }
                break;
            case R.id.iv_fen:
                showPopupMenu();
                break;
        }
    }
    /**
     * Created once in payZhiFuPass and reused for every purchase attempt on this page.
     */
    private PasswordKeypad mKeypad;

    public void payZhiFuPass() {
        mKeypad = new PasswordKeypad();
        // The keypad takes exactly six digits before onInputCompleted fires.
        mKeypad.setPasswordCount(6);
        mKeypad.setCallback(new Callback() {
            @Override
            public void onForgetPassword() {
                goStartActivity(ActivityVerifyPhone.class);//忘记密码
            }

            @Override
            public void onInputCompleted(final CharSequence password) {
                // Verification is sent one second after the sixth digit is typed. It runs on a new
                // Handler, not on refreshHandler.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The password is XXTEA-encrypted with a fixed key and Base64-encoded
                        // before it is sent. The result arrives in YanZhengPayPass.
                        booleanIsPayPresenter.YanZhengZhiFuPass(AppConstant.getUserToken(ActivityCourseHome.this), XXTEA.encryptToBase64String(password.toString(), "www.course-app.example"));
                    }
                }, 1000);
            }

            // Closes the keypad when it reports that the password was accepted. The password state
            // is set in YanZhengPayPass on code "200".
            @Override
            public void onPasswordCorrectly() {
                mKeypad.dismiss();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The whole chapter list is replaced on every response. Null or empty data clears it, so
     * chapters from an earlier load never remain, and the adapter is notified in both cases.
     */
    @Override
    public void CourseListBean(CourseZhangJieListBean bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            lastzhangKongjielist.clear();
            lastzhangKongjielist.addAll(bean.getData());
        } else {
            lastzhangKongjielist.clear();
        }
        couseHomeClassAdapter.notifyDataSetChanged();
    }

    /**
     * Runs after a successful join, whether the course is free or bought. It posts a
     * PublicDataEvenBus with type "more" on the default EventBus so subscribers elsewhere can
     * react.
     */
    @Override
    public void joinCourse(JoinKeChengBean bean) {
        publicDataEvenBus = new PublicDataEvenBus();
        publicDataEvenBus.setTypeStr("more");
        EventBus.getDefault().post(publicDataEvenBus);
        // The confirmation dialog matches type. Each dialog's back_home button only dismisses it,
        // and either branch unlocks chapter taps.
        switch (type) {
            case "正式":
                zhengShiJoinDialog = new ZhengShiJoinDialog(ActivityCourseHome.this, R.style.loading_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.back_home:
                                zhengShiJoinDialog.dismiss();
                                break;
                        }

                    }
                });
                zhengShiJoinDialog.show();
                joinboolean=true;
                Log.e("1","******"+joinboolean);
                break;
            case "旁听":
                pangTingJoinDialog = new PangTingJoinDialog(ActivityCourseHome.this, R.style.loading_dialog, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.back_home:
                                pangTingJoinDialog.dismiss();
                                break;
                        }
                    }
                });
                pangTingJoinDialog.show();
                joinboolean=true;
                Log.e("2","******"+joinboolean);
                break;
        }
        Log.e("shifou","******");
        // The join button is hidden for every type, so the user cannot send a second join from
        // this page.
        addStudy.setVisibility(View.GONE);
    }

    /**
     * The message "no" means no pay password has been set, so the user is sent to phone
     * verification. Any other message opens the six-digit keypad.
     */
    @Override
    public void booleanispay(BooleanZhiFuBean bean) {
        if (bean.getMessage().equals("no")) {//没有设置密码
            startActivity(new Intent(ActivityCourseHome.this, ActivityVerifyPhone.class));
        } else {
            mKeypad.show(getSupportFragmentManager(), "PasswordKeypad");
        }
    }

    /**
     * Code "200" marks the keypad correct and buys the course with the password the presenter
     * hands back. "404" asks the user to set a password, and any other code shows the server's
     * message on the keypad.
     */
    @Override
    public void YanZhengPayPass(YanZhengPayPassBean bean, String password) {
        switch (bean.getCode()) {
            case "200":
                mKeypad.setPasswordState(true);
                courseXqPresenter.goumaiCourse(AppConstant.getUserToken(ActivityCourseHome.this), courseId, password);//支付密码验证成功购买商品
                break;
            case "404":
                mKeypad.setPasswordState(false, "请设置支付密码");
                break;
            default:
                mKeypad.setPasswordState(false, bean.getMessage());
                break;
        }
    }

    /**
     * The purchase message is only logged, and the join request follows. Its result then arrives
     * in joinCourse, which shows the "正式" dialog.
     */
    @Override
    public void gouMaiCourse(GouMaiKeChengBean bean) {
        Log.e("ppp", bean.getMessage());
        courseXqPresenter.joinCourse(AppConstant.getUserToken(this), courseId);
    }

    /**
     * Taps do nothing useful until joinboolean is true. Lock values 0 and 1 both open the
     * chapter's content through Onclic, and lock 2 routes by StudyStyleId.
     */
    public void setOnItemClick() {
        couseHomeClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.fenrevio.pro_adapter.BaseQuickAdapter adapter, View view, int position) {
                if (joinboolean) {
                    switch (lastzhangKongjielist.get(position).getLock()) {
                        case 0:
                            Onclic(position);
                            break;
                        case 1:
                            Onclic(position);
                            break;
                        case 2:
                            // StudyStyleId is parsed as a number. For example, "3" opens
                            // LearnModeActivity with the chapter id, chapter title, course title
                            // and src. "-1" and "0" only show a toast, while other values such as
                            // "-2", or an empty id, do nothing.
                            if (!TextUtils.isEmpty(lastzhangKongjielist.get(position).getStudyStyleId())) {
                                if (Integer.parseInt(lastzhangKongjielist.get(position).getStudyStyleId()) > 0) {
                                    Intent intent = new Intent(ActivityCourseHome.this, LearnModeActivity.class);
                                    intent.putExtra("CourseChapterId", lastzhangKongjielist.get(position).getChapterId());
                                    intent.putExtra("StudyStyleId", lastzhangKongjielist.get(position).getStudyStyleId());
                                    intent.putExtra("zhangtitle", lastzhangKongjielist.get(position).getChapterTitle());
                                    intent.putExtra("coursetitle", title);
                                    intent.putExtra("src", src);
                                    startActivity(intent);
                                } else if (Integer.parseInt(lastzhangKongjielist.get(position).getStudyStyleId()) == -1) {
                                    ToastUtil.showMessage("您已选择课堂学习");
                                } else if (Integer.parseInt(lastzhangKongjielist.get(position).getStudyStyleId()) == 0) {
                                    ToastUtil.showMessage("老师暂未开放此课程!");
                                }
                            }

                            break;
                    }
                } else {
                    ToastUtil.showMessage("请先加入学习在观看吧！");
                }
            }
        });
    }

    /**
     * Dispatches on the chapter's type. "lesson" routes by the first task's media type, "homework"
     * routes by the first task's type, and "default" or an empty type shows a toast. Any other
     * type does nothing.
     */
    public void Onclic(int position) {
        if (!TextUtils.isEmpty(lastzhangKongjielist.get(position).getType())) {
            if (lastzhangKongjielist.get(position).getType().equals("lesson")) {
                // Only the first task is used. An empty task list or a missing activity shows the
                // same error toast.
                if (lastzhangKongjielist.get(position).getTasks() != null && lastzhangKongjielist.get(position).getTasks().size() > 0) {
                    if (lastzhangKongjielist.get(position).getTasks().get(0).getActivity() != null) {
                        switch (lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getMediaType()) {
                            case "video"://视频
                                // The video player opens in portrait at the automatic bitrate. It
                                // gets the first task's content, course id, category id and task
                                // id, plus the chapter id.
                                VideoPlayerActivity.intentTo(ActivityCourseHome.this, VideoPlayerActivity.PlayMode.portrait, lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getContent(), PolyvBitRate.ziDong.getNum(), false, false, lastzhangKongjielist.get(position).getTasks().get(0).getCourseId(), lastzhangKongjielist.get(position).getTasks().get(0).getCategoryId(), lastzhangKongjielist.get(position).getTasks().get(0).getId(),lastzhangKongjielist.get(position).getId());
                                break;
                            case "text"://文本
                                // The text, discuss, audio and download cases all open
                                // HomeCourseContentActivity and pass the first task's ids and
                                // content. Audio differs by passing the course title instead of
                                // the task title.
                                Intent intent = new Intent(ActivityCourseHome.this, HomeCourseContentActivity.class);
                                intent.putExtra("type", "text");
                                intent.putExtra("courseChapterId", lastzhangKongjielist.get(position).getId());
                                intent.putExtra("title", lastzhangKongjielist.get(position).getTasks().get(0).getTitle());
                                intent.putExtra("courseId", lastzhangKongjielist.get(position).getTasks().get(0).getCourseId());
                                intent.putExtra("categoryId", lastzhangKongjielist.get(position).getTasks().get(0).getCategoryId());
                                intent.putExtra("content", lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getContent());
                                intent.putExtra("taskId", lastzhangKongjielist.get(position).getTasks().get(0).getId());
                                startActivity(intent);
                                break;
                            case "discuss"://讨论
                                Intent intent1 = new Intent(ActivityCourseHome.this, HomeCourseContentActivity.class);
                                intent1.putExtra("type", "discuss");
                                intent1.putExtra("courseChapterId", lastzhangKongjielist.get(position).getId());
                                intent1.putExtra("title", lastzhangKongjielist.get(position).getTasks().get(0).getTitle());
                                intent1.putExtra("courseId", lastzhangKongjielist.get(position).getTasks().get(0).getCourseId());
                                intent1.putExtra("categoryId", lastzhangKongjielist.get(position).getTasks().get(0).getCategoryId());
                                intent1.putExtra("content", lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getContent());
                                intent1.putExtra("taskId", lastzhangKongjielist.get(position).getTasks().get(0).getId());
                                startActivity(intent1);
                                break;
                            case "audio"://音频
                                Intent intent2 = new Intent(ActivityCourseHome.this, HomeCourseContentActivity.class);
                                intent2.putExtra("type", "audio");
                                intent2.putExtra("title", title);
                                intent2.putExtra("courseChapterId", lastzhangKongjielist.get(position).getId());
                                intent2.putExtra("courseId", lastzhangKongjielist.get(position).getTasks().get(0).getCourseId());
                                intent2.putExtra("categoryId", lastzhangKongjielist.get(position).getTasks().get(0).getCategoryId());
                                intent2.putExtra("content", lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getContent());
                                intent2.putExtra("taskId", lastzhangKongjielist.get(position).getTasks().get(0).getId());
                                startActivity(intent2);
                                break;
                            case "download"://文件下载
                                Intent intent4 = new Intent(this, HomeCourseContentActivity.class);
                                intent4.putExtra("type", "download");
                                intent4.putExtra("courseChapterId", lastzhangKongjielist.get(position).getId());
                                intent4.putExtra("title", lastzhangKongjielist.get(position).getTasks().get(0).getTitle());
                                intent4.putExtra("courseId", lastzhangKongjielist.get(position).getTasks().get(0).getCourseId());
                                intent4.putExtra("categoryId", lastzhangKongjielist.get(position).getTasks().get(0).getCategoryId());
                                intent4.putExtra("taskId", lastzhangKongjielist.get(position).getTasks().get(0).getId());
                                // A "url" extra is added only when the activity has at least one
                                // URL, and only the first is passed. Otherwise the screen opens
                                // without it.
                                if (lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getUrl() != null && lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getUrl().size() > 0) {
                                    intent4.putExtra("url", lastzhangKongjielist.get(position).getTasks().get(0).getActivity().getUrl().get(0));
                                }
                                startActivity(intent4);
                                break;
                            case "testpaper"://考试
                                ToastUtil.showMessage("请去电脑查看");
                                break;
                            // "homework" and "exercise" share one path. It uses ids from the
                            // chapter item itself, not from its first task.
                            case "homework"://作业
                            case "exercise":
                                Intent intent5 = new Intent(this, ActivityAnswerListData.class);
                                intent5.putExtra("CourseId", lastzhangKongjielist.get(position).getCourseId());
                                intent5.putExtra("courseTastId", lastzhangKongjielist.get(position).getTaskId());
                                intent5.putExtra("title", lastzhangKongjielist.get(position).getTitle());
                                intent5.putExtra("type", lastzhangKongjielist.get(position).getType());
                                startActivity(intent5);
                                break;
                        }
                    } else {
                        ToastUtil.showMessage("该文档已删除,或文档错误");
                    }
                } else {
                    ToastUtil.showMessage("该文档已删除,或文档错误");
                }
            } else if (lastzhangKongjielist.get(position).getType().equals("homework")) {
                if (lastzhangKongjielist.get(position).getTasks() == null || lastzhangKongjielist.get(position).getTasks().isEmpty()) {
                    ToastUtil.showMessage("该文档已删除,或文档错误");
                    return;
                }
                // File homework and online homework open the same screen. They differ only in the
                // "type" extra, "file" or "online", and both start in the "待批阅" state.
                switch (lastzhangKongjielist.get(position).getTasks().get(0).getType()) {
                    case "homework"://作业
                        Intent intent4 = new Intent(this, ActivityAnswerListData.class);
                        intent4.putExtra("CourseId", lastzhangKongjielist.get(position).getCourseId());
                        intent4.putExtra("courseTastId", lastzhangKongjielist.get(position).getTaskId());
                        startActivity(intent4);
                        break;
                    case "download"://文件作业
                        Intent intent = new Intent(this, ActivityOnLineType.class);
                        intent.putExtra("taskId", lastzhangKongjielist.get(position).getTaskId());
                        intent.putExtra("courseid", lastzhangKongjielist.get(position).getCourseId());
                        intent.putExtra("state", "待批阅");
                        intent.putExtra("type", "file");
                        startActivity(intent);
                        break;
                    case "text"://线上作业
                        Intent intent2 = new Intent(this, ActivityOnLineType.class);
                        intent2.putExtra("taskId", lastzhangKongjielist.get(position).getTaskId());
                        intent2.putExtra("courseid", lastzhangKongjielist.get(position).getCourseId());
                        intent2.putExtra("state", "待批阅");
                        intent2.putExtra("type", "online");
                        startActivity(intent2);
                        break;
                }
            } else if (lastzhangKongjielist.get(position).getType().equals("default")) {
                ToastUtil.showMessage("该课程不存在或已被删除！");
            }
        } else {
            ToastUtil.showMessage("该课程不存在或已被删除！");
        }
    }

    /**
     * The notice icon closes this page.
     */
    @OnClick(R.id.iv_notice)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.iv_notice:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_home;
    }
    /**
     * Sharing is handled entirely by ShareUtils.
     */
    @SuppressLint("RestrictedApi")
    private void showPopupMenu() {
        ShareUtils.getShareFind(this);
    }
    /**
     * A pull waits two seconds, re-requests only the chapter list and ends the spinner at once. It
     * does not wait for the response, and the course details are not reloaded.
     */
    public void refresh() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        courseXqPresenter.getOneCourseList(ActivityCourseHome.this, courseId);
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
    }

    /**
     * Removing every pending runnable first keeps a delayed refresh from calling the presenter
     * after the page is gone.
     */
    @Override
    protected void onDestroy() {
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
