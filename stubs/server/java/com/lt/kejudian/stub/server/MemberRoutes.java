// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Staff accounts of a shop ("members") and their roles. Roles are platform data (seed "roles":
 * id, name, code); a staff account keeps the codes of its roles in "roles" (login returns them).
 */
class MemberRoutes {

    static void register(Router r, Store s) {
        r.auth("GET", "api-u/account/list", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec u : s.users.values()) {
                if (owner(s, q.user()).str("uuid").equals(u.str("parentUuid")) && u.num("status") != 0) {
                    out.add(Rec.of("uuid", u.str("uuid"), "nickname", u.str("nickname"), "no", u.str("no"),
                            "phone", u.str("phone"), "position", u.str("position"),
                            "headImgUrl", u.str("headImgUrl"), "enabled", u.get("enabled")));
                }
            }
            return ok(out);
        });

        // getRoles (params=1): every role, none checked.
        r.auth("GET", "api-u/store/roles", q -> ok(roles(s, new ArrayList<String>())));

        r.auth("GET", "api-u/account/roles", q -> ok(roles(s, staffOf(s, q.user(), q.param("uid")).<String>list("roles"))));

        // addAccount: name, no, position, roles (JSON of the role rows), password (Base64),
        // mobileNumber, key, code.
        r.auth("POST", "api-u/account/add", q -> {
            Rec me = owner(s, q.user());
            String phone = q.param("mobileNumber");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Router.Fail(1, "手机号格式错误");
            }
            if (s.userByPhone(phone) != null) {
                throw new Router.Fail(1, "该手机号已注册");
            }
            String pwd = Store.decodePassword(q.param("password"));
            if (pwd == null || pwd.isEmpty()) {
                throw new Router.Fail(1, "请输入密码");
            }
            s.checkSms(phone, q.param("code"), q.param("key"));
            Rec u = s.addUser(phone, pwd);
            u.set("level", 1).set("parentUuid", me.str("uuid")).set("shopId", me.str("shopId"));
            edit(s, u, q);
            return ok();
        });

        r.auth("PUT", "api-u/account/update", q -> {
            edit(s, staffOf(s, q.user(), q.param("uid")), q);
            return ok();
        });

        r.auth("DELETE", "api-u/account/del", q -> {
            Rec staff = staffOf(s, q.user(), q.param("uid"));
            s.users.remove(staff.str("uuid"));
            s.revokeTokens(staff.str("uuid"));
            return ok();
        });
    }

    /** The main account of a user (itself, or the owner of a staff account). */
    static Rec owner(Store s, Rec u) {
        Rec p = u.str("parentUuid") == null ? null : s.users.get(u.str("parentUuid"));
        return p == null ? u : p;
    }

    /** A staff account of the caller's shop, or a failure. */
    static Rec staffOf(Store s, Rec me, String uid) {
        Rec staff = uid == null ? null : s.users.get(uid);
        if (staff == null || !owner(s, me).str("uuid").equals(staff.str("parentUuid"))) {
            throw new Router.Fail(1, "账号不存在");
        }
        return staff;
    }

    private static void edit(Store s, Rec u, Req q) {
        if (q.param("name") != null) {
            u.put("nickname", q.param("name"));
        }
        if (q.param("no") != null) {
            u.put("no", q.param("no"));
        }
        if (q.param("position") != null) {
            u.put("position", q.param("position"));
        }
        if (q.param("roles") != null) {
            u.put("roles", checkedCodes(s, q.param("roles")));
        }
    }

    /** Role rows for the app: {id, name, code, checked 1/0}. */
    private static List<Rec> roles(Store s, List<String> codes) {
        List<Rec> out = new ArrayList<>();
        for (Rec role : s.seedList("roles")) {
            out.add(role.set("checked", codes.contains(role.str("code")) ? 1 : 0));
        }
        return out;
    }

    /** Codes of the rows marked checked == 1 in the app's JSON (matched by code, id or name). */
    private static List<String> checkedCodes(Store s, String json) {
        List<String> codes = new ArrayList<>();
        JsonElement e;
        try {
            e = JsonParser.parseString(json);
        } catch (RuntimeException ex) {
            throw new Router.Fail(1, "角色格式错误");
        }
        JsonArray arr = e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        for (JsonElement item : arr) {
            if (!item.isJsonObject()) {
                continue;
            }
            JsonObject o = item.getAsJsonObject();
            if (!o.has("checked") || o.get("checked").getAsInt() != 1) {
                continue;
            }
            for (Rec role : s.seedList("roles")) {
                for (String k : new String[]{"code", "id", "name"}) {
                    if (o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsString().equals(role.str(k))
                            && !codes.contains(role.str("code"))) {
                        codes.add(role.str("code"));
                    }
                }
            }
        }
        return codes;
    }
}
