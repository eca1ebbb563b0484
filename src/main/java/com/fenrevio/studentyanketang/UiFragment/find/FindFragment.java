/*
 * Drives the discover screen. It shows a tab strip and pager of child feeds: two fixed pages, hot
 * and follow, then one page per user tag. It also shows an overlay where the user manages which
 * tags they keep. Network presenters call back into the four view interfaces: getMineTable
 * rebuilds the pager, getTuiJianTable fills the recommended tag list, getMineTableManager
 * refreshes the selected grid, and getRequest handles a save. Selected tags live in the static
 * list and recommended ones in the static message; both adapters read them, and initAddOrDle flags
 * recommended entries whose id is selected. The manager button's text doubles as the edit-mode
 * flag, so switching modes means updating that text and both adapters together.
 */
package com.fenrevio.studentyanketang.UiFragment.find;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.FindSearchActivity;
import com.fenrevio.studentyanketang.UiActivity.FindShareActivity;
import com.fenrevio.studentyanketang.UiBase.BaseApplication;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiFragment.find.childfragment.FindChildFragment;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTableManagerPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTableManagerView;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTablePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineTableView;
import com.fenrevio.studentyanketang.UiPresenter.find.FindTuiJianTablePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindTuiJianTableView;
import com.fenrevio.studentyanketang.UiPresenter.find.SaveFindMineTableView;
import com.fenrevio.studentyanketang.UiPresenter.find.SaveMineFindTablePresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.MenuParentAdapter;
import com.fenrevio.studentyanketang.adapters.MyAdapter;
import com.fenrevio.studentyanketang.adapters.MyPagerAdapter;
import com.fenrevio.studentyanketang.beans.FindMineTableBean;
import com.fenrevio.studentyanketang.beans.SaveMineFindTableBean;
import com.fenrevio.studentyanketang.dragforscroll.CustomExpandableListView;
import com.fenrevio.studentyanketang.dragforscroll.DragCallback;
import com.fenrevio.studentyanketang.dragforscroll.DragForScrollView;
import com.fenrevio.studentyanketang.dragforscroll.DragGridView;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseFragment implements FindMineTableView, SaveFindMineTableView,FindTuiJianTableView,FindMineTableManagerView {


    @BindView(R.id.ll_search_find)
    LinearLayout llSearchFind;
    @BindView(R.id.ll_add_find)
    LinearLayout llAddFind;
    @BindView(R.id.tv_manager_find)
    TextView tvManagerFind;
    @BindView(R.id.tl_table_find)
    TabLayout tlTableFind;
    @BindView(R.id.vp_find)
    ViewPager vpFind;
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    /**
     * Set from the hosting activity on every view creation and handed to the grid adapter.
     */
    private static BaseApplication appContext;
    private FindTuiJianTablePresenter presenter;
    private FindMineTablePresenter findMineTablePresenter;
    private FindMineTableManagerPresenter findMineTablePresenterManager;
    private View findManagerLayout;
    //分类表的标题
    private List<String> list_Title;
    //Fragment
    private List<Fragment> fragmentList;
    private DragForScrollView dragForScrollView;
    private CustomExpandableListView expandableListView;
    private TextView managerClose, tv_manager;
    private DragGridView dragGridView;
    /**
     * Static so the static AddMenu can refresh the adapters; onDestroy nulls both, after which
     * AddMenu only changes list.
     */
    private static MenuParentAdapter menuParentAdapter;//推荐适配器
    private static MyAdapter adapterSelect;//选中数据适配器
    /**
     * Recommended tags from the last getTuiJianTable response; initAddOrDle and DelMeun toggle
     * their select flags by id.
     */
    private static List<FindMineTableBean.MessageBean> message = new ArrayList<>();
    /**
     * Tags the user currently has selected, in grid order; replaced by each mine-tag response and
     * joined into the save request.
     */
    private static List<FindMineTableBean.MessageBean> list = new ArrayList<>();
    /**
     * Pager-ordered entries: two synthetic hot and follow entries first, then the user's tags, so
     * a pager index reads this list directly.
     */
    private List<FindMineTableBean.MessageBean> lists = new ArrayList<>();
    private MyPagerAdapter adapter;

    /**
     * Inflates the manager layout into llContainer and sends the mine-tag and recommendation
     * requests. The callbacks look up the grid and list inside findManagerLayout, so that
     * inflation has to be done before either response is handled.
     */
    @Override
    public void initOnCreateView(Bundle savedInstanceState) {

        appContext = (BaseApplication) mActivity.getApplication();
        fragmentList = new ArrayList<>();
        list_Title = new ArrayList<>();
        getMineTable();
        findManagerLayout = LayoutInflater.from(mActivity).inflate(R.layout.find_manager_layout,null);
        managerClose = (TextView) findManagerLayout.findViewById(R.id.tv_close);
        tv_manager = (TextView) findManagerLayout.findViewById(R.id.tv_manager);
        dragForScrollView = (DragForScrollView) findManagerLayout.findViewById(R.id.sv_index);
        llContainer.addView(findManagerLayout);

        getListOfTuiJian();

        managerClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishManager();
            }
        });
        tv_manager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is the mode flag: while it shows the management label a tap
                // enters edit mode, otherwise the tap saves the current selection.
                if (tv_manager.getText().toString().equals("标签管理")) {
                    //切换数据
                    tv_manager.setText("完成");

                    if (adapterSelect != null) {
                        adapterSelect.setEdit();
                    }
                    if (menuParentAdapter != null) {
                        menuParentAdapter.setEdit();
                    }
                    initAddOrDle();
                } else {
                    if (list.size() >= 0) {

                        // Joins ids and tag types in parallel, comma-separated; an empty tag type
                        // becomes none so positions stay aligned. Example: ids a and b with types
                        // empty and x give ids "a,b" and tagsType "none,x". An empty list sends
                        // two empty strings.
                        String ids = "";
                        String tagsType = "";
                        for (int i = 0; i < list.size(); i++) {
                            if (i == 0) {
                                ids = list.get(i).getId();
                                if (TextUtils.isEmpty(list.get(i).getTags_type())) {
                                    tagsType = "none";
                                } else {
                                    tagsType = list.get(i).getTags_type();
                                }
                            } else {
                                ids = ids + "," + list.get(i).getId();
                                if (TextUtils.isEmpty(list.get(i).getTags_type())) {
                                    tagsType = tagsType + "," + "none";
                                } else {
                                    tagsType = tagsType + "," + list.get(i).getTags_type();
                                }

                            }

                        }

                        // The save result comes back through getRequest.
                        saveTabs(ids, tagsType);

                        Log.e("-------", ids + "    " + tagsType);

                    }
                }
            }
        });


    }

    /**
     * Resets the mode-flag text, swaps the overlay for the pager content and takes both adapters
     * out of edit mode.
     */
    private void finishManager() {
        tv_manager.setText("标签管理");
        llContent.setVisibility(View.VISIBLE);
        llContainer.setVisibility(View.GONE);
        if (adapterSelect != null) {
            adapterSelect.endEdit();
        }
        if (menuParentAdapter != null) {
            menuParentAdapter.endEdit();
        }
    }


    /**
     * Answered through getRequest, since this fragment is passed as the SaveFindMineTableView.
     */
    private void saveTabs(String ids, String tagsType) {

        /**
         * 保存我的标签数据
         */
        new SaveMineFindTablePresenter(this,mActivity).getTokenNet(AppConstant.getUserToken(mActivity),ids,tagsType);


    }


    /**
     * Kept in a field so showTableManager can repeat the request; the result arrives in
     * getTuiJianTable.
     */
    private void getListOfTuiJian(){
        /**
         * 获取发现推荐标签数据
         */
         presenter = new FindTuiJianTablePresenter(FindFragment.this, mActivity);
        presenter.getTokenNet(AppConstant.getUserToken(mActivity));
    }


    /**
     * Reaches into TabLayout's own views: child 0 is the tab strip, each strip child is a tab
     * view, and that view's child 1 is cast to the title TextView. The first tab is styled at once
     * because its selection happened before this listener was added; afterwards selecting a tab
     * applies the style and unselecting resets it with resource 0.
     */
    private void initTabLayout() {
        if (((LinearLayout) tlTableFind.getChildAt(0)).getChildAt(0) != null && (LinearLayout) ((LinearLayout) tlTableFind.getChildAt(0)).getChildAt(0) != null &&
                ((LinearLayout) ((LinearLayout) tlTableFind.getChildAt(0)).getChildAt(0)).getChildAt(1) != null) {
            ((TextView) ((LinearLayout) ((LinearLayout) tlTableFind.getChildAt(0)).getChildAt(0)).getChildAt(1)).setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
        }
        tlTableFind.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) ((LinearLayout) ((LinearLayout) FindFragment.this.tlTableFind.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1)).setTextAppearance(getActivity(), R.style.TabLayoutTextStyle);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) ((LinearLayout) ((LinearLayout) FindFragment.this.tlTableFind.getChildAt(0)).getChildAt(tab.getPosition())).getChildAt(1)).setTextAppearance(getActivity(), 0);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    /**
     * Creates both mine-tag presenters, which showTableManager relies on; only the plain request
     * is sent now, answered by getMineTable.
     */
    private void getMineTable() {
        /**
         * 获取我的标签数据
         */
        findMineTablePresenter = new FindMineTablePresenter(FindFragment.this, mActivity);
        findMineTablePresenterManager =  new FindMineTableManagerPresenter(FindFragment.this, mActivity);
        findMineTablePresenter.getTokenNet(AppConstant.getUserToken(mActivity));
    }


    /**
     * Builds the recommended tag list from message with every group expanded. A long-press enters
     * edit mode like the manager button and starts a drag on dragGridView, so initDragGridView
     * must already have run.
     */
    private void initExpandableListView(final List<FindMineTableBean.MessageBean> message) {
        expandableListView = (CustomExpandableListView) findManagerLayout.findViewById(R.id.expandableListView);
        expandableListView.setGroupIndicator(null);
        /**
         * 设置数据
         */
        menuParentAdapter = new MenuParentAdapter(FindFragment.this,mActivity, message);
        expandableListView.setAdapter(menuParentAdapter);

        for (int i = 0; i < menuParentAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }

        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, so the default expand or collapse never
                // happens and groups stay open.
                return true;
            }
        });

        expandableListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //切换到编辑状态
                tv_manager.setText("完成");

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

        // A fresh adapter starts out of edit mode, then entries already in list are flagged.
        if (menuParentAdapter != null) {
            menuParentAdapter.endEdit();
        }
        initAddOrDle();


    }


    /**
     * Binds the selected-tag grid to list and forwards drag start and end to the enclosing
     * DragForScrollView so the scroll view follows the drag. A tap outside edit mode jumps to that
     * tag's page; a long-press enters edit mode and starts dragging.
     */
    private void initDragGridView(List<FindMineTableBean.MessageBean> list) {
        dragGridView = (DragGridView) findManagerLayout.findViewById(R.id.gridview);
        adapterSelect = new MyAdapter(FindFragment.this,mActivity, appContext, list);
        dragGridView.setAdapter(adapterSelect);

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
                if (!adapterSelect.getEditStatue()) {
                    adapterSelect.getItem(position);

                    //前两页为热门和关注
                    vpFind.setCurrentItem(position + 2);


                    finishManager();

                }
            }
        });
        dragGridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                //切换到编辑状态
                tv_manager.setText("完成");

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

        if (adapterSelect != null) {
            adapterSelect.endEdit();
        }
        initAddOrDle();

    }

    /**
     * Shows and logs the tapped tag's id.
     */
    public void initUrls(FindMineTableBean.MessageBean menu) {
        ToastUtil.showMessage(menu.getId());
        Log.e("这是点击","initUrls: "+menu.getId());
    }
    /**
     * Sets the select flag on each recommended entry whose id is in list, scanning list size times
     * message size pairs, then redraws both adapters. This loop only sets flags; DelMeun is where
     * one is cleared.
     */
    private void initAddOrDle(){
        /**
         * 数据改变判断
         */
        for (int i = 0; i < list.size(); i++) {
            for (int j = 0; j < message.size(); j++) {
                if (list.get(i).getId().equals(message.get(j).getId())) {
                    message.get(j).setSelect(true);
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
     * Appends the tag to list without a duplicate check, flags it selected and redraws whichever
     * adapters are still set.
     */
    public static void AddMenu(FindMineTableBean.MessageBean menu) {

        /**
         * 添加数据
         */
        list.add(menu);
        for (int j = 0; j < list.size(); j++) {

            if (list.get(j).getId().equals(menu.getId())) {
                menu.setSelect(true);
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
     * Clears the select flag on every recommended entry with the tag's id, then redraws both
     * adapters.
     */
    public void DelMeun(FindMineTableBean.MessageBean menu, int i) {
        for (int j = 0; j < message.size(); j++) {
            if (message.get(j).getId().equals(menu.getId())) {
                message.get(j).setSelect(false);
            }

        }

        if (menuParentAdapter != null) {
            menuParentAdapter.notifyDataSetChanged();

        }

        if (adapterSelect != null) {
            adapterSelect.notifyDataSetChanged();

        }

    }


    @OnClick({R.id.ll_search_find, R.id.ll_add_find, R.id.tv_manager_find})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search_find:
                Intent intent = new Intent(mActivity, FindSearchActivity.class);

                String Type = "";
                String tab_Type = "";
                // Pages 0 and 1 map to hot and follow with an empty tab type; any other page reads
                // lists at the same index, e.g. page 3 gives the id and tag type of the user's
                // second tag.
                switch (vpFind.getCurrentItem()) {
                    case 0:
                        Type = "hot";
                        break;
                    case 1:
                        Type = "follow";
                        break;
                    default:
                        Type = lists.get(vpFind.getCurrentItem()).getId();
                        tab_Type = lists.get(vpFind.getCurrentItem()).getTags_type();
                        break;
                }
                intent.putExtra("type", Type);
                intent.putExtra("tab_type", tab_Type);
                startActivity(intent);
                break;
            case R.id.ll_add_find:
                /**
                 * 发现分享
                 */
                startActivity(new Intent(mActivity, FindShareActivity.class));
                break;
            case R.id.tv_manager_find:
                showTableManager();
                break;
            default:
                break;

        }
    }

    /**
     * Opens the overlay in non-edit mode with list emptied, then reloads selected tags through the
     * manager presenter (answered by getMineTableManager) and recommendations (answered by
     * getTuiJianTable), so both panes refill from the server.
     */
    private void showTableManager() {

        list.clear();
        tv_manager.setText("标签管理");
        llContent.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);

        findMineTablePresenterManager.getTokenNet(AppConstant.getUserToken(mActivity));

        presenter.getTokenNet(AppConstant.getUserToken(mActivity));



    }


    @Override
    public int getFragemetViewLayout() {
        return R.layout.fragment_find;
    }

    /**
     * list is emptied before the code check, so a non-200 response leaves the selection empty and
     * the pager as it was. On success lists, fragmentList and list_Title are rebuilt in the same
     * order (hot, follow, then each tag), keeping page index, title and lists entry aligned; then
     * the overlay closes and the grid and tab styles are set up again.
     */
    @Override
    public void getMineTable(FindMineTableBean findMineTableBean) {
        //我的标签
        list.clear();
        if (findMineTableBean.getCode() == 200) {
            fragmentList.clear();
            list_Title.clear();
            lists.clear();


            FindMineTableBean.MessageBean mine = new FindMineTableBean.MessageBean();
            mine.setId("follow");
            mine.setTags_type("");
            FindMineTableBean.MessageBean mine2 = new FindMineTableBean.MessageBean();
            mine2.setId("hot");
            mine2.setTags_type("");
            lists.add(mine2);
            lists.add(mine);
            if (findMineTableBean.getMessage().size() > 0) {
                // list now refers to the response's own list; lists gets its elements after the
                // two fixed entries.
                list = findMineTableBean.getMessage();
                lists.addAll(list);
            }


            new FindChildFragment().setViewPagers(vpFind);

            fragmentList.add(FindChildFragment.newInstance("hot", ""));

            new FindChildFragment().setViewPagers(vpFind);
            fragmentList.add(FindChildFragment.newInstance("follow", ""));


            list_Title.add("热门");
            list_Title.add("关注");

            if (findMineTableBean.getMessage().size() > 0) {


                for (int i = 0; i < findMineTableBean.getMessage().size(); i++) {

                    new FindChildFragment().setViewPagers(vpFind);
                    fragmentList.add(FindChildFragment.newInstance("" + findMineTableBean.getMessage()
                            .get(i).getId(), findMineTableBean.getMessage().get(i).getTags_type()));


                    list_Title.add(findMineTableBean.getMessage().get(i).getName());

                }
            }

            // A new adapter on each response replaces the old one, and setupWithViewPager
            // recreates the tabs from its titles.
            adapter = new MyPagerAdapter(mActivity.getSupportFragmentManager(), mActivity, fragmentList, list_Title);
            vpFind.setAdapter(adapter);

            tlTableFind.setupWithViewPager(vpFind);

            finishManager();
            initDragGridView(list);
            initTabLayout();
        }
    }

    /**
     * message is emptied before the code check, so a failed response leaves no recommendations; on
     * success it takes the response list and the expandable list is rebuilt.
     */
    @Override
    public void getTuiJianTable(FindMineTableBean findMineTableBean) {
        //推荐标签
        message.clear();
        if (findMineTableBean.getCode() == 200) {
            message = findMineTableBean.getMessage();

            /**
             * 获取推荐标签
             */
            initExpandableListView(message);
        }
    }

    /**
     * On success leaves edit mode and re-requests the user's tags; that getMineTable callback
     * rebuilds the pager and closes the overlay. On failure shows the server message, or a fixed
     * retry text when it is empty, and edit mode stays on.
     */
    @Override
    public void getRequest(SaveMineFindTableBean saveMineFindTableBean) {
        //保存我的标签
        if (saveMineFindTableBean.getCode() == 200) {

            tv_manager.setText("标签管理");
            if (adapterSelect != null) {
                adapterSelect.endEdit();
            }
            if (menuParentAdapter != null) {
                menuParentAdapter.endEdit();
            }

            findMineTablePresenter.getTokenNet(AppConstant.getUserToken(mActivity));


            ToastUtil.showMessage("保存成功");
        } else {
            if (!TextUtils.isEmpty(saveMineFindTableBean.getMessage())) {
                ToastUtil.showMessage(saveMineFindTableBean.getMessage());
            } else {
                ToastUtil.showMessage("保存失败，请重试！");
            }
        }
    }

    /**
     * Refreshes the grid while the overlay is open without touching the pager; a failed response
     * closes the overlay instead. Either way the selected recommendations are flagged again at the
     * end.
     */
    @Override
    public void getMineTableManager(FindMineTableBean findMineTableBean) {

        /**
         * 管理标签
         * */
        list.clear();
        if (findMineTableBean.getCode() == 200) {
            lists.clear();

            FindMineTableBean.MessageBean mine = new FindMineTableBean.MessageBean();
            mine.setId("follow");
            mine.setTags_type("");
            FindMineTableBean.MessageBean mine2 = new FindMineTableBean.MessageBean();
            mine2.setId("hot");
            mine2.setTags_type("");
            lists.add(mine);
            lists.add(mine2);
            if (findMineTableBean.getMessage().size() > 0) {
                list = findMineTableBean.getMessage();
                lists.addAll(list);
            }
            initDragGridView(list);
            initTabLayout();

        } else {
            finishManager();
        }

        initAddOrDle();




    }

    public void changeColor() {
        // Dark status bar icons need API 23, hence the version check; below that the flags are
        // left alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);//实现状态栏文字图标为深色，需要安卓6.0以上
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.fitsSystemWindows(true).statusBarColor(R.color.white).statusBarDarkFont(true).fitsSystemWindows(true).init();
    }

    /**
     * Nulls the static adapters so AddMenu, initAddOrDle and DelMeun stop redrawing a destroyed
     * view; the static lists keep their contents.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        menuParentAdapter = null;
        adapterSelect = null;
    }


}
