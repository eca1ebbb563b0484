/*
 * Loads a text assignment's details, fills the teacher header and the question HTML, and posts the
 * student's typed answer. The details request starts in onCreateViews right after the extras are
 * read, and getAnswerXq fills the views when the reply arrives. The submit button sends the
 * trimmed text through the same presenter.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiPresenter.userful.PostTextZuoYePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.PostTextZuoYeView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

/**
 * 文本作业：显示老师、题目内容，学生输入文字作答后提交。
 * 入参与 ActivityAnswerListData 相同：CourseId、courseTastId、title。
 */
public class ActivityTextTask extends BaseActivity implements PostTextZuoYeView {
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.NikeName)
    TextView head_name;
    @BindView(R.id.topTitle)
    TextView coursetitle;
    @BindView(R.id.content)
    WebView wvContent;

    private String courseId;
    private String courseTastId;
    private PostTextZuoYePresenter postTextZuoYePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_text_task;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        getExtrData();
        postTextZuoYePresenter = new PostTextZuoYePresenter(this, this);
        postTextZuoYePresenter.IdQueryZuoYeXq(AppConstant.getUserToken(this), courseId, courseTastId);
    }

    public void getExtrData() {
        courseId = getIntent().getStringExtra("CourseId");
        courseTastId = getIntent().getStringExtra("courseTastId");
        // A missing title leaves the layout's text, so the details reply can fill it.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            coursetitle.setText(getIntent().getStringExtra("title"));
        }
    }

    @OnClick(R.id.sub_btn)
    public void setOnclick(View view) {
        // Whitespace-only input counts as empty and is not sent.
        String content = et_content.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showMessage("请输入作答内容");
            return;
        }
        // 提交成功后 presenter 弹出成功对话框，关闭时结束本页
        postTextZuoYePresenter.PostText(this, courseTastId, content, "", courseId);
    }

    @Override
    public void getAnswerXq(AnswerListBean answerBean) {
        AnswerListBean.DataBean data = answerBean.getData();
        if (data == null) {
            return;
        }
        // The course title from the reply is used only when no title extra was given.
        if (TextUtils.isEmpty(coursetitle.getText()) && data.getCourseSet() != null) {
            coursetitle.setText(data.getCourseSet().getTitle());
        }
        // Unlike the title, the teacher name and avatar always come from the first teacher in the
        // reply.
        if (data.getTeachers() != null && data.getTeachers().size() > 0) {
            head_name.setText(data.getTeachers().get(0).getNickname());
            GlideUtils.setHeaderImage(this, data.getTeachers().get(0).getSmallAvatar(), R.mipmap.no_head_image, head_icon);
        }
        // The question HTML is built by ActivityOnLineType.getTiganHtml; with no questions the
        // WebView gets an empty page.
        wvContent.loadDataWithBaseURL("about:blank", ActivityOnLineType.getTiganHtml(data), "text/html", "utf-8", null);
    }

    /**
     * Left empty: the outcome of PostText is shown by the presenter's own dialog.
     */
    @Override
    public void postText(String answerBean) {
    }
}
