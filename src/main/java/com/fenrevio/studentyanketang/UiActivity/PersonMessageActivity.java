/*
 * Shows another user's profile, identified by the intent's "id" extra: header, counters, tag
 * cloud, horizontal course list and a two-column album grid. It also has a follow button and an
 * entry into private messages. onCreateViews and bindData set up the lists and adapters over empty
 * backing lists. Each onResume then sends three requests (homepage, friendship state, album) with
 * the stored token. The presenters reply through the MeHomepageView, MeFriendshipView and
 * MeAlbumView callbacks, which refill those lists. Following or unfollowing ends in
 * getMeFollowers, which re-queries the friendship state to refresh the button.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.FollowersBean;
import com.fenrevio.studentyanketang.UiBean.MeAlbumBean;
import com.fenrevio.studentyanketang.UiBean.MeFriendshipBean;
import com.fenrevio.studentyanketang.UiBean.MeHomepageBean;
import com.fenrevio.studentyanketang.UiBean.MeUpdateImgBean;
import com.fenrevio.studentyanketang.UiCustView.PerfectArcView;
import com.fenrevio.studentyanketang.UiPresenter.find.MeAlbumPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.MeAlbumView;
import com.fenrevio.studentyanketang.UiPresenter.find.MeFriendshipPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.MeFriendshipView;
import com.fenrevio.studentyanketang.UiPresenter.find.MeHomepagePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.MeHomepageView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.adapters.persionmessage.DemoAdapter;
import com.fenrevio.studentyanketang.adapters.persionmessage.MeHomepageAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class PersonMessageActivity extends BaseActivity implements MeHomepageView, MeFriendshipView, MeAlbumView {

    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.rl_news)
    RelativeLayout rlNews;
    @BindView(R.id.me_cardview)
    CardView meCardview;
    @BindView(R.id.perfectview)
    PerfectArcView perfectview;
    @BindView(R.id.tv_me_homepage_guan)
    TextView tvMeHomepageGuan;
    @BindView(R.id.tv_me_homepage_dian)
    TextView tvMeHomepageDian;
    @BindView(R.id.tv_me_homepage_fen)
    TextView tvMeHomepageFen;
    @BindView(R.id.tv_me_xiangce)
    TextView tvMeXiangce;
    @BindView(R.id.rv_me_xiangce)
    RecyclerView rvMeXiangce;
    @BindView(R.id.me_homepage_name)
    TextView meHomepageName;
    @BindView(R.id.tv_me_homepage_city)
    TextView tvMeHomepageCity;
    @BindView(R.id.tv_me_homepage_zhi)
    TextView tvMeHomepageZhi;
    @BindView(R.id.tv_me_homepage_hang)
    TextView tvMeHomepageHang;
    @BindView(R.id.me_view_wordwrap)
    TagFlowLayout meViewWordwrap;
    @BindView(R.id.tv_me_ke)
    TextView tvMeKe;
    @BindView(R.id.rv_me_kecheng)
    RecyclerView rvMeKecheng;
    @BindView(R.id.ll_me_homepage)
    LinearLayout llMeHomepage;
    @BindView(R.id.tv_follow)
    TextView tvFollow;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;

    private TagAdapter<String> tagAdapter;
    private DemoAdapter adapter;
    private MeHomepageAdapter meHomepageAdapter;
    private MeFriendshipPresenter meFriendshipPresenter;
    /**
     * id is the viewed user's id from the intent and is sent with every request. truename is set
     * only by a successful getHomepage and stays null until then.
     */
    private String id;
    private String truename;

    /**
     * arrayListss backs the tag adapter and meHomepageArray the course adapter. getHomepage clears
     * and refills both in place, so notifying the adapters built over them in bindData shows the
     * new data.
     */
    ArrayList<String> arrayListss = new ArrayList<>();
    ArrayList<MeHomepageBean.DataBean.CourseSetsBean> meHomepageArray = new ArrayList<>();
    ArrayList<String> arrayList = new ArrayList<>();

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        id = getIntent().getStringExtra("id");
        // A local placeholder cover is shown until getHomepage supplies the real cover.
        perfectview.setImageUrl(R.mipmap.user_bg);
        meHomepageName.setFocusable(true);
        meHomepageName.setFocusableInTouchMode(true);
        meHomepageName.requestFocus();

        //设置相册
        rvMeXiangce.setNestedScrollingEnabled(false);
        rvMeXiangce.setHasFixedSize(true);
        // Two vertical columns of staggered heights for the album. The adapter is created here but
        // attached only in getMeAlbum, so the grid has no adapter until the first successful album
        // response.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        rvMeXiangce.setLayoutManager(staggeredGridLayoutManager);
        adapter = new DemoAdapter();
    }

    @Override
    public void bindData() {
        tagAdapter = getStringTagAdapter(this, arrayListss, meViewWordwrap);
        meViewWordwrap.setAdapter(tagAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvMeKecheng.setLayoutManager(layoutManager);
        meHomepageAdapter = new MeHomepageAdapter(this, meHomepageArray);
        rvMeKecheng.setAdapter(meHomepageAdapter);
    }

    @NonNull
    private TagAdapter<String> getStringTagAdapter(Context context, ArrayList<String> arrayListss, TagFlowLayout tagFlowLayout) {
        // Each tag is inflated from me_biao with the flow layout as parent only for its layout
        // parameters (attachToRoot false); the flow layout adds the returned view itself.
        return new TagAdapter<String>(arrayListss) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                View inflate = LayoutInflater.from(context).inflate(R.layout.me_biao, tagFlowLayout, false);
                TextView biao = (TextView) inflate.findViewById(R.id.text);
                biao.setText(o);
                return inflate;
            }
        };
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_persona_homepage;
    }

    @OnClick({R.id.iv_back, R.id.rl_news, R.id.rl_follow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_news:
                // Opens the chat with the viewed user: fromId is the profile id and toId is the
                // current user's id. A tap before getHomepage has succeeded sends a null "name".
                Intent intend = new Intent(this, PrivateLetterDetilsActivity.class);
                intend.putExtra("name", truename);
                intend.putExtra("type", "1");
                intend.putExtra("fromId", id);//跟谁聊天
                intend.putExtra("toId", AppConstant.getUserIds(this));//自己id
                startActivity(intend);
                break;
            // This case does nothing. Once getMeFriendship has run, it is not even reached,
            // because setOnClickListener on rlFollow replaces the listener installed by the
            // binding.
            case R.id.rl_follow:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // All three requests are re-sent on every resume, so returning from the chat or another
        // screen refreshes the whole profile. The friendship presenter is stored in a field
        // because the follow button's listeners use it.
        new MeHomepagePresenter(this, this).getNetWork(this, AppConstant.getUserToken(this), id);

        meFriendshipPresenter = new MeFriendshipPresenter(this, this);
        meFriendshipPresenter.getNetWork(this, AppConstant.getUserToken(this), id);

        //相册列表
        MeAlbumPresenter meAlbumPresenter = new MeAlbumPresenter(this, this);
        meAlbumPresenter.getNetWork(this, AppConstant.getUserToken(this), id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getMeAlbum(MeAlbumBean message) {
        // The album list is cleared before the code check, but the adapter only receives the list
        // through replaceAll on a 200 response with non-null data.
        arrayList.clear();
        if (message.getCode() == 200) {
            if (message.getData() != null) {
                arrayList.addAll(message.getData());
                rvMeXiangce.setAdapter(adapter);
                adapter.replaceAll(arrayList);
            }
        }
    }

    @Override
    public void getMeAlbumUp(MeUpdateImgBean message) {

    }

    @Override
    public void getHomepage(MeHomepageBean message) {
        if (message.getCode() == 200) {
            // Unlike the other callbacks, this one does not null-check data, so a 200 response
            // must carry data, a tab list and a course set list.
            GlideUtils.setHeaderImage(this, message.getData().getMediumAvatar(), R.mipmap.no_head_image, ivIcon);
            truename = message.getData().getNickname();
            meHomepageName.setText(truename);
            tvMeHomepageZhi.setText(message.getData().getTitle());
            if (TextUtils.isEmpty(message.getData().getJob())) {
                tvMeHomepageHang.setText("暂无行业");
            } else {
                tvMeHomepageHang.setText(message.getData().getJob());
            }

            if (TextUtils.isEmpty(message.getData().getCity())) {
                tvMeHomepageCity.setText("暂无住址");
            } else {
                // Only the part of the city before the first occurrence of the separator is shown.
                // For example, "X<sep>Y" shows "X", and a city without the separator is shown
                // whole. split takes a regular expression, so each '.' in the separator matches
                // any character.
                tvMeHomepageCity.setText(message.getData().getCity().split("www.lecture-site.example")[0]);
            }
            perfectview.setImageUrl(message.getData().getCover());

            // Counts become text by concatenation with an empty string. The fans count goes to
            // tvMeHomepageDian, the follow count to tvMeHomepageGuan and the praise count to
            // tvMeHomepageFen.
            tvMeHomepageDian.setText(message.getData().getFansCount() + "");
            tvMeHomepageGuan.setText(message.getData().getFollowCount() + "");
            tvMeHomepageFen.setText(message.getData().getPraiseCount() + "");

            arrayListss.clear();
            meHomepageArray.clear();
            // Tags are rebuilt from the tab names in order, and the course list is replaced as a
            // whole. Both adapters are notified only after both lists are refilled.
            for (int i = 0; i < message.getData().getMyTablist().size(); i++) {
                arrayListss.add(message.getData().getMyTablist().get(i).getName());
            }
            meHomepageArray.addAll(message.getData().getCourseSets());
            tagAdapter.notifyDataChanged();
            meHomepageAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getMeFriendship(MeFriendshipBean message) {
        if (message.getCode() == 200) {
            if (message.getData() != null) {
                // Maps the friendship state to the button. "follower" and "friend" show the
                // unfollow label and send action "delete", while "none" and "following" show the
                // follow label and send "1". Any other state, a non-200 code or null data leaves
                // the label and listener unchanged. The listeners read the meFriendshipPresenter
                // field when clicked, so they use whichever presenter getMeFollowers created last.
                switch (message.getData().getFriendship()) {
                    case "follower":
                        tvFollow.setText("取消关注");
                        rlFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //取消关注别人
                                meFriendshipPresenter.getMeFollowers(PersonMessageActivity.this, AppConstant.getUserToken(PersonMessageActivity.this), id, "delete");
                            }
                        });
                        break;
                    case "friend":                  //取消关注
                        tvFollow.setText("取消关注");
                        rlFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                meFriendshipPresenter.getMeFollowers(PersonMessageActivity.this, AppConstant.getUserToken(PersonMessageActivity.this), id, "delete");
                            }
                        });
                        break;
                    case "none":                    //关注
                        tvFollow.setText("关注");
                        rlFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                meFriendshipPresenter.getMeFollowers(PersonMessageActivity.this, AppConstant.getUserToken(PersonMessageActivity.this), id, "1");
                            }
                        });
                        break;

                    case "following":
                        tvFollow.setText("关注");
                        rlFollow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                meFriendshipPresenter.getMeFollowers(PersonMessageActivity.this, AppConstant.getUserToken(PersonMessageActivity.this), id, "1");
                            }
                        });
                        break;
                }
            }
        }
    }

    @Override
    public void getMeFollowers(FollowersBean me) {
        if (me.getCode() == 200) {
            // After a successful follow or unfollow, a new presenter replaces the field and
            // re-requests the friendship state; its reply in getMeFriendship updates the label and
            // action of rlFollow. A non-200 result leaves the button as it was.
            meFriendshipPresenter = new MeFriendshipPresenter(this, this);
            meFriendshipPresenter.getNetWork(this, AppConstant.getUserToken(this), id);
        }
    }
}
