/*
 * Robolectric tests drive the consignment screens against the stub merchant server. Each test logs
 * in the demo merchant, seeds products into the server store with goods(), builds the activities,
 * and asserts on both their views and the store records. settle() links CutStockActivity to
 * OrderPayActivity by building the pay screen from the intent that the settlement click started.
 * Store records (Rec) are read again after UI actions to check server-side effects such as SKU
 * stock and shop balance. Screens.idleUntil and Screens.settle pace the asynchronous loads.
 */
package com.lt.kejudian.member;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.agt.AgtActivity;
import com.lt.kejudian.activity.agt.AgtDetailsActivity;
import com.lt.kejudian.activity.agt.CutStockActivity;
import com.lt.kejudian.activity.fragment.DownAgtFragment;
import com.lt.kejudian.activity.fragment.UpAgtFragment;
import com.lt.kejudian.activity.pay.OrderPayActivity;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.stub.server.Rec;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Consignment goods, their details and share, stock deduction and its settlement. */
public class AgtTest extends ServerTest {

    /** The demo merchant logged in, the screens that login started put aside. */
    private void login() throws InterruptedException {
        loginDemo();
        // started() is called until it returns null, so intents queued by the login flow cannot be
        // mistaken for ones a test triggers later.
        while (started() != null) {
            continue;
        }
    }

    private Rec shop() {
        // Returns the live shop record of the demo phone, so a change made here, such as the
        // balance in balanceTooSmall, is what the server then uses.
        return server.store().shops.get(server.shopId(MerchantServer.DEMO_PHONE));
    }

    /** A consignment product of the demo shop (state 0 on sale, 2 off shelf) at 25.00 a piece. */
    private Rec goods(String name, int stock, int state) {
        // Price is in cents: 2500 shows as ¥25.00, and each piece deducted costs 2500 from the
        // shop balance.
        Rec g = server.store().goods.get(server.addConsignGoods(shop().str("id"), name, 2500, stock));
        // Mutates the stored record in place. state 0 puts the product on the on-sale list and 2
        // on the off-shelf list. goodsImg is filled from the single img field.
        return g.set("state", state).set("goodsImg", Collections.singletonList(g.str("img")));
    }

    private static Rec sku(Rec g) {
        // Stock deductions are checked on goodSkunum of this first SKU.
        return g.<Rec>list("skus").get(0);
    }

    private static View page(AgtActivity a, Class<? extends Fragment> cls) {
        // Searches the activity's attached fragments by class and returns the first match's root
        // view, failing the test if none is attached.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    private static View firstRow(View parent, int id) throws InterruptedException {
        RecyclerView rv = parent.findViewById(id);
        // Rows load asynchronously, so this waits for at least one laid-out child before returning
        // row 0.
        Screens.idleUntil(() -> rv.getChildCount() > 0);
        return rv.getChildAt(0);
    }

    private static View view(Activity a) {
        return a.getWindow().getDecorView();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** CutStockActivity for a product, n pieces taken away, 结算: the payment screen it opens. */
    private OrderPayActivity settle(Rec g, int n) throws InterruptedException {
        Intent intent = new Intent().putExtra("goodsId", g.str("id"));
        CutStockActivity c = Robolectric.buildActivity(CutStockActivity.class, intent).setup().get();
        View row = firstRow(view(c), R.id.recyclerView);
        // Each tap on the add button raises the deduction by one piece; for example, n = 3 gives 3
        // × 25.00 = 75.00 on the pay screen.
        for (int i = 0; i < n; i++) {
            Screens.click(row.findViewById(R.id.iv_sum_add));
        }
        Screens.click(c.findViewById(R.id.tv_settlement));
        // The pay screen is built from the intent the settlement click started, so this waits
        // until that intent exists.
        Screens.idleUntil(() -> shadowOf(c).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(OrderPayActivity.class, started()).setup().get();
    }

    @Test
    public void browseOnSaleAndOffShelf() throws Exception {
        login();
        // Seeded with state 0 (on sale); the next product uses state 2, so it must appear only on
        // the off-shelf page.
        goods("代销茶叶", 10, 0);
        goods("代销咖啡", 5, 2);
        AgtActivity a = Robolectric.buildActivity(AgtActivity.class).setup().get();
        // Each page uses its own RecyclerView id: recyclerView on the on-sale fragment and
        // downRecyclerView on the off-shelf one.
        View up = firstRow(page(a, UpAgtFragment.class), R.id.recyclerView);
        assertEquals("代销茶叶", text(up, R.id.name));
        assertEquals("当前总库存:10", text(up, R.id.sknum));
        assertEquals("¥25.00", text(up, R.id.skucurprice));
        View down = firstRow(page(a, DownAgtFragment.class), R.id.downRecyclerView);
        assertEquals("代销咖啡", text(down, R.id.name));
    }

    @Test
    public void detailsAndShare() throws Exception {
        login();
        Rec g = goods("代销茶叶", 10, 0);
        AgtActivity list = Robolectric.buildActivity(AgtActivity.class).setup().get();
        // Tapping the row's ll_agt area starts the details screen, which carries the product id as
        // the goodsId extra.
        Screens.click(firstRow(page(list, UpAgtFragment.class), R.id.recyclerView).findViewById(R.id.ll_agt));
        Intent intent = started();
        assertEquals(g.str("id"), intent.getStringExtra("goodsId"));
        AgtDetailsActivity d = Robolectric.buildActivity(AgtDetailsActivity.class, intent).setup().get();
        // The details load asynchronously; the name showing up marks the load as done.
        Screens.idleUntil(() -> "代销茶叶".equals(text(view(d), R.id.tv_goods_name_tv)));
        assertEquals("减库存", text(view(d), R.id.tv_right));
        // Waits for the SKU rows to appear before switching tabs, so the hide check below is not
        // passed by an empty list.
        firstRow(view(d), R.id.recycler_sku);
        // tab 商品参数 hides the banner and the SKU rows
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertFalse(d.findViewById(R.id.banner).isShown() || d.findViewById(R.id.recycler_sku).isShown());

        // tv_left opens a dialog whose tv_share item starts a system chooser intent.
        d.findViewById(R.id.tv_left).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        Screens.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        // The right title button, labelled 减库存, leads to the stock deduction screen.
        Screens.click(d.findViewById(R.id.tv_right));
        assertEquals(CutStockActivity.class.getName(), startedClass());
    }

    @Test
    public void deductStockAndPayByBalance() throws Exception {
        login();
        Rec g = goods("代销茶叶", 10, 0);
        OrderPayActivity pay = settle(g, 3);
        // 3 pieces × 2500 cents = 7500, shown as 75.00.
        assertEquals("75.00", text(view(pay), R.id.tv_pay_cash));
        assertEquals("余额支付", text(view(pay), R.id.tv_pay_account));
        Screens.click(pay.findViewById(R.id.tv_pay_account));
        Screens.idleUntil(pay::isFinishing);
        assertEquals("结算成功", ShadowToast.getTextOfLatestToast());
        // Stock goes from 10 to 7 only after the balance payment succeeds.
        assertEquals(7, sku(g).num("goodSkunum"));
        // The demo shop starts at 10000 cents and the 7500 settlement is taken from it, leaving
        // 2500.
        assertEquals(10000 - 7500, shop().num("balance"));

        AgtActivity a = Robolectric.buildActivity(AgtActivity.class).setup().get();
        // tv_right on the list screen shows the settlement records, where the paid settlement
        // appears with its product name and amount.
        Screens.click(a.findViewById(R.id.tv_right));
        View census = firstRow(view(a), R.id.rv_census);
        assertEquals("代销商品:代销茶叶", text(census, R.id.goods_name));
        assertEquals("75.00", text(census, R.id.tv_amount));
    }

    @Test
    public void balanceTooSmallThenAlipayUnpaidThenExpired() throws Exception {
        login();
        // A balance of 1000 cents is below the 2500 that one piece costs, so the balance payment
        // must be refused.
        shop().put("balance", 1000);
        Rec g = goods("代销茶叶", 10, 0);
        OrderPayActivity pay = settle(g, 1);
        // the pay buttons drop a tap within a second of the last one (of any pay screen)
        Screens.settle(1100);
        Screens.click(pay.findViewById(R.id.tv_pay_account));
        assertEquals("您的店铺余额不足,请选用其他支付方式", ShadowToast.getTextOfLatestToast());

        Screens.settle(1100);
        // The Alipay attempt ends unpaid; the two asserts below show that neither stock nor
        // balance moved.
        Screens.click(pay.findViewById(R.id.tv_pay_zfb));
        Screens.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, sku(g).num("goodSkunum"));
        assertEquals(1000, shop().num("balance"));

        // the settlement was used by the Alipay attempt: WeChat is told it has expired
        Screens.settle(1100);
        Screens.click(pay.findViewById(R.id.tv_pay));
        // the progress dialog shows first; then the expiry dialog
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null
                && "该结算已失效，请重新结算商品".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()));
        assertEquals(10, sku(g).num("goodSkunum"));

        // a fresh settlement by WeChat: the prepay is handed to the SDK, which finds no WeChat app: unpaid
        OrderPayActivity again = settle(g, 1);
        Screens.settle(1100);
        Screens.click(again.findViewById(R.id.tv_pay));
        // The WeChat SDK logs "sendReq failed" when it cannot hand over the prepay; waiting for
        // that line proves the request reached the SDK.
        Screens.idleUntil(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("sendReq failed")));
        assertEquals(10, sku(g).num("goodSkunum"));
        assertEquals(1000, shop().num("balance"));
        // Nothing is started and the pay screen stays open, so the unpaid result does not leave
        // the screen.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
        assertEquals(false, again.isFinishing());
    }

    /** Both lists hold their second page when a settlement is paid: the reload starts again at page 1. */
    @Test
    public void paidSettlementReloadsListsWithoutRepeats() throws Exception {
        login();
        Rec paid = goods("代销茶叶", 10, 0);
        // Ten more products on each side, plus the two outside the loop, give 11 on sale and 11
        // off shelf. With pages of 10, the second page of each list adds exactly one row.
        for (int i = 1; i <= 10; i++) {
            goods("代销茶叶" + i, 10, 0);
            goods("代销咖啡" + i, 10, 2);
        }
        goods("代销咖啡", 10, 2);
        AgtActivity a = Robolectric.buildActivity(AgtActivity.class).setup().get();
        RecyclerView up = page(a, UpAgtFragment.class).findViewById(R.id.recyclerView);
        RecyclerView down = page(a, DownAgtFragment.class).findViewById(R.id.downRecyclerView);
        Screens.idleUntil(() -> up.getAdapter().getItemCount() == 10 && down.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) page(a, UpAgtFragment.class).findViewById(R.id.refreshLayout)).autoLoadMore();
        ((SmartRefreshLayout) page(a, DownAgtFragment.class).findViewById(R.id.downRefreshLayout)).autoLoadMore();
        // After load more, each list holds both pages: 10 + 1 = 11.
        Screens.idleUntil(() -> up.getAdapter().getItemCount() == 11 && down.getAdapter().getItemCount() == 11);

        OrderPayActivity pay = settle(paid, 1);
        // the pay buttons drop a tap within a second of the last one (of any pay screen)
        Screens.settle(1100);
        Screens.click(pay.findViewById(R.id.tv_pay_account));
        Screens.idleUntil(pay::isFinishing);
        // Waits for both lists to change from 11. After the reload they must be back to the 10
        // rows of page 1, not page 1 added to the rows already held. The paid product stays on
        // sale, so the on-sale count is still 11.
        Screens.idleUntil(() -> up.getAdapter().getItemCount() != 11 && down.getAdapter().getItemCount() != 11);
        assertEquals(10, up.getAdapter().getItemCount());
        assertEquals(10, down.getAdapter().getItemCount());
    }
}
