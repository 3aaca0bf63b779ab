package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** The document library (DatumsService, DownLoadService): labels, files of type 1 (common) and 2 (exclusive),
 * filtered by labels, file type and text and paged; course detail with chapters, comments, collect, play records,
 * preview and download. A file is an element of data.datums {dcsid, ddid, type, filetype (1 document, 2 course),
 * name, documenttype, labels[...], ...}. */
public class DatumApi {

    private static final String DATUM = "/iext/mobile/datum/DatumController/";

    static void register(AppServer s) {
        s.on("/iext/mobile/datum/LabelElement/labellist.do", r -> AppServer.info(s.data.get("labels")));
        // type and page, optional filetype, and any number of leBusiness / leContent label ids
        s.on(DATUM + "searchList.do", r -> {
            List<Integer> business = ids(r.all("leBusiness"));
            List<Integer> content = ids(r.all("leContent"));
            JsonArray found = new JsonArray();
            for (JsonElement e : s.array("datums")) {
                JsonObject datum = e.getAsJsonObject();
                if (matches(datum, r) && hasLabel(datum, business) && hasLabel(datum, content)) {
                    found.add(datum);
                }
            }
            return searchDatum(found, r);
        });
        s.on(DATUM + "searchText.do", r -> {
            String text = r.get("text", "");
            JsonArray found = new JsonArray();
            for (JsonElement e : s.array("datums")) {
                JsonObject datum = e.getAsJsonObject();
                if (matches(datum, r) && !text.isEmpty() && datum.get("name").getAsString().contains(text)) {
                    found.add(datum);
                }
            }
            return searchDatum(found, r);
        });
        // a course: its chapters with the user's last play position and whether the user collected it
        s.on(DATUM + "detail.do", r -> {
            JsonObject user = s.user(r);
            JsonObject datum = s.find("datums", "dcsid", r.get("dcsid", ""));
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (datum == null || !datum.has("vodInfo")) {
                return AppServer.fail("课程不存在");
            }
            JsonObject detail = datum.deepCopy();
            detail.addProperty("iscollect", collect(s, user, datum) != null ? 1 : 2);
            for (JsonElement chapter : detail.getAsJsonArray("vodInfo")) {
                JsonObject record = playRecord(s, user, chapter.getAsJsonObject().get("vvid").getAsInt());
                if (record != null) {
                    chapter.getAsJsonObject().add("playTime", record.get("time"));
                }
            }
            return AppServer.info(detail);
        });
        s.on(DATUM + "click.do", r -> {
            JsonObject datum = s.find("datums", "dcsid", r.get("dcsid", ""));
            if (datum == null) {
                return AppServer.fail("资料不存在");
            }
            add(datum, "readnum", 1);
            return AppServer.ok("");
        });
        // status 1 collects, 2 takes the collect back
        s.on(DATUM + "collect.do", r -> {
            JsonObject user = s.user(r);
            JsonObject datum = s.find("datums", "dcsid", r.get("dcsid", ""));
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (datum == null) {
                return AppServer.fail("资料不存在");
            }
            JsonObject collect = collect(s, user, datum);
            if (r.getInt("status", 0) == 1) {
                if (collect == null) {
                    collect = new JsonObject();
                    collect.add("userid", userid(user));
                    collect.add("dcsid", datum.get("dcsid"));
                    s.array("datumCollects").add(collect);
                    add(datum, "cltnum", 1);
                }
                return AppServer.ok("收藏成功");
            }
            if (r.getInt("status", 0) == 2) {
                if (collect != null) {
                    s.array("datumCollects").remove(collect);
                    add(datum, "cltnum", -1);
                }
                return AppServer.ok("已取消收藏");
            }
            return AppServer.fail("操作状态不正确");
        });
        // the user's position (s) in a chapter; a later record of the same chapter replaces it
        s.on(DATUM + "savePlayRecord.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            int vvid = r.getInt("vvid", -1);
            if (r.getInt("cwid", -1) < 0 || vvid < 0) {
                return AppServer.fail("缺少课程或章节");
            }
            JsonObject record = playRecord(s, user, vvid);
            if (record == null) {
                record = new JsonObject();
                record.add("userid", userid(user));
                record.addProperty("vvid", vvid);
                s.array("datumPlayRecords").add(record);
            }
            record.addProperty("cwid", r.getInt("cwid", -1));
            record.addProperty("time", Math.max(0, r.getInt("time", 0)));
            record.addProperty("src", r.getInt("src", 0));
            return AppServer.ok("");
        });
        // newest first
        s.on(DATUM + "commentList.do", r -> {
            String dcsid = r.get("dcsid", "");
            JsonArray found = new JsonArray();
            JsonArray comments = s.array("datumComments");
            for (int i = comments.size() - 1; i >= 0; i--) {
                if (comments.get(i).getAsJsonObject().get("dcsid").getAsString().equals(dcsid)) {
                    found.add(comments.get(i));
                }
            }
            JsonObject body = new JsonObject();
            body.add("pagelist", page(found, r.getInt("pageNum", 1), r.getInt("pageSize", 20)));
            return AppServer.info(body);
        });
        s.on(DATUM + "comment.do", r -> {
            JsonObject user = s.user(r);
            JsonObject datum = s.find("datums", "dcsid", r.get("dcsid", ""));
            String text = r.get("text", "").trim();
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (datum == null) {
                return AppServer.fail("资料不存在");
            }
            if (text.isEmpty()) {
                return AppServer.fail("评论内容不能为空");
            }
            JsonObject comment = new JsonObject();
            int last = 0;
            for (JsonElement e : s.array("datumComments")) {
                last = Math.max(last, e.getAsJsonObject().get("ducomid").getAsInt());
            }
            comment.addProperty("ducomid", last + 1);
            comment.add("dcsid", datum.get("dcsid"));
            comment.add("userid", userid(user));
            comment.add("username", user.getAsJsonObject("user").get("username"));
            comment.addProperty("content", text);
            comment.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            s.array("datumComments").add(comment);
            add(datum, "cmmtnum", 1);
            return AppServer.ok("评论成功");
        });
        // only the writer deletes a comment
        s.on(DATUM + "delComment.do", r -> {
            JsonObject user = s.user(r);
            JsonObject comment = s.find("datumComments", "ducomid", r.get("ducomid", ""));
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            if (comment == null) {
                return AppServer.fail("评论不存在");
            }
            if (!comment.get("userid").equals(userid(user))) {
                return AppServer.fail("只能删除自己的评论");
            }
            s.array("datumComments").remove(comment);
            add(s.find("datums", "dcsid", comment.get("dcsid").getAsString()), "cmmtnum", -1);
            return AppServer.ok("删除成功");
        });
        // where the file can be looked at
        s.on("/iext/share/preview/encodeByDdid.do", r -> {
            JsonObject datum = s.find("datums", "ddid", r.get("ddid", ""));
            if (datum == null || !datum.has("documenturl")) {
                return AppServer.fail("资料不存在");
            }
            JsonObject body = new JsonObject();
            body.addProperty("previewURL", "http://server.example/" + datum.get("documenturl").getAsString());
            return AppServer.info(body);
        });
        // the file itself (its content is kept in data.datums)
        s.on("/iext/mobile/document/DocumentController/downloadByDdid.do", r -> {
            JsonObject datum = s.find("datums", "ddid", r.get("ddid", ""));
            if (s.user(r) == null) {
                r.status = 403;
                return AppServer.fail("请先登录");
            }
            if (datum == null || !datum.has("content")) {
                r.status = 404;
                return AppServer.fail("文件不存在");
            }
            r.raw = datum.get("content").getAsString().getBytes(StandardCharsets.UTF_8);
            return null;
        });
    }

    /** type and, when given, filetype */
    private static boolean matches(JsonObject datum, AppServer.Request r) {
        int filetype = r.getInt("filetype", 0);
        return datum.get("type").getAsInt() == r.getInt("type", 0)
                && (filetype == 0 || datum.get("filetype").getAsInt() == filetype);
    }

    /** the label ids sent (an unset one comes as "null") */
    private static List<Integer> ids(List<String> values) {
        List<Integer> ids = new ArrayList<>();
        for (String value : values) {
            if (value.matches("\\d+")) {
                ids.add(Integer.parseInt(value));
            }
        }
        return ids;
    }

    /** no labels asked, or the file has one of them */
    private static boolean hasLabel(JsonObject datum, List<Integer> labels) {
        if (labels.isEmpty()) {
            return true;
        }
        for (JsonElement label : datum.getAsJsonArray("labels")) {
            if (labels.contains(label.getAsInt())) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject searchDatum(JsonArray found, AppServer.Request r) {
        JsonObject body = new JsonObject();
        body.add("searchDatum", page(found, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        return AppServer.info(body);
    }

    /** {result, total, pageNum, pageSize, pages} */
    static JsonObject page(JsonArray items, int pageNum, int pageSize) {
        pageNum = Math.max(1, pageNum);
        pageSize = Math.max(1, pageSize);
        JsonArray result = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(items.size(), pageNum * pageSize); i++) {
            result.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("result", result);
        page.addProperty("total", items.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("pages", (items.size() + pageSize - 1) / pageSize);
        return page;
    }

    private static JsonElement userid(JsonObject user) {
        return user.getAsJsonObject("user").get("userid");
    }

    private static JsonObject collect(AppServer s, JsonObject user, JsonObject datum) {
        for (JsonElement e : s.array("datumCollects")) {
            JsonObject collect = e.getAsJsonObject();
            if (collect.get("userid").equals(userid(user)) && collect.get("dcsid").equals(datum.get("dcsid"))) {
                return collect;
            }
        }
        return null;
    }

    private static JsonObject playRecord(AppServer s, JsonObject user, int vvid) {
        for (JsonElement e : s.array("datumPlayRecords")) {
            JsonObject record = e.getAsJsonObject();
            if (record.get("userid").equals(userid(user)) && record.get("vvid").getAsInt() == vvid) {
                return record;
            }
        }
        return null;
    }

    private static void add(JsonObject datum, String field, int n) {
        datum.addProperty(field, Math.max(0, (datum.has(field) ? datum.get(field).getAsInt() : 0) + n));
    }
}
