/*
 * Shows the options of one question, lettered A to Q by layout position, and renders each option's
 * HTML content in a MyNoScollWebView. Selection state lives in the adapter rather than in the
 * beans: single-choice mode keeps one selected position in positions, and multi-choice mode keeps
 * a SparseBooleanArray of positions. convert copies that state into each bean's check flag while
 * it styles the row. A click toggles the row, reports the bean list and the question index from
 * the constructor through callBackData, and then redraws. Call isSingleChoice before the rows are
 * bound, and call setCallBackData before the first click.
 */
package com.fenrevio.studentyanketang.adapters;

import android.graphics.Color;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.MyNoScollWebView;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import java.util.ArrayList;
import java.util.List;

public class AnswerListItemDataAdapter extends BaseQuickAdapter<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean, BaseViewHolder> {

    List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> choiseBeanCusts;

    public AnswerListItemDataAdapter(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> beans, int index) {
        super(R.layout.activity_answerlist_data_item_item, beans);
        choiseBeanCusts = beans;
        this.index = index;
    }



    /**
     * This defaults to false, so the adapter runs in multi-choice mode until isSingleChoice(true)
     * is called.
     */
    private boolean singleChoice;//记录是单选还是多选的边界值，true为单选

    /**
     * A label is picked by layout position, so the letters cover positions 0 to 16.
     */
    private String[] tag = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};


    @Override
    protected void convert(BaseViewHolder helper, AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean item) {

        TextView ttitle = helper.getView(R.id.ttitle);

        //容器
        RelativeLayout layout1 = helper.getView(R.id.r1);
        //头标识
        RelativeLayout tttopLayout = helper.getView(R.id.r2);

        if (singleChoice) {
            //单选
            Log.e("choose", singleChoice + "");
            // positions starts at -1, so in single-choice mode no row is highlighted before the
            // first click.
            if (positions == helper.getLayoutPosition()) {
                item.setCheck(true);
                layout1.setBackgroundResource(R.drawable.choose_line_blue);
                tttopLayout.setBackgroundResource(R.drawable.choose_head_green);
                ttitle.setTextColor(Color.parseColor("#ffffff"));
            } else {
                item.setCheck(false);
                ttitle.setTextColor(Color.parseColor("#333333"));
                layout1.setBackgroundResource(R.drawable.choose_line_gray);
                tttopLayout.setBackgroundResource(R.drawable.choose_head_green);
            }


        } else {
            Log.e("choose", singleChoice + "++");
            //多选
            if (isItemChecked(helper.getLayoutPosition())) {
                // A selected row gets a blue outline, a green head and white text. An unselected
                // row gets a gray outline, a gray head and dark text. Each branch sets every
                // style, so a recycled row does not carry over its last look.
                item.setCheck(true);
                ttitle.setTextColor(Color.parseColor("#ffffff"));
                layout1.setBackgroundResource(R.drawable.choose_line_blue);
                tttopLayout.setBackgroundResource(R.drawable.choose_head_green);
            } else {
                item.setCheck(false);
                layout1.setBackgroundResource(R.drawable.choose_line_gray);
                tttopLayout.setBackgroundResource(R.drawable.choose_head_gray);
                ttitle.setTextColor(Color.parseColor("#333333"));
            }
        }
        // The letter follows the row position, not the bean, so position 2 is always labelled C.
        helper.setText(R.id.ttitle, tag[helper.getLayoutPosition()]);
        MyNoScollWebView itemcontent = helper.getView(R.id.tcontent);
        itemcontent.loadDataWithBaseURL("about:blank", item.getContent(), "text/html", "utf-8", null);
        // The listener is set again on each bind. It reads getLayoutPosition when the click
        // happens, so it uses the row's position at that moment.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //操作逻辑,先判断当前position是否已经被选择
                if (isItemChecked(helper.getLayoutPosition())) {
                    setItemChecked(helper.getLayoutPosition(), false);
                } else {
                    setItemChecked(helper.getLayoutPosition(), true);
                }
                /*
                 *list传值
                 */
                mcallBackData.callbackList(choiseBeanCusts, index);
                notifyItemChanged(helper.getLayoutPosition());
                // A full refresh rebinds every row. In single-choice mode this is what removes the
                // highlight from the row selected before.
                notifyDataSetChanged();
            }
        });
    }

    private List<String> arrayList = new ArrayList<>();

    private SparseBooleanArray mSelectedPositions = new SparseBooleanArray();

    public boolean isSingleChoice(boolean singleChoice) {
        this.singleChoice = singleChoice;
        return singleChoice;
    }

    /**
     * 更新数据，同时将MAP清空，防止多选地方的坐标在别的列表中也被选中
     *
     * @param VList 数据
     */
    public void update(List<String> VList) {
        arrayList.clear();
        arrayList.addAll(VList);
        // The sparse array is replaced with an empty one, which clears every multi-choice
        // selection. The single-choice positions value is not reset.
        mSelectedPositions = new SparseBooleanArray();
    }

    private int positions = -1;
    /**
     * Holds the question's position in the parent list. The constructor sets it, and each callback
     * passes it back unchanged.
     */
    private int index = -1;

    /**
     * 因为索引会随着上下拉有所变化，所以需要传递索引
     *
     * @param pos     条目索引
     * @param checked 是否选中
     */
    public void setItemChecked(int pos, boolean checked) {
        // In single-choice mode pos is stored whatever checked says, so a click always selects
        // that row. The sparse array stays empty in that mode, so isItemChecked returns false for
        // every row.
        if (singleChoice) {
            //单选操作
            this.positions = pos;
        } else {
            mSelectedPositions.put(pos, checked);
        }
    }

    public int getCurrentPosition() {
        return positions;
    }

    public boolean isItemChecked(int pos) {
        // SparseBooleanArray.get returns false for a key it does not hold, so a row never clicked
        // counts as unchecked.
        return mSelectedPositions.get(pos);
    }

    /**
     * Returns the live array, so a caller's changes affect what the next bind draws.
     */
    public SparseBooleanArray getCheckedItemPositions() {
        return mSelectedPositions;
    }

    /**
     * The parent receives the full option list and the question index after every click.
     */
    public interface callBackData {
        /*
         *释放出接口
         */
        void callbackList(List<AnswerListBean.DataBean.TaskBean.QuestionsBean.ChoiceBean.MetasBean> list, int index);
    }

    private callBackData mcallBackData;

    public void setCallBackData(callBackData mcallBackData) {
        this.mcallBackData = mcallBackData;
    }
}
