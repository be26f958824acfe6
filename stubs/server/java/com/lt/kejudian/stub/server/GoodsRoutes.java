// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The shop's goods, their SKUs and the shop's goods attributes (categories), plus the platform
 * categories ("classify").
 * <p>
 * A goods record: id, shopId, wssubtype (0 regular, 8 small group "tour", 4 full reduction,
 * 6 flash sale "limited", 7 group buy, 9 new customers, 3 consignment), name, img (cover),
 * goodsImg (URLs), unitNo, unit, goodsTypeId, pfgtypeId1/2, goodsDesc, distribut, producttypes,
 * the kind's extra fields as sent (maxbuynum, startTime, endTime, deadline, pnum, actime, goBean,
 * wsActId), state (0 on sale, 1 in review, 2 off shelf, 3 rejected), checkstate (0 in review,
 * 1 passed, 2 rejected), sales and skus. A SKU keeps the app's GoodSkuListBean names (goodSkuId,
 * goodSkuvalue1/2, goodSkunum = stock, curprice, origprice, retailprice, costprice, limitprice,
 * commoditycode, goodSkuimgFile, orderNum, goodsNum = sold); prices in fen.
 * New and fully edited goods wait for review: MerchantServer.approveGoods / rejectGoods.
 */
class GoodsRoutes {
    /** Path word of each upload kind -> wssubtype. */
    static final String[][] KINDS = {{"wholesale", "0"}, {"tour", "8"}, {"limited", "6"}, {"group", "7"},
            {"reduction", "4"}, {"newcomers", "9"}};

    static void register(Router r, Store s) {
        for (String[] kind : KINDS) {
            final int type = Integer.parseInt(kind[1]);
            r.auth("POST", "api-rs/goods/retail/" + kind[0], q -> {
                Rec g = Rec.of("id", s.id(), "shopId", q.shop().str("id"), "wssubtype", type, "sales", 0,
                        "adtime", Store.now(), "editstate", 0);
                fill(s, g, q.bodyRec());
                s.goods.put(g.str("id"), g);
                return ok(Rec.of("goodsId", g.str("id")));
            });
            r.auth("PUT", "api-rs/goods/retail/" + kind[0], q -> {
                Rec g = own(s, q, q.any("goodsId"));
                if (g.num("state") == 0 && g.num("checkstate") == 1 || g.num("editstate") == 1) {
                    throw new Router.Fail(1, "商品在售，只能修改规格");
                }
                fill(s, g, q.bodyRec());
                return ok();
            });
        }
        // The six "...Sku" methods: only the SKUs change; an on-sale goods stays on sale.
        r.auth("PUT", "api-rs/goods/retail/sku", q -> {
            Rec g = own(s, q, q.any("goodsId"));
            g.put("skus", skus(s, q.bodyRec().get("skuBean")));
            g.put("uptime", Store.now());
            return ok();
        });

        // upGoodsSku: {shopId, goodsId, skuBean: [{goodSkuId, goodSkunum ("-n" takes away)...}]}.
        r.auth("PUT", "api-rs/goods/retail/skunum", q -> {
            Rec g = own(s, q, q.any("goodsId"));
            List<Rec> changes = new ArrayList<>();
            for (Object o : listOf(q.bodyRec().get("skuBean"))) {
                Rec c = Rec.copy((Map<?, ?>) o);
                Rec sku = sku(g, c.str("goodSkuId"));
                long stock = sku.num("goodSkunum") + c.num("goodSkunum");
                if (stock < 0) {
                    throw new Router.Fail(1, "库存不足");
                }
                changes.add(c.set("stock", stock));
            }
            for (Rec c : changes) {
                sku(g, c.str("goodSkuId")).put("goodSkunum", String.valueOf(c.num("stock")));
            }
            return ok();
        });

        // lowframeGood: goodsId, type 1 take off the shelf, 2 delete.
        r.auth("POST", "api-rs/audit", q -> {
            Rec g = own(s, q, q.param("goodsId"));
            if (q.intParam("type", 0) == 1) {
                if (g.num("state") != 0) {
                    throw new Router.Fail(1, "商品未上架");
                }
                g.put("state", 2);
            } else if (q.intParam("type", 0) == 2) {
                s.goods.remove(g.str("id"));
            } else {
                throw new Router.Fail(1, "操作类型错误");
            }
            return ok();
        });

        // getGoodsDetails: goodsId, shopId, wssubtype.
        r.auth("GET", "api-re/goods/info", q -> {
            Rec g = s.goods.get(q.param("goodsId"));
            if (g == null) {
                throw new Router.Fail(1, "商品不存在");
            }
            return ok(detail(s, g));
        });

        // comGoodListData: shopId, type (kind, -1 all), state (tab: 1 on sale, 2 off, 0 review,
        // 3 rejected, -1 all), goodsTypeId, searchKey, pageNumber, pageSize.
        r.auth("GET", "api-re/goods/retail/shop/list", q -> {
            List<Rec> list = new ArrayList<>();
            for (Rec g : filter(s, q.shop().str("id"), q.intParam("type", -1), q.intParam("state", -1),
                    q.param("goodsTypeId"), q.param("searchKey"))) {
                list.add(listItem(g));
            }
            return ok(Router.page(q, list));
        });

        // goodType: the shop attributes that hold goods of this tab (state) and kind (type).
        r.auth("GET", "api-re/goodstype/filter", q -> {
            List<Rec> out = new ArrayList<>();
            List<Rec> goods = filter(s, q.shop().str("id"), q.intParam("type", -1), q.intParam("state", -1),
                    null, q.param("searchKey"));
            for (Rec t : attributes(s, q.shop().str("id"))) {
                for (Rec g : goods) {
                    if (t.str("id").equals(g.str("goodsTypeId"))) {
                        out.add(Rec.of("id", t.str("id"), "name", t.str("name"), "clicks", false));
                        break;
                    }
                }
            }
            return ok(out);
        });

        // The shop's attributes.
        r.auth("GET", "api-re/goodstype/{shopId}", q -> ok(attributes(s, q.shop().str("id"))));
        r.auth("POST", "api-rs/goodstype", q -> {
            String name = q.param("name");
            if (name == null || name.trim().isEmpty()) {
                throw new Router.Fail(1, "请输入属性名称");
            }
            for (Rec t : attributes(s, q.shop().str("id"))) {
                if (t.str("name").equals(name.trim())) {
                    throw new Router.Fail(1, "属性已存在");
                }
            }
            Rec t = Rec.of("id", s.id(), "shopid", q.shop().str("id"), "name", name.trim(),
                    "seq", q.param("seq") == null ? "0" : q.param("seq"));
            s.goodsTypes.put(t.str("id"), t);
            return ok(Rec.of("id", t.str("id"), "name", t.str("name")));
        });
        r.auth("PUT", "api-rs/goodstype/update", q -> {
            Rec t = attribute(s, q, q.param("id"));
            if (q.param("name") != null && !q.param("name").trim().isEmpty()) {
                t.put("name", q.param("name").trim());
            }
            if (q.param("seq") != null) {
                t.put("seq", q.param("seq"));
            }
            return ok();
        });
        r.auth("DELETE", "api-rs/goodstype/{goodsTypeId}", q -> {
            Rec t = attribute(s, q, q.var("goodsTypeId"));
            s.goodsTypes.remove(t.str("id"));
            s.goods.values().removeIf(g -> t.str("id").equals(g.str("goodsTypeId")));
            return ok();
        });

        // Platform categories: parentId "0" = level 1, else that level-1 id's children.
        r.auth("GET", "api-re/classify/{parentId}", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : s.seedList("classify")) {
                if (q.var("parentId").equals(c.str("parentId"))) {
                    out.add(Rec.of("id", c.str("id"), "name", c.str("name")));
                }
            }
            return ok(out);
        });
    }

    // ---- helpers shared with other areas ----

    /**
     * The lowest SKU price of a goods, in fen: for new-customer goods (kind 9) the lowest exclusive
     * price (limitprice, what their detail's SKU rows show as 专享价); else, or without one, the
     * lowest curprice.
     */
    static long minPrice(Rec g) {
        long min = Long.MAX_VALUE;
        long limit = Long.MAX_VALUE;
        for (Rec sku : g.<Rec>list("skus")) {
            min = Math.min(min, sku.num("curprice"));
            limit = sku.num("limitprice") > 0 ? Math.min(limit, sku.num("limitprice")) : limit;
        }
        min = g.num("wssubtype") == 9 && limit != Long.MAX_VALUE ? limit : min;
        return min == Long.MAX_VALUE ? 0 : min;
    }

    /** The SKU of a goods with this id, or a failure. */
    static Rec sku(Rec g, String skuId) {
        Rec sku = findSku(g, skuId);
        if (sku == null) {
            throw new Router.Fail(1, "规格不存在");
        }
        return sku;
    }

    /** A goods' SKU by id, or null when it is gone. */
    static Rec findSku(Rec g, String skuId) {
        for (Rec sku : g.<Rec>list("skus")) {
            if (sku.str("goodSkuId").equals(skuId)) {
                return sku;
            }
        }
        return null;
    }

    /** A goods of the caller's shop, or a failure. */
    static Rec own(Store s, Req q, String goodsId) {
        Rec g = goodsId == null ? null : s.goods.get(goodsId);
        if (g == null || !g.str("shopId").equals(q.shop().str("id"))) {
            throw new Router.Fail(1, "商品不存在");
        }
        return g;
    }

    /** A row of GoodsListComBean. */
    static Rec listItem(Rec g) {
        Rec first = g.<Rec>list("skus").isEmpty() ? Rec.of() : g.<Rec>list("skus").get(0);
        long stock = 0;
        for (Rec sku : g.<Rec>list("skus")) {
            stock += sku.num("goodSkunum");
        }
        return Rec.of("id", g.str("id"), "name", g.str("name"), "img", g.str("img"), "wssubtype", g.num("wssubtype"),
                "state", g.num("state"), "checkstate", g.num("checkstate"), "producttypes", g.num("producttypes"),
                "curprice", first.num("curprice"), "origprice", first.num("origprice"),
                "costprice", first.num("costprice"), "minprice", minPrice(g), "sales", g.num("sales"),
                "skunum", String.valueOf(stock), "unit", g.str("unit"), "pnum", g.num("pnum"));
    }

    /** Goods of a shop by kind (-1 any), list tab (-1 any), attribute and name/barcode key. */
    static List<Rec> filter(Store s, String shopId, int type, int tab, String goodsTypeId, String key) {
        List<Rec> out = new ArrayList<>();
        int state = tab == 1 ? 0 : tab == 2 ? 2 : tab == 0 ? 1 : tab == 3 ? 3 : -1;
        for (Rec g : s.goods.values()) {
            if (!g.str("shopId").equals(shopId) || (type != -1 && g.num("wssubtype") != type)
                    || (state != -1 && g.num("state") != state)
                    || (goodsTypeId != null && !goodsTypeId.isEmpty() && !goodsTypeId.equals(g.str("goodsTypeId")))) {
                continue;
            }
            if (key != null && !key.isEmpty() && !String.valueOf(g.str("name")).contains(key)
                    && !hasCode(g, key)) {
                continue;
            }
            out.add(g);
        }
        return out;
    }

    private static boolean hasCode(Rec g, String key) {
        for (Rec sku : g.<Rec>list("skus")) {
            if (key.equals(sku.str("commoditycode"))) {
                return true;
            }
        }
        return false;
    }

    private static List<Rec> attributes(Store s, String shopId) {
        List<Rec> out = new ArrayList<>();
        for (Rec t : s.goodsTypes.values()) {
            if (t.str("shopid").equals(shopId)) {
                out.add(t);
            }
        }
        out.sort(Comparator.comparingLong(t -> t.num("seq")));
        return out;
    }

    private static Rec attribute(Store s, Req q, String id) {
        Rec t = id == null ? null : s.goodsTypes.get(id);
        if (t == null || !t.str("shopid").equals(q.shop().str("id"))) {
            throw new Router.Fail(1, "属性不存在");
        }
        return t;
    }

    /** Copies an upload body into a goods record; the goods goes (back) to review. */
    private static void fill(Store s, Rec g, Rec b) {
        if (b.str("goodsName") == null || b.str("goodsName").trim().isEmpty()) {
            throw new Router.Fail(1, "请输入商品名称");
        }
        List<Rec> skus = skus(s, b.get("skuBean"));
        if (skus.isEmpty()) {
            throw new Router.Fail(1, "请添加商品规格");
        }
        // An activity window (timestamps in ms, as the flash-sale screen sends them) must end after it starts.
        if (Rec.toLong(b.get("startTime")) > 0 && Rec.toLong(b.get("endTime")) <= Rec.toLong(b.get("startTime"))) {
            throw new Router.Fail(1, "结束时间需晚于开始时间");
        }
        List<Object> imgs = listOf(b.get("goodsImg"));
        String unit = b.str("unitNo");
        for (Rec u : s.seedList("units")) {
            if (u.str("unitNo").equals(b.str("unitNo"))) {
                unit = u.str("unit");
            }
        }
        g.set("name", b.str("goodsName").trim()).set("goodsImg", imgs)
                .set("img", b.str("goodsCoverImg") != null ? b.str("goodsCoverImg") : imgs.isEmpty() ? null : imgs.get(0))
                .set("unitNo", b.str("unitNo")).set("unit", unit).set("goodsTypeId", b.str("goodsTypeId"))
                .set("pfgtypeId1", b.str("pfgtypeId1")).set("pfgtypeId2", b.str("pfgtypeId2"))
                .set("goodsDesc", b.str("goodsDesc")).set("distribut", b.str("distribut"))
                .set("producttypes", b.num("producttypes")).set("skunameid", b.str("skunameid"))
                .set("skus", skus).set("state", 1).set("checkstate", 0).set("uptime", Store.now());
        for (String k : new String[]{"maxbuynum", "startTime", "endTime", "deadline", "pnum", "actime", "actTime", "wsActId", "goBean"}) {
            if (b.get(k) != null) {
                g.put(k, b.get(k));
            }
        }
    }

    /** SKU records from the app's skuBean list (ids given to new ones, numbers as text). */
    @SuppressWarnings("unchecked")
    private static List<Rec> skus(Store s, Object skuBean) {
        List<Rec> out = new ArrayList<>();
        for (Object o : listOf(skuBean)) {
            Rec sku = Rec.copy((Map<?, ?>) o);
            if (sku.str("goodSkuId") == null || sku.str("goodSkuId").isEmpty()) {
                sku.put("goodSkuId", s.id());
            }
            for (String k : new String[]{"curprice", "origprice", "retailprice", "costprice", "limitprice", "goodSkunum"}) {
                sku.put(k, sku.get(k) == null ? null : String.valueOf(sku.num(k)));
            }
            sku.put("goodsNum", sku.num("goodsNum"));
            sku.put("orderNum", sku.num("orderNum"));
            out.add(sku);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<Object> listOf(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<Object>();
    }

    /** GoodsDetailBean.data of a goods. */
    static Rec detail(Store s, Rec g) {
        List<Rec> skus = new ArrayList<>();
        long orig = 0;
        for (Rec sku : g.<Rec>list("skus")) {
            skus.add(Rec.copy(sku).set("wssubtype", g.num("wssubtype")));
            orig = Math.max(orig, sku.num("origprice"));
        }
        Rec d = Rec.of("goodsId", g.str("id"), "goodsName", g.str("name"), "goodsCoverImg", g.str("img"),
                "goodsImg", g.get("goodsImg"), "goodsDesc", g.str("goodsDesc"), "unit", g.str("unit"),
                "state", g.num("state"), "checkstate", g.num("checkstate"), "editstate", g.num("editstate"),
                "wssubtype", g.num("wssubtype"), "producttypes", g.num("producttypes"),
                "distribut", g.str("distribut"), "minprice", String.valueOf(minPrice(g)),
                "origprice", String.valueOf(orig), "goodsSales", g.num("sales"),
                "pfgtypeid1", g.str("pfgtypeId1"), "pfgtypeid2", g.str("pfgtypeId2"),
                "typeid", g.str("goodsTypeId"), "maxbuynum", Rec.text(g.get("maxbuynum")),
                "startTime", Rec.text(g.get("startTime")), "endTime", Rec.text(g.get("endTime")),
                "deadline", Rec.text(g.get("deadline")), "pnum", Rec.text(g.get("pnum")),
                "actime", Rec.text(g.get("actime") != null ? g.get("actime") : g.get("actTime")),
                "actId", g.str("wsActId"), "agtState", g.num("agtState"), "goodSkuList", skus);
        Rec t = g.str("goodsTypeId") == null ? null : s.goodsTypes.get(g.str("goodsTypeId"));
        d.put("typeName", t == null ? null : t.str("name"));
        for (Rec c : s.seedList("classify")) {
            if (c.str("id").equals(g.str("pfgtypeId1"))) {
                d.put("pfgName1", c.str("name"));
            }
            if (c.str("id").equals(g.str("pfgtypeId2"))) {
                d.put("pfgName2", c.str("name"));
            }
        }
        Rec act = g.str("wsActId") == null ? null : s.activities.get(g.str("wsActId"));
        if (act != null) {
            d.set("actDes", act.str("actdesc")).set("actFullNum", String.valueOf(act.num("fullprice")))
                    .set("actReduceNum", String.valueOf(act.num("freeprice")));
        }
        if (g.get("goBean") instanceof Map) {
            Rec go = Rec.copy((Map<?, ?>) g.get("goBean"));
            d.put("goNum", (int) go.num("goNum"));
        }
        return d;
    }
}
