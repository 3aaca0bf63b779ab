package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;

/** Growth plans (mobile/api2/planact.do, by cmd). A plan is data.plans[] {id, name, img, starttime, endtime, status
 * 1 delayed, 2 normal, 3 over, userids[], stage[{title, task[]}]}; a task {PT_ID, PT_TYPE 1 talk, 2 courseware,
 * 3 summary, 4 practice, 5 exam, PT_NAME, PT_CREDIT, PT_RESOURCEID (cwid or exam TG_ID), memo, feedbackcontent, ...}
 * is done for the users in its doneBy[] (CoursewareApi adds the user once every film of the task's courseware is
 * reported). A stage is done when all its tasks are. A task's document (memo) is served at its path. */
class PlanApi {

    static void register(AppServer s) {
        s.on("/mobile/api2/planact.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            int userid = user.getAsJsonObject("user").get("userid").getAsInt();
            switch (r.get("cmd", "")) {
                case "listjson": {
                    // 2: the running plans (normal or delayed), 3: the finished ones
                    boolean over = r.getInt("status", 2) == 3;
                    JsonArray found = new JsonArray();
                    for (JsonElement e : s.array("plans")) {
                        JsonObject plan = e.getAsJsonObject();
                        if (mine(plan, userid) && (plan.get("status").getAsInt() == 3) == over) {
                            JsonObject row = plan.deepCopy();
                            row.remove("stage");
                            row.remove("userids");
                            found.add(row);
                        }
                    }
                    return TrainApi.page(found, r.getInt("pagenum", 1), r.getInt("perpagecount", 20));
                }
                case "planinfo": {
                    JsonObject plan = s.find("plans", "id", r.get("id", ""));
                    if (plan == null || !mine(plan, userid)) {
                        return AppServer.fail("计划不存在");
                    }
                    JsonArray stages = new JsonArray();
                    for (JsonElement e : plan.getAsJsonArray("stage")) {
                        stages.add(stage(s, e.getAsJsonObject(), userid));
                    }
                    JsonObject detail = new JsonObject();
                    detail.add("stage", stages);
                    return AppServer.data(detail);
                }
                case "taskinfo": {
                    JsonObject task = task(s, r.getInt("id", 0), userid);
                    if (task == null) {
                        return AppServer.fail("任务不存在");
                    }
                    JsonObject body = new JsonObject();
                    body.addProperty("memo", task.has("memo") ? task.get("memo").getAsString() : "");
                    body.addProperty("feedbackcontent", task.has("feedbackcontent") ? task.get("feedbackcontent").getAsString() : "");
                    return AppServer.info(body);
                }
                default:
                    return AppServer.fail("不支持的命令");
            }
        });
        for (JsonElement p : s.array("plans")) {
            for (JsonElement st : p.getAsJsonObject().getAsJsonArray("stage")) {
                for (JsonElement t : st.getAsJsonObject().getAsJsonArray("task")) {
                    JsonObject task = t.getAsJsonObject();
                    if (task.has("memo")) {
                        s.on(task.get("memo").getAsString(), r -> {
                            if (s.user(r) == null) {
                                r.status = 403;
                                return AppServer.fail("请先登录");
                            }
                            r.raw = task.get("memoContent").getAsString().getBytes(StandardCharsets.UTF_8);
                            return null;
                        });
                    }
                }
            }
        }
    }

    private static boolean mine(JsonObject plan, int userid) {
        return plan.getAsJsonArray("userids").contains(new JsonPrimitive(userid));
    }

    /** The task of one of the user's plans, or null. */
    static JsonObject task(AppServer s, int ptid, int userid) {
        for (JsonElement p : s.array("plans")) {
            if (!mine(p.getAsJsonObject(), userid)) {
                continue;
            }
            for (JsonElement st : p.getAsJsonObject().getAsJsonArray("stage")) {
                for (JsonElement t : st.getAsJsonObject().getAsJsonArray("task")) {
                    if (t.getAsJsonObject().get("PT_ID").getAsInt() == ptid) {
                        return t.getAsJsonObject();
                    }
                }
            }
        }
        return null;
    }

    /** {title, status: all tasks done, task[]}; each task also in the list's terms: type 1 file (fileType 1 video),
     * 2 exam, 3 practice; status 2 done; PTS_STATUS 3 done. */
    private static JsonObject stage(AppServer s, JsonObject stage, int userid) {
        JsonArray tasks = new JsonArray();
        boolean done = true;
        for (JsonElement e : stage.getAsJsonArray("task")) {
            JsonObject task = e.getAsJsonObject().deepCopy();
            boolean taskDone = task.remove("doneBy").getAsJsonArray().contains(new JsonPrimitive(userid));
            done &= taskDone;
            task.remove("memo");
            task.remove("memoContent");
            task.remove("feedbackcontent");
            int type = task.get("PT_TYPE").getAsInt();
            task.addProperty("type", type == 5 ? 2 : type == 4 ? 3 : 1);
            task.addProperty("fileType", type == 2 ? 1 : 2);
            if (type == 2) {
                JsonObject cw = s.find("coursewares", "cwid", task.get("PT_RESOURCEID").getAsString());
                task.addProperty("videoLength", CoursewareApi.length(cw) / 1000);
            } else if (type == 5) {
                JsonObject exam = s.find("exams", "TG_ID", task.get("PT_RESOURCEID").getAsString());
                task.add("examfullmarks", exam.get("TST_FULLMARKS"));
            }
            task.add("taskname", task.get("PT_NAME"));
            task.add("credit", task.get("PT_CREDIT"));
            task.addProperty("status", taskDone ? 2 : 1);
            task.addProperty("PTS_STATUS", taskDone ? 3 : 1);
            tasks.add(task);
        }
        JsonObject out = new JsonObject();
        out.add("title", stage.get("title"));
        out.addProperty("status", done && tasks.size() > 0);
        out.add("task", tasks);
        return out;
    }
}
