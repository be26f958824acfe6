// The merchant server stand-in: the real server cannot be had.
package com.lt.kejudian.stub.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the merchant server the app talks to at okhttp/Api.BASE_URL (and the legacy
 * "Mservice" endpoint): a small in-memory server on 127.0.0.1 at a free port, serving the
 * endpoints of net/api/ApiService for real. JDK HttpServer + Gson; state lives per instance.
 * Platform data comes from seed.json; a demo merchant is seeded (phone {@link #DEMO_PHONE},
 * password {@link #DEMO_PASSWORD}, transaction password the same) with an approved shop, two
 * attributes, two goods on sale and three customer orders.
 * <p>
 * Routes are split by area: AccountRoutes, ShopRoutes, GoodsRoutes, GalleryRoutes, PromoRoutes,
 * OrderRoutes, FinanceRoutes (with the reports), MemberRoutes, AgtRoutes (consignment, payments),
 * MiscRoutes; each registers with {@link Router}.
 * <p>
 * Test hooks (things only the platform, a customer or time would do):
 * <ul>
 * <li>{@link #expireAccessTokens()}: every current access token answers HTTP 401 from now on
 * (refresh tokens stay valid, so sys/refresh_token issues a new one).</li>
 * <li>{@link #lastSmsCode(String)}: the last SMS code "sent" to a phone (also printed to the log).</li>
 * <li>{@link #approveShop}, {@link #rejectShop}: the platform's review of a shop application.</li>
 * <li>{@link #approveGoods}, {@link #rejectGoods}: the platform's review of uploaded goods.</li>
 * <li>{@link #addOrder}: a customer orders a goods (returns the order number);
 * {@link #requestRefund}: the customer asks for a refund.</li>
 * <li>{@link #userId(String)}, {@link #shopId(String)}: ids of an account by phone.</li>
 * <li>{@link #addConsignGoods}: an agent places consignment goods in a shop;
 * {@link #payConsignment}: a WeChat / Alipay settlement payment arrives (only a test sets it paid).</li>
 * <li>{@link #store()}: the state itself, for checks.</li>
 * </ul>
 */
public class MerchantServer {
    public static final String DEMO_PHONE = "13800000000";
    public static final String DEMO_PASSWORD = "123456";

    private final HttpServer http;
    private final Store store = new Store();

    private MerchantServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        Router router = new Router(store);
        AccountRoutes.register(router, store);
        ShopRoutes.register(router, store);
        GoodsRoutes.register(router, store);
        GalleryRoutes.register(router, store);
        PromoRoutes.register(router, store);
        OrderRoutes.register(router, store);
        FinanceRoutes.register(router, store);
        MemberRoutes.register(router, store);
        AgtRoutes.register(router, store);
        MiscRoutes.register(router, store);
        http.createContext("/", router);
    }

    /** Starts a fresh server on 127.0.0.1 at a free port. */
    public static MerchantServer start() {
        try {
            MerchantServer s = new MerchantServer();
            s.http.start();
            s.store.baseUrl = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/";
            s.seedDemo();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("server stand-in could not start", e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;/". */
    public String baseUrl() {
        return store.baseUrl;
    }

    public void stop() {
        http.stop(0);
    }

    /** Starts a server and prints its base URL (for trying it by hand). */
    public static void main(String[] args) {
        MerchantServer s = start();
        System.out.println(s.baseUrl());
    }

    public Store store() {
        return store;
    }

    public synchronized void expireAccessTokens() {
        synchronized (store) {
            store.expireAccessTokens();
        }
    }

    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    public String userId(String phone) {
        synchronized (store) {
            Rec u = store.userByPhone(phone);
            return u == null ? null : u.str("uuid");
        }
    }

    public String shopId(String phone) {
        synchronized (store) {
            Rec u = store.userByPhone(phone);
            return u == null ? null : u.str("shopId");
        }
    }

    public void approveShop(String shopId) {
        synchronized (store) {
            shop(shopId).set("checkState", "1").set("reason", null).set("shopState", 0);
        }
    }

    public void rejectShop(String shopId, String reason) {
        synchronized (store) {
            shop(shopId).set("checkState", "2").set("reason", reason);
        }
    }

    public void approveGoods(String goodsId) {
        synchronized (store) {
            goods(goodsId).set("state", 0).set("checkstate", 1);
        }
    }

    public void rejectGoods(String goodsId) {
        synchronized (store) {
            goods(goodsId).set("state", 3).set("checkstate", 2);
        }
    }

    /**
     * A customer's paid order of {@code num} of the first SKU of a goods (or of a plain item when
     * goodsId is null). delivtype 0 = delivery (the order waits in state 2 to be delivered),
     * 1 = pickup (state 14, with the customer's pickup code at this shop). Posts an order notice.
     * Returns the order number.
     */
    public String addOrder(String shopId, String goodsId, int num, int delivtype) {
        synchronized (store) {
            Rec shop = shop(shopId);
            Rec g = goodsId == null ? null : goods(goodsId);
            Rec sku = g == null || g.<Rec>list("skus").isEmpty() ? Rec.of("goodSkuId", "0", "goodSkuvalue1", "默认",
                    "curprice", "1000") : g.<Rec>list("skus").get(0);
            List<Rec> customers = store.seedList("customers");
            Rec c = customers.get(store.orders.size() % customers.size());
            long price = sku.num("curprice");
            String orderNo = String.valueOf(System.currentTimeMillis()) + store.id();
            Rec line = Rec.of("goodsid", g == null ? "0" : g.str("id"), "goodsname", g == null ? "商品" : g.str("name"),
                    "goodsimg", g == null ? store.baseUrl + "files/ph-goods.png" : g.str("img"),
                    "wstype", g == null ? 0 : g.num("wssubtype"), "unit", g == null ? "件" : g.str("unit"),
                    "skus", new ArrayList<>(java.util.Collections.singletonList(Rec.of("skuid", sku.str("goodSkuId"),
                            "skudesc", sku.str("goodSkuvalue1"), "goodsPrice", price, "goodsbuynum", num,
                            "commoditycode", sku.str("commoditycode")))));
            if (g != null) {
                sku.put("goodSkunum", String.valueOf(sku.num("goodSkunum") - num)); // the order takes its goods from the stock
            }
            long delivcost = delivtype == 0 ? shop.num("shopDisFee") : 0;
            String verno = String.valueOf(10000000 + Math.abs(orderNo.hashCode() % 90000000));
            for (Rec other : store.orders.values()) {
                // a customer's orders waiting for pickup at one shop share that customer's pickup code
                if (delivtype == 1 && other.num("state") == 14 && other.str("shopId").equals(shopId)
                        && other.str("uid").equals(c.str("uuid"))) {
                    verno = other.str("verno");
                }
            }
            Rec o = Rec.of("id", store.id(), "orderno", orderNo, "shopId", shopId, "uid", c.str("uuid"),
                    "recename", c.str("nickName"), "recephone", c.str("phone"), "receaddr", c.str("address"),
                    "state", delivtype == 0 ? 2 : 14, "rfstate", "", "delivtype", delivtype, "destate", 0,
                    "distribut", shop.num("distribut"), "totalprice", price * num, "delivcost", delivcost,
                    "discusfee", 0L, "amount", price * num + delivcost, "channel", "微信支付", "chtype", 2,
                    "verno", verno,
                    "leavemsg", "", "orderType", g == null ? 0 : g.num("wssubtype"), "type", 0, "settled", false,
                    "orderAdtime", Store.now(), "paytime", Store.now(), "payFmtime", Store.now(),
                    "goods", new ArrayList<>(java.util.Collections.singletonList(line)));
            store.orders.put(o.str("id"), o);
            if (g != null) {
                g.put("sales", g.num("sales") + num);
            }
            OrderRoutes.notice(store, shopId, "新订单", "您有一笔新订单：" + orderNo, orderNo, 0);
            return orderNo;
        }
    }

    /** An agent's consignment goods (kind 3, on sale) with one SKU; returns the goods id. */
    public String addConsignGoods(String shopId, String name, long priceFen, int stock) {
        synchronized (store) {
            shop(shopId).put("agtSaleState", 1);
            Rec g = Rec.of("id", store.id(), "shopId", shopId, "wssubtype", 3, "name", name,
                    "img", store.baseUrl + "files/ph-consign.png", "unit", "件", "state", 0, "checkstate", 1,
                    "editstate", 1, "sales", 0, "adtime", Store.now());
            g.list("goodsImg").add(g.str("img"));
            g.list("skus").add(Rec.of("goodSkuId", store.id(), "goodSkuvalue1", "默认", "curprice", String.valueOf(priceFen),
                    "origprice", String.valueOf(priceFen), "goodSkunum", String.valueOf(stock), "goodsNum", 0, "orderNum", 0));
            store.goods.put(g.str("id"), g);
            return g.str("id");
        }
    }

    /** A WeChat / Alipay payment of a consignment settlement (by its order number) succeeded. */
    public void payConsignment(String orderNo) {
        synchronized (store) {
            for (Rec st : store.settlements.values()) {
                if (orderNo.equals(st.str("orderNo")) && st.str("paytime") == null) {
                    AgtRoutes.paid(store, st);
                    return;
                }
            }
            throw new IllegalArgumentException("no unpaid settlement " + orderNo);
        }
    }

    /** The customer asks for a refund of an order. */
    public void requestRefund(String orderNo, String reason) {
        synchronized (store) {
            for (Rec o : store.orders.values()) {
                if (o.str("orderno").equals(orderNo)) {
                    o.set("rfstate", "0").set("rfreason", reason).set("applydFmtime", Store.now());
                    OrderRoutes.notice(store, o.str("shopId"), "退款申请", "订单" + orderNo + "申请退款", orderNo, 1);
                    return;
                }
            }
            throw new IllegalArgumentException("no order " + orderNo);
        }
    }

    private Rec shop(String id) {
        Rec s = store.shops.get(id);
        if (s == null) {
            throw new IllegalArgumentException("no shop " + id);
        }
        return s;
    }

    private Rec goods(String id) {
        Rec g = store.goods.get(id);
        if (g == null) {
            throw new IllegalArgumentException("no goods " + id);
        }
        return g;
    }

    /** The demo merchant of seed.json "demo". */
    @SuppressWarnings("unchecked")
    private void seedDemo() {
        Rec demo = store.seedRec("demo");
        Rec u = store.addUser(demo.str("phone"), demo.str("password"));
        u.set("tpassword", demo.str("tpassword")).set("nickname", demo.str("nickname"));
        Rec shop = ShopRoutes.newShop(store, u);
        shop.putAll(Rec.copy((Map<?, ?>) demo.get("shop")));
        shop.set("checkState", "1").set("balance", shop.num("balance"));
        List<String> attrIds = new ArrayList<>();
        for (Object name : demo.list("attributes")) {
            Rec t = Rec.of("id", store.id(), "shopid", shop.str("id"), "name", name, "seq", String.valueOf(attrIds.size()));
            store.goodsTypes.put(t.str("id"), t);
            attrIds.add(t.str("id"));
        }
        List<String> goodsIds = new ArrayList<>();
        for (Object galleryId : demo.list("goods")) {
            Rec item = GalleryRoutes.item(store, String.valueOf(galleryId));
            Rec g = Rec.of("id", store.id(), "shopId", shop.str("id"), "wssubtype", 0, "name", item.str("name"),
                    "img", item.str("img"), "goodsImg", item.get("imgs"), "unit", item.str("unit"),
                    "goodsTypeId", attrIds.get(goodsIds.size() % attrIds.size()),
                    "pfgtypeId1", item.str("pfgtypeid1"), "pfgtypeId2", item.str("pfgtypeid2"),
                    "goodsDesc", item.str("url"), "distribut", "1", "producttypes", 0, "state", 0, "checkstate", 1,
                    "editstate", 0, "sales", 0, "adtime", Store.now());
            List<Rec> skus = new ArrayList<>();
            for (Object o : GoodsRoutes.listOf(item.get("skus"))) {
                skus.add(Rec.copy((Map<?, ?>) o).set("goodSkuId", store.id()).set("goodSkunum", "100")
                        .set("commoditycode", item.str("art")).set("goodsNum", 0).set("orderNum", 0));
            }
            g.put("skus", skus);
            store.goods.put(g.str("id"), g);
            goodsIds.add(g.str("id"));
        }
        String id = shop.str("id");
        addOrder(id, goodsIds.get(0), 2, 0);
        addOrder(id, goodsIds.get(1), 1, 1);
        requestRefund(addOrder(id, goodsIds.get(0), 1, 0), "不想要了");
    }
}
