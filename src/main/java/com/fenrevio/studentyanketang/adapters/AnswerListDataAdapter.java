/*
 * Binds each question choice to a row whose WebView renders the choice's stem as HTML and, when
 * the choice has metas, to a nested AnswerListItemDataAdapter that lists those options. The nested
 * adapter reports each option click through callbackList(list, index), where index is this row's
 * layout position at bind time. This adapter then marks the matching choice in mList as done,
 * replaces its metas with the reported list, and forwards the whole mList to the listener given to
 * setCallBackData. That listener must be set before the first option click, because callbackList
 * calls it directly.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.webkit.WebView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import java.util.List;

public class AnswerListDataAdapter extends BaseQuickAdapter<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean, BaseViewHolder>
        implements AnswerListItemDataAdapter.callBackData {

     AnswerListItemDataAdapter answerListItemDataAdapter;
     /**
      * Holds the same list reference that the constructor hands to the base adapter, so changes
      * made in callbackList are seen by the rows on their next bind.
      */
     List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> mList;


    public AnswerListDataAdapter(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> list) {
        super(R.layout.activity_answerlist_data_web_item, list);
        this.mList = list;
    }

    @Override
    protected void convert(BaseViewHolder helper, AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean item) {
        //加载富文本题干
        WebView itemTitle = helper.getView(R.id.content);
        // The stem is loaded as UTF-8 HTML with about:blank as its base URL.
        itemTitle.loadDataWithBaseURL("about:blank", item.getStem(), "text/html", "utf-8", null);


        // A choice whose metas are null or empty gets no initView call in this bind.
        if (item.getMetas() != null) {
            if (item.getMetas() != null && item.getMetas().size() > 0) {
                initView(helper, item.getMetas());
            }

        }
    }

    public void initView(final BaseViewHolder baseViewHolder, List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> metas) {
        // A new nested adapter is built on every bind, so this field refers only to the adapter of
        // the row bound last. The layout position captured here is the index that the nested
        // adapter reports back.
        answerListItemDataAdapter = new AnswerListItemDataAdapter(metas, baseViewHolder.getLayoutPosition());
        answerListItemDataAdapter.setCallBackData(this::callbackList);
        RecyclerView answeritemlistRecyclerView = baseViewHolder.getView(R.id.answer_item_recycle);
        // The default layout params are overridden so that each option row fills the width and
        // wraps its height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        //判断单选还是多选
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answeritemlistRecyclerView.setLayoutManager(linearLayoutManager);
        // Passing false puts the nested adapter in multi-choice mode, where it tracks selected
        // options in a SparseBooleanArray and several options can be on at once.
        answerListItemDataAdapter.isSingleChoice(false);//多选
        answeritemlistRecyclerView.setAdapter(answerListItemDataAdapter);
        answerListItemDataAdapter.setCallBackData(this::callbackList);
    }


    /**
     * The parent implements this to receive the full choice list after each option change.
     */
    public interface callBackData {
        /*
         *释放出接口
         */
        void callbackList(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean> list);
    }

    private callBackData mcallBackData;

    public void setCallBackData(callBackData mcallBackData) {
        this.mcallBackData = mcallBackData;
    }

    /*adapter类在回调时将这list传递出去即可
     */

    @Override
    public void callbackList(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> list, int index) {
        //list为传递出来的选项数据，index为题目位置
        Log.e("这是答案集合", "callbackList: ------ " + index);
        // Only the row whose position equals index is examined, and only when the reported list is
        // non-empty; its metas are compared with the reported ones position by position on
        // content. For example, with index 1 and three reported options, mList.get(1) metas 0, 1
        // and 2 are compared, and the first content match sets the done flag and swaps in the
        // reported list.
        for (int i = 0; i < mList.size(); i++) {
            if (list.size() > 0 && i == index) {
                for (int j = 0; j < list.size(); j++) {
                    //分布判断 ，如果list.get(j)选项的内容等于mList.get(i)里面content内容证明当前对象就是操作的这个
                    if (mList.get(i).getMetas() != null) {
                        if (mList.get(i).getMetas().get(j) != null) {
                            if (mList.get(i).getMetas().size() > 0) {
                                if (mList.get(i).getMetas().get(j).getContent().equals(list.get(j).getContent())) {
                                    //证明是同一题操作的，设置isDoIt为true
                                    mList.get(i).setDoIt(true);
                                    mList.get(i).setMetas(list);
                                }
                            }
                        }
                    }


                }
            }
        }
        // The whole list is forwarded even when no match was found, for example when the reported
        // list is empty.
        mcallBackData.callbackList(mList);
    }

}
