// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

/**
 * Accounts: login, token refresh, SMS codes, registration, password resets, account closing, the
 * user's profile and the IM user signature / IM profiles.
 */
class AccountRoutes {

    static void register(Router r, Store s) {
        // merlogin: username (phone), password (Base64), shopType=2.
        r.anon("POST", "store/login", q -> {
            Rec u = s.userByPhone(q.param("username"));
            String pwd = Store.decodePassword(q.param("password"));
            if (u == null || pwd == null || !pwd.equals(u.str("password"))) {
                throw new Router.Fail(1, "账号或密码错误");
            }
            if (u.num("status") == 0) {
                throw new Router.Fail(1, "账号已注销");
            }
            if (!Boolean.TRUE.equals(u.get("enabled"))) {
                throw new Router.Fail(1, "账号已停用");
            }
            return ok(loginData(s, u, s.issueTokens(u)));
        });

        // TokenInterceptor: a new access token for a valid refresh token, else HTTP 400. (Not 401:
        // the refresh call itself passes through the interceptor, which would refresh again.)
        r.anon("POST", "sys/refresh_token", q -> {
            String access = s.refresh(q.param("refresh_token"));
            if (access == null) {
                throw new Router.HttpError(400, "invalid refresh token");
            }
            return ok().set("access_token", access).set("refresh_token", q.param("refresh_token"))
                    .set("token_type", "bearer").set("expires_in", 7200);
        });

        // phoneMSCode: phone, shopType; data.key goes back with the code.
        r.anon("POST", "api-n/notification-anon/codes", q -> {
            String phone = q.param("phone");
            if (phone == null || !phone.matches("1\\d{10}")) {
                throw new Router.Fail(1, "手机号格式错误");
            }
            return ok(Rec.of("key", s.sendSms(phone)));
        });

        // setUserInfo: loginName, smsCode, password, tpassword (the repeated password), unicode, key.
        r.anon("POST", "api-u/users-anon/store/register", q -> {
            String phone = q.param("loginName");
            if (phone == null || phone.isEmpty()) {
                throw new Router.Fail(1, "请输入手机号");
            }
            if (s.userByPhone(phone) != null) {
                throw new Router.Fail(1, "该手机号已注册");
            }
            String pwd = Store.decodePassword(q.param("password"));
            String again = Store.decodePassword(q.param("tpassword"));
            if (pwd == null || pwd.isEmpty() || (again != null && !again.equals(pwd))) {
                throw new Router.Fail(1, "两次密码不一致");
            }
            s.checkSms(phone, q.param("smsCode"), q.param("key"));
            Rec u = s.addUser(phone, pwd);
            return ok(Rec.of("uuid", u.str("uuid")));
        });

        // forgetMPassword (login password): phone, password, surePassword, code, key, shopType.
        r.anon("PUT", "api-u/users-anon/forget/password", q -> {
            Rec u = resetTarget(s, q);
            u.put("password", Store.decodePassword(q.param("password")));
            s.revokeTokens(u.str("uuid"));
            return ok();
        });

        // forgetTPassword (6-digit transaction password): phone, password, surePassword, code, key.
        r.anon("PUT", "api-u/users-anon/transaction", q -> {
            Rec u = resetTarget(s, q);
            String p = Store.decodePassword(q.param("password"));
            if (!p.matches("\\d{6}")) {
                throw new Router.Fail(1, "交易密码为6位数字");
            }
            u.put("tpassword", p);
            return ok();
        });

        // closeAccount (own uuid, status 0) and updateAccountStatus (a staff uuid, 1 on / 0 off).
        r.auth("PUT", "api-u/update/status", q -> {
            Rec me = q.user();
            String uuid = q.param("uuid");
            int status = q.intParam("status", 1);
            if (uuid == null || uuid.equals(me.str("uuid"))) {
                if (status == 0) {
                    me.put("status", 0);
                    s.revokeTokens(me.str("uuid"));
                    for (Rec staff : s.users.values()) {
                        if (me.str("uuid").equals(staff.str("parentUuid"))) {
                            staff.put("status", 0);
                            s.revokeTokens(staff.str("uuid"));
                        }
                    }
                }
                return ok();
            }
            Rec staff = MemberRoutes.staffOf(s, me, uuid);
            staff.put("enabled", status == 1);
            if (status != 1) {
                s.revokeTokens(uuid);
            }
            return ok();
        });

        r.auth("GET", "api-u/users/info", q -> ok(userInfo(q.user())));

        // IM user signature (getUserSig PUT / updateUserSig GET): data = the signature text.
        r.auth("PUT", "api-u/token", q -> ok(userSig(q.user(), true)));
        r.auth("GET", "api-u/token", q -> ok(userSig(q.user(), false)));

        // getRectokenInfo: JSON {shopId?, rectoken: [IM ids]?, flag}; beans [{rectoken, nickName, photo}].
        r.auth("POST", "api-u/token/list", q -> {
            List<Rec> beans = new ArrayList<>();
            Rec body = q.bodyRec();
            Object ids = body.get("rectoken");
            List<Object> list = new ArrayList<>();
            if (ids instanceof List) {
                list.addAll((List<?>) ids);
            } else if (ids != null) {
                list.add(ids);
            } else {
                list.add(q.user().str("uuid"));
            }
            for (Object o : list) {
                beans.add(imProfile(s, Rec.text(o)));
            }
            return ok().set("beans", beans);
        });
    }

    /** The login payload (LoginBean.data). */
    static Rec loginData(Store s, Rec u, Rec tokens) {
        Rec shop = u.str("shopId") == null ? null : s.shops.get(u.str("shopId"));
        return Rec.copy(tokens).set("userId", u.str("uuid")).set("uuid", u.str("uuid"))
                .set("shopId", u.str("shopId")).set("phone", u.str("phone"))
                .set("userName", u.str("nickname")).set("nickname", u.str("nickname"))
                .set("position", u.str("position")).set("level", u.get("level")).set("permissionLevel", u.get("level"))
                .set("roles", u.get("roles")).set("loginType", "2").set("loginUserName", u.str("phone"))
                .set("headImgUrl", u.str("headImgUrl"))
                .set("shopName", shop == null ? null : shop.str("shopName"))
                .set("checkState", shop == null ? null : shop.str("checkState"))
                .set("shopState", shop == null ? null : shop.get("shopState"))
                .set("transactionpd", u.str("tpassword") == null ? "1" : "2");
    }

    /** UserInfoBean.data: transactionpd "1" = no transaction password yet, "2" = set. */
    static Rec userInfo(Rec u) {
        return Rec.of("uuid", u.str("uuid"), "headImgUrl", u.str("headImgUrl"), "nickname", u.str("nickname"),
                "level", u.get("level"), "position", u.str("position"), "phone", u.str("phone"),
                "no", u.str("no"), "shopId", u.str("shopId"),
                "transactionpd", u.str("tpassword") == null ? "1" : "2");
    }

    private static String userSig(Rec u, boolean renew) {
        if (renew || u.str("userSig") == null) {
            u.put("userSig", Base64.getEncoder().encodeToString(
                    ("sig:" + u.str("uuid") + ":" + System.nanoTime()).getBytes()));
        }
        return u.str("userSig");
    }

    /** Nickname and photo of an IM id: a customer of the seed, an account, else the id itself. */
    static Rec imProfile(Store s, String id) {
        for (Rec c : s.seedList("customers")) {
            if (c.str("uuid").equals(id)) {
                return Rec.of("rectoken", id, "nickName", c.str("nickName"), "photo", c.str("photo"));
            }
        }
        Rec u = s.users.get(id);
        if (u != null) {
            return Rec.of("rectoken", id, "nickName", u.str("nickname"), "photo", u.str("headImgUrl"));
        }
        return Rec.of("rectoken", id, "nickName", id, "photo", s.baseUrl + "files/ph-user.png");
    }

    /** Common part of the two resets: the account of the phone, equal passwords, a valid code. */
    private static Rec resetTarget(Store s, Req q) {
        String phone = q.param("phone");
        Rec u = s.userByPhone(phone);
        if (u == null) {
            throw new Router.Fail(1, "该手机号未注册");
        }
        String p = Store.decodePassword(q.param("password"));
        String sure = Store.decodePassword(q.param("surePassword"));
        if (p == null || p.isEmpty() || !p.equals(sure)) {
            throw new Router.Fail(1, "两次密码不一致");
        }
        s.checkSms(phone, q.param("code"), q.param("key"));
        return u;
    }
}
