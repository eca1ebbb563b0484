/*
 * Builds the "mine" page: it shows the user's avatar and name, a four-column grid of feature
 * tiles, and a row of entries that open other activities. initOnCreateView registers with
 * EventBus, asks MyprofilePresenter for the profile, and fills the grid from
 * DataServer.getModelAll(); the presenter answers through getMyprofile. Grid taps are dispatched
 * by the tile's title string, opening an activity or a not-available dialog. A PublicDataEvenBus
 * event of type "head" triggers a fresh profile request, and the EventBus registration is undone
 * in onDestroy.
 */
package com.fenrevio.studentyanketang.UiFragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.config.PictureMimeType;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_adapter.listener.OnItemClickListener;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityAccountManage;
import com.fenrevio.studentyanketang.UiActivity.ActivityHistorySign;
import com.fenrevio.studentyanketang.UiActivity.ActivityMineDataXq;
import com.fenrevio.studentyanketang.UiActivity.ActivityMineJianYi;
import com.fenrevio.studentyanketang.UiActivity.ActivityMineMfind;
import com.fenrevio.studentyanketang.UiActivity.ActivityMyAccounts;
import com.fenrevio.studentyanketang.UiActivity.ActivityMyHomeWork;
import com.fenrevio.studentyanketang.UiActivity.ActivityPastClass;
import com.fenrevio.studentyanketang.UiActivity.ActivityPersionMain;
import com.fenrevio.studentyanketang.UiActivity.ActivityYinSiZhengCe;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBean.MyprofileBean;
import com.fenrevio.studentyanketang.UiFragment.home.DataServer;
import com.fenrevio.studentyanketang.UiFragment.mine.adapter.ModelAllAdapter;
import com.fenrevio.studentyanketang.UiPresenter.userful.MyprofilePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.MyprofileView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.PictureSeleteUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.NotAvailableDialog;
import com.fenrevio.studentyanketang.Uidialog.PictureChoiceDialog;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的
 */
public class MineFragment extends BaseFragment implements MyprofileView {
    @BindView(R.id.query_main)
    TextView query_main;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.head_icon)
    ImageView head_icon;
    @BindView(R.id.recycleall)
    RecyclerView recycleallview;
    private PictureChoiceDialog homeQianDialog;
    private boolean isSingle=true;
    private List<ModelAllAdapter.MineModelAllBean> mineModelAllBeanList;
    private ModelAllAdapter modelAllAdapter;
    private NotAvailableDialog notAvailableDialog;
    private MyprofilePresenter myprofilePresenter;
    /**
     * Reused field holding the Intent of the most recent grid launch.
     */
    private Intent intent;

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        // Registration must happen before a "head" event is posted for the profile refresh to
        // reach this fragment; it is balanced by unregister in onDestroy.
        EventBus.getDefault().register(this);
        // Creates myprofilePresenter, which the EvenBus handler also uses, so that handler depends
        // on this call having run.
        initNetWork();
        mineModelAllBeanList= DataServer.getModelAll();
        // Span count 4 places tile i in row i/4, column i%4; for example, index 5 lands in row 1,
        // column 1.
        recycleallview.setLayoutManager(new GridLayoutManager(mActivity,4));
        modelAllAdapter=new ModelAllAdapter(mineModelAllBeanList);
        recycleallview.setAdapter(modelAllAdapter);
        // Nested scrolling is off so the grid does not scroll separately inside a scrolling
        // parent.
        recycleallview.setNestedScrollingEnabled(false);
        setOnItemListener();
    }

    @OnClick({R.id.query_main, R.id.head_icon,R.id.rl_me1,R.id.rl_me2,
            R.id.rl_me3,R.id.rl_me4})
    public void setOnClick(View v){
        switch (v.getId()){
            case R.id.query_main:
                // query_main starts its activity directly, while the rl_me entries go through the
                // inherited goStartActivity.
                startActivity(new Intent(mActivity, ActivityPersionMain.class));
                break;
            case R.id.head_icon:
                isSingle=true;
                break;
            case R.id.rl_me1:
                goStartActivity(ActivityMyAccounts.class);
                break;
            case R.id.rl_me2:
                goStartActivity(ActivityMineJianYi.class);
                break;
            case R.id.rl_me3:
                goStartActivity(ActivityAccountManage.class);
                break;
            case R.id.rl_me4:
                goStartActivity(ActivityYinSiZhengCe.class);
                break;
            default:
                break;
        }
    }

    public void setOnItemListener(){
        // position indexes mineModelAllBeanList, the same list the adapter was built from, so it
        // identifies the tapped tile.
        recycleallview.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Titles must match a case exactly; any other title falls to default and does
                // nothing. Three titles show the not-available dialog instead of opening an
                // activity.
                switch (mineModelAllBeanList.get(position).getTitle()){
                    //往期课堂
                    case "往期课堂":
                        intent=new Intent(mActivity, ActivityPastClass.class);
                        startActivity(intent);
                        break;

                    //我的作业
                    case "我的作业":
                        intent=new Intent(mActivity, ActivityMyHomeWork.class);
                        startActivity(intent);
                        break;

                    //成绩查询
                    case "成绩查询":
                        dialog();
                        break;

                    case "历史签到":
                        intent=new Intent(mActivity, ActivityHistorySign.class);
                        startActivity(intent);
                        break;
                    //我的发现
                    case "我的发现":
                        intent=new Intent(mActivity, ActivityMineMfind.class);
                        startActivity(intent);
                        break;
                    //我的书架
                    case "我的书架":
                        dialog();
                        break;
                    //我的微专业
                    case "我的微专业":
                        dialog();
                        break;
                    case "我的数据":
                        intent=new Intent(mActivity, ActivityMineDataXq.class);
                        startActivity(intent);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void initNetWork(){
        myprofilePresenter=new MyprofilePresenter(this,mActivity);
        // The result arrives asynchronously in getMyprofile.
        myprofilePresenter.queryPersionZiLiao(AppConstant.getUserToken(mActivity));
    }

    /**
     * Builds and shows a picture-choice dialog that is dismissed before the chosen action runs.
     * rl_pu opens the picture selector only when isActivity is true, but its toast shows in either
     * case; rl_zheng opens the camera for images.
     */
    public void initDialog(boolean isActivity){
        homeQianDialog = new PictureChoiceDialog(mActivity, "拍照", R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.rl_pu:
                        homeQianDialog.dismiss();
                        if (isActivity){
                            PictureSeleteUtils.showPictureSelete(mActivity,1);
                        }
                        ToastUtil.showMessage("从相册中选择");
                        break;
                    case R.id.rl_zheng:
                        homeQianDialog.dismiss();
                        PictureSeleteUtils.showCamera(mActivity, PictureMimeType.ofImage(),1,1);
                        break;
                    default:
                        break;
                }


            }
        });
        homeQianDialog.show();
    }

    @Override
    public void getMyprofile(MyprofileBean myprofileBeans) {
        if (!TextUtils.isEmpty(myprofileBeans.getData().getMediumAvatar())){
            GlideUtils.setHeaderImage(mActivity,myprofileBeans.getData().getMediumAvatar(),R.mipmap.no_head_image,head_icon);
        }
        if (!TextUtils.isEmpty(myprofileBeans.getData().getTruename())){
            user_name.setText(myprofileBeans.getData().getTruename());
        }
    }

    /**
     * A new dialog is created on each call, and the field points to the latest one so the listener
     * dismisses that instance. Only the go_home button closes it from here.
     */
    public void dialog(){
        notAvailableDialog=new NotAvailableDialog(mActivity, R.style.loading_dialog, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.go_home:
                        notAvailableDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        notAvailableDialog.show();
    }

    /**
     * Delivered on the main thread because the resulting profile callback updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EvenBus(PublicDataEvenBus evenBus){
        // Only the "head" type acts, re-querying the profile so a changed avatar or name is shown;
        // other types are ignored.
        switch (evenBus.getTypeStr()){
            //头像
            case "head":
                myprofilePresenter.queryPersionZiLiao(AppConstant.getUserToken(mActivity));
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initOnCreateView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // init() is called on the base class's mImmersionBar after super.initImmersionBar() has
        // run.
        mImmersionBar.init();
    }

    @Override
    public int getFragemetViewLayout() {
        // Supplies this fragment's layout id to the base class.
        return R.layout.fragment_mine;
    }
}
