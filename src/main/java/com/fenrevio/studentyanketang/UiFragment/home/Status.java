package com.fenrevio.studentyanketang.UiFragment.home;

/**
 * 占位列表项（DataServer.getSampleData 生成）：列表只显示布局里的默认内容，不读取任何字段。
 */
public class Status {
}
