/*
 * Shows one article, chosen by the id passed in the launching intent. ZiXunXiangQingPresenter
 * loads the article's detail, and ZiXunXiangQing fills the header text, the like icon, the HTML
 * body and the list of posts. All other actions go through the same presenter, and each success
 * callback requests the whole detail again so the screen follows the server: liking or unliking
 * the article, commenting on it, and replying to or liking a post. The field type holds the like
 * state from the last detail response and decides which request a tap on the heart sends. initData
 * runs after initNet, so the detail callback's use of arrayList and the adapter assumes the
 * response comes back after onCreateViews returns.
 */
package com.fenrevio.studentyanketang.UiActivity.zixunmodel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.HomeGungChangPingLunZanBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunToPersionBean;
import com.fenrevio.studentyanketang.UiBean.HomePingLunZiXunBean;
import com.fenrevio.studentyanketang.UiBean.HomeZiXunLikeBean;
import com.fenrevio.studentyanketang.UiBean.SquareArticlesContentBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.ZiXunXiangQingPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.ZiXunXiangQingView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.DateUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.HomeArticlePingLunAdapter;
import com.fenrevio.studentyanketang.customdialog.HomePingLunCommitDialog;

import java.util.ArrayList;

public class ActivitySquareContent extends BaseActivity implements ZiXunXiangQingView, HomeArticlePingLunAdapter.CallBackStr {

    @BindView(R.id.rv_quelstion)
    RecyclerView rvQuelstion;
    @BindView(R.id.rl_zanwu)
    RelativeLayout rl_zanwu;
    @BindView(R.id.tv_title)//题目
    TextView tvTitle;
    @BindView(R.id.tv_lai)//来源
    TextView tvLai;
    @BindView(R.id.tv_lian)//链接
    TextView tvLian;
    @BindView(R.id.tv_name)//标题
            TextView tvName;
    @BindView(R.id.tv_yuedu)//阅读次数
            TextView tvYuedu;
    @BindView(R.id.tv_yue)//更新月份
            TextView tvYue;
    @BindView(R.id.tv_ri)//更新日期
            TextView tv_ri;

    @BindView(R.id.tv_like_num)//点赞数量
            TextView tv_like_num;
    @BindView(R.id.tv_post_num)//评价数量
            TextView tv_post_num;
    @BindView(R.id.iv_like)//点赞图标
            ImageView iv_like;
    @BindView(R.id.wv_square)//网络内容
            WebView wvSquare;
    /**
     * Handed over by the adapter's reply callback and kept so that PingLunToPersion can dismiss it
     * once the reply succeeds.
     */
    HomePingLunCommitDialog ToPersioncommitDialog;
    /**
     * Set to "like" or "nolike" by ZiXunXiangQing. It stays null until the first detail response,
     * and while it is null a tap on the heart sends nothing.
     */
    private String type;//点赞状态
    /**
     * Read from the "artictid" extra and sent with every article-level request. It is null if the
     * intent carries no such extra.
     */
    private String artictid;//文章id
    private ZiXunXiangQingPresenter ziXunXiangQingPresenter;
    /**
     * Backing list shared with homeArticlePingLunAdapter. It is cleared and refilled in place, so
     * the adapter always sees this same instance.
     */
    ArrayList<SquareArticlesContentBean.DataBean.PostsBeanX>arrayList;
    HomeArticlePingLunAdapter homeArticlePingLunAdapter;
    /**
     * Created on each tap of the comment button. PingLunZiXUn dismisses it after the comment
     * succeeds.
     */
    private HomePingLunCommitDialog commentDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_square_content;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // getExtra must run before initNet, because the first detail request sends artictid.
        getExtra();
        initNet();
        initData();
    }

    /**
     * Binds the posts list to the RecyclerView, with this activity as the adapter's callback for
     * replies and post likes.
     */
    public void initData() {
        arrayList=new ArrayList<>();
        rvQuelstion.setLayoutManager(new LinearLayoutManager(this));
        homeArticlePingLunAdapter=new HomeArticlePingLunAdapter(arrayList);
        homeArticlePingLunAdapter.setCallBack(this);
        rvQuelstion.setAdapter(homeArticlePingLunAdapter);
    }

    public void getExtra() {
        Intent intent = getIntent();
         artictid = intent.getStringExtra("artictid");

    }

    public void initNet() {
        ziXunXiangQingPresenter=new ZiXunXiangQingPresenter(this,this);
        ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);
    }

    @Override
    public void ZiXunXiangQing(SquareArticlesContentBean squareArticlesContentBean) {
        if(squareArticlesContentBean.getData()!=null){
            if(squareArticlesContentBean.getData().getUserLike()!=null){
            iv_like.setBackgroundResource(R.mipmap.news_ico_heart_sel);
            tv_like_num.setTextColor(Color.parseColor("#ffc555"));
            type="like";
            }else{
                iv_like.setBackgroundResource(R.mipmap.news_ico_heart_nor);
                tv_like_num.setTextColor(Color.parseColor("#ffffff"));
                type="nolike";
            }
        // With zero posts the list is hidden and rl_zanwu is shown instead. The list is still
        // replaced below, so an empty response also removes posts left over from an earlier load.
        if(squareArticlesContentBean.getData().getPosts().size()>0){
            rvQuelstion.setVisibility(View.VISIBLE);
            rl_zanwu.setVisibility(View.GONE);
        }else{
            rvQuelstion.setVisibility(View.GONE);
            rl_zanwu.setVisibility(View.VISIBLE);
        }
        arrayList.clear();
        arrayList.addAll(squareArticlesContentBean.getData().getPosts());
        homeArticlePingLunAdapter.notifyDataSetChanged();

        tv_like_num.setText(squareArticlesContentBean.getData().getArticle().getUpsNum());
        tvLai.setText("文章来源:"+squareArticlesContentBean.getData().getArticle().getSource());
        tvLian.setText("原文链接:"+squareArticlesContentBean.getData().getArticle().getSourceUrl());
        tvName.setText(squareArticlesContentBean.getData().getArticle().getTitle());
        tvYuedu.setText(squareArticlesContentBean.getData().getArticle().getHits()+"次阅读");
        tv_post_num.setText(squareArticlesContentBean.getData().getArticle().getPostNum()+"条评价");
        // Both labels are built from the same updated time by two different DateUtils helpers, and
        // the month label gets "月" appended.
        tv_ri.setText(DateUtils.timsss(squareArticlesContentBean.getData().getArticle().getUpdatedTime()));
        tvYue.setText(DateUtils.timss(squareArticlesContentBean.getData().getArticle().getUpdatedTime())+"月");
        //配置webview
            wvSquare.getSettings().setSupportZoom(true);
            wvSquare.getSettings().setJavaScriptEnabled(true);
            // The body is an HTML string rendered in place, not a page fetched from a URL.
            wvSquare.loadDataWithBaseURL("about:blank",squareArticlesContentBean.getData().getArticle().getBody(),  "text/html",  "charset=UTF-8", null);
        }
    }

    @Override
    public void PingLunZiXUn(HomePingLunZiXunBean pingLunZiXunBean) {
        ToastUtil.showMessage(pingLunZiXunBean.getMessage());
        ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);
        commentDialog.dismiss();
    }

    @Override
    public void PingLunToPersion(HomePingLunToPersionBean homePingLunToPersionBean) {
        ToastUtil.showMessage(homePingLunToPersionBean.getMessage());
        ToPersioncommitDialog.dismiss();
        ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);
    }

    @Override
    public void PingLunToPersionDianZan(HomeGungChangPingLunZanBean gungChangPingLunZanBean) {
        ToastUtil.showMessage(gungChangPingLunZanBean.getMessage());
        ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);
    }

    @Override
    public void ZiXunLike(HomeZiXunLikeBean homeZiXunLikeBean) {
        iv_like.setBackgroundResource(R.mipmap.news_ico_heart_sel);
        tv_like_num.setTextColor(Color.parseColor("#ffc555"));
        ziXunXiangQingPresenter=new ZiXunXiangQingPresenter(this,this);
        ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);

    }

    @Override
    public void ZiXunNo(HomeZiXunLikeBean ziXunNoBean) {
        iv_like.setBackgroundResource(R.mipmap.news_ico_heart_nor);
        tv_like_num.setTextColor(Color.parseColor("#ffffff"));
        ziXunXiangQingPresenter=new ZiXunXiangQingPresenter(this,this);
        ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);
    }

    @Override
    public void getCallBack(HomePingLunCommitDialog commitDialog, String content1, String id) {
        ToPersioncommitDialog = commitDialog;
        ziXunXiangQingPresenter.ZiXunPingLunToPersion(AppConstant.getUserToken(this), artictid, id, content1);
    }

    @Override
    public void OnClickCallBack(String id) {
        ziXunXiangQingPresenter.ZiXunPingLunToPersionDianzan(AppConstant.getUserToken(this),id);
    }

    @OnClick({R.id.tv_comment,R.id.iv_like,R.id.back_menu})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_like:
                //点赞按钮
           if(!TextUtils.isEmpty(type)){
           switch (type){
               case "like":
                   ziXunXiangQingPresenter.ZiXunCancel(AppConstant.getUserToken(this), artictid);
                   ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);
                   break;
                   default:
                       ziXunXiangQingPresenter.ZiXunLike(AppConstant.getUserToken(this), artictid);
                       ziXunXiangQingPresenter.ZiXunXiangQing(AppConstant.getUserToken(this),artictid);
                       break;

           }
               }
              break;
            case R.id.tv_comment:
                // A new dialog is built on every tap. Empty text sends nothing and leaves the
                // dialog open, since only PingLunZiXUn dismisses it.
                commentDialog = new HomePingLunCommitDialog(this);
                commentDialog.setOnSendListener(new HomePingLunCommitDialog.OnSendListener() {
                    @Override
                    public void sendComment(HomePingLunCommitDialog dialog, String content) {
                        if (!TextUtils.isEmpty(content)) {
                            ziXunXiangQingPresenter.ZiXunPingLun(AppConstant.getUserToken(ActivitySquareContent.this), artictid, content);

                        }
                    }
                });
                commentDialog.show();

                //评论按钮
                break;
            case R.id.back_menu:
                finish();
                break;

        }

    }
}
