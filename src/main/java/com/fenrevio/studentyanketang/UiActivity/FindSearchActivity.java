/*
 * Runs a search screen that switches among three panels: llOne with recent and hot tags, llTwo
 * with live suggestions while the user types, and llThree with results. Each non-empty keystroke
 * goes to searchOnePresenter, and getSearchRequest fills rvSearchList with the suggestions.
 * Pressing Enter, tapping a suggestion, or tapping a recent or hot tag calls
 * findListPresenter.getTokenNet with page "1", and getList then shows llThree. Terms submitted by
 * Enter or a suggestion tap are stored in the records table through RecordSQLiteOpenHelper, and
 * queryData reloads the recent tags from that table. Actions on result rows go to zanMesgPresenter
 * or followStatusPresenter, and their success callbacks run the current search again to refresh
 * the rows.
 */
package com.fenrevio.studentyanketang.UiActivity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.easefun.polyvsdk.PolyvBitRate;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiBase.BaseActivity;
import com.fenrevio.studentyanketang.UiCustView.EmojiEditText;
import com.fenrevio.studentyanketang.UiPresenter.find.FindListPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FindMineListView;
import com.fenrevio.studentyanketang.UiPresenter.find.FollowStatusPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.FollowStatusView;
import com.fenrevio.studentyanketang.UiPresenter.find.SearchHotPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.SearchOnePresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.SearchOneView;
import com.fenrevio.studentyanketang.UiPresenter.find.ZanMesgPresenter;
import com.fenrevio.studentyanketang.UiPresenter.find.ZanMesgView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.FindSearchContentAdapter;
import com.fenrevio.studentyanketang.adapters.MySearchRecyclerAdapter;
import com.fenrevio.studentyanketang.beans.FindListBean;
import com.fenrevio.studentyanketang.beans.FollowStatusBean;
import com.fenrevio.studentyanketang.beans.SearchBeanOne;
import com.fenrevio.studentyanketang.beans.SearchHotBean;
import com.fenrevio.studentyanketang.beans.ZanMessageBean;
import com.fenrevio.studentyanketang.customdialog.CleanSearchHistoryDialog;
import com.fenrevio.studentyanketang.sql.RecordSQLiteOpenHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/*
 * 发现搜索
 * */
public class FindSearchActivity extends BaseActivity implements SearchOneView, FindMineListView, ZanMesgView, FollowStatusView {

    @BindView(R.id.et_search)
    EmojiEditText etSearch;
    @BindView(R.id.ll_three)
    LinearLayout llThree;
    @BindView(R.id.ll_two)
    LinearLayout llTwo;
    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.tv_find_search_content)
    TextView tv_find_search_content;
    @BindView(R.id.rv_search)
    RecyclerView rvSearch;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.search_hot)
    TagFlowLayout searchHot;
    @BindView(R.id.search_recent)
    TagFlowLayout searchRecent;
    /**
     * Intent extra "type". A non-empty value shows llOne right away and picks the first heading
     * string. It is also passed unchanged to every getTokenNet call.
     */
    private String type;
    private MySearchRecyclerAdapter searchRecyclerAdapter;
    private SearchOnePresenter searchOnePresenter;
    private SearchHotPresenter searchHotPresenter;
    private FindSearchContentAdapter adapter;
    private FindListPresenter findListPresenter;
    private ZanMesgPresenter zanMesgPresenter;
    private FollowStatusPresenter followStatusPresenter;
    /**
     * Copy of the latest hot-tag batch. The searchHot click listener reads it by tag position, so
     * it must stay in step with the adapter's data.
     */
    private List<String> list = new ArrayList<>();
    private SQLiteDatabase db;
    /**
     * Cursor from the last queryData call. It stays open until the next queryData call or
     * onDestroy closes it.
     */
    private Cursor cursor;
    private RecordSQLiteOpenHelper helper = new RecordSQLiteOpenHelper(this);
    /**
     * Recent search terms from the records table, highest id first. The searchRecent adapter is
     * built on this list, and its click listener reads it by tag position.
     */
    private List<String> lists = new ArrayList<>();
    /**
     * Latest input seen by onTextChanged. getSearchRequest passes it to the suggestion adapter
     * along with the results.
     */
    private String text = "";
    private LayoutInflater mInflater;
    /**
     * Intent extra "tab_type", forwarded as the last argument of every getTokenNet call.
     */
    private String tab_type;

    @Override
    public void onCreateViews(Bundle savedInstanceState) {
        super.onCreateViews(savedInstanceState);
        initView();

    }

    public void initView() {
        type = getIntent().getStringExtra("type");
        tab_type = getIntent().getStringExtra("tab_type");
        // The inflater must be set before queryData at the end of initView, because the recent-tag
        // adapter inflates item_search through it.
        mInflater = LayoutInflater.from(this);
        // With a type extra, the tag panel is shown and the other two panels are hidden from the
        // start. Without one, only the heading text changes and the layout's default visibility
        // stays.
        if (!TextUtils.isEmpty(type)) {
            tv_find_search_content.setText("相关发现");
            llOne.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llThree.setVisibility(View.GONE);
        } else {
            tv_find_search_content.setText("相关课程");
        }
        // Presenters are created first, because the list, edit-text and recent-tag listeners set
        // up next all call them.
        initNet();
        initRecyclerList();
        initEditSearch();
        // An empty filter becomes the pattern "%%", which matches every stored name, so the recent
        // tags start with the full history.
        queryData("");
    }

    private void initRecyclerList() {
        rvSearchList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        searchRecyclerAdapter = new MySearchRecyclerAdapter(this);
        rvSearchList.setAdapter(searchRecyclerAdapter);
        searchRecyclerAdapter.setOnClicksListener(new MySearchRecyclerAdapter.MyClickListener() {
            @Override
            public void onClick(int position, List<String> data) {
                // Setting the text also fires onTextChanged, so a new suggestion request goes out
                // before the search itself. A term not yet in records is inserted, and the recent
                // tags are reloaded so it shows at the front.
                etSearch.setText(data.get(position).toString());
                if (!hasData(etSearch.getText().toString())) {
                    insertData(etSearch.getText().toString());
                    queryData("");
                }
                // String.valueOf(1) yields "1", so every search started here asks for the first
                // page only.
                findListPresenter.getTokenNet(AppConstant.getUserToken(FindSearchActivity.this), etSearch.getText().toString(), type, String.valueOf(1), tab_type);
            }
        });


        rvSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FindSearchContentAdapter(this);
        rvSearch.setAdapter(adapter);
        adapter.setOnZanClickListener(new FindSearchContentAdapter.OnZanClickListener() {
            @Override
            public void onItemClick(int position) {
                // Rows without a location type only show a toast. For "video",
                // FindChildDetilsActivity.intentTo is called in portrait mode with the first
                // location entry and PolyvBitRate.ziDong, so such rows need at least one location.
                // Every other type starts the same activity with just the "id" and "type" extras.
                if (!TextUtils.isEmpty(adapter.getItem(position).getLocationType())) {
                    String mediaType = adapter.getItem(position).getLocationType();
                    switch (mediaType) {
                        case "video":  //视频类型
                            FindChildDetilsActivity.intentTo(FindSearchActivity.this, FindChildDetilsActivity.PlayMode.portrait, adapter.getItem(position).getLocation().get(0), PolyvBitRate.ziDong.getNum(), false, false, adapter.getItem(position).getId(), adapter.getItem(position).getLocationType());
                            break;
                        default:
                            Intent intent = new Intent(FindSearchActivity.this, FindChildDetilsActivity.class);
                            intent.putExtra("id", adapter.getItem(position).getId());
                            intent.putExtra("type", adapter.getItem(position).getLocationType());
                            startActivity(intent);
                            break;
                    }
                } else {
                    ToastUtil.showMessage("动态获取失败！");
                }
            }

            @Override
            public void onZanClick(int position) {
                // The current isLikes value picks the request: "ok" sends "out", "no" sends "in",
                // and any other value sends nothing. The row changes only after
                // getRequest(ZanMessageBean) runs the search again.
                if (!TextUtils.isEmpty(adapter.getItem(position).getIsLikes())) {
                    String isLike = adapter.getItem(position).getIsLikes();
                    switch (isLike) {
                        case "ok":
                            zanMesgPresenter.getNetWork(AppConstant.getUserToken(FindSearchActivity.this), adapter.getItem(position).getId(), "out");
                            break;
                        case "no":
                            zanMesgPresenter.getNetWork(AppConstant.getUserToken(FindSearchActivity.this), adapter.getItem(position).getId(), "in");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onAttentionClick(int position) {
                // Both userId and isFollow must be non-empty. For isFollow, "ok" sends "delete",
                // "no" sends an empty action, and other values are ignored. The list refreshes in
                // getRequest(FollowStatusBean).
                if (!TextUtils.isEmpty(adapter.getItem(position).getUserId()) && !TextUtils.isEmpty(adapter.getItem(position).getIsFollow())) {
                    String isFollow = adapter.getItem(position).getIsFollow();
                    switch (isFollow) {
                        case "ok":
                            followStatusPresenter.getNetWork(AppConstant.getUserToken(FindSearchActivity.this), adapter.getItem(position).getUserId(), "delete");
                            break;
                        case "no":
                            followStatusPresenter.getNetWork(AppConstant.getUserToken(FindSearchActivity.this), adapter.getItem(position).getUserId(), "");
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void onImageClick(int position, int pos) {
                // The cast needs getLocation to return an ArrayList, or a ClassCastException is
                // thrown. pos is the tapped image's index within that list, handed to
                // ImageShowActivity as "position".
                List<String> images = adapter.getItem(position).getLocation();
                Intent intent = new Intent(FindSearchActivity.this, ImageShowActivity.class);
                intent.putStringArrayListExtra("images", (ArrayList<String>) images);
                intent.putExtra("position", pos);
                startActivity(intent);
            }
        });

    }

    private void initNet() {
        searchOnePresenter = new SearchOnePresenter(this, this);
        searchHotPresenter = new SearchHotPresenter(this, this);
        // The first hot batch is requested with "0". The ll_change button later asks for "1", and
        // getSearchHotRequest handles both responses.
        searchHotPresenter.getNetWork(AppConstant.getUserToken(this), "0");
        findListPresenter = new FindListPresenter(this, this);
        zanMesgPresenter = new ZanMesgPresenter(this, this);
        followStatusPresenter = new FollowStatusPresenter(this, this);
    }

    private void initEditSearch() {

        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the ACTION_DOWN half of Enter is handled, so one press submits once. The
                // keyboard is hidden, a new term is stored, and the search runs. Returning false
                // lets the key event go on to default handling.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!hasData(etSearch.getText().toString())) {
                        insertData(etSearch.getText().toString());
                        queryData("");
                    }
                    findListPresenter.getTokenNet(AppConstant.getUserToken(FindSearchActivity.this), etSearch.getText().toString(), type, String.valueOf(1), tab_type);
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Saved for getSearchRequest, which sends it to the adapter together with the
                // suggestions that arrive later.
                text = s.toString();
                // Every non-empty change sends a suggestion request. Clearing the field instead
                // empties the suggestion list, passing "1" as the second update argument, and
                // hides the clear icon.
                if (s.length() > 0) {
                    ivDelete.setVisibility(View.VISIBLE);
                    searchOnePresenter.getNetWork(AppConstant.getUserToken(FindSearchActivity.this), String.valueOf(s));
                } else {
                    List<String> data = new ArrayList<>();
                    searchRecyclerAdapter.update(data, "1");
                    searchRecyclerAdapter.notifyDataSetChanged();
                    ivDelete.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input shows the tag panel, and any input shows the suggestion panel.
                // llThree is not touched here, so getList and the iv_delete button control whether
                // results stay visible.
                if (s.length() <= 0) {
                    llOne.setVisibility(View.VISIBLE);
                    llTwo.setVisibility(View.GONE);
                } else {
                    llOne.setVisibility(View.GONE);
                    llTwo.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.tv_cancle, R.id.ll_delete, R.id.ll_change, R.id.iv_delete})
    public void onViewClicked(View view) {
        // Cancel works in two steps: with text present it only clears the field, and with an empty
        // field it closes the screen. The back key below behaves the same way.
        switch (view.getId()) {
            case R.id.tv_cancle:  //取消
                if (etSearch.getText().toString().length() > 0) {
                    etSearch.setText("");
                } else {
                    finish();
                }
                break;
            case R.id.ll_delete: //清空历史记录
                // History is cleared only when the dialog is confirmed. Either button dismisses
                // it.
                CleanSearchHistoryDialog dialog = new CleanSearchHistoryDialog(FindSearchActivity.this, R.style.loading_dialog);
                dialog.setOnSureOrCancleListener(new CleanSearchHistoryDialog.OnSureOrCancleListener() {
                    @Override
                    public void onSureClick(CleanSearchHistoryDialog dialog) {
                        clearSql();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancleClick(CleanSearchHistoryDialog dialog) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;
            case R.id.iv_delete:  //删除
                // Clearing the text already shows llOne through afterTextChanged. llThree is
                // hidden here explicitly because that watcher never hides it.
                etSearch.setText("");
                llOne.setVisibility(View.VISIBLE);
                llTwo.setVisibility(View.GONE);
                llThree.setVisibility(View.GONE);
                break;
            case R.id.ll_change: //换一批
                // Asks for another hot batch. The response replaces both the tags and list in
                // getSearchHotRequest.
                searchHotPresenter.getNetWork(AppConstant.getUserToken(FindSearchActivity.this), "1");
                break;
        }
    }

    private void clearSql() {
        try {
            // Rows are deleted first and then reloaded, so searchRecent ends up with no tags. If
            // either step throws, the error is only logged and the tags keep their previous
            // content.
            deleteData();
            queryData("");
        } catch (Exception e) {
            Log.e("抛出异常", "clearSql: " + e.getMessage());
        }
    }

    /**
     * 插入数据库中的数据
     */
    private void insertData(String name) {
        // A writable database is opened and closed for each insert. The name is bound as a
        // parameter, not concatenated into the SQL.
        db = helper.getWritableDatabase();
        db.execSQL("insert into records(name) values(?)", new Object[]{name});
        db.close();
    }


    private void queryData(String tempName) {
        // The previous cursor is closed before it is replaced, so only one query cursor stays open
        // at a time.
        if (cursor != null) {
            cursor.close();
        }
        // The term is wrapped for a substring match: tempName "ab" becomes "%ab%" and matches
        // "cab" or "abc". Ordering by id descending puts the highest id first.
        cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name like ? order by id desc ",
                new String[]{"%" + tempName + "%"});
        lists.clear();
        while (cursor.moveToNext()) {
            lists.add(cursor.getString(cursor.getColumnIndex("name")));
        }
        // A new tag adapter is built on every reload, because lists was refilled in place.
        initRecentSearch();
    }

    private void initRecentSearch() {
        // A tag tap searches its term without inserting it, because it already came from records.
        searchRecent.setAdapter(new TagAdapter<String>(lists) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search, searchRecent, false);  //实现item内容
                tv.setText(s);
                return tv;
            }
        });
        searchRecent.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                etSearch.setText(lists.get(position));
                findListPresenter.getTokenNet(AppConstant.getUserToken(FindSearchActivity.this), lists.get(position), type, String.valueOf(1), tab_type);
                return true;
            }
        });

    }

    private boolean hasData(String tempName) {
        // Exact match on name, unlike the LIKE filter in queryData. This local cursor shadows the
        // field and is closed before returning.
        Cursor cursor = helper.getReadableDatabase().rawQuery(
                "select id as _id,name from records where name =?",
                new String[]{tempName});
        //判断是否有下一个
        boolean exists = cursor.moveToNext();
        cursor.close();
        return exists;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the cursor still held from the last queryData call.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * 删除数据库中的所有数据
     */
    private void deleteData() {
        // Removes every history row in one statement, then closes the writable handle.
        db = helper.getWritableDatabase();
        db.execSQL("delete from records");
        db.close();
    }

    @Override
    public void getSearchRequest(SearchBeanOne data) {
        // Only code 200 with at least one entry updates the suggestions. Empty or failed responses
        // leave the previous suggestions on screen.
        if (data != null && data.getCode() == 200) {
            if (data.getData() != null && data.getData().size() > 0) {
                List<String> list = data.getData();
                searchRecyclerAdapter.update(list, text);
                searchRecyclerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getSearchHotRequest(SearchHotBean data) {
        if (data != null && data.getCode() == 200) {
            // A failed or empty batch keeps the previous hot tags and list unchanged.
            if (data.getDate() != null && data.getDate().size() > 0) {
                final List<String> date = data.getDate();
                // The batch is copied into list so the click listener below reads the data
                // currently shown.
                list.clear();
                list.addAll(date);
                searchHot.setAdapter(new TagAdapter<String>(date) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.item_search, searchHot, false);  //实现item内容
                        tv.setText(s);
                        return tv;
                    }
                });
                searchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {

                        etSearch.setText(list.get(position));
                        findListPresenter.getTokenNet(AppConstant.getUserToken(FindSearchActivity.this), list.get(position), type, String.valueOf(1), tab_type);
                        return true;
                    }
                });
            }
        }


    }

    @Override
    public void getList(FindListBean data) {
        // With code 200, a non-empty message list fills rvSearch, and an empty one shows ll_empty.
        // Either way the screen then switches to llThree. On any other code, ll_empty is shown but
        // the panel visibility is not changed.
        if (data != null && data.getCode() == 200) {
            if (data.getMessage() != null && data.getMessage().size() > 0) {
                ll_empty.setVisibility(View.GONE);
                rvSearch.setVisibility(View.VISIBLE);
                tv_find_search_content.setVisibility(View.VISIBLE);
                List<FindListBean.MessageBean> message = data.getMessage();
                adapter.update(message);
                adapter.notifyDataSetChanged();
            } else {
                ll_empty.setVisibility(View.VISIBLE);
                rvSearch.setVisibility(View.GONE);
                tv_find_search_content.setVisibility(View.GONE);
            }
            llThree.setVisibility(View.VISIBLE);
            llTwo.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
            rvSearch.setVisibility(View.GONE);
            tv_find_search_content.setVisibility(View.GONE);
        }

    }

    @Override
    public void getRequest(ZanMessageBean ybData) {
        // This bean's code is compared as the string "200", while the other beans compare an int.
        // On success the search runs again with the current text, so the row shows its new state.
        if (ybData != null && ybData.getCode().equals("200")) {
            findListPresenter.getTokenNet(AppConstant.getUserToken(FindSearchActivity.this), etSearch.getText().toString(), type, String.valueOf(1), tab_type);
        }
    }

    @Override
    public void getRequest(FollowStatusBean data) {
        if (data != null && data.getCode() == 200) {
            // Shows the server's data field as a toast, then reloads the current search so the
            // follow state updates.
            ToastUtil.showMessage(data.getData() + "");
            findListPresenter.getTokenNet(AppConstant.getUserToken(FindSearchActivity.this), etSearch.getText().toString(), type, String.valueOf(1), tab_type);
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back clears non-empty input first and closes the screen only on an empty field. It
        // consumes the key in both cases.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (etSearch.getText().toString().length() > 0) {
                etSearch.setText("");
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        // Layout that contains all the views bound above.
        return R.layout.activity_find_search;
    }
}
