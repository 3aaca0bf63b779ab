package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** OA (ChatUserService, NoticeService): the contact tree of the company, contact search and notices. A unit is an
 * element of data.oaUnits {id, name, parent} (no parent: right below the company), a person of data.oaPeople
 * {userid, username, type (role), imaccount, headimg, sex, unitid} (no unitid: at the company level), a notice of
 * data.notices {type (1 government, 2 company), title, content, createtime}. */
public class OaApi {

    private static final String CHAT_USER = "/iext/mobile/oa/ChatUserController/";

    static void register(AppServer s) {
        // one level: the units and people below unitId (none: the company)
        s.on(CHAT_USER + "getUnitAndUser.do", r -> {
            if (s.user(r) == null) {
                return AppServer.fail("请先登录");
            }
            String unitId = r.get("unitId", "");
            JsonObject body = new JsonObject();
            body.add("unitList", match(s.array("oaUnits"), "parent", unitId, false));
            body.add("list", match(s.array("oaPeople"), "unitid", unitId, false));
            return AppServer.info(body);
        });
        // people whose name holds the text; units too unless type is 1 (people only)
        s.on(CHAT_USER + "searchContact.do", r -> {
            if (s.user(r) == null) {
                return AppServer.fail("请先登录");
            }
            String name = r.get("name", "");
            JsonObject body = new JsonObject();
            body.add("list", match(s.array("oaPeople"), "username", name, true));
            if (r.getInt("type", 0) != 1) {
                body.add("unitList", match(s.array("oaUnits"), "name", name, true));
            }
            return AppServer.info(body);
        });
        // the notices of one type, newest first, paged
        s.on("/iext/mobile/oa/NoticeController/noticeList.do", r -> {
            if (s.user(r) == null) {
                return AppServer.fail("请先登录");
            }
            JsonArray found = match(s.array("notices"), "type", r.get("type", ""), false);
            java.util.List<JsonElement> sorted = new java.util.ArrayList<>();
            found.forEach(sorted::add);
            sorted.sort((a, b) -> b.getAsJsonObject().get("createtime").getAsString()
                    .compareTo(a.getAsJsonObject().get("createtime").getAsString()));
            JsonArray notices = new JsonArray();
            sorted.forEach(notices::add);
            return AppServer.info(DatumApi.page(notices, r.getInt("pageNum", 1), r.getInt("pageSize", 10)));
        });
    }

    /** The items whose field equals value ("" matches a missing field), or with contains, holds a non-empty value. */
    private static JsonArray match(JsonArray items, String field, String value, boolean contains) {
        JsonArray found = new JsonArray();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            String own = item.has(field) && !item.get(field).isJsonNull() ? item.get(field).getAsString() : "";
            if (contains ? !value.isEmpty() && own.contains(value) : own.equals(value)) {
                found.add(item);
            }
        }
        return found;
    }
}
