// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Version check, FAQ answers, feedback / reports, the legacy "Mservice" command endpoint (only
 * getGoodUnitData is live; an old login's token answers zjstate 1) and the shop's share page.
 */
class MiscRoutes {

    static void register(Router r, Store s) {
        // getVersion: type=storekeepr; data.no is the newest version name.
        r.auth("GET", "api-b/version/user", q -> ok(s.seedRec("version")));

        // FAQ (no token): getAnswerList (source), getAnswerDetail (questionId).
        r.anon("GET", "api-b/question/user/list", q -> ok(s.seedList("questions")));
        r.anon("GET", "api-b/question/user/info", q -> {
            for (Rec a : s.seedList("questions")) {
                if (a.str("id").equals(q.param("questionId"))) {
                    return ok(a);
                }
            }
            throw new Router.Fail(1, "问题不存在");
        });

        // feedbackInfo: JSON {reportUuid, reportName, reportUrl, userId, phoneNum, quest, detail, imgs, source}.
        r.auth("POST", "api-b/feedBack", q -> {
            Rec f = q.bodyRec();
            if (f.str("detail") == null && f.str("quest") == null) {
                throw new Router.Fail(1, "请填写举报内容");
            }
            f.set("id", s.id()).set("from", q.user().str("uuid")).set("adtime", Store.now());
            s.feedback.put(f.str("id"), f);
            return ok();
        });

        // Legacy command endpoint: json={cmd: ...} as a query parameter or form field.
        // The legacy client sends "token: <access token>"; a token from before the account's newest
        // login answers zjstate 1 (logged in elsewhere).
        r.anon("POST", "Mservice", q -> {
            String legacy = q.header("token");
            String uuid = legacy == null ? null : s.accessTokens.get(legacy);
            if (uuid != null && !legacy.equals(s.newestLogin.get(uuid))) {
                return Rec.of("result", 1, "resultNote", "账号已在其他设备登录", "zjstate", 1);
            }
            String json = q.param("json");
            JsonObject cmd = json == null ? new JsonObject() : JsonParser.parseString(json).getAsJsonObject();
            String name = cmd.has("cmd") ? cmd.get("cmd").getAsString() : "";
            if ("getGoodUnitData".equals(name)) {
                List<Rec> units = new ArrayList<>();
                for (Rec u : s.seedList("units")) {
                    units.add(Rec.of("unit", u.str("unit"), "unitNo", u.str("unitNo")));
                }
                return ok().set("unitList", units);
            }
            throw new Router.Fail(1, "不支持的命令: " + name);
        });

        // The link behind the shop QR.
        r.anon("GET", "shop/{id}", q -> {
            Rec sh = s.shops.get(q.var("id"));
            if (sh == null) {
                throw new Router.HttpError(404, "no shop");
            }
            return ok(ShopRoutes.shopInfo(sh));
        });
    }
}
