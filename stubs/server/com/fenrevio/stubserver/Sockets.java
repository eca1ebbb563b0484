/*
 * 代替应用后台的本地服务器：WebSocket（stand-in for the app's backend: its sockets）。
 * chatroom/?token=&courseChapterId= 课时聊天室，按房间广播；
 * websocket/?token= 一条连接上按 type 分：1 签到、"3" 课堂检测交卷、5 学习方式、"6" 私信（转给对方）。
 */
package com.fenrevio.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import static com.fenrevio.stubserver.StubServer.o;
import static com.fenrevio.stubserver.Store.arr;
import static com.fenrevio.stubserver.Store.s;

final class Sockets {
    final StubServer sv;
    final Map<String, List<Conn>> rooms = new HashMap<>();
    final List<Conn> users = new ArrayList<>();

    static final class Conn {
        WebSocket ws;
        String uid, room;
    }

    Sockets(StubServer sv) { this.sv = sv; }

    WebSocketListener open(String[] segs, Map<String, String> q) {
        String kind = segs.length == 0 ? "" : segs[segs.length - 1];
        Conn c = new Conn();
        return new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                synchronized (sv.st) {
                    c.ws = ws;
                    JsonObject me = sv.st.userByToken(q.get("token"));
                    if (me == null) { send(ws, o("type", 0, "message", "登录已失效，请重新登录")); ws.close(1008, "token"); return; }
                    c.uid = s(me, "id");
                    if ("chatroom".equals(kind)) {
                        c.room = q.get("courseChapterId") == null ? "null" : q.get("courseChapterId");
                        rooms.computeIfAbsent(c.room, k -> new ArrayList<>()).add(c);
                        List<JsonObject> hist = Store.objs(arr(Store.obj(sv.st.db, "chatRooms"), c.room));
                        for (int i = Math.max(0, hist.size() - 20); i < hist.size(); i++) send(ws, hist.get(i));
                        presence(c.room);
                    } else {
                        users.add(c);
                        // 连接成功的通知：私信页收到任何消息都会重新拉取会话记录，其他页面不处理这个 type
                        send(ws, o("type", 1, "message", "连接成功"));
                    }
                    Store.log("[socket] " + kind + " opened by user " + c.uid + (c.room == null ? "" : " in room " + c.room));
                }
            }

            @Override public void onMessage(WebSocket ws, String text) {
                synchronized (sv.st) {
                    if (c.uid == null) return;
                    JsonObject m;
                    try {
                        m = StubServer.GSON.fromJson(text, JsonObject.class);
                    } catch (RuntimeException e) {
                        send(ws, o("type", 0, "message", "消息格式不正确"));
                        return;
                    }
                    if (c.room != null) chat(c, m);
                    else handle(c, m);
                }
            }

            @Override public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                gone();
            }

            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { gone(); }

            void gone() {
                synchronized (sv.st) {
                    users.remove(c);
                    if (c.room != null && rooms.containsKey(c.room) && rooms.get(c.room).remove(c)) presence(c.room);
                }
            }
        };
    }

    static void send(WebSocket ws, Object frame) {
        ws.send(frame instanceof String ? (String) frame : StubServer.GSON.toJson(frame));
    }

    // ---------------------------------------------------------------- chat room

    /** 在线人数和头像（type 3），发给房间里每个人。 */
    void presence(String room) {
        List<Conn> cs = rooms.getOrDefault(room, new ArrayList<>());
        List<String> seen = new ArrayList<>(), avatars = new ArrayList<>();
        for (Conn c : cs) if (!seen.contains(c.uid)) { seen.add(c.uid); avatars.add(sv.avatar(sv.st.user(c.uid))); }
        for (Conn c : cs) send(c.ws, o("type", 3, "count", seen.size(), "avatars", avatars));
    }

    /** 聊天（收到 type "0"）：存下并以 type 2 发给房间里每个人（包括发的人）。 */
    void chat(Conn c, JsonObject m) {
        if (!"0".equals(s(m, "type")) || s(m, "message").trim().isEmpty()) return;
        JsonObject u = sv.st.user(c.uid), f = Store.put(new JsonObject(), "type", 2, "message", s(m, "message"), "nickname", Store.name(u),
                "userId", c.uid, "avatar", sv.avatar(u), "courseChapterId", c.room, "time", Store.ts());
        arr(Store.obj(sv.st.db, "chatRooms"), c.room).add(f);
        for (Conn o : rooms.getOrDefault(c.room, new ArrayList<>())) send(o.ws, f);
    }

    // ---------------------------------------------------------------- /websocket

    void handle(Conn c, JsonObject m) {
        switch (s(m, "type")) {
            case "1":
                send(c.ws, sv.classApi.signIn(c.uid, m));
                break;
            case "3":
                send(c.ws, sv.classApi.submitTest(c.uid, m));
                break;
            case "5":
                send(c.ws, studyStyle(c.uid, m));
                break;
            case "6": {
                Map<String, Object> f = sv.socialApi.privateMessage(c.uid, m);
                send(c.ws, f);
                if (Integer.valueOf(6).equals(f.get("type")))
                    for (Conn o : users) if (o != c && (o.uid.equals(f.get("toUserId")) || o.uid.equals(c.uid))) send(o.ws, f);
                break;
            }
            default:
                send(c.ws, o("type", 0, "message", "未知的消息类型"));
        }
    }

    /** 学习方式（type 5）："1" 在线学习（须已用 student/buy 购买），"0" 课堂学习。 */
    Map<String, Object> studyStyle(String uid, JsonObject m) {
        String id = s(m, "studyStyleId"), style = s(m, "studyStyle");
        if (id.isEmpty() || "null".equals(id)) return o("type", 0, "message", "缺少 studyStyleId");
        JsonObject styles = Store.obj(sv.st.user(uid), "styles");
        if ("1".equals(style) && !"1".equals(s(styles, id))) return o("type", 0, "message", "请先购买在线学习");
        if ("0".equals(style) && !"1".equals(s(styles, id))) styles.addProperty(id, "0");
        return o("type", 5, "message", "1".equals(s(styles, id)) ? "已选择在线学习" : "已选择课堂学习");
    }
}
