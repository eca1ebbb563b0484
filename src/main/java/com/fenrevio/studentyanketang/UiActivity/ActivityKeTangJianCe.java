/*
 * Shows a timed in-class quiz in one of two modes, chosen by whether the "type" intent extra is
 * present. Without it, KeTangJianCePresenter loads questions into the first list. With it,
 * EnterCeShiYeMianPresenter loads questions for the "mobileCourseLearnId" extra into the second
 * list. Each adapter hands the student's current question list back through callbackList or
 * callbackTwoList. The submit button turns the checked choices into a JSON answer array and sends
 * it over a websocket that is connected in onResume and disconnected in onPause. A socket message
 * of type 13 shows the completion dialog and stops the countdown, which getExtra started from the
 * "time" extra.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;
import com.fenrevio.studentyanketang.UiBean.EnterTaskBean;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;
import com.fenrevio.studentyanketang.UiBean.SignBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.EnterCeShiYeMianPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.EnterCeShiYemianView;
import com.fenrevio.studentyanketang.UiPresenter.userful.KeTangJianCePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.KeTangjianCeView;
import com.fenrevio.studentyanketang.UiService.Socket.ServerConnection;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.TimeUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.TiJiaoAnswerDialog;
import com.fenrevio.studentyanketang.adapters.KeTangJianCeAdapter;
import com.fenrevio.studentyanketang.adapters.KeTangJianCeTwoAdapter;
import com.fenrevio.studentyanketang.beans.AnswerNewBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for both presenters, as the socket listener, and as the callback target for
 * both adapters, so every result and every user selection comes back into this one activity.
 */
public class ActivityKeTangJianCe extends BaseActivity implements KeTangjianCeView, ServerConnection.ServerListener,
        KeTangJianCeAdapter.callBackData, EnterCeShiYemianView, KeTangJianCeTwoAdapter.callBackTwoData {

    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.mtwoRecycleView)
    RecyclerView mtwoRecycleView;
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    @BindView(R.id.time)
    TextView tVtime;


    /**
     * Set only by the first adapter through callbackList, so it stays null until that adapter
     * calls back; the submit branch treats null or empty as "not answered".
     */
    private List<KeTangJianCeBean.DataBean> questionsBeans;
    private KeTangJianCeAdapter keTangJianCeAdapter;
    private TiJiaoAnswerDialog homeQianDialog;
    /**
     * Backing list owned by keTangJianCeAdapter; getKetjiance clears and refills it in place so
     * the adapter keeps the same reference.
     */
    private List<KeTangJianCeBean.DataBean> mListBean;
    private List<KeTangJianCeBean.DataBean> mList;
    private KeTangJianCePresenter keTangJianCePresenter;

    private EnterCeShiYeMianPresenter enterCeShiYeMianPresenter;

    /**
     * Defaults to "0" when no "time" extra is passed; getExtra parses it with Integer.parseInt, so
     * a non-numeric extra throws NumberFormatException during creation.
     */
    private String time = "0";
    TimeUtils timeUtils;
    /**
     * Filled only from the EnterTask response and sent with every submission, so in the first mode
     * it is still null when subPost runs.
     */
    private String mobileCourseTestId;


    private List<EnterTaskBean.DataBean.QuestionsBean> mTwoList;

    private KeTangJianCeTwoAdapter keTangJianCeTwoAdapter;
    /**
     * Backing list owned by keTangJianCeTwoAdapter; EnterTask clears and refills it in place.
     */
    private List<EnterTaskBean.DataBean.QuestionsBean> mListTwoBean;
    /**
     * Set only by the second adapter through callbackTwoList; the second-mode submit branch reads
     * it.
     */
    private List<EnterTaskBean.DataBean.QuestionsBean> questionsTwoBeans;
    ////socket
    private ServerConnection mServerConnection;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_ketangjiance_;
    }

    /**
     * getExtra starts the countdown and initNet issues the question request before initData
     * creates the lists and adapters; getKetjiance and EnterTask write into those lists.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        getExtra();
        initNet();
        initData();

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void initData() {
        mListBean = new ArrayList<KeTangJianCeBean.DataBean>();
        mListTwoBean = new ArrayList<EnterTaskBean.DataBean.QuestionsBean>();

        mList = new ArrayList<KeTangJianCeBean.DataBean>();
        mTwoList = new ArrayList<EnterTaskBean.DataBean.QuestionsBean>();

        keTangJianCeAdapter = new KeTangJianCeAdapter(mListBean);
        keTangJianCeTwoAdapter = new KeTangJianCeTwoAdapter(mListTwoBean);

        mRecycleView.setLayoutManager(new LinearLayoutManager(ActivityKeTangJianCe.this));
        mRecycleView.setAdapter(keTangJianCeAdapter);

        mtwoRecycleView.setLayoutManager(new LinearLayoutManager(ActivityKeTangJianCe.this));
        mtwoRecycleView.setAdapter(keTangJianCeTwoAdapter);

        // Registers this activity with both adapters, so selections made in either list reach
        // questionsBeans or questionsTwoBeans.
        keTangJianCeAdapter.setCallBackData(this::callbackList);
        keTangJianCeTwoAdapter.setCallBackTwoData(this::callbackTwoList);
        // The socket URL is the configured socket base plus a token query parameter. The
        // connection object is only created here; onResume opens it.
        String url = ServerConfig.getSocketUrl() + "websocket/?token=" + AppConstant.getUserToken(ActivityKeTangJianCe.this);
        mServerConnection = new ServerConnection(url);
    }

    public void initNet() {
        // A non-empty "type" extra selects the second list and the learn-id request; otherwise the
        // first list is shown and the first presenter is queried.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            mRecycleView.setVisibility(View.GONE);
            mtwoRecycleView.setVisibility(View.VISIBLE);
            enterCeShiYeMianPresenter = new EnterCeShiYeMianPresenter(this, this);
            enterCeShiYeMianPresenter.EnterTaskYeMian(AppConstant.getUserToken(this),
                    getIntent().getStringExtra("mobileCourseLearnId"));
        } else {
            mRecycleView.setVisibility(View.VISIBLE);
            mtwoRecycleView.setVisibility(View.GONE);
            keTangJianCePresenter = new KeTangJianCePresenter(this, this);
            keTangJianCePresenter.GetKeTangJianCe(AppConstant.getUserToken(this), "12");
        }
    }


    @Override
    public void getKetjiance(KeTangJianCeBean bean) {
        // A null or empty payload just clears the list, so the view shows no questions instead of
        // stale ones.
        if (bean.getData() != null && bean.getData().size() > 0) {
            mListBean.clear();
            mListBean.addAll(bean.getData());
            keTangJianCeAdapter.getDataS("ing", mListBean);
        } else {
            mListBean.clear();
        }
        keTangJianCeAdapter.notifyDataSetChanged();
    }

    /**
     * 获取上个界面的传递来的参数
     */
    public void getExtra() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("time"))) {
            time = getIntent().getStringExtra("time");
        }
        // Always starts a timer, even with the default "0", so timeUtils is non-null once creation
        // finishes.
        initTime(Integer.parseInt(time), tVtime);
    }


    @OnClick({R.id.sub_btn, R.id.iv_notice})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.iv_notice:
                finish();
                break;
            case R.id.sub_btn:
                // Submission follows the same mode switch as initNet, reading whichever question
                // list the visible adapter reported.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
                    if (questionsTwoBeans != null && questionsTwoBeans.size() > 0) {
                        if (questionsTwoBeans != null || questionsTwoBeans.size() > 0) {

                            // Counts the answer entries against the number of questions. Example:
                            // 3 questions with 2 answered give 2 < 3, so only the toast appears
                            // and nothing is sent.
                            if (getTwoAnswer(questionsTwoBeans).size() < questionsTwoBeans.size()) {
                                ToastUtil.showMessage("您还未全部作答完毕！");
                            } else {
                                // Builds [{questionId, questionType, answer:[...]}, ...].
                                JSONArray jsonArray = new JSONArray();
                                List<AnswerNewBean> answerList = getTwoAnswer(questionsTwoBeans);
                                if (answerList.size() > 0) {
                                    for (int j = 0; j < answerList.size(); j++) {
                                        JSONObject jsonItems = new JSONObject();
                                        JSONArray jsonItem = new JSONArray();
                                        if (answerList.get(j).getAnswer().size() > 0) {
                                            for (int i = 0; i < answerList.get(j).getAnswer().size(); i++) {
                                                // In this mode each chosen index is stringified with
                                                // "" + before being added, so the array holds
                                                // strings such as "1", whereas the first mode puts
                                                // integers.
                                                jsonItem.put("" + answerList.get(j).getAnswer().get(i));
                                            }
                                        }
                                        try {
                                            jsonItems.put("questionId", answerList.get(j).getQuestionId());
                                            jsonItems.put("questionType", answerList.get(j).getQuestionType());
                                            jsonItems.put("answer", jsonItem);
                                            jsonArray.put(jsonItems);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                                // The array is serialised to a string here; subPost nests that
                                // string inside the outgoing message.
                                subPost(jsonArray.toString());
                            }

                        }

                    } else {
                        ToastUtil.showMessage("您还未作答");
                    }
                } else {
                    if (questionsBeans != null && questionsBeans.size() > 0) {
                        if (questionsBeans != null || questionsBeans.size() > 0) {
                            if (getAnswer(questionsBeans).size() < questionsBeans.size()) {
                                ToastUtil.showMessage("您还未全部作答完毕！");
                            } else {
                                JSONArray jsonArray = new JSONArray();
                                List<AnswerNewBean> answerList = getAnswer(questionsBeans);
                                if (answerList.size() > 0) {
                                    for (int j = 0; j < answerList.size(); j++) {
                                        JSONObject jsonItems = new JSONObject();
                                        JSONArray jsonItem = new JSONArray();
                                        if (answerList.get(j).getAnswer().size() > 0) {
                                            for (int i = 0; i < answerList.get(j).getAnswer().size(); i++) {
                                                // In this mode the indices go in as integers, e.g.
                                                // [0,2] for the first and third choices.
                                                jsonItem.put(answerList.get(j).getAnswer().get(i));
                                            }
                                        }
                                        try {
                                            jsonItems.put("questionId", answerList.get(j).getQuestionId());
                                            jsonItems.put("questionType", answerList.get(j).getQuestionType());
                                            jsonItems.put("answer", jsonItem);
                                            jsonArray.put(jsonItems);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }

                                }
                                Log.e("这是结果", jsonArray.toString());
                                subPost(jsonArray.toString());
                            }

                        }

                    } else {
                        ToastUtil.showMessage("您还未作答");
                    }
                }

                break;
        }
    }

    @Override
    public void onNewMessage(String message) {

        // Every socket message is parsed as a SignBean. Type 0 shows the server's text, type 13
        // marks a successful submission, and any other type is ignored.
        SignBean signBean = new Gson().fromJson(message, SignBean.class);
        int type = signBean.getType();
        switch (type) {
            case 0:
                ToastUtil.showMessage(signBean.getMessage());
                break;

            case 13://提交成功
                initDialog();
                break;
        }

    }

    @Override
    public void onStatusChange(final ServerConnection.ConnectionStatus status) {
        // The connection status is only logged; nothing else in the screen depends on it.
        String strStatus;
        if (status == ServerConnection.ConnectionStatus.CONNECTED) {
            strStatus = "Connected";
        } else {
            strStatus = "disconnected";
        }
        if (!TextUtils.isEmpty(strStatus)) {
            Log.e("RES", strStatus);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Connects on every resume and disconnects on every pause, so a submission can only be
        // sent and its type-13 reply received while this screen is in the foreground.
        mServerConnection.connect(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        mServerConnection.disconnect();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so it does not keep ticking after the activity is gone.
        if (timeUtils != null) {
            timeUtils.destoryTimer();
        }
    }

    /**
     * Turns the first-mode questions into one AnswerNewBean per answered choice set, using
     * zero-based positions in the choices list as the answer. Multi-choice and uncertain-choice
     * questions produce one entry only when isDoIt is true, with every checked position; for
     * example, positions 0 and 2 checked give [0,2]. Single-choice and judge questions add an
     * entry for each checked position; with choice B of A/B/C checked the answer is [1]. Questions
     * with an empty or other type produce nothing and so count as unanswered.
     */
    private List<AnswerNewBean> getAnswer(List<KeTangJianCeBean.DataBean> questionsBeans) {
        List<AnswerNewBean> answerNewBeans = new ArrayList<>();
        for (int i = 0; i < questionsBeans.size(); i++) {
            String questionId = questionsBeans.get(i).getId();
            String questionType = questionsBeans.get(i).getType();
            List<Integer> answer = new ArrayList<>();
            List<KeTangJianCeBean.DataBean.ChoicesBean> choices = questionsBeans.get(i).getChoices();
            if (!TextUtils.isEmpty(questionsBeans.get(i).getType())) {
                switch (questionsBeans.get(i).getType()) {
                    case "choice"://   多选
                    case "uncertain_choice"://不定项选择
                        if (questionsBeans.get(i).isDoIt()) {
                            AnswerNewBean answerNewBean = new AnswerNewBean();
                            answerNewBean.setQuestionId(questionId);
                            answerNewBean.setQuestionType(questionType);

                            for (int j = 0; j < choices.size(); j++) {
                                if (choices.get(j).isCheck()) {
                                    answer.add(j);
                                    Log.e("多选答案", "getAnswer: " + j);
                                }
                            }
                            answerNewBean.setAnswer(answer);
                            answerNewBeans.add(answerNewBean);
                        }
                        break;
                    case "single_choice"://单选
                    case "determine"://判断
                        for (int j = 0; j < choices.size(); j++) {

                            if (choices.get(j).isCheck()) {
                                AnswerNewBean answerNewBean = new AnswerNewBean();
                                answerNewBean.setQuestionId(questionId);
                                answerNewBean.setQuestionType(questionType);
                                answer.add(j);
                                answerNewBean.setAnswer(answer);
                                answerNewBeans.add(answerNewBean);
                            }
                        }
                        break;
                }
            }
        }
        return answerNewBeans;
    }

    /**
     * Same conversion as getAnswer for the second-mode question type. For judge questions,
     * EnterTask supplies two choices; this method sends their list position, 0 for "错" or 1 for
     * "对", not the index values 1 and 2 stored on them.
     */
    private List<AnswerNewBean> getTwoAnswer(List<EnterTaskBean.DataBean.QuestionsBean> questionsBeans) {
        List<AnswerNewBean> answerNewBeans = new ArrayList<>();
        for (int i = 0; i < questionsBeans.size(); i++) {
            String questionId = questionsBeans.get(i).getId();
            String questionType = questionsBeans.get(i).getType();
            List<Integer> answer = new ArrayList<>();
            List<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean> choices = questionsBeans.get(i).getChoices();


            if (!TextUtils.isEmpty(questionsBeans.get(i).getType())) {
                switch (questionsBeans.get(i).getType()) {
                    case "choice"://   多选
                    case "uncertain_choice"://不定项选择
                        if (questionsBeans.get(i).isDoIt()) {
                            AnswerNewBean answerNewBean = new AnswerNewBean();
                            answerNewBean.setQuestionId(questionId);
                            answerNewBean.setQuestionType(questionType);

                            for (int j = 0; j < choices.size(); j++) {
                                if (choices.get(j).isCheck()) {
                                    answer.add(j);
                                    Log.e("多选答案", "getAnswer: " + j);
                                }
                            }
                            answerNewBean.setAnswer(answer);
                            answerNewBeans.add(answerNewBean);
                        }
                        break;
                    case "single_choice"://单选
                    case "determine"://判断
                        for (int j = 0; j < choices.size(); j++) {

                            if (choices.get(j).isCheck()) {
                                AnswerNewBean answerNewBean = new AnswerNewBean();
                                answerNewBean.setQuestionId(questionId);
                                answerNewBean.setQuestionType(questionType);
                                answer.add(j);
                                answerNewBean.setAnswer(answer);
                                answerNewBeans.add(answerNewBean);
                            }
                        }
                        break;
                }
            }
        }
        return answerNewBeans;
    }


    /**
     * Keeps the adapter's list reference as-is, so later changes the adapter makes to that list
     * are visible at submit time.
     */
    @Override
    public void callbackList(List<KeTangJianCeBean.DataBean> questionsBeans) {
        this.questionsBeans = questionsBeans;
    }

    @Override
    public void callbackTwoList(List<EnterTaskBean.DataBean.QuestionsBean> questionsTwoBeans) {
        this.questionsTwoBeans = questionsTwoBeans;
    }

    /**
     * 显示提交完成对话框并停止倒计时
     */
    public void initDialog() {
        // Both dialog buttons close the activity; the answer button also shows a toast saying
        // answers have not been released yet.
        homeQianDialog = new TiJiaoAnswerDialog(this, R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.back_course:
                        finish();
                        homeQianDialog.dismiss();
                        break;
                    case R.id.query_answer:
                        homeQianDialog.dismiss();
                        finish();
                        ToastUtil.showMessage("等待发放答案！");
                        break;
                }
            }
        });
        homeQianDialog.show();
        // Relies on the timer created in getExtra; stopping it here prevents the countdown from
        // continuing behind the dialog.
        timeUtils.destoryTimer();
    }

    /**
     * 这是倒计时
     */
    public void initTime(int time, TextView tVtime) {
        // On each tick the text shows the formatted remaining time, green while lastSecond is
        // above 180 and red from 180 down. For example, 181 is shown green and 180 is shown red.
        timeUtils = new TimeUtils(time, tVtime);
        timeUtils.setOnTimeChangeListener(new TimeUtils.OnTimeChangeListener() {
            @Override
            public void OnTimeChangeListener(TextView tVtime, String strTime, int lastSecond) {
                tVtime.setText(strTime);
                if (lastSecond > 180) {
                    tVtime.setTextColor(Color.parseColor("#02ac7b"));
                } else {
                    tVtime.setTextColor(Color.parseColor("#FD4242"));
                }
            }

            @Override
            public void OnTimeFinishListener(TextView tVtime, String strTime, int lastSecond) {
                tVtime.setText(strTime);
                Log.e("daojishi", "zuihou");

            }
        });
        timeUtils.startTimer();

    }

    //提交试卷
    public void subPost(String answer) {
        Log.e("测试", answer);
        try {
            // Message type "3" carries the answers, the user id, the learn id from the intent, and
            // the test id from EnterTask. "answers" is a JSON string value containing the array
            // text, not a nested array.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("type", "3");
            jsonObject.put("answers", answer);
            jsonObject.put("userId", AppConstant.getUserIds(this));
            jsonObject.put("mobileCourseLearnId", getIntent().getStringExtra("mobileCourseLearnId"));
            jsonObject.put("mobileCourseTestId", mobileCourseTestId);
            // Sent over the socket, whose connection is opened in onResume; success is confirmed
            // only by the type-13 reply in onNewMessage.
            mServerConnection.sendMessage(jsonObject.toString());
            Log.e("提交", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


    /**
     * 进入测试后返回的题目数据
     */
    @Override
    public void EnterTask(EnterTaskBean bean) {
        // Processes the payload only when data is present; a null data object leaves the list and
        // adapter untouched.
        if (bean.getData() != null && !TextUtils.isEmpty(bean.getData().getTime() + "")) {
            if (bean.getData().getQuestions() != null) {
                mListTwoBean.clear();
                mobileCourseTestId = bean.getData().getMobileCourseTestId();
                for (int k = 0; k < bean.getData().getQuestions().size(); k++) {
                    // Judge questions get their choices replaced by two synthesized ones, index 1
                    // "错" and index 2 "对", so the adapter can render them like a single choice.
                    if (bean.getData().getQuestions().get(k).getType().equals("determine")) {
                        List<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean> choicesBeans = new ArrayList<>();

                        EnterTaskBean.DataBean.QuestionsBean.ChoicesBean bean1 = new EnterTaskBean.DataBean.QuestionsBean.ChoicesBean();
                        bean1.setIndex(1);
                        bean1.setContent("错");
                        choicesBeans.add(bean1);

                        EnterTaskBean.DataBean.QuestionsBean.ChoicesBean bean2 = new EnterTaskBean.DataBean.QuestionsBean.ChoicesBean();
                        bean2.setIndex(2);
                        bean2.setContent("对");
                        choicesBeans.add(bean2);
                        bean.getData().getQuestions().get(k).setChoices(choicesBeans);
                    }
                    mListTwoBean.add(bean.getData().getQuestions().get(k));
                }
                // Passes the refilled list to the adapter together with the "ing" marker, matching
                // what getKetjiance does for the first list.
                keTangJianCeTwoAdapter.getDataS("ing", mListTwoBean);
            } else {
                mListTwoBean.clear();
            }
            keTangJianCeTwoAdapter.notifyDataSetChanged();
        }
    }
}
