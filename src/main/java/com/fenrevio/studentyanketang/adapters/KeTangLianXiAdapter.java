/*
 * Lists practice questions, each with its HTML stem in a WebView and, when it has options, a
 * nested KeTangLianxiitemAdapter for them. update replaces the whole list and redraws it. On each
 * bind, the question type sets single or multiple selection. A pick in the nested list marks that
 * question done, stores the reported options on it and passes the full list to the listener from
 * setCallBackData.
 */
package com.fenrevio.studentyanketang.adapters;

import android.app.ActionBar;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.LianXiRenWuXiangQingBean;

import java.util.ArrayList;
import java.util.List;

public class KeTangLianXiAdapter extends RecyclerView.Adapter<KeTangLianXiAdapter.MyViewHolder> implements KeTangLianxiitemAdapter.callBackData {

    private Context context;
    /**
     * This list is never reassigned; update clears and refills it in place. The callbacks made in
     * onBindViewHolder therefore forward the current contents.
     */
    private List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean> arrayList = new ArrayList<>();
    private LayoutInflater layoutInflater;
    /**
     * A new adapter is created for every bound row that has options, and the field keeps only the
     * most recent one.
     */
    private KeTangLianxiitemAdapter jianceitmeitemAdapter;


    public KeTangLianXiAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public void update(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean> list) {
        arrayList.clear();
        arrayList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = layoutInflater.inflate(R.layout.activity_jiancehome_item, viewGroup, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.content.loadDataWithBaseURL(
                "about:blank",
                arrayList.get(position).getStem(),
                "text/html",
                "utf-8",
                null);
        if (arrayList.get(position).getMetas() != null && arrayList.get(position).getMetas().size() > 0) {
            jianceitmeitemAdapter = new KeTangLianxiitemAdapter(context);
            jianceitmeitemAdapter.update(arrayList.get(position).getMetas());
            RecyclerView answer_item_recycle = holder.answer_item_recycle;
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                    return new RecyclerView.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            answer_item_recycle.setLayoutManager(linearLayoutManager);
            // single_choice and determine allow one pick, while choice and uncertain_choice allow
            // several. Any other type leaves the nested adapter at its default, which is multiple
            // selection because its flag starts false.
            switch (arrayList.get(position).getType()) {
                case "single_choice":
                case "determine":
                    jianceitmeitemAdapter.isSingleChoice(true);
                    break;
                case "choice"://多选
                case "uncertain_choice":
                    jianceitmeitemAdapter.isSingleChoice(false);
                    break;

            }
            // The adapter is attached after the mode is set, so the first bind of the option rows
            // already uses that mode.
            answer_item_recycle.setAdapter(jianceitmeitemAdapter);
            // Only the bound question is marked done and takes the reported options.
            final LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean question = arrayList.get(position);
            jianceitmeitemAdapter.setCallBackData(new KeTangLianxiitemAdapter.callBackData() {
                @Override
                public void callbackList(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> list) {
                    question.setDoIt(true);
                    question.setMetas(list);
                    mcallBackData.callbackList(arrayList);
                }
            });
        } else {
            // Without this, a recycled holder would still show the options of the question it
            // displayed before.
            holder.answer_item_recycle.setAdapter(null);
        }
    }

    public int getItemCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public void callbackList(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean.MetasBeanXXX> mList) {
        for (int i = 0; i < arrayList.size(); i++) {
            if (mList.size() > 0) {
                for (int j = 0; j < mList.size(); j++) {
                    Log.e("childitem1", mList.get(j).getContent());
                    if (arrayList.get(i).getMetas() != null && arrayList.get(i).getMetas().size() > 0 && j < arrayList.get(i).getMetas().size() && arrayList.get(i).getMetas().get(j).getContent().equals(mList.get(j).getContent())) {
                        arrayList.get(i).setDoIt(true);
                        arrayList.get(i).setMetas(mList);
                    }
                }
            }

        }
        mcallBackData.callbackList(arrayList);
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        WebView content;
        RecyclerView answer_item_recycle;

        MyViewHolder(View view) {
            super(view);
            content = view.findViewById(R.id.content);
            answer_item_recycle = view.findViewById(R.id.answer_item_recycle);
        }
    }

    /**
     * Must be set before the first option click, because both reporting paths call it directly.
     */
    private CallBackDataList mcallBackData;

    public void setCallBackData(CallBackDataList mcallBackData) {
        this.mcallBackData = mcallBackData;

    }

    public interface CallBackDataList {
        void callbackList(List<LianXiRenWuXiangQingBean.DataBean.QuestionsBean.SingleChoiceBean> mList);
    }
}
