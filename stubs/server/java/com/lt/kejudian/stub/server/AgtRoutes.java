// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Consignment goods (kind 3, state 0 on sale / 2 off shelf), the settlement of sold consignment
 * stock and its payment: by balance for real; WeChat / Alipay only hand out a prepay / order
 * string (the payment SDK stand-ins answer unpaid). An unknown or used settlement token answers
 * result 77 ("settlement expired").
 */
class AgtRoutes {

    static void register(Router r, Store s) {
        // getConsignList: shopId, searchKey?, pageNumber, pageSize, state (0 on sale / 1 off shelf).
        r.auth("GET", "api-re/goods/retail/csg/list", q -> {
            int tab = q.intParam("state", 0) == 0 ? 1 : 2;
            List<Rec> rows = new ArrayList<>();
            for (Rec g : GoodsRoutes.filter(s, q.shop().str("id"), 3, tab, null, q.param("searchKey"))) {
                long min = Long.MAX_VALUE;
                long max = 0;
                long stock = 0;
                for (Rec sku : g.<Rec>list("skus")) {
                    min = Math.min(min, sku.num("curprice"));
                    max = Math.max(max, sku.num("curprice"));
                    stock += sku.num("goodSkunum");
                }
                rows.add(Rec.of("goodsId", g.str("id"), "name", g.str("name"), "img", g.str("img"),
                        "dstate", g.num("state"), "gstate", g.num("checkstate"),
                        "skuMinPrice", yuan(min == Long.MAX_VALUE ? 0 : min), "skuMaxPrice", yuan(max),
                        "sknum", stock, "skunum", stock, "gonsales", g.num("sales"), "goffsales", 0));
            }
            return ok(Router.page(q, rows));
        });

        // getConsigOrder: the paid settlements, paged.
        r.auth("GET", "api-re/goods/retail/csg/statistics", q -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec st : s.settlements.values()) {
                if (st.str("shopId").equals(q.shop().str("id")) && st.str("paytime") != null) {
                    rows.add(Rec.of("adtime", st.str("paytime"), "amount", String.valueOf(st.num("payCash")),
                            "goodsName", st.str("goodsName"), "goodsNum", String.valueOf(st.num("num")),
                            "sales", String.valueOf(st.num("num")), "skuName", st.str("skuName")));
                }
            }
            return ok(Router.page(q, rows));
        });

        // consignPay: JSON {goodsId, shopId, goodsList: [{skuId, goodsBuyNum, goodsId}]}.
        r.auth("POST", "api-rs/retail/order/agtsale/num", q -> {
            Rec shop = q.shop();
            Rec g = GoodsRoutes.own(s, q, q.any("goodsId"));
            long pay = 0;
            long num = 0;
            List<Rec> lines = new ArrayList<>();
            String skuName = null;
            for (Object o : GoodsRoutes.listOf(q.bodyRec().get("goodsList"))) {
                Rec line = Rec.copy((Map<?, ?>) o);
                Rec sku = GoodsRoutes.sku(g, line.str("skuId"));
                long n = line.num("goodsBuyNum");
                if (n <= 0) {
                    continue;
                }
                if (n > sku.num("goodSkunum")) {
                    throw new Router.Fail(1, "库存不足");
                }
                pay += n * sku.num("curprice");
                num += n;
                skuName = sku.str("goodSkuvalue1");
                lines.add(Rec.of("goodsId", g.str("id"), "goodsName", g.str("name"), "goodsImg", g.str("img"),
                        "skuId", sku.str("goodSkuId"), "skuDesc", sku.str("goodSkuvalue1"),
                        "goodsCurPrice", sku.num("curprice"), "goodsCostPrice", sku.num("costprice"),
                        "goodsBuyNum", n, "goodsUnit", g.str("unit"), "wsType", 3, "pratio", 0));
            }
            if (lines.isEmpty()) {
                throw new Router.Fail(1, "请输入减少的库存数量");
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            Rec st = Rec.of("token", token, "shopId", shop.str("id"), "goodsId", g.str("id"), "goodsName", g.str("name"),
                    "skuName", skuName, "num", num, "payCash", pay, "lines", lines);
            s.settlements.put(token, st);
            return ok(Rec.of("shopId", shop.str("id"), "shopName", shop.str("shopName"), "shopAddr", shop.str("detailAddr"),
                    "totalprice", pay, "payCash", pay, "balance", shop.num("balance"), "orderToken", token,
                    "goodsList", lines));
        });

        // confirmAgtsale: flag 0 balance / 1 Alipay / 2 WeChat, orderToken, shopId.
        r.auth("POST", "api-rs/retail/confirm/agtsale/num", q -> {
            Rec st = s.settlements.get(String.valueOf(q.param("orderToken")));
            if (st == null || st.str("orderNo") != null || !st.str("shopId").equals(q.shop().str("id"))) {
                throw new Router.Fail(77, "结算已过期，请重新结算");
            }
            String orderNo = "CS" + System.currentTimeMillis() + s.id();
            if (q.intParam("flag", 0) == 0) {
                if (q.shop().num("balance") < st.num("payCash")) {
                    throw new Router.Fail(1, "余额不足");
                }
                s.book(q.shop(), orderNo, st.num("payCash"), 1, "代销结算");
                paid(s, st);
            }
            st.set("orderNo", orderNo).set("flag", q.intParam("flag", 0));
            return ok(Rec.of("orderNo", orderNo, "payCash", String.valueOf(st.num("payCash"))));
        });

        // WeChat prepay (money, orderNo, type) and Alipay order string (money, orderNo).
        r.auth("POST", "api-rs/wxspay/wxAppStorePrepayid", q -> ok(Rec.of("m_values", Rec.of(
                "prepayid", "wx" + s.id(), "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub",
                "orderNo", q.param("orderNo")))));
        // This order string has no sign, sign_type or biz_content parameter, unlike a real Alipay
        // app-pay order string, which must carry them to be accepted.
        r.auth("POST", "api-rs/wxspay/appPayOrder", q -> ok("app_id=stub&method=alipay.trade.app.pay&out_trade_no="
                + q.param("orderNo") + "&total_amount=" + q.param("money")));
    }

    /** The list shows these prices as they come: yuan text. */
    private static String yuan(long fen) {
        return String.format("%d.%02d", fen / 100, fen % 100);
    }

    /** A settlement is paid: the sold consignment stock leaves the goods. */
    static void paid(Store s, Rec st) {
        Rec g = s.goods.get(st.str("goodsId"));
        for (Rec line : st.<Rec>list("lines")) {
            if (g != null) {
                Rec sku = GoodsRoutes.sku(g, line.str("skuId"));
                sku.put("goodSkunum", String.valueOf(Math.max(0, sku.num("goodSkunum") - line.num("goodsBuyNum"))));
                g.put("sales", g.num("sales") + line.num("goodsBuyNum"));
            }
        }
        st.put("paytime", Store.now());
    }
}
