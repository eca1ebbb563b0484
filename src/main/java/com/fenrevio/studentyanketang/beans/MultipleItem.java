/*
 * A list entry for a multi-layout adapter. getItemType returns whatever layout type was given to
 * setItemType, and content is read-only text.
 */
package com.fenrevio.studentyanketang.beans;

import com.fenrevio.pro_adapter.entity.MultiItemEntity;

/**
 * 多布局列表项
 */
public class MultipleItem implements MultiItemEntity {
    private String content;
    private int itemType;

    public String getContent() {
        return content;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
