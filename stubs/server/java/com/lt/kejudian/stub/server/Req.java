// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One parsed request. Parameters are gathered from the query string, a form body
 * (application/x-www-form-urlencoded) and multipart text parts under one lookup ({@link #param});
 * a JSON body (application/json) is read with {@link #body}. {@link #any} looks in both.
 * Path variables of the route ("{id}") are read with {@link #var}.
 */
public class Req {
    static final Gson GSON = new Gson();

    public final String method;
    public final String path;
    public final Store store;
    final HttpExchange exchange;
    private final Map<String, List<String>> params = new LinkedHashMap<>();
    private final Map<String, String> vars = new HashMap<>();
    private JsonObject json;
    /** The signed-in user of a token route (set by the router), else null. */
    Rec user;

    Req(HttpExchange ex, Store store) throws IOException {
        this.exchange = ex;
        this.store = store;
        this.method = ex.getRequestMethod().toUpperCase();
        String p = ex.getRequestURI().getPath();
        this.path = p.startsWith("/") ? p.substring(1) : p;
        parseForm(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
        if (body.length > 0) {
            String text = new String(body, StandardCharsets.UTF_8);
            if (type.contains("multipart/form-data")) {
                parseMultipart(text, type);
            } else if (type.contains("x-www-form-urlencoded")) {
                parseForm(text);
            } else if (text.trim().startsWith("{")) {
                JsonElement e = JsonParser.parseString(text);
                json = e.isJsonObject() ? e.getAsJsonObject() : null;
            }
        }
    }

    /** A request header, or null. */
    public String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** First value of a query/form/multipart parameter, or null. */
    public String param(String name) {
        List<String> l = params.get(name);
        return l == null || l.isEmpty() ? null : l.get(0);
    }

    /** All values of a repeated parameter (e.g. busiLicImg=a&busiLicImg=b), maybe empty. */
    public List<String> params(String name) {
        List<String> l = params.get(name);
        return l == null ? Collections.<String>emptyList() : l;
    }

    /** The parameter as an int, or {@code def} when missing or not a number. */
    public int intParam(String name, int def) {
        String v = any(name);
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The JSON body (empty object when the request had none). */
    public JsonObject body() {
        return json == null ? new JsonObject() : json;
    }

    /** The JSON body as a record (numbers become Double, lists stay lists). */
    public Rec bodyRec() {
        Map<String, Object> m = GSON.fromJson(body(), new TypeToken<Map<String, Object>>() { }.getType());
        return Rec.copy(m);
    }

    /** A parameter, else a top-level JSON body field as text; null when neither has it. */
    public String any(String name) {
        String v = param(name);
        if (v == null && json != null && json.has(name) && !json.get(name).isJsonNull()) {
            JsonElement e = json.get(name);
            v = e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return v;
    }

    /** A path variable of the matched route. */
    public String var(String name) {
        return vars.get(name);
    }

    void setVars(Map<String, String> v) {
        vars.putAll(v);
    }

    /** The signed-in user; a token route always has one. */
    public Rec user() {
        if (user == null) {
            throw new Router.HttpError(401, "unauthorized");
        }
        return user;
    }

    /** The shop the signed-in user works for (own shop or the owner's shop of a staff account). */
    public Rec shop() {
        Rec s = store.shops.get(user().str("shopId"));
        if (s == null) {
            throw new Router.Fail(1, "店铺不存在");
        }
        return s;
    }

    /** Base URL of this server as the client reached it, e.g. "http://127.0.0.1:1234/". */
    public String base() {
        return store.baseUrl;
    }

    private void parseForm(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            add(k, v);
        }
    }

    private void parseMultipart(String text, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0) {
            return;
        }
        String boundary = "--" + type.substring(b + 9).split(";")[0].trim().replace("\"", "");
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) {
                continue;
            }
            String head = part.substring(0, h);
            int n = head.indexOf("name=\"");
            if (n < 0) {
                continue;
            }
            String name = head.substring(n + 6, head.indexOf('"', n + 6));
            String value = part.substring(h + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            add(name, value);
        }
    }

    private void add(String k, String v) {
        List<String> l = params.get(k);
        if (l == null) {
            l = new ArrayList<>();
            params.put(k, l);
        }
        l.add(v);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
