/*
 * Shows a list of quiz questions, each row rendering its HTML stem and a nested list of choices
 * run by KeTangJianCeItemAdapter. getDataS must run first, since it fills mLists and sets type. A
 * tap in a nested list calls callbackList with that question's choices. The matching question in
 * mLists is then marked done and given those choices, and the whole list goes to the listener set
 * through setCallBackData.
 */
package com.fenrevio.studentyanketang.adapters;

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
import com.fenrevio.studentyanketang.UiBean.KeTangJianCeBean;
import com.fenrevio.studentyanketang.UiUtils.ImageGetterUtils;

import java.util.ArrayList;
import java.util.List;

public class KeTangJianCeAdapter extends BaseQuickAdapter<KeTangJianCeBean.DataBean,
        BaseViewHolder>implements KeTangJianCeItemAdapter.callBackData {


    /**
     * Any non-empty value hides answer_tip on every row; null or empty shows it.
     */
    private String type;
    /**
     * Replaced on every bind of a row with choices, so it holds only the most recently created
     * nested adapter.
     */
    private KeTangJianCeItemAdapter keTangJianCeItemAdapter;
    /**
     * Receives the full question list after each choice tap, so it must be set before any tap
     * reaches callbackList.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private callBackData mcallBackData;
    private List<KeTangJianCeBean.DataBean> mLists;


    public KeTangJianCeAdapter(List<KeTangJianCeBean.DataBean> data) {
        super(R.layout.activity_answerlist_data_item, data);
    }

    public void getDataS(String type, List<KeTangJianCeBean.DataBean> data) {

        // A fresh list on each call, so mLists does not follow later changes to the caller's list,
        // though the question beans themselves are still shared.
        this.mLists = new ArrayList<>();
        this.type = type;
        mLists.clear();
        mLists.addAll(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, KeTangJianCeBean.DataBean item) {
        TextView content = helper.getView(R.id.content);
        RelativeLayout answer_tip = helper.getView(R.id.answer_tip);
        Spanned spanned = Html.fromHtml(item.getStem(), new ImageGetterUtils.MyImageGetter(mContext, content), null);
        content.setText(spanned);
        if (item.getChoices() != null && item.getChoices().size() > 0) {
            initView(helper, item);
        }
        if (!TextUtils.isEmpty(type)) {
            answer_tip.setVisibility(View.GONE);
        } else {
            answer_tip.setVisibility(View.VISIBLE);
        }
    }

    public void initView(BaseViewHolder helper, KeTangJianCeBean.DataBean item) {
        keTangJianCeItemAdapter = new KeTangJianCeItemAdapter(item.getChoices());
        RecyclerView answer_item_recycle = helper.getView(R.id.answer_item_recycle);
        // Overridden so each choice row fills the width and wraps its height.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }

        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        answer_item_recycle.setLayoutManager(linearLayoutManager);

        // Single-choice and true/false questions allow one pick, while multiple and indefinite
        // choice allow many; any other type leaves the nested adapter on its default, which is
        // multi-select.
        switch (item.getType()) {
            case "single_choice"://单选题
            case "determine"://判断题
                keTangJianCeItemAdapter.isSingleChoice(true);
                break;
            case "choice"://多选题
            case "uncertain_choice"://不定向选择题
                keTangJianCeItemAdapter.isSingleChoice(false);
                break;
        }
        answer_item_recycle.setAdapter(keTangJianCeItemAdapter);
        keTangJianCeItemAdapter.setCallBackData(this::callbackList);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setCallBackData(callBackData callBackData) {
        mcallBackData = callBackData;
    }

    public interface callBackData {
        void callbackList(List<KeTangJianCeBean.DataBean> list);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void callbackList(List<KeTangJianCeBean.DataBean.ChoicesBean> list) {
        Log.e("---", list.size() + "ds" + mLists.size() + "--");
        // A question matches when any index holds equal content in both lists, and it is then
        // marked done and gets the reported list. Example: reported contents [x, y] against
        // choices [x, z] match at index 0, so that question takes [x, y].
        for (int i = 0; i < mLists.size(); i++) {
            if (mLists.get(i).getChoices() != null && mLists.get(i).getChoices().size() > 0) {
                for (int m = 0; m < list.size() && m < mLists.get(i).getChoices().size(); m++) {
                    Log.e("---", "callbackList: " + mLists.get(i).getChoices().size());
                    if (mLists.get(i).getChoices().get(m).getContent().equals(list.get(m).getContent())) {
                        mLists.get(i).setDoIt(true);
                        mLists.get(i).setChoices(list);
                    }
                }
            }

        }
        mcallBackData.callbackList(mLists);
    }

}
