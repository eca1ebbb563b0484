package com.fenrevio.studentyanketang.dragforscroll;

/**
 * DragGridView 的适配器要实现的接口：把 from 位置的数据移到 to 位置并刷新。
 */
public interface DragAdapterInterface {
    void reOrder(int from, int to);
}
