/*
 * Course search screen: typing in the box asks the presenter to search on every non-empty edit,
 * and pressing Enter also hides the keyboard, stores the keyword in the local greenDAO keyword
 * table and searches. Results arrive back through the SearchCourse and HotSearchCourse callbacks.
 * ll_one holds the recent and hot keyword panels and ll_two holds the result grid, and the
 * callbacks switch between them. The lists the adapters were built on (courseSets, listall,
 * mListBean) are cleared and refilled in place before each notify, so the adapters keep seeing the
 * same objects. Click handlers index those lists by position.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseContentActivity;
import com.fenrevio.studentyanketang.UiBean.HotCoureseSearchBean;
import com.fenrevio.studentyanketang.UiBean.KeysWordSearchBean;
import com.fenrevio.studentyanketang.UiBean.SearchCourseBean;
import com.fenrevio.studentyanketang.UiCustView.EmojiEditText;
import com.fenrevio.studentyanketang.UiPresenter.userful.SearchCourseView;
import com.fenrevio.studentyanketang.UiPresenter.userful.SearcheCoursePresenter;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.GreenInitManager;
import com.fenrevio.studentyanketang.adapters.HomeZuiJinSearchAdapter;
import com.fenrevio.studentyanketang.adapters.SearchCourseAdapter;
import com.fenrevio.studentyanketang.greendao.gen.KeysWordSearchBeanDao;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * View fields are filled by ActivitySearchCourse_ViewBinding, which also sends clicks on the four
 * listed ids to setOnClick.
 */
public class ActivitySearchCourse extends BaseContentActivity implements SearchCourseView {
    @BindView(R.id.et_search)
    EmojiEditText etSearch;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_delete)
    LinearLayout ll_delete;
    @BindView(R.id.ll_change)
    LinearLayout ll_change;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.tv_cancle)
    TextView tv_cancle;
    @BindView(R.id.search_recent)
    RecyclerView search_recent;
    @BindView(R.id.search_hot)
    TagFlowLayout search_hot;

    /**
     * The results adapter holds this same list, so it is only changed with clear/addAll and never
     * reassigned; a result click reads the bean at the clicked position.
     */
    private List<SearchCourseBean.DataBean.CourseSetsBean> courseSets;
    private SearcheCoursePresenter searcheCoursePresenter;
    private SearchCourseAdapter searchCourseAdapter;
    HomeZuiJinSearchAdapter zuiJinSearchAdapter;
    /**
     * In-memory copy of every stored recent keyword, reloaded from the DAO after each change to
     * the table.
     */
    List<KeysWordSearchBean> listall;
    private KeysWordSearchBeanDao keyWordSearchBeanDao;
    /**
     * Hot keywords from the last non-empty response; a tag click position indexes into this list.
     */
    List<HotCoureseSearchBean.DataBean> mListBean;



    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_course;
    }

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);

        keyWordSearchBeanDao = GreenInitManager.getDaoSession().getKeysWordSearchBeanDao();

        courseSets = new ArrayList<SearchCourseBean.DataBean.CourseSetsBean>();
        mListBean =new ArrayList<>();

        searchCourseAdapter = new SearchCourseAdapter(this, courseSets);
        searcheCoursePresenter = new SearcheCoursePresenter(this, this);
        // First hot-keyword load passes "" as the second argument, while the change button passes
        // "1".
        searcheCoursePresenter.HotSearchCourse(AppConstant.getUserToken(ActivitySearchCourse.this),"");
        // Results are laid out in two columns.
        rv_search_list.setLayoutManager(new GridLayoutManager(this,2));

        rv_search_list.setAdapter(searchCourseAdapter);

        initEditSearch();

        // Opens the course home page with the id, price, member flag and title of the course at
        // the clicked position.
        searchCourseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(ActivitySearchCourse.this,ActivityCourseHome.class);
                intent.putExtra("courseId",courseSets.get(position).getDefaultCourseId());
                intent.putExtra("price",courseSets.get(position).getPrice());
                intent.putExtra("isMember",courseSets.get(position).isIsMember());
                intent.putExtra("title",courseSets.get(position).getTitle());
                startActivity(intent);
            }
        });
        listall = new ArrayList<>();

        // Loads every stored keyword; the query sets no ordering, so the list follows the DAO's
        // default order.
        listall.addAll(keyWordSearchBeanDao.queryBuilder().build().list());
        zuiJinSearchAdapter = new HomeZuiJinSearchAdapter(listall);

        // Row-wise wrapping flexbox lays the recent keywords out as chips that flow onto new
        // lines.
        FlexboxLayoutManager meanManager = new FlexboxLayoutManager(this);
        meanManager.setFlexDirection(FlexDirection.ROW);
        meanManager.setFlexWrap(FlexWrap.WRAP);
        meanManager.setAlignItems(AlignItems.STRETCH);
        search_recent.setLayoutManager(meanManager);
        search_recent.setAdapter(zuiJinSearchAdapter);


        setOnItem();
    }

    /**
     * Deletes every row whose name equals str and then inserts it once, so a repeated keyword is
     * stored as a single row. Example: with "java" stored, entering "java" again deletes that row
     * and inserts a new one. An empty str inserts nothing. The list is then reloaded and the
     * adapter notified.
     */
    private void insertDB(String str) {
        List<KeysWordSearchBean> keysWordSearchBeen = keyWordSearchBeanDao.queryBuilder().where(KeysWordSearchBeanDao.Properties.Name.eq(str)).build().list();
        if (keysWordSearchBeen != null) {
            keyWordSearchBeanDao.deleteInTx(keysWordSearchBeen);
        }
        if (!TextUtils.isEmpty(str)){
            keyWordSearchBeanDao.insert(new KeysWordSearchBean(null, str));
        }
        listall.clear();
        listall.addAll(keyWordSearchBeanDao.queryBuilder().build().list());
        zuiJinSearchAdapter.notifyDataSetChanged();

    }

    private void initEditSearch() {
        // Enter reaches this listener as both a down and an up event; only ACTION_DOWN acts, so
        // one key press stores and searches once. Returning false leaves the event to the view's
        // default handling.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        insertDB(etSearch.getText().toString());
                        // 搜索
                        searcheCoursePresenter.SearchCourse(AppConstant.getUserToken(ActivitySearchCourse.this), etSearch.getText().toString());
                    }
                }
                return false;
            }
        });


        // The search runs as the user types, with no Enter needed.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int lenght = s.length();
                if (lenght > 0) {
                    ivDelete.setVisibility(View.VISIBLE);


                    // A request is sent for each change to non-empty text, e.g. typing "abc" sends
                    // "a", "ab" and "abc".
                    searcheCoursePresenter.SearchCourse(AppConstant.getUserToken(ActivitySearchCourse.this), String.valueOf(s));
                } else {
                    // Empty text clears the results grid and hides the clear icon.
                    courseSets.clear();
                    searchCourseAdapter.notifyDataSetChanged();
                    ivDelete.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
    }

    @Override
    public void SearchCourse(SearchCourseBean searchCourseBean) {
        if (searchCourseBean.getData() != null) {
            if (searchCourseBean.getData().getCourseSets().size() > 0) {
                ll_two.setVisibility(View.VISIBLE);
                ll_one.setVisibility(View.GONE);

                courseSets.clear();
                courseSets.addAll(searchCourseBean.getData().getCourseSets());
            } else {
                ll_two.setVisibility(View.VISIBLE);
                ll_one.setVisibility(View.GONE);
                courseSets.clear();
                View view = View.inflate(ActivitySearchCourse.this, R.layout.default_empty, null);
                searchCourseAdapter.setEmptyView(view);
            }
            searchCourseAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void HotSearchCourse(HotCoureseSearchBean keysWordSearchBean) {
        if (keysWordSearchBean.getData() != null&&keysWordSearchBean.getData().size()>0) {
            mListBean.clear();
            mListBean.addAll(keysWordSearchBean.getData());

            search_hot.setAdapter(new TagAdapter<HotCoureseSearchBean.DataBean>(mListBean) {
                @Override
                public View getView(FlowLayout parent, int position, HotCoureseSearchBean.DataBean dataBean) {
                    // search_recent is passed only as the parent for layout params; false keeps
                    // the tag from being attached to it.
                    TextView tv = (TextView) LayoutInflater.from(ActivitySearchCourse.this).inflate(R.layout.item_search,
                            search_recent, false);
                    tv.setText(dataBean.getKeyword());
                    return tv;
                }
            });
        }
    }

    @OnClick({R.id.iv_delete, R.id.tv_cancle, R.id.ll_delete,R.id.ll_change})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.iv_delete:
                // Setting empty text runs the watcher's empty branch, which clears the results and
                // hides this icon.
                etSearch.setText("");
                break;
            case R.id.ll_delete:
                // Clears the whole keyword table as well as the in-memory list shown in the recent
                // panel.
                keyWordSearchBeanDao.deleteAll();
                listall.clear();
                zuiJinSearchAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_cancle:
                // Cancel closes the results panel if it is showing; otherwise it finishes the
                // screen. INVISIBLE is never set here, so that case does nothing.
                int visibility = ll_two.getVisibility();
                switch (visibility) {
                    case View.VISIBLE:
                        ll_one.setVisibility(View.VISIBLE);
                        ll_two.setVisibility(View.GONE);
                        break;
                    case View.GONE:
                        finish();
                        break;
                    case View.INVISIBLE:
                        break;
                }
                break;
            case R.id.ll_change:
                // Requests a new set of hot keywords with "1" as the second argument.
                searcheCoursePresenter.HotSearchCourse(AppConstant.getUserToken(ActivitySearchCourse.this),"1");
                break;
        }
    }

    /**
     * Tapping a recent or hot keyword searches for it directly, without putting it in the box or
     * writing it to the keyword table. onTagClick returns false.
     */
    public void setOnItem() {
        zuiJinSearchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                searcheCoursePresenter.SearchCourse(AppConstant.getUserToken(ActivitySearchCourse.this), listall.get(position).getName());
            }
        });
        search_hot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                searcheCoursePresenter.SearchCourse(AppConstant.getUserToken(ActivitySearchCourse.this), mListBean.get(position).getKeyword());
                return false;
            }
        });
    }
}
