/*
 * Shows answered quiz results, one row per question. Each bind renders the HTML stem and builds a
 * heading from the row number and question type. For questions with choices it also shows the
 * correct and the user's answers as letters, a nested KeTangJianCeResItemAdapter list of marked
 * choices, and a horizontal KeTangDataTongJiAdapter list fed with the question's statistics. Rows
 * without choices have those views emptied.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeResultBean;
import com.fenrevio.studentyanketang.UiUtils.ImageGetterUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class KeTangJianCeResultAdapter extends BaseQuickAdapter<KeTangJianCeResultBean.DataBean,
        BaseViewHolder> {
    /**
     * Twenty letters, so joina handles answer indices 0 to 19 only.
     */
    private String[] tag = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T"};

    /**
     * Replaced on each bind of a row with choices, so only the newest is kept.
     */
    private KeTangJianCeResItemAdapter keTangJianCeResultAdapter;
    private List<KeTangJianCeResultBean.DataBean> mListData;
    private List<KeTangJianCeBean.DataBean> mLists;
    /**
     * Shared by all rows and set inside convert just before the heading uses it.
     */
    private String typeTi;

    public KeTangJianCeResultAdapter(List<KeTangJianCeResultBean.DataBean> data) {
        super(R.layout.activity_answerlist_data_item, data);
    }

    /**
     * Copies into a new list, so mLists does not follow later changes to the caller's list.
     */
    public void getDataS(List<KeTangJianCeBean.DataBean> data) {
        this.mLists = new ArrayList<>();
        mLists.clear();
        mLists.addAll(data);

    }

    @Override
    protected void convert(BaseViewHolder helper, KeTangJianCeResultBean.DataBean item) {
        TextView tihao = helper.getView(R.id.tihao);
        TextView content = helper.getView(R.id.content);
        Spanned spanned = Html.fromHtml(item.getStem(), new ImageGetterUtils.MyImageGetter(mContext, content), null);
        content.setText(spanned);
        // Rows are recycled, so the else branch clears answers and nested adapters that a previous
        // question left in this view.
        if (item.getChoices() != null && item.getChoices().size() > 0) {
            initView(helper, item);
        } else {
            ((TextView) helper.getView(R.id.rightanswer)).setText("");
            ((TextView) helper.getView(R.id.myanswer)).setText("");
            ((RecyclerView) helper.getView(R.id.tongji)).setAdapter(null);
            ((RecyclerView) helper.getView(R.id.answer_item_recycle)).setAdapter(null);
        }
        // Maps the type code to the Chinese label shown in the heading.
        switch (item.getType()) {//类型(choice多选/single_choice单选/determine判断/uncertain_choice不定项)
            case "single_choice"://单选题
                typeTi = "单选题";
                break;
            case "determine"://判断题
                typeTi = "判断题";
                break;
            case "choice"://多选题
                typeTi = "多选题";
                break;
            case "uncertain_choice"://不定向选择题
                typeTi = "不定项选择题";
                break;
        }
        // Layout position is zero-based, so the first row reads as question 1.
        tihao.setText("第" + (helper.getLayoutPosition() + 1) + "题: " + typeTi);
    }

    public void initView(BaseViewHolder helper, KeTangJianCeResultBean.DataBean item) {
        keTangJianCeResultAdapter = new KeTangJianCeResItemAdapter(mContext, item);
        TextView rightanswer = helper.getView(R.id.rightanswer);
        TextView myanswer = helper.getView(R.id.myanswer);
        RecyclerView tongji = helper.getView(R.id.tongji);
        RecyclerView answer_item_recycle = helper.getView(R.id.answer_item_recycle);
        // Answer values are index strings, which joina converts to letters.
        rightanswer.setText("正确答案:" + joina(",", item.getAnswer()));
        myanswer.setText("我的答案:" + joina(",", item.getMyAnswer()));

        // Choice rows fill the width and wrap their height.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        answer_item_recycle.setLayoutManager(linearLayoutManager1);
        answer_item_recycle.setAdapter(keTangJianCeResultAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        tongji.setLayoutManager(linearLayoutManager2);
        // Turned off so this inner list does not join nested scrolling with its parent.
        tongji.setNestedScrollingEnabled(false);
        KeTangDataTongJiAdapter keTangDataTongJiAdapter = new KeTangDataTongJiAdapter(item.getStatistics());
        tongji.setAdapter(keTangDataTongJiAdapter);
    }

    // Joins answer indices as option letters, e.g. ["0","2"] -> "A,C"
    public String joina(CharSequence separator, Iterable indices) {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = indices.iterator();
        // An empty collection yields an empty string, and only values after the first get a
        // separator before them.
        if (iterator.hasNext()) {
            Object first = iterator.next();
            // Each value must be a String holding a decimal index, or the cast or parseInt throws.
            builder.append("" + tag[Integer.parseInt((String) first)]);
            while (iterator.hasNext()) {
                builder.append(separator);
                Object next = iterator.next();
                builder.append("" + tag[Integer.parseInt((String) next)]);
            }
        }
        return builder.toString();
    }
}
