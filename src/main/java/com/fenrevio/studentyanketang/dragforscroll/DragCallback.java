/*
 * Tells a listener when a grid drag begins and ends, passing the dragged position.
 */
package com.fenrevio.studentyanketang.dragforscroll;

/**
 * DragGridView 拖动开始/结束的回调（用来通知外层 DragForScrollView 暂停/恢复滚动）。
 */
public interface DragCallback {
    void startDrag(int position);

    void endDrag(int position);
}
