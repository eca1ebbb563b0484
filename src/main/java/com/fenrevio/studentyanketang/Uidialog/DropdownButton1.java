/*
 * Tab-style toggle button that opens a popup holding a two-column grid of category beans and
 * reports the tapped item's id and name to a registered callBackStr. Tapping the button flips its
 * checked state: checking restyles it and shows the popup, unchecking restyles it back and hides
 * the popup, and a dismissal report from the popup also unchecks it. setData must run before the
 * popup can appear, because the PopWinDownUtil is built only there. Both the grid's item-click
 * listener and the adapter's own callback lead to the same external callback, which also receives
 * the popup helper.
 */
package com.fenrevio.studentyanketang.Uidialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;
import com.fenrevio.studentyanketang.UiUtils.PopWinDownUtil;
import com.fenrevio.studentyanketang.adapters.Dropdown_item1_Adapter;

import java.util.List;

/**
 * 带箭头的下拉列表按钮，以两列网格展示所属学院
 */
public class DropdownButton1 extends RelativeLayout implements Checkable, View.OnClickListener, PopWinDownUtil.OnDismissLisener, Dropdown_item1_Adapter.callBackStr {

    private Context mContext;
    private TextView text;
    private View bLine;

    /**
     * Null until setData receives a non-empty list; setChecked checks for null before using it.
     */
    private PopWinDownUtil popWinDownUtil;//popwindow初始化配置
    private List<GetMoreKeChengBean.DataBean.CategoriesBean> drops;
    private Dropdown_item1_Adapter Dropdownadapter;

    /**
     * Current toggle state, read by isChecked, toggle and onClick.
     */
    private boolean isCheced;
    private int selectPosition;

    public DropdownButton1(Context context) {
        this(context, null);
    }

    public DropdownButton1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropdownButton1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dropdown_tab_button, this, true);
        text = (TextView) view.findViewById(R.id.textView);
        text.setText("所属学院");
        bLine = view.findViewById(R.id.bottomLine);

        setOnClickListener(this);
    }

    public void setData(List<GetMoreKeChengBean.DataBean.CategoriesBean> drops) {
        // A null or empty list returns before anything changes, so if setData never succeeds the
        // button still restyles on tap but shows no popup.
        if (drops == null || drops.isEmpty()) return;

        this.drops = drops;
        selectPosition = 0;

        View view = LayoutInflater.from(mContext).inflate(R.layout.dropdown_content, null);
        // Tapping the popup's content view closes the popup.
        view.findViewById(R.id.content).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                popWinDownUtil.hide();
            }
        });
        RecyclerView list = (RecyclerView) view.findViewById(R.id.list);
        list.setLayoutManager(new GridLayoutManager(mContext, 2));
        Dropdownadapter = new Dropdown_item1_Adapter(this.drops);
        Dropdownadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id and name from the tapped bean and passes them, with the popup
                // helper, to the registered callback, which must already be set by this point.
                mCallBack.setCallData(drops.get(position).getId(), drops.get(position).getName(), popWinDownUtil);
                //标记单选及选中的位置并刷新
                Dropdownadapter.singleChoice = true;
                Dropdownadapter.positions = position;
                adapter.notifyDataSetChanged();
            }
        });
        list.setAdapter(Dropdownadapter);
        // The adapter can also report a choice through its own callback; that path goes through
        // setCallData below, which checks for a callback first.
        Dropdownadapter.setCallBack(this::setCallData);


        // Built last, after the content view is wired; the listeners above read this field only
        // when a tap happens.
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
        // Places the arrow icon at the right end of the label in both states.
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
        // Unchecking restyles the button and asks the popup helper to hide.
        setChecked(false);
    }


    //接口回调点击后传出数据
    @Override
    public void setCallData(String CouserId, String Coursename) {
        // Logs each choice at error level under the tag "----uu", then forwards it only if a
        // callback is registered.
        Log.e("----uu", CouserId + ":" + Coursename);
        if (mCallBack != null) {
            mCallBack.setCallData(CouserId, Coursename, popWinDownUtil);
        }
    }

    private callBackStr mCallBack;

    public void setCallBack(callBackStr callBack) {
        mCallBack = callBack;
    }

    public interface callBackStr {
        /**
         * Receives the chosen id and name together with the popup helper.
         */
        void setCallData(String CouserId, String Couserename, PopWinDownUtil util);
    }
}
