/*
 * Shows a task's question list, collects the student's selected options and posts them as JSON. On
 * create, the intent extras (course id, task id, title) are read before the presenter request,
 * since the request sends those ids. The presenter returns the task through getAnswerXq, which
 * refills the list that the adapter shares. The adapter pushes the student's current questions
 * back through callbackList into arrayListS. On submit, getAnswer turns that list into
 * per-question option indexes, which are sent together with the result id from the first response.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiPresenter.task.ImplTaskIdQueryView;
import com.fenrevio.studentyanketang.UiPresenter.task.TaskIdQueryPresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.TiJiaoAnswerDialog;
import com.fenrevio.studentyanketang.adapters.AnswerListDataAdapter;
import com.fenrevio.studentyanketang.beans.AnswerListBean;
import com.fenrevio.studentyanketang.beans.AnswerNewBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActivityAnswerListData extends BaseActivity implements ImplTaskIdQueryView, AnswerListDataAdapter.callBackData {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.answer_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.topNameinfo)
    TextView topLable;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.NikeName)
    TextView NikeName;
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    @BindView(R.id.content)
    TextView content;

    /**
     * Backing list handed to the adapter by reference, so clearing and refilling it in getAnswerXq
     * changes what the RecyclerView shows once notifyDataSetChanged is called.
     */
    private List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> choiceBeansList;
    private AnswerListDataAdapter answerListDataAdapter;
    private TaskIdQueryPresenter taskIdQueryPresenter;
    private String courseTastId;
    /**
     * Result id from the task response; it stays null when the response has none, and submit then
     * shows a toast instead of posting.
     */
    private String Resid;
    private String courseId;
    private TiJiaoAnswerDialog homeQianDialog;
    /**
     * Latest question list reported by the adapter through callbackList; it stays null until the
     * adapter first calls back, which the submit handler treats as nothing answered.
     */
    List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> arrayListS;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_answerlist_data;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        sub_btn.setVisibility(View.VISIBLE);
        initRecycleData();
    }

    public void initRecycleData() {
        // Extras must be read first, because initNetWork, called at the end of this method, sends
        // courseId and courseTastId.
        getExtrData();
        // The list must exist before the adapter is built, since the adapter keeps this same
        // instance.
        choiceBeansList = new ArrayList<>();
        answerListDataAdapter = new AnswerListDataAdapter(choiceBeansList);
        answerListDataAdapter.setCallBackData(this::callbackList);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(answerListDataAdapter);
        initNetWork();
    }

    public void initNetWork() {
        taskIdQueryPresenter = new TaskIdQueryPresenter(this, this);
        Log.e("这是", "initNetWork: " + courseId + "   " + courseTastId);
        taskIdQueryPresenter.IdQueryZuoYeXq(AppConstant.getUserToken(this), courseId, courseTastId);
    }

    @Override
    public void getAnswerXq(AnswerListBean answerListBean) {
        // Runs when the presenter delivers the task detail; the teacher header is filled only when
        // at least one teacher is returned, using the first one.
        AnswerListBean.DataBean data = answerListBean.getData();
        if (!TextUtils.isEmpty(data.getResultId())) {
            Resid = data.getResultId();
        }
        content.setText(data.getCourseSet().getTitle());
        List<AnswerListBean.DataBean.TeachersBean> teachers = data.getTeachers();
        if (teachers != null && teachers.size() > 0) {
            NikeName.setText(data.getTeachers().get(0).getNickname());
            GlideUtils.setHeaderImage(this, data.getTeachers().get(0).getSmallAvatar(), R.mipmap.no_head_image, head_icon);
        }

        if (data.getTask() != null && data.getTask().getQuestions() != null & data.getTask().getQuestions() != null) {
            // Clears before refilling so a repeated response replaces the questions rather than
            // appending them; a task with no choices leaves an empty list.
            choiceBeansList.clear();
            if (data.getTask().getQuestions().getChoice() != null && data.getTask().getQuestions().getChoice().size() > 0) {
                choiceBeansList.addAll(data.getTask().getQuestions().getChoice());
            }
            answerListDataAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getAnserPostResult(String data) {
        // Called with the server's reply after a submit; shows the completion dialog and then
        // toasts the reply text.
        initDialog();
        ToastUtil.showMessage(data);
    }

    @OnClick(R.id.sub_btn)
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.sub_btn:
                // Submission needs the adapter's list to exist and hold at least one question.
                if (arrayListS != null && arrayListS.size() > 0) {
                    if (arrayListS != null || arrayListS.size() > 0) {
                        // getAnswer adds an entry only for a question marked done, so fewer
                        // entries than questions means something is unanswered; for example 5
                        // questions with 4 done gives 4 < 5 and a toast.
                        if (getAnswer(arrayListS).size() < arrayListS.size()) {
                            ToastUtil.showMessage("您还未全部作答完毕！");
                        } else {
                            JSONArray jsondata = new JSONArray();
                            List<AnswerNewBean> answer = getAnswer(arrayListS);

                            if (answer.size() > 0) {

                                // Each answer becomes a key in object1, with the question id as
                                // key and the chosen option indexes as a JSON array, e.g.
                                // {"12":[0,2]}.
                                for (int i = 0; i < answer.size(); i++) {
                                    JSONObject object = new JSONObject();
                                    JSONArray jsonArray = new JSONArray();

                                    if (answer.get(i).getAnswer().size() > 0) {
                                        for (int j = 0; j < answer.get(i).getAnswer().size(); j++) {
                                            jsonArray.put(answer.get(i).getAnswer().get(j));
                                        }
                                    }

                                    try {
                                        object1.put(answer.get(i).getQuestionId(), jsonArray);
                                        jsondata.put(object1);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                            Log.e("这是结果", object1.toString());
                            // Posts only when the first response supplied a result id; the body is
                            // object1 serialized to a string.
                            if (!TextUtils.isEmpty(Resid)) {
                                taskIdQueryPresenter.PostAnswerForSerVer(Resid, AppConstant.getUserToken(this), object1.toString(), "600");
                            } else {
                                ToastUtil.showMessage("该任务不存在！");
                            }
                        }
                    }
                } else {
                    ToastUtil.showMessage("您还未作答");
                }
                break;
        }

    }

    /**
     * Each extra is copied only when non-empty, so a missing course or task id leaves the field
     * null for the request.
     */
    public void getExtrData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CourseId"))) {
            courseId = getIntent().getStringExtra("CourseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            topTitle.setText(getIntent().getStringExtra("title"));
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("courseTastId"))) {
            courseTastId = getIntent().getStringExtra("courseTastId");
        }

    }

    /**
     * The dialog's back_course button dismisses it and closes the screen; query_answer only
     * dismisses it, leaving the user on the answer list.
     */
    public void initDialog() {
        homeQianDialog = new TiJiaoAnswerDialog(this, R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_course:
                        homeQianDialog.dismiss();
                        finish();
                        break;
                    case R.id.query_answer:
                        homeQianDialog.dismiss();
                        break;
                }
            }
        });
        homeQianDialog.show();
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    JSONObject object1 = new JSONObject();
    List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> mList = new ArrayList<>();

    /**
     * 提交答案---传一个数组
     *
     * @param choice
     * @return answers
     */
    private List<AnswerNewBean> getAnswer(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> choice) {
        List<AnswerNewBean> answers = new ArrayList<>();


        for (int i = 0; i < choice.size(); i++) {
            String answerId = choice.get(i).getId();

            String questionType = choice.get(i).getType();

            List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> myNewData = choice.get(i).getMetas();
            // Positions are 0-based indexes into the question's metas, e.g. metas [unchecked,
            // checked, checked] give [1, 2].
            List<Integer> asn = new ArrayList<>();

            if (!TextUtils.isEmpty(choice.get(i).getType())) {
                switch (choice.get(i).getType()) {
                    case "uncertain_choice":  //多选
                        if (choice.get(i).isDoIt()) {
                            AnswerNewBean answerNewBean = new AnswerNewBean();
                            answerNewBean.setQuestionId(answerId);
                            answerNewBean.setQuestionType(questionType);
                            for (int j = 0; j < myNewData.size(); j++) {
                                if (myNewData.get(j).isCheck()) {
                                    asn.add(j);
                                    Log.e("多选答案", "getAnswer: " + j);
                                }
                            }
                            answerNewBean.setAnswer(asn);
                            answers.add(answerNewBean);
                            break;
                        }
                    case "choice":   //单选
                        if (choice.get(i).isDoIt()) {
                            AnswerNewBean answerNewBean = new AnswerNewBean();
                            answerNewBean.setQuestionId(answerId);
                            answerNewBean.setQuestionType(questionType);
                            for (int j = 0; j < myNewData.size(); j++) {
                                if (myNewData.get(j).isCheck()) {
                                    asn.add(j);
                                    Log.e("多选答案", "getAnswer: " + j);
                                }
                            }
                            answerNewBean.setAnswer(asn);
                            answers.add(answerNewBean);
                            break;
                        }
                }

            }

        }

        return answers;
    }

    @Override
    public void callbackList(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> arrayListS) {
        this.arrayListS=arrayListS;
    }
}
