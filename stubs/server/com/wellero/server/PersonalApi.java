package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/** The personal tab and the older "me" screens: the profile (mobileuser.do get_info, updatepassword,
 * upload_headimage; user.do update_info), study hours and credits, messages, followed
 * experts, my demands, orders and U-plans, collected and studied coursewares. An uploaded head is served under its
 * own new path. */
public class PersonalApi {

    static final String USER = "/iext/mobile/user/";
    static final String EXPERT = "/iext/mobile/expert/ExpertController/";

    static void register(AppServer s) {
        s.on(USER + "gradeAndLearnTime.do", r -> signedIn(s, r, user -> {
            JsonObject learninfo = user.getAsJsonObject("info").getAsJsonObject("learninfo");
            JsonObject body = new JsonObject();
            body.add("classhour", learninfo.get("addtime"));
            body.add("credit", learninfo.get("point"));
            return AppServer.info(body);
        }));
        s.on("/mobile/api2/message.do", r -> signedIn(s, r, user -> {
            if (!r.get("cmd", "").equals("load")) {
                return AppServer.fail("unknown cmd " + r.get("cmd"));
            }
            // the messages of the user and those to everyone (userid 0), a page of perpagecount
            JsonArray mine = new JsonArray();
            for (JsonElement e : s.array("messages")) {
                int to = e.getAsJsonObject().get("userid").getAsInt();
                if (to == 0 || to == userid(user)) {
                    mine.add(e);
                }
            }
            int page = Math.max(1, r.getInt("pagenum", 1));
            int size = Math.max(1, r.getInt("perpagecount", 20));
            JsonObject body = new JsonObject();
            body.add("messages", DatumApi.page(mine, page, size).get("result"));
            body.addProperty("hasmore", page * size < mine.size());
            return AppServer.info(body);
        }));

        // collected coursewares and those the user has studied, newest first
        s.on("/mobile/api2/mobilecollection.do", r -> signedIn(s, r, user -> coursewares(s, r, user, "cwCollects")));
        s.on("/mobile/api2/mobilelearnrecord.do", r -> signedIn(s, r, user -> coursewares(s, r, user, "cwProgress")));

        s.on(EXPERT + "detail.do", r -> signedIn(s, r, user -> {
            JsonObject expert = s.find("experts", "id", r.get("expertid", ""));
            if (expert == null) {
                return AppServer.fail("专家不存在");
            }
            JsonObject body = new JsonObject();
            body.add("expertInfo", expert);
            body.addProperty("isAttention", follow(s, user, expert.get("id").getAsInt()) != null);
            return AppServer.info(body);
        }));
        s.on(EXPERT + "followList.do", r -> signedIn(s, r, user -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("expertFollows")) {
                if (e.getAsJsonObject().get("userid").getAsInt() == userid(user)) {
                    JsonObject expert = s.find("experts", "id", e.getAsJsonObject().get("expertid").getAsString());
                    JsonObject row = new JsonObject();
                    row.add("id", expert.get("id"));
                    row.add("name", expert.get("expertName"));
                    row.add("headImg", expert.get("headImg"));
                    row.add("field", expert.get("industryText"));
                    row.addProperty("isUnAttention", false);
                    list.add(row);
                }
            }
            return AppServer.info(DatumApi.page(list, r.getInt("pageNum", 1), 10));
        }));
        s.on(EXPERT + "follow.do", r -> signedIn(s, r, user -> {
            int expertid = r.getInt("expertid", 0);
            if (s.find("experts", "id", String.valueOf(expertid)) == null) {
                return AppServer.fail("专家不存在");
            }
            if (follow(s, user, expertid) == null) {
                JsonObject follow = new JsonObject();
                follow.addProperty("userid", userid(user));
                follow.addProperty("expertid", expertid);
                s.array("expertFollows").add(follow);
            }
            return AppServer.ok("关注成功");
        }));
        s.on(EXPERT + "delFollow.do", r -> signedIn(s, r, user -> {
            JsonObject follow = follow(s, user, r.getInt("expertid", 0));
            if (follow == null) {
                return AppServer.fail("未关注该专家");
            }
            s.array("expertFollows").remove(follow);
            return AppServer.ok("已取消关注");
        }));

        s.on("/iext/mobile/demand/DemandController/myList.do", r -> signedIn(s, r, user -> {
            int type = r.getInt("type", 1);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("demands")) {
                JsonObject demand = e.getAsJsonObject();
                if (demand.get("userid").getAsInt() == userid(user) && demand.get("type").getAsInt() == type) {
                    list.add(demand);
                }
            }
            return AppServer.info(DatumApi.page(list, r.getInt("pageNum", 1), 10));
        }));
        s.on("/iext/mobile/order/OrderController/list.do", r -> signedIn(s, r, user -> {
            // newest first
            List<JsonObject> orders = new ArrayList<>();
            for (JsonElement e : s.array("orders")) {
                if (e.getAsJsonObject().get("userid").getAsInt() == userid(user)) {
                    orders.add(e.getAsJsonObject());
                }
            }
            orders.sort((a, b) -> b.get("addtime").getAsString().compareTo(a.get("addtime").getAsString()));
            JsonArray list = new JsonArray();
            orders.forEach(list::add);
            return AppServer.info(DatumApi.page(list, r.getInt("pageNum", 1), 10));
        }));
        // the U-plans the user is a member of
        s.on("/iext/mobile/uplan/UplanController/myList.do", r -> signedIn(s, r, user -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("uplans")) {
                JsonObject plan = e.getAsJsonObject().deepCopy();
                if (plan.remove("members").getAsJsonArray().contains(user.getAsJsonObject("user").get("userid"))) {
                    plan.addProperty("isjoin", 1);
                    list.add(plan);
                }
            }
            JsonObject body = new JsonObject();
            body.add("list", list);
            return AppServer.info(body);
        }));
    }

    /** listjson_cw: a page of the coursewares the user has an entry for in data[marks] */
    private static JsonObject coursewares(AppServer s, AppServer.Request r, JsonObject user, String marks) {
        if (!r.get("cmd", "").equals("listjson_cw")) {
            return AppServer.fail("unknown cmd " + r.get("cmd"));
        }
        List<String> cwids = new ArrayList<>();
        JsonArray all = s.array(marks);
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject mark = all.get(i).getAsJsonObject();
            if (mark.get("userid").getAsInt() == userid(user) && !cwids.contains(mark.get("cwid").getAsString())) {
                cwids.add(mark.get("cwid").getAsString());
            }
        }
        JsonArray rows = new JsonArray();
        for (String cwid : cwids) {
            rows.add(CoursewareApi.row(s, userid(user), s.find("coursewares", "cwid", cwid)));
        }
        return TrainApi.page(rows, r.getInt("pagenum", 1), r.getInt("perpagecount", 20));
    }

    /** mobileuser.do commands other than login */
    static JsonObject mobileUser(AppServer s, AppServer.Request r, String cmd) {
        JsonObject user = s.user(r);
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        switch (cmd) {
            case "get_info":
                return AppServer.data(user.get("info"));
            case "updatepassword":
                if (!user.get("password").getAsString().equals(r.get("oldpassword"))) {
                    return AppServer.fail("旧密码不正确");
                }
                if (r.get("newpassword", "").isEmpty()) {
                    return AppServer.fail("请输入新密码");
                }
                user.addProperty("password", r.get("newpassword"));
                return AppServer.ok("密码修改成功");
            case "upload_headimage":
                return setHead(s, user, r.files.get("headimage"));
            default:
                return AppServer.fail("unknown cmd " + cmd);
        }
    }

    /** user.do update_info: one of sex (1 男, 2 女), email, mobile, name */
    static JsonObject updateInfo(AppServer s, AppServer.Request r) {
        JsonObject user = s.user(r);
        if (user == null) {
            return AppServer.fail("请先登录");
        }
        JsonObject userinfo = user.getAsJsonObject("info").getAsJsonObject("userinfo");
        if (r.get("sex") != null) {
            return setSex(user, r.get("sex"));
        } else if (r.get("email") != null) {
            userinfo.addProperty("email", r.get("email"));
        } else if (r.get("mobile") != null) {
            userinfo.addProperty("mobile", r.get("mobile"));
        } else if (r.get("name") != null) {
            userinfo.addProperty("usrname", r.get("name"));
            user.getAsJsonObject("user").addProperty("username", r.get("name"));
        } else {
            return AppServer.fail("没有要修改的内容");
        }
        return AppServer.data(new JsonObject());
    }

    private static JsonObject setSex(JsonObject user, String sex) {
        String label = sex.equals("1") ? "男" : sex.equals("2") ? "女" : null;
        if (label == null) {
            return AppServer.fail("性别不正确");
        }
        user.getAsJsonObject("info").getAsJsonObject("userinfo").addProperty("sex", label);
        user.getAsJsonObject("user").addProperty("usersex", label);
        return AppServer.data(new JsonObject());
    }

    /** serves the image under a new path (so no cache shows the old one) and points the user's head at it */
    private static JsonObject setHead(AppServer s, JsonObject user, byte[] image) {
        if (image == null || image.length == 0) {
            return AppServer.fail("请选择头像图片");
        }
        String path = "/upload/head/" + userid(user) + "_" + System.nanoTime() + ".jpg";
        s.on(path, r -> {
            r.raw = image;
            return null;
        });
        user.getAsJsonObject("info").getAsJsonObject("userinfo").addProperty("fname", path);
        return AppServer.data(new JsonObject());
    }

    private static JsonObject follow(AppServer s, JsonObject user, int expertid) {
        for (JsonElement e : s.array("expertFollows")) {
            JsonObject follow = e.getAsJsonObject();
            if (follow.get("userid").getAsInt() == userid(user) && follow.get("expertid").getAsInt() == expertid) {
                return follow;
            }
        }
        return null;
    }

    private static int userid(JsonObject user) {
        return user.getAsJsonObject("user").get("userid").getAsInt();
    }

    private static JsonElement signedIn(AppServer s, AppServer.Request r, java.util.function.Function<JsonObject, JsonElement> job) {
        JsonObject user = s.user(r);
        return user == null ? AppServer.fail("请先登录") : job.apply(user);
    }
}
