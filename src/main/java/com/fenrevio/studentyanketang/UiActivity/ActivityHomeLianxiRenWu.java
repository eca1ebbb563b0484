/*
 * Shows a practice task's questions in a list and submits the student's answers. On creation it
 * reads the course and test ids from the launching intent, attaches a KeTangLianXiAdapter, and
 * asks IdQueryLianXiRenWuPresenter for the task details. renwuxq then keeps the paper result id
 * and hands the questions to the adapter, which reports its current question list back through
 * callbackList. On submit, getAnswer turns that list into answer entries, which are serialized to
 * a JSON array and posted with the paper result id. The post reply's message is shown as a toast.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.LianXiRenWuXiangQingBean;
import com.fenrevio.studentyanketang.UiBean.PostLianXiBean;
import com.fenrevio.studentyanketang.UiPresenter.IdQueryLianXiRenWuPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.IdQueryLianXiRenWuView;
import com.fenrevio.studentyanketang.UiUtils.PictureSeleteUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.TiJiaoAnswerDialog;
import com.fenrevio.studentyanketang.adapters.KeTangLianXiAdapter;
import com.fenrevio.studentyanketang.beans.AnswerNewBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the presenter's view, receiving renwuxq and postLianxi, and as the adapter's
 * callback target, receiving the answered question list.
 */
public class ActivityHomeLianxiRenWu extends BaseActivity implements IdQueryLianXiRenWuView, KeTangLianXiAdapter.CallBackDataList {
    @BindView(R.id.answer_recycle)
    RecyclerView mRecycleView;
    @BindView(R.id.topTitle)
    TextView topTitle;
    @BindView(R.id.sub_btn)
    TextView sub_btn;
    /**
     * Read from the "CourseId" extra; it stays null when that extra is missing or empty.
     */
    private String courseId;
    /**
     * Set only by renwuxq from the paper result id, and used as the target of the answer post; it
     * is null until renwuxq sets it.
     */
    private String courseResid;
    private KeTangLianXiAdapter keTangLianXiAdapter;
    private IdQueryLianXiRenWuPresenter idQueryLianXiRenWuPresenter;
    List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean> mList = new ArrayList<>();
    private String title;
    /**
     * Read from the "courseTestId" extra and sent with courseId in the detail query.
     */
    private String courseTestId;
    private TiJiaoAnswerDialog homeQianDialog;


    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // Shows the submit button; its taps go to setOnClick.
        sub_btn.setVisibility(View.VISIBLE);
        initRecycleData();
    }


    public void initRecycleData() {
        // Must run before initNetWork, because the detail query sends the courseId and
        // courseTestId read here.
        getExtrData();//初始化
        keTangLianXiAdapter = new KeTangLianXiAdapter(this);
        // The adapter reports its question list through this callback. Submit reads only that
        // stored list, so answers count only after the adapter has called back.
        keTangLianXiAdapter.setCallBackData(this::callbackList);
        mList = new ArrayList<>();
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setNestedScrollingEnabled(false);
        mRecycleView.setAdapter(keTangLianXiAdapter);
        // Runs after the adapter is attached, so renwuxq can pass questions to the adapter when
        // the reply arrives.
        initNetWork();
    }

    public void initNetWork() {
        // The same presenter instance is reused later in setOnClick to post the answers.
        idQueryLianXiRenWuPresenter = new IdQueryLianXiRenWuPresenter(this, this);
        Log.e("这是", "initNetWork: " + courseId + "   " + courseResid);
        idQueryLianXiRenWuPresenter.IdQueryLianXiRenwu(this, courseId, courseTestId);
    }

    @OnClick({R.id.sub_btn, R.id.iv_back})
    public void setOnClick(View v) {
        switch (v.getId()) {
            case R.id.sub_btn://提交答案并检查状态是否做完了·
                // Posting happens only when the adapter has returned a non-empty list and every
                // question in it has an answer. Otherwise a toast is shown and nothing is sent.
                if (arrayListS != null && arrayListS.size() > 0) {
                    if (arrayListS != null || arrayListS.size() > 0) {
                        // A question with no entry from getAnswer counts as unanswered. For
                        // example, with 5 questions and 4 entries, the toast is shown and nothing
                        // is posted.
                        if (getAnswer(arrayListS).size() < arrayListS.size()) {
                            ToastUtil.showMessage("您还未全部作答完毕！");
                        } else {
                            // Each answer becomes {"questionId", "questionType", "answer":
                            // [zero-based option indexes]}, and the objects are collected into one
                            // array.
                            JSONArray jsonArray = new JSONArray();
                            List<AnswerNewBean> answerNewBeanList = getAnswer(arrayListS);
                            if (answerNewBeanList.size() > 0) {
                                for (int j = 0; j < answerNewBeanList.size(); j++) {
                                    JSONObject jsonObject = new JSONObject();
                                    JSONArray jsonArray1 = new JSONArray();
                                    if (answerNewBeanList.get(j).getAnswer().size() > 0) {
                                        for (int i = 0; i < answerNewBeanList.get(j).getAnswer().size(); i++) {
                                            jsonArray1.put(answerNewBeanList.get(j).getAnswer().get(i));
                                        }
                                    }
                                    // If a JSONException occurs, only that question's object is
                                    // left out of the array. The remaining questions are still
                                    // posted.
                                    try {
                                        jsonObject.put("questionId", answerNewBeanList.get(j).getQuestionId());
                                        jsonObject.put("questionType", answerNewBeanList.get(j).getQuestionType());
                                        jsonObject.put("answer", jsonArray1);
                                        jsonArray.put(jsonObject);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            Log.e("这是结果", jsonArray.toString());
                            // Posts the serialized array to the paper result id stored by renwuxq,
                            // together with the fixed argument "20".
                            idQueryLianXiRenWuPresenter.postLianxi(this, courseResid, jsonArray.toString(), "20");
                        }
                    }
                } else {
                    ToastUtil.showMessage("您还未作答");
                }
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Builds answers from each question's metas check flags, using each option's position as its
     * answer value. Questions whose type is empty, or neither of the two handled types, produce no
     * entry.
     */
    private List<AnswerNewBean> getAnswer(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean> singleChoiceBeans) {
        List<AnswerNewBean> answerNewBeans = new ArrayList<>();

        for (int i = 0; i < singleChoiceBeans.size(); i++) {
            AnswerNewBean answerNewBean;
            String questionId = singleChoiceBeans.get(i).getId();
            String type = singleChoiceBeans.get(i).getType();
            List<Integer> answerList = new ArrayList<>();//记录答案列表
            List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> metasBeanList = singleChoiceBeans.get(i).getMetas();
            if (!TextUtils.isEmpty(singleChoiceBeans.get(i).getType())) {
                switch (singleChoiceBeans.get(i).getType()) {
                    case "uncertain_choice"://多选
                        // A multi-choice question counts only when isDoIt is true. All its checked
                        // positions go into one answer; for example, options 0 and 2 checked give
                        // [0, 2].
                        if (singleChoiceBeans.get(i).isDoIt()) {
                            answerNewBean = new AnswerNewBean();
                            answerNewBean.setQuestionId(questionId);
                            answerNewBean.setQuestionType(type);
                            for (int j = 0; j < metasBeanList.size(); j++) {
                                if (metasBeanList.get(j).isCheck()) {
                                    answerList.add(j);
                                    Log.e("多选答案", "getAnswer: " + j);
                                }
                            }
                            answerNewBean.setAnswer(answerList);
                            answerNewBeans.add(answerNewBean);
                        }
                        break;
                    case "single_choice":
                        // A single-choice question adds an entry only when an option is checked,
                        // so an untouched one adds nothing. For example, checking option 1 gives
                        // the answer [1].
                        for (int j = 0; j < metasBeanList.size(); j++) {
                            if (metasBeanList.get(j).isCheck()) {
                                answerNewBean = new AnswerNewBean();
                                answerNewBean.setQuestionId(questionId);
                                answerNewBean.setQuestionType(type);
                                answerList.add(j);
                                answerNewBean.setAnswer(answerList);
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
     * A missing or empty extra leaves the matching field at its current value.
     */
    public void getExtrData() {
        if (!TextUtils.isEmpty(getIntent().getStringExtra("CourseId"))) {
            courseId = getIntent().getStringExtra("CourseId");
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("courseTestId"))) {
            courseTestId = getIntent().getStringExtra("courseTestId");
        }
    }


    public void initDialog() {
        // The dialog offers two choices: picking images from the gallery (rl_pu) or taking a photo
        // (rl_zheng).
        homeQianDialog = new TiJiaoAnswerDialog(this,
                R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_pu:
                        // The dialog is dismissed before the picker opens, so it does not stay
                        // behind the picker screen.
                        homeQianDialog.dismiss();
                        PictureSeleteUtils.showPictureSelete(ActivityHomeLianxiRenWu.this, 4);   //图片选择
                        break;
                    case R.id.rl_zheng:
                        homeQianDialog.dismiss();
                        PictureSeleteUtils.showCamera(ActivityHomeLianxiRenWu.this, PictureMimeType.ofImage(), 1, 1);   //拍照
                        break;
                }
            }
        });
        homeQianDialog.show();

    }

    /**
     * 历史练习任务详情
     *
     * @param lianXiRenWuXiangQingBean
     */
    @Override
    public void renwuxq(LianXiRenWuXiangQingBean lianXiRenWuXiangQingBean) {
        // Keeps the paper result id only when the result exists and its id is non-empty; otherwise
        // courseResid keeps its previous value.
        if (lianXiRenWuXiangQingBean.getData().getPaperResult() != null && !TextUtils.isEmpty(lianXiRenWuXiangQingBean.getData().getPaperResult().getId())) {
            courseResid = lianXiRenWuXiangQingBean.getData().getPaperResult().getId();
        }
        // The adapter is updated only for a non-empty single_choice list. A null or empty list
        // leaves the current rows in place.
        if (lianXiRenWuXiangQingBean.getData().getQuestions().getSingle_choice() != null
                && lianXiRenWuXiangQingBean.getData().getQuestions().getSingle_choice().size() > 0) {
            keTangLianXiAdapter.update(lianXiRenWuXiangQingBean.getData().getQuestions().getSingle_choice());
        }
    }

    @Override
    public void postLianxi(PostLianXiBean postLianXiBean) {
        // Shows the server's message only; the screen stays open and the answers are kept.
        ToastUtil.showMessage(postLianXiBean.getMessage());

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lianxirenwu;
    }

    /**
     * 获取答案
     * 记录答案
     */
    List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean> arrayListS;

    @Override
    public void callbackList(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean> singleChoiceBeans) {
        // Stores the reference without copying it. Until the first callback the field is null, and
        // submit then shows "您还未作答".
        this.arrayListS = singleChoiceBeans;
    }

}
