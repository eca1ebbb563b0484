/*
 * 代替应用后台的本地服务器：发现（动态、标签、点赞、评论回复）、消息（通知、公告、私信）、资讯文章
 * （stand-in for the app's backend: feed, notices and private messages, articles）。
 */
package com.fenrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.fenrevio.stubserver.Store.*;
import static com.fenrevio.stubserver.StubServer.msg;
import static com.fenrevio.stubserver.StubServer.o;
import static com.fenrevio.stubserver.StubServer.ok;

/**
 * Registers routes on the StubServer for tags, feed posts and comments, notifications, private
 * conversations and articles, reading and changing the JSON collections of the Store st in place,
 * so likes, scan counts and unread counts persist for later requests. Comments sit in a post's
 * replies array and nested replies in a comment's sub array; comment(String) maps a nested-reply
 * id to its parent comment. hotRound and tabRound shift an eight-item window over hot words and
 * recommended tags. privateMessage appends to the pair's conversation and raises the recipient's
 * unread count, which the conversation-detail route resets for the reader.
 */
final class SocialApi extends StubServer.Api {
    int hotRound, tabRound;

    SocialApi(StubServer sv) {
        super(sv);
        // ------------------------------------------------ 标签（这几个接口把列表放在 message 里）
        get("friend/my/tab", r -> o("code", 200, "message", sv.userApi.tags(r.me)));
        get("friend/recommend/tab", r -> {
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject t : st.all("tags")) if (!has(arr(r.me, "tags"), s(t, "id"))) rest.add(t);
            List<Object> out = new ArrayList<>();
            for (int i = 0, from = tabRound++ * 8; i < Math.min(8, rest.size()); i++) out.add(tag(st, s(rest.get((from + i) % rest.size()), "id")));
            return o("code", 200, "message", out);
        });
        post("friend/save/tab", r -> {
            JsonArray ids = new JsonArray();
            for (String id : r.f("tabids").split(",")) {
                if (id.trim().isEmpty()) continue;
                if (st.find("tags", id.trim()) == null) return msg(404, "标签不存在");
                toggle(ids, id.trim(), true);
            }
            r.me.add("tags", ids);
            return msg(200, "保存成功");
        });
        // ------------------------------------------------ 动态
        get("friend/list", this::feed);
        get("friend/details/{id}", r -> {
            JsonObject p = st.find("posts", r.p("id"));
            if (p == null) return o("code", 404, "message", null);
            Map<String, Object> m = post(p, r.me);
            List<Object> rl = new ArrayList<>();
            for (JsonObject c : objs(arr(p, "replies"))) rl.add(comment(c, r.uid));
            m.put("returnList", rl);
            return o("code", 200, "message", m);
        });
        get("friend/scan/{id}", r -> {
            // 浏览：次数加一，记下最近看过的人（scanThreeImages）
            JsonObject p = st.find("posts", r.p("id"));
            if (p == null) return o("code", "404", "message", "动态不存在");
            put(p, "scan", l(p, "scan") + 1);
            toggle(arr(p, "viewers"), r.uid, false);
            arr(p, "viewers").add(r.uid);
            return o("code", "200", "message", "成功");
        });
        get("friend/hot", r -> {
            List<String> words = strs(arr(st.db, "feedHot"));
            for (JsonObject t : st.all("tags")) if (!words.contains(s(t, "name"))) words.add(s(t, "name"));
            if ("1".equals(r.q("rand"))) hotRound++;
            List<String> out = new ArrayList<>();
            for (int i = 0; i < Math.min(8, words.size()); i++) out.add(words.get((hotRound * 8 + i) % words.size()));
            return o("code", 200, "message", "成功", "date", out);
        });
        get("friend/keyword", r -> {
            String k = r.q("keyword").trim();
            List<String> out = new ArrayList<>();
            for (JsonObject t : st.all("tags")) if (!k.isEmpty() && s(t, "name").contains(k)) out.add(s(t, "name"));
            for (JsonObject p : st.all("posts")) {
                String c = s(p, "content");
                int i = k.isEmpty() ? -1 : c.indexOf(k);
                if (i >= 0) out.add(c.substring(i, Math.min(c.length(), i + k.length() + 8)));
            }
            return ok(out.subList(0, Math.min(10, out.size())));
        });
        post("friend/new/trends", this::publish);
        post("friend/assist/{id}", r -> {
            JsonObject p = st.find("posts", r.p("id"));
            if (p == null) return o("code", "404", "message", "动态不存在");
            toggle(arr(p, "likes"), r.uid, "in".equals(r.f("type")));
            return o("code", "200", "message", "in".equals(r.f("type")) ? "点赞成功" : "已取消点赞");
        });
        post("friend/reply/{id}", this::reply);
        get("friend/details/{id}/reply/{replyId}", r -> {
            JsonObject c = comment(r.p("replyId"));
            if (c == null) return msg(404, "评论不存在");
            List<Object> out = new ArrayList<>();
            for (JsonObject x : objs(arr(c, "sub")))
                out.add(o("id", s(x, "id"), "userId", s(x, "userId"), "nickname", name(st.user(s(x, "userId"))), "toUserId", s(x, "toUserId"),
                        "toNickname", name(st.user(s(x, "toUserId"))), "content", s(x, "content"), "time", s(x, "time")));
            return ok(out);
        });
        post("friend/assist/down/{replyId}", r -> {
            JsonObject c = comment(r.p("replyId"));
            if (c == null) return msg(404, "评论不存在");
            toggle(arr(c, "likes"), r.uid, "in".equals(r.f("type")));
            return msg(200, "in".equals(r.f("type")) ? "点赞成功" : "已取消点赞");
        });
        get("friend/delete/{id}", r -> {
            JsonObject p = st.find("posts", r.p("id"));
            if (p == null || !r.uid.equals(s(p, "userId"))) return msg(p == null ? 404 : 403, p == null ? "动态不存在" : "只能删除自己的动态");
            arr(st.db, "posts").remove(p);
            return o("code", 200, "message", "删除成功", "data", "删除成功");
        });
        // ------------------------------------------------ 通知、公告、私信
        get("news/messages", this::news);
        get("news/messagesRead/{id}", r -> {
            JsonObject n = st.find("notifications", r.p("id"));
            if (n == null || !r.uid.equals(s(n, "userId"))) return msg(404, "通知不存在");
            put(n, "isRead", "1");
            return msg(200, "已读");
        });
        get("news/messagesReads", r -> {
            for (JsonObject n : mine("notifications", r.uid)) put(n, "isRead", "1");
            return msg(200, "全部已读");
        });
        get("news/private/messages", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject cv : convs(r.uid)) out.add(conv(cv, r.uid));
            return ok(out);
        });
        get("news/messages/{id}/delete", r -> {
            JsonObject cv = st.find("conversations", r.p("id"));
            if (cv == null || !has(arr(cv, "users"), r.uid)) return msg(404, "会话不存在");
            toggle(arr(cv, "hiddenFor"), r.uid, true);
            return msg(200, "删除成功");
        });
        get("news/private/message/{id}", r -> {
            // 会话记录，新的在前；读过后我的未读数清零
            JsonObject cv = st.find("conversations", r.p("id"));
            if (cv == null || !has(arr(cv, "users"), r.uid)) return msg(404, "会话不存在");
            obj(cv, "unread").addProperty(r.uid, 0);
            List<Object> out = new ArrayList<>();
            for (JsonObject m : objs(arr(cv, "messages"))) {
                JsonObject from = st.user(s(m, "fromId"));
                out.add(0, o("id", s(m, "id"), "fromId", s(m, "fromId"), "toId", s(m, "toId"), "type", s(m, "type"), "content", content(m),
                        "createdTime", s(m, "createdTime"), "createdUser", o("id", s(from, "id"), "nickname", name(from), "smallAvatar", avatar(from))));
            }
            return ok(out);
        });
        get("news/rest/{id}", r -> {
            JsonObject cv = conversation(r.uid, r.p("id"), false);
            return ok(o("id", cv == null ? 0 : num(s(cv, "id"), 0)));
        });
        post("news/save/images", r -> {
            List<String> urls = new ArrayList<>();
            for (StubServer.Part p : r.files) urls.add(url(st.save(p)));
            return urls.isEmpty() ? msg(200, "文件不存在") : ok(o("url", urls.get(0)));
        });
        // ------------------------------------------------ 资讯（首页跑马灯不带 token）
        get("article_categories", r -> ok(arr(st.db, "articleCategories")));
        sv.r("GET", "articles", false, r -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : st.all("articles")) if (r.q("categoryId").isEmpty() || r.q("categoryId").equals(s(a, "categoryId"))) list.add(a);
            list.sort((a, b) -> Long.compare(l(b, "createdTime"), l(a, "createdTime")));
            List<Object> out = new ArrayList<>();
            for (JsonObject a : page(list, r.q("start"), Math.max(1, num(r.q("limit"), 20))))
                out.add(o("id", s(a, "id"), "title", s(a, "title"), "thumb", url(s(a, "thumb")),
                        "categoryName", s(st.find("articleCategories", s(a, "categoryId")), "name"), "createdTime", s(a, "createdTime")));
            return ok(out);
        });
        get("articlesBanner", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject a : st.all("articles")) if (!s(a, "banner").isEmpty()) out.add(o("banner", url(s(a, "banner")), "title", s(a, "title"), "id", s(a, "id")));
            return ok(out);
        });
        get("article/{id}", r -> {
            JsonObject a = st.find("articles", r.p("id"));
            if (a == null) return msg(404, "文章不存在");
            put(a, "hits", l(a, "hits") + 1);
            List<Object> posts = new ArrayList<>();
            for (JsonObject p : objs(arr(a, "posts"))) {
                JsonObject u = st.user(s(p, "userId"));
                List<Object> reps = new ArrayList<>();
                for (JsonObject x : objs(arr(p, "replies")))
                    reps.add(o("content", s(x, "content"), "createdTime", s(x, "createdTime"), "user", o("name", name(st.user(s(x, "userId"))))));
                posts.add(o("id", s(p, "id"), "content", s(p, "content"), "createdTime", s(p, "createdTime"), "ups", "" + arr(p, "ups").size(),
                        "subposts", "" + reps.size(), "isUp", has(arr(p, "ups"), r.uid), "user", o("avatar", avatar(u), "name", name(u)), "reply", o("posts", reps)));
            }
            return ok(o("userLike", has(arr(a, "likes"), r.uid) ? "1" : null, "posts", posts, "article", o("id", s(a, "id"), "title", s(a, "title"),
                    "body", s(a, "body"), "source", s(a, "source"), "sourceUrl", s(a, "sourceUrl"), "hits", s(a, "hits"), "postNum", "" + posts.size(),
                    "upsNum", "" + arr(a, "likes").size(), "updatedTime", s(a, "updatedTime"))));
        });
        post("article/{id}", r -> {
            JsonObject a = st.find("articles", r.p("id"));
            if (a == null || r.f("content").trim().isEmpty()) return msg(400, a == null ? "文章不存在" : "评论内容不能为空");
            arr(a, "posts").add(entry(r.uid, r.f("content")));
            return msg(200, "评论成功");
        });
        post("article/{id}/post/{postId}", r -> {
            JsonObject p = articlePost(r.p("postId"));
            if (p == null || r.f("content").trim().isEmpty()) return msg(400, p == null ? "评论不存在" : "回复内容不能为空");
            arr(p, "replies").add(entry(r.uid, r.f("content")));
            return msg(200, "回复成功");
        });
        get("article/postUp/{id}", r -> {
            JsonObject p = articlePost(r.p("id"));
            if (p == null) return msg(404, "评论不存在");
            boolean on = !has(arr(p, "ups"), r.uid);
            toggle(arr(p, "ups"), r.uid, on);
            return msg(200, on ? "点赞成功" : "已取消点赞");
        });
        get("article/like/{id}", r -> likeArticle(r, true));
        get("article/cancelLike/{id}", r -> likeArticle(r, false));
    }

    static Map<String, Object> tag(Store st, String id) {
        JsonObject t = st.find("tags", id);
        return o("id", id, "name", s(t, "name"), "tags_type", s(t, "tags_type"));
    }

    JsonObject entry(String uid, String content) {
        return put(new JsonObject(), "id", st.nextId(), "userId", uid, "content", content, "createdTime", ts(), "time", ts());
    }

    JsonObject articlePost(String id) {
        for (JsonObject a : st.all("articles")) for (JsonObject p : objs(arr(a, "posts"))) if (s(p, "id").equals(id)) return p;
        return null;
    }

    Object likeArticle(StubServer.Req r, boolean on) {
        JsonObject a = st.find("articles", r.p("id"));
        if (a == null) return msg(404, "文章不存在");
        toggle(arr(a, "likes"), r.uid, on);
        return msg(200, on ? "点赞成功" : "已取消点赞");
    }

    // ---------------------------------------------------------------- feed

    /** 动态列表：type hot（按热度）、follow（我关注的人）、my（我的）或标签 id；search 过滤内容；每页 15 条。 */
    Object feed(StubServer.Req r) {
        String type = r.q("type"), search = r.q("search").trim();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : st.all("posts")) {
            String author = s(p, "userId");
            boolean keep = "follow".equals(type) ? has(arr(r.me, "following"), author) : "my".equals(type) ? r.uid.equals(author)
                    : type.isEmpty() || "hot".equals(type) || has(arr(p, "tags"), type);
            if (keep && (search.isEmpty() || s(p, "content").contains(search) || tagNames(p).toString().contains(search))) list.add(p);
        }
        list.sort((a, b) -> "hot".equals(type) ? Long.compare(heat(b), heat(a)) : Long.compare(l(b, "time"), l(a, "time")));
        List<Object> out = new ArrayList<>();
        for (JsonObject p : page(list, r.q("start"), 15)) out.add(post(p, r.me));
        return o("code", 200, "message", out);
    }

    static long heat(JsonObject p) { return arr(p, "likes").size() * 3L + arr(p, "replies").size() * 2L + l(p, "scan"); }

    List<String> tagNames(JsonObject p) {
        List<String> out = new ArrayList<>();
        for (String id : strs(arr(p, "tags"))) if (st.find("tags", id) != null) out.add(s(st.find("tags", id), "name"));
        return out;
    }

    Map<String, Object> post(JsonObject p, JsonObject me) {
        JsonObject u = st.user(s(p, "userId"));
        boolean video = "video".equals(s(p, "locationType"));
        List<String> loc = new ArrayList<>(), viewers = new ArrayList<>(), vs = strs(arr(p, "viewers"));
        for (String x : strs(arr(p, "location"))) loc.add(video ? x : url(x));
        for (int i = vs.size() - 1; i >= 0 && viewers.size() < 3; i--) viewers.add(avatar(st.user(vs.get(i))));
        return o("id", s(p, "id"), "userId", s(p, "userId"), "nickname", name(u), "truename", s(u, "truename"), "smallAvatar", avatar(u),
                "content", s(p, "content"), "locationType", or(s(p, "locationType")), "location", loc, "video_cover", url(s(p, "video_cover")),
                "tagsList", tagNames(p), "scan", "" + l(p, "scan"), "assist", "" + arr(p, "likes").size(), "isLikes", has(arr(p, "likes"), s(me, "id")) ? "ok" : "no",
                "isFollow", has(arr(me, "following"), s(p, "userId")) ? "ok" : "no", "followCounts", "" + sv.userApi.fans(u),
                "returnNums", "" + arr(p, "replies").size(), "scanThreeImages", viewers, "time", s(p, "time"), "state", "0");
    }

    static String or(String type) { return type.isEmpty() ? "text" : type; }

    /** 一条评论和它最后一条回复（last*）；头像必须以 http:// 开头（应用会给别的地址补 http://）。 */
    Map<String, Object> comment(JsonObject c, String me) {
        JsonObject u = st.user(s(c, "userId"));
        List<JsonObject> sub = objs(arr(c, "sub"));
        JsonObject last = sub.isEmpty() ? new JsonObject() : sub.get(sub.size() - 1), lf = st.user(s(last, "userId")), lt = st.user(s(last, "toUserId"));
        return o("id", s(c, "id"), "userId", s(c, "userId"), "truename", s(u, "truename"), "nickname", name(u), "content", s(c, "content"),
                "time", s(c, "time"), "likes", "" + arr(c, "likes").size(), "counts", "" + sub.size(), "isLikes", has(arr(c, "likes"), me) ? "ok" : "no",
                "smallAvatar", avatar(u), "lastId", sub.isEmpty() ? "0" : s(last, "id"), "lastFromTruename", s(lf, "truename"),
                "lastToTruename", s(lt, "truename"), "lastContent", s(last, "content"), "lastFromNickname", name(lf), "lastUserId", s(lf, "id"),
                "lastToNickname", name(lt), "lastToUserId", s(lt, "id"));
    }

    /** 按 id 找评论；给的是楼中回复的 id 时，找到它所在的评论。 */
    JsonObject comment(String id) {
        for (JsonObject p : st.all("posts"))
            for (JsonObject c : objs(arr(p, "replies"))) {
                if (s(c, "id").equals(id)) return c;
                for (JsonObject x : objs(arr(c, "sub"))) if (s(x, "id").equals(id)) return c;
            }
        return null;
    }

    /** 评论动态（replyId 空）或回复某条评论或楼中回复（进所在评论的 sub，回复给 userId，没给时给被回复的人）。 */
    Object reply(StubServer.Req r) {
        JsonObject p = st.find("posts", r.p("id")), c = comment(r.f("replyId")), to = c;
        if (c != null) for (JsonObject x : objs(arr(c, "sub"))) if (s(x, "id").equals(r.f("replyId"))) to = x;
        if (p == null || r.f("content").trim().isEmpty()) return msg(400, p == null ? "动态不存在" : "评论内容不能为空");
        if (!r.f("replyId").isEmpty() && c == null) return msg(404, "评论不存在");
        JsonObject e = entry(r.uid, r.f("content"));
        if (c == null) arr(p, "replies").add(e);
        else arr(c, "sub").add(put(e, "toUserId", r.f("userId").isEmpty() ? s(to, "userId") : r.f("userId")));
        return msg(200, "评论成功");
    }

    /** 发动态：文字、图片（file[] 部分）或视频（保利威 vid + video_cover 封面）；失败时 code 404，提示在 data。 */
    Object publish(StubServer.Req r) {
        String type = or(r.f("locationType"));
        JsonObject p = put(new JsonObject(), "id", st.nextId(), "userId", r.uid, "content", r.f("content"), "locationType", type, "time", ts());
        JsonArray loc = arr(p, "location"), tags = arr(p, "tags");
        for (StubServer.Part f : r.files) {
            if ("image".equals(type) && f.name.startsWith("file")) loc.add(st.save(f));
            if ("video".equals(type) && f.name.equals("video_cover")) put(p, "video_cover", st.save(f));
        }
        if ("video".equals(type) && !r.f("vid").isEmpty()) loc.add(r.f("vid"));
        String bad = !"text".equals(type) && loc.size() == 0 ? ("video".equals(type) ? "视频上传失败" : "请选择图片")
                : "text".equals(type) && r.f("content").trim().isEmpty() ? "请输入内容" : null;
        if (bad != null) return o("code", 404, "message", bad, "data", bad);
        for (String id : r.f("tabId").split(",")) if (st.find("tags", id.trim()) != null) toggle(tags, id.trim(), true);
        arr(st.db, "posts").add(p);
        return o("code", 200, "message", "ok", "data", "发布成功");
    }

    // ---------------------------------------------------------------- notices / private messages

    /** type=message：我的通知（含已读状态）和最近的私信会话 covList；type=notice：系统公告。应答是字符串。 */
    Object news(StubServer.Req r) {
        int limit = Math.max(1, num(r.q("limit"), 20));
        List<Object> out = new ArrayList<>();
        if ("notice".equals(r.q("type"))) {
            List<JsonObject> ns = st.all("notices");
            ns.sort((a, b) -> Long.compare(l(b, "createdTime"), l(a, "createdTime")));
            for (JsonObject n : page(ns, r.q("start"), limit))
                out.add(o("id", s(n, "id"), "content", o("message", s(n, "message")), "createdTime", s(n, "createdTime")));
            return StubServer.GSON.toJson(ok(o("notifications", out)));
        }
        for (JsonObject n : page(mine("notifications", r.uid), r.q("start"), limit))
            out.add(o("id", s(n, "id"), "type", s(n, "type"), "isRead", "1".equals(s(n, "isRead")) ? "1" : "0", "createdTime", s(n, "createdTime"),
                    "content", obj(n, "content")));
        List<JsonObject> cs = convs(r.uid);
        return StubServer.GSON.toJson(ok(o("notifications", out, "covList", cs.isEmpty() ? null : conv(cs.get(0), r.uid))));
    }

    List<JsonObject> convs(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject cv : st.all("conversations"))
            if (has(arr(cv, "users"), uid) && !has(arr(cv, "hiddenFor"), uid) && arr(cv, "messages").size() > 0) out.add(cv);
        out.sort((a, b) -> Long.compare(l(lastMsg(b), "createdTime"), l(lastMsg(a), "createdTime")));
        return out;
    }

    static JsonObject lastMsg(JsonObject cv) {
        JsonArray ms = arr(cv, "messages");
        return ms.get(ms.size() - 1).getAsJsonObject();
    }

    String content(JsonObject m) { return "image".equals(s(m, "type")) ? url(s(m, "content")) : s(m, "content"); }

    Map<String, Object> conv(JsonObject cv, String me) {
        String peerId = "";
        for (String u : strs(arr(cv, "users"))) if (!u.equals(me)) peerId = u;
        JsonObject peer = st.user(peerId), last = lastMsg(cv);
        return o("id", s(cv, "id"), "fromId", peerId, "formTruename", name(peer), "from_truename", s(peer, "truename"),
                "from_nickname", s(peer, "nickname"), "smallAvatar", avatar(peer), "latestMessageType", s(last, "type"),
                "latestMessageContent", content(last), "latestMessageTime", s(last, "createdTime"), "unreadNum", "" + l(obj(cv, "unread"), me));
    }

    JsonObject conversation(String a, String b, boolean create) {
        for (JsonObject cv : st.all("conversations")) if (has(arr(cv, "users"), a) && has(arr(cv, "users"), b)) return cv;
        if (!create) return null;
        JsonObject cv = st.add("conversations");
        arr(cv, "users").add(a);
        arr(cv, "users").add(b);
        return cv;
    }

    /** 私信（socket type "6"）：存进两人的会话，对方未读数加一；返回推给双方的帧。 */
    Map<String, Object> privateMessage(String uid, JsonObject m) {
        String to = s(m, "toUserId"), kind = "image".equals(s(m, "contentType")) ? "image" : "text", text = s(m, "content");
        if (st.user(to) == null || to.equals(uid) || text.trim().isEmpty()) return o("type", 0, "message", "消息无法发送");
        if (text.startsWith(sv.base)) text = text.substring(sv.base.length());
        JsonObject cv = conversation(uid, to, true);
        JsonObject msg = put(new JsonObject(), "id", st.nextId(), "fromId", uid, "toId", to, "type", kind, "content", text, "createdTime", ts());
        arr(cv, "messages").add(msg);
        toggle(arr(cv, "hiddenFor"), to, false);
        obj(cv, "unread").addProperty(to, l(obj(cv, "unread"), to) + 1);
        return o("type", 6, "conversationId", s(cv, "id"), "fromId", uid, "toUserId", to, "contentType", kind, "content", content(msg),
                "createdTime", s(msg, "createdTime"));
    }
}
