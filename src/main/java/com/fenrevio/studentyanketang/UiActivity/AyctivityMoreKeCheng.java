/*
 * Shows a paged course list that three dropdown buttons filter. The dropdowns set a category and
 * two tags in a shared request map, and the course presenter sends that map and returns its result
 * to booleanispay. That callback fills the dropdowns from the response, then appends to or
 * replaces the list depending on the loadmore flag. Pull-to-refresh, filter changes and a "more"
 * EventBus message reset the page counter in the map before sending again, and load-more advances
 * it. Tapping a course opens the course home screen with that course's details.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiBean.GetMoreKeChengBean;
import com.fenrevio.studentyanketang.UiPresenter.userful.GetMoreCoursePresenter;
import com.fenrevio.studentyanketang.UiPresenter.userful.GetMoreCourseView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.PopWinDownUtil;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.Uidialog.DropdownButton1;
import com.fenrevio.studentyanketang.Uidialog.DropdownButton2;
import com.fenrevio.studentyanketang.Uidialog.DropdownButton3;
import com.fenrevio.studentyanketang.adapters.MoreCourseAdapter;
import com.fenrevio.studentyanketang.evenbus.PublicDataEvenBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AyctivityMoreKeCheng extends BaseActivity implements DropdownButton2.OnDropItemSelectListener, GetMoreCourseView, DropdownButton1.callBackStr, DropdownButton2.callBackStr, DropdownButton3.callBackStr {


    @BindView(R.id.drop1)
    DropdownButton1 dropdownButton1;
    @BindView(R.id.drop2)
    DropdownButton2 dropdownButton2;
    @BindView(R.id.drop3)
    DropdownButton3 dropdownButton3;
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;


    /**
     * Created in initNet. paramsNet, the refresh handlers and the event handler all call it, so
     * they depend on initNet having run first.
     */
    private GetMoreCoursePresenter coursePresenter;
    /**
     * Runs the delayed refresh and load-more requests on the main thread. onDestroy removes its
     * pending callbacks.
     */
    private final Handler refreshHandler = new Handler();
    /**
     * Current page number. Refresh, filters and the "more" event reset it to 1, and load-more
     * increments it. For example, two load-more swipes after a fresh load leave it at 3, with the
     * map's page set to "3".
     */
    int mShowType = 1;
    /**
     * When true, the next response is appended to the list. When false, it replaces the list.
     */
    boolean loadmore = false;
    //封装数据
    private Map<String, String> map;
    /**
     * Tag ids from the second and third dropdowns. An empty or null value is sent as an empty
     * string.
     */
    private String num1, num2;





    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        // Unregistered in onDestroy. The only event handled here reloads the list.
        EventBus.getDefault().register(this);
        // The adapter receives this same list object, so booleanispay edits it in place and then
        // notifies the adapter.
        mListCourse = new ArrayList<>();
        map = new HashMap<>();
        moreCourseAdapter = new MoreCourseAdapter(mListCourse);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mRecycleView.setAdapter(moreCourseAdapter);
        moreCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AyctivityMoreKeCheng.this, ActivityCourseHome.class);
                // Reads the clicked course from the backing list by adapter position.
                intent.putExtra("courseId", mListCourse.get(position).getCourseId());
                intent.putExtra("isMember", mListCourse.get(position).isIsMember());
                intent.putExtra("price", mListCourse.get(position).getPrice());
                intent.putExtra("title", mListCourse.get(position).getTitle());
                intent.putExtra("type", "更多课程");

                startActivity(intent);

            }
        });
        // This first request goes out with an empty map, so no page or filter keys are set yet.
        initNet();
        dropdownButton1.setCallBack(this);
        dropdownButton2.setCallBack(this);
        dropdownButton3.setCallBack(this);
        // Installs the pull-to-refresh and load-more listeners.
        shuaxin();

    }

    private List<GetMoreKeChengBean.DataBean.CourseBean> mListCourse;

    private MoreCourseAdapter moreCourseAdapter;

    public void initNet() {

        coursePresenter = new GetMoreCoursePresenter(this, this);

        coursePresenter.GetMoreCourse(AppConstant.getUserToken(this), map);


    }

    /**
     * Handles a course response. Dropdown 1 gets the categories only when the course list is
     * non-empty. Dropdowns 2 and 3 get the subs of the first and second tag groups when those
     * groups exist and have entries. Courses are then appended or replace the list. With no
     * courses, a load-more shows a toast and leaves the list as it was, while a fresh load clears
     * the list and shows the empty layout.
     */
    @Override
    public void booleanispay(GetMoreKeChengBean moreKeChengBean) {

        // A response with null data changes nothing, and the adapter is not notified.
        if (moreKeChengBean.getData() != null) {


            if (moreKeChengBean.getData().getCourse() != null && moreKeChengBean.getData().getCourse().size() > 0) {
                dropdownButton1.setData(moreKeChengBean.getData().getCategories());
            }

            // The size check guards get(0) here, and size() > 1 guards get(1) below, so a response
            // with one tag group fills only dropdown 2.
            if (moreKeChengBean.getData().getTagGroups() != null && moreKeChengBean.getData().getTagGroups().size() > 0 && moreKeChengBean.getData().getTagGroups().get(0) != null && moreKeChengBean.getData().getTagGroups().get(0).getSubs().size() > 0) {
                dropdownButton2.setData(moreKeChengBean.getData().getTagGroups().get(0).getSubs());
            }

            if (moreKeChengBean.getData().getTagGroups() != null && moreKeChengBean.getData().getTagGroups().size() > 1 && moreKeChengBean.getData().getTagGroups().get(1) != null && moreKeChengBean.getData().getTagGroups().get(1).getSubs().size() > 0) {
                dropdownButton3.setData(moreKeChengBean.getData().getTagGroups().get(1).getSubs());
            }

            if (moreKeChengBean.getData().getCourse() != null && moreKeChengBean.getData().getCourse().size() > 0) {

                if (loadmore) {
                    mListCourse.addAll(moreKeChengBean.getData().getCourse());

                } else {
                    mListCourse.clear();
                    mListCourse.addAll(moreKeChengBean.getData().getCourse());

                }
            } else {
                if (loadmore) {
                    //没有更多数据
                    ToastUtil.showMessage("暂无更多数据！");

                } else {
                    mListCourse.clear();
                    moreCourseAdapter.setEmptyView(View.inflate(this, R.layout.empty_layout, null));

                }

            }
            // One notify covers all branches, including the cleared list.
            moreCourseAdapter.notifyDataSetChanged();


        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_course_add;
    }

    /**
     * Required by the interface; selections arrive through the callBackStr methods instead.
     */
    @Override
    public void onDropItemSelect(int item) {

    }

    /**
     * Category callback. It stores the category (empty when none) and clears both tags, so picking
     * a category drops any tag filter. It then reloads page 1 and hides the popup 200 ms later.
     */
    @Override
    public void setCallData(String category, String category1, PopWinDownUtil popWinDownUtil) {

        Log.e("ceshi", category + "---" + category1);

        if (!TextUtils.isEmpty(category)) {
            map.put("categoryId", category);
        } else {
            map.put("categoryId", "");

        }
        num1 = "";
        num2 = "";
        paramsNet();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popWinDownUtil.hide();
            }
        }, 200);


    }

    /**
     * First-tag callback. It keeps the current category and second tag, and reloads from page 1.
     */
    @Override
    public void set2CallData(String num11, String tagName) {

        Log.e("查看数据", num11 + "---" + tagName);
        num1 = num11;
        paramsNet();

    }

    /**
     * Second-tag callback. It keeps the current category and first tag, and reloads from page 1.
     */
    @Override
    public void set3CallData(String num22, String tagName) {

        Log.e("333", num22 + "---" + tagName);
        num2 = num22;
        paramsNet();
    }


    /**
     * Writes both tags into the map, using an empty string when a tag is unset, and requests page
     * 1 with whatever category is already stored.
     */
    private void paramsNet() {
        // a new filter starts again from the first page
        loadmore = false;
        mShowType = 1;
        map.put("page", "1");
        if (!TextUtils.isEmpty(num1)) {
            map.put("tag1", num1);
        } else {
            map.put("tag1", "");

        }
        if (!TextUtils.isEmpty(num2)) {
            map.put("tag2", num2);
        } else {
            map.put("tag2", "");

        }
        if (!TextUtils.isEmpty(num1) && !TextUtils.isEmpty(num2)) {
            map.put("tag1", num1);
            map.put("tag2", num2);

        }
        coursePresenter.GetMoreCourse(AppConstant.getUserToken(this), map);
    }

    /**
     * Both listeners update the map immediately but send the request 2000 ms later. finishRefresh
     * and finishLoadmore run right after the request is sent, not when its response arrives.
     */
    public void shuaxin() {
        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                loadmore = false;
                mShowType = 1;

                map.put("page", "1");

                refreshHandler.postDelayed(new Runnable() {

                    @Override

                    public void run() {

                        // The map is read when the runnable runs, so a filter chosen during the
                        // 2-second delay is included in this request.
                        coursePresenter.GetMoreCourse(AppConstant.getUserToken(AyctivityMoreKeCheng.this), map);
                        refreshlayout.finishRefresh();

                    }

                }, 2000);

            }
        });
        c_smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Increments before the request, for example from 1 to 2, written to the map as
                // the string "2".
                mShowType++;
                loadmore = true;
                map.put("page", mShowType + "");

                refreshHandler.postDelayed(new Runnable() {

                    @Override

                    public void run() {

                        coursePresenter.GetMoreCourse(AppConstant.getUserToken(AyctivityMoreKeCheng.this), map);
                        refreshlayout.finishLoadmore();

                    }

                }, 2000);

            }
        });
    }

    /**
     * Only calls through to the base class.
     */
    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Search opens the course search screen; back closes this activity.
     */
    @OnClick({R.id.iv_back, R.id.search_btn})
    public void setOnclick(View view) {
        switch (view.getId()) {
            //搜索
            case R.id.search_btn:
                goStartActivity(ActivitySearchCourse.class);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Delivered on the main thread. Any type string other than "more" is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(PublicDataEvenBus mPublicDataEvenBus) {
        String typeStr = mPublicDataEvenBus.getTypeStr();
        switch (typeStr) {
            case "more":
                // Re-sends the current filters from the first page, and the result replaces the
                // list.
                loadmore = false;
                mShowType = 1;
                map.put("page", "1");
                coursePresenter.GetMoreCourse(AppConstant.getUserToken(this), map);
                break;
        }
    }
    @Override
    public void onDestroy() {
        // Removed first so that no delayed request fires after the activity is destroyed.
        refreshHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
