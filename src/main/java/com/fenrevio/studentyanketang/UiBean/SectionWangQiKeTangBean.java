/*
 * Builds rows for a sectioned list of history-course items: the header constructor passes the
 * title and header flag to SectionEntity and keeps isMore, while the item constructor wraps one
 * ItemBean and leaves isMore false.
 */
package com.fenrevio.studentyanketang.UiBean;

import com.fenrevio.pro_adapter.entity.SectionEntity;

/**
 * 往期课堂的分组列表项：header 为分组标题，t 为内容
 */
public class SectionWangQiKeTangBean extends SectionEntity<WangQiKeTangBean.DataBean.ItemBean> {
    private boolean isMore;

    public SectionWangQiKeTangBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public SectionWangQiKeTangBean(WangQiKeTangBean.DataBean.ItemBean t) {
        super(t);
    }
}
