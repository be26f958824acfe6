// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Orders (made by customers: MerchantServer.addOrder / requestRefund), their lists, details,
 * shipping, receipt / pickup confirmation, refunds, pickup codes and the order notices.
 * <p>
 * An order record: id, orderno, shopId, uid (customer), recename, recephone, receaddr, state
 * (0 unpaid, 2 to deliver, 3 delivering, 14 to pick up, 4 to review (done by the merchant side),
 * 5 finished, 10 refunded), rfstate ("" none, "0" asked, "1" agreed, "2" refused), rfreason,
 * delivtype (0 delivery, 1 pickup), destate, amount / totalprice / delivcost / discusfee (fen),
 * channel, verno (pickup code), leavemsg, orderType (goods kind), settled (income booked),
 * times, goods: [{goodsid, goodsname, goodsimg, wstype, unit, skus: [{skuid, skudesc, goodsPrice,
 * goodsbuynum, commoditycode}]}].
 */
class OrderRoutes {

    static void register(Router r, Store s) {
        r.auth("GET", "api-re/order/factory/group/num", q -> {
            int[] n = new int[4];
            for (Rec o : orders(s, q)) {
                n[0] += o.num("state") == 0 ? 1 : 0;
                n[1] += o.num("state") == 2 ? 1 : 0;
                n[2] += o.num("state") == 3 ? 1 : 0;
                n[3] += "0".equals(o.str("rfstate")) ? 1 : 0;
            }
            return ok(Rec.of("cst0Num", n[0], "cst2Num", n[1], "cst3Num", n[2], "cst4Num", n[3]));
        });

        // getOrder: searchKey?, pageNumber, pageSize, state (-1 all, 10 after-sale), type.
        r.auth("GET", "api-re/order/factory/list", q -> {
            int state = q.intParam("state", -1);
            String key = q.param("searchKey");
            List<Rec> list = new ArrayList<>();
            for (Rec o : orders(s, q)) {
                boolean hit = state == -1 || (state == 10 ? !o.str("rfstate").isEmpty() : o.num("state") == state);
                if (hit && key != null && !key.isEmpty()) {
                    hit = o.str("orderno").contains(key);
                    for (Rec g : o.<Rec>list("goods")) {
                        hit |= g.str("goodsname").contains(key);
                    }
                }
                if (hit) {
                    list.add(listItem(o));
                }
            }
            Rec page = Router.page(q, list);
            // The app pages on until its list holds "totalPage" items: a count of records.
            return ok(Rec.of("orderBeans", page.get("data"), "totalPage", list.size(), "total", list.size()));
        });

        r.auth("GET", "api-re/order/factory/info", q -> ok(detail(s, order(s, q, q.param("orderNo")))));

        // updOrderDelivery: the shop delivers it itself.
        r.auth("POST", "api-rs/ship", q -> {
            Rec o = order(s, q, q.param("orderNo"));
            if (o.num("state") != 2) {
                throw new Router.Fail(1, "订单状态不可发货");
            }
            o.set("state", 3).set("destate", 1).set("distribut", 1).set("delivFmtime", Store.now());
            return ok();
        });

        // updOrderReceiving: orderNo, verno? (state 3 delivered, 14 picked up).
        r.auth("POST", "api-rs/retail/order/confirm", q -> {
            Rec o = order(s, q, q.param("orderNo"));
            String verno = q.param("verno");
            if (o.num("state") == 14 && verno != null && !verno.isEmpty() && !verno.equals(o.str("verno"))) {
                throw new Router.Fail(1, "取货码错误");
            }
            confirm(s, q.shop(), o);
            return ok();
        });

        // updOrderReceivingList: verno = one or several pickup codes joined by ",".
        r.auth("POST", "api-rs/retail/order/confirm/list", q -> {
            List<String> codes = Arrays.asList(String.valueOf(q.param("verno")).split(","));
            int n = 0;
            for (Rec o : orders(s, q)) {
                if (o.num("state") == 14 && codes.contains(o.str("verno"))) {
                    confirm(s, q.shop(), o);
                    n++;
                }
            }
            if (n == 0) {
                throw new Router.Fail(1, "没有待取货的订单");
            }
            return ok();
        });

        // updRefund: orderNo, state 1 agree / 2 refuse, remarks.
        r.auth("POST", "api-rs/retail/order/up/refund", q -> {
            Rec o = order(s, q, q.param("orderNo"));
            if (!"0".equals(o.str("rfstate"))) {
                throw new Router.Fail(1, "该订单没有待处理的退款");
            }
            if (q.intParam("state", 0) == 1) {
                if (Boolean.TRUE.equals(o.get("settled"))) {
                    s.book(q.shop(), o.str("orderno"), o.num("amount"), 1, "退款");
                }
                o.set("rfstate", "1").set("state", 10).set("refund", String.valueOf(o.num("amount")))
                        .set("refundFmtime", Store.now());
            } else if (q.intParam("state", 0) == 2) {
                o.set("rfstate", "2");
            } else {
                throw new Router.Fail(1, "操作类型错误");
            }
            o.put("advice", q.param("remarks"));
            return ok();
        });

        // getShopOrderList: the pickup orders of a pickup code.
        r.auth("GET", "api-re/order/list/verno", q -> {
            List<Rec> out = new ArrayList<>();
            for (Rec o : orders(s, q)) {
                if (o.num("state") == 14 && o.str("verno").equals(q.param("verno"))) {
                    List<Rec> goods = new ArrayList<>();
                    for (Rec g : o.<Rec>list("goods")) {
                        for (Rec sku : g.<Rec>list("skus")) {
                            goods.add(Rec.of("goodsid", g.str("goodsid"), "goodsname", g.str("goodsname"),
                                    "goodsimg", g.str("goodsimg"), "goodsunit", g.str("unit"), "wstype", g.num("wstype"),
                                    "goodsbuynum", String.valueOf(sku.num("goodsbuynum")),
                                    "goodscurprice", String.valueOf(sku.num("goodsPrice")), "skudesc", sku.str("skudesc"),
                                    "commoditycode", sku.str("commoditycode"), "verno", o.str("verno"),
                                    "totalNum", sku.num("goodsbuynum"), "goodsstate", 0, "weight", 0));
                        }
                    }
                    out.add(Rec.of("orderno", o.str("orderno"), "amount", String.valueOf(o.num("amount")),
                            "state", o.num("state"), "verno", o.str("verno"), "shopname", q.shop().str("shopName"),
                            "orderType", o.num("orderType"), "type", 0, "goodsstate", 0, "orderGoods", goods));
                }
            }
            return ok(out);
        });

        // Order notices.
        r.auth("GET", "api-b/message/user/message/list", q -> {
            List<Rec> list = new ArrayList<>();
            for (Rec m : s.messages.values()) {
                if (m.str("shopId").equals(q.shop().str("id"))) {
                    list.add(0, m);
                }
            }
            Rec page = Router.page(q, list);
            return ok(Rec.of("messageList", page.get("data"), "totalPage", list.size()));
        });
        r.auth("GET", "api-b/message/info", q -> {
            Rec m = s.messages.get(q.param("id"));
            if (m == null || !m.str("shopId").equals(q.shop().str("id"))) {
                throw new Router.Fail(1, "消息不存在");
            }
            m.put("readFlag", 1);
            return ok(m);
        });
    }

    /** Orders of the caller's shop, newest first. */
    static List<Rec> orders(Store s, Req q) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : s.orders.values()) {
            if (o.str("shopId").equals(q.shop().str("id"))) {
                out.add(0, o);
            }
        }
        return out;
    }

    /** An order of the caller's shop by order number, or a failure. */
    static Rec order(Store s, Req q, String orderNo) {
        for (Rec o : orders(s, q)) {
            if (o.str("orderno").equals(orderNo)) {
                return o;
            }
        }
        throw new Router.Fail(1, "订单不存在");
    }

    /** Receipt / pickup: the order is done and its amount is booked to the shop. */
    static void confirm(Store s, Rec shop, Rec o) {
        if (o.num("state") != 3 && o.num("state") != 14) {
            throw new Router.Fail(1, "订单状态不可确认");
        }
        o.set("state", 4).set("destate", 2).set("trFmtime", Store.now());
        if (!Boolean.TRUE.equals(o.get("settled"))) {
            s.book(shop, o.str("orderno"), o.num("amount"), 0, "订单收入");
            o.put("settled", true);
        }
    }

    /** A notice to the shop. */
    static Rec notice(Store s, String shopId, String title, String content, String orderNo, int titleState) {
        Rec m = Rec.of("messageId", s.id(), "shopId", shopId, "messageTitle", title, "messageContent", content,
                "messageTime", Store.now(), "orderNo", orderNo, "readFlag", 0, "titleState", titleState);
        s.messages.put(m.str("messageId"), m);
        return m;
    }

    private static Rec listItem(Rec o) {
        List<Rec> goods = new ArrayList<>();
        for (Rec g : o.<Rec>list("goods")) {
            List<Rec> skus = new ArrayList<>();
            for (Rec sku : g.<Rec>list("skus")) {
                skus.add(Rec.of("goodsNum", sku.num("goodsbuynum"), "goodsPrice", String.valueOf(sku.num("goodsPrice")),
                        "skudesc", sku.str("skudesc")));
            }
            goods.add(Rec.of("goodsType", g.num("wstype"), "goodsimg", g.str("goodsimg"), "goodsname", g.str("goodsname"),
                    "skuBeans", skus));
        }
        return Rec.of("id", o.str("id"), "orderno", o.str("orderno"), "amount", String.valueOf(o.num("amount")),
                "state", appState(o), "rfstate", o.str("rfstate"), "delivtype", 1 - o.num("delivtype"),
                "destate", o.num("destate"), "disCusFee", String.valueOf(o.num("discusfee")),
                "distributions", appDistributions(o), "orderType", o.num("orderType"), "goodsList", goods);
    }

    /*
     * The app reads an order in its own codes: delivtype 0 = the customer picks up, 1 = delivered;
     * distributions "0" = the shop delivers (a shop's distribut 1), else the platform; a refund
     * that waits for the merchant puts the order in state 10 (退款售后).
     */
    private static int appState(Rec o) {
        return "0".equals(o.str("rfstate")) ? 10 : (int) o.num("state");
    }

    private static String appDistributions(Rec o) {
        return o.num("distribut") == 1 ? "0" : "1";
    }

    private static Rec detail(Store s, Rec o) {
        Rec shop = s.shops.get(o.str("shopId"));
        List<Rec> goods = new ArrayList<>();
        for (Rec g : o.<Rec>list("goods")) {
            List<Rec> skus = new ArrayList<>();
            for (Rec sku : g.<Rec>list("skus")) {
                skus.add(Rec.of("skuid", sku.str("skuid"), "skudesc", sku.str("skudesc"),
                        "goodsPrice", String.valueOf(sku.num("goodsPrice")),
                        "goodsbuynum", String.valueOf(sku.num("goodsbuynum")), "pratio", 0));
            }
            goods.add(Rec.of("goodsid", g.str("goodsid"), "goodsimg", g.str("goodsimg"), "goodsname", g.str("goodsname"),
                    "wstype", g.num("wstype"), "skuList", skus));
        }
        Rec d = Rec.copy(o);
        d.remove("goods");
        d.remove("settled");
        for (String k : new String[]{"amount", "totalprice", "delivcost", "discusfee"}) {
            d.put(k, String.valueOf(o.num(k)));
        }
        return d.set("goodsList", goods).set("shopid", o.str("shopId"))
                .set("shopname", shop == null ? null : shop.str("shopName"))
                .set("shop_name", shop == null ? null : shop.str("shopName"))
                .set("detailAddr", shop == null ? null : shop.str("detailAddr"))
                .set("telephone", shop == null ? null : shop.str("shopPhone"))
                .set("name", o.str("recename")).set("phone", o.str("recephone"))
                .set("gprice", String.valueOf(o.num("totalprice"))).set("state", appState(o)).set("delivtype", 1 - o.num("delivtype"))
                .set("distributions", appDistributions(o));
    }
}
