/*
 * Measures a WebView at its full content height and never keeps touches. HTML shown inside a list
 * row then takes its full size, and the row handles taps.
 */
package com.fenrevio.studentyanketang.UiCustView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

/**
 * 不滚动的 WebView：按网页内容全部高度测量，用在列表项里显示题干/选项的 HTML，由外层列表滚动。
 */
public class MyNoScollWebView extends WebView {

    public MyNoScollWebView(Context context) {
        super(context);
    }

    public MyNoScollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNoScollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The same very large AT_MOST height as in the grid view, so the page height sets the view
        // height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    /** 触摸不留在网页上：落在选项内容上的点按交给所在的选项行（行上的点击监听选中选项）。 */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves every event unconsumed, so it goes back up to the parent. The
        // page itself never scrolls or handles taps.
        return false;
    }
}
