package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Exams (tsap/exammobile.do, by cmd): the lists, the paper's question types, beginning, continuing and submitting
 * an answer paper, scored against the stored keys. An exam is data.exams[] {TG_ID, TST_*, leaveLimit, questions[{QST_ID,
 * QST_TYPE 1 single, 2 multiple, 3 true/false ("1"/"2"), 4 essay, 5 fill-in, QST_CONTENT, QST_POINT, QST_FILLNUM,
 * items[{QI_ID, QI_CONTENT}], key[]}]}; a paper is data.answerPapers[] {AP_ID, TG_ID, userid, begin, leaves, submitted,
 * score, status, costtime, answers{qid: [values]}}. */
class ExamApi {

    private static final String ANSWER = "QST_ID_ANSWER_";

    static void register(AppServer s) {
        s.on("/tsap/exammobile.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            int userid = user.getAsJsonObject("user").get("userid").getAsInt();
            String cmd = r.get("cmd", "");
            switch (cmd) {
                case "getExamList":
                    return list(s, userid, r.getInt("tested", 2), r.getInt("pageCur", 1), r.getInt("pageSize", 20));
                case "getTestPaperInfo":
                    return typeInfo(exam(s, r.getInt("tg_id", 0)));
                case "beginExam":
                    return begin(s, userid, exam(s, r.getInt("tg_id", r.getInt("tst_id", r.getInt("amid", 0)))));
                case "continueExam":
                    return resume(s, userid, r.getInt("ap_id", 0));
                case "isContinueTest": {
                    JsonObject paper = open(s, userid, r.getInt("amid", 0));
                    JsonObject body = new JsonObject();
                    body.addProperty("isContinue", paper == null ? 0 : 1);
                    body.addProperty("flag", paper == null ? 0 : 1);
                    body.addProperty("apid", paper == null ? 0 : paper.get("AP_ID").getAsInt());
                    return AppServer.info(body);
                }
                case "notifyUserLeave": {
                    JsonObject paper = paper(s, userid, r.getInt("answerpaperid", 0));
                    if (paper == null) {
                        return AppServer.fail("答卷不存在");
                    }
                    paper.addProperty("leaves", paper.get("leaves").getAsInt() + 1);
                    JsonObject body = new JsonObject();
                    body.addProperty("leaves", paper.get("leaves").getAsInt());
                    return AppServer.info(body);
                }
                case "submitExam":
                    return submit(s, userid, r);
                default:
                    return AppServer.fail("unknown cmd " + cmd);
            }
        });
    }

    static JsonObject exam(AppServer s, int id) {
        return s.find("exams", "TG_ID", String.valueOf(id));
    }

    /** The user's papers of one exam, oldest first. */
    static List<JsonObject> papers(AppServer s, int userid, int examId) {
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : s.array("answerPapers")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userid").getAsInt() == userid && p.get("TG_ID").getAsInt() == examId) {
                papers.add(p);
            }
        }
        return papers;
    }

    static JsonObject paper(AppServer s, int userid, int id) {
        JsonObject p = s.find("answerPapers", "AP_ID", String.valueOf(id));
        return p != null && p.get("userid").getAsInt() == userid ? p : null;
    }

    /** Seconds left of an unsubmitted paper (may be negative). */
    static long left(JsonObject exam, JsonObject paper) {
        return exam.get("TST_TIMELENGTH").getAsInt() * 60L - (System.currentTimeMillis() - paper.get("begin").getAsLong()) / 1000;
    }

    /** The user's paper of the exam that is neither submitted nor out of time, or null. */
    static JsonObject open(AppServer s, int userid, int examId) {
        JsonObject exam = exam(s, examId);
        for (JsonObject p : papers(s, userid, examId)) {
            if (!p.get("submitted").getAsBoolean() && left(exam, p) > 0) {
                return p;
            }
        }
        return null;
    }

    static long time(JsonObject exam, String field) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(exam.get(field).getAsString()).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    static String points(double score) {
        return score == Math.floor(score) ? String.valueOf((long) score) : String.valueOf(score);
    }

    /** tested 1: exams the user has taken, with the latest paper; 2: exams not taken yet. One page of them. */
    static JsonObject list(AppServer s, int userid, int tested, int pageCur, int pageSize) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("exams")) {
            JsonObject exam = e.getAsJsonObject();
            List<JsonObject> papers = papers(s, userid, exam.get("TG_ID").getAsInt());
            if (papers.isEmpty() == (tested == 1)) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String field : new String[]{"TG_ID", "TST_NAME", "TST_STARTTIME", "TST_ENDTIME", "TST_ONETIME",
                    "TST_FULLMARKS", "TST_PASSMARKS", "TST_TIMELENGTH", "TST_COMPULSORY"}) {
                row.add(field, exam.get(field));
            }
            row.addProperty("EXPIRED", System.currentTimeMillis() > time(exam, "TST_ENDTIME") ? 1 : 2);
            row.addProperty("TG_TIMES", papers.size());
            Double best = null;
            int passed = 0;
            for (JsonObject p : papers) {
                if (p.get("submitted").getAsBoolean()) {
                    double score = p.get("score").getAsDouble();
                    best = best == null ? score : Math.max(best, score);
                    passed += score >= exam.get("TST_PASSMARKS").getAsDouble() ? 1 : 0;
                }
            }
            row.addProperty("TG_PASSTIMES", passed);
            if (best != null) {
                row.addProperty("TG_MAXPOINT", points(best));
            }
            if (!papers.isEmpty()) {
                JsonObject last = papers.get(papers.size() - 1);
                boolean submitted = last.get("submitted").getAsBoolean();
                boolean running = !submitted && left(exam, last) > 0;
                row.addProperty("AP_ID", last.get("AP_ID").getAsInt());
                row.addProperty("OVERTIME", running ? 2 : 1);
                row.addProperty("AP_STATUS", submitted ? last.get("status").getAsInt() : running ? 1 : 2);
                row.addProperty("AP_COSTTIME", submitted ? last.get("costtime").getAsInt() : 0);
            }
            rows.add(row);
        }
        JsonArray page = new JsonArray();
        for (int i = (pageCur - 1) * pageSize; i >= 0 && i < rows.size() && i < pageCur * pageSize; i++) {
            page.add(rows.get(i));
        }
        JsonObject o = new JsonObject();
        o.addProperty("pageSize", pageSize);
        o.addProperty("pageCur", pageCur);
        o.addProperty("pageCount", (rows.size() + pageSize - 1) / pageSize);
        o.add("list", page);
        return o;
    }

    /** Count and points of each question type of the paper, by type. */
    static JsonObject typeInfo(JsonObject exam) {
        if (exam == null) {
            return AppServer.fail("考试不存在");
        }
        JsonArray types = new JsonArray();
        for (int type = 1; type <= 5; type++) {
            int num = 0;
            double point = 0;
            for (JsonElement q : exam.getAsJsonArray("questions")) {
                if (q.getAsJsonObject().get("QST_TYPE").getAsInt() == type) {
                    num++;
                    point += q.getAsJsonObject().get("QST_POINT").getAsDouble();
                }
            }
            if (num > 0) {
                JsonObject t = new JsonObject();
                t.addProperty("QST_TYPE", type);
                t.addProperty("ALLNUM", num);
                t.addProperty("ALLPOINT", point);
                types.add(t);
            }
        }
        JsonObject o = AppServer.ok("");
        o.add("paperQuestionTypeInfo", types);
        return o;
    }

    /** Questions without their keys, and all the options (QI_TPID: the question). */
    static JsonObject paperContent(JsonObject exam, String questionsName, String itemsName) {
        JsonArray questions = new JsonArray();
        JsonArray items = new JsonArray();
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            JsonObject shown = new JsonObject();
            for (String field : new String[]{"QST_ID", "QST_TYPE", "QST_CONTENT", "QST_FILLNUM"}) {
                shown.add(field, q.get(field));
            }
            questions.add(shown);
            if (q.has("items")) {
                for (JsonElement i : q.getAsJsonArray("items")) {
                    JsonObject item = i.getAsJsonObject().deepCopy();
                    item.add("QI_TPID", q.get("QST_ID"));
                    items.add(item);
                }
            }
        }
        JsonObject o = AppServer.ok("");
        o.add(questionsName, questions);
        o.add(itemsName, items);
        o.addProperty("leaveNumber", exam.get("leaveLimit").getAsInt());
        return o;
    }

    /** Opens a new answer paper when the exam is open and attempts are left. */
    static JsonObject begin(AppServer s, int userid, JsonObject exam) {
        if (exam == null) {
            return AppServer.fail("考试不存在");
        }
        long now = System.currentTimeMillis();
        if (now < time(exam, "TST_STARTTIME")) {
            return AppServer.fail("考试尚未开始");
        }
        if (now > time(exam, "TST_ENDTIME")) {
            return AppServer.fail("考试已结束");
        }
        int id = exam.get("TG_ID").getAsInt();
        int limit = exam.get("TST_ONETIME").getAsInt();
        if (limit > 0 && papers(s, userid, id).size() >= limit) {
            return AppServer.fail("考试次数已用完");
        }
        JsonObject paper = new JsonObject();
        int apid = 1;
        for (JsonElement e : s.array("answerPapers")) {
            apid = Math.max(apid, e.getAsJsonObject().get("AP_ID").getAsInt() + 1);
        }
        paper.addProperty("AP_ID", apid);
        paper.addProperty("TG_ID", id);
        paper.addProperty("userid", userid);
        paper.addProperty("begin", now);
        paper.addProperty("leaves", 0);
        paper.addProperty("submitted", false);
        s.array("answerPapers").add(paper);
        JsonObject o = paperContent(exam, "questionlist", "itemlist");
        o.addProperty("answerPaperId", apid);
        o.addProperty("apid", apid);
        o.addProperty("am_timelength", exam.get("TST_TIMELENGTH").getAsInt());
        return o;
    }

    /** A paper that may still be answered: not handed in, or handed in while its time lasts. */
    static JsonObject answerable(AppServer s, int userid, int apid) {
        JsonObject paper = paper(s, userid, apid);
        return paper == null || paper.get("submitted").getAsBoolean()
                && left(exam(s, paper.get("TG_ID").getAsInt()), paper) <= 0 ? null : paper;
    }

    /** The paper again with the seconds left and the answers of its last hand-in: choices as option letters and
     * blanks in order (useranswer), true/false and essays as the question's APC_ANSWER. */
    static JsonObject resume(AppServer s, int userid, int apid) {
        JsonObject paper = answerable(s, userid, apid);
        if (paper == null) {
            return AppServer.fail("答卷不存在或已提交");
        }
        JsonObject exam = exam(s, paper.get("TG_ID").getAsInt());
        JsonObject o = paperContent(exam, "exmQuestionList", "examQuestionItemContentList");
        JsonObject answers = paper.has("answers") ? paper.getAsJsonObject("answers") : new JsonObject();
        JsonArray userAnswers = new JsonArray();
        for (int i = 0; i < exam.getAsJsonArray("questions").size(); i++) {
            JsonObject q = exam.getAsJsonArray("questions").get(i).getAsJsonObject();
            JsonArray given = answers.getAsJsonArray(q.get("QST_ID").getAsString());
            int type = q.get("QST_TYPE").getAsInt();
            if (given == null || given.size() == 0) {
                continue;
            }
            if (type == 3 || type == 4) {
                o.getAsJsonArray("exmQuestionList").get(i).getAsJsonObject().add("APC_ANSWER", given.get(0));
                continue;
            }
            for (JsonElement value : given) {
                JsonObject row = new JsonObject();
                row.add("APC_QSTID", q.get("QST_ID"));
                if (type == 5) {
                    row.add("API_CONTENT", value);
                } else {
                    JsonArray items = q.getAsJsonArray("items");
                    for (int k = 0; k < items.size(); k++) {
                        if (items.get(k).getAsJsonObject().get("QI_ID").getAsString().equals(value.getAsString())) {
                            row.addProperty("API_CODE", String.valueOf((char) ('A' + k)));
                        }
                    }
                }
                userAnswers.add(row);
            }
        }
        o.addProperty("answerPaperId", apid);
        o.addProperty("leftseconds", Math.max(0, left(exam, paper)));
        o.add("useranswer", userAnswers);
        o.addProperty("outcout", paper.get("leaves").getAsInt());
        return o;
    }

    /** Stores the answers (QST_ID_ANSWER_<qid>, a key repeated for several values) and scores them: single and
     * true/false by the key, multiple only when the chosen set equals the key, fill-in by the share of blanks whose
     * key is among the values; essays wait for marking (status 3, else 4). A paper handed in with time left may be
     * handed in again: its answers and score are replaced. */
    static JsonObject submit(AppServer s, int userid, AppServer.Request r) {
        JsonObject paper = answerable(s, userid, r.getInt("answerPaperId", 0));
        if (paper == null) {
            return AppServer.fail("答卷不存在或已提交");
        }
        JsonObject exam = exam(s, paper.get("TG_ID").getAsInt());
        JsonObject answers = new JsonObject();
        for (Map.Entry<String, List<String>> param : r.params.entrySet()) {
            if (param.getKey().startsWith(ANSWER)) {
                answers.add(param.getKey().substring(ANSWER.length()), s.gson.toJsonTree(param.getValue()));
            }
        }
        double score = 0;
        int status = 4;
        for (JsonElement e : exam.getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            List<String> key = new ArrayList<>();
            q.getAsJsonArray("key").forEach(k -> key.add(k.getAsString()));
            List<String> given = new ArrayList<>();
            if (answers.has(q.get("QST_ID").getAsString())) {
                answers.getAsJsonArray(q.get("QST_ID").getAsString()).forEach(v -> given.add(v.getAsString().trim()));
            }
            double point = q.get("QST_POINT").getAsDouble();
            switch (q.get("QST_TYPE").getAsInt()) {
                case 1:
                case 3:
                    score += given.equals(key) ? point : 0;
                    break;
                case 2:
                    score += given.size() == key.size() && new HashSet<>(given).equals(new HashSet<>(key)) ? point : 0;
                    break;
                case 4:
                    status = 3;
                    break;
                case 5:
                    int matched = 0;
                    for (String blank : key) {
                        matched += given.remove(blank) ? 1 : 0;
                    }
                    score += point * matched / key.size();
                    break;
                default:
                    break;
            }
        }
        paper.add("answers", answers);
        paper.addProperty("submitted", true);
        paper.addProperty("score", score);
        paper.addProperty("status", status);
        paper.addProperty("costtime", (System.currentTimeMillis() - paper.get("begin").getAsLong()) / 60000);
        JsonObject body = new JsonObject();
        body.addProperty("score", points(score));
        body.addProperty("status", status);
        return AppServer.info(body);
    }
}
