/*
 * Builds rows for a sectioned list of recent-learning items: header rows carry a title and isMore,
 * while item rows wrap one ItemBean and leave isMore false.
 */
package com.fenrevio.studentyanketang.UiBean;

import com.fenrevio.pro_adapter.entity.SectionEntity;

/**
 * 最近学习的分组列表项：header 为分组标题，t 为内容
 */
public class SoonSectionBean extends SectionEntity<ZuiJinStudyBean.DataBean.ItemBean> {
    private boolean isMore;

    public SoonSectionBean(boolean isHeader, String header, boolean isMore) {
        super(isHeader, header);
        this.isMore = isMore;
    }

    public SoonSectionBean(ZuiJinStudyBean.DataBean.ItemBean t) {
        super(t);
    }
}
