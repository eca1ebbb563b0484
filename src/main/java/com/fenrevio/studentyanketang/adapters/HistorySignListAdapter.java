/*
 * Shows sign-in history records as history_sign_item rows, one per record, bound through
 * BaseQuickAdapter.convert. Each row gets a 1-based index, the sign time, a status label whose
 * colors depend on the status, and the two course names.
 */
package com.fenrevio.studentyanketang.adapters;

import android.text.TextUtils;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.BaseViewHolder;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.HistoryListSignBean;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;

import java.util.List;

public class HistorySignListAdapter extends BaseQuickAdapter<HistoryListSignBean.DataBeanX.DataBean, BaseViewHolder> {
    public HistorySignListAdapter(List<HistoryListSignBean.DataBeanX.DataBean> data) {
        super(R.layout.history_sign_item, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryListSignBean.DataBeanX.DataBean item) {
        // The index is the holder's layout position plus one, so the first row shows "1" and the
        // tenth shows "10". It follows where the row sits, not any field of the record.
        int position = helper.getLayoutPosition();
           helper.setText(R.id.tag_num, (position + 1)+"");
           helper.setText(R.id.sing_time,"签到时间:"+DateUtils.time(item.getTime()));
           // The index circle and the status label are restyled together, so both views are
           // fetched here.
           TextView textView = ( TextView)helper.getView(R.id.tag_num);
           TextView stat= helper.getView(R.id.tv_stat);
        // Only the three statuses "正常", "迟到" and "未签到" set the label text and both backgrounds. An
        // empty or unknown status leaves all three cleared.
        helper.setText(R.id.tv_stat,"");
        textView.setBackground(null);
        stat.setBackground(null);
        // Each known status pairs a circle drawable with a label drawable: "正常" uses yuan_shape1
        // and sign_state_bg1, "迟到" uses yuan_shape3 and sign_state_bg2, and "未签到" uses yuan_shape4
        // and sign_state_bg3. The label shows the status string itself.
        if(!TextUtils.isEmpty(item.getStatus())){
            switch (item.getStatus()){
                case "正常":
                            helper.setText(R.id.tv_stat,item.getStatus());
                            textView.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_shape1));
                            stat.setBackground(mContext.getResources().getDrawable(R.drawable.sign_state_bg1));

                    break;
                case "迟到":

                             helper.setText(R.id.tv_stat,item.getStatus());
                           textView.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_shape3));
                           stat.setBackground(mContext.getResources().getDrawable(R.drawable.sign_state_bg2));


                    break;
                case "未签到":
                             helper.setText(R.id.tv_stat,item.getStatus());
                           textView.setBackground(mContext.getResources().getDrawable(R.drawable.yuan_shape4));
                           stat.setBackground(mContext.getResources().getDrawable(R.drawable.sign_state_bg3));
                    break;
            }
        }


        // An empty course name clears the text; the same goes for coursename below.
        if(!TextUtils.isEmpty(item.getM_course_name())){
                   helper.setText(R.id.m_coursename,item.getM_course_name());
        } else {
                   helper.setText(R.id.m_coursename,"");
        }

        if(!TextUtils.isEmpty(item.getCourse_name())){
                   helper.setText(R.id.coursename,item.getCourse_name());
        } else {
                   helper.setText(R.id.coursename,"");
        }


    }

}
