/*
 * Shows the "message" list, paged with refresh and load-more like the notice list, and sends item
 * taps to other screens. initNetWork creates the presenter and asks for page mShowType.
 * getGongGaoList then appends to or replaces mListArry according to loadmore. A tap picks its
 * screen from the item's type; for "fileread" tasks, idquery first asks the server for the task's
 * kind. Tapping an unread item calls getOneNews, whose reply arrives in getNewsRead.
 */
package com.fenrevio.studentyanketang.UiFragment.news.childfragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.fenrevio.pro_adapter.BaseQuickAdapter;
import com.fenrevio.pro_core.NetkLayer.exception.ApiException;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObservable;
import com.fenrevio.pro_core.NetkLayer.netquest.HttpRxObserver;
import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiActivity.ActivityOnLineType;
import com.fenrevio.studentyanketang.UiActivity.LearnModeActivity;
import com.fenrevio.studentyanketang.UiActivity.PersonMessageActivity;
import com.fenrevio.studentyanketang.UiActivity.HomeWorkResAnswerAc;
import com.fenrevio.studentyanketang.UiBase.BaseFragment;
import com.fenrevio.studentyanketang.UiBase.RetrofitBuild;
import com.fenrevio.studentyanketang.UiBean.GongGaoListBean;
import com.fenrevio.studentyanketang.UiBean.NewsReadsBean;
import com.fenrevio.studentyanketang.UiBean.TongZhiListBean;
import com.fenrevio.studentyanketang.UiPresenter.news.GongGaoTongZhiListPresenter;
import com.fenrevio.studentyanketang.UiPresenter.news.GongGaoTongZhiListView;
import com.fenrevio.studentyanketang.UiUtils.AppConstant;
import com.fenrevio.studentyanketang.UiUtils.ToastUtil;
import com.fenrevio.studentyanketang.adapters.TongZhiAdapter;
import com.fenrevio.studentyanketang.beans.AnswerListBean;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Message list ("message" type). Tapping an item opens a screen chosen by its type. If the item's
 * isRead is not "1", it is then marked read, which reloads the first page.
 */
public class TongZhiFragment extends BaseFragment implements GongGaoTongZhiListView {
    @BindView(R.id.c_smartRefresh)
    SmartRefreshLayout c_smartRefresh;
    @BindView(R.id.mRecycleview)
    RecyclerView mRecycleView;
    private GongGaoTongZhiListPresenter gongGaoTongZhiListPresenter;
    private View mEmptyView;
    /**
     * Page number sent with each request. It starts at 1, a refresh or mark-read reply sets it
     * back to 1, and each load-more adds 1.
     */
    int mShowType = 1;
    private TongZhiAdapter newsAdapter;

    /**
     * Rows shared with TongZhiAdapter. The tap handler indexes this list by adapter position, so
     * it must hold the same rows the adapter shows.
     */
    private List<TongZhiListBean.DataBean.NotificationsBean> mListArry;

    @Override
    public void initOnCreateView(Bundle savedInstanceState) {
        mListArry = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(manager);
        newsAdapter = new TongZhiAdapter(mListArry);
        mRecycleView.setAdapter(newsAdapter);
        // The first request goes out only after the adapter is attached, so the reply can update
        // it.
        initNetWork();
        shuaxin();
        mRecycleView.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // The item type must not be null, because a switch on a null String throws
                // NullPointerException.
                String type = mListArry.get(position).getType();
                switch (type) {
                    // Opens the profile screen for the userId carried in the item's content.
                    case "user-follow":
                        Intent intent1 = new Intent(mActivity, PersonMessageActivity.class);
                        intent1.putExtra("id", mListArry.get(position).getContent().getUserId());
                        startActivity(intent1);
                        break;
                    // Test-paper items branch again on the content's own type. Sub-types other
                    // than "read" and "fileread" open nothing.
                    case "test-paper":
                        String type1 = mListArry.get(position).getContent().getType();
                        switch (type1) {
                            // Opens the answer screen with the task id, course id and course name.
                            case "read":

                                Intent intent = new Intent(mActivity, HomeWorkResAnswerAc.class);
                                intent.putExtra("courseTastId", mListArry.get(position).getContent().getId());
                                intent.putExtra("CourseId", mListArry.get(position).getContent().getCourseId());
                                intent.putExtra("title", mListArry.get(position).getContent().getCourseName());
                                startActivity(intent);
                                break;
                            // Needs both the task id and the course id. Because the screen depends
                            // on the task's kind, idquery fetches it first.
                            case "fileread":
                                if (!TextUtils.isEmpty(mListArry.get(position).getContent().getTaskId())
                                        && !TextUtils.isEmpty(mListArry.get(position).getContent().getCourseId())) {

                                    idquery(mListArry.get(position).getContent().getCourseId(), mListArry.get(position).getContent().getTaskId(), position);
                                } else {
                                    ToastUtil.showMessage("该文件不存在");

                                }
                                break;
                        }

                        break;
                    // Opens the study-mode screen with the chapter and style ids plus the chapter
                    // and course names for display.
                    case "studyStyle":



                        Intent intent5 = new Intent(mActivity, LearnModeActivity.class);
                        Log.e("数据",mListArry.get(position).getContent().getCourseChapterId()+"----"+mListArry.get(position).getContent().getStudyStyleId());

                        intent5.putExtra("CourseChapterId", mListArry.get(position).getContent().getCourseChapterId());
                        intent5.putExtra("StudyStyleId", mListArry.get(position).getContent().getStudyStyleId());
                        intent5.putExtra("zhangtitle", mListArry.get(position).getContent().getCourseChapterName());
                        intent5.putExtra("coursetitle", mListArry.get(position).getContent().getCourseName());
                        startActivity(intent5);

                        break;
                    // Unknown item types only show a toast.
                    default:
                        ToastUtil.showMessage("该通知不存在");
                        break;
                }

              // Runs after the dispatch for every type, the unknown ones included. Any isRead
              // value other than "1" sends the mark-read request. Its reply, in getNewsRead,
              // reloads only page 1 and drops any later pages already shown.
              if(!mListArry.get(position).getIsRead().equals("1")){
                  gongGaoTongZhiListPresenter.getOneNews(AppConstant.getUserToken(mActivity),mListArry.get(position).getId());
              }
            }

        });
    }

    //获取网络请求
    public void initNetWork() {
        gongGaoTongZhiListPresenter = new GongGaoTongZhiListPresenter(this, mActivity);
        // mShowType is still 1 here, so this loads the first page of type "message".
        gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(getActivity()), "message", "" + mShowType);

    }

    /**
     * Set by the last gesture or reload: true means append the next reply, false means replace.
     */
    boolean loadmore = false;

    @Override
    public void getGongGaoList(TongZhiListBean bean, GongGaoListBean gongGaoListBean) {
        if (bean.getData() != null && bean.getData().getNotifications() != null && bean.getData().getNotifications().size() > 0) {
            if (loadmore) {
                mListArry.addAll(bean.getData().getNotifications());
            } else {
                mListArry.clear();
                mListArry.addAll(bean.getData().getNotifications());
            }
            newsAdapter.notifyDataSetChanged();
        } else {
            if (loadmore) {
                // An empty load-more page is only logged, with no toast and no redraw. The rows
                // stay as they were.
                Log.e("暂无数据", "暂无数据可以加载");
            } else {
                mListArry.clear();
                // An empty first page or refresh clears the rows and sets a newly inflated empty
                // layout.
                mEmptyView = View.inflate(mActivity, R.layout.default_empty, null);
                newsAdapter.setEmptyView(mEmptyView);
                newsAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reloads page 1 afresh, as a pull-down does, so the read item shows its new mark.
     */
    @Override
    public void getNewsRead(NewsReadsBean bean) {
       // Resetting the counter also means the next load-more asks for page 2 again.
       mShowType = 1;
       loadmore = false;
       gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(getActivity()), "message", "" + mShowType);

    }

    /**
     * Installs the refresh and load-more handlers. Their timing matches the notice list: a 2000 ms
     * wait, then the request.
     */
    public void shuaxin() {

        c_smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mShowType = 1;
                        loadmore = false;
                        gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(getActivity()), "message", "" + mShowType);
                        // Finished right after the request is sent, not when the reply arrives.
                        refreshlayout.finishRefresh();
                    }
                }, 2000);
            }
        });
        c_smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                // Raised at once, before the delay. From page 1 this requests page "2"; an empty
                // reply does not lower it again.
                mShowType++;
                loadmore = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        gongGaoTongZhiListPresenter.getGongGaoTongZhiList(AppConstant.getUserToken(getActivity()), "message", "" + mShowType);
                        refreshlayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

    }

    /**
     * Fetches a task's details by course and task id and opens ActivityOnLineType. A "text" task
     * opens in "online" mode and a "download" task in "file" mode. A missing task, an empty type
     * or any other type opens nothing. The request is bound to the host activity's DESTROY event.
     */
    public void idquery(final String courseid, final String taskid, int positionS) {
        HttpRxObservable.getObservable(RetrofitBuild.retrofit().TaskIdQueryXq(AppConstant.getUserToken(mActivity), courseid, taskid), mActivity, ActivityEvent.DESTROY)
                .subscribe(new HttpRxObserver<AnswerListBean>() {
                    @Override
                    protected void onError(ApiException e) {
                        // Request failures show the exception's message as a toast.
                        ToastUtil.showMessage(e.getMsg());

                    }

                    @Override
                    protected void onSuccess(AnswerListBean bean) {

                        if (bean != null) {
                            // Only code 200 is treated as success. Any other code shows the
                            // server's message.
                            if (bean.getCode() == 200) {
                                if (bean.getData().getTask() != null) {
                                    if (TextUtils.isEmpty(bean.getData().getTask().getType()) == false) {
                                        String type = bean.getData().getTask().getType();
                                        switch (type) {
                                            case "text":
                                                Intent i = new Intent(mActivity, ActivityOnLineType.class);
                                                i.putExtra("taskId", taskid);
                                                i.putExtra("courseid", courseid);
                                                // Both branches pass the same task id, course id and
                                                // state string. Only the "type" extra differs.
                                                i.putExtra("state", "已批阅");
                                                i.putExtra("type", "online");
                                                startActivity(i);
                                                break;
                                            case "download":
                                                Intent i1 = new Intent(mActivity, ActivityOnLineType.class);
                                                i1.putExtra("taskId", taskid);
                                                i1.putExtra("courseid", courseid);
                                                i1.putExtra("state", "已批阅");
                                                i1.putExtra("type", "file");
                                                startActivity(i1);
                                                break;
                                        }
                                    }
                                }
                            } else {
                                ToastUtil.showMessage(bean.getMessage());
                            }
                        }
                    }

                    @Override
                    protected void onStart(Disposable d) {

                    }
                });
    }

    @Override
    public int getFragemetViewLayout() {
        // This layout must hold the c_smartRefresh and mRecycleview ids that the binding looks up.
        return R.layout.public_common_newschild_list;
    }


}
