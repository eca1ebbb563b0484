/*
 * Shows a list of questions, each with an HTML stem (images included) and a nested list of its
 * choices, and reports answers to a listener. getDataS must run first, because it stores the list
 * that is reported and the tip flag that hides or shows the answer tip row. convert fills the stem
 * and then either builds a new choice adapter through initView or empties the row when there are
 * no choices. When a nested adapter reports a pick, the bound question is marked done and takes
 * the reported choices, and the whole stored list goes to the listener from setCallBackTwoData.
 */
package com.fenrevio.studentyanketang.adapters;

import android.app.ActionBar;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.EnterTaskBean;
import com.fenrevio.studentyanketang.UiUtils.ImageGetterUtils;

import java.util.ArrayList;
import java.util.List;

public class KeTangJianCeTwoAdapter extends BaseQuickAdapter<EnterTaskBean.DataBean.QuestionsBean, BaseViewHolder> implements KeTangJianCeItemTwoAdapter.callBackTwoData {

    private KeTangJianCeItemTwoAdapter keTangJianCeItemAdapter;
    /**
     * Holds the same question objects that getDataS received, so edits made through a bound item
     * show here when those objects are the ones displayed. It stays null until getDataS runs, so a
     * pick made before then fails.
     */
    private List<EnterTaskBean.DataBean.QuestionsBean> mLists;
    /**
     * When non-empty, the answer tip row is hidden on questions with choices; when null or empty,
     * it is shown.
     */
    private String typetip = null;

    public KeTangJianCeTwoAdapter(List<EnterTaskBean.DataBean.QuestionsBean> list) {
        super(R.layout.activity_answerlist_data_item, list);
    }

    public void getDataS(String tiptype, List<EnterTaskBean.DataBean.QuestionsBean> arrayList) {
        mLists = new ArrayList<>();
        mLists.clear();
        mLists.addAll(arrayList);
        typetip = tiptype;
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterTaskBean.DataBean.QuestionsBean item) {
        TextView content = helper.getView(R.id.content);
        Spanned spanned = Html.fromHtml(item.getStem(), new ImageGetterUtils.MyImageGetter(mContext, content), null);
        content.setText(spanned);
        // A null or empty choice list detaches the previous nested adapter and blanks the label,
        // so a recycled row shows nothing from an earlier question.
        if (item.getChoices() != null && item.getChoices().size() > 0) {
            initView(helper, item);
        } else {
            RecyclerView answer_item_recycle = helper.getView(R.id.answer_item_recycle);
            answer_item_recycle.setAdapter(null);
            TextView tihao = helper.getView(R.id.tihao);
            tihao.setText("");
            RelativeLayout iswhatType = helper.getView(R.id.answer_tip);
            iswhatType.setVisibility(View.GONE);
        }

    }

    public void initView(BaseViewHolder helper, EnterTaskBean.DataBean.QuestionsBean item) {
        // A new adapter is built on every bind, and the field keeps only the last one built.
        keTangJianCeItemAdapter = new KeTangJianCeItemTwoAdapter(item.getChoices());
        TextView tihao = helper.getView(R.id.tihao);
        RelativeLayout iswhatType = helper.getView(R.id.answer_tip);
        if (!TextUtils.isEmpty(typetip)) {
            iswhatType.setVisibility(View.GONE);
        } else {
            iswhatType.setVisibility(View.VISIBLE);
        }
        RecyclerView answer_item_recycle = helper.getView(R.id.answer_item_recycle);
        // Overriding the default params makes each option row fill the width and wrap its height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext) {
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answer_item_recycle.setLayoutManager(linearLayoutManager);
        //来判断是什么题 单选题 多选题 判断题
        switch (item.getType()) {
            case "single_choice"://单选
                tihao.setText("单选题");
                keTangJianCeItemAdapter.isSingleChoice(true);
                break;
            case "choice"://多选
            case "uncertain_choice"://不定项选择
                tihao.setText("多选题");
                keTangJianCeItemAdapter.isSingleChoice(false);
                break;
            case "determine": //判断
                keTangJianCeItemAdapter.isSingleChoice(true);
                tihao.setText("判断题");
                break;
        }
        answer_item_recycle.setAdapter(keTangJianCeItemAdapter);
        // The callback captures the question bound here, so a pick rewrites only that question
        // before the full list is forwarded. mcallBackData must be set before the first pick.
        final EnterTaskBean.DataBean.QuestionsBean question = item;
        keTangJianCeItemAdapter.setCallBackData(new KeTangJianCeItemTwoAdapter.callBackTwoData() {
            @Override
            public void callbackTwoList(List<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean> mList) {
                question.setDoIt(true);
                question.setChoices(mList);
                mcallBackData.callbackTwoList(mLists);
            }
        });

    }

    private callBackTwoData mcallBackData;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setCallBackTwoData(callBackTwoData mcallBackData) {
        this.mcallBackData = mcallBackData;

    }


    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    public void callbackTwoList(List<EnterTaskBean.DataBean.QuestionsBean.ChoicesBean> mList) {
        Log.e("mList", mList.size() + "");
        Log.e("mList", mLists.size() + "");
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i).getChoices() != null && mLists.get(i).getChoices().size() > 0) {
                for (int j = 0; j < mList.size(); j++) {
                    if (j < mLists.get(i).getChoices().size() && mLists.get(i).getChoices().get(j).getContent().equals(mList.get(j).getContent())) {
                        mLists.get(i).setDoIt(true);
                        mLists.get(i).setChoices(mList);
                    }
                }
            }
        }
        mcallBackData.callbackTwoList(mLists);
    }

    public interface callBackTwoData {
        void callbackTwoList(List<EnterTaskBean.DataBean.QuestionsBean> mList);
    }
}
