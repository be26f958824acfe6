// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import com.google.gson.reflect.TypeToken;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

/**
 * All state of one server instance, in memory. Every table is a map from id to {@link Rec} in
 * insertion order; the routes read and write them directly (the router serialises requests, so no
 * locking is needed inside a handler). Platform data comes from {@code seed.json} on the class
 * path ({@link #seed}). Money is kept in integer fen.
 */
public class Store {
    /** Platform data from seed.json: lists of maps keyed as in the file. */
    public final Map<String, Object> seed;
    /** Base URL, "http://127.0.0.1:port/"; set when the server starts. */
    public String baseUrl = "";

    public final Map<String, Rec> users = new LinkedHashMap<>();
    public final Map<String, Rec> shops = new LinkedHashMap<>();
    public final Map<String, Rec> goods = new LinkedHashMap<>();
    /** The shops' own goods attributes (categories), "goodstype". */
    public final Map<String, Rec> goodsTypes = new LinkedHashMap<>();
    public final Map<String, Rec> ads = new LinkedHashMap<>();
    public final Map<String, Rec> recommends = new LinkedHashMap<>();
    public final Map<String, Rec> activities = new LinkedHashMap<>();
    public final Map<String, Rec> coupons = new LinkedHashMap<>();
    public final Map<String, Rec> orders = new LinkedHashMap<>();
    public final Map<String, Rec> messages = new LinkedHashMap<>();
    public final Map<String, Rec> bindAccounts = new LinkedHashMap<>();
    public final Map<String, Rec> withdrawals = new LinkedHashMap<>();
    /** Money moves of the shops: {shopId, orderno, amount, type 0 income / 1 expenditure, adtime}. */
    public final Map<String, Rec> ledger = new LinkedHashMap<>();
    public final Map<String, Rec> feedback = new LinkedHashMap<>();
    /** Consignment settlements waiting for payment, by order token. */
    public final Map<String, Rec> settlements = new LinkedHashMap<>();
    /** Uploaded files by name (served at files/{name}). */
    public final Map<String, byte[]> files = new HashMap<>();

    final Map<String, String> accessTokens = new HashMap<>();
    final Set<String> expiredTokens = new HashSet<>();
    final Map<String, String> refreshTokens = new HashMap<>();
    /** Each user's access token of the newest login: an older one is "logged in elsewhere". */
    final Map<String, String> newestLogin = new HashMap<>();
    /** Last SMS per phone: {code, key}. */
    final Map<String, String[]> sms = new HashMap<>();

    private long nextId = 1000;
    private final Random random = new Random();

    @SuppressWarnings("unchecked")
    Store() {
        InputStream in = Store.class.getResourceAsStream("/seed.json");
        if (in == null) {
            throw new IllegalStateException("seed.json is not on the class path");
        }
        seed = Req.GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                new TypeToken<Map<String, Object>>() { }.getType());
    }

    /** A new id, unique in this server. */
    public String id() {
        return String.valueOf(nextId++);
    }

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** A seed list (e.g. "shopTypes") as records; empty when the seed has none. */
    @SuppressWarnings("unchecked")
    public List<Rec> seedList(String key) {
        List<Rec> out = new ArrayList<>();
        Object v = seed.get(key);
        if (v instanceof List) {
            for (Object o : (List<Object>) v) {
                out.add(withBase(Rec.copy((Map<?, ?>) o)));
            }
        }
        return out;
    }

    /** A seed object (e.g. "version") as a record. */
    @SuppressWarnings("unchecked")
    public Rec seedRec(String key) {
        return withBase(Rec.copy((Map<?, ?>) seed.get(key)));
    }

    /** Replaces "{base}" in the text values of a record (seed image URLs) with the base URL. */
    @SuppressWarnings("unchecked")
    private Rec withBase(Rec r) {
        for (Map.Entry<String, Object> e : r.entrySet()) {
            if (e.getValue() instanceof String) {
                e.setValue(((String) e.getValue()).replace("{base}", baseUrl));
            } else if (e.getValue() instanceof Map) {
                e.setValue(withBase(Rec.copy((Map<?, ?>) e.getValue())));
            } else if (e.getValue() instanceof List) {
                List<Object> l = new ArrayList<>();
                for (Object o : (List<Object>) e.getValue()) {
                    l.add(o instanceof Map ? withBase(Rec.copy((Map<?, ?>) o))
                            : o instanceof String ? ((String) o).replace("{base}", baseUrl) : o);
                }
                e.setValue(l);
            }
        }
        return r;
    }

    // ---- users, passwords, tokens, SMS ----

    /** The user with this login phone, or null. */
    public Rec userByPhone(String phone) {
        for (Rec u : users.values()) {
            if (phone != null && phone.equals(u.str("phone"))) {
                return u;
            }
        }
        return null;
    }

    /**
     * Adds an account. Fields: uuid, phone, username, password (plain text), tpassword (plain, null
     * until set), nickname, headImgUrl, level (0 main account, 1 staff), position, no, enabled,
     * status (1 active, 0 closed), roles (role codes), shopId.
     */
    public Rec addUser(String phone, String password) {
        String uuid = id();
        Rec u = Rec.of("uuid", uuid, "phone", phone, "username", phone, "password", password,
                "tpassword", null, "nickname", "商户" + phone.substring(Math.max(0, phone.length() - 4)),
                "headImgUrl", baseUrl + "files/ph-avatar.png", "level", 0, "position", "店主", "no", "",
                "enabled", true, "status", 1, "roles", new ArrayList<String>(), "shopId", null,
                "userSig", null, "createTime", now());
        users.put(uuid, u);
        return u;
    }

    /** Decodes a password as the app sends it (standard Base64 of the UTF-8 text). */
    public static String decodePassword(String b64) {
        if (b64 == null) {
            return null;
        }
        try {
            return new String(Base64.getDecoder().decode(b64.trim().replace(' ', '+')), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return b64;
        }
    }

    /** Issues an access and a refresh token for a user. */
    public Rec issueTokens(Rec user) {
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, user.str("uuid"));
        refreshTokens.put(refresh, user.str("uuid"));
        newestLogin.put(user.str("uuid"), access);
        return Rec.of("access_token", access, "refresh_token", refresh, "token_type", "bearer",
                "expires_in", 7200);
    }

    /** A new access token for a valid refresh token, else null. */
    public String refresh(String refreshToken) {
        String uuid = refreshToken == null ? null : refreshTokens.get(refreshToken);
        Rec u = uuid == null ? null : users.get(uuid);
        if (u == null || u.num("status") == 0) {
            return null;
        }
        String access = UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(access, uuid);
        return access;
    }

    /** The user of a current (unexpired) access token, else null. */
    public Rec userOfToken(String token) {
        if (token == null || expiredTokens.contains(token)) {
            return null;
        }
        String uuid = accessTokens.get(token);
        Rec u = uuid == null ? null : users.get(uuid);
        return u == null || u.num("status") == 0 || !Boolean.TRUE.equals(u.get("enabled")) ? null : u;
    }

    /** Drops every token of a user (password reset, account closed). */
    public void revokeTokens(String uuid) {
        accessTokens.values().removeIf(uuid::equals);
        refreshTokens.values().removeIf(uuid::equals);
    }

    /** Makes every current access token answer 401 (refresh tokens stay valid). */
    void expireAccessTokens() {
        expiredTokens.addAll(accessTokens.keySet());
    }

    /** "Sends" an SMS code: prints it to the log and keeps it; returns the key sent with it. */
    public String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = UUID.randomUUID().toString();
        sms.put(phone, new String[]{code, key});
        System.out.println("[MerchantServer] SMS to " + phone + ": code " + code);
        return key;
    }

    /** Checks an SMS code (and its key when sent); a used code can't be used again. */
    public void checkSms(String phone, String code, String key) {
        String[] s = phone == null ? null : sms.get(phone);
        if (s == null || code == null || !s[0].equals(code.trim()) || (key != null && !key.isEmpty() && !s[1].equals(key))) {
            throw new Router.Fail(1, "验证码错误");
        }
        sms.remove(phone);
    }

    String lastSmsCode(String phone) {
        String[] s = sms.get(phone);
        return s == null ? null : s[0];
    }

    // ---- files ----

    /** Stores an uploaded Base64 image and returns its URL on this server. */
    public String saveImage(String base64) {
        byte[] bytes;
        try {
            String b = base64 == null ? "" : base64.trim().replace(' ', '+');
            int comma = b.indexOf("base64,");
            bytes = Base64.getMimeDecoder().decode(comma >= 0 ? b.substring(comma + 7) : b);
        } catch (IllegalArgumentException e) {
            throw new Router.Fail(1, "图片格式错误");
        }
        String name = "up-" + id() + ".png";
        files.put(name, bytes);
        return baseUrl + "files/" + name;
    }

    /** A stored file, or for names "ph-*" a plain one-colour PNG placeholder. */
    public byte[] file(String name) {
        byte[] b = files.get(name);
        if (b == null && name.startsWith("ph-")) {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f);
            for (int x = 0; x < 64; x++) {
                for (int y = 0; y < 64; y++) {
                    img.setRGB(x, y, c.getRGB());
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            b = out.toByteArray();
            files.put(name, b);
        }
        return b;
    }

    // ---- money ----

    /** Books a money move on a shop: income (type 0) adds to the balance, expenditure (1) takes. */
    public Rec book(Rec shop, String orderno, long amount, int type, String note) {
        long balance = shop.num("balance") + (type == 0 ? amount : -amount);
        shop.put("balance", balance);
        Rec e = Rec.of("id", id(), "shopId", shop.str("id"), "orderno", orderno, "amount", amount,
                "type", type, "adtime", now(), "note", note);
        ledger.put(e.str("id"), e);
        return e;
    }
}
