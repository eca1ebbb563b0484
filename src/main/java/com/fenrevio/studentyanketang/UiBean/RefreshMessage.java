/*
 * A mutable holder for one string; the field stays null until setRefresh is called.
 */
package com.fenrevio.studentyanketang.UiBean;

/**
 * EventBus 刷新消息
 */
public class RefreshMessage {
    private String refresh;

    public String getRefresh() {
        return refresh;
    }

    public void setRefresh(String refresh) {
        this.refresh = refresh;
    }
}
