/*
 * Feeds a list of title items to an AdapterView, one row per item inflated from marquee_item with
 * the title in tv_toutiao. setData copies the caller's list into Alist and notifies observers, so
 * later changes to the caller's list only show after another setData. getView stores each row's
 * position as the title view's tag and attaches the shared click listener, and MyClickListener
 * reads that tag back to report which position was tapped.
 */
package com.fenrevio.studentyanketang.UiFragment.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBean.HomePaoMaDengBean;

import java.util.ArrayList;
import java.util.List;

public class FlipperAdapter extends BaseAdapter {


    /**
     * Backing list read by every adapter method; it starts empty, so getCount returns 0 until
     * setData is called.
     */
    List<HomePaoMaDengBean.DataBean> Alist = new ArrayList<>();
    private Context             context;
    private MyClickListener myClickListener;
    private View            conView;

    private List<HomePaoMaDengBean.DataBean> list;

    /**
     * Clears and refills Alist instead of swapping the reference, so Alist is always the same
     * object; a null argument makes addAll throw NullPointerException.
     */
    public void setData(List<HomePaoMaDengBean.DataBean> list) {
        Alist.clear();
        Alist.addAll(list);
        notifyDataSetChanged();
    }

    public FlipperAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return Alist != null ? Alist.size() : 0;
    }

    @Override
    public String getItem(int position) {
        // Returns the item's title String rather than the bean, so getItem(i) equals what row i
        // displays.
        return Alist.get(position).getTitle();
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when setData reorders or replaces items.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new row is inflated and its holder stored as the view tag only when there is no
        // recycled view; recycled rows reuse that holder and skip findViewById.
        if (view == null) {
            holder = new ViewHolder();
            view = View.inflate(context, R.layout.marquee_item, null);
            holder.title = (TextView) view.findViewById(R.id.tv_toutiao);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // A null or empty title skips setText, so a recycled row keeps the text of the item it
        // showed before.
        if (!TextUtils.isEmpty(Alist.get(i).getTitle())) {
            holder.title.setText(Alist.get(i).getTitle());
        }

        // This position tag is what MyClickListener.onClick reads; if setOncLickListener has not
        // been called yet, the row gets a null listener until it is bound again.
        holder.title.setTag(i);
        holder.title.setOnClickListener(myClickListener);
        holder.title.setTag(i);
        return view;
    }

    public static class ViewHolder {
        public TextView title;
    }

    public void setOncLickListener(MyClickListener oncLickListener) {
        myClickListener = oncLickListener;
    }

    /**
     * Turns a plain view click into a position-based callback, using the Integer tag that getView
     * put on the clicked view.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        public abstract void myOnClick(int position, View v);

        @Override
        public void onClick(View v) {
            // Unboxes the tag; a view whose tag is null or not an Integer fails here with
            // NullPointerException or ClassCastException.
            int tag = (int) v.getTag();
            myOnClick(tag, v);
        }
    }
}
