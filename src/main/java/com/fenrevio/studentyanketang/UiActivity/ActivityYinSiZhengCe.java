/*
 * Shows a single WebView that loads the "app/privacy" path appended to ServerConfig.getBaseUrl(),
 * with the view injected from the layout returned by getLayoutId.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.ServerConfig;

public class ActivityYinSiZhengCe extends BaseActivity {


    @BindView(R.id.web)
    WebView mwebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_yinsizhengce;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // No separator is inserted between the two parts, so any trailing slash has to come from
        // the base URL; the page is loaded once per creation, after the binding has filled
        // mwebView.
        mwebView.loadUrl(ServerConfig.getBaseUrl() + "app/privacy");
    }
}
