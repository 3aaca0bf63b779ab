package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/** Home tab (BannerService, NewsService): banners, top U-plans, cases, the live room, the module menu chosen per
 * user, news and activities, policies; paged lists and the read/share counters. */
public class HomeApi {

    static final int PAGE_SIZE = 5;
    /** news (and activities) shown on the home tab */
    static final int HOME_NEWS = 3;

    static void register(AppServer s) {
        String banner = "/iext/mobile/home/banner/";
        s.on(banner + "header.do", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("banners")) {
                if (e.getAsJsonObject().get("type").getAsInt() == r.getInt("type", 0)) {
                    list.add(e);
                }
            }
            return AppServer.info(with("list", list));
        });
        s.on(banner + "bannerDetail.do", r -> found(s.find("banners", "id", r.get("id", "")), "轮播不存在"));
        s.on(banner + "caselist.do", r -> AppServer.info(with("caselist", filter(s.array("cases"), "hot"))));
        // the recommended plans, isjoin telling whether the user of the session is a member
        s.on(banner + "topUplanList.do", r -> {
            JsonObject user = s.user(r);
            JsonArray list = new JsonArray();
            for (JsonElement e : filter(s.array("uplans"), "top")) {
                JsonObject plan = e.getAsJsonObject().deepCopy();
                JsonArray members = plan.remove("members").getAsJsonArray();
                boolean joined = user != null && members.contains(userid(user));
                plan.addProperty("isjoin", joined ? 1 : 0);
                list.add(plan);
            }
            return AppServer.info(with("list", list));
        });
        // the next room that is not over (status 0 not started, 1 playing, 2 over)
        s.on(banner + "liveBanner.do", r -> {
            JsonElement room = JsonNull.INSTANCE;
            for (JsonElement e : s.array("liveRooms")) {
                if (e.getAsJsonObject().get("status").getAsInt() < 2) {
                    room = e;
                    break;
                }
            }
            return AppServer.info(with("room", room));
        });

        String menu = "/iext/mobile/menu/MenuController/";
        // the user's modules in the chosen order; used is 1 once the user has saved a menu of his own
        s.on(menu + "moduleList.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            JsonObject body = with("moduleList", chosen(s, user));
            body.addProperty("used", menus(s).has(userid(user).getAsString()) ? 1 : 0);
            return AppServer.info(body);
        });
        s.on(menu + "getAllModuleList.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            JsonObject body = with("moduleList", chosen(s, user));
            body.add("allModuleList", s.array("modules"));
            return AppServer.info(body);
        });
        s.on(menu + "updateMenu.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            JsonArray pmids = new JsonArray();
            for (String pmid : r.all("pmid")) {
                JsonObject module = s.find("modules", "pmid", pmid);
                if (module == null) {
                    return AppServer.fail("模块不存在");
                }
                pmids.add(module.get("pmid"));
            }
            menus(s).add(userid(user).getAsString(), pmids);
            return AppServer.ok("保存成功");
        });

        String news = "/iext/mobile/home/news/";
        // with pageNum: a page of type (0 all); without: the latest news (type 1) or activities (type 2)
        s.on(news + "newsActivitylist.do", r -> {
            int type = r.getInt("type", 0);
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("news")) {
                if (type == 0 || e.getAsJsonObject().get("type").getAsInt() == type) {
                    list.add(e);
                }
            }
            if (r.get("pageNum") != null) {
                return AppServer.info(with("pagelist", page(list, r.getInt("pageNum", 1))));
            }
            JsonArray latest = new JsonArray();
            for (int i = 0; i < list.size() && i < HOME_NEWS; i++) {
                latest.add(list.get(i));
            }
            return AppServer.info(with(type == 2 ? "activityList" : "newsList", latest));
        });
        s.on(news + "detail.do", r -> found(s.find("news", "naid", r.get("naid", "")), "新闻不存在"));
        s.on(news + "livePlayBack.do", r -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : s.array("liveRooms")) {
                if (e.getAsJsonObject().get("status").getAsInt() == 2) {
                    list.add(e);
                }
            }
            return AppServer.info(with("list", list));
        });
        s.on(news + "addreadnum.do", r -> count(s, r.get("naid", ""), "watchnum"));
        s.on(news + "addSharenum.do", r -> count(s, r.get("naid", ""), "sharenum"));

        String policy = "/iext/mobile/policy/DeptPolicyController/";
        s.on(policy + "policylist.do", r -> AppServer.info(with("policylist", page(s.array("policies"), r.getInt("pageNum", 1)))));
        s.on(policy + "policydetail.do", r -> found(s.find("policies", "dpid", r.get("dpid", "")), "政策不存在"));
        s.on("/iext/mobile/uplan/uplanCase/list.do", r -> AppServer.info(with("pagelist", page(s.array("cases"), r.getInt("pageNum", 1)))));
    }

    static JsonElement userid(JsonObject user) {
        return user.getAsJsonObject("user").get("userid");
    }

    /** userid -> the pmids the user saved */
    static JsonObject menus(AppServer s) {
        if (!s.data.has("menus")) {
            s.data.add("menus", new JsonObject());
        }
        return s.data.getAsJsonObject("menus");
    }

    /** the modules of the user's saved menu, or of the default menu */
    static JsonArray chosen(AppServer s, JsonObject user) {
        JsonElement saved = menus(s).get(userid(user).getAsString());
        JsonArray pmids = saved != null ? saved.getAsJsonArray() : s.data.getAsJsonArray("defaultMenu");
        JsonArray list = new JsonArray();
        for (JsonElement pmid : pmids) {
            list.add(s.find("modules", "pmid", pmid.getAsString()));
        }
        return list;
    }

    static JsonObject count(AppServer s, String naid, String field) {
        JsonObject item = s.find("news", "naid", naid);
        if (item == null) {
            return AppServer.fail("新闻不存在");
        }
        item.addProperty(field, item.get(field).getAsInt() + 1);
        return AppServer.ok(String.valueOf(item.get(field).getAsInt()));
    }

    /** {result, total, pageNum, pages, pageSize} of the page (from 1) */
    static JsonObject page(JsonArray all, int pageNum) {
        JsonArray result = new JsonArray();
        for (int i = (pageNum - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < pageNum * PAGE_SIZE; i++) {
            result.add(all.get(i));
        }
        JsonObject page = with("result", result);
        page.addProperty("total", all.size());
        page.addProperty("pageNum", pageNum);
        page.addProperty("pages", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        page.addProperty("pageSize", PAGE_SIZE);
        return page;
    }

    static JsonArray filter(JsonArray all, String flag) {
        JsonArray list = new JsonArray();
        for (JsonElement e : all) {
            if (e.getAsJsonObject().has(flag) && e.getAsJsonObject().get(flag).getAsBoolean()) {
                list.add(e);
            }
        }
        return list;
    }

    static JsonObject found(JsonObject item, String missing) {
        return item == null ? AppServer.fail(missing) : AppServer.info(item);
    }

    static JsonObject with(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }
}
