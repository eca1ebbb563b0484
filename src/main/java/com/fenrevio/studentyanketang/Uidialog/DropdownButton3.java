/*
 * Tab-style toggle button with a single-column popup of tag sub-items; the chosen item's id and
 * name go out through callBackStr.set3CallData. Clicks flip the checked state, which restyles the
 * tab and shows or hides the popup, and a dismissal report from the popup unchecks it. setData
 * builds the popup, so until a non-empty list arrives the tab only changes its look.
 */
package com.fenrevio.studentyanketang.Uidialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;
import com.fenrevio.studentyanketang.UiUtils.PopWinDownUtil;
import com.fenrevio.studentyanketang.adapters.Dropdown_item3_Adapter;

import java.util.List;

/**
 * 校级优质课程下拉列表按钮
 */
public class DropdownButton3 extends RelativeLayout implements Checkable, View.OnClickListener, PopWinDownUtil.OnDismissLisener, Dropdown_item3_Adapter.callBackStr {

    private Context mContext;
    private TextView text;
    private View bLine;

    /**
     * Null until setData succeeds; the show and hide calls in setChecked are guarded for that
     * case.
     */
    private PopWinDownUtil popWinDownUtil;//popwindow初始化配置
    private List<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean> drops;
    private Dropdown_item3_Adapter adapter;


    private boolean isCheced;
    private OnDropItemSelectListener onDropItemSelectListener;
    private int selectPosition;

    public DropdownButton3(Context context) {
        this(context, null);
    }

    public DropdownButton3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownButton3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_tab_button, this, true);
        text = (TextView) view.findViewById(R.id.textView);
        bLine = view.findViewById(R.id.bottomLine);
        text.setText("校级优质课程");
        setOnClickListener(this);
    }

    public void setData(List<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean> drops) {
        // Null or empty input is ignored, leaving the previous list, adapter and popup in place.
        if (drops == null || drops.isEmpty()) return;

        this.drops = drops;
        selectPosition = 0;

        View view = LayoutInflater.from(mContext).inflate(R.layout.dropdown_content, null);
        // Tapping the popup's content view hides the popup.
        view.findViewById(R.id.content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinDownUtil.hide();
            }
        });
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        // One row per item, unlike the two-column grid in DropdownButton1.
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Dropdown_item3_Adapter(this.drops);
        list.setAdapter(adapter);
        // The adapter reports a chosen item through setCallData, which in turn hands it to the
        // external callback.
        adapter.setCallBack(this::setCallData);
        // Built after the list is wired, so the popup wraps the finished content view; this button
        // receives its dismissal reports.
        popWinDownUtil = new PopWinDownUtil(mContext, view, this);
        popWinDownUtil.setOnDismissListener(this);
    }


    public void setText(CharSequence text) {
        this.text.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
        // The flag is set before the popup is shown or hidden, so isChecked already returns the
        // new state if the popup calls back during show or hide.
        this.isCheced = checked;
        Drawable drawable;
        if (checked) {
            drawable = getResources().getDrawable(R.mipmap.ic_dropdown_actived);
            text.setTextColor(getResources().getColor(R.color.green4));
            bLine.setVisibility(View.VISIBLE);
            if (popWinDownUtil != null) {
                popWinDownUtil.show();
            }

        } else {
            drawable = getResources().getDrawable(R.mipmap.ic_dropdown_normal);
            text.setTextColor(getResources().getColor(R.color.black));
            bLine.setVisibility(View.GONE);
            if (popWinDownUtil != null) {
                popWinDownUtil.hide();
            }

        }
        // Puts the active or normal arrow at the right end of the label.
        text.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    @Override
    public boolean isChecked() {
        return isCheced;
    }

    @Override
    public void toggle() {
        setChecked(!isCheced);
    }

    @Override
    public void onClick(View v) {
        setChecked(!isCheced);
    }


    @Override
    public void onDismiss() {
        // Unchecking also calls hide on the popup helper.
        setChecked(false);
    }


    private callBackStr mCallBack;

    public void setCallBack(callBackStr callBack) {
        mCallBack = callBack;
    }

    /**
     * Sends the tag id and name on and then hides the popup, but only when a callback is set;
     * otherwise the tap has no effect and the popup stays open.
     */
    @Override
    public void setCallData(String courseTypeTagId, String courseTypeTag) {
        if (mCallBack != null) {
            mCallBack.set3CallData(courseTypeTagId, courseTypeTag);
            popWinDownUtil.hide();
        }
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener onDropItemSelectListener) {
        this.onDropItemSelectListener = onDropItemSelectListener;
    }

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    /**
     * Receives the chosen tag id and name.
     */
    public interface callBackStr {
        void set3CallData(String courseTypeTagId, String courseTypeTag);
    }
}
