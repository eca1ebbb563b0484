/*
 * Builds rows for a sectioned list: the header constructor passes the title and header flag to
 * SectionEntity and keeps isMore, while the item constructor wraps one MobileMyCourseBean item and
 * leaves isMore false.
 */
package com.fenrevio.studentyanketang.UiBean;

import com.fenrevio.pro_adapter.entity.SectionEntity;

/**
 * 我的课堂的分组列表项：header 为分组标题，t 为内容
 */
public class SelectionMobileMyCourseBean extends SectionEntity<MobileMyCourseBean.DataBean.ItemBean> {
    private boolean isMore;

    public SelectionMobileMyCourseBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public SelectionMobileMyCourseBean(MobileMyCourseBean.DataBean.ItemBean t) {
        super(t);
    }
}
