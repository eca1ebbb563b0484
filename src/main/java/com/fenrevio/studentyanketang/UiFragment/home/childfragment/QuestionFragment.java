/*
 * Shows the question-and-answer list for one task and lets the student post a question or reply to
 * an existing entry. onActivityCreated reads taskId and courseId from the arguments, sets up the
 * list and adapter, then creates the presenter and requests the list; the presenter answers
 * through the JuTiRenWuCreateWenDaView callbacks. Posting and replying both go through a
 * TiWenCommitDialog, and each successful post or reply sends a new list request, so mListBean is
 * refilled in place and the adapter notified. The presenter exists only after initData has run, so
 * sending from a dialog depends on onActivityCreated having completed.
 */
package com.fenrevio.studentyanketang.UiFragment.home.childfragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.trello.rxlifecycle2.components.support.RxFragmentActivity;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.CourseJuTiStudyRenWuListBean;
import com.fenrevio.studentyanketang.UiBean.JuTiRenwuCreateWenDaBean;
import com.fenrevio.studentyanketang.UiBean.ToMouYiGeQuestionBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.JuTiRenWuCreateWenDaPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.JuTiRenWuCreateWenDaView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.QuestionAdapters;
import com.fenrevio.studentyanketang.customdialog.TiWenCommitDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 提问
 */
public class QuestionFragment extends RxFragment implements JuTiRenWuCreateWenDaView, QuestionAdapters.CallBackHuiFu {
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.lv_question)
    RecyclerView lvQuestion;
    @BindView(R.id.srl_smartRefresh)
    SmartRefreshLayout srlSmartRefresh;
    @BindView(R.id.tv_question_empty)
    TextView tvQuestionEmpty;
    private View view;
    private RxFragmentActivity mActivity;
    private String taskId;
    private String courseId;
    private QuestionAdapters questionAdapters;
    private List<CourseJuTiStudyRenWuListBean.DataBean> mListBean;
    private JuTiRenWuCreateWenDaPresenter juTiRenWuCreateWenDaPresenter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getActivity()!=null){
            // The host must be an RxFragmentActivity or this cast throws; mActivity is the context
            // for the presenter, the dialogs, the layout manager and the token lookup.
            mActivity = (RxFragmentActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_question, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getExtra must run before initData, because the list request sends taskId.
        getExtra();
        // Pull-to-refresh and load-more are both off; the list is reloaded only after a post or
        // reply succeeds.
        srlSmartRefresh.setEnableLoadmore(false);
        srlSmartRefresh.setEnableRefresh(false);
        mListBean=new ArrayList<>();
        lvQuestion.setLayoutManager(new LinearLayoutManager(mActivity));
        // The adapter wraps the same mListBean instance that juTiRenWuLisWenDa clears and refills,
        // so notifyDataSetChanged picks up the new rows.
        questionAdapters=new QuestionAdapters(mActivity,mListBean);
        lvQuestion.setAdapter(questionAdapters);
        // A reply click in the adapter passes that entry's id to setItemRelOnClick.
        questionAdapters.setCallBackHuiFuClick((String id)->setItemRelOnClick(id));
        initData();
    }

    public void initData(){
        juTiRenWuCreateWenDaPresenter=new JuTiRenWuCreateWenDaPresenter(this,mActivity);
        // Each list request in this class asks for page "1" with the stored user token, so the
        // whole list is fetched again each time.
        juTiRenWuCreateWenDaPresenter.getCourseJutiRenWuwendaList(AppConstant.getUserToken(mActivity),taskId,"1");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rel_submit})
    public void setOnClick(View v){
        switch (v.getId()){
            case R.id.rel_submit:
                submit();
                break;
            default:
                break;
        }
    }

    /**
     * The question is sent only when both courseId and taskId came from the arguments; otherwise
     * the dialog just closes and nothing is posted.
     */
    public void submit(){
        TiWenCommitDialog dialog=new TiWenCommitDialog(mActivity);
        dialog.setOnSendListener(new TiWenCommitDialog.OnSendListener() {
            @Override
            public void sendComment(TiWenCommitDialog dialog, String comment) {
                if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(taskId)){
                    juTiRenWuCreateWenDaPresenter.getCourseJutiRenWuCreateWenDa(AppConstant.getUserToken(mActivity),courseId,taskId,comment);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void setItemRelOnClick(String id) {
        TiWenCommitDialog dialog=new TiWenCommitDialog(mActivity);
        dialog.setOnSendListener(new TiWenCommitDialog.OnSendListener() {
            @Override
            public void sendComment(TiWenCommitDialog dialog, String comment) {
                if (!TextUtils.isEmpty(id)){
                    juTiRenWuCreateWenDaPresenter.toChildHuiFu(AppConstant.getUserToken(mActivity),id,comment);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void juTiRenWuCreateWenDa(JuTiRenwuCreateWenDaBean juTiRenwuCreateWenDaBeans) {
        ToastUtil.showMessage("提交成功！");
        juTiRenWuCreateWenDaPresenter.getCourseJutiRenWuwendaList(AppConstant.getUserToken(mActivity),taskId,"1");
    }

    @Override
    public void juTiRenWuLisWenDa(CourseJuTiStudyRenWuListBean juTiStudyRenWuListBeans) {
        // Each incoming entry has its show flag set to false before it is added; null or empty
        // data clears the list, so earlier rows do not stay on screen.
        if (juTiStudyRenWuListBeans.getData()!=null && juTiStudyRenWuListBeans.getData().size()>0){
            mListBean.clear();
            for (int i=0;i<juTiStudyRenWuListBeans.getData().size();i++){
                juTiStudyRenWuListBeans.getData().get(i).setShow(false);
            }
            mListBean.addAll(juTiStudyRenWuListBeans.getData());
        }else {
            mListBean.clear();
        }
        questionAdapters.notifyDataSetChanged();
    }

    @Override
    public void toChildTiwen(ToMouYiGeQuestionBean toMouYiGeQuestionBeans) {
        ToastUtil.showMessage(toMouYiGeQuestionBeans.getMessage());
        juTiRenWuCreateWenDaPresenter.getCourseJutiRenWuwendaList(AppConstant.getUserToken(mActivity),taskId,"1");
    }

    /**
     * The fragment must be created with an arguments bundle, since getArguments() is dereferenced
     * directly; an empty or missing value leaves the field null, which later keeps submit from
     * posting.
     */
    public void getExtra(){
        if (!TextUtils.isEmpty(getArguments().getString("taskId"))){
            taskId=getArguments().getString("taskId");
        }
        if (!TextUtils.isEmpty(getArguments().getString("courseId"))){
            courseId=getArguments().getString("courseId");
        }
    }
}
