package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

/** Project declaration (ProjectService: document preview, sign-up with name/phone/sex, the user's sign-ups),
 * comments on a plan's material (PlanCommentService: paged, write, delete one's own) and the training practice
 * task (PracticeService: the task with the user's upload and the teacher's evaluation, the upload itself); the
 * U-plan list of the test screens. */
public class ProjectApi {

    static void register(AppServer s) {
        String project = "/iext/mobile/project/ProjectController/";
        s.on(project + "preview.do", r -> {
            JsonObject item = s.find("projects", "rfid", r.get("rfid", ""));
            return item == null ? AppServer.fail("文档不存在") : AppServer.info(HomeApi.with("previewUrl", item.get("previewUrl")));
        });
        s.on(project + "apply.do", r -> {
            JsonObject user = s.user(r);
            JsonObject item = s.find("projects", "piid", r.get("piid", ""));
            String name = r.get("name", "").trim();
            String phone = r.get("phone", "").trim();
            int sex = r.getInt("sex", 0);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (item == null) {
                return AppServer.fail("项目不存在");
            }
            if (name.isEmpty() || !phone.matches("1\\d{10}") || (sex != 1 && sex != 2)) {
                return AppServer.fail("请确认信息填写正确");
            }
            if (signup(s, user, item) != null) {
                return AppServer.fail("已申报过该项目");
            }
            JsonObject signup = new JsonObject();
            signup.add("piid", item.get("piid"));
            signup.add("userid", HomeApi.userid(user));
            signup.addProperty("name", name);
            signup.addProperty("phone", phone);
            signup.addProperty("sex", sex);
            signup.addProperty("createtime", now());
            s.array("projectSignups").add(signup);
            return AppServer.ok("申报成功");
        });
        s.on(project + "reportedList.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("projectSignups")) {
                JsonObject signup = e.getAsJsonObject();
                if (signup.get("userid").equals(HomeApi.userid(user))) {
                    JsonObject item = s.find("projects", "piid", signup.get("piid").getAsString());
                    JsonObject row = signup.deepCopy();
                    row.add("rfid", item.get("rfid"));
                    row.add("title", item.get("title"));
                    list.add(row);
                }
            }
            return AppServer.info(list);
        });

        String comment = "/iext/mobile/uplan/UplanCommentController/";
        // newest first
        s.on(comment + "commentList.do", r -> {
            JsonArray found = new JsonArray();
            JsonArray comments = s.array("planComments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).getAsJsonObject().get("ddid").getAsString().equals(r.get("ddid", ""))) {
                    found.add(comments.get(i));
                }
            }
            return AppServer.info(DatumApi.page(found, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
        s.on(comment + "comment.do", r -> {
            JsonObject user = s.user(r);
            JsonObject datum = s.find("datums", "ddid", r.get("ddid", ""));
            String content = r.get("content", "").trim();
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (datum == null) {
                return AppServer.fail("资料不存在");
            }
            if (content.isEmpty()) {
                return AppServer.fail("评论不能为空");
            }
            JsonObject item = new JsonObject();
            item.addProperty("dlcid", nextId(s.array("planComments"), "dlcid"));
            item.add("ddid", datum.get("ddid"));
            item.add("userid", HomeApi.userid(user));
            item.add("username", user.getAsJsonObject("user").get("username"));
            item.addProperty("content", content);
            item.addProperty("createtime", now());
            s.array("planComments").add(item);
            return AppServer.ok("评论成功");
        });
        // only the writer deletes a comment
        s.on(comment + "delComment.do", r -> {
            JsonObject user = s.user(r);
            JsonObject item = s.find("planComments", "dlcid", r.get("dlcid", ""));
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (item == null) {
                return AppServer.fail("评论不存在");
            }
            if (!item.get("userid").equals(HomeApi.userid(user))) {
                return AppServer.fail("只能删除自己的评论");
            }
            s.array("planComments").remove(item);
            return AppServer.ok("删除成功");
        });

        // the U-plans, ten a page (PlanactService; the test screens list them)
        s.on("/iext/mobile/uplan/UplanController/list.do", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("uplans")) {
                JsonObject plan = e.getAsJsonObject().deepCopy();
                plan.remove("members");
                list.add(plan);
            }
            return AppServer.info(DatumApi.page(list, r.getInt("pageNum", 1), 10));
        });

        String practice = "/iext/mobile/train/PracticeController/";
        s.on(practice + "detail.do", r -> {
            JsonObject user = s.user(r);
            JsonObject task = practice(s, r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            return task == null ? AppServer.fail("任务不存在") : AppServer.info(task(s, user, task));
        });
        // the file replaces the user's earlier one, until the teacher has evaluated it
        s.on(practice + "upload.do", r -> {
            JsonObject user = s.user(r);
            JsonObject task = practice(s, r);
            byte[] file = r.files.get("file");
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (task == null) {
                return AppServer.fail("任务不存在");
            }
            if (file == null || file.length == 0) {
                return AppServer.fail("请选择文件");
            }
            int maxSize = Integer.parseInt(task.get("fileSize").getAsString());
            if (maxSize > 0 && file.length > maxSize * 1024L * 1024L) {
                return AppServer.fail("文件不能超过" + maxSize + "M");
            }
            JsonObject work = work(s, user, task);
            if (work != null && work.has("scorevalue")) {
                return AppServer.fail("老师已评价，不能再上传");
            }
            if (work == null) {
                work = new JsonObject();
                work.addProperty("wid", nextId(s.array("practiceWorks"), "wid"));
                work.add("id", task.get("id"));
                work.add("userid", HomeApi.userid(user));
                s.array("practiceWorks").add(work);
            }
            work.addProperty("fileName", r.get("file.filename", "file"));
            work.addProperty("content", Base64.getEncoder().encodeToString(file));
            return AppServer.info(task(s, user, task));
        });
        // an uploaded file, to its writer
        s.on(practice + "file.do", r -> {
            JsonObject user = s.user(r);
            JsonObject work = s.find("practiceWorks", "wid", r.get("wid", ""));
            if (user == null || work == null || !work.get("userid").equals(HomeApi.userid(user))) {
                r.status = 404;
                return AppServer.fail("文件不存在");
            }
            r.raw = Base64.getDecoder().decode(work.get("content").getAsString());
            return null;
        });
    }

    static JsonObject signup(AppServer s, JsonObject user, JsonObject item) {
        for (JsonElement e : s.array("projectSignups")) {
            JsonObject signup = e.getAsJsonObject();
            if (signup.get("piid").equals(item.get("piid")) && signup.get("userid").equals(HomeApi.userid(user))) {
                return signup;
            }
        }
        return null;
    }

    /** the practice of id, when it belongs to the task taskid */
    static JsonObject practice(AppServer s, AppServer.Request r) {
        JsonObject task = s.find("practices", "id", r.get("id", ""));
        return task != null && task.get("taskid").getAsString().equals(r.get("taskid", "")) ? task : null;
    }

    static JsonObject work(AppServer s, JsonObject user, JsonObject task) {
        for (JsonElement e : s.array("practiceWorks")) {
            JsonObject work = e.getAsJsonObject();
            if (work.get("id").equals(task.get("id")) && work.get("userid").equals(HomeApi.userid(user))) {
                return work;
            }
        }
        return null;
    }

    /** the task with the user's upload and its evaluation (TaskModel) */
    static JsonObject task(AppServer s, JsonObject user, JsonObject task) {
        JsonObject answer = task.deepCopy();
        JsonObject work = work(s, user, task);
        answer.addProperty("hasUpload", work != null);
        answer.addProperty("hasEvaluate", work != null && work.has("scorevalue"));
        if (work != null) {
            answer.add("uploadFileName", work.get("fileName"));
            answer.addProperty("fileurl", "http://server.example/iext/mobile/train/PracticeController/file.do?wid="
                    + work.get("wid").getAsInt());
            for (String key : new String[]{"scorevalue", "ratetype", "note"}) {
                if (work.has(key)) {
                    answer.add(key, work.get(key));
                }
            }
        }
        return answer;
    }

    static int nextId(JsonArray items, String key) {
        int last = 0;
        for (JsonElement e : items) {
            last = Math.max(last, e.getAsJsonObject().get(key).getAsInt());
        }
        return last + 1;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
