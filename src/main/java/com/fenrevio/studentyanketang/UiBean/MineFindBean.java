/*
 * Pairs a title with the itemType that MultiItemEntity requires; itemType is 0 until setItemType
 * is called, and title has no setter here.
 */
package com.fenrevio.studentyanketang.UiBean;

import com.fenrevio.pro_adapter.entity.MultiItemEntity;

/**
 * 我的动态多布局列表项
 */
public class MineFindBean implements MultiItemEntity {
    private String title;
    private int itemType;

    public String getTitle() {
        return title;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
