/*
 * 代替应用后台的本地服务器：智慧课堂（课堂、签到、课堂检测、课堂数据、往期课堂、签到历史）
 * （stand-in for the app's backend: smart classroom, check-in, in-class quiz, records）。
 * 一节课（session）endTime 为 "0" 表示正在上课；种子里正在上的课从服务器启动时开始。
 */
package com.fenrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeSet;

import static com.fenrevio.stubserver.Store.*;
import static com.fenrevio.stubserver.StubServer.msg;
import static com.fenrevio.stubserver.StubServer.o;
import static com.fenrevio.stubserver.StubServer.ok;

final class ClassApi extends StubServer.Api {

    ClassApi(StubServer sv) {
        super(sv);
        get("student/mobileCourse/home", r -> {
            // 分组：learning 正在上课，course 关联了课程的课堂，mobileCourse 其他课堂
            Map<String, List<Object>> g = new LinkedHashMap<>();
            for (String k : new String[]{"learning", "course", "mobileCourse"}) g.put(k, new ArrayList<>());
            for (JsonObject mc : mine(r.uid)) {
                JsonObject live = live(s(mc, "id"));
                String type = live != null ? "learning" : s(mc, "courseId").isEmpty() ? "mobileCourse" : "course";
                g.get(type).add(item(mc, type, live));
            }
            return ok(groups(g));
        });
        get("student/enterClassroom", r -> {
            JsonObject live = live(r.q("mobileCourseId"));
            return live == null ? o("code", 200, "message", "该课程老师暂未开课", "data", null)
                    : ok(o("mobileCourseLearnId", s(live, "id"), "time", "" + remaining(live), "isSignIn", sign(r.uid, s(live, "id")) != null));
        });
        get("student/getCourseByCode", r -> {
            JsonObject ses = byCode(r.q("code"), ""), mc = ses == null ? null : st.find("mobileCourses", s(ses, "mobileCourseId"));
            if (mc == null) return msg(404, "签到码无效或课堂已结束");
            Map<String, Object> d = item(mc, "", ses);
            d.putAll(o("validTime", -remaining(ses), "teacherName", teacherName(mc), "courseId", s(mc, "courseId")));
            return ok(d);
        });
        get("mobileCourse/notice", r -> {
            JsonObject mc = st.find("mobileCourses", r.q("mobileCourseId"));
            if (mc == null) return msg(404, "课堂不存在");
            List<Object> out = new ArrayList<>();
            for (JsonObject n : objs(arr(mc, "notices")))
                out.add(o("title", s(n, "title"), "content", s(n, "content"), "teacher_name", teacherName(mc), "create_time", s(n, "create_time")));
            return ok(out);
        });
        get("student/enterTest", r -> {
            // 当前检测：time > 0 还可作答的秒数；结束后 status "1"（答案公布）
            JsonObject ses = st.find("sessions", r.q("mobileCourseLearnId"));
            JsonArray tests = ses == null ? new JsonArray() : arr(ses, "tests");
            if (tests.size() == 0) return o("code", 200, "message", "本课堂没有检测题", "data", null);
            JsonObject t = tests.get(tests.size() - 1).getAsJsonObject();
            long left = testLeft(ses, t);
            return ok(o("mobileCourseTestId", s(t, "id"), "time", left, "status", left > 0 ? "0" : "1", "questions", questions(t)));
        });
        get("student/test", r -> {
            JsonObject[] t = test(r.q("mobileCourseTestId"));
            return t == null ? msg(404, "检测不存在") : ok(questions(t[1]));
        });
        get("student/test/result", r -> {
            JsonObject[] t = test(r.q("mobileCourseTestId"));
            if (t == null) return msg(404, "检测不存在");
            List<Object> out = new ArrayList<>();
            for (JsonObject q : objs(arr(t[1], "questions"))) {
                Map<String, Object> m = question(q);
                m.putAll(o("answer", answer(t[0], t[1], q), "myAnswer", myAnswer(r.uid, t[1], q), "statistics", stats(t[1], q)));
                out.add(m);
            }
            return ok(out);
        });
        get("student/classroomData", r -> {
            JsonObject ses = st.find("sessions", r.q("mobileCourseLearnId"));
            if (ses == null) return msg(404, "课堂不存在");
            JsonObject sg = sign(r.uid, s(ses, "id"));
            long start = l(ses, "startTime"), end = l(ses, "endTime");
            int tests = 0, took = 0, right = 0, answered = 0;
            List<Object> qs = new ArrayList<>();
            for (JsonObject t : objs(arr(ses, "tests"))) {
                tests++;
                boolean mineIn = answers(r.uid, s(t, "id")) != null;
                if (mineIn) took++;
                for (JsonObject q : objs(arr(t, "questions"))) {
                    List<String> my = myAnswer(r.uid, t, q);
                    if (mineIn) answered++;
                    if (mineIn && correct(my, q)) right++;
                    qs.add(o("stem", s(q, "stem"), "statistics", stats(t, q), "answer", answer(ses, t, q), "myAnswer", my, "choices", choiceTexts(q)));
                }
            }
            return ok(o("endTime", "" + end, "time", fmt(start, "yyyy-MM-dd HH:mm"), "validTime", (end == 0 ? now() : end) - start,
                    "lateForClass", sg == null ? -1 : (l(sg, "late") + 59) / 60, "testCount", "" + tests,
                    "participateRate", "" + (tests == 0 ? 0 : took * 100 / tests), "rightRate", "" + (answered == 0 ? 0 : right * 100 / answered), "questions", qs));
        });
        get("student_history_course", r -> {
            Map<String, List<Object>> g = new LinkedHashMap<>();
            for (JsonObject mc : mine(r.uid)) {
                if (ended(s(mc, "id")).isEmpty()) continue;
                String type = s(mc, "courseId").isEmpty() ? "mobileCourse" : "course";
                Map<String, Object> it = item(mc, type, null);
                it.putAll(o("courseId", s(mc, "courseId"), "studentCount", "" + arr(mc, "students").size()));
                g.computeIfAbsent(type, k -> new ArrayList<>()).add(it);
            }
            return ok(groups(g));
        });
        get("student_history_course/list", r -> {
            // 已结束的各节课，早的在前（应用会倒过来显示）
            List<Object> out = new ArrayList<>();
            for (JsonObject ses : ended(r.q("mobileCourseId"))) {
                int signed = 0;
                for (JsonObject sg : st.all("signs")) if (s(ses, "id").equals(s(sg, "sessionId"))) signed++;
                out.add(o("mobileCourseLearnId", s(ses, "id"), "startTime", s(ses, "startTime"),
                        "time", (l(ses, "endTime") - l(ses, "startTime")) / 60 + "分钟", "studentCount", "" + signed));
            }
            return ok(out);
        });
        get("history/sign", this::history);
    }

    static List<Object> groups(Map<String, List<Object>> g) {
        List<Object> out = new ArrayList<>();
        g.forEach((k, v) -> { if (!v.isEmpty()) out.add(o("type", k, "item", v)); });
        return out;
    }

    // ---------------------------------------------------------------- lookups

    List<JsonObject> mine(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mc : st.all("mobileCourses")) if (has(arr(mc, "students"), uid)) out.add(mc);
        return out;
    }

    /** 某课堂的各节课（live=true 只要正在上的）。 */
    List<JsonObject> sessions(String mcId, Boolean live) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ses : st.all("sessions"))
            if (s(ses, "mobileCourseId").equals(mcId) && (live == null || live == (l(ses, "endTime") == 0))) out.add(ses);
        out.sort((a, b) -> Long.compare(l(a, "startTime"), l(b, "startTime")));
        return out;
    }

    JsonObject live(String mcId) {
        List<JsonObject> l = sessions(mcId, true);
        return l.isEmpty() ? null : l.get(0);
    }

    List<JsonObject> ended(String mcId) { return sessions(mcId, false); }

    /** 正在上的课里签到码对得上的那一节。 */
    JsonObject byCode(String code, String mcId) {
        for (JsonObject ses : st.all("sessions"))
            if (!code.isEmpty() && code.equals(s(ses, "code")) && l(ses, "endTime") == 0 && (mcId.isEmpty() || mcId.equals(s(ses, "mobileCourseId")))) return ses;
        return null;
    }

    /** 签到窗口还剩的秒数（开课后 signSeconds 秒内，默认两小时）。 */
    static long remaining(JsonObject ses) {
        return Math.max(0, l(ses, "startTime") + (l(ses, "signSeconds") > 0 ? l(ses, "signSeconds") : 7200) - now());
    }

    /** 检测还剩的秒数（开课后 openAt 秒开始，持续 duration 秒）；0 = 已结束、答案已公布。 */
    static long testLeft(JsonObject ses, JsonObject t) {
        return l(ses, "endTime") != 0 ? 0 : Math.max(0, l(ses, "startTime") + l(t, "openAt") + l(t, "duration") - now());
    }

    JsonObject[] test(String id) {
        for (JsonObject ses : st.all("sessions")) for (JsonObject t : objs(arr(ses, "tests"))) if (s(t, "id").equals(id)) return new JsonObject[]{ses, t};
        return null;
    }

    JsonObject sign(String uid, String sesId) {
        for (JsonObject sg : st.all("signs")) if (uid.equals(s(sg, "userId")) && sesId.equals(s(sg, "sessionId"))) return sg;
        return null;
    }

    JsonObject answers(String uid, String testId) {
        for (JsonObject a : st.all("testAnswers")) if (uid.equals(s(a, "userId")) && testId.equals(s(a, "testId"))) return a;
        return null;
    }

    String teacherName(JsonObject mc) {
        List<String> ids = strs(arr(mc, "teacherIds"));
        return ids.isEmpty() ? "" : name(st.user(ids.get(0)));
    }

    Map<String, Object> item(JsonObject mc, String type, JsonObject live) {
        return o("type", type, "name", s(mc, "name"), "mobileCourseId", s(mc, "id"), "course_id", s(mc, "courseId"),
                "mobileCourseLearnId", live == null ? "" : s(live, "id"), "weeks", strs(arr(mc, "weeks")), "nodes", arr(mc, "nodes"));
    }

    List<Object> questions(JsonObject t) {
        List<Object> qs = new ArrayList<>();
        for (JsonObject q : objs(arr(t, "questions"))) qs.add(question(q));
        return qs;
    }

    Map<String, Object> question(JsonObject q) {
        List<Object> cs = new ArrayList<>();
        for (String c : choiceTexts(q)) cs.add(o("index", cs.size(), "content", c));
        return o("id", s(q, "id"), "type", s(q, "type"), "stem", s(q, "stem"), "choices", cs);
    }

    /** 判断题的两个选项由应用自己画：下标 0 = 错，1 = 对。 */
    static List<String> choiceTexts(JsonObject q) {
        return "determine".equals(s(q, "type")) ? Arrays.asList("错", "对") : strs(arr(q, "choices"));
    }

    /** 标准答案（检测结束后才给）。 */
    static List<String> answer(JsonObject ses, JsonObject t, JsonObject q) {
        return testLeft(ses, t) > 0 ? new ArrayList<>() : strs(arr(q, "answer"));
    }

    static boolean correct(List<String> my, JsonObject q) { return !my.isEmpty() && new TreeSet<>(my).equals(new TreeSet<>(strs(arr(q, "answer")))); }

    List<String> myAnswer(String uid, JsonObject t, JsonObject q) {
        JsonObject a = answers(uid, s(t, "id"));
        JsonElement e = a == null ? null : obj(a, "answers").get(s(q, "id"));
        return e != null && e.isJsonArray() ? strs(e.getAsJsonArray()) : new ArrayList<>();
    }

    /** 交卷的人里选了每个选项的百分比。 */
    List<String> stats(JsonObject t, JsonObject q) {
        int n = choiceTexts(q).size(), total = 0;
        int[] c = new int[n];
        for (JsonObject a : st.all("testAnswers")) {
            if (!s(t, "id").equals(s(a, "testId"))) continue;
            total++;
            JsonElement e = obj(a, "answers").get(s(q, "id"));
            if (e != null && e.isJsonArray()) for (String x : strs(e.getAsJsonArray())) { int k = num(x, -1); if (k >= 0 && k < n) c[k]++; }
        }
        List<String> out = new ArrayList<>();
        for (int k = 0; k < n; k++) out.add("" + (total == 0 ? 0 : c[k] * 100 / total));
        return out;
    }

    // ---------------------------------------------------------------- socket messages

    /** 签到（socket type 1）：核对签到码，记下是否迟到（开课 lateAfter 秒后算迟到），成功回 type 4，失败回 type 0。 */
    Map<String, Object> signIn(String uid, JsonObject m) {
        JsonObject ses = byCode(s(m, "code"), s(m, "mobileCourseId"));
        if (ses == null) ses = byCode(s(m, "code"), "");
        if (ses == null) return o("type", 0, "message", "签到码错误");
        if (remaining(ses) <= 0) return o("type", 0, "message", "签到已结束");
        JsonObject mc = st.find("mobileCourses", s(ses, "mobileCourseId"));
        if (sign(uid, s(ses, "id")) == null) {
            long late = now() - l(ses, "startTime") - (l(ses, "lateAfter") > 0 ? l(ses, "lateAfter") : 600);
            st.add("signs", "userId", uid, "sessionId", s(ses, "id"), "time", ts(), "late", Math.max(0, late),
                    "longitude", s(m, "longitude"), "latitude", s(m, "latitude"));
            if (mc != null) toggle(arr(mc, "students"), uid, true);
        }
        return o("type", 4, "message", "签到成功", "mobileCourseId", s(ses, "mobileCourseId"), "mobileCourseLearnId", s(ses, "id"));
    }

    /** 课堂检测交卷（socket type "3"，answers 是 JSON 数组的字符串）：保存答案，回 type 13；不能交时回 type 0。 */
    Map<String, Object> submitTest(String uid, JsonObject m) {
        JsonObject[] t = test(s(m, "mobileCourseTestId"));
        if (t == null) return o("type", 0, "message", "检测不存在");
        if (testLeft(t[0], t[1]) <= 0) return o("type", 0, "message", "检测已结束");
        if (answers(uid, s(t[1], "id")) != null) return o("type", 0, "message", "您已经提交过了");
        JsonElement raw = m.get("answers");
        JsonArray list = raw == null || raw.isJsonNull() ? new JsonArray() : raw.isJsonArray() ? raw.getAsJsonArray()
                : StubServer.GSON.fromJson(raw.getAsString(), JsonArray.class);
        JsonObject ans = new JsonObject();
        for (JsonObject a : objs(list)) ans.add(s(a, "questionId"), StubServer.GSON.toJsonTree(strs(arr(a, "answer"))));
        st.add("testAnswers", "userId", uid, "testId", s(t[1], "id"), "answers", ans, "time", ts());
        return o("type", 13, "message", "提交成功");
    }

    // ---------------------------------------------------------------- records

    /** 签到历史：所选那天的签到、那个月每天的状态（red 未签到、yellow 迟到、green 正常）、累计。 */
    Object history(StubServer.Req r) {
        String[] ymd = r.q("time").split("-");
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
        if (ymd.length == 3) cal.set(num(ymd[0], 2000), num(ymd[1], 1) - 1, num(ymd[2], 1), 12, 0, 0);
        String day = fmt(cal.getTimeInMillis() / 1000, "yyyy-MM-dd"), today = fmt(now(), "yyyy-MM-dd");
        List<Object> list = new ArrayList<>();
        Map<String, String> perDay = new LinkedHashMap<>();
        int todayCount = 0, attended = 0;
        TreeSet<String> days = new TreeSet<>();
        for (JsonObject mc : mine(r.uid))
            for (JsonObject ses : sessions(s(mc, "id"), null)) {
                String d = fmt(l(ses, "startTime"), "yyyy-MM-dd");
                JsonObject sg = sign(r.uid, s(ses, "id"));
                if (sg != null) { attended++; days.add(d); if (d.equals(today)) todayCount++; }
                String status = sg == null ? (l(ses, "endTime") == 0 ? null : "未签到") : l(sg, "late") > 0 ? "迟到" : "正常";
                if (status == null) continue;
                JsonObject c = st.find("courses", s(mc, "courseId"));
                if (d.equals(day)) list.add(o("time", sg == null ? s(ses, "startTime") : s(sg, "time"), "status", status,
                        "m_course_name", s(mc, "name"), "course_name", c == null ? s(mc, "name") : s(c, "title")));
                String color = "未签到".equals(status) ? "red" : "迟到".equals(status) ? "yellow" : "green";
                if (d.startsWith(day.substring(0, 7)) && (!perDay.containsKey(d) || rank(color) > rank(perDay.get(d)))) perDay.put(d, color);
            }
        List<Object> month = new ArrayList<>();
        perDay.forEach((k, v) -> {
            String[] p = k.split("-");
            month.add(o("year", "" + num(p[0], 0), "month", "" + num(p[1], 0), "day", "" + num(p[2], 0), "status", v));
        });
        return ok(o("message", o("truename", name(r.me), "to", "" + attended, "day", "" + days.size(), "smallAvatar", avatar(r.me),
                "count", todayCount), "data", list, "month", month));
    }

    static int rank(String color) { return "red".equals(color) ? 3 : "yellow".equals(color) ? 2 : 1; }

    /** 课堂出勤，每节开始了的课一条：lateForClass 0 正常，>0 迟到分钟，-1 缺勤（正在上且没签到的不算）。 */
    List<Object> report(JsonObject u, String courseId) {
        List<Object> out = new ArrayList<>();
        for (JsonObject mc : mine(s(u, "id"))) {
            if (!courseId.isEmpty() && !courseId.equals(s(mc, "courseId"))) continue;
            for (JsonObject ses : sessions(s(mc, "id"), null)) {
                JsonObject sg = sign(s(u, "id"), s(ses, "id"));
                if (sg == null && l(ses, "endTime") == 0) continue;
                out.add(o("name", s(mc, "name"), "time", fmt(l(ses, "startTime"), "yyyy-MM-dd HH:mm:ss"), "lateForClass", sg == null ? -1 : (l(sg, "late") + 59) / 60,
                        "studyStyle", "1".equals(s(obj(u, "styles"), s(mc, "studyStyleId"))) ? 1 : 0));
            }
        }
        return out;
    }

    /** {节数, 出勤, 缺勤}。 */
    int[] attendance(JsonObject u, String courseId) {
        int total = 0, absent = 0;
        for (Object x : report(u, courseId)) {
            total++;
            if ((Long) ((Map<?, ?>) x).get("lateForClass") < 0) absent++;
        }
        return new int[]{total, total - absent, absent};
    }

    /** {参与率%, 正确率%}：课堂检测里交了卷的比例、答对题目的比例。 */
    int[] quizRates(JsonObject u, String courseId) {
        int tests = 0, took = 0, qs = 0, right = 0;
        for (JsonObject mc : mine(s(u, "id"))) {
            if (!courseId.isEmpty() && !courseId.equals(s(mc, "courseId"))) continue;
            for (JsonObject ses : sessions(s(mc, "id"), null))
                for (JsonObject t : objs(arr(ses, "tests"))) {
                    tests++;
                    if (answers(s(u, "id"), s(t, "id")) == null) continue;
                    took++;
                    for (JsonObject q : objs(arr(t, "questions"))) {
                        qs++;
                        if (correct(myAnswer(s(u, "id"), t, q), q)) right++;
                    }
                }
        }
        return new int[]{tests == 0 ? 0 : took * 100 / tests, qs == 0 ? 0 : right * 100 / qs};
    }
}
