/*
 * Draws one bar per option, labelled A, B, C and so on by row position. Each bar's value is parsed
 * from the row's string and shown out of a maximum of 100.
 */
package com.fenrevio.studentyanketang.adapters;

import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiCustView.pieview.PColumn;

import java.util.List;

public class KeTangDataTongJiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Seventeen labels, A to Q, indexed by row position, e.g. row 2 shows C.
     */
    private String[] tag = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q"};
    List<String> AllChongZhiList;

    public KeTangDataTongJiAdapter(List<String> data) {
        super(R.layout.layout_tongji, data);

        this.AllChongZhiList = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        PColumn columnOne = helper.getView(R.id.column_one);
        TextView tv_Choose = helper.getView(R.id.choose);
        // Rows 0 to 3 get a fixed colour from colorArr. Later rows get one of those four at
        // random, so colours can repeat and can change between binds.
        if (helper.getLayoutPosition() < colorArr.length){
            columnOne.setColor(colorArr[helper.getLayoutPosition()]);
        }else {
            columnOne.setColor(getRandomColor());
        }
        // The item must be a decimal integer string or parseInt throws NumberFormatException; e.g.
        // "40" draws a bar of 40 out of 100.
        columnOne.setData(Integer.parseInt(item) , 100);
        tv_Choose.setText(tag[helper.getLayoutPosition()]);
    }

    int[] colorArr = {R.color.Y1, R.color.Y2, R.color.Y3, R.color.Y4};
    //产生随机颜色
    public int getRandomColor() {
        // Math.random returns a value in [0, 1), so the index runs from 0 to 3 and stays within
        // colorArr.
        int position =  (int) (Math.random() * colorArr.length);
        return colorArr[position];
    }

}
