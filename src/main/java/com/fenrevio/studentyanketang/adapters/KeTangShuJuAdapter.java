/*
 * Builds the result view for each question: a numbered heading, the HTML stem, a nested list of
 * the question's options, a horizontal statistics strip, and the correct answer and the user's
 * answer as letters. joina turns each stored answer index into its letter before joining them.
 */
package com.fenrevio.studentyanketang.adapters;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.KeTangShuJuBean;
import com.fenrevio.studentyanketang.UiUtils.ImageGetterUtils;

import java.util.Iterator;
import java.util.List;

public class KeTangShuJuAdapter extends BaseQuickAdapter<KeTangShuJuBean.DataBean.QuestionsBean, BaseViewHolder> {

    public KeTangShuJuAdapter(@Nullable List<KeTangShuJuBean.DataBean.QuestionsBean> data) {
        super(R.layout.ketangdata_adapter, data);
    }

    /**
     * Maps option indexes 0 to 16 to letters; joina indexes into it directly.
     */
    private String[] tag = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};

    @Override
    protected void convert(BaseViewHolder holder, KeTangShuJuBean.DataBean.QuestionsBean item) {
        TextView content = holder.getView(R.id.content);
        // The number comes from the layout position plus one, so it counts from 1 in display
        // order.
        holder.setText(R.id.tihao, "第" + (holder.getLayoutPosition() + 1) + "题:");
        RecyclerView tongji = holder.getView(R.id.tongji);
        RecyclerView childRecy = holder.getView(R.id.childRecy);
        // An empty stem clears the content view's text.
        if (!TextUtils.isEmpty(item.getStem())) {
            content.setText(Html.fromHtml(item.getStem(), new ImageGetterUtils.MyImageGetter(mContext, content), null));
        } else {
            content.setText("");
        }
        childRecy.setLayoutManager(new LinearLayoutManager(mContext));
        childRecy.setNestedScrollingEnabled(false);
        childRecy.setAdapter(new KeTangShuJuItemAdapter(mContext, item));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tongji.setLayoutManager(linearLayoutManager);
        tongji.setNestedScrollingEnabled(false);
        tongji.setAdapter(new KeTangDataTongJiAdapter(item.getStatistics()));
        TextView rightanswer = holder.getView(R.id.rightanswer);
        TextView myanswer = holder.getView(R.id.myanswer);
        // A non-numeric answer entry makes joina throw NumberFormatException. If the bad entry is
        // in the user's answer, the correct-answer line is already set and the user's answer line
        // keeps its earlier text.
        try {
            rightanswer.setText("正确答案:" + joina(",", item.getAnswer()));
            myanswer.setText("我的答案:" + joina(",", item.getMyAnswer()));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the elements as letters, and each element must be a String holding an index. For
     * example, ["0", "2"] with "," gives "A,C", and an empty iterable gives "". An index outside 0
     * to 16 throws ArrayIndexOutOfBoundsException, which convert does not catch.
     */
    public String joina(CharSequence delimiter, Iterable elements) {
        StringBuilder buffer = new StringBuilder();
        Iterator iterator = elements.iterator();
        if (iterator.hasNext()) {
            String element = (String) iterator.next();
            buffer.append("" + tag[Integer.parseInt(element)]);
        }
        while (iterator.hasNext()) {
            String element = (String) iterator.next();
            buffer.append(delimiter);
            buffer.append("" + tag[Integer.parseInt(element)]);
        }
        return buffer.toString();
    }
}
