/*
 * Gson fills these fields by name from each pushed JSON message. Fields absent from a message stay
 * null, or 0 for count and type. avatars is a list of strings.
 */
package com.fenrevio.studentyanketang.UiBean;

import java.util.List;

/**
 * WebSocket 推送的消息（Gson 解析）
 */
public class ChatBean {
    private List<String> avatars;
    private int count;
    private String message;
    private String nickname;
    private int type;

    public List<String> getAvatars() {
        return avatars;
    }

    public int getCount() {
        return count;
    }

    public String getMessage() {
        return message;
    }

    public String getNickname() {
        return nickname;
    }

    public int getType() {
        return type;
    }
}
