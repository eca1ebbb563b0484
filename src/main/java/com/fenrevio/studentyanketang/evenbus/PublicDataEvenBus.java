package com.fenrevio.studentyanketang.evenbus;

/**
 * EventBus 消息：typeStr 表示发生了什么（如 "head" 头像已改、"ziliao" 资料已改、"more" 加入了课程、充值结果），
 * 收到的页面据此刷新数据
 */
public class PublicDataEvenBus {

    private String typeStr = "";

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }
}
