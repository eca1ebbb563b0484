/*
 * Shows the user's own profile page, fetched with the stored user token: a picture wall, tags, a
 * horizontal course list, counts, avatar and cover. It also lets the user upload album or cover
 * pictures. onCreateViews sets up the three lists and their adapters first, then asks
 * PersionMainZhuYePresenter for album and profile data; the answers come back through the
 * PersionMainZhuYeView callbacks, which refill the lists those adapters already hold. An upload
 * runs a camera permission check, then a choice dialog, then the picture picker, and
 * onActivityResult routes the chosen files by the uploadPic tag. EventBus notices of type "head"
 * or "ziliao" reload the profile.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_core.AppUtils.StatusBarCompat;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.FengMianUploadBean;
import com.fenrevio.studentyanketang.UiBean.GetPicXiangCeBean;
import com.fenrevio.studentyanketang.UiBean.HeadUploadBean;
import com.fenrevio.studentyanketang.UiBean.PersionHomeBean;
import com.fenrevio.studentyanketang.UiBean.PicUpLoadBean;
import com.fenrevio.studentyanketang.UiCustView.PerfectArcView;
import com.fenrevio.studentyanketang.UiFragment.mine.adapter.MineXqCourseAdapter;
import com.fenrevio.studentyanketang.UiFragment.mine.adapter.MyBiaoQianAdapter;
import com.fenrevio.studentyanketang.UiPresenter.mine.PersionMainZhuYePresenter;
import com.fenrevio.studentyanketang.UiPresenter.mine.PersionMainZhuYeView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.FileSizeUtil;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.PictureSeleteUtils;
import com.fenrevio.studentyanketang.UiUtils.TextSetUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.MyAlertDialog;
import com.fenrevio.studentyanketang.Uidialog.PictureChoiceDialog;
import com.fenrevio.studentyanketang.adapters.MyAllModelPubuAdapter;
import com.fenrevio.studentyanketang.adapters.MyXiangCeAdapter;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */
public class ActivityPersionMain extends BaseActivity implements PersionMainZhuYeView {
  
    @BindView(R.id.perfectview)
    PerfectArcView perfectview;
    @BindView(R.id.mRecycleViewHead)
    RecyclerView mRecycleViewHead;
    @BindView(R.id.mRecycleCourse)
    RecyclerView mRecycleCourse;
    @BindView(R.id.flowrecyclview)
    RecyclerView flowrecyclview;
    @BindView(R.id.head_icon)
    ImageView headicon;//头像
    @BindView(R.id.tv_bianji_ziliao)
    TextView tv_bianji_ziliao;
    @BindView(R.id.tv_name)
    TextView tv_name;//名字
    @BindView(R.id.tv_zhiwei)
    TextView tv_zhiwei;//职位
    @BindView(R.id.tv_address)
    TextView tv_address;//地址
    @BindView(R.id.tv_hy)
    TextView tv_hy;//行业
    @BindView(R.id.tv_dianzan)
    TextView tv_dianzan;
    @BindView(R.id.tv_fensi)
    TextView tv_fensi;
    @BindView(R.id.tv_guanzhu)
    TextView tv_guanzhu;
    @BindView(R.id.pic_btn)
    ImageView pic_btn;
    @BindView(R.id.back_menu)
    ImageView back_menu;
    private MyAllModelPubuAdapter myAllModelPubuAdapter;
    private MyXiangCeAdapter myXiangCeAdapter;
    /**
     * Picture-wall data shared with myAllModelPubuAdapter; xiangce refills this same instance in
     * place, so the adapter sees the change without being handed a new list.
     */
    private List<String> mListPic;
    /**
     * Reusable buffer of files from the latest picker result; it is rebuilt on each result and
     * passed to the presenter's upload call.
     */
    private List<File> mListFile;
    /**
     * The same list instance the course adapter displays, so a click position indexes it directly.
     */
    private List<PersionHomeBean.DataBean.CourseSetsBean> mCourseList;
    private PersionMainZhuYePresenter persionMainZhuYePresenter;
    private RxPermissions rxPermissions;
    MyBiaoQianAdapter myBiaoQianAdapter;
    MineXqCourseAdapter mineXqCourseAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_xq;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // Restores the upload tag so that a picker result arriving after the activity was
        // recreated is still sent to the right upload.
        if (savedInstanceState != null) {
            uploadPic = savedInstanceState.getString("uploadPic");
        }
        // Paired with unregister in onDestroy; without this call the EvenBus handler below never
        // receives profile-reload notices.
        EventBus.getDefault().register(this);//注册EvenBus
        StatusBarCompat.translucentStatusBar(this, true);

        // Created once here because every later initDialog call requests the camera permission
        // through this instance.
        rxPermissions = new RxPermissions(this);
        // The adapters and lists must exist before initNetWork, because the presenter callbacks
        // call setNewData and notifyDataSetChanged on them.
        initImage();
        initBiaoQian();
        initCourse();
        initNetWork();
    }

    @OnClick({R.id.head_icon, R.id.tv_bianji_ziliao, R.id.pic_btn, R.id.back_menu, R.id.ll_guan, R.id.ll_fen})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bianji_ziliao:
                Intent intent = new Intent(this, MeDataEditActivity.class);
                startActivity(intent);
                break;
            case R.id.pic_btn://封面
                // The tag is set before the dialog opens so that onActivityResult sends the result
                // as a cover; max 1 makes the camera take a single shot.
                uploadPic = "上传封面";
                initDialog(1);
                break;
            case R.id.back_menu:
                finish();
                break;
            case R.id.ll_guan://关注
                // Following and fans open the same activity and differ only by the "type" extra,
                // "focus" or "fans".
                Intent guanzhu = new Intent(this, MeFocusOnFansActivity.class);
                guanzhu.putExtra("type", "focus");
                startActivity(guanzhu);
                break;
            case R.id.ll_fen://粉丝
                Intent fen = new Intent(this, MeFocusOnFansActivity.class);
                fen.putExtra("type", "fans");
                startActivity(fen);
                break;
        }
    }

    private List<PersionHomeBean.DataBean.MyTablistBean> myTablist;//个人标签

    /**
     * Tags flow left to right in rows and wrap onto a new row when one is full, each row starting
     * at the left edge.
     */
    public void initBiaoQian() {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        flowrecyclview.setLayoutManager(flexboxLayoutManager);
        myBiaoQianAdapter = new MyBiaoQianAdapter();
        flowrecyclview.setAdapter(myBiaoQianAdapter);
        flowrecyclview.setNestedScrollingEnabled(false);//禁止惯性
    }

    public void initCourse() {
        mCourseList = new ArrayList<>();
        LinearLayoutManager lm = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecycleCourse.setLayoutManager(lm);
        mRecycleCourse.setNestedScrollingEnabled(false);
        // The adapter receives mCourseList itself, so clearing and refilling it in mainpersion
        // updates what is shown.
        mineXqCourseAdapter = new MineXqCourseAdapter(mCourseList);
        mRecycleCourse.setAdapter(mineXqCourseAdapter);
        mineXqCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(ActivityPersionMain.this, ActivityCourseHome.class);
                // The position indexes mCourseList directly, which is valid because the adapter
                // displays that same list; isMember is always passed as true here.
                intent.putExtra("courseId", mCourseList.get(position).getCourseId());
                intent.putExtra("price", mCourseList.get(position).getPrice());
                intent.putExtra("isMember", true);
                intent.putExtra("title", mCourseList.get(position).getTitle());
                startActivity(intent);
            }
        });
    }

    public void initImage() {
        mListFile = new ArrayList<>();
        mListPic = new ArrayList<>();
        mRecycleViewHead.setNestedScrollingEnabled(false);
        mRecycleViewHead.setHasFixedSize(true);
        // Two vertical staggered columns, so pictures of different heights pack unevenly.
        mRecycleViewHead.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        myAllModelPubuAdapter = new MyAllModelPubuAdapter(mListPic);
        mRecycleViewHead.setAdapter(myAllModelPubuAdapter);
        myAllModelPubuAdapter.setOnAddClickListener(new MyAllModelPubuAdapter.OnAddClickListener() {
            @Override
            public void onAddClick() {
                // Tagged as an album upload and allows up to 4 pictures, so the camera runs in
                // multiple mode.
                uploadPic = "上传相册";
                initDialog(4);
            }
        });
    }

    /**
     * Two independent requests with the same token; each answer comes back through its own
     * callback (xiangce or mainpersion), so their order does not matter.
     */
    public void initNetWork() {
        persionMainZhuYePresenter = new PersionMainZhuYePresenter(this, this);
        persionMainZhuYePresenter.getXiangCePic(AppConstant.getUserToken(this));//获取照片
        persionMainZhuYePresenter.StudentPersionMain(AppConstant.getUserToken(this));//获取个人主页数据
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void mainpersion(PersionHomeBean bean) {
        // The tag list from the response goes straight to the adapter, replacing any earlier tags.
        myTablist = bean.getData().getMyTablist();
        myBiaoQianAdapter.setNewData(myTablist);
        TextSetUtils.setText(tv_name, bean.getData().getTruename());
        TextSetUtils.setText(tv_zhiwei, bean.getData().getTitle());
        // Only element 0 of the split is shown, the text before the first match of the fixed
        // pattern; if there is no match, split returns the whole city string as element 0.
        TextSetUtils.setText(tv_address, bean.getData().getCity().split("www.campus-app.example")[0]);
        TextSetUtils.setText(tv_hy, bean.getData().getJob());
        // The numeric counts are converted to strings before display.
        TextSetUtils.setText(tv_dianzan, bean.getData().getPraiseCount() + "");
        TextSetUtils.setText(tv_fensi, bean.getData().getFansCount() + "");
        TextSetUtils.setText(tv_guanzhu, bean.getData().getFollowCount() + "");
        GlideUtils.setHeaderImage(this, bean.getData().getMediumAvatar(), R.mipmap.no_head_image, headicon);
        // The list is cleared and refilled in place rather than replaced, because the course
        // adapter holds a reference to this instance.
        mCourseList.clear();
        mCourseList.addAll(bean.getData().getCourseSets());
        mineXqCourseAdapter.notifyDataSetChanged();
        //判断是否设置封面
        if (!TextUtils.isEmpty(bean.getData().getCover())) {
            // A non-empty cover URL is loaded; an empty or null cover falls back to the bundled
            // user_bg image.
            perfectview.setImageUrl(bean.getData().getCover());
        } else {
            perfectview.setImageUrl(R.mipmap.user_bg);
        }
    }

    @Override
    public void xiangce(GetPicXiangCeBean bean) {
        // Position 0 always holds a null entry, and real pictures follow it; e.g. a response with
        // 3 URLs gives 4 entries, and an empty or null response leaves just the null.
        mListPic.clear();
        mListPic.add(null);
        if (bean.getData() != null && bean.getData().size() > 0) {
            mListPic.addAll(bean.getData());
        }
        myAllModelPubuAdapter.notifyDataSetChanged();
    }

    @Override
    public void upLoadPic(PicUpLoadBean bean) {
        // After an upload, the whole album is fetched again rather than the new pictures being
        // appended locally.
        persionMainZhuYePresenter.getXiangCePic(AppConstant.getUserToken(this));//获取照片
    }

    @Override
    public void upLoadHeadPic(HeadUploadBean bean) {
        ToastUtil.showMessage("上传成功");
        // The success toast always shows, but the avatar is replaced only when the response
        // carries a non-empty URL.
        if (!TextUtils.isEmpty(bean.getData())) {
            GlideUtils.setHeaderImage(this, bean.getData(), R.mipmap.head_icon, headicon);
        }
    }

    @Override
    public void UpDataFengMiang(FengMianUploadBean bean) {
        ToastUtil.showMessage("更新成功！");
        // The returned cover is applied without an empty check, unlike the avatar path.
        perfectview.setImageUrl(bean.getData());
    }

    /**
     * Tag that picks the upload target in onActivityResult ("上传相册" album, "上传封面" cover, "上传头像"
     * avatar); it is set by the click handlers just before initDialog and kept across recreation.
     */
    private String uploadPic;
    /**
     * Kept in a field so the click listener created inside initDialog can dismiss the same dialog
     * it belongs to.
     */
    private PictureChoiceDialog homeQianDialog;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the upload tag because the picker can outlive this activity instance.
        outState.putString("uploadPic", uploadPic);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled; cancelled results and other request codes
        // are ignored.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> pictureSelectList = PictureSelector.obtainMultipleResult(data);
            // Cleared first so files from an earlier pick are not uploaded again.
            mListFile.clear();
            for (LocalMedia l : pictureSelectList
            ) {
                Log.i("图片-----》", l.getPath() + "    " + FileSizeUtil.getFileOrFilesSize(l.getPath(), 3) + "   " + l.getPictureType());
                mListFile.add(new File(l.getPath()));
            }
            // The tag chooses which presenter upload runs with the same file list; a tag matching
            // no case uploads nothing.
            switch (uploadPic) {
                case "上传相册":
                    persionMainZhuYePresenter.getUpLoadPic(AppConstant.getUserToken(this), mListFile);//上传照片墙
                    break;
                case "上传封面":
                    persionMainZhuYePresenter.getUpLoadFengMianPic(AppConstant.getUserToken(this), mListFile);
                    break;
                case "上传头像":
                    persionMainZhuYePresenter.getUpLoadHeadPic(AppConstant.getUserToken(this), mListFile);
                    break;
            }


        }
    }

    @SuppressLint("CheckResult")
    public void initDialog(final int max) {
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean agree) throws Exception {
                if (agree) {
                    homeQianDialog = new PictureChoiceDialog(ActivityPersionMain.this, "拍照", R.style.loading_dialog, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {
                                case R.id.rl_zheng://相机
                                    homeQianDialog.dismiss();
                                    // A max of 1 (the cover) uses SINGLE mode; any other value,
                                    // such as 4 for the album, uses MULTIPLE mode with that limit.
                                    if (max == 1) {
                                        //单张拍照
                                        PictureSeleteUtils.showCamera(ActivityPersionMain.this, PictureMimeType.ofImage(), max, PictureConfig.SINGLE);

                                    } else {
                                        PictureSeleteUtils.showCamera(ActivityPersionMain.this, PictureMimeType.ofImage(), max, PictureConfig.MULTIPLE);
                                    }
                                    break;
                                case R.id.rl_pu://从相册中选择
                                    homeQianDialog.dismiss();
                                    // The gallery path passes max as the limit in every case, with
                                    // no single or multiple switch.
                                    PictureSeleteUtils.showPictureSelete(ActivityPersionMain.this, max);
                                    ToastUtil.showMessage("从相册中选择");
                                    break;
                            }
                        }
                    });

                    homeQianDialog.show();
                } else {
                    // If the permission is refused, the dialog is not shown and the user is told
                    // to enable the camera permission by hand.
                    MyAlertDialog.setRxPermission(ActivityPersionMain.this, "请手动打开相机权限!");
                }
            }
        });


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EvenBus(PublicDataEvenBus evenBus) {
        switch (evenBus.getTypeStr()) {
            case "head"://修改头像回来
                persionMainZhuYePresenter.StudentPersionMain(AppConstant.getUserToken(this));//获取个人主页数据
                break;
            case "ziliao"://修改资料回来
                persionMainZhuYePresenter.StudentPersionMain(AppConstant.getUserToken(this));//获取个人主页数据
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made in onCreateViews so the event bus stops delivering to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);//取消注册

    }
}
