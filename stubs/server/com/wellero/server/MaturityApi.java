package com.wellero.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/** Maturity self-test (MaturityService.submitMaturity, the report page share.do) and the economic figures
 * (submitEconomic, getEconomic). Reports are kept in data.maturityReports / data.economicReports; the economic
 * questionnaire (the blanks of each question, in the order of the app's fill.json) and the indicators computed
 * from the figures are in data.economic. */
public class MaturityApi {

    static void register(AppServer s) {
        // stores the answers with the score and level the app computed; answers the report's id
        s.on("/iext/back/maturity/MaturityController/save.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            JsonArray answers = new JsonArray();
            for (String answer : r.get("answers", "").split(",")) {
                if (!answer.matches("[1-9]\\d*")) {
                    return AppServer.fail("请完成全部题目");
                }
                answers.add(Integer.parseInt(answer));
            }
            JsonArray reports = s.array("maturityReports");
            JsonObject report = new JsonObject();
            report.addProperty("id", reports.size() + 1);
            report.add("userid", user.getAsJsonObject("user").get("userid"));
            report.add("answers", answers);
            report.addProperty("score", r.getInt("score", 0));
            report.addProperty("level", r.getInt("level", 1));
            report.add("dimensions", new JsonParser().parse(r.get("dimensions", "{}")));
            report.addProperty("createtime", today());
            reports.add(report);
            return AppServer.info(report.get("id"));
        });
        // the report page of one test
        s.on("/iext/back/maturity/MaturityController/share.do", r -> {
            JsonObject report = s.find("maturityReports", "id", r.get("id", ""));
            return report == null ? AppServer.fail("报告不存在") : AppServer.info(report);
        });
        // one "answers" per question, its blanks comma-separated: stores the figures and the indicators
        // computed from them; answers the result's uuid
        s.on("/iext/back/maturity/EconomicController/save.do", r -> {
            JsonObject user = s.user(r);
            if (user == null) {
                return AppServer.fail("请先登录");
            }
            JsonObject economic = s.data.getAsJsonObject("economic");
            JsonArray questions = economic.getAsJsonArray("figures");
            List<String> answers = r.all("answers");
            if (answers.size() != questions.size()) {
                return AppServer.fail("请完成全部题目");
            }
            Map<String, Double> values = new HashMap<>();
            JsonArray list = new JsonArray();
            for (int i = 0; i < questions.size(); i++) {
                JsonArray blanks = questions.get(i).getAsJsonArray();
                String[] parts = answers.get(i).split(",", -1);
                if (parts.length != blanks.size()) {
                    return AppServer.fail("请完成全部题目");
                }
                for (int j = 0; j < blanks.size(); j++) {
                    JsonObject blank = blanks.get(j).getAsJsonObject();
                    double value;
                    try {
                        value = Double.parseDouble(parts[j].trim());
                    } catch (NumberFormatException e) {
                        return AppServer.fail("请填写数字");
                    }
                    values.put(blank.get("name").getAsString(), value);
                    list.add(row(blank.get("name").getAsString(), value, blank.get("unit").getAsString(), 1));
                }
            }
            for (JsonElement e : economic.getAsJsonArray("indicators")) {
                JsonObject indicator = e.getAsJsonObject();
                double per = values.get(indicator.get("per").getAsString());
                double value = per == 0 ? 0 : values.get(indicator.get("of").getAsString()) / per
                        * indicator.get("times").getAsDouble();
                list.add(row(indicator.get("name").getAsString(), Math.round(value * 100) / 100.0,
                        indicator.get("unit").getAsString(), 2));
            }
            JsonObject report = new JsonObject();
            report.addProperty("uuid", UUID.randomUUID().toString());
            report.add("userid", user.getAsJsonObject("user").get("userid"));
            report.add("cpname", user.getAsJsonObject("user").get("unitname"));
            report.addProperty("createtime", today());
            report.add("list", list);
            s.array("economicReports").add(report);
            return AppServer.info(report.get("uuid"));
        });
        s.on("/iext/back/maturity/EconomicController/detail.do", r -> {
            JsonObject report = s.find("economicReports", "uuid", r.get("uuid", ""));
            return report == null ? AppServer.fail("结果不存在") : AppServer.info(report);
        });
    }

    private static JsonObject row(String name, double value, String unit, int type) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.add("value", new JsonPrimitive(value));
        row.addProperty("unit", unit);
        row.addProperty("type", type);
        return row;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
