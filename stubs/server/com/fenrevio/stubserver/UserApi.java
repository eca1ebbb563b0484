/*
 * 代替应用后台的本地服务器：账号、验证码、资料、上传、关注、钱包和支付密码
 * （stand-in for the app's backend: accounts, codes, profile, uploads, follows, wallet）。
 */
package com.fenrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.fenrevio.stubserver.Store.*;
import static com.fenrevio.stubserver.StubServer.msg;
import static com.fenrevio.stubserver.StubServer.o;
import static com.fenrevio.stubserver.StubServer.ok;

final class UserApi extends StubServer.Api {

    UserApi(StubServer sv) {
        super(sv);
        sv.r("POST", "sms_codes", false, this::smsCodes);
        sv.r("POST", "validation", false, r -> {
            JsonObject c = st.code(r.f("sms_token"));
            if (c != null && !r.f("type").isEmpty() && !r.f("type").equals(s(c, "type"))) return msg(400, "验证码类型不符");
            return err(st.checkCode("sms", r.f("sms_token"), r.f("sms_code"), null, false), "验证成功");
        });
        sv.r("POST", "users/login", false, this::login);
        sv.r("POST", "users/loginThird", false, r -> {
            JsonObject u = byOpenid(r.q("third"), r.f("openid"));
            return u == null ? msg(404, "该账号还未绑定手机号") : o("code", 200, "message", "登录成功", "data", session(u));
        });
        sv.r("POST", "users", false, this::register);
        sv.r("POST", "users/password", false, r -> {
            String pass = decrypt(r.f("password"), KEY_LOGIN);
            if (pass == null || pass.length() < 6) return msg(400, "密码至少6位");
            JsonObject c = st.code(r.f("verified_token"));
            Object[] e = st.checkCode("sms", r.f("verified_token"), r.f("sms_code"), null, true);
            JsonObject u = e != null ? null : st.userByLogin(s(c, "mobile"));
            if (e == null && u == null) return msg(404, "该手机号未注册");
            if (u != null) put(u, "password", pass);
            return err(e, "密码修改成功");
        });
        post("users/logout", r -> {
            st.tokens.remove(r.token);
            return msg(200, "退出成功");
        });
        sv.r("GET", "agreement", false, r -> ok(s(st.db, "agreement")));
        // 隐私政策页（“我的”里的隐私政策用 WebView 打开）
        sv.r("GET", "app/privacy", false, r -> new StubServer.Raw(("<html><head><meta charset=\"utf-8\"></head><body>"
                + s(st.db, "privacy") + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8"));

        // 支付密码（明文 6 位数字，按各页面的密钥解密后比较）
        get("isset/user/paypassword", r -> msg(200, s(r.me, "payPassword").isEmpty() ? "no" : "yes"));
        post("set/paypass", r -> {
            String pass = decrypt(r.f("password"), KEY_BIND);
            if (pass == null || !pass.matches("\\d{6}")) return msg(400, "支付密码须为6位数字");
            Object[] e = st.checkCode("sms", r.f("sms_token"), r.f("sms_code"), s(r.me, "mobile"), true);
            if (e == null) put(r.me, "payPassword", pass);
            return err(e, "支付密码设置成功");
        });
        post("verify/paypass", r -> {
            String want = s(r.me, "payPassword");
            if (want.isEmpty()) return o("code", "404", "message", "请设置支付密码");
            return want.equals(decrypt(r.f("password"), KEY_COURSE, KEY_LOGIN)) ? o("code", "200", "message", "验证成功")
                    : o("code", "400", "message", "支付密码错误");
        });
        post("reset_paypassword", r -> {
            String old = plain(r.f("oldPayPassword")), neu = plain(r.f("newPayPassword"));
            if (!s(r.me, "payPassword").equals(old)) return msg(400, "原支付密码错误");
            if (!neu.matches("\\d{6}")) return msg(400, "支付密码须为6位数字");
            put(r.me, "payPassword", neu);
            return msg(200, "支付密码修改成功");
        });

        // 资料
        get("userinfo", r -> {
            boolean own = r.q("userId").isEmpty();
            JsonObject u = own ? r.me : st.user(r.q("userId"));
            return u == null ? msg(404, "用户不存在") : ok(homepage(u, own ? "www.campus-app.example" : "www.lecture-site.example", r.uid));
        });
        get("user/{id}", r -> {
            JsonObject u = st.user(r.p("id"));
            return u == null ? msg(404, "用户不存在") : ok(brief(u, r.uid));
        });
        get("myprofile", r -> {
            StringBuilder city = new StringBuilder();
            for (String c : strs(arr(r.me, "city"))) city.append(c).append("www.sample.example");
            return ok(o("truename", s(r.me, "truename"), "title", s(r.me, "title"), "job", s(r.me, "job"), "about", s(r.me, "about"),
                    "gender", s(r.me, "gender"), "city", city.toString(), "mediumAvatar", avatar(r.me), "myTabList", tags(r.me)));
        });
        post("myprofile", r -> {
            for (String k : new String[]{"truename", "gender", "title", "about", "job"}) if (r.f.containsKey(k)) put(r.me, k, r.f(k));
            JsonArray city = new JsonArray();
            for (String c : r.f("city").split("www\\.sample\\.example")) if (!c.trim().isEmpty()) city.add(c.trim());
            r.me.add("city", city);
            return msg(200, "修改成功");
        });
        post("my/avatar", r -> upload(r, "file", "avatar"));
        post("user/cover/update", r -> upload(r, "image", "cover"));
        post("album/update", r -> {
            int n = 0;
            for (StubServer.Part p : r.files) if (p.name.startsWith("file")) { arr(r.me, "album").add(st.save(p)); n++; }
            return n == 0 ? msg(400, "请选择图片") : msg(200, "上传成功");
        });
        get("album", r -> {
            JsonObject u = r.q("userId").isEmpty() ? r.me : st.user(r.q("userId"));
            if (u == null) return msg(404, "用户不存在");
            List<String> urls = new ArrayList<>();
            for (String p : strs(arr(u, "album"))) urls.add(url(p));
            Collections.reverse(urls);
            return ok(urls);
        });

        // 关注（users/my/follow = 我关注的人，users/follow/my = 我的粉丝）
        get("users/my/follow", r -> follows(r, true));
        get("users/follow/my", r -> follows(r, false));
        post("users/{id}/followers", r -> {
            JsonObject to = st.user(r.p("id"));
            if (to == null || to == r.me) return msg(400, to == null ? "用户不存在" : "不能关注自己");
            boolean on = !"delete".equals(r.f("method")), was = has(arr(r.me, "following"), r.p("id"));
            toggle(arr(r.me, "following"), r.p("id"), on);
            if (was != on) notify(to, "user-follow", o("userId", r.uid, "userName", name(r.me), "opration", on ? "follow" : "unfollow"));
            return o("code", 200, "message", on ? "关注成功" : "已取消关注", "data", on ? "关注成功" : "已取消关注");
        });
        get("users/{ids}/friendship", r -> {
            JsonObject to = st.user(r.p("ids").split(",")[0]);
            return to == null ? msg(404, "用户不存在") : ok(o("friendship", friendship(r.me, to)));
        });
        post("feedback", r -> {
            if (r.f("content").trim().isEmpty()) return msg(400, "请填写反馈内容");
            st.add("feedback", "userId", r.uid, "type", r.f("type"), "lei", r.f("lei"), "content", r.f("content"), "createdTime", ts());
            return msg(200, "提交成功");
        });

        // 钱包：余额、消费、充值（充值订单只创建，替身不会确认支付）
        get("my/account", r -> o("code", 200, "message", "成功", "account", o("cash", money(d(r.me, "balance")))));
        get("my/consumption", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject od : page(mine("orders", r.uid), r.q("page"), 20))
                if (r.q("status").isEmpty() || r.q("status").equals(s(od, "status")))
                    out.add(o("title", s(od, "title"), "totalPrice", s(od, "totalPrice"), "createdTime", s(od, "createdTime")));
            return ok(o("orders", out));
        });
        get("my/account/recharge/orders", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject od : page(mine("recharges", r.uid), r.q("start"), 20))
                out.add(o("title", s(od, "title"), "amount", s(od, "amount"), "createdTime", s(od, "createdTime"), "status", s(od, "status")));
            return ok(out);
        });
        get("my/account/proportion", r -> ok(arr(st.db, "proportion")));
        post("my/recharge", this::recharge);
    }

    static Map<String, Object> err(Object[] e, String okText) { return e == null ? msg(200, okText) : msg((Integer) e[0], (String) e[1]); }

    // ---------------------------------------------------------------- login / register / codes

    /** 无字段：图形验证码；带 mobile：核对图形验证码后发短信验证码（验证码都只打印在日志里）。 */
    Object smsCodes(StubServer.Req r) throws Exception {
        if (r.f("mobile").isEmpty() && r.f("verified_token").isEmpty()) {
            String token = st.newCode("captcha", null, "captcha", 4);
            return ok(o("img_code", StubServer.captchaPng(s(st.code(token), "code")), "verified_token", token));
        }
        String mobile = r.f("mobile"), type = r.f("type");
        Object[] e = st.checkCode("captcha", r.f("verified_token"), r.f("img_code"), null, false);
        if (e != null) return msg((Integer) e[0], (Integer) e[0] == 501 ? "图形验证码已过期" : "图形验证码不正确");
        if (!mobile.matches("1\\d{10}")) return msg(400, "请输入正确的手机号");
        JsonObject u = st.userByLogin(mobile);
        if ("sms_register_mobile".equals(type) && u != null) return msg(400, "该手机号已注册");
        if (u == null && type.matches("sms_login|sms_change_password|sms_verify_mobile")) return msg(404, "该手机号未注册");
        st.codes.remove(r.f("verified_token"));
        return ok(o("verified_token", st.newCode("sms", mobile, type, 6)));
    }

    Object login(StubServer.Req r) {
        JsonObject u;
        if (!r.f("password").isEmpty()) {
            u = st.userByLogin(r.f("nickname").trim());
            String pass = decrypt(r.f("password"), KEY_LOGIN);
            if (u == null || !s(u, "password").equals(pass)) return msg(403, "用户名或密码错误");
        } else {
            JsonObject c = st.code(r.f("sms_token"));
            Object[] e = st.checkCode("sms", r.f("sms_token"), r.f("sms_code"), r.f("nickname"), true);
            if (e != null) return err(e, null);
            if ((u = st.userByLogin(s(c, "mobile"))) == null) return msg(404, "该手机号未注册");
        }
        if (r.q("third").matches("[12]") && !r.f("openid").isEmpty()) bind(u, r.q("third"), r.f("openid"));
        return o("code", 200, "message", "登录成功", "data", session(u));
    }

    Map<String, Object> session(JsonObject u) {
        return o("token", st.login(u), "user", o("id", s(u, "id"), "nickname", s(u, "nickname"), "truename", s(u, "truename"),
                "verifiedMobile", s(u, "mobile"), "smallAvatar", avatar(u), "imgCode", ""));
    }

    Object register(StubServer.Req r) {
        String mobile = r.f("verifiedMobile"), pass = decrypt(r.f("password"), r.q("third").isEmpty() ? KEY_LOGIN : KEY_BIND, KEY_LOGIN);
        if (pass == null || pass.length() < 6) return msg(400, "密码至少6位");
        JsonObject c = st.code(r.f("sms_token"));
        if (c != null && !"sms_register_mobile".equals(s(c, "type"))) return msg(400, "验证码类型不符");
        Object[] e = st.checkCode("sms", r.f("sms_token"), r.f("sms_code"), mobile, true);
        if (e != null) return err(e, null);
        if (st.userByLogin(mobile) != null) return msg(400, "该手机号已注册");
        JsonObject u = st.add("users", "nickname", mobile, "mobile", mobile, "password", pass, "number", r.f("number"),
                "identity", r.f("identity"), "registeredWay", r.f("registeredWay"), "truename", "用户" + mobile.substring(7),
                "gender", "secret", "role", "student", "balance", "0.00", "payPassword", "", "createdTime", ts());
        if (!r.q("third").isEmpty() && !r.f("openid").isEmpty()) bind(u, r.q("third"), r.f("openid"));
        return msg(200, "注册成功，请登录");
    }

    JsonObject byOpenid(String third, String openid) {
        for (JsonObject u : st.all("users")) if (!openid.isEmpty() && openid.equals(s(obj(u, "openids"), third))) return u;
        return null;
    }

    /** 第三方账号（1 微信、2 QQ）绑到这个用户上（原来绑在别人身上的解绑）。 */
    void bind(JsonObject u, String third, String openid) {
        JsonObject old = byOpenid(third, openid);
        if (old != null) obj(old, "openids").remove(third);
        obj(u, "openids").addProperty(third, openid);
    }

    static String plain(String v) {
        String p = decrypt(v, KEY_LOGIN, KEY_BIND, KEY_COURSE);
        return p != null ? p : v;
    }

    // ---------------------------------------------------------------- profile

    List<Object> tags(JsonObject u) {
        List<Object> out = new ArrayList<>();
        for (String t : strs(arr(u, "tags"))) if (st.find("tags", t) != null) out.add(SocialApi.tag(st, t));
        return out;
    }

    int fans(JsonObject u) {
        int n = 0;
        for (JsonObject x : st.all("users")) if (has(arr(x, "following"), s(u, "id"))) n++;
        return n;
    }

    Map<String, Object> homepage(JsonObject u, String citySep, String me) {
        List<Object> courses = new ArrayList<>();
        for (JsonObject c : CourseApi.coursesOf(st, u))
            courses.add(o("courseId", s(c, "id"), "price", s(c, "price"), "title", s(c, "title"), "cover", url(s(c, "cover")),
                    "truename", name(sv.courseApi.teacher(c))));
        int praise = 0;
        for (JsonObject p : st.all("posts")) if (s(p, "userId").equals(s(u, "id"))) praise += arr(p, "likes").size();
        Map<String, Object> m = brief(u, me);
        m.putAll(o("city", String.join(citySep, strs(arr(u, "city"))), "job", s(u, "job"),
                "cover", url(s(u, "cover").isEmpty() ? "img/cover.png" : s(u, "cover")), "praiseCount", "" + praise,
                "fansCount", "" + fans(u), "followCount", "" + arr(u, "following").size(), "myTablist", tags(u), "courseSets", courses));
        return m;
    }

    Map<String, Object> brief(JsonObject u, String me) {
        JsonObject mine = st.user(me);
        return o("id", s(u, "id"), "userId", s(u, "id"), "nickname", s(u, "nickname"), "truename", s(u, "truename"), "title", s(u, "title"),
                "smallAvatar", avatar(u), "mediumAvatar", avatar(u), "isFollow", mine != null && has(arr(mine, "following"), s(u, "id")) ? "ok" : "no",
                "friendship", mine == null ? "none" : friendship(mine, u));
    }

    /** follower = 我关注了对方，following = 对方关注了我，friend = 互相关注。 */
    static String friendship(JsonObject me, JsonObject to) {
        boolean a = has(arr(me, "following"), s(to, "id")), b = has(arr(to, "following"), s(me, "id"));
        return a && b ? "friend" : a ? "follower" : b ? "following" : "none";
    }

    Object follows(StubServer.Req r, boolean following) {
        JsonObject u = r.q("userId").isEmpty() ? r.me : st.user(r.q("userId"));
        if (u == null) return msg(404, "用户不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject x : st.all("users"))
            if (following ? has(arr(u, "following"), s(x, "id")) : has(arr(x, "following"), s(u, "id"))) list.add(x);
        List<Object> out = new ArrayList<>();
        for (JsonObject x : page(list, r.q("page"), 20)) out.add(brief(x, r.uid));
        return ok(o("list", out));
    }

    Object upload(StubServer.Req r, String part, String field) {
        for (StubServer.Part p : r.files)
            if (p.name.equals(part)) {
                put(r.me, field, st.save(p));
                return o("code", 200, "message", "上传成功", "data", url(s(r.me, field)));
            }
        return msg(400, "请选择图片");
    }

    void notify(JsonObject to, String type, Map<String, Object> content) {
        st.add("notifications", "userId", s(to, "id"), "type", type, "content", content, "createdTime", ts(), "isRead", "0");
    }

    // ---------------------------------------------------------------- recharge

    Object recharge(StubServer.Req r) {
        double yuan = dbl(r.f("account")), coins = dbl(r.f("cash"));
        if (yuan <= 0 || coins <= 0) return msg(400, "充值金额不正确");
        if (!r.f("type").matches("alipay|wxpay")) return msg(400, "不支持的支付方式");
        JsonObject od = st.add("recharges", "userId", r.uid, "type", r.f("type"), "amount", money(yuan), "cash", money(coins),
                "title", "充值" + (long) coins + "研课贝（待支付）", "status", "created", "createdTime", ts());
        String no = "R" + s(od, "id") + now();
        put(od, "orderNo", no);
        log("[recharge] order " + no + " for user " + r.uid + ": " + money(yuan) + " yuan via " + r.f("type") + " (stays unpaid)");
        if ("alipay".equals(r.f("type")))
            return o("code", 200, "message", "订单已创建", "res", "app_id=stand-in&method=alipay.trade.app.pay&out_trade_no=" + no
                    + "&total_amount=" + money(yuan) + "&subject=recharge");
        return o("code", 200, "message", o("appid", "YOUR_WECHAT_APP_ID", "partnerid", "YOUR_WX_PARTNER_ID", "prepayid", no,
                "package", "Sign=WXPay", "noncestr", st.digits(16), "timestamp", ts(), "paySign", ""));
    }
}
