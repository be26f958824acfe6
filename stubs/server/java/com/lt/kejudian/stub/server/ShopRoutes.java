// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Shops: the application (apply / resubmit / read back), shop info and edits, shop types,
 * referees, image uploads and the files they are served from, delivery settings, the scale
 * barcode layout, the shop QR, banner ads and recommended goods.
 * <p>
 * A shop record holds the ShopInfoBean names: id, uid (owner), realName, idCardNum, telephone,
 * shopName, shopTypeId, lng, lat, provname, cityname, townname, detailAddr, creditCode, referee,
 * shopLogo1, shopPhone, busITime, remarks (the shop notice), checkState ("0" in review, "1"
 * passed, "2" rejected), reason (why rejected), shopState (0 open, 1 disabled), busiLicImg and
 * shopImgs (URL lists), balance (fen), delivery fields (disstate 0 delivery / 1 pickup, distribut
 * 0 platform / 1 shop / 2 none, shopDisFee fen, distance, disConditions) and barcode (a record).
 */
class ShopRoutes {

    static void register(Router r, Store s) {
        r.auth("GET", "api-b/shop/type/list", q -> ok(s.seedList("shopTypes")));

        // getRefereeList: province, city, town -> the referees of that town (else city, province).
        r.auth("GET", "api-u/area/referrer", q -> {
            List<Rec> all = s.seedList("referees");
            for (String[] level : new String[][]{{"townname", q.param("town")}, {"cityname", q.param("city")},
                    {"provname", q.param("province")}}) {
                List<Rec> hit = new ArrayList<>();
                for (Rec ref : all) {
                    if (level[1] != null && level[1].equals(ref.str(level[0]))) {
                        hit.add(ref);
                    }
                }
                if (!hit.isEmpty()) {
                    return ok(hit);
                }
            }
            return ok(new ArrayList<Rec>());
        });

        // sApplication: apply, or resubmit the caller's shop (it goes back to review).
        r.auth("POST", "api-b/shop/storekeepr/add", q -> {
            Rec u = q.user();
            if (u.num("level") == 1) {
                throw new Router.Fail(1, "子账号不能申请店铺");
            }
            for (String k : new String[]{"realName", "idCardNum", "telephone", "shopName", "shopTypeId", "detailedAddr"}) {
                if (q.param(k) == null || q.param(k).trim().isEmpty()) {
                    throw new Router.Fail(1, "请填写完整的店铺信息 (" + k + ")");
                }
            }
            s.checkSms(q.param("telephone"), q.param("smsCode"), q.param("key"));
            Rec shop = u.str("shopId") == null ? null : s.shops.get(u.str("shopId"));
            if (shop == null) {
                shop = newShop(s, u);
            } else if ("1".equals(shop.str("checkState"))) {
                throw new Router.Fail(1, "店铺已通过审核");
            }
            shop.set("realName", q.param("realName")).set("idCardNum", q.param("idCardNum"))
                    .set("telephone", q.param("telephone")).set("shopName", q.param("shopName"))
                    .set("shopTypeId", q.param("shopTypeId")).set("lng", q.param("lng")).set("lat", q.param("lat"))
                    .set("provname", q.param("province")).set("cityname", q.param("city"))
                    .set("townname", q.param("town")).set("detailAddr", q.param("detailedAddr"))
                    .set("creditCode", q.param("creditCode")).set("referee", q.param("refId"))
                    .set("shopPhone", q.param("shopPhone") == null ? q.param("telephone") : q.param("shopPhone"))
                    .set("shopLogo1", q.param("shoplogo"))
                    .set("busiLicImg", new ArrayList<>(q.params("busiLicImg")))
                    .set("shopImgs", new ArrayList<>(q.params("shopImgs")))
                    .set("checkState", "0").set("reason", null).set("uptime", Store.now());
            Rec data = shopInfo(shop);
            data.put("checkState", 0);
            return ok(data);
        });

        // getApplication: the caller's application with the snake_case names of GetApplicationBean.
        r.auth("GET", "api-b/shop/information", q -> {
            Rec sh = q.shop();
            List<Rec> lic = new ArrayList<>();
            int i = 0;
            for (Object img : sh.list("busiLicImg")) {
                lic.add(Rec.of("img", img, "type", i++));
            }
            List<Rec> imgs = new ArrayList<>();
            for (Object img : sh.list("shopImgs")) {
                imgs.add(Rec.of("img", img, "type", 0));
            }
            return ok(Rec.of("id", sh.str("id"), "uid", sh.str("uid"), "real_name", sh.str("realName"),
                    "id_card_num", sh.str("idCardNum"), "telephone", sh.str("telephone"),
                    "shop_phone", sh.str("shopPhone"), "shop_name", sh.str("shopName"),
                    "shop_type_id", sh.str("shopTypeId"), "lng", sh.str("lng"), "lat", sh.str("lat"),
                    "provname", sh.str("provname"), "cityname", sh.str("cityname"), "townname", sh.str("townname"),
                    "detail_addr", sh.str("detailAddr"), "credit_code", sh.str("creditCode"),
                    "referee", sh.str("referee"), "referee_mgn_id", sh.str("referee"),
                    "remarks", sh.str("reason"), "shop_logo1", sh.str("shopLogo1"),
                    "check_state", sh.num("checkState"), "shop_state", sh.num("shopState"),
                    "mall_type", 0, "delflag", 0, "adtime", sh.str("adtime"), "uptime", sh.str("uptime"),
                    "busiLicImg", lic, "shopImg", imgs));
        });

        r.auth("GET", "api-b/shop/info", q -> {
            Rec sh = s.shops.get(q.param("id"));
            if (sh == null) {
                sh = q.shop();
            }
            return ok(shopInfo(sh));
        });

        r.auth("GET", "api-b/shop/details", q -> {
            Rec d = shopInfo(q.shop());
            d.put("checkState", q.shop().num("checkState"));
            return ok(d);
        });

        // updShop: shopLogo, shopPhone, busITime, remarks (the notice).
        r.auth("POST", "api-b/shop/storekeepr/update", q -> {
            Rec sh = q.shop();
            for (String[] k : new String[][]{{"shopLogo", "shopLogo1"}, {"shopPhone", "shopPhone"},
                    {"busITime", "busITime"}, {"remarks", "remarks"}}) {
                if (q.param(k[0]) != null) {
                    sh.put(k[1], q.param(k[0]));
                }
            }
            sh.put("uptime", Store.now());
            return ok();
        });

        r.auth("GET", "api-b/shop/img", q -> {
            Rec sh = s.shops.get(q.param("shopId"));
            List<Rec> out = new ArrayList<>();
            for (Object img : (sh == null ? q.shop() : sh).list("shopImgs")) {
                out.add(Rec.of("img", img));
            }
            return ok(out);
        });

        // Image uploads: multipart text parts file (Base64), fileSource, storeId -> data = URL.
        r.auth("POST", "api-f/store/image/logo", q -> ok(s.saveImage(need(q, "file"))));
        r.auth("POST", "api-f/store/image", q -> ok(s.saveImage(need(q, "file"))));
        // uploadGoodsImg: form field file repeated -> data = URLs.
        r.auth("POST", "api-f/goods/image", q -> {
            List<String> urls = new ArrayList<>();
            for (String f : q.params("file")) {
                urls.add(s.saveImage(f));
            }
            if (urls.isEmpty()) {
                throw new Router.Fail(1, "请选择图片");
            }
            return ok(urls);
        });
        r.anon("GET", "files/{name}", q -> {
            byte[] b = s.file(q.var("name"));
            if (b == null) {
                throw new Router.HttpError(404, "no file");
            }
            return new Router.Raw(b, "image/png");
        });

        // Delivery: getShopDistance / upShopDistance (shopdisfee in fen).
        r.auth("GET", "api-re/operate", q -> {
            Rec sh = q.shop();
            return ok(Rec.of("distance", sh.num("distance"), "shopDisFee", String.valueOf(sh.num("shopDisFee")),
                    "disstate", sh.num("disstate"), "distribut", sh.num("distribut"),
                    "disConditions", sh.num("disConditions")));
        });
        r.auth("PUT", "api-rs/operate", q -> {
            Rec sh = q.shop();
            sh.set("shopDisFee", (long) q.intParam("shopdisfee", 0)).set("disstate", q.intParam("disstate", 0))
                    .set("disConditions", q.intParam("conditions", 0)).set("distance", q.intParam("distance", 0));
            if (q.param("distribut") != null) {
                sh.put("distribut", q.intParam("distribut", 1));
            }
            return ok(Rec.of("id", sh.str("id"), "shopId", sh.str("id"), "shopName", sh.str("shopName"),
                    "mallType", 0, "shopDisFee", sh.num("shopDisFee"), "disstate", String.valueOf(sh.num("disstate")),
                    "distribut", sh.num("distribut"), "distance", sh.num("distance"),
                    "disConditions", sh.num("disConditions"), "balance", sh.num("balance"),
                    "telephone", sh.str("telephone"), "detailAddr", sh.str("detailAddr")));
        });

        // Weighing-scale barcode layout.
        r.auth("POST", "api-b/shop/barcode", q -> {
            Rec b = Rec.of();
            for (String k : new String[]{"len", "productBegin", "productEnd", "priceBegin", "priceEnd"}) {
                String v = q.any(k);
                if (v == null || v.isEmpty()) {
                    throw new Router.Fail(1, "请填写完整");
                }
                b.put(k, v);
            }
            q.shop().put("barcode", b);
            return ok();
        });
        r.auth("GET", "api-b/shop/barcode", q -> {
            Rec b = (Rec) q.shop().get("barcode");
            return ok(b);
        });

        // getShopQR: the shop's share link, in data and in resultNote (ShopQRBean holds only the
        // envelope; the app draws the QR).
        r.auth("POST", "api-rs/operate/qrcode", q -> {
            String link = s.baseUrl + "shop/" + q.shop().str("id");
            return ok(link).set("resultNote", link);
        });
        // getIsNoAgtSale: data = 1 when the shop sells consignment goods, else 0.
        r.auth("GET", "api-b/agtsale/in", q -> ok(q.shop().num("agtSaleState")));

        // Banner ads (type 10).
        r.auth("GET", "api-re/ad/shop/list", q -> {
            List<Rec> list = new ArrayList<>();
            for (Rec ad : s.ads.values()) {
                if (ad.str("shopId").equals(q.shop().str("id"))) {
                    Rec g = s.goods.get(ad.str("urlvalue"));
                    list.add(Rec.copy(ad).set("goodsName", ad.num("urltype") == 0 && g != null ? g.str("name") : null));
                }
            }
            list.sort(Comparator.comparingLong(a -> a.num("seq")));
            return ok(Router.page(q, list));
        });
        r.auth("POST", "api-rs/ad", q -> saveAd(s, q, null));
        r.auth("PUT", "api-rs/ad", q -> saveAd(s, q, q.any("id")));
        r.auth("DELETE", "api-rs/ad/{adId}", q -> {
            Rec ad = s.ads.get(q.var("adId"));
            if (ad == null || !ad.str("shopId").equals(q.shop().str("id"))) {
                throw new Router.Fail(1, "广告不存在");
            }
            s.ads.remove(ad.str("id"));
            return ok();
        });

        // Recommended goods (one record per shop; urlvalue = comma-joined goods ids).
        r.auth("GET", "api-re/recommend/info", q -> {
            for (Rec rec : s.recommends.values()) {
                if (rec.str("shopid").equals(q.shop().str("id"))) {
                    List<Rec> goods = new ArrayList<>();
                    for (String id : String.valueOf(rec.str("urlvalue")).split(",")) {
                        Rec g = s.goods.get(id.trim());
                        if (g != null) {
                            goods.add(Rec.of("goodsid", g.str("id"), "img", g.str("img"), "name", g.str("name"),
                                    "minprice", GoodsRoutes.minPrice(g)));
                        }
                    }
                    return ok(Rec.of("id", rec.str("id"), "img", rec.str("img"), "recommendGoods", goods));
                }
            }
            return ok(null);
        });
        r.auth("POST", "api-rs/recommend", q -> saveRecommend(s, q, null));
        r.auth("PUT", "api-rs/recommend", q -> saveRecommend(s, q, q.any("id")));
        r.auth("DELETE", "api-rs/recommend/{reId}", q -> {
            Rec rec = s.recommends.get(q.var("reId"));
            if (rec == null || !rec.str("shopid").equals(q.shop().str("id"))) {
                throw new Router.Fail(1, "推荐不存在");
            }
            s.recommends.remove(rec.str("id"));
            return ok();
        });
    }

    /** A new shop of a user, in review, with default delivery settings. */
    static Rec newShop(Store s, Rec u) {
        Rec shop = Rec.of("id", s.id(), "uid", u.str("uuid"), "mallType", 0, "delflag", 0,
                "checkState", "0", "shopState", 0, "balance", 0L, "disstate", 0, "distribut", 1,
                "shopDisFee", 0L, "distance", 0, "disConditions", 0, "agtSaleState", 0,
                "adtime", Store.now(), "uptime", Store.now());
        s.shops.put(shop.str("id"), shop);
        u.put("shopId", shop.str("id"));
        return shop;
    }

    /** ShopInfoBean.data of a shop (no lists, no nested records). */
    static Rec shopInfo(Rec sh) {
        Rec d = Rec.copy(sh);
        d.remove("busiLicImg");
        d.remove("shopImgs");
        d.remove("barcode");
        d.remove("balance");
        d.put("distributions", sh.num("distribut"));
        d.put("disState", String.valueOf(sh.num("disstate")));
        d.put("shopLogo1", sh.str("shopLogo1"));
        return d;
    }

    private static String need(Req q, String name) {
        String v = q.param(name);
        if (v == null || v.isEmpty()) {
            throw new Router.Fail(1, "请选择图片");
        }
        return v;
    }

    private static Rec saveAd(Store s, Req q, String id) {
        Rec ad = id == null ? null : s.ads.get(id);
        if (id != null && (ad == null || !ad.str("shopId").equals(q.shop().str("id")))) {
            throw new Router.Fail(1, "广告不存在");
        }
        if (q.any("img") == null || q.any("img").isEmpty()) {
            throw new Router.Fail(1, "请上传广告图片");
        }
        if (ad == null) {
            ad = Rec.of("id", s.id(), "shopId", q.shop().str("id"), "adtime", Store.now());
            s.ads.put(ad.str("id"), ad);
        }
        ad.set("seq", (long) q.intParam("seq", 0)).set("type", q.intParam("type", 10))
                .set("urltype", q.intParam("urltype", 0)).set("urlvalue", q.any("urlvalue"))
                .set("img", q.any("img")).set("malltype", q.intParam("malltype", 0));
        return ok();
    }

    private static Rec saveRecommend(Store s, Req q, String id) {
        String shopId = q.shop().str("id");
        Rec rec = id == null ? null : s.recommends.get(id);
        if (rec == null) {
            for (Rec old : s.recommends.values()) {
                if (old.str("shopid").equals(shopId)) {
                    rec = old;
                }
            }
        }
        String ids = q.any("urlvalue");
        if (ids == null || ids.isEmpty()) {
            throw new Router.Fail(1, "请选择商品");
        }
        if (ids.split(",").length > 3) {
            throw new Router.Fail(1, "最多推荐3个商品");
        }
        if (rec == null) {
            rec = Rec.of("id", s.id(), "shopid", shopId);
            s.recommends.put(rec.str("id"), rec);
        }
        rec.set("img", q.any("img")).set("state", q.any("state")).set("urlvalue", ids);
        return ok(Rec.of("id", rec.str("id")));
    }
}
