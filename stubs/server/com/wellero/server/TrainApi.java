/*
 * Serves the face-to-face training commands and the chat-user lookup from JSON arrays kept by
 * AppServer, which the handlers read and extend in place. register installs two handlers, and each
 * one first resolves the logged-in user through s.user. For studentact.do, the list commands go
 * through trains and page; every other command first finds the training by tpid and then
 * dispatches on cmd to confirm, detail, students, score or the summary code. Answers, scores and
 * summaries are appended to trainConfirms, trainScores and trainSummaries, and mine looks up a
 * user's own entry there. confirmOf reads those answers to decide listing status, group membership
 * and the student list. userInfo decrypts imid with an AES key made from the session's first 16
 * characters and matches it against each user's iminfo.im.
 */
package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Face-to-face training (mobile/api2/studentact.do and traingroup.do, by cmd) and the chat user lookup (user.do
 * get_info). A training is data.trainings[] {tpid, title, mode, regendtime, starttime, intro, memo, imgroupid,
 * isappoint, appoint, arranage, belongings, attention, previews[dcsid of data.datums], tasks[{TT_ID, TT_TYPE 1 course, TT_TITLE, TT_STARTTIME,
 * TT_STARTTIME_STR, TT_TEACHERNAME, ...}], students[{USR_NAME, USR_UNTNAME, USR_MOBILE, USR_EMAIL, RS_MEMO}]};
 * a user's answer is data.trainConfirms[] {tpid, userid, confirm 2 joined, 3 waiting, 4 removed, 5 declined,
 * 6 finished, reason, arranage}; data.trainScores[] {tpid, ttid, userid, content, multiple, taskskill, funny,
 * usefull} and data.trainSummaries[] {tpid, userid, content, time} are what the users submitted. */
class TrainApi {

    private static final String TIME = "yyyy-MM-dd HH:mm";

    static void register(AppServer s) {
        s.on("/mobile/api2/studentact.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            int userid = user.getAsJsonObject("user").get("userid").getAsInt();
            String cmd = r.get("cmd", "");
            if (cmd.equals("getMyTrain") || cmd.equals("getAllTrain")) {
                return trains(s, userid, cmd.equals("getMyTrain"), r.getInt("pagenum", 1), r.getInt("perpagecount", 10));
            }
            JsonObject train = s.find("trainings", "tpid", r.get("tpid", ""));
            if (train == null) {
                return AppServer.fail("培训不存在");
            }
            int tpid = train.get("tpid").getAsInt();
            switch (cmd) {
                case "setTrainConfirm":
                    return confirm(s, userid, train, r);
                case "getTrainDetail":
                    return AppServer.info(detail(s, userid, train));
                case "getPreviews": {
                    JsonArray files = new JsonArray();
                    for (JsonElement id : train.getAsJsonArray("previews")) {
                        files.add(s.find("datums", "dcsid", id.getAsString()));
                    }
                    return AppServer.info(files);
                }
                case "getTrainStudents":
                case "searchStudent": {
                    String text = cmd.equals("searchStudent") ? r.get("text", "") : "";
                    JsonArray found = new JsonArray();
                    for (JsonElement e : students(s, train)) {
                        if (e.getAsJsonObject().get("USR_NAME").getAsString().contains(text)) {
                            found.add(e);
                        }
                    }
                    return page(found, r.getInt("pagenum", 1), r.getInt("perpagecount", 20));
                }
                case "submitScore":
                    return score(s, userid, train, r);
                case "getScore": {
                    JsonObject score = mine(s, "trainScores", userid, tpid, r.getInt("ttid", 0));
                    return score == null ? AppServer.fail("还没有评分") : AppServer.info(score);
                }
                case "submitSummary": {
                    String content = r.get("content", "").trim();
                    if (content.isEmpty()) {
                        return AppServer.fail("请输入总结内容");
                    }
                    JsonObject summary = mine(s, "trainSummaries", userid, tpid, -1);
                    if (summary == null) {
                        summary = new JsonObject();
                        summary.addProperty("tpid", tpid);
                        summary.addProperty("userid", userid);
                        s.array("trainSummaries").add(summary);
                    }
                    summary.addProperty("content", content);
                    summary.addProperty("time", new SimpleDateFormat(TIME, Locale.CHINA).format(new Date()));
                    return AppServer.ok("提交成功");
                }
                case "getSummary": {
                    JsonObject summary = mine(s, "trainSummaries", userid, tpid, -1);
                    return summary == null ? AppServer.fail("还没有总结") : AppServer.info(summary);
                }
                default:
                    return AppServer.fail("unknown cmd " + cmd);
            }
        });
        // the chat groups of the trainings the user has joined
        s.on("/mobile/api2/traingroup.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            int userid = user.getAsJsonObject("user").get("userid").getAsInt();
            JsonArray groups = new JsonArray();
            for (JsonElement e : s.array("trainings")) {
                JsonObject train = e.getAsJsonObject();
                int confirm = confirmOf(s, userid, train.get("tpid").getAsInt());
                if (confirm == 2 || confirm == 6) {
                    JsonObject group = new JsonObject();
                    group.add("groupid", train.get("imgroupid"));
                    group.add("title", train.get("title"));
                    group.add("tpid", train.get("tpid"));
                    group.add("imgurl", train.get("memo"));
                    groups.add(group);
                }
            }
            return page(groups, r.getInt("pagenum", 1), r.getInt("perpagecount", 20));
        });
    }

    /** user.do get_info: the user whose chat id is imid, sent AES-encrypted with the session id's first 16 chars. */
    static JsonObject userInfo(AppServer s, AppServer.Request r) {
        if (r.session == null || r.session.length() < 16 || r.get("imid") == null) {
            return AppServer.fail("请先登录");
        }
        String im;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(r.session.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"));
            im = new String(cipher.doFinal(Base64.getDecoder().decode(r.get("imid"))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return AppServer.fail("参数错误");
        }
        for (JsonElement e : s.array("users")) {
            JsonObject info = e.getAsJsonObject().getAsJsonObject("info");
            if (im.equals(info.getAsJsonObject("iminfo").get("im").getAsString())) {
                JsonObject userinfo = new JsonObject();
                userinfo.add("usrname", info.getAsJsonObject("userinfo").get("usrname"));
                userinfo.add("untname", e.getAsJsonObject().getAsJsonObject("user").get("unitname"));
                userinfo.add("mobile", info.getAsJsonObject("userinfo").get("mobile"));
                userinfo.add("email", info.getAsJsonObject("userinfo").get("email"));
                userinfo.add("fname", info.getAsJsonObject("userinfo").get("fname"));
                JsonObject body = new JsonObject();
                body.add("userinfo", userinfo);
                return AppServer.info(body);
            }
        }
        return AppServer.fail("用户不存在");
    }

    /** The user's answer to a training, 0 when none. */
    static int confirmOf(AppServer s, int userid, int tpid) {
        JsonObject c = mine(s, "trainConfirms", userid, tpid, -1);
        return c == null ? 0 : c.get("confirm").getAsInt();
    }

    /** The user's element of data[name] for the training (and task ttid, when not -1). */
    static JsonObject mine(AppServer s, String name, int userid, int tpid, int ttid) {
        for (JsonElement e : s.array(name)) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("userid").getAsInt() == userid && o.get("tpid").getAsInt() == tpid
                    && (ttid == -1 || o.get("ttid").getAsInt() == ttid)) {
                return o;
            }
        }
        return null;
    }

    static boolean passed(String time) {
        try {
            return new SimpleDateFormat(TIME, Locale.CHINA).parse(time).before(new Date());
        } catch (ParseException e) {
            return false;
        }
    }

    /** Joined (answered) trainings, or the ones still to answer, with their status text. */
    static JsonObject trains(AppServer s, int userid, boolean mine, int pagenum, int per) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.array("trainings")) {
            JsonObject train = e.getAsJsonObject();
            int confirm = confirmOf(s, userid, train.get("tpid").getAsInt());
            if ((confirm != 0) != mine) {
                continue;
            }
            JsonObject item = new JsonObject();
            for (String key : new String[]{"tpid", "title", "mode", "regendtime", "starttime", "intro", "memo",
                    "imgroupid", "isappoint", "appoint", "arranage"}) {
                item.add(key, train.get(key));
            }
            item.addProperty("confirm", confirm);
            String[] states = {"", "", "已报名", "待审核", "被移除", "不参加", "已结业"};
            item.addProperty("status", mine ? states[confirm]
                    : passed(train.get("regendtime").getAsString()) ? "报名结束" : "报名中");
            list.add(item);
        }
        return page(list, pagenum, per);
    }

    static JsonObject confirm(AppServer s, int userid, JsonObject train, AppServer.Request r) {
        int tpid = train.get("tpid").getAsInt();
        int confirm = r.getInt("confirm", 0);
        if (confirm != 3 && confirm != 5) {
            return AppServer.fail("参数错误");
        }
        if (confirmOf(s, userid, tpid) != 0) {
            return AppServer.fail("已经回复过这次培训");
        }
        if (passed(train.get("regendtime").getAsString())) {
            return AppServer.fail("报名已结束");
        }
        if (confirm == 5 && (train.get("isappoint").getAsInt() != 1 || r.get("reason", "").trim().isEmpty())) {
            return AppServer.fail(train.get("isappoint").getAsInt() != 1 ? "这次培训不能不参加" : "理由不能为空");
        }
        JsonObject c = new JsonObject();
        c.addProperty("tpid", tpid);
        c.addProperty("userid", userid);
        c.addProperty("confirm", confirm);
        c.addProperty("reason", r.get("reason", ""));
        c.addProperty("arranage", r.getInt("arranage", 0));
        s.array("trainConfirms").add(c);
        return AppServer.ok(confirm == 3 ? "报名成功" : "已提交");
    }

    /** The training with its tasks; a course's TASK_STATUS is 2 rated, 1 to rate, 0 not begun. */
    static JsonObject detail(AppServer s, int userid, JsonObject train) {
        int tpid = train.get("tpid").getAsInt();
        JsonObject d = new JsonObject();
        d.addProperty("TP_ID", tpid);
        d.add("TP_TITLE", train.get("title"));
        d.add("TP_BELONGINGS", train.get("belongings"));
        d.add("TP_ATTENTION", train.get("attention"));
        d.add("TP_MEMO", train.get("memo"));
        d.addProperty("HAS_SUMMARY", mine(s, "trainSummaries", userid, tpid, -1) != null);
        JsonArray tasks = new JsonArray();
        for (JsonElement e : train.getAsJsonArray("tasks")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            if (task.get("TT_TYPE").getAsInt() == 1) {
                task.addProperty("TASK_STATUS", mine(s, "trainScores", userid, tpid, task.get("TT_ID").getAsInt()) != null
                        ? "2" : passed(task.get("TT_STARTTIME").getAsString()) ? "1" : "0");
            }
            tasks.add(task);
        }
        d.add("TASK_LIST", tasks);
        return d;
    }

    /** The seeded students plus the users who joined. */
    static JsonArray students(AppServer s, JsonObject train) {
        JsonArray all = train.getAsJsonArray("students").deepCopy();
        for (JsonElement e : s.array("users")) {
            JsonObject user = e.getAsJsonObject();
            int confirm = confirmOf(s, user.getAsJsonObject("user").get("userid").getAsInt(), train.get("tpid").getAsInt());
            if (confirm == 2 || confirm == 6) {
                JsonObject info = user.getAsJsonObject("info").getAsJsonObject("userinfo");
                JsonObject student = new JsonObject();
                student.add("USR_NAME", info.get("usrname"));
                student.add("USR_UNTNAME", user.getAsJsonObject("user").get("unitname"));
                student.add("USR_MOBILE", info.get("mobile"));
                student.add("USR_EMAIL", info.get("email"));
                student.add("RS_MEMO", info.get("fname"));
                all.add(student);
            }
        }
        return all;
    }

    static JsonObject score(AppServer s, int userid, JsonObject train, AppServer.Request r) {
        int tpid = train.get("tpid").getAsInt();
        int ttid = r.getInt("ttid", 0);
        JsonObject task = null;
        for (JsonElement e : train.getAsJsonArray("tasks")) {
            if (e.getAsJsonObject().get("TT_ID").getAsInt() == ttid) {
                task = e.getAsJsonObject();
            }
        }
        if (task == null || task.get("TT_TYPE").getAsInt() != 1 || !passed(task.get("TT_STARTTIME").getAsString())) {
            return AppServer.fail("这门课还不能评分");
        }
        if (mine(s, "trainScores", userid, tpid, ttid) != null) {
            return AppServer.fail("已经评过分了");
        }
        JsonObject score = new JsonObject();
        score.addProperty("tpid", tpid);
        score.addProperty("ttid", ttid);
        score.addProperty("userid", userid);
        score.addProperty("content", r.get("content", ""));
        for (String key : new String[]{"multiple", "taskskill", "funny", "usefull"}) {
            int value = r.getInt(key, -1);
            if (value < 0 || value > 10) {
                return AppServer.fail("评分不正确");
            }
            score.addProperty(key, value);
        }
        s.array("trainScores").add(score);
        return AppServer.ok("评价成功");
    }

    /** {success, data: one page, hasmore, total} */
    static JsonObject page(JsonArray all, int pagenum, int per) {
        JsonArray data = new JsonArray();
        int from = Math.max(pagenum - 1, 0) * per;
        for (int i = from; i < Math.min(from + per, all.size()); i++) {
            data.add(all.get(i));
        }
        JsonObject o = AppServer.data(data);
        o.addProperty("hasmore", from + per < all.size());
        o.addProperty("total", all.size());
        return o;
    }
}
