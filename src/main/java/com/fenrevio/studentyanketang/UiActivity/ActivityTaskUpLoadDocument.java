/*
 * Lets the student pick one or more files, upload them, and submit them as the answer to a file
 * assignment. Each pick is copied into the app cache and added to fileList, and the joined names
 * are shown on screen. Submit sends the whole list to the document presenter. Its UpMyHome
 * callback sets this page's result and then posts the assignment with the file names as content
 * and the returned uuids, so the assignment is posted only after the upload has answered. A
 * separate details request fills the header and the question text through queryWenDang.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.FileZuoYeUpLoadBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.PostTextZuoYePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.PostTextZuoYeView;
import com.fenrevio.studentyanketang.UiPresenter.userful.UpMyHomeWenDangPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.UpMyHomeWenDangView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 文件作业上传页。
 * 入参：courseTastId（任务id）、CourseId、CourseTitle、headimg / headname（老师头像、名字）。
 * 选择文件后，先把文件传到文档服务器（UpMyHomeWenDangPresenter），成功后再向作业接口提交（PostTextZuoYePresenter），
 * 内容为所传文件名；提交成功的对话框关闭时结束本页，并把文件名带回上一页。
 */
public class ActivityTaskUpLoadDocument extends BaseActivity implements UpMyHomeWenDangView, PostTextZuoYeView {
    /**
     * Request code for the system file chooser.
     */
    private static final int REQUEST_FILE = 102;

    private TextView topTitle;
    private ImageView head_icon;
    private TextView NikeName;
    private TextView content;
    private TextView tigan_value;
    private TextView file_name;
    private String courseTastId;
    private String courseId;
    /**
     * 选中的待上传文件（已复制到本应用缓存目录）
     */
    private List<File> fileList = new ArrayList<>();
    /**
     * One presenter loads the details and uploads the files; the other posts the answer.
     */
    private UpMyHomeWenDangPresenter upMyHomeWenDangPresenter;
    private PostTextZuoYePresenter postTextZuoYePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_task_upload_document;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        topTitle = findViewById(R.id.topTitle);
        head_icon = findViewById(R.id.head_icon);
        NikeName = findViewById(R.id.NikeName);
        content = findViewById(R.id.content);
        tigan_value = findViewById(R.id.tigan_value);
        file_name = findViewById(R.id.file_name);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setOnClick(v);
            }
        };
        findViewById(R.id.iv_back).setOnClickListener(onClickListener);
        findViewById(R.id.ipload).setOnClickListener(onClickListener);
        findViewById(R.id.sub_btn).setOnClickListener(onClickListener);
        topTitle.setText("文件作业");
        // Extras are read before initNetWork because the details request needs the course and task
        // ids.
        getExtrData();
        initNetWork();
    }

    /**
     * 空的参数不覆盖，头部保持布局里的默认内容
     */
    public void getExtrData() {
        courseTastId = getIntent().getStringExtra("courseTastId");
        courseId = getIntent().getStringExtra("CourseId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CourseTitle"))) {
            content.setText(getIntent().getStringExtra("CourseTitle"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("headname"))) {
            NikeName.setText(getIntent().getStringExtra("headname"));
        }
        // The avatar is set even when the extra is empty, with R.mipmap.no_head_image passed as
        // the fallback image.
        GlideUtils.setHeaderImage(this, getIntent().getStringExtra("headimg"), R.mipmap.no_head_image, head_icon);
    }

    public void initNetWork() {
        upMyHomeWenDangPresenter = new UpMyHomeWenDangPresenter(this, this);
        postTextZuoYePresenter = new PostTextZuoYePresenter(this, this);
        // Only the details are fetched here; uploading waits for the submit button.
        upMyHomeWenDangPresenter.IdQueryWenDangZuoYeXq(AppConstant.getUserToken(this), courseId, courseTastId);
    }

    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ipload:
                //选择文件
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(Intent.createChooser(intent, "选择作业文件"), REQUEST_FILE);
                break;
            case R.id.sub_btn:
                // An empty list is stopped here, so the presenter only receives at least one file.
                if (fileList.isEmpty()) {
                    ToastUtil.showMessage("请先选择要上传的文件");
                } else {
                    ToastUtil.showMessage("正在上传...");
                    // All picked files go up together in one call.
                    upMyHomeWenDangPresenter.getUpLoadzueye(fileList, this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a Uri, is ignored.
        if (requestCode == REQUEST_FILE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            File file = copyToCache(data.getData());
            if (file == null) {
                ToastUtil.showMessage("该文件不存在");
                return;
            }
            // Picks add up: each successful copy is appended, and the whole list of names is shown
            // again.
            fileList.add(file);
            file_name.setText(getFileNames());
        }
    }

    /**
     * 把选中的文件（content:// 或 file://）复制到缓存目录，得到可以上传的 File；读不到返回 null
     */
    private File copyToCache(Uri uri) {
        // The content provider's display name is used first. If the query fails or returns
        // nothing, the Uri's last path segment is used instead; with neither, the copy is
        // abandoned.
        String name = null;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            name = null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = uri.getLastPathSegment();
        }
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // Each pick gets its own numbered folder from the list size at that moment, so two picks
        // with the same name do not overwrite each other: the first goes to homework/0/a.pdf, the
        // second to homework/1/a.pdf.
        File dir = new File(getCacheDir(), "homework/" + fileList.size());
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // new File(name).getName() keeps only the last part of the name, e.g. "docs/a.pdf" becomes
        // "a.pdf", so the file lands directly in dir.
        File file = new File(dir, new File(name).getName());
        InputStream in = null;
        OutputStream out = null;
        try {
            in = getContentResolver().openInputStream(uri);
            // openInputStream can return null, which is handled like a read failure.
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(file);
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Joins the cached file names with a full-width comma in pick order, e.g. a.pdf and b.doc give
     * "a.pdf，b.doc"; an empty list gives an empty string.
     */
    private String getFileNames() {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < fileList.size(); i++) {
            if (i > 0) {
                names.append("，");
            }
            names.append(fileList.get(i).getName());
        }
        return names.toString();
    }

    /**
     * 文件已传到文档服务器：把文件名带回上一页，再向作业接口提交（内容是文件名，uuid 是上传应答给的文件标识）
     */
    @Override
    public void UpMyHome(FileZuoYeUpLoadBean bean) {
        // The result is set before posting, so it is already in place when the success dialog ends
        // this page.
        Intent result = new Intent();
        result.putExtra("fileName", getFileNames());
        setResult(RESULT_OK, result);
        // 各文件的 uuid 用逗号连起来，作业记录据此连到上传的文件
        StringBuilder uuid = new StringBuilder();
        for (FileZuoYeUpLoadBean.DataBean file : bean.getData()) {
            // The separator is added only when the builder already holds text, so there is no
            // leading comma: u1 and u2 give "u1,u2".
            uuid.append(uuid.length() > 0 ? "," : "").append(file.getUuid());
        }
        // The content sent is the same joined name string that goes back to the previous page.
        postTextZuoYePresenter.PostText(this, courseTastId, getFileNames(), uuid.toString(), courseId);
    }

    /**
     * 作业详情：补全头部，显示题干
     */
    @Override
    public void queryWenDang(AnswerListBean bean) {
        AnswerListBean.DataBean data = bean.getData();
        if (data == null) {
            return;
        }
        // Header fields already filled from the extras are kept; the reply only fills the ones
        // still empty.
        if (TextUtils.isEmpty(content.getText()) && data.getCourseSet() != null) {
            content.setText(data.getCourseSet().getTitle());
        }
        // The avatar is reloaded only together with an empty name, and both come from the first
        // teacher.
        if (TextUtils.isEmpty(NikeName.getText()) && data.getTeachers() != null && data.getTeachers().size() > 0) {
            NikeName.setText(data.getTeachers().get(0).getNickname());
            GlideUtils.setHeaderImage(this, data.getTeachers().get(0).getSmallAvatar(), R.mipmap.no_head_image, head_icon);
        }
        // Reuses the static builder from ActivityOnLineType, so both pages render stems the same
        // way.
        tigan_value.setText(Html.fromHtml(ActivityOnLineType.getTiganHtml(data)));
    }

    /**
     * Required by PostTextZuoYeView; the submit outcome is shown by the presenter's dialog, so
     * this stays empty.
     */
    @Override
    public void postText(String answerBean) {
    }

    /**
     * Details here come through queryWenDang from the document presenter, and the answer presenter
     * is only used for PostText, so this stays empty.
     */
    @Override
    public void getAnswerXq(AnswerListBean answerBean) {
    }
}
