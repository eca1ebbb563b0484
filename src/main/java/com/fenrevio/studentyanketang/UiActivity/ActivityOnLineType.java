/*
 * Shows one assignment's details and, while it is not yet graded, lets the student answer it. The
 * type and state extras decide which sections initView shows. The details request then fills the
 * course, teacher and question text through getAnswerXq, which also stores tiganHtml and, for
 * graded work, the score and the submitted answer. Online answers are posted from this page; file
 * work goes to the upload page, and the uploaded file name comes back through onActivityResult.
 * getTiganHtml is static and is reused by the upload and text-task pages to build the same
 * question HTML.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiPresenter.userful.PostTextZuoYePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.PostTextZuoYeView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import java.util.List;

/**
 * 线上作业 / 文件作业详情页。
 * 入参：taskId、courseid、state（"待批阅" / "已批阅"）、type（"online" 线上作业，"file" 文件作业）。
 * 线上作业在本页作答提交（PostTextZuoYePresenter.PostText）；文件作业点“上传”进入 ActivityTaskUpLoadDocument。
 * 已批阅的作业只能查看，不能再作答。
 */
public class ActivityOnLineType extends BaseActivity implements PostTextZuoYeView {
    /**
     * Request code that marks the upload page's result so onActivityResult can pick it out.
     */
    private static final int REQUEST_UPLOAD = 101;

    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.home_title)
    TextView home_title;
    @BindView(R.id.home_from)
    TextView home_from;
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    @BindView(R.id.uptime)
    TextView uptime;
    @BindView(R.id.ipload)
    RelativeLayout ipload;
    @BindView(R.id.file_rel)
    RelativeLayout file_rel;
    @BindView(R.id.file_name)
    TextView file_name;
    @BindView(R.id.wvContent)
    WebView wvContent;
    @BindView(R.id.p2)
    TextView p2;
    @BindView(R.id.pingfenvalue)
    TextView p3;
    @BindView(R.id.p4)
    TextView p4;
    @BindView(R.id.lin_content)
    LinearLayout lin_content;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.docpre)
    RelativeLayout docpre;
    @BindView(R.id.uptimes)
    TextView uptimes;
    @BindView(R.id.tigan_value)
    TextView tigan_value;
    @BindView(R.id.online_tigan)
    LinearLayout online_tigan;
    @BindView(R.id.selfanswer)
    TextView selfanswer;
    @BindView(R.id.piyue_x)
    LinearLayout piyue_x;
    @BindView(R.id.piyue_x1)
    RelativeLayout piyue_x1;
    @BindView(R.id.showfull)
    ImageView showfull;
    @BindView(R.id.fmContent)
    FrameLayout fmContent;
    @BindView(R.id.home_from_time)
    TextView home_from_time;

    /**
     * Read once in getExtra; state is changed to pending after a successful upload.
     */
    private String taskId;
    private String courseid;
    private String state;
    private String type;
    /**
     * 题干（各题 stem 拼成的 html），详情返回后才有内容
     */
    private String tiganHtml = "";
    /**
     * Filled by getAnswerXq and passed on to the upload page; they are still null if the upload
     * button is tapped before the details arrive.
     */
    private String courseTitle;
    private String teacherName;
    private String teacherAvatar;
    private PostTextZuoYePresenter postTextZuoYePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_online_type;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // getExtra must run first, because initView and the details request both read the extras.
        getExtra();
        initView();
        initNetWork();
    }

    public void getExtra() {
        taskId = getIntent().getStringExtra("taskId");
        courseid = getIntent().getStringExtra("courseid");
        state = getIntent().getStringExtra("state");
        type = getIntent().getStringExtra("type");
    }

    /**
     * 按作业类型和批阅状态决定显示哪些区域
     */
    public void initView() {
        // Any value other than exactly "file", including a missing type, is handled as online
        // work.
        boolean isFile = "file".equals(type);
        // Only the exact graded label blocks answering; a missing or pending state keeps the
        // answer or upload controls. Example: type "file" with a pending state shows file_rel and
        // the upload button, and hides the online stem, the text box and the submit button.
        boolean canAnswer = !"已批阅".equals(state);
        topTitle.setText(isFile ? "文件作业" : "线上作业");
        online_tigan.setVisibility(isFile ? View.GONE : View.VISIBLE);
        file_rel.setVisibility(isFile ? View.VISIBLE : View.GONE);
        ipload.setVisibility(isFile && canAnswer ? View.VISIBLE : View.GONE);
        lin_content.setVisibility(!isFile && canAnswer ? View.VISIBLE : View.GONE);
        sub_btn.setVisibility(!isFile && canAnswer ? View.VISIBLE : View.GONE);
        // The student's own answer and the expandable stem panel start hidden; getAnswerXq and the
        // docpre toggle open them later.
        selfanswer.setVisibility(View.GONE);
        fmContent.setVisibility(View.GONE);
        // 批阅状态（已批阅的在详情返回后换成分数）
        piyue_x.setVisibility(View.VISIBLE);
        // Both labels show the raw state text until a graded reply puts the score into p3.
        if (!TextUtils.isEmpty(state)) {
            p3.setText(state);
            home_from_time.setText(state);
        }
    }

    public void initNetWork() {
        // Created before the details call; sub_btn later posts through this same instance.
        postTextZuoYePresenter = new PostTextZuoYePresenter(this, this);
        // 参数顺序：token、课程id、任务id
        postTextZuoYePresenter.IdQueryZuoYeXq(AppConstant.getUserToken(this), courseid, taskId);
    }

    @OnClick({R.id.sub_btn, R.id.ipload, R.id.docpre, R.id.showfull, R.id.iv_back, R.id.img_close, R.id.cloase})
    public void setOnClic(View view) {
        switch (view.getId()) {
            case R.id.sub_btn:
                // Blank or whitespace-only input is rejected before any request is made.
                String content = et_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showMessage("请输入作答内容");
                    return;
                }
                // The typed text is copied into selfanswer before posting, although that view is
                // still hidden at this point.
                selfanswer.setText(content);
                // 提交成功后 presenter 弹出成功对话框，关闭时结束本页
                postTextZuoYePresenter.PostText(this, taskId, content, "", courseid);
                break;
            case R.id.ipload:
                Intent intent = new Intent(this, ActivityTaskUpLoadDocument.class);
                // These extra keys must match the ones read in
                // ActivityTaskUpLoadDocument.getExtrData.
                intent.putExtra("courseTastId", taskId);
                intent.putExtra("CourseId", courseid);
                intent.putExtra("CourseTitle", courseTitle);
                intent.putExtra("headimg", teacherAvatar);
                intent.putExtra("headname", teacherName);
                // Started for a result so that the uploaded file name can come back to
                // onActivityResult.
                startActivityForResult(intent, REQUEST_UPLOAD);
                break;
            case R.id.docpre:
                // 展开/收起题目内容
                fmContent.setVisibility(fmContent.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.showfull:
                Intent full = new Intent(this, ActivityWenDangQuanPing.class);
                full.putExtra("type", "text");
                full.putExtra("title", topTitle.getText().toString());
                // tiganHtml starts as an empty string, so opening full screen before the details
                // arrive shows empty content.
                full.putExtra("content", tiganHtml);
                startActivity(full);
                break;
            // Both close buttons only hide the stem panel that docpre opens.
            case R.id.img_close:
            case R.id.cloase:
                fmContent.setVisibility(View.GONE);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 作业详情：课程名、老师、题干
     */
    @Override
    public void getAnswerXq(AnswerListBean answerBean) {
        AnswerListBean.DataBean data = answerBean.getData();
        // A reply without data leaves the screen as initView set it up.
        if (data == null) {
            return;
        }
        if (data.getCourseSet() != null) {
            courseTitle = data.getCourseSet().getTitle();
            home_title.setText(courseTitle);
        }
        // Only the first teacher in the list is shown and passed on to the upload page.
        if (data.getTeachers() != null && data.getTeachers().size() > 0) {
            teacherName = data.getTeachers().get(0).getNickname();
            teacherAvatar = data.getTeachers().get(0).getSmallAvatar();
            home_from.setText("老师：" + teacherName);
            p4.setText(teacherName);
        }
        // For graded work the score goes into p3 in place of the state label. The saved content
        // goes to file_name for file work, or to selfanswer for online work, which is then made
        // visible.
        if ("已批阅".equals(state)) {
            // 已批阅：分数和自己的作答（文件作业是所交的文件名）
            p3.setText(data.getScore());
            ("file".equals(type) ? file_name : selfanswer).setText(data.getContent());
            selfanswer.setVisibility("file".equals(type) ? View.GONE : View.VISIBLE);
        }
        // The same HTML feeds the text view through Html.fromHtml, the WebView, and the
        // full-screen page.
        tiganHtml = getTiganHtml(data);
        tigan_value.setText(Html.fromHtml(tiganHtml));
        wvContent.loadDataWithBaseURL("about:blank", tiganHtml, "text/html", "utf-8", null);
    }

    /**
     * 把任务各题的题干（stem，html）依次拼成一段 html；没有题目时返回空串
     */
    public static String getTiganHtml(AnswerListBean.DataBean data) {
        // Each non-empty stem is wrapped in its own paragraph, in list order, and empty stems are
        // skipped; e.g. stems "A", "" and "B" give "<p>A</p><p>B</p>".
        StringBuilder html = new StringBuilder();
        // A missing task, question set or choice list gives the empty string instead of failing.
        if (data.getTask() != null && data.getTask().getQuestions() != null && data.getTask().getQuestions().getChoice() != null) {
            List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> choice = data.getTask().getQuestions().getChoice();
            for (int i = 0; i < choice.size(); i++) {
                if (!TextUtils.isEmpty(choice.get(i).getStem())) {
                    html.append("<p>").append(choice.get(i).getStem()).append("</p>");
                }
            }
        }
        return html.toString();
    }

    /**
     * PostTextZuoYePresenter 不回调这个方法（提交结果由它自己的对话框处理）
     */
    @Override
    public void postText(String answerBean) {
    }

    /**
     * 从上传页回来：显示刚上传的文件，状态变为待批阅
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data is used; backing out of the upload page
        // changes nothing.
        if (requestCode == REQUEST_UPLOAD && resultCode == RESULT_OK && data != null) {
            // fileName holds every uploaded name joined with "，", as the upload page builds it.
            file_name.setText(data.getStringExtra("fileName"));
            // The state becomes pending locally, without a new details request.
            state = "待批阅";
            p3.setText(state);
            home_from_time.setText(state);
        }
    }
}
