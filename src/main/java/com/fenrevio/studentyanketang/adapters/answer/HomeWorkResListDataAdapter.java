/*
 * Lists questions, one item per ChoiceBean. Each item shows the question stem as HTML in a web
 * view, then nests a HomeWorkResAnswerListItemDataAdapter for the same bean in the item's inner
 * RecyclerView, so the options render under their stem. convert runs on every bind and calls
 * initView, which builds a fresh inner adapter each time.
 */
package com.fenrevio.studentyanketang.adapters.answer;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkResListDataAdapter extends BaseQuickAdapter<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean, BaseViewHolder> {
    /**
     * Holds only the inner adapter from the most recent bind, because initView replaces it for
     * every item.
     */
    private HomeWorkResAnswerListItemDataAdapter keTangJianCeResultAdapter;
    private List<KeTangJianCeBean.DataBean> mLists;
    private List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> choiceBeansList;
    public HomeWorkResListDataAdapter(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> data) {
        super(R.layout.activity_answerlist_data_web_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean data) {
        WebView webView= helper.getView(R.id.content);
        webView.loadDataWithBaseURL(
                "about:blank",data.getStem(),
                "text/html", "utf-8", null);
        initView(helper,data);
    }

    /**
     * Replaces mLists with a new list that holds the elements of datas.
     */
    public void getDataS(List<KeTangJianCeBean.DataBean> datas) {
        this.mLists = new ArrayList<>();
        mLists.clear();
        mLists.addAll(datas);
    }

    /**
     * Runs on every bind, so a recycled item view gets a new inner adapter and layout manager for
     * the bean it now shows.
     */
    public void initView(BaseViewHolder helper, AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean data) {
        keTangJianCeResultAdapter = new HomeWorkResAnswerListItemDataAdapter(mContext,data);
        RecyclerView recyclerView = helper.getView(R.id.answer_item_recycle);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override

            public RecyclerView.LayoutParams generateDefaultLayoutParams() {

                // Inner option rows default to full width and wrap their content height, so each
                // option spans the list width.
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);

            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(keTangJianCeResultAdapter);

    }

}
