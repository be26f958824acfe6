// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import static com.lt.kejudian.stub.server.Router.ok;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-reduction activities (one per shop; state 0 running, 1 stopped, 2 not started) and
 * coupons (state 0 usable, 1 stopped). Amounts in fen.
 */
class PromoRoutes {

    static void register(Router r, Store s) {
        // getActList: shopId, type, state (0 = any), pageNumber, pageSize.
        r.auth("GET", "api-re/activities/shop/list", q -> {
            List<Rec> list = new ArrayList<>();
            int state = q.intParam("state", 0);
            for (Rec a : s.activities.values()) {
                if (a.str("shopId").equals(q.shop().str("id")) && (state == 0 || a.num("state") == state)) {
                    list.add(a);
                }
            }
            return ok(Router.page(q, list));
        });
        // addAct / updateAct: JSON {actDes, actFullNum, actReduceNum, actStartTime, actEndTime, seq,
        // remarks, actState, actId?}.
        r.auth("POST", "api-rs/activities/add", q -> {
            for (Rec a : s.activities.values()) {
                if (a.str("shopId").equals(q.shop().str("id"))) {
                    throw new Router.Fail(1, "已有满减活动");
                }
            }
            Rec a = Rec.of("id", s.id(), "shopId", q.shop().str("id"), "adtime", Store.now());
            fillAct(a, q);
            s.activities.put(a.str("id"), a);
            return ok(Rec.of("id", a.str("id")));
        });
        r.auth("PUT", "api-rs/activities/update", q -> {
            fillAct(act(s, q, q.any("actId")), q);
            return ok();
        });
        // delAct: shopId, actId -> the activity stops (state 1; it can be edited and restarted).
        r.auth("DELETE", "api-rs/activities/del", q -> {
            act(s, q, q.param("actId")).set("state", 1).set("actState", 1);
            return ok();
        });

        // goodCouponList: shopId, pageNumber, pageSize, state ("" = any).
        r.auth("GET", "api-re/coupon/list", q -> {
            List<Rec> list = new ArrayList<>();
            String state = q.param("state");
            for (Rec c : s.coupons.values()) {
                if (c.str("shopid").equals(q.shop().str("id"))
                        && (state == null || state.isEmpty() || state.equals(c.str("state")))) {
                    list.add(c);
                }
            }
            return ok(Router.page(q, list));
        });
        // addCoupon: JSON {seq, shopid, uid, fullprice, freeprice, starttime, endtime, state, remarks, goodsid?}.
        r.auth("POST", "api-rs/coupon", q -> {
            long full = (long) q.intParam("fullprice", 0);
            long free = (long) q.intParam("freeprice", 0);
            if (free <= 0 || full < free) {
                throw new Router.Fail(1, "优惠金额需小于满减门槛");
            }
            Rec c = Rec.of("id", s.id(), "shopid", q.shop().str("id"), "fullprice", full, "freeprice", free,
                    "cpdesc", "满" + full / 100.0 + "元减" + free / 100.0 + "元",
                    "starttime", q.any("starttime"), "endtime", q.any("endtime"),
                    "state", q.intParam("state", 0), "seq", q.any("seq"), "remarks", q.any("remarks"),
                    "goodsid", q.any("goodsid"), "adtime", Store.now());
            s.coupons.put(c.str("id"), c);
            return ok();
        });
        // delCoupon: path coId (the shopId query carries the user id; the caller's shop decides).
        r.auth("DELETE", "api-rs/coupon/{coId}", q -> {
            Rec c = s.coupons.get(q.var("coId"));
            if (c == null || !c.str("shopid").equals(q.shop().str("id"))) {
                throw new Router.Fail(1, "优惠券不存在");
            }
            s.coupons.remove(c.str("id"));
            return ok();
        });
    }

    private static Rec act(Store s, Req q, String id) {
        Rec a = id == null ? null : s.activities.get(id);
        if (a == null || !a.str("shopId").equals(q.shop().str("id"))) {
            throw new Router.Fail(1, "活动不存在");
        }
        return a;
    }

    /** Activity fields in ActListBean names (actdesc, fullprice, freeprice, starttime, endtime, state). */
    private static void fillAct(Rec a, Req q) {
        long full = (long) q.intParam("actFullNum", 0);
        long free = (long) q.intParam("actReduceNum", 0);
        if (free <= 0 || full < free) {
            throw new Router.Fail(1, "减免金额需小于满减门槛");
        }
        String desc = q.any("actDes");
        a.set("actdesc", desc == null || desc.isEmpty() ? "满" + full / 100.0 + "元减" + free / 100.0 + "元" : desc)
                .set("fullprice", full).set("freeprice", free).set("starttime", q.any("actStartTime"))
                .set("endtime", q.any("actEndTime")).set("seq", q.any("seq")).set("remarks", q.any("remarks"))
                .set("state", q.intParam("actState", 0));
        // The legacy ActListBean.Act names, for callers that read those.
        a.set("actId", a.str("id")).set("actDes", a.str("actdesc")).set("actFullNum", String.valueOf(full))
                .set("actReduceNum", String.valueOf(free)).set("actStartTime", a.str("starttime"))
                .set("actEndTime", a.str("endtime")).set("actState", a.num("state"));
    }
}
