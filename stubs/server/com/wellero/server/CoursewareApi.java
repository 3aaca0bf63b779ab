package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Courseware centre, player and live classrooms: mobile/api2/mobilecw.do (search, getcategorys, get_detail,
 * do_collect, enjoy), courseware.do (get_detail), cwcomment.do (listjson, save), the courseware service
 * /cwservice/cs/*.do (XML structure and handouts, the play list, progress and resume point) and gsroom.do (list).
 * A courseware is data.coursewares[] {cwid, title, type 1 PDF, 2 video, 3 video with handouts, catid (of
 * data.cwCategories[] {CAT_ID, CAT_NAME, PARENT_ID 0 top level}), tchname, addtime, point, created, clicknum,
 * imgurl, desc, supportmobile, supportcache, sections[{sid, title, films[ms], handouts[{showtime, resource}]}]}.
 * What users do is kept in data.cwComments, cwLikes and cwCollects {userid, cwid}, cwProgress {userid, cwid,
 * csindex} and cwStarttimes {userid, cwid, sectionid, time}. A room is data.gsRooms[] {CR_TITLE, GS_STARTDATE,
 * GS_ENDDATE, GS_STUDENTJOINURL}: status 1 is going on now, 2 not started yet. */
class CoursewareApi {

    private static final String TIME = "yyyy-MM-dd HH:mm";

    static void register(AppServer s) {
        s.on("/mobile/api2/mobilecw.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            int userid = userid(user);
            String cmd = r.get("cmd", "");
            if (cmd.equals("search")) {
                return search(s, userid, r);
            }
            if (cmd.equals("getcategorys")) {
                // "" or -1: the top level
                int parent = Math.max(r.getInt("parentid", 0), 0);
                JsonArray found = new JsonArray();
                for (JsonElement e : s.array("cwCategories")) {
                    if (e.getAsJsonObject().get("PARENT_ID").getAsInt() == parent) {
                        found.add(e);
                    }
                }
                return AppServer.data(found);
            }
            JsonObject cw = s.find("coursewares", "cwid", r.get("cwid", ""));
            if (cw == null) {
                return AppServer.fail("课件不存在");
            }
            switch (cmd) {
                case "get_detail":
                    return AppServer.data(detail(s, cw, userid));
                case "do_collect": {
                    JsonObject mark = mark(s, "cwCollects", userid, cw);
                    if (Boolean.parseBoolean(r.get("doing"))) {
                        if (mark == null) {
                            s.array("cwCollects").add(newMark(userid, cw));
                        }
                    } else if (mark != null) {
                        s.array("cwCollects").remove(mark);
                    }
                    return AppServer.ok("");
                }
                case "enjoy":
                    if (mark(s, "cwLikes", userid, cw) != null) {
                        return AppServer.fail("您已经赞过了");
                    }
                    s.array("cwLikes").add(newMark(userid, cw));
                    return AppServer.ok("");
                default:
                    return AppServer.fail("不支持的命令");
            }
        });
        s.on("/mobile/api2/courseware.do", r -> {
            JsonObject user = s.user(r);
            JsonObject cw = s.find("coursewares", "cwid", r.get("cwid", ""));
            if (user == null || cw == null) {
                return AppServer.fail(user == null ? "请先登录" : "课件不存在");
            }
            return AppServer.info(detail(s, cw, userid(user)));
        });
        s.on("/mobile/api2/cwcomment.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            int cwid = r.getInt("cwid", 0);
            if (r.get("cmd", "").equals("save")) {
                String content = r.get("content", "").trim();
                if (content.isEmpty()) {
                    return AppServer.fail("请输入评论内容");
                }
                JsonObject comment = new JsonObject();
                comment.addProperty("CMT_ID", s.array("cwComments").size() + 1);
                comment.addProperty("cwid", cwid);
                comment.addProperty("CMT_CONTENT", content);
                comment.addProperty("CMT_TIME", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
                comment.addProperty("CMT_USRID", userid(user));
                comment.add("CMT_USRNAME", user.getAsJsonObject("user").get("username"));
                comment.add("img", user.getAsJsonObject("info").getAsJsonObject("userinfo").get("fname"));
                s.array("cwComments").add(comment);
                return AppServer.ok("评论成功");
            }
            // newest first
            JsonArray found = new JsonArray();
            for (JsonElement e : comments(s, cwid)) {
                found.add(e);
            }
            return TrainApi.page(found, r.getInt("pagenum", 1), r.getInt("perpagecount", 20));
        });
        s.on("/mobile/api2/gsroom.do", r -> {
            if (s.user(r) == null) {
                return AppServer.fail("请先登录");
            }
            String now = new SimpleDateFormat(TIME, Locale.CHINA).format(new Date());
            int status = r.getInt("status", 1);
            JsonArray found = new JsonArray();
            for (JsonElement e : s.array("gsRooms")) {
                JsonObject room = e.getAsJsonObject();
                boolean started = room.get("GS_STARTDATE").getAsString().compareTo(now) <= 0;
                boolean ended = room.get("GS_ENDDATE").getAsString().compareTo(now) <= 0;
                if (status == 1 ? started && !ended : !started) {
                    found.add(room);
                }
            }
            JsonObject page = TrainApi.page(found, r.getInt("pagenum", 1), r.getInt("perpagecount", 20));
            JsonObject body = new JsonObject();
            body.add("rooms", page.get("data"));
            body.add("hasmore", page.get("hasmore"));
            return AppServer.info(body);
        });
        service(s);
    }

    /** /cwservice/cs/*.do: asked with usrid and cwid. */
    private static void service(AppServer s) {
        String cs = "/cwservice/cs/";
        s.on(cs + "cwfile_mp4FilesXml.do", r -> xml(s, r, cw -> {
            StringBuilder xml = new StringBuilder("<courseware cwid=\"" + cw.get("cwid").getAsInt() + "\">");
            for (JsonElement e : cw.getAsJsonArray("sections")) {
                JsonObject section = e.getAsJsonObject();
                xml.append("<section sid=\"").append(section.get("sid").getAsInt()).append("\" title=\"")
                        .append(section.get("title").getAsString()).append("\">");
                for (JsonElement film : section.getAsJsonArray("films")) {
                    xml.append("<film length=\"").append(film.getAsInt()).append("\"/>");
                }
                xml.append("</section>");
            }
            return xml.append("</courseware>").toString();
        }));
        s.on(cs + "cwfile_sectionImgs.do", r -> xml(s, r, cw -> {
            StringBuilder xml = new StringBuilder("<handouts>");
            JsonObject section = section(cw, r.getInt("section", 0));
            if (section != null && section.has("handouts")) {
                for (JsonElement e : section.getAsJsonArray("handouts")) {
                    JsonObject handout = e.getAsJsonObject();
                    xml.append("<handout showtime=\"").append(handout.get("showtime").getAsInt()).append("\" resource=\"")
                            .append(handout.get("resource").getAsString()).append("\"/>");
                }
            }
            return xml.append("</handouts>").toString();
        }));
        // the section's films as an HLS play list
        s.on(cs + "hls_m3u8.do", r -> xml(s, r, cw -> {
            JsonObject section = section(cw, r.getInt("sid", 0));
            StringBuilder m3u8 = new StringBuilder("#EXTM3U\n");
            int i = 0;
            for (JsonElement film : section == null ? new JsonArray() : section.getAsJsonArray("films")) {
                m3u8.append("#EXTINF:").append(film.getAsInt() / 1000.0).append(",\nfilm").append(i++).append(".ts\n");
            }
            return m3u8.append("#EXT-X-ENDLIST\n").toString();
        }));
        s.on(cs + "hls_submitprogress.do", r -> {
            JsonObject cw = s.find("coursewares", "cwid", r.get("cwid", ""));
            int userid = r.getInt("usrid", 0);
            int csindex = r.getInt("csindex", -1);
            if (cw == null || csindex < 0 || csindex >= films(cw)) {
                return AppServer.fail("参数错误");
            }
            if (!progress(s, userid, cw).contains(csindex)) {
                JsonObject p = newMark(userid, cw);
                p.addProperty("csindex", csindex);
                s.array("cwProgress").add(p);
            }
            // a plan's courseware task is done once every film has been seen
            JsonObject task = PlanApi.task(s, r.getInt("tsaptaskid", 0), userid);
            if (task != null && progress(s, userid, cw).size() == films(cw)
                    && !task.getAsJsonArray("doneBy").contains(new JsonPrimitive(userid))) {
                task.getAsJsonArray("doneBy").add(userid);
            }
            return AppServer.ok("");
        });
        s.on(cs + "hls_submitstarttime.do", r -> {
            JsonObject cw = s.find("coursewares", "cwid", r.get("cwid", ""));
            if (cw == null) {
                return AppServer.fail("课件不存在");
            }
            JsonObject mark = mark(s, "cwStarttimes", r.getInt("usrid", 0), cw);
            if (mark == null) {
                mark = newMark(r.getInt("usrid", 0), cw);
                s.array("cwStarttimes").add(mark);
            }
            mark.addProperty("sectionid", r.getInt("sectionid", 0));
            mark.addProperty("time", Long.parseLong(r.get("time", "0")));
            return AppServer.ok("");
        });
        s.on(cs + "hls_starttime.do", r -> {
            JsonObject cw = s.find("coursewares", "cwid", r.get("cwid", ""));
            JsonObject mark = cw == null ? null : mark(s, "cwStarttimes", r.getInt("usrid", 0), cw);
            if (mark == null) {
                return AppServer.fail("没有播放记录");
            }
            JsonObject o = AppServer.ok("");
            o.add("sectionid", mark.get("sectionid"));
            o.add("startTime", mark.get("time"));
            return o;
        });
    }

    interface Text {
        String of(JsonObject courseware);
    }

    /** Answers the courseware's text (not JSON); 404 for an unknown courseware. */
    private static JsonElement xml(AppServer s, AppServer.Request r, Text text) {
        JsonObject cw = s.find("coursewares", "cwid", r.get("cwid", ""));
        if (cw == null) {
            r.status = 404;
            return AppServer.fail("课件不存在");
        }
        r.raw = text.of(cw).getBytes(StandardCharsets.UTF_8);
        return null;
    }

    /** search: [categoryid] (-1 all, a top level one with its children), text in the title, [order hots|news]. */
    private static JsonObject search(AppServer s, int userid, AppServer.Request r) {
        int category = r.getInt("categoryid", -1);
        String text = r.get("text", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("coursewares")) {
            JsonObject cw = e.getAsJsonObject();
            int catid = cw.get("catid").getAsInt();
            JsonObject cat = s.find("cwCategories", "CAT_ID", String.valueOf(catid));
            boolean inCategory = category == -1 || catid == category || cat.get("PARENT_ID").getAsInt() == category;
            if (inCategory && cw.get("title").getAsString().contains(text)) {
                found.add(cw);
            }
        }
        String order = r.get("order", "");
        if (order.equals("hots")) {
            found.sort((a, b) -> b.get("clicknum").getAsInt() - a.get("clicknum").getAsInt());
        } else if (order.equals("news")) {
            found.sort((a, b) -> b.get("created").getAsString().compareTo(a.get("created").getAsString()));
        }
        JsonArray rows = new JsonArray();
        for (JsonObject cw : found) {
            rows.add(row(s, userid, cw));
        }
        return TrainApi.page(rows, r.getInt("pagenum", 1), r.getInt("perpagecount", 20));
    }

    /** A courseware in a list: its counts and how much of it (scale, in %) the user has seen. */
    static JsonObject row(AppServer s, int userid, JsonObject cw) {
        JsonObject row = new JsonObject();
        row.add("cwid", cw.get("cwid"));
        row.add("title", cw.get("title"));
        row.add("cwtype", cw.get("type"));
        row.add("imgurl", cw.get("imgurl"));
        row.add("compressimg", cw.get("imgurl"));
        row.add("tchname", cw.get("tchname"));
        row.add("clicknum", cw.get("clicknum"));
        row.addProperty("cmmtnum", comments(s, cw.get("cwid").getAsInt()).size());
        row.addProperty("cltnum", count(s, "cwCollects", cw));
        row.addProperty("scale", films(cw) == 0 ? 0 : 100f * progress(s, userid, cw).size() / films(cw));
        return row;
    }

    /** The detail the player shows; opening it counts a click. */
    private static JsonObject detail(AppServer s, JsonObject cw, int userid) {
        cw.addProperty("clicknum", cw.get("clicknum").getAsInt() + 1);
        JsonObject d = new JsonObject();
        for (String key : new String[]{"cwid", "title", "type", "tchname", "addtime", "point", "imgurl", "desc", "supportmobile", "supportcache"}) {
            d.add(key, cw.get(key));
        }
        d.addProperty("domain", "courseware.example");
        d.add("catnames", s.find("cwCategories", "CAT_ID", cw.get("catid").getAsString()).get("CAT_NAME"));
        d.addProperty("collected", mark(s, "cwCollects", userid, cw) != null);
        d.addProperty("enjoycount", count(s, "cwLikes", cw));
        d.addProperty("isenjoy", mark(s, "cwLikes", userid, cw) != null);
        return d;
    }

    private static List<JsonElement> comments(AppServer s, int cwid) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement e : s.array("cwComments")) {
            if (e.getAsJsonObject().get("cwid").getAsInt() == cwid) {
                found.add(0, e);
            }
        }
        return found;
    }

    private static JsonObject section(JsonObject cw, int sid) {
        for (JsonElement e : cw.getAsJsonArray("sections")) {
            if (e.getAsJsonObject().get("sid").getAsInt() == sid) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static int films(JsonObject cw) {
        int n = 0;
        for (JsonElement e : cw.getAsJsonArray("sections")) {
            n += e.getAsJsonObject().getAsJsonArray("films").size();
        }
        return n;
    }

    /** All films' length in ms. */
    static int length(JsonObject cw) {
        int ms = 0;
        for (JsonElement e : cw.getAsJsonArray("sections")) {
            for (JsonElement film : e.getAsJsonObject().getAsJsonArray("films")) {
                ms += film.getAsInt();
            }
        }
        return ms;
    }

    /** The films (csindex) the user has reported. */
    private static List<Integer> progress(AppServer s, int userid, JsonObject cw) {
        List<Integer> seen = new ArrayList<>();
        for (JsonElement e : s.array("cwProgress")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("userid").getAsInt() == userid && p.get("cwid").getAsInt() == cw.get("cwid").getAsInt()) {
                seen.add(p.get("csindex").getAsInt());
            }
        }
        return seen;
    }

    /** The user's entry for the courseware in data[name], or null. */
    private static JsonObject mark(AppServer s, String name, int userid, JsonObject cw) {
        for (JsonElement e : s.array(name)) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("userid").getAsInt() == userid && m.get("cwid").getAsInt() == cw.get("cwid").getAsInt()) {
                return m;
            }
        }
        return null;
    }

    private static int count(AppServer s, String name, JsonObject cw) {
        int n = 0;
        for (JsonElement e : s.array(name)) {
            if (e.getAsJsonObject().get("cwid").getAsInt() == cw.get("cwid").getAsInt()) {
                n++;
            }
        }
        return n;
    }

    private static JsonObject newMark(int userid, JsonObject cw) {
        JsonObject m = new JsonObject();
        m.addProperty("userid", userid);
        m.add("cwid", cw.get("cwid"));
        return m;
    }

    private static int userid(JsonObject user) {
        return user.getAsJsonObject("user").get("userid").getAsInt();
    }
}
