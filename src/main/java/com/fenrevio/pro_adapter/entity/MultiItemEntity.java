/*
 * The value returned must be registered with addItemType, or creating that item's holder throws.
 */
package com.fenrevio.pro_adapter.entity;

/**
 * 多布局列表的数据项：getItemType() 决定使用哪个布局（见 BaseMultiItemQuickAdapter.addItemType）。
 */
public interface MultiItemEntity {
    int getItemType();
}
