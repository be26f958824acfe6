// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Money: the home dashboard, monthly revenue, income details, daily / monthly profit, the
 * withdrawal accounts (bind / unbind), withdrawals (transaction password and balance checked),
 * withdrawal records, and the sales reports. All amounts in fen; the shop's money moves are the
 * store's ledger (Store.book).
 */
class FinanceRoutes {

    static void register(Router r, Store s) {
        // homePageData: today's income and orders, the balance, goods counts per kind on sale.
        r.auth("GET", "api-re/oki/data", q -> {
            Rec shop = q.shop();
            String today = Store.now().substring(0, 10);
            long amount = 0;
            for (Rec e : ledger(s, shop, today)) {
                amount += e.num("type") == 0 ? e.num("amount") : 0;
            }
            int count = 0;
            for (Rec o : OrderRoutes.orders(s, q)) {
                count += o.str("orderAdtime").startsWith(today) ? 1 : 0;
            }
            List<Rec> kinds = new ArrayList<>();
            for (int kind : new int[]{0, 3, 4, 6, 7, 8, 9}) {
                kinds.add(Rec.of("wssubtype", kind, "count", GoodsRoutes.filter(s, shop.str("id"), kind, 1, null, null).size()));
            }
            return ok(Rec.of("revenueNum", Rec.of("amount", amount, "balance", shop.num("balance"), "count", count),
                    "homeGoods", kinds));
        });

        // getAcctDetailList: shopId, type, time = yyyy-MM.
        r.auth("GET", "api-re/oki/revenue", q -> {
            Rec shop = q.shop();
            String month = month(q.param("time"));
            long income = 0;
            for (Rec e : ledger(s, shop, month)) {
                income += e.num("type") == 0 ? e.num("amount") : 0;
            }
            Map<String, Rec> days = new LinkedHashMap<>();
            int orders = 0;
            long paid = 0;
            for (Rec o : OrderRoutes.orders(s, q)) {
                if (!o.str("orderAdtime").startsWith(month)) {
                    continue;
                }
                orders++;
                paid += o.num("amount");
                String day = o.str("orderAdtime").substring(8, 10);
                Rec d = days.get(day);
                if (d == null) {
                    d = Rec.of("day", day, "dayOrderNum", 0L, "dayPayNum", "0", "dayDeliverNum", 0L);
                    days.put(day, d);
                }
                d.put("dayOrderNum", d.num("dayOrderNum") + 1);
                d.put("dayPayNum", String.valueOf(d.num("dayPayNum") + o.num("amount")));
                d.put("dayDeliverNum", d.num("dayDeliverNum") + (o.num("delivtype") == 0 ? 1 : 0));
            }
            return ok(Rec.of("monthOrderNum", orders, "monthPayNum", paid, "csgOrderNum", 0,
                    "shopSettlement", String.valueOf(income),
                    "revenueStatistics", Rec.of("amount", income, "balance", shop.num("balance"), "count", orders),
                    "revenueMonth", new ArrayList<>(days.values())));
        });

        // getIncomeDetailList: months with income / expenditure, paged.
        r.auth("GET", "api-re/oki/details", q -> {
            Map<String, Rec> months = new TreeMap<>(Comparator.reverseOrder()); // newest month first
            List<Rec> entries = ledger(s, q.shop(), "");
            for (int i = entries.size() - 1; i >= 0; i--) {
                Rec e = entries.get(i);
                String m = e.str("adtime").substring(0, 7);
                Rec row = months.get(m);
                if (row == null) {
                    row = Rec.of("month", m, "income", "0", "expenditure", "0");
                    months.put(m, row);
                }
                String k = e.num("type") == 0 ? "income" : "expenditure";
                row.put(k, String.valueOf(row.num(k) + e.num("amount")));
            }
            Rec page = Router.page(q, new ArrayList<>(months.values()));
            Rec first = months.isEmpty() ? Rec.of("month", Store.now().substring(0, 7), "income", "0", "expenditure", "0")
                    : months.values().iterator().next();
            return ok(Rec.copy(first).set("page", page).set("detailList", new ArrayList<Rec>()));
        });

        // getIncomeDetail: time = month, paged records.
        r.auth("GET", "api-re/oki/detail", q -> {
            List<Rec> rows = new ArrayList<>();
            for (Rec e : ledger(s, q.shop(), month(q.param("time")))) {
                rows.add(0, Rec.of("adtime", e.str("adtime"), "amount", String.valueOf(e.num("amount")),
                        "orderno", e.str("orderno"), "type", e.num("type")));
            }
            return ok(Router.page(q, rows));
        });

        // acctDetailList: type, begintime, endtime (dates or epoch millis), paged entries.
        r.auth("GET", "api-re/order/finance", q -> {
            String from = day(q.param("begintime"), "0000-00-00");
            String to = day(q.param("endtime"), "9999-99-99");
            List<Rec> rows = new ArrayList<>();
            long earnings = 0;
            long payment = 0;
            for (Rec e : ledger(s, q.shop(), "")) {
                String d = e.str("adtime").substring(0, 10);
                if (d.compareTo(from) < 0 || d.compareTo(to) > 0) {
                    continue;
                }
                Rec o = orderOf(s, e.str("orderno"));
                earnings += e.num("type") == 0 ? e.num("amount") : 0;
                payment += e.num("type") == 1 ? e.num("amount") : 0;
                rows.add(0, Rec.of("accDetailId", e.str("id"), "amount", String.valueOf(e.num("amount")),
                        "orderId", e.str("orderno"), "orderTime", e.str("adtime"), "type", e.num("type"),
                        "photoUrl", o == null ? null : AccountRoutes.imProfile(s, o.str("uid")).str("photo"),
                        "userInfo", o == null ? e.str("note") : o.str("recename")));
            }
            Rec page = Router.page(q, rows);
            return ok(Rec.of("accDetailList", page.get("data"), "totalPage", page.get("totalPage"),
                    "earnings", String.valueOf(earnings), "payment", String.valueOf(payment)));
        });

        // acctDetail: one bill by order number.
        r.auth("GET", "api-re/order/finance/info", q -> {
            Rec o = OrderRoutes.order(s, q, q.param("orderNo"));
            Rec c = AccountRoutes.imProfile(s, o.str("uid"));
            Rec g = o.<Rec>list("goods").isEmpty() ? Rec.of() : o.<Rec>list("goods").get(0);
            return ok(Rec.of("orderNo", o.str("orderno"), "channel", o.str("channel"), "goodsName", g.str("goodsname"),
                    "headImgurl", c.str("photo"), "nicknName", c.str("nickName"), "leaveMsg", o.str("leavemsg"),
                    "payTime", o.str("paytime"), "samount", String.valueOf(o.num("amount"))));
        });

        // shopStatistics: month -> paid amount, order count, refunded amount.
        r.auth("GET", "api-re/order/revenue", q -> {
            String month = month(q.param("month"));
            long amount = 0;
            long refunded = 0;
            int count = 0;
            for (Rec o : OrderRoutes.orders(s, q)) {
                if (o.str("orderAdtime").startsWith(month)) {
                    count++;
                    amount += o.num("amount");
                    refunded += "1".equals(o.str("rfstate")) ? o.num("amount") : 0;
                }
            }
            return ok(Rec.of("amount", String.valueOf(amount), "count", count, "rfamount", String.valueOf(refunded)));
        });

        // Withdrawal accounts: acctype 0 Alipay, 1 bank card, 2 WeChat.
        r.auth("GET", "api-re/bank/list", q -> {
            List<Rec> list = new ArrayList<>();
            for (Rec b : s.bindAccounts.values()) {
                if (b.str("shopId").equals(q.shop().str("id")) && b.num("acctype") == q.intParam("acctype", -1)) {
                    list.add(b);
                }
            }
            return ok(list).set("bindList", list);
        });
        // upBindAccount: JSON {mobile, acctype, account, applications, bname, bankCode, img, accname}
        // + query shopId, smsCode, key, password (Base64 transaction password), shopType.
        r.auth("POST", "api-rs/bind/add", q -> {
            Rec b = q.bodyRec();
            checkPayPassword(q.user(), q.param("password"));
            if (b.str("account") == null || b.str("account").isEmpty()) {
                throw new Router.Fail(1, "请填写账号");
            }
            String phone = b.str("mobile") == null ? q.user().str("phone") : b.str("mobile");
            s.checkSms(phone, q.param("smsCode"), q.param("key"));
            b.set("id", s.id()).set("shopId", q.shop().str("id")).set("acctype", b.num("acctype"))
                    .set("adtime", Store.now());
            s.bindAccounts.put(b.str("id"), b);
            return ok(Rec.of("id", b.str("id")));
        });
        // toUntiedAccounts: bindId, smsCode, key.
        r.auth("DELETE", "api-rs/bind/del", q -> {
            Rec b = s.bindAccounts.get(q.param("bindId"));
            if (b == null || !b.str("shopId").equals(q.shop().str("id"))) {
                throw new Router.Fail(1, "账户不存在");
            }
            s.checkSms(b.str("mobile") == null ? q.user().str("phone") : b.str("mobile"), q.param("smsCode"), q.param("key"));
            s.bindAccounts.remove(b.str("id"));
            return ok();
        });
        // Alipay authorisation stand-ins: the info string for AuthTask, then the user of an auth code.
        r.auth("GET", "api-rs/bind/appUserInfoCode", q -> ok("apiname=com.alipay.account.auth&app_id=stub&scope=kuaijie"
                + "&target_id=" + q.user().str("uuid")));
        r.auth("GET", "api-rs/bind/appUserInfo", q -> {
            String code = q.param("app_auth_code");
            if (code == null || code.isEmpty()) {
                return ok(Rec.of("success", false));
            }
            return ok(Rec.of("success", true, "userId", "2088" + Math.abs(code.hashCode()),
                    "nick_name", "支付宝用户", "avatar", s.baseUrl + "files/ph-alipay.png"));
        });

        // Stands in for Alipay's card-BIN service (validateAndCacheCardInfo.json, form cardNo): a
        // number that passes the Luhn check and starts with a known BIN gives that bank's code.
        r.anon("POST", "validateAndCacheCardInfo.json", q -> {
            String no = q.param("cardNo") == null ? "" : q.param("cardNo");
            String bank = null;
            for (String[] bin : BINS) {
                bank = no.startsWith(bin[0]) ? bin[1] : bank;
            }
            boolean valid = bank != null && no.length() >= 16 && luhn(no);
            // The card type is always "DC" here and only the six BIN prefixes above give a bank,
            // whereas Alipay's card-BIN service also reports credit cards as "CC" and recognises
            // many more banks.
            return ok().set("validated", valid).set("bank", valid ? bank : null).set("cardType", "DC");
        });

        // applyShopWhd: JSON {shopId, userId, account, amount (fen), type (2 WeChat/Alipay, 1 bank),
        // accountName, bankName, tpassword (Base64), shopType, bindId?} -> the new balance.
        r.auth("POST", "api-rs/operate/reflect/application", q -> {
            Rec shop = q.shop();
            checkPayPassword(q.user(), q.any("tpassword"));
            long amount = (long) q.intParam("amount", 0);
            if (amount <= 0) {
                throw new Router.Fail(1, "请输入提现金额");
            }
            if (amount > shop.num("balance")) {
                throw new Router.Fail(1, "余额不足");
            }
            if (q.any("account") == null || q.any("account").isEmpty()) {
                throw new Router.Fail(1, "请选择提现账户");
            }
            // the record takes the bound account's type (0 Alipay, 1 bank card, 2 WeChat): WeChat and
            // Alipay both send type 2
            Rec bound = q.any("bindId") == null ? null : s.bindAccounts.get(q.any("bindId"));
            long accType = bound != null && bound.str("shopId").equals(shop.str("id")) ? bound.num("acctype") : q.intParam("type", 2);
            Rec w = Rec.of("id", s.id(), "shopId", shop.str("id"), "accName", q.any("accountName"),
                    "accType", accType, "account", q.any("account"), "bankName", q.any("bankName"),
                    "amount", String.valueOf(amount), "adTime", Store.now(), "state", 0, "bindId", q.any("bindId"));
            s.withdrawals.put(w.str("id"), w);
            s.book(shop, null, amount, 1, "提现");
            return ok().set("balance", String.valueOf(shop.num("balance")));
        });
        // shopWhdList: JSON {shopId, userId, type?, pageNumber, pageSize, startTime, endTime}.
        r.auth("POST", "api-re/operate/reflect/list", q -> {
            List<Rec> list = new ArrayList<>();
            String from = day(q.any("startTime"), "0000-00-00");
            String to = day(q.any("endTime"), "9999-99-99");
            for (Rec w : s.withdrawals.values()) {
                String d = w.str("adTime").substring(0, 10);
                if (w.str("shopId").equals(q.shop().str("id")) && d.compareTo(from) >= 0 && d.compareTo(to) <= 0
                        && (q.any("type") == null || q.intParam("type", 0) == w.num("accType"))) {
                    list.add(0, w);
                }
            }
            Rec page = Router.page(q, list);
            return ok().set("shopWhds", page.get("data")).set("totalPage", page.get("totalPage"));
        });

        // Reports. goodsStat / exportGoodsStat: begintime, endtime, paged sold SKUs.
        r.auth("GET", "api-re/order/goodsstat", q -> {
            String from = day(q.param("begintime"), "0000-00-00");
            String to = day(q.param("endtime"), "9999-99-99");
            Map<String, Rec> rows = new LinkedHashMap<>();
            for (Rec o : OrderRoutes.orders(s, q)) {
                String d = o.str("orderAdtime").substring(0, 10);
                if (d.compareTo(from) < 0 || d.compareTo(to) > 0 || o.num("state") == 0) {
                    continue;
                }
                for (Rec g : o.<Rec>list("goods")) {
                    for (Rec sku : g.<Rec>list("skus")) {
                        Rec row = rows.get(sku.str("skuid"));
                        if (row == null) {
                            row = Rec.of("goodsskuid", sku.str("skuid"), "goodsname", g.str("goodsname"),
                                    "shopname", q.shop().str("shopName"), "value1", sku.str("skudesc"),
                                    "skunum", "0", "count", "0", "countsku", "0");
                            rows.put(sku.str("skuid"), row);
                        }
                        // count = the quantity shipped (出货量), skunum = the SKU's stock left (剩余库存)
                        row.put("count", String.valueOf(row.num("count") + sku.num("goodsbuynum")));
                        row.put("countsku", row.str("count"));
                        row.put("skunum", String.valueOf(stock(s, g.str("goodsid"), sku.str("skuid"))));
                    }
                }
            }
            return ok(Router.page(q, new ArrayList<>(rows.values())));
        });
        // orderStat: month -> orders and refunds per day, month totals.
        r.auth("GET", "api-re/order/stat", q -> {
            String month = month(q.param("month"));
            Map<Integer, Integer> orders = new LinkedHashMap<>();
            Map<Integer, Integer> refunds = new LinkedHashMap<>();
            long sum = 0;
            int count = 0;
            int rcount = 0;
            for (Rec o : OrderRoutes.orders(s, q)) {
                if (!o.str("orderAdtime").startsWith(month)) {
                    continue;
                }
                int day = Integer.parseInt(o.str("orderAdtime").substring(8, 10));
                orders.merge(day, 1, Integer::sum);
                count++;
                sum += o.num("amount");
                if ("1".equals(o.str("rfstate"))) {
                    refunds.merge(day, 1, Integer::sum);
                    rcount++;
                }
            }
            return ok(Rec.of("dosList", days(orders), "dosList1", days(refunds),
                    "mos", java.util.Collections.singletonList(Rec.of("count", String.valueOf(count), "sum", String.valueOf(sum))),
                    "ros", java.util.Collections.singletonList(Rec.of("count", String.valueOf(rcount)))));
        });
    }

    private static final String[][] BINS = {{"622202", "ICBC"}, {"622848", "ABC"}, {"621700", "CCB"},
        {"621661", "BOC"}, {"622588", "CMB"}, {"622262", "COMM"}};

    private static boolean luhn(String no) {
        int sum = 0;
        for (int i = 0; i < no.length(); i++) {
            int d = no.charAt(no.length() - 1 - i) - '0';
            if (d < 0 || d > 9) {
                return false;
            }
            sum += i % 2 == 0 ? d : (d * 2 > 9 ? d * 2 - 9 : d * 2);
        }
        return sum % 10 == 0;
    }

    /** Checks the Base64 transaction password of a user ("请先设置交易密码" when none is set). */
    static void checkPayPassword(Rec u, String b64) {
        Rec owner = u;
        if (owner.str("tpassword") == null) {
            throw new Router.Fail(1, "请先设置交易密码");
        }
        if (!owner.str("tpassword").equals(Store.decodePassword(b64))) {
            throw new Router.Fail(1, "交易密码错误");
        }
    }

    /** Ledger entries of a shop whose time starts with a prefix ("" = all), oldest first. */
    static List<Rec> ledger(Store s, Rec shop, String prefix) {
        List<Rec> out = new ArrayList<>();
        for (Rec e : s.ledger.values()) {
            if (e.str("shopId").equals(shop.str("id")) && e.str("adtime").startsWith(prefix)) {
                out.add(e);
            }
        }
        return out;
    }

    /** The stock left of a goods' SKU (0 when the goods or SKU is gone). */
    private static long stock(Store s, String goodsId, String skuId) {
        Rec g = goodsId == null ? null : s.goods.get(goodsId);
        Rec sku = g == null ? null : GoodsRoutes.findSku(g, skuId);
        return sku == null ? 0 : sku.num("goodSkunum");
    }

    private static Rec orderOf(Store s, String orderNo) {
        for (Rec o : s.orders.values()) {
            if (o.str("orderno").equals(orderNo)) {
                return o;
            }
        }
        return null;
    }

    private static List<Rec> days(Map<Integer, Integer> m) {
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : m.entrySet()) {
            out.add(Rec.of("day", e.getKey(), "count", e.getValue()));
        }
        return out;
    }

    /** "yyyy-MM" of a month parameter (this month when missing). */
    static String month(String v) {
        return v == null || v.length() < 7 ? Store.now().substring(0, 7) : v.substring(0, 7);
    }

    /** "yyyy-MM-dd" of a date parameter given as text or epoch millis; {@code def} when missing. */
    static String day(String v, String def) {
        if (v == null || v.trim().isEmpty()) {
            return def;
        }
        if (v.trim().matches("\\d{10,}")) {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date(Long.parseLong(v.trim())));
        }
        return v.trim().length() >= 10 ? v.trim().substring(0, 10) : v.trim();
    }
}
