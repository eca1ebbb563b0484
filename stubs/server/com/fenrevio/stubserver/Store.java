/*
 * 代替应用后台的本地服务器：状态存储（stand-in for the app's backend: the state it keeps）。
 * 数据是 seed.json 读入的 JSON 树，之后在内存里修改；另有登录 token、验证码和上传的文件。
 */
package com.fenrevio.stubserver;

import com.fenrevio.studentyanketang.UiUtils.XXTEA;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Store {
    final JsonObject db;
    final long startedAt = now();
    final Map<String, String> tokens = new HashMap<>(), lastCodes = new HashMap<>();
    final Map<String, JsonObject> codes = new HashMap<>();
    final Map<String, StubServer.Raw> files = new HashMap<>();
    final SecureRandom rnd = new SecureRandom();
    int seq = 1000;

    static final long CODE_TTL = 300; // 验证码有效期（秒）
    static final String KEY_LOGIN = "XXTEA_KEY_PLACEHOLDER", KEY_BIND = "YOUR_XXTEA_KEY", KEY_COURSE = "www.course-app.example";

    Store(JsonObject db) {
        this.db = db;
        resolveTimes(db);
    }

    static Store load() throws Exception { return new Store(StubServer.readSeed()); }

    /** 全部状态（测试读写用，例如查看交上来的答案）。 */
    public JsonObject db() { return db; }

    static long now() { return System.currentTimeMillis() / 1000; }

    static String ts() { return String.valueOf(now()); }

    // 种子里的时间写成相对启动时刻的 "@-2d3h"、"@+30m"、"@0"，读入时换成 Unix 秒（字符串）
    static final Pattern REL = Pattern.compile("@([+-]?)((?:\\d+[dhms])*|0)"), PART = Pattern.compile("(\\d+)([dhms])");

    void resolveTimes(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                String t = rel(en.getValue());
                if (t != null) en.setValue(new JsonPrimitive(t)); else resolveTimes(en.getValue());
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                String t = rel(a.get(i));
                if (t != null) a.set(i, new JsonPrimitive(t)); else resolveTimes(a.get(i));
            }
        }
    }

    String rel(JsonElement v) {
        if (!v.isJsonPrimitive() || !v.getAsJsonPrimitive().isString()) return null;
        Matcher m = REL.matcher(v.getAsString());
        if (!m.matches()) return null;
        long secs = 0;
        for (Matcher p = PART.matcher(m.group(2)); p.find(); )
            secs += Long.parseLong(p.group(1)) * ("d".equals(p.group(2)) ? 86400 : "h".equals(p.group(2)) ? 3600 : "m".equals(p.group(2)) ? 60 : 1);
        return String.valueOf(startedAt + ("-".equals(m.group(1)) ? -secs : secs));
    }

    // ---------------------------------------------------------------- JSON access

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long l(JsonObject o, String k) { return (long) d(o, k); }

    static double d(JsonObject o, String k) {
        try { return Double.parseDouble(s(o, k)); } catch (NumberFormatException e) { return 0; }
    }

    /** 对象里的数组 / 对象（没有时放一个空的进去）。 */
    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonArray()) o.add(k, e = new JsonArray());
        return e.getAsJsonArray();
    }

    static JsonObject obj(JsonObject o, String k) {
        JsonElement e = o.get(k);
        if (e == null || !e.isJsonObject()) o.add(k, e = new JsonObject());
        return e.getAsJsonObject();
    }

    static List<JsonObject> objs(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strs(JsonArray a) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsString());
        return out;
    }

    static boolean has(JsonArray a, String v) { return a.contains(new JsonPrimitive(v)); }

    static void toggle(JsonArray a, String v, boolean on) {
        if (on && !has(a, v)) a.add(v);
        if (!on) a.remove(new JsonPrimitive(v));
    }

    /** 设属性：put(o, "k", v, ...)，值可以是字符串、数字、布尔或任何 Gson 能写的对象。 */
    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String name(JsonObject u) { return s(u, "truename").isEmpty() ? s(u, "nickname") : s(u, "truename"); }

    public List<JsonObject> all(String coll) { return objs(arr(db, coll)); }

    JsonObject find(String coll, String id) {
        for (JsonObject o : all(coll)) if (s(o, "id").equals(id)) return o;
        return null;
    }

    /** 新建一条记录（id 为递增数字串），并设上属性。 */
    JsonObject add(String coll, Object... kv) {
        JsonObject o = put(new JsonObject(), "id", nextId());
        arr(db, coll).add(o);
        return put(o, kv);
    }

    String nextId() { return String.valueOf(++seq); }

    public JsonObject user(String id) { return find("users", id); }

    public JsonObject userByLogin(String name) {
        for (JsonObject u : all("users")) if (!name.isEmpty() && (name.equals(s(u, "nickname")) || name.equals(s(u, "mobile")))) return u;
        return null;
    }

    JsonObject userByToken(String token) { return token == null ? null : user(tokens.get(token)); }

    String login(JsonObject u) {
        String t = uuid();
        tokens.put(t, s(u, "id"));
        return t;
    }

    static String uuid() { return UUID.randomUUID().toString().replace("-", ""); }

    String seedSummary() {
        StringBuilder sb = new StringBuilder();
        for (JsonObject u : all("users"))
            sb.append(s(u, "nickname")).append(" or ").append(s(u, "mobile")).append(" / ").append(s(u, "password")).append(";  ");
        return sb.toString();
    }

    // ---------------------------------------------------------------- captcha + SMS codes

    String digits(int n) {
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) sb.append(rnd.nextInt(10));
        return sb.toString();
    }

    /** 生成验证码并打印到日志（替身没有短信网关）；返回它的 token。 */
    String newCode(String kind, String mobile, String type, int len) {
        String token = uuid(), code = digits(len);
        codes.put(token, put(new JsonObject(), "kind", kind, "mobile", mobile, "type", type, "code", code, "expires", now() + CODE_TTL));
        lastCodes.put(token, code);
        if (mobile != null) lastCodes.put(mobile, code);
        log("sms".equals(kind) ? "[SMS] to " + mobile + " (" + type + "): code " + code + "  (sms_token " + token + ")"
                : "[captcha] verified_token " + token + ": " + code);
        return token;
    }

    JsonObject code(String token) { return token == null ? null : codes.get(token); }

    /** 检查验证码：null = 正确；否则 {错误码, 提示}（501 过期，400 错误，连错 5 次作废）。 */
    Object[] checkCode(String kind, String token, String code, String mobile, boolean consume) {
        JsonObject c = code(token);
        if (c == null || !kind.equals(s(c, "kind"))) return new Object[]{400, "验证码不正确！"};
        if (l(c, "expires") < now()) { codes.remove(token); return new Object[]{501, "验证码已过期！"}; }
        if (mobile != null && !mobile.equals(s(c, "mobile"))) return new Object[]{400, "手机号与验证码不匹配"};
        if (!s(c, "code").equals(code)) {
            put(c, "fails", l(c, "fails") + 1);
            if (l(c, "fails") >= 5) codes.remove(token);
            return new Object[]{400, "验证码不正确！"};
        }
        if (consume) codes.remove(token);
        return null;
    }

    static void log(String line) {
        System.out.println(new SimpleDateFormat("HH:mm:ss").format(new Date()) + " " + line);
        System.out.flush();
    }

    /** 密码是 XXTEA 加密再 Base64；按调用页面用的密钥逐个试，都解不开返回 null。 */
    static String decrypt(String cipher, String... keys) {
        for (String k : keys) {
            try {
                byte[] p = XXTEA.decrypt(Base64.getDecoder().decode(cipher.trim()), k.getBytes(StandardCharsets.UTF_8));
                if (p != null && p.length > 0) return new String(p, StandardCharsets.UTF_8);
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    /** 保存上传的文件，返回相对地址 files/<id>。 */
    String save(StubServer.Part p) {
        String id = uuid().substring(0, 12), fn = p.filename == null ? "" : p.filename.toLowerCase(Locale.ROOT), type = p.type;
        if (type == null || type.startsWith("application/octet"))
            type = fn.endsWith(".png") ? "image/png" : fn.matches(".*\\.jpe?g") ? "image/jpeg" : fn.endsWith(".gif") ? "image/gif" : "application/octet-stream";
        files.put(id, new StubServer.Raw(p.bytes, type));
        return "files/" + id;
    }

    static String fmt(long secs, String pattern) {
        SimpleDateFormat f = new SimpleDateFormat(pattern);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return f.format(new Date(secs * 1000));
    }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }
}
