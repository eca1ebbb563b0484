/*
 * Holds either a section title or a content value t, depending on the constructor; the other field
 * stays null. The adapter reads isHeader to choose the layout.
 */
package com.fenrevio.pro_adapter.entity;

/**
 * 分组列表的数据项：isHeader 为 true 时是分组标题（header），否则是内容 t。
 */
public abstract class SectionEntity<T> {
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
