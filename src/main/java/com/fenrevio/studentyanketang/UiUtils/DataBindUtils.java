/*
 * Builds a new mutable list on every call, so a caller can change its copy without affecting later
 * calls.
 */
package com.fenrevio.studentyanketang.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 页面用到的固定数据
 */
public class DataBindUtils {

    /**
     * 我的学习数据页的三个 tab 标题，顺序与页面（进度、任务、签到）一致
     */
    public static List<String> getTitleStr() {
        return new ArrayList<>(Arrays.asList("进度统计", "任务统计", "签到详情"));
    }
}
