/*
 * 代替应用后台的本地服务器：课程、章节、任务、加入与购买、学习记录与统计、作业/练习批改、问答
 * （stand-in for the app's backend: courses, tasks, purchase, study records, grading, Q&A）。
 */
package com.fenrevio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import static com.fenrevio.stubserver.Store.*;
import static com.fenrevio.stubserver.StubServer.msg;
import static com.fenrevio.stubserver.StubServer.o;
import static com.fenrevio.stubserver.StubServer.ok;

final class CourseApi extends StubServer.Api {
    int hotRound;

    /** 一个任务和它所在的课程、章、课时。 */
    static final class Task {
        JsonObject c, ch, le, t;
    }

    CourseApi(StubServer sv) {
        super(sv);
        get("student/banner", r -> {
            List<String> out = new ArrayList<>();
            for (String b : strs(arr(st.db, "banners"))) out.add(url(b));
            return ok(out);
        });
        get("my/learning", r -> {
            List<Object> out = new ArrayList<>();
            for (JsonObject c : coursesOf(st, r.me)) {
                JsonObject t = teacher(c), j = joined(r.me, s(c, "id"));
                out.add(o("id", s(c, "id"), "price", s(c, "price"), "title", s(c, "title"), "subtitle", s(c, "subtitle"),
                        "middlePicture", url(s(c, "cover")), "truename", name(t), "job", s(t, "title"), "progress", progress(r.uid, c),
                        "isChoice", j == null ? 0 : l(j, "isChoice")));
            }
            return ok(out);
        });
        get("student/timetables", this::timetable);
        get("courses/{id}/item", r -> {
            JsonObject c = st.find("courses", r.p("id"));
            if (c == null) return msg(404, "课程不存在");
            List<Object> ts = new ArrayList<>();
            for (String id : strs(arr(c, "teacherIds"))) {
                JsonObject t = st.user(id);
                if (t != null) ts.add(o("avatar", avatar(t), "truename", name(t), "title", s(t, "title"), "company", s(t, "company")));
            }
            return ok(o("id", s(c, "id"), "title", s(c, "title"), "price", s(c, "price"), "cover", url(s(c, "cover")), "teachers", ts,
                    "outline", s(c, "outline"), "summary", s(c, "summary"), "isMember", joined(r.me, s(c, "id")) != null));
        });
        get("courses/{id}/courseitem", r -> {
            JsonObject c = st.find("courses", r.p("id"));
            return c == null ? msg(404, "课程不存在") : ok(items(r.me, c));
        });
        get("fallAbyss", r -> {
            JsonObject c = st.find("courses", r.q("targetId"));
            if (c == null) return msg(404, "课程不存在");
            boolean paid = has(arr(r.me, "paidCourses"), s(c, "id"));
            if (d(c, "price") > 0 && !paid) return msg(403, "请先购买该课程");
            if (joined(r.me, s(c, "id")) == null)
                arr(r.me, "courses").add(put(new JsonObject(), "courseId", s(c, "id"), "isChoice", paid ? 1 : l(c, "isChoice"), "joinedTime", ts()));
            return msg(200, "加入成功");
        });
        post("pay/fallAbyss", r -> {
            JsonObject c = st.find("courses", r.f("targetId"));
            if (c == null) return msg(404, "课程不存在");
            if (has(arr(r.me, "paidCourses"), s(c, "id"))) return msg(400, "该课程已经购买");
            Object bad = checkPay(r.me, r.f("payPassword"));
            if (bad != null) return bad;
            if (!debit(r.me, d(c, "price"), "购买课程《" + s(c, "title") + "》")) return msg(503, "余额不足，请先充值");
            arr(r.me, "paidCourses").add(s(c, "id"));
            return msg(200, "购买成功");
        });
        post("student/buy", r -> {
            // 购买一章的在线学习：按章的 price 扣款（没有时用 money），之后这一章的学习方式是在线学习
            JsonObject ch = chapter(r.f("courseChapterId"));
            if (ch == null) return msg(404, "章节不存在");
            String ss = s(ch, "studyStyleId");
            if ("1".equals(s(obj(r.me, "styles"), ss))) return msg(601, "该课程已经购买,请勿重复购买!");
            Object bad = checkPay(r.me, r.f("payPassword"));
            if (bad != null) return bad;
            if (!debit(r.me, ch.has("price") ? d(ch, "price") : dbl(r.f("money")), "在线学习《" + s(ch, "title") + "》")) return msg(602, "余额不足");
            obj(r.me, "styles").addProperty(ss, "1");
            return msg(200, "购买成功");
        });
        get("student/studyStyle", r -> {
            String v = s(obj(r.me, "styles"), r.q("studyStyleId"));
            return v.isEmpty() ? msg(404, "还未选择学习方式") : msg(200, "1".equals(v) ? "在线学习" : "课堂学习");
        });
        get("search", r -> {
            String q = r.q("q").trim();
            List<Object> out = new ArrayList<>();
            if (!q.isEmpty()) {
                JsonObject cnt = obj(st.db, "searchCounts");
                cnt.addProperty(q, l(cnt, q) + 1);
                for (JsonObject c : st.all("courses"))
                    if ((s(c, "title") + s(c, "subtitle") + name(teacher(c))).contains(q))
                        out.add(o("defaultCourseId", s(c, "id"), "price", s(c, "price"), "isMember", joined(r.me, s(c, "id")) != null,
                                "title", s(c, "title"), "cover", url(s(c, "cover")), "teachername", name(teacher(c))));
            }
            return ok(o("courseSets", out));
        });
        get("search/hot", r -> {
            // 种子里的热词加上搜过的词，按搜索次数排；"换一批" 翻到下一组
            List<String> words = strs(arr(st.db, "searchHot"));
            JsonObject cnt = obj(st.db, "searchCounts");
            for (String k : cnt.keySet()) if (!words.contains(k)) words.add(k);
            words.sort((a, b) -> Long.compare(l(cnt, b), l(cnt, a)));
            if (!r.q("rand").isEmpty()) hotRound++;
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < Math.min(6, words.size()); i++) out.add(o("keyword", words.get((hotRound * 6 + i) % words.size())));
            return ok(out);
        });
        get("courses", r -> {
            List<JsonObject> match = new ArrayList<>();
            for (JsonObject c : st.all("courses"))
                if (Arrays.asList("categoryId", "tag1", "tag2").stream().allMatch(k -> r.q(k).isEmpty() || r.q(k).equals(s(c, k)))) match.add(c);
            List<Object> list = new ArrayList<>();
            for (JsonObject c : page(match, r.q("page"), 10))
                list.add(o("courseId", s(c, "id"), "isMember", joined(r.me, s(c, "id")) != null, "price", s(c, "price"), "title", s(c, "title"),
                        "subtitle", s(c, "subtitle"), "teacher", o("truename", name(teacher(c))), "summary", s(c, "summary"), "cover", url(s(c, "cover"))));
            return ok(o("categories", arr(st.db, "categories"), "tagGroups", arr(st.db, "tagGroups"), "course", list));
        });
        get("student/recentLearn", this::recent);
        post("courses/RecordSchedule", this::record);

        // 问答
        get("question/{taskId}/list", r -> questions(r.p("taskId"), r.q("page")));
        get("courses/{courseId}/task/{categoryId}", r -> questions(r.p("categoryId"), "1"));
        post("courses/{courseId}/task/{taskId}/question/create", r -> {
            if (r.f("content").trim().isEmpty()) return msg(400, "请输入问题");
            if (task(r.p("taskId")) == null) return msg(404, "任务不存在");
            st.add("questions", "taskId", r.p("taskId"), "courseId", r.p("courseId"), "userId", r.uid, "title", r.f("content"), "updatedTime", ts());
            return msg(200, "提问成功");
        });
        post("thread/{questionId}", r -> {
            JsonObject q = st.find("questions", r.p("questionId"));
            if (q == null || r.f("content").trim().isEmpty()) return msg(400, q == null ? "问题不存在" : "请输入回复内容");
            arr(q, "replies").add(put(new JsonObject(), "userId", r.uid, "content", r.f("content")));
            put(q, "updatedTime", ts());
            return msg(200, "回复成功");
        });

        // 作业、练习
        get("learningtasks", this::learningTasks);
        get("myHomework", this::myHomework);
        get("learningtasks/{courseId}/seetask/{taskId}", this::seeTask);
        post("learningtasks/{resultId}/submit", r -> {
            // data = {"题目id":[选项下标,...]}
            JsonObject res = result(r, r.p("resultId"));
            return res == null ? msg(404, "作业不存在") : grade(res, StubServer.GSON.fromJson(or(r.f("data"), "{}"), JsonObject.class), r.f("usedTime"));
        });
        post("learningtasks/{taskId}/course/{courseId}", r -> {
            // 在线作业（文字）和文档作业：保存后等待老师批阅；应答是字符串，code 也是字符串
            Task t = task(r.p("taskId"));
            if (t == null || r.f("content").trim().isEmpty()) return StubServer.GSON.toJson(o("code", t == null ? "404" : "400", "message", t == null ? "作业不存在" : "请填写作业内容"));
            JsonObject res = resultFor(r.me, t);
            // 文档作业的 content 是上传的文件名，uuid 是上传应答给的文件 id（多个用逗号隔开），连上存下的文件
            List<String> files = new ArrayList<>();
            for (String id : r.f("uuid").split(",")) if (st.files.containsKey(id)) files.add(url("files/" + id));
            put(res, "content", r.f("content"), "uuid", r.f("uuid"), "files", files, "status", "reviewing", "updatedTime", ts());
            return StubServer.GSON.toJson(o("code", "200", "message", "提交成功，等待老师批阅"));
        });
        get("homework_results/{id}", r -> {
            JsonObject res = result(r, r.p("id"));
            for (JsonObject x : mine("results", r.uid)) if (res == null && r.p("id").equals(s(x, "taskId"))) res = x;
            return StubServer.GSON.toJson(res == null ? msg(404, "没有作业结果") : ok(o("id", s(res, "id"), "taskId", s(res, "taskId"),
                    "status", s(res, "status"), "score", s(res, "score"), "comment", s(res, "comment"), "answers", obj(res, "answers"), "content", s(res, "content"))));
        });
        get("course/{courseId}/exercise/{taskId}", r -> {
            Task t = task(r.p("taskId"));
            if (t == null) return msg(404, "练习不存在");
            // 练习页只读 single_choice 一组，题型是 single_choice / uncertain_choice
            List<Object> qs = new ArrayList<>();
            for (JsonObject q : objs(arr(t.t, "questions"))) qs.add(question(q, false, "single_choice"));
            JsonObject res = resultFor(r.me, t);
            return ok(o("paperResult", o("id", s(res, "id"), "status", s(res, "status")), "questions", o("single_choice", qs)));
        });
        post("course/exercise/{resultId}/finish", r -> {
            // data = [{"questionId","questionType","answer":[下标]}]
            JsonObject res = result(r, r.p("resultId")), ans = new JsonObject();
            if (res == null) return msg(404, "练习不存在");
            for (JsonObject a : objs(StubServer.GSON.fromJson(or(r.f("data"), "[]"), JsonArray.class))) ans.add(s(a, "questionId"), arr(a, "answer"));
            return grade(res, ans, r.f("usedTime"));
        });
        sv.r("POST", "doc/upload", false, r -> {
            List<Object> out = new ArrayList<>();
            for (StubServer.Part p : r.files) {
                String path = st.save(p); // files/<uuid>：交作业时用 uuid 找回这个文件
                out.add(o("name", p.filename, "uuid", path.substring("files/".length()), "url", url(path)));
            }
            return out.isEmpty() ? msg(400, "没有文件") : o("code", 200, "message", "上传成功", "data", out);
        });
        get("student_course_data", this::courseData);
    }

    static String or(String v, String dflt) { return v.isEmpty() ? dflt : v; }

    // ---------------------------------------------------------------- lookups

    /** 老师教的课和学生加入的课。 */
    static List<JsonObject> coursesOf(Store st, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.all("courses")) if (has(arr(c, "teacherIds"), s(u, "id")) || joined(u, s(c, "id")) != null) out.add(c);
        return out;
    }

    static JsonObject joined(JsonObject u, String courseId) {
        for (JsonObject j : objs(arr(u, "courses"))) if (courseId.equals(s(j, "courseId"))) return j;
        return null;
    }

    JsonObject teacher(JsonObject c) {
        List<String> ids = strs(arr(c, "teacherIds"));
        return ids.isEmpty() ? null : st.user(ids.get(0));
    }

    /** 按任务 id（或课时 id）找任务。 */
    Task task(String id) {
        for (JsonObject c : st.all("courses"))
            for (JsonObject ch : objs(arr(c, "chapters")))
                for (JsonObject le : objs(arr(ch, "lessons"))) {
                    Task t = new Task();
                    t.c = c; t.ch = ch; t.le = le; t.t = obj(le, "task");
                    if (s(t.t, "id").equals(id) || s(le, "id").equals(id)) return t;
                }
        return null;
    }

    /** 任务在课程页上的编号："章.课时"，如 1.2（与 items 一致）。 */
    static String number(Task t) {
        return (objs(arr(t.c, "chapters")).indexOf(t.ch) + 1) + "." + (objs(arr(t.ch, "lessons")).indexOf(t.le) + 1);
    }

    JsonObject chapter(String id) {
        for (JsonObject c : st.all("courses")) for (JsonObject ch : objs(arr(c, "chapters"))) if (s(ch, "id").equals(id)) return ch;
        return null;
    }

    List<JsonObject> tasks(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ch : objs(arr(c, "chapters"))) for (JsonObject le : objs(arr(ch, "lessons"))) out.add(obj(le, "task"));
        return out;
    }

    JsonObject rec(String uid, String taskId) {
        for (JsonObject x : st.all("records")) if (uid.equals(s(x, "userId")) && taskId.equals(s(x, "taskId"))) return x;
        return null;
    }

    /** finish：学习记录标了完成或作业/练习已提交；start：学过；without：没学过。 */
    String taskStatus(String uid, JsonObject t) {
        JsonObject rc = rec(uid, s(t, "id"));
        if (rc != null && "finish".equals(s(rc, "status"))) return "finish";
        for (JsonObject x : st.all("results"))
            if (uid.equals(s(x, "userId")) && s(t, "id").equals(s(x, "taskId")) && !"doing".equals(s(x, "status"))) return "finish";
        return rc != null ? "start" : "without";
    }

    int progress(String uid, JsonObject c) {
        List<JsonObject> ts = tasks(c);
        int done = 0;
        for (JsonObject t : ts) if ("finish".equals(taskStatus(uid, t))) done++;
        return ts.isEmpty() ? 0 : done * 100 / ts.size();
    }

    /**
     * 章节目录（扁平）：章标题一行，课时各一行。lock / studyStyleId：章未开放 → 2/"0"；不需选学习方式 → 0/"0"；
     * 已买在线学习 → 1/id；选了课堂学习 → 2/"-1"；还没选 → 2/id（打开学习方式页）。
     */
    List<Object> items(JsonObject me, JsonObject c) {
        List<Object> out = new ArrayList<>();
        JsonObject styles = obj(me, "styles");
        int n = 0;
        for (JsonObject ch : objs(arr(c, "chapters"))) {
            out.add(o("type", "chapter", "id", s(ch, "id"), "chapterId", s(ch, "id"), "chapterTitle", s(ch, "title"), "title", s(ch, "title"),
                    "number", "" + ++n, "lock", 0, "studyStyleId", "0", "courseId", s(c, "id"), "tasks", new ArrayList<>()));
            String ss = s(ch, "studyStyleId"), mine = s(styles, ss);
            boolean closed = "false".equals(s(ch, "open")), free = ss.isEmpty() || "0".equals(ss);
            int lock = closed ? 2 : free ? 0 : "1".equals(mine) ? 1 : 2;
            String shown = closed || free ? "0" : "0".equals(mine) ? "-1" : ss;
            int m = 0;
            for (JsonObject le : objs(arr(ch, "lessons"))) {
                JsonObject t = obj(le, "task");
                out.add(o("type", or(s(le, "type"), "lesson"), "id", s(le, "id"), "chapterId", s(ch, "id"), "chapterTitle", s(ch, "title"),
                        "number", n + "." + ++m, "title", s(le, "title"), "courseId", s(c, "id"), "taskId", s(t, "id"), "lock", lock,
                        "studyStyleId", shown, "status", taskStatus(s(me, "id"), t), "tasks", Collections.singletonList(o("id", s(t, "id"),
                                "type", s(t, "type"), "title", s(t, "title"), "courseId", s(c, "id"), "categoryId", s(le, "id"), "activity", activity(t)))));
            }
        }
        return out;
    }

    /** 任务内容：音频、下载的地址补全成本服务器的 URL；视频是保利威 vid，原样给出。 */
    Map<String, Object> activity(JsonObject t) {
        List<String> urls = new ArrayList<>();
        for (String u : strs(arr(t, "url"))) urls.add(url(u));
        return o("mediaType", s(t, "mediaType"), "content", "audio".equals(s(t, "mediaType")) ? url(s(t, "content")) : s(t, "content"), "url", urls);
    }

    // ---------------------------------------------------------------- purchase

    Object checkPay(JsonObject u, String cipher) {
        if (s(u, "payPassword").isEmpty()) return msg(404, "请设置支付密码");
        return s(u, "payPassword").equals(decrypt(cipher, KEY_COURSE, KEY_LOGIN)) ? null : msg(400, "支付密码错误");
    }

    /** 扣余额并记一笔已付的消费；余额不够返回 false，什么也不改。 */
    boolean debit(JsonObject u, double price, String title) {
        double bal = d(u, "balance");
        if (bal + 1e-9 < price) return false;
        put(u, "balance", money(bal - price));
        st.add("orders", "userId", s(u, "id"), "title", title, "totalPrice", money(price), "status", "paid", "createdTime", ts());
        log("[pay] user " + s(u, "id") + " paid " + money(price) + " for " + title);
        return true;
    }

    // ---------------------------------------------------------------- timetable

    /**
     * 课表：data.startTime 是学期第一天；最后一个值 subjects 给 SubjectRepertory.loadDefaultSubjects（应用取正文最后一个
     * ':' 之后到 '}' 之前，引号保留），不含 ':' 和 '}'：每门 "课名|教师|星期(1-7)|开始节次|节数|周次,周次..."，多门用 ';' 隔开。
     */
    Object timetable(StubServer.Req r) {
        List<String> subjects = new ArrayList<>();
        for (JsonObject mc : st.all("mobileCourses")) {
            if (!has(arr(mc, "students"), r.uid) && !has(arr(mc, "teacherIds"), r.uid)) continue;
            String who = clean(sv.classApi.teacherName(mc));
            for (JsonObject nd : objs(arr(mc, "nodes")))
                subjects.add(String.join("|", clean(s(mc, "name")), who, s(nd, "week"), s(nd, "node"), s(nd, "node_time"), String.join(",", strs(arr(mc, "weeks")))));
        }
        return "{\"code\":200,\"message\":\"成功\",\"data\":{\"startTime\":\"" + fmt(l(st.db, "termStart"), "yyyy-MM-dd") + "\"},\"subjects\":"
                + StubServer.GSON.toJson(String.join(";", subjects)) + "}";
    }

    static String clean(String s) { return s.replaceAll("[:}|;\"\\\\]", " "); }

    // ---------------------------------------------------------------- study records

    /** 学习计时：time 秒数累加到该任务；status=finish 标记完成。 */
    Object record(StubServer.Req r) {
        Task t = task(r.f("taskId"));
        if (t == null) return msg(404, "任务不存在");
        if (joined(r.me, s(t.c, "id")) == null) return msg(403, "请先加入课程");
        long secs = num(or(r.f("time"), "0"), -1);
        if (secs < 0 || secs > 3600) return msg(400, "时间格式不正确");
        JsonObject rc = rec(r.uid, s(t.t, "id"));
        if (rc == null) rc = st.add("records", "userId", r.uid, "courseId", s(t.c, "id"), "taskId", s(t.t, "id"), "time", 0, "status", "start", "createdTime", ts());
        put(rc, "time", l(rc, "time") + secs, "updatedTime", ts());
        if ("finish".equals(r.f("status")) && !"finish".equals(s(rc, "status"))) put(rc, "status", "finish", "finishedTime", ts());
        return msg(200, "finish".equals(r.f("status")) ? "学习完成" : "已记录");
    }

    static long last(JsonObject x) { return Math.max(l(x, "updatedTime"), l(x, "createdTime")); }

    /** 最近学习：学习记录和作业（打开过的作业只列作业那条），按天分组，新的在前。 */
    Object recent(StubServer.Req r) {
        List<JsonObject> recs = mine("results", r.uid);
        for (JsonObject x : mine("records", r.uid)) if (recs.stream().noneMatch(y -> s(x, "taskId").equals(s(y, "taskId")))) recs.add(x);
        recs.sort((a, b) -> Long.compare(last(b), last(a)));
        Map<String, List<Object>> groups = new LinkedHashMap<>();
        String today = fmt(now(), "yyyy-MM-dd");
        int seq = 0;
        for (JsonObject x : page(recs, r.q("page"), Math.max(1, num(r.q("size"), 20)))) {
            Task t = task(s(x, "taskId"));
            if (t == null) continue;
            String day = fmt(last(x), "yyyy-MM-dd");
            JsonObject te = teacher(t.c);
            Map<String, Object> it = o("mode", "homework".equals(s(t.le, "type")) ? "homework" : "course", "type", s(t.t, "type"),
                    "status", taskStatus(r.uid, t.t), "courseId", s(t.c, "id"), "taskId", s(t.t, "id"), "resultId", x.has("remark") ? s(x, "id") : "",
                    "id", s(t.le, "id"), "title", s(t.t, "title"), "courseTitle", s(t.c, "title"), "categoryId", s(t.le, "id"),
                    "userName", name(te), "avatar", avatar(te), "seq", "" + ++seq);
            it.putAll(activity(t.t));
            groups.computeIfAbsent(day.equals(today) ? "今天" : day, k -> new ArrayList<>()).add(it);
        }
        List<Object> out = new ArrayList<>();
        groups.forEach((k, v) -> out.add(o("t", k, "item", v)));
        return ok(out);
    }

    // ---------------------------------------------------------------- Q&A

    Object questions(String taskId, String page) {
        Task t = task(taskId);
        List<JsonObject> qs = new ArrayList<>();
        for (JsonObject q : st.all("questions")) if (taskId.equals(s(q, "taskId")) || (t != null && s(t.t, "id").equals(s(q, "taskId")))) qs.add(q);
        qs.sort((a, b) -> Long.compare(l(b, "updatedTime"), l(a, "updatedTime")));
        List<Object> out = new ArrayList<>();
        for (JsonObject q : page(qs, page, 20)) {
            JsonObject u = st.user(s(q, "userId"));
            List<Object> rs = new ArrayList<>();
            for (JsonObject a : objs(arr(q, "replies"))) rs.add(o("truename", name(st.user(s(a, "userId"))), "content", s(a, "content")));
            out.add(o("id", s(q, "id"), "truename", name(u), "avatar", avatar(u), "title", s(q, "title"), "updatedTime", s(q, "updatedTime"), "question", rs));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- homework / exercises

    /** 待学：加入的课程和最近学的任务（编号如 1.2），和还没交的作业（method homework = 选择题作业，file = 文档作业）。 */
    Object learningTasks(StubServer.Req r) {
        List<String> ids = r.q("courseSetIds").isEmpty() ? null : Arrays.asList(r.q("courseSetIds").split(","));
        List<Object> sets = new ArrayList<>(), tasks = new ArrayList<>();
        for (JsonObject c : coursesOf(st, r.me)) {
            if (ids != null && !ids.contains(s(c, "id"))) continue;
            JsonObject te = teacher(c), lastRec = null;
            Map<String, Object> teacher = o("truename", name(te), "avatar", avatar(te));
            for (JsonObject x : mine("records", r.uid)) if (s(c, "id").equals(s(x, "courseId")) && (lastRec == null || last(x) > last(lastRec))) lastRec = x;
            Task lt = lastRec == null ? null : task(s(lastRec, "taskId"));
            sets.add(o("courseId", s(c, "id"), "title", s(c, "title"), "teacher", teacher, "progress", o("number", lt == null ? "" : number(lt),
                    "title", lt == null ? "" : s(lt.t, "title"), "time", lastRec == null ? "" : "" + last(lastRec))));
            for (JsonObject ch : objs(arr(c, "chapters")))
                for (JsonObject le : objs(arr(ch, "lessons"))) {
                    JsonObject t = obj(le, "task");
                    if ("homework".equals(s(le, "type")) && !"finish".equals(taskStatus(r.uid, t)))
                        tasks.add(o("type", s(t, "type"), "method", "homework".equals(s(t, "type")) ? "homework" : "file", "id", s(t, "id"),
                                "courseId", s(c, "id"), "title", s(t, "title"), "courseTitle", s(c, "title"), "teacher", teacher));
                }
        }
        return ok(o("courseSets", sets, "courseTask", tasks));
    }

    /** 我的作业：已交的（type homework/online/file 对应选择题/文字/文档作业），可按课程过滤；选择题作业的 remark 给空（应用据此打开结果页）。 */
    Object myHomework(StubServer.Req r) {
        List<String> ids = r.q("courseSetId").isEmpty() ? null : Arrays.asList(r.q("courseSetId").split(","));
        String type = or(r.q("type"), "homework");
        List<Object> list = new ArrayList<>(), sets = new ArrayList<>();
        for (JsonObject c : coursesOf(st, r.me)) sets.add(o("id", s(c, "id"), "title", s(c, "title")));
        for (JsonObject x : mine("results", r.uid)) {
            Task t = task(s(x, "taskId"));
            if (t == null || "doing".equals(s(x, "status")) || !type.equals(s(x, "remark")) || (ids != null && !ids.contains(s(t.c, "id")))) continue;
            list.add(o("id", s(x, "id"), "taskId", s(x, "taskId"), "courseId", s(t.c, "id"), "testId", s(x, "id"), "title", s(t.t, "title"),
                    "course", o("title", s(t.c, "title")), "time", s(x, "updatedTime"), "score", s(x, "score"), "comment", s(x, "comment"),
                    "status", s(x, "status"), "remark", "homework".equals(s(x, "remark")) ? "" : s(x, "remark")));
        }
        return ok(o("list", list, "courseSets", sets));
    }

    Object seeTask(StubServer.Req r) {
        // 结果页（我的作业、最近学习、通知）传来的是作业记录 id，其余页面传任务 id
        JsonObject given = result(r, r.p("taskId"));
        Task t = task(given != null ? s(given, "taskId") : r.p("taskId"));
        if (t == null) return msg(404, "作业不存在");
        JsonObject res = resultFor(r.me, t), te = teacher(t.c);
        boolean done = !"doing".equals(s(res, "status"));
        List<Object> qs = new ArrayList<>();
        for (JsonObject q : objs(arr(t.t, "questions"))) qs.add(question(q, done, "choice"));
        return ok(o("resultId", s(res, "id"), "status", s(res, "status"), "score", s(res, "score"), "content", s(res, "content"), "courseSet", o("title", s(t.c, "title")),
                "teachers", te == null ? new ArrayList<>() : Collections.singletonList(o("nickname", name(te), "smallAvatar", avatar(te))),
                "task", o("id", s(t.t, "id"), "type", s(t.t, "type"), "title", s(t.t, "title"), "questions", o("choice", qs))));
    }

    /**
     * 题目：选项在 metas（判断题是 错、对）；题型按请求的页面给：多选是 uncertain_choice，其余（单选、判断）是 single 这个名字。
     * 标准答案只在提交后给出（"0,2" 这样的下标串）。
     */
    Map<String, Object> question(JsonObject q, boolean withAnswer, String single) {
        List<Object> metas = new ArrayList<>();
        for (String m : ClassApi.choiceTexts(q)) metas.add(o("content", m));
        String type = "uncertain_choice".equals(s(q, "type")) ? "uncertain_choice" : single;
        Map<String, Object> m = o("id", s(q, "id"), "type", type, "stem", s(q, "stem"), "metas", metas);
        if (withAnswer) m.put("answer", String.join(",", strs(arr(q, "answer"))));
        return m;
    }

    /** 这个学生这项任务的作业记录（没有就建一条 doing 的）；练习、测验的 remark 是任务类型，不进我的作业。 */
    JsonObject resultFor(JsonObject me, Task t) {
        for (JsonObject x : mine("results", s(me, "id"))) if (s(t.t, "id").equals(s(x, "taskId"))) return x;
        String ty = s(t.t, "type");
        return st.add("results", "userId", s(me, "id"), "taskId", s(t.t, "id"), "courseId", s(t.c, "id"), "status", "doing",
                "remark", "homework".equals(ty) ? "homework" : "download".equals(ty) ? "file" : "text".equals(ty) ? "online" : ty, "createdTime", ts());
    }

    JsonObject result(StubServer.Req r, String id) {
        JsonObject res = st.find("results", id);
        return res != null && r.uid.equals(s(res, "userId")) ? res : null;
    }

    /** 按保存的标准答案批改：选项集合完全一致才算对，百分制得分。 */
    Object grade(JsonObject res, JsonObject answers, String usedTime) {
        if (!"doing".equals(s(res, "status"))) return msg(400, "已经提交过了");
        List<JsonObject> qs = objs(arr(task(s(res, "taskId")).t, "questions"));
        int right = 0;
        JsonObject saved = new JsonObject();
        for (JsonObject q : qs) {
            TreeSet<String> got = new TreeSet<>();
            JsonElement a = answers.get(s(q, "id"));
            if (a != null && a.isJsonArray()) for (JsonElement e : a.getAsJsonArray()) got.add(e.getAsString());
            saved.add(s(q, "id"), StubServer.GSON.toJsonTree(got));
            if (!got.isEmpty() && got.equals(new TreeSet<>(strs(arr(q, "answer"))))) right++;
        }
        int score = qs.isEmpty() ? 0 : Math.round(100f * right / qs.size());
        put(res, "answers", saved, "score", "" + score, "right", right, "total", qs.size(), "usedTime", usedTime, "status", "finished",
                "comment", right == qs.size() ? "全部正确" : "答对" + right + "题，共" + qs.size() + "题", "updatedTime", ts());
        return msg(200, "提交成功，得分" + score);
    }

    // ---------------------------------------------------------------- statistics

    /** student_course_data：type=task 学习任务记录，report 课堂出勤，其余（process）进度和概况，都从记录算出。 */
    Object courseData(StubServer.Req r) {
        JsonObject u = r.q("studentId").isEmpty() ? r.me : st.user(r.q("studentId"));
        if (u == null) return msg(404, "学生不存在");
        String uid = s(u, "id"), cid = r.q("courseId");
        if ("task".equals(r.q("type"))) {
            List<Object> out = new ArrayList<>();
            for (JsonObject x : st.all("records")) {
                Task t = task(s(x, "taskId"));
                if (uid.equals(s(x, "userId")) && (cid.isEmpty() || cid.equals(s(x, "courseId"))) && t != null)
                    out.add(o("title", s(t.t, "title"), "createdTime", fmt(l(x, "createdTime"), "yyyy-MM-dd HH:mm:ss"),
                            "finishedTime", fmt(x.has("finishedTime") ? l(x, "finishedTime") : last(x), "yyyy-MM-dd HH:mm:ss"),
                            "time", String.format(Locale.ROOT, "%.1f", l(x, "time") / 3600.0), "status", s(x, "status")));
            }
            return ok(o("task", out));
        }
        if ("report".equals(r.q("type"))) return ok(o("report", sv.classApi.report(u, cid)));
        int total = 0, done = 0, online = 0;
        long secs = 0;
        List<String> statuses = new ArrayList<>();
        List<Object> list = new ArrayList<>();
        for (JsonObject c : coursesOf(st, u)) {
            list.add(o("id", s(c, "id"), "courseId", s(c, "id"), "title", s(c, "title")));
            if (!cid.isEmpty() && !cid.equals(s(c, "id"))) continue;
            for (JsonObject t : tasks(c)) {
                String stt = taskStatus(uid, t);
                statuses.add(stt);
                total++;
                if ("finish".equals(stt)) done++;
                JsonObject rc = rec(uid, s(t, "id"));
                if (rc != null) secs += l(rc, "time");
            }
        }
        for (Map.Entry<String, JsonElement> e : obj(u, "styles").entrySet()) if ("1".equals(e.getValue().getAsString())) online++;
        int[] a = sv.classApi.attendance(u, cid), qz = sv.classApi.quizRates(u, cid);
        Map<String, Object> survey = o("mediumAvatar", avatar(u), "truename", name(u), "company", s(u, "company"), "major", s(u, "major"),
                "onlineCount", "" + online, "studyCount", "" + list.size(), "noSignCount", "" + (a[0] == 0 ? 0 : a[2] * 100 / a[0]),
                "participateRadio", "" + qz[0], "rightAnsRadio", "" + qz[1], "toCourseRadio", "" + (a[0] == 0 ? 0 : a[1] * 100 / a[0]));
        return ok(o("list", list, "survey", survey, "process", o("finishTaskNum", "" + done,
                "totalTime", String.format(Locale.ROOT, "%.1f", secs / 3600.0), "totalRadio", "" + (total == 0 ? 0 : done * 100 / total), "tasksData", statuses)));
    }
}
