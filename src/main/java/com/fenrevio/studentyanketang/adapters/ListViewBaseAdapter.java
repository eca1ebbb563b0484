/*
 * Base for ListView adapters whose subclasses build each row in getmViews, while getView only
 * forwards to it. Rows are counted from mDatas, and mOneDatas and mStr hold extra values that
 * subclasses can read.
 */
package com.fenrevio.studentyanketang.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public abstract class ListViewBaseAdapter<T> extends BaseAdapter {

    protected ArrayList<T> mDatas;
    protected ArrayList<T> mOneDatas;
    protected String mStr;

    private Context mContext;

    public ListViewBaseAdapter(Context context) {
        this.mContext = context;
        mDatas = new ArrayList<T>();
    }

    /**
     * Replaces the list reference rather than copying it, and does not notify the view. Passing
     * null makes getCount return 0.
     */
    public void bindDatas(ArrayList<T> data) {
        this.mDatas = data;
    }

    public void bindOnewDatas(ArrayList<T> data) {
        this.mOneDatas = data;
    }

    public void bindStringDatas(String data) {
        this.mStr = data;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Always null, and item ids are always 0, so callers cannot look rows up through the
        // adapter.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public abstract View getmViews(int position, View convertView, ViewGroup parent);

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = getmViews(position, convertView, parent);
        return view;
    }

}
