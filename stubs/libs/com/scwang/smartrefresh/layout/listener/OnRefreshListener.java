// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh, not served for the support library):
// called when the user pulls the header past its height and lets go.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshlayout);
}
