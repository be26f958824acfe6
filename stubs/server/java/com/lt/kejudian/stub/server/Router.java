// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The route table of the server stand-in, keyed by HTTP method + path. A path may hold variables
 * in braces ("api-rs/ad/{adId}", read with {@code req.var("adId")}); a literal segment wins over a
 * variable. {@link #anon} routes answer anybody; {@link #auth} routes need
 * "Authorization: Bearer &lt;access token&gt;" and answer HTTP 401 otherwise.
 * <p>
 * A handler returns what is written back: a {@link Rec}/Map becomes the JSON envelope
 * (use {@link #ok()}, {@link #ok(Object)}, {@link #page}); a {@link Raw} is written as bytes.
 * It may throw {@link Fail} (HTTP 200 with result != 0, the app's "onExceptions") or
 * {@link HttpError} (a bare HTTP status).
 */
public class Router implements HttpHandler {

    /** A route body. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A server answer with result != 0 and a message (HTTP 200). */
    public static class Fail extends RuntimeException {
        final int result;

        public Fail(int result, String note) {
            super(note);
            this.result = result;
        }
    }

    /** A bare HTTP status answer (401 for a bad token, 400/404...). */
    public static class HttpError extends RuntimeException {
        final int status;

        public HttpError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** Raw bytes with a content type (uploaded images). */
    public static class Raw {
        final byte[] bytes;
        final String type;

        public Raw(byte[] bytes, String type) {
            this.bytes = bytes;
            this.type = type;
        }
    }

    private static class Route {
        String method;
        String[] parts;
        boolean auth;
        Handler handler;
    }

    private final List<Route> routes = new ArrayList<>();
    private final Store store;

    Router(Store store) {
        this.store = store;
    }

    /** Registers a route that needs no token. */
    public void anon(String method, String path, Handler h) {
        add(method, path, false, h);
    }

    /** Registers a route that needs a valid access token. */
    public void auth(String method, String path, Handler h) {
        add(method, path, true, h);
    }

    private void add(String method, String path, boolean auth, Handler h) {
        Route r = new Route();
        r.method = method;
        r.parts = path.split("/");
        r.auth = auth;
        r.handler = h;
        routes.add(r);
    }

    /** Envelope of a plain success. */
    public static Rec ok() {
        return Rec.of("result", 0, "resultNote", "成功", "zjstate", 0);
    }

    /** Envelope of a success with its payload under "data". */
    public static Rec ok(Object data) {
        return ok().set("data", data);
    }

    /**
     * A page of a list, 1-based {@code pageNumber}, {@code pageSize} (default 10) from the request:
     * {data: [...], total: all items, totalPage: all items too (the app loads more while its list
     * holds fewer than totalPage)}.
     */
    public static Rec page(Req req, List<?> all) {
        int size = Math.max(1, req.intParam("pageSize", 10));
        int number = Math.max(1, req.intParam("pageNumber", 1));
        int from = Math.min(all.size(), (number - 1) * size);
        int to = Math.min(all.size(), from + size);
        return Rec.of("data", new ArrayList<Object>(all.subList(from, to)), "total", all.size(),
                "totalPage", all.size());
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=UTF-8";
        try {
            synchronized (store) {
                Req req = new Req(ex, store);
                Map<String, String> vars = new HashMap<>();
                Route r = match(req.method, req.path, vars);
                if (r == null) {
                    throw new HttpError(404, "no route " + req.method + " " + req.path);
                }
                req.setVars(vars);
                if (r.auth) {
                    req.user = store.userOfToken(bearer(req.header("Authorization")));
                    if (req.user == null) {
                        throw new HttpError(401, "invalid or expired token");
                    }
                }
                Object result = r.handler.handle(req);
                if (result instanceof Raw) {
                    out = ((Raw) result).bytes;
                    type = ((Raw) result).type;
                } else {
                    out = Req.GSON.toJson(result == null ? ok() : result).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Fail f) {
            out = Req.GSON.toJson(Rec.of("result", f.result, "resultNote", f.getMessage(), "zjstate", 0))
                    .getBytes(StandardCharsets.UTF_8);
        } catch (HttpError e) {
            status = e.status;
            out = Req.GSON.toJson(Rec.of("error", e.getMessage())).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = Req.GSON.toJson(Rec.of("error", String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private static String bearer(String h) {
        if (h == null) {
            return null;
        }
        return h.startsWith("Bearer ") ? h.substring(7).trim() : h.trim();
    }

    private Route match(String method, String path, Map<String, String> vars) {
        String[] p = path.split("/");
        Route best = null;
        int bestVars = Integer.MAX_VALUE;
        Map<String, String> bestMap = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.parts.length != p.length) {
                continue;
            }
            Map<String, String> m = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < p.length && ok; i++) {
                String s = r.parts[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    m.put(s.substring(1, s.length() - 1), p[i]);
                } else {
                    ok = s.equals(p[i]);
                }
            }
            if (ok && m.size() < bestVars) {
                best = r;
                bestVars = m.size();
                bestMap = m;
            }
        }
        if (bestMap != null) {
            vars.putAll(bestMap);
        }
        return best;
    }
}
