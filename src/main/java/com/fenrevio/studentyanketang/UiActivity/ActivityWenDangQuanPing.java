/*
 * Shows course material full screen in one WebView and chooses how to do it from the "type" extra.
 * "download" loads the url extra with JavaScript, zoom, wide viewport, caching and DOM storage
 * turned on, and keeps link navigation inside the view. "text" and "discuss" render the content
 * extra as HTML. "audio", "testpaper" and "homework" load nothing. The title extra replaces the
 * top title only when it is not empty, and iv_back closes the screen.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;

public class ActivityWenDangQuanPing extends BaseActivity {

    @BindView(R.id.showfull)
    WebView wvContent;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.topTitle)
    TextView topTitle;
    private String url, type, content;
    private String title;
    @Override
    protected int getLayoutId() {
        return R.layout.course_wendang_quanping;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        url = getIntent().getStringExtra("url");
        type = getIntent().getStringExtra("type");
        content = getIntent().getStringExtra("content");
        title = getIntent().getStringExtra("title");
        // When the title is empty, the layout's default title stays.
        if(!TextUtils.isEmpty(title)) {
            topTitle.setText(title);
        }
        // The "type" extra must be present, since a switch on a null String throws
        // NullPointerException; any value with no matching case loads nothing.
        switch (type) {
            case "download":
                wvContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                wvContent.getSettings().setJavaScriptEnabled(true);
                wvContent.getSettings().setSupportZoom(true);
                wvContent.getSettings().setBuiltInZoomControls(true);
                wvContent.getSettings().setUseWideViewPort(true);
                wvContent.getSettings().setLoadWithOverviewMode(true);
                wvContent.getSettings().setAppCacheEnabled(true);
                wvContent.getSettings().setDomStorageEnabled(true);
                // Loading the URL in the same view and returning true keeps followed links inside
                // this WebView instead of handing them to another app.
                wvContent.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        view.loadUrl(url);
                        return true;
                    }
                });
                wvContent.loadUrl(url);
                break;
            case "audio":

                break;
            case "text":
                wvContent.getSettings().setSupportZoom(true);
                wvContent.getSettings().setJavaScriptEnabled(true);
                // The content is loaded as HTML with an about:blank base URL and no history URL.
                wvContent.loadDataWithBaseURL("about:blank", content, "text/html", "charset=UTF-8", null);
                break;
            case "discuss":
                wvContent.getSettings().setSupportZoom(true);
                wvContent.getSettings().setJavaScriptEnabled(true);
                // "discuss" is rendered exactly like "text".
                wvContent.loadDataWithBaseURL("about:blank", content, "text/html", "charset=UTF-8", null);
                break;
            case "testpaper":

                break;
            case "homework":

                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void setOnclick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
