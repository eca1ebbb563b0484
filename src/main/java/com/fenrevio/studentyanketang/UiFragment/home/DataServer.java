/*
 * Provides fixed in-memory lists: the eight entries of the "mine" page grid, each a title and an
 * icon, and any number of empty placeholder items.
 */
package com.fenrevio.studentyanketang.UiFragment.home;

import com.fenrevio.studentyanketang.R;
import com.fenrevio.studentyanketang.UiFragment.mine.adapter.ModelAllAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地固定数据：“我的”页的功能格，以及只显示默认样式的占位列表。
 */
public class DataServer {

    /**
     * Only the static methods are meant to be used, so no instances can be created.
     */
    private DataServer() {
    }

    /**
     * “我的”页的功能格（4 列）。MineFragment 按标题分发点击，标题须与那里的 case 一致。
     */
    public static List<ModelAllAdapter.MineModelAllBean> getModelAll() {
        // The list order is the order shown in the grid, filled row by row.
        List<ModelAllAdapter.MineModelAllBean> list = new ArrayList<>();
        list.add(new ModelAllAdapter.MineModelAllBean("往期课堂", R.drawable.data_server_ico_1));
        list.add(new ModelAllAdapter.MineModelAllBean("我的作业", R.drawable.data_server_ico_2));
        list.add(new ModelAllAdapter.MineModelAllBean("成绩查询", R.drawable.data_server_ico_3));
        list.add(new ModelAllAdapter.MineModelAllBean("历史签到", R.drawable.data_server_ico_4));
        list.add(new ModelAllAdapter.MineModelAllBean("我的发现", R.drawable.data_server_ico_5));
        list.add(new ModelAllAdapter.MineModelAllBean("我的书架", R.drawable.data_server_ico_6));
        list.add(new ModelAllAdapter.MineModelAllBean("我的微专业", R.drawable.data_server_ico_7));
        list.add(new ModelAllAdapter.MineModelAllBean("我的数据", R.drawable.data_server_ico_8));
        return list;
    }

    /**
     * lenth 个占位项。
     */
    public static List<Status> getSampleData(int lenth) {
        // A count of zero or less gives an empty list.
        List<Status> list = new ArrayList<>();
        for (int i = 0; i < lenth; i++) {
            list.add(new Status());
        }
        return list;
    }
}
