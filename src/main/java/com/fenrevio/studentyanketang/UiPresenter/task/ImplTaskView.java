/*
 * Callback through which TaskPresenter delivers a code-200 task list.
 */
package com.fenrevio.studentyanketang.UiPresenter.task;

import com.fenrevio.studentyanketang.UiBean.TaskListBean;

public interface ImplTaskView {
    public void getCourseAndTaskTaskBean(TaskListBean taskListBean);
}
