// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served for the support library):
// called when the user pulls the footer up at the end of the list, or the list scrolls to its end.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
