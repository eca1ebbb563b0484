/*
 * Screen for editing the signed-in user's profile. On creation it asks presenters for the profile,
 * the album pictures, the user's own tags and the recommended tags, and each answer comes back
 * through a view callback that fills the form. Pressing done checks the fields, joins the chosen
 * tags into comma lists and saves those first. Only when that save returns code 200 does
 * getRequest send the profile edit, whose success posts an event and closes the screen. Chosen
 * tags sit in a static list that the static AddMenu also changes. The avatar path runs from a
 * camera-permission check, through a chooser dialog and onActivityResult, to an upload whose
 * result redraws the image.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBean.EditPersionZiLiaoBean;
import com.fenrevio.studentyanketang.UiBean.FengMianUploadBean;
import com.fenrevio.studentyanketang.UiBean.GetPicXiangCeBean;
import com.fenrevio.studentyanketang.UiBean.HeadUploadBean;
import com.fenrevio.studentyanketang.UiBean.MyprofileBean;
import com.fenrevio.studentyanketang.UiBean.PersionHomeBean;
import com.fenrevio.studentyanketang.UiBean.PicUpLoadBean;
import com.fenrevio.studentyanketang.UiCustView.RCRelativeLayout;
import com.fenrevio.studentyanketang.UiFragment.mine.adapter.MeDataCityAdapter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTablePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTableView;
import com.fenrevio.studentyanketang.UiPresenter.find.FindTuiJianTablePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindTuiJianTableView;
import com.fenrevio.studentyanketang.UiPresenter.find.SaveFindMineTableView;
import com.fenrevio.studentyanketang.UiPresenter.find.SaveMineFindTablePresenter;
import com.fenrevio.studentyanketang.UiPresenter.mine.PersionMainZhuYePresenter;
import com.fenrevio.studentyanketang.UiPresenter.mine.PersionMainZhuYeView;
import com.fenrevio.studentyanketang.UiPresenter.userful.EditMyZiLiaoView;
import com.fenrevio.studentyanketang.UiPresenter.userful.EditMyZiliaoPresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.MyprofilePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.MyprofileView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.FileSizeUtil;
import com.fenrevio.studentyanketang.UiUtils.GlideUtils;
import com.fenrevio.studentyanketang.UiUtils.PictureSeleteUtils;
import com.fenrevio.studentyanketang.UiUtils.TextSetUtils;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.MyAlertDialog;
import com.fenrevio.studentyanketang.Uidialog.PictureChoiceDialog;
import com.fenrevio.studentyanketang.adapters.MeDataEditAdapter;
import com.fenrevio.studentyanketang.adapters.MeDataEditTuiJianAdapter;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;
import com.fenrevio.studentyanketang.beans.SaveMineFindTableBean;
import com.fenrevio.studentyanketang.dragforscroll.DragCallback;
import com.fenrevio.studentyanketang.dragforscroll.DragForScrollView;
import com.fenrevio.studentyanketang.dragforscroll.DragGridView;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑个人资料
 */
public class MeDataEditActivity extends BaseActivity implements MyprofileView, EditMyZiLiaoView, FindMineTableView, FindTuiJianTableView, SaveFindMineTableView, PersionMainZhuYeView {
    @BindView(R.id.gv_me_data_edit)
    GridView gvMeDataEdit;
    @BindView(R.id.sv_index)
    DragForScrollView dragForScrollView;
    @BindView(R.id.gridview)
    DragGridView dragGridView;
    @BindView(R.id.tv_zhicheng)
    EditText tv_zhicheng;
    @BindView(R.id.tv_hangye)
    EditText tv_hangye;
    @BindView(R.id.tv_jianjie)
    EditText tv_jianjie;
    @BindView(R.id.tv_data_zhan)
    TextView tv_data_zhan;
    /**
     * Both adapters are static so that the static AddMenu can refresh them; onDestroy sets them
     * back to null, and every use checks for null first.
     */
    private static MeDataEditAdapter adapterSelect;
    private static MeDataEditTuiJianAdapter menuParentAdapter;
    private FindTuiJianTablePresenter presenter;
    /**
     * Holds up to the first eight recommended tags, used while the list is collapsed. Its entries
     * are the same objects as in messageAll, so a select flag set through one list shows in the
     * other.
     */
    private List<FindMineTableBean.MessageBean> message = new ArrayList<>();
    /**
     * Holds every recommended tag from the last response, used while the list is expanded.
     */
    private List<FindMineTableBean.MessageBean> messageAll = new ArrayList<>();
    /**
     * The user's chosen tags. It is static and outlives the screen; AddMenu caps it at ten, and
     * getMineTable replaces it with the server's list.
     */
    private static List<FindMineTableBean.MessageBean> list = new ArrayList<>();
    private static BaseApplication appContext;
    @BindView(R.id.rv_me_data_city)
    RecyclerView rv_me_data_city;
    private MeDataCityAdapter meDataCityAdapter;
    /**
     * Address rows bound to meDataCityAdapter; the adapter's delete and text callbacks edit this
     * list in place, and getRequest joins it into one string.
     */
    ArrayList<String> arrayList = new ArrayList<>();
    @BindView(R.id.tv_ninkName)
    TextView tv_ninkName;
    @BindView(R.id.tv_sex)
    TextView tv_sex;
    /**
     * Starts as "female" and is overwritten only when the loaded gender is neither "male" nor
     * "female". It is sent back whenever the gender label is neither 男 nor 女.
     */
    private String genderValue = "female";
    @BindView(R.id.iv_me_data_icon)
    ImageView iv_me_data_icon;
    @BindView(R.id.iv_me_data_)
    RCRelativeLayout iv_me_data_;
    private MyprofilePresenter myprofilePresenter;
    private EditMyZiliaoPresenter editMyZiliaoPresenter;
    private FindMineTablePresenter findMineTablePresenter;//我的标签
    boolean messageType = false;//true为展开全部，默认收起
    private RxPermissions rxPermissions;
    /**
     * Files picked for the avatar upload; it must be created in onCreateViews before any picture
     * result arrives, because onActivityResult clears it.
     */
    private List<File> mListFile;
    PictureChoiceDialog homeQianDialog;
    private PersionMainZhuYePresenter persionMainZhuYePresenter;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);//始终隐藏软键盘
        appContext = (BaseApplication) getApplication();
        rxPermissions = new RxPermissions(this);
        // getMyprofile calls meDataCityAdapter.notifyDataSetChanged, so that callback relies on
        // initAddress having already set up the adapter.
        initNetWork();
        initAddress();
        getMineTable();
        mListFile = new ArrayList<>();
        // Created once here and reused for every post; the type string is changed before each
        // post.
        publicDataEvenBus = new PublicDataEvenBus();

    }

    private void initAddress() {
        rv_me_data_city.setLayoutManager(new LinearLayoutManager(this));
        meDataCityAdapter = new MeDataCityAdapter(arrayList);
        rv_me_data_city.setAdapter(meDataCityAdapter);
        // This listener body is empty; the adapter's own listener set just below carries the
        // delete and text-change events that matter.
        meDataCityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        meDataCityAdapter.setOnItemClickListener(new MeDataCityAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }

            @Override
            public void onDelete(int position) {
                // Removes the row from the same list the adapter was built on, then redraws so the
                // remaining rows shift up.
                arrayList.remove(position);
                meDataCityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTextChanged(int position, String str) {
                // Stores the typed text without a refresh call, so editing one row only changes
                // the backing entry.
                arrayList.set(position, str);
            }
        });
    }


    private void initNetWork() {
        myprofilePresenter = new MyprofilePresenter(this, this);
        // The answer arrives in getMyprofile, which fills the form fields.
        myprofilePresenter.queryPersionZiLiao(AppConstant.getUserToken(this));
        editMyZiliaoPresenter = new EditMyZiliaoPresenter(this, this);
        persionMainZhuYePresenter = new PersionMainZhuYePresenter(this, this);
        persionMainZhuYePresenter.getXiangCePic(AppConstant.getUserToken(this));
    }

    private void getMineTable() {
        findMineTablePresenter = new FindMineTablePresenter(this, this);
        // Both tag requests are sent at once: my tags answer in getMineTable(bean), recommended
        // ones in getTuiJianTable.
        findMineTablePresenter.getTokenNet(AppConstant.getUserToken(this));
        presenter = new FindTuiJianTablePresenter(this, this);
        presenter.getTokenNet(AppConstant.getUserToken(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_data_edit;
    }

    //-------------------------------------------------我的标签--------------------------------------------
    private void initDragGridView(List<FindMineTableBean.MessageBean> list) {
        // The adapter is built on the list passed in, which is the static list from getMineTable,
        // so both share the same entries.
        adapterSelect = new MeDataEditAdapter(this, this, appContext, list);
        dragGridView.setAdapter(adapterSelect);
        // Drag start and end are forwarded to the scroll view at the same position, so the page
        // can scroll while a tag is dragged.
        dragGridView.setDragCallback(new DragCallback() {
            @Override
            public void startDrag(int position) {
                dragForScrollView.startDrag(position);
            }

            @Override
            public void endDrag(int position) {
                dragForScrollView.endDrag(position);
            }
        });
        dragGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                boolean isEdit = adapterSelect.getEditStatue();
                if (!isEdit) {
                    adapterSelect.getItem(position);
                }
            }
        });
        // A long press puts both adapters into edit mode, marks the recommended tags again, then
        // starts dragging the pressed item.
        dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                if (adapterSelect != null) {
                    adapterSelect.setEdit();
                }
                if (menuParentAdapter != null) {
                    menuParentAdapter.setEdit();
                }
                initAddOrDle();
                dragGridView.startDrag(position);
                return true;
            }
        });
        // setEdit is also called once right after setup, with the same re-marking as a long press.
        if (adapterSelect != null) {
            adapterSelect.setEdit();
        }
        initAddOrDle();
    }

    /**
     * Static so it can be called without an instance. It refuses once ten tags are chosen; for
     * example, with ten tags a toast shows and nothing is added.
     */
    public static void AddMenu(FindMineTableBean.MessageBean messageBean) {
        if (list.size() >= 10) {
            ToastUtil.showMessage("最多只能选十个标签");
            return;
        } else {
            list.add(messageBean);
            // After the add the list holds messageBean, so this loop always finds at least that
            // entry and marks it selected. For example, with 3 tags, adding id "x" makes the size
            // 4 and the match at index 3 sets select to true.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(messageBean.getId())) {
                    messageBean.setSelect(true);
                }
            }
            if (menuParentAdapter != null) {
                menuParentAdapter.notifyDataSetChanged();
            }
            if (adapterSelect != null) {
                adapterSelect.notifyDataSetChanged();
            }
        }
    }

//-------------------------------------------------推荐标签--------------------------------------------

    private void initExpandableListView(List<FindMineTableBean.MessageBean> list) {
        // A new adapter is built each call, over either the short or the full list, depending on
        // which one the caller passes.
        menuParentAdapter = new MeDataEditTuiJianAdapter(this, list);
        gvMeDataEdit.setAdapter(menuParentAdapter);
        gvMeDataEdit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View view,
                                    int groupPosition, long id) {

            }
        });
        // Same edit-mode steps as the long press in the drag grid: both adapters enter edit mode,
        // selections are marked again, and a drag starts at the pressed position.
        gvMeDataEdit.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

            @Override
            public boolean onItemLongClick(AdapterView<?> arg0, View view,
                                           int groupPosition, long id) {
//-------编辑状态
                if (adapterSelect != null) {
                    adapterSelect.setEdit();
                }
                if (menuParentAdapter != null) {
                    menuParentAdapter.setEdit();
                }
                initAddOrDle();
                dragGridView.startDrag(groupPosition);
                return true;
            }
        });

        if (menuParentAdapter != null) {
            menuParentAdapter.setEdit();
        }
        initAddOrDle();
    }


    /**
     * Shows and logs the id of the tag it is given.
     */
    public void initUrls(MyprofileBean.DataBean.MyTabListBean url) {
        ToastUtil.showMessage(url.getId());
        Log.e("这是点击", "initUrls: " + url.getId());
    }

    /**
     * Marks every recommended tag whose id matches a chosen tag, in messageAll when expanded and
     * in message when collapsed. For example, chosen ids {3,7} against recommended ids {1,3,5} set
     * select only on id 3. Flags are only ever set here, never cleared.
     */
    private void initAddOrDle() {
        if (messageType) {
            if (messageAll != null) {
                for (int i = 0; i < list.size(); i++) {
                    for (int i1 = 0; i1 < messageAll.size(); i1++) {
                        if (list.get(i).getId().equals(messageAll.get(i1).getId())) {
                            messageAll.get(i1).setSelect(true);
                        }
                    }
                }
            }
        } else {
            if (message != null) {
                for (int i = 0; i < list.size(); i++) {
                    for (int i1 = 0; i1 < message.size(); i1++) {
                        if (list.get(i).getId().equals(message.get(i1).getId())) {
                            message.get(i1).setSelect(true);
                        }
                    }
                }
            }
        }

        if (menuParentAdapter != null) {
            menuParentAdapter.notifyDataSetChanged();
        }
        if (adapterSelect != null) {
            adapterSelect.notifyDataSetChanged();
        }
    }

    /**
     * Clears the select flag on each recommended entry whose id matches, in the list that is
     * showing. Only the flags change here; list is not modified and groupPosition is not read.
     */
    public void DelMeun(final FindMineTableBean.MessageBean messageBean, int groupPosition) {
        if (messageType) {
            for (int i = 0; i < messageAll.size(); i++) {
                if (messageAll.get(i).getId().equals(messageBean.getId())) {
                    messageAll.get(i).setSelect(false);
                }
            }
        } else {
            for (int i = 0; i < message.size(); i++) {
                if (message.get(i).getId().equals(messageBean.getId())) {
                    message.get(i).setSelect(false);
                }
            }
        }
        if (menuParentAdapter != null) {
            menuParentAdapter.notifyDataSetChanged();
        }
        if (adapterSelect != null) {
            adapterSelect.notifyDataSetChanged();
        }
    }

    @OnClick({R.id.iv_notice, R.id.tv_done, R.id.tv_change, R.id.tv_data_zhan, R.id.ll_me_data_di_add,R.id.iv_me_data_})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_notice://关闭
                finish();
                break;
            case R.id.tv_change://换一换
                // Requests a new set of recommended tags; getTuiJianTable then replaces both lists
                // and collapses the view.
                presenter.getTokenNet(AppConstant.getUserToken(this));
                break;
            case R.id.iv_me_data_:
                //相册头像
                initDialog(1);
                break;
            case R.id.ll_me_data_di_add:
                // Adds an empty address row for the user to type into; getRequest skips empty rows
                // when it joins them.
                String addreas = "";
                arrayList.add(addreas);
                meDataCityAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_done://完成
                initData();
                break;
            case R.id.tv_data_zhan://展开收起
                // Each toggle rebuilds the recommendation adapter over the other list and flips
                // messageType, so initAddOrDle marks the list that is now showing.
                if (messageType) {
                    tv_data_zhan.setText("展开全部");
                    messageType = false;
                    initExpandableListView(message);
                } else {
                    tv_data_zhan.setText("收起全部");
                    messageType = true;
                    initExpandableListView(messageAll);
                }
                break;
        }
    }

    private void saveTabs(String id, String type) {
        // A new presenter is made for each save; its answer arrives in getRequest.
        SaveMineFindTablePresenter presenter = new SaveMineFindTablePresenter(this, this);
        presenter.getTokenNet(AppConstant.getUserToken(this), id, type);
    }

    //------------当编辑完成时
    @Override
    public void editMyZiLiao(EditPersionZiLiaoBean bean) {
        ToastUtil.showMessage("修改成功");
        publicDataEvenBus.setTypeStr("ziliao");
        EventBus.getDefault().post(publicDataEvenBus);
        finish();
    }

    @Override
    public void getMyprofile(MyprofileBean bean) {
        TextSetUtils.setText(tv_ninkName, bean.getData().getTruename());//昵称
        TextSetUtils.setText(tv_zhicheng, bean.getData().getTitle());//职称
        TextSetUtils.setText(tv_hangye, bean.getData().getJob());//行业
        TextSetUtils.setText(tv_jianjie, TextSetUtils.GetHtmlText(bean.getData().getAbout()));//简介
        // Only "male" and "female" map to a label; any other value shows 保密 and is stored in
        // genderValue so it can be sent back unchanged.
        switch (bean.getData().getGender()) {//性别
            case "male":
                tv_sex.setText("男");
                break;
            case "female":
                tv_sex.setText("女");
                break;
            default:
                tv_sex.setText("保密");
                genderValue = bean.getData().getGender();
                break;
        }
        // 地址数组
        arrayList.clear();
        if (bean.getData() != null) {
            if (!TextUtils.isEmpty(bean.getData().getCity())) {
                // Because getRequest puts the separator after every row, a saved "A<sep>B<sep>"
                // splits back into A and B, since String.split drops trailing empty strings.
                for (int i = 0; i < bean.getData().getCity().split("www.sample.example").length; i++) {
                    arrayList.add(bean.getData().getCity().split("www.sample.example")[i]);
                }
            }
        }
        meDataCityAdapter.notifyDataSetChanged();
        // The avatar comes from the medium-size URL, and head_icon is used as the placeholder.
        GlideUtils.setHeaderImage(this, bean.getData().getMediumAvatar(), R.mipmap.head_icon, iv_me_data_icon);
    }

    //------------------------------------保存所有信息
    public void initData() {
        if (TextUtils.isEmpty(tv_zhicheng.getText().toString())) {//职称
            ToastUtil.showMessage("职称未填");
            return;
        }
        if (TextUtils.isEmpty(tv_jianjie.getText().toString())) {//简介
            ToastUtil.showMessage("简介未填");
            return;
        }
        if (TextUtils.isEmpty(tv_hangye.getText().toString())) {//行业
            ToastUtil.showMessage("行业未填");
            return;
        }
        // This counts rows, not filled rows, so one empty address row passes the check.
        if (arrayList.size() == 0) {
            ToastUtil.showMessage("住址未填");
            return;
        }
        // This check always passes; with no chosen tags, both strings stay empty and saveTabs
        // still runs.
        if (list.size() >= 0) {
            String id = "";
            String type = "";
            // Builds two parallel comma lists, with "none" where a tag's type is blank. For
            // example, ids 4 and 9 with types "a" and "" give "4,9" and "a,none".
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    id = list.get(i).getId();
                    if (TextUtils.isEmpty(list.get(i).getTags_type())) {
                        type = "none";
                    } else {
                        type = list.get(i).getTags_type();
                    }
                } else {
                    id = id + "," + list.get(i).getId();
                    if (TextUtils.isEmpty(list.get(i).getTags_type())) {
                        type = type + "," + "none";
                    } else {
                        type = type + "," + list.get(i).getTags_type();
                    }
                }
            }
            saveTabs(id, type);
            Log.e("-------", id + "    " + type);
        }
    }

    //_---------------------------------------------------标签
    @Override
    public void getMineTable(FindMineTableBean bean) {//我的标签
        // The list is emptied first, so a failed or empty answer leaves no chosen tags and does
        // not rebuild the grid.
        list.clear();
        if (bean.getCode() == 200 && bean.getMessage().size() > 0) {
            // The static list now points at the response's own list, which is also the adapter's
            // data in initDragGridView.
            list = bean.getMessage();
            initDragGridView(list);
        }
    }

    @Override
    public void getTuiJianTable(FindMineTableBean bean) {//推荐标签
        if (message != null) {
            message.clear();
            messageAll.clear();
        }
        if (bean.getCode() == 200) {
            // Each new answer returns to the collapsed view.
            messageType = false;
            messageAll = bean.getMessage();
            // For example, 12 tags fill message with the first 8 and keep all 12 in messageAll; 5
            // tags make message the same list object as messageAll.
            if (bean.getMessage().size() >= 8) {
                for (int i = 0; i < 8; i++) {
                    message.add(bean.getMessage().get(i));
                }
            } else {
                message = bean.getMessage();
            }
            initExpandableListView(message);
        }
    }

    @Override
    public void getRequest(SaveMineFindTableBean bean) {//保存标签
        if (bean.getCode() == 200) {
            // The chosen tags are reloaded from the server after a save, which rebuilds the drag
            // grid.
            findMineTablePresenter.getTokenNet(AppConstant.getUserToken(this));
            String name = "";
            // Joins the non-empty address rows, putting the separator after each one, so
            // getMyprofile can split them back into rows.
            for (int i = 0; i < arrayList.size(); i++) {
                if (!TextUtils.isEmpty(arrayList.get(i))) {
                    name = name + arrayList.get(i) + "www.sample.example";
                }
            }
            String sex = "";
            // "男" maps to "male" and "女" to "female". Any other label, "保密" included, sends back
            // the gender value that was loaded.
            if (tv_sex.getText().toString().equals("男")) {
                sex = "male";
            } else if (tv_sex.getText().toString().equals("女")) {
                sex = "female";
            } else {
                sex = genderValue;
            }
            // Sends the profile edit only after the tag save succeeded; the nickname comes from
            // the TextView that getMyprofile filled.
            editMyZiliaoPresenter.EditPersionZiLiao(AppConstant.getUserToken(this), tv_ninkName.getText().toString(), sex, tv_zhicheng.getText().toString(), tv_jianjie.getText().toString(), name, tv_hangye.getText().toString());
        } else {
            ToastUtil.showMessage("保存失败，请重试！");
        }
    }

    //-----------------------------------------拍照
    @SuppressLint("CheckResult")
    public void initDialog(final int max) {
        // Asks for camera permission. If it is granted, a chooser for camera or gallery appears;
        // if not, an alert asks the user to enable it by hand.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            // 已经获取权限
                            homeQianDialog = new PictureChoiceDialog(MeDataEditActivity.this, "拍照", R.style.loading_dialog, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    switch (v.getId()) {
                                        case R.id.rl_zheng:
                                            homeQianDialog.dismiss();
                                            // The last argument to showCamera is 1 when max is 1
                                            // and 2 otherwise; this screen only calls initDialog
                                            // with 1.
                                            if (max == 1) {
                                                PictureSeleteUtils.showCamera(MeDataEditActivity.this, PictureMimeType.ofImage(), max, 1);
                                            } else {
                                                PictureSeleteUtils.showCamera(MeDataEditActivity.this, PictureMimeType.ofImage(), max, 2);
                                            }
                                            break;
                                        case R.id.rl_pu:
                                            homeQianDialog.dismiss();
                                            PictureSeleteUtils.showPictureSelete(MeDataEditActivity.this, max);
                                            ToastUtil.showMessage("从相册中选择");
                                            break;
                                    }
                                }
                            });
                            homeQianDialog.show();
                        } else {
                            MyAlertDialog.setRxPermission(MeDataEditActivity.this, "请手动打开相机权限!");
                        }
                    }
                });
    }

    /**
     * PictureSelector的回调，上传选择或拍摄的图片作为头像
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful picture-chooser results are handled; cancelled or other requests are
        // ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Cleared so that files from an earlier pick are not uploaded again; every
                    // selected file is then added and uploaded in one request.
                    mListFile.clear();
                    for (LocalMedia localMedia : selectList) {
                        Log.i("图片-----》",
                                localMedia.getPath() + "    " + FileSizeUtil.getFileOrFilesSize(localMedia.getPath(),
                                        3) +
                                        "   " + localMedia.getPictureType());
                        File file = new File(localMedia.getPath());
                        mListFile.add(file);
                    }
                    persionMainZhuYePresenter.getUpLoadHeadPic(AppConstant.getUserToken(this), mListFile);
                    break;
            }
        }
    }

    @Override
    public void upLoadHeadPic(HeadUploadBean bean) {//头像上传
        if (bean.getCode() == 200) {
            publicDataEvenBus.setTypeStr("head");
            EventBus.getDefault().post(publicDataEvenBus);
            ToastUtil.showMessage("上传成功");
            if (!TextUtils.isEmpty(bean.getData())) {

                GlideUtils.setHeaderImage(this, bean.getData(), R.mipmap.head_icon, iv_me_data_icon);
            }
        }
    }

    PublicDataEvenBus publicDataEvenBus;

    /**
     * These view callbacks have empty bodies, so any answers delivered to them are ignored by this
     * screen.
     */
    @Override
    public void upLoadPic(PicUpLoadBean bean) {

    }

    @Override
    public void xiangce(GetPicXiangCeBean bean) {

    }

    @Override
    public void mainpersion(PersionHomeBean bean) {

    }

    @Override
    public void UpDataFengMiang(FengMianUploadBean bean) {

    }

    @Override
    protected void onDestroy() {
        // Clearing the static adapters lets AddMenu's null checks skip them once the screen is
        // gone; the static tag list itself is kept.
        super.onDestroy();
        adapterSelect = null;
        menuParentAdapter = null;
    }
}
