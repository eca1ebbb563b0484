/*
 * Tab-style toggle button whose popup lists tag sub-items in a single column and reports a chosen
 * item's id and name through callBackStr.set2CallData. Clicking toggles the checked state:
 * checking restyles the tab and shows the popup, unchecking restyles it and hides the popup, and a
 * dismissal report from the popup unchecks it. The popup exists only after setData gets a
 * non-empty list. A second path, onItemClick, tracks the selected position, retitles the tab and
 * notifies OnDropItemSelectListener with the index.
 */
package com.fenrevio.studentyanketang.Uidialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;
import com.fenrevio.studentyanketang.UiUtils.PopWinDownUtil;
import com.fenrevio.studentyanketang.adapters.Dropdown_item2_Adapter;

import java.util.List;

/**
 * 课程类别下拉列表按钮
 */
public class DropdownButton2 extends RelativeLayout implements Checkable, View.OnClickListener, PopWinDownUtil.OnDismissLisener, AdapterView.OnItemClickListener, Dropdown_item2_Adapter.callBackStr {

    private Context mContext;
    private TextView text;
    private View bLine;

    /**
     * Created only by a successful setData; setChecked skips show and hide while it is null.
     */
    private PopWinDownUtil popWinDownUtil;//popwindow初始化配置
    private List<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean> drops;
    private Dropdown_item2_Adapter adapter;


    private boolean isCheced;
    private OnDropItemSelectListener onDropItemSelectListener;
    /**
     * Index last chosen through onItemClick; setData resets it to 0.
     */
    private int selectPosition;

    public DropdownButton2(Context context) {
        this(context, null);
    }

    public DropdownButton2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownButton2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_tab_button, this, true);
        text = (TextView) view.findViewById(R.id.textView);
        bLine = view.findViewById(R.id.bottomLine);
        text.setText("课程类别");
        setOnClickListener(this);
    }

    public void setData(List<GetMoreKeChengBean.DataBean.TagGroupsBean.SubsBean> drops) {
        // Null or empty input returns before anything changes, keeping any earlier list and popup.
        if (drops == null || drops.isEmpty()) return;

        this.drops = drops;
        selectPosition = 0;

        View view = LayoutInflater.from(mContext).inflate(R.layout.dropdown_content, null);
        // A tap on the popup's content view hides the popup.
        view.findViewById(R.id.content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinDownUtil.hide();
            }
        });
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new Dropdown_item2_Adapter(this.drops);
        list.setAdapter(adapter);
        // Choices made in the adapter come back through setCallData below.
        adapter.setCallBack(this::setCallData);
        popWinDownUtil = new PopWinDownUtil(mContext, view, this);
        popWinDownUtil.setOnDismissListener(this);
    }

    public void setText(CharSequence text) {
        this.text.setText(text);
    }

    @Override
    public void setChecked(boolean checked) {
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
        // The arrow icon sits at the right of the label in both states.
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
        // Each click flips the state, so a second tap on an open tab closes its popup.
        setChecked(!isCheced);
    }


    @Override
    public void onDismiss() {
        setChecked(false);
    }

    /**
     * Ignores a repeat of the current index; because setData sets it to 0, a first pick of row 0
     * does nothing. Otherwise it shows that item's name on the tab, redraws the list, records the
     * index, hides the popup and then passes the index to the listener.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (selectPosition == position) return;
        text.setText(drops.get(position).getName());
        adapter.notifyDataSetChanged();
        selectPosition = position;
        popWinDownUtil.hide();
        if (onDropItemSelectListener != null) {
            onDropItemSelectListener.onDropItemSelect(position);
        }
    }

    public void setOnDropItemSelectListener(OnDropItemSelectListener onDropItemSelectListener) {
        this.onDropItemSelectListener = onDropItemSelectListener;
    }

    public interface OnDropItemSelectListener {
        void onDropItemSelect(int position);
    }

    /**
     * Forwards the id and type to the callback and hides the popup; with no callback set, the
     * choice is dropped and the popup stays open.
     */
    @Override
    public void setCallData(String CourseTypeId, String CourseType) {
        if (mCallBack != null) {
            mCallBack.set2CallData(CourseTypeId, CourseType);
            popWinDownUtil.hide();
        }
    }

    private callBackStr mCallBack;

    public void setCallBack(callBackStr callBack) {
        mCallBack = callBack;
    }

    /**
     * Receives the chosen item's id and name.
     */
    public interface callBackStr {
        void set2CallData(String CourseTypeId, String CourseType);
    }
}
