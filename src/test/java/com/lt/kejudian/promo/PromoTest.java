/*
 * Robolectric tests that drive the shop's full-reduction activity screens and coupon screens
 * against the stub server's in-memory store, and check both the rendered rows and the records the
 * screens write back. Each test runs the login setup first, seeds records into the store, builds
 * the screens, clicks through them and waits with Screens.idleUntil for the asynchronous loads to
 * land. The row helper waits until a list position is bound. The pickResult helper runs an
 * activity started for a result and returns its answer to the caller. The confirm helper presses
 * the positive button of the newest dialog.
 */
package com.lt.kejudian.promo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.AddActiveActivity;
import com.lt.kejudian.activity.AddCouponActivity;
import com.lt.kejudian.activity.CouponListActivity;
import com.lt.kejudian.activity.SetActActivity;
import com.lt.kejudian.activity.goods.FullReduActiveListActivity;
import com.lt.kejudian.activity.goods.SelectGoodsActivity;
import com.lt.kejudian.stub.server.Rec;
import com.lt.kejudian.stub.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Full-reduction activities and coupons. */
public class PromoTest extends ServerTest {
    /**
     * Stub server store; tests seed records into its maps and read back what the screens saved.
     */
    private Store store;
    /**
     * Read after loginDemo and put on every seeded record, so seeded rows belong to the logged-in
     * shop.
     */
    private String shopId;

    /**
     * The order matters: store and the shop preference are only read once login and startup have
     * run.
     */
    @Before
    public void login() throws Exception {
        loginDemo();
        started();
        store = server.store();
        shopId = pref("shopId");
    }

    /** The view of row i of the screen's recycler view, once the list has loaded. */
    static View row(Activity a, int i) throws InterruptedException {
        // Two waits are needed: the adapter must first hold more than i items, then the scrolled
        // position must get a bound holder, because findViewHolderForAdapterPosition returns null
        // for positions that are not laid out.
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() > i);
        rv.scrollToPosition(i);
        Screens.idleUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Confirms the latest dialog. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Clicks a view that starts an activity for a result, runs that activity and hands its result back. */
    static void pickResult(Activity from, int viewId, java.util.function.Consumer<Activity> inPicker) {
        // getNextStartedActivityForResult consumes the queued start, so the click must be the only
        // start-for-result pending on this activity.
        from.findViewById(viewId).performClick();
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(intentClass(intent), intent).setup().get();
        inPicker.accept(picker);
        // receiveResult matches the request code through the original intent, so the caller's
        // onActivityResult sees the picker's code and data as if it had really returned.
        shadowOf(from).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> intentClass(Intent intent) {
        // Needs an explicit component in the intent; a class that cannot be loaded becomes an
        // AssertionError, so callers need no checked exception.
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Seeds the single record a1 with amounts in hundredths: 10000 and 1000 are rendered as 100.00
     * and 10.00 on the list row.
     */
    private Rec act(int state) {
        Rec a = Rec.of("id", "a1", "shopId", shopId, "actdesc", "满100减10", "fullprice", 10000L, "freeprice", 1000L,
                "starttime", "2026-01-01", "endtime", "2026-12-31", "state", state);
        store.activities.put("a1", a);
        return a;
    }

    @Test
    public void listAndStopAnActivity() throws Exception {
        act(0);
        SetActActivity menu = Robolectric.buildActivity(SetActActivity.class).setup().get();
        // Only the class the menu entry starts is checked; the list is then built separately,
        // because Robolectric does not launch it.
        menu.findViewById(R.id.fl_set_act).performClick();
        assertEquals(FullReduActiveListActivity.class.getName(), startedClass());
        FullReduActiveListActivity list = Robolectric.buildActivity(FullReduActiveListActivity.class).setup().get();
        View row = row(list, 0);
        assertEquals("满100.00元减10.00元", ((TextView) row.findViewById(R.id.tv_active_content)).getText().toString());
        // With one activity listed, the add button stays hidden; createThenEditAnActivity shows
        // that it turns visible on an empty list.
        assertEquals(View.GONE, list.findViewById(R.id.iv_add).getVisibility());
        // A tap on a row opens a popup window, and its delete item still asks for confirmation
        // before anything is sent.
        row.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete).performClick();
        confirm();
        // The stop must reach the store (state 1) and the row's status text must update without
        // reopening the screen.
        Screens.idleUntil(() -> store.activities.get("a1").num("state") == 1);
        Screens.idleUntil(() -> "活动已结束".contentEquals(((TextView) list.findViewById(R.id.tv_state)).getText()));

        // pick mode (UploadGoodsFullReduActivity): a tap hands the activity back
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), FullReduActiveListActivity.class).putExtra("tag", "pick");
        // With tag "pick", a tap returns RESULT_OK and a bundle under "act" that holds the
        // activity under the key "act", in place of the popup.
        FullReduActiveListActivity picker = Robolectric.buildActivity(FullReduActiveListActivity.class, pick).setup().get();
        row(picker, 0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertTrue(shadowOf(picker).getResultIntent().getBundleExtra("act").containsKey("act"));
    }

    @Test
    public void createThenEditAnActivity() throws Exception {
        FullReduActiveListActivity list = Robolectric.buildActivity(FullReduActiveListActivity.class).setup().get();
        // The add button is only shown once the empty list has loaded, so the test waits for it
        // before clicking.
        Screens.idleUntil(() -> list.findViewById(R.id.iv_add).getVisibility() == View.VISIBLE);
        list.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("add", add.getStringExtra("tag"));
        AddActiveActivity screen = Robolectric.buildActivity(AddActiveActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.et_full)).setText("50");
        ((EditText) screen.findViewById(R.id.et_reduce)).setText("5");
        ((EditText) screen.findViewById(R.id.et_seq)).setText("3");
        ((EditText) screen.findViewById(R.id.et_remarks)).setText("周末");
        // Each time field opens a picker screen; tapping its profit_time_tv sets the time that is
        // returned to the editor.
        pickResult(screen, R.id.tv_start_time, p -> p.findViewById(R.id.profit_time_tv).performClick());
        pickResult(screen, R.id.tv_end_time, p -> p.findViewById(R.id.profit_time_tv).performClick());
        screen.findViewById(R.id.bt_save).performClick();
        Screens.idleUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The store was empty before this test, so the only record is the one just saved.
        Rec saved = store.activities.values().iterator().next();
        // Typed yuan are stored in hundredths: "50" becomes 5000 and "5" becomes 500.
        assertEquals(5000L, saved.num("fullprice"));
        assertEquals(500L, saved.num("freeprice"));
        assertEquals(0L, saved.num("state"));

        // The editor's result is handed back so the list reloads, and the new row is rendered from
        // 5000/500 as 50.00 and 5.00.
        shadowOf(list).receiveResult(add, Activity.RESULT_OK, new Intent());
        assertEquals("满50.00元减5.00元", ((TextView) row(list, 0).findViewById(R.id.tv_active_content)).getText().toString());

        // a stopped activity opens in the editor, which saves through updateAct
        saved.set("state", 1);
        // The record is stopped directly in the store, and then a new list is built: tapping a
        // stopped row opens the editor instead of the popup.
        FullReduActiveListActivity again = Robolectric.buildActivity(FullReduActiveListActivity.class).setup().get();
        row(again, 0).performClick();
        Intent edit = shadowOf(again).getNextStartedActivityForResult().intent;
        AddActiveActivity editor = Robolectric.buildActivity(AddActiveActivity.class, edit).setup().get();
        // The editor is prefilled from the stored 5000 in two-decimal form.
        assertEquals("50.00", ((EditText) editor.findViewById(R.id.et_full)).getText().toString());
        ((EditText) editor.findViewById(R.id.et_reduce)).setText("8");
        editor.findViewById(R.id.bt_save).performClick();
        Screens.idleUntil(editor::isFinishing);
        // "8" becomes 800. Seq and remarks are checked unchanged, and the map size stays 1, so the
        // edit updated the record in place.
        assertEquals(800L, saved.num("freeprice"));
        assertEquals(1L, saved.num("state")); // the stopped activity stays stopped
        assertEquals("3", saved.str("seq"));
        assertEquals("周末", saved.str("remarks"));
        assertEquals(1, store.activities.size());
    }

    @Test
    public void listAndDeleteACoupon() throws Exception {
        // Coupon records carry the shop under the lowercase key shopid, unlike activity records.
        store.coupons.put("c1", Rec.of("id", "c1", "shopid", shopId, "fullprice", 2000L, "freeprice", 300L,
                "cpdesc", "新客券", "starttime", "2026-01-01", "endtime", "2026-12-31", "state", 0));
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        View row = row(list, 0);
        assertEquals("可用", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        // Coupons open their popup on a long click, while activities open it on a tap.
        row.performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete).performClick();
        confirm();
        // Waits for the record to be removed and for the success toast, so the test needs both the
        // server change and the screen's response.
        Screens.idleUntil(() -> store.coupons.isEmpty() && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Native graphics mode lets the finished list be saved as a real PNG at the end of the test.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void createACouponForChosenGoods() throws Exception {
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        list.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(list).getNextStartedActivityForResult().intent;
        AddCouponActivity screen = Robolectric.buildActivity(AddCouponActivity.class, add).setup().get();
        ((EditText) screen.findViewById(R.id.et_full)).setText("30");
        ((EditText) screen.findViewById(R.id.et_reduce)).setText("5");
        pickResult(screen, R.id.tv_start_time, p -> p.findViewById(R.id.profit_time_tv).performClick());
        pickResult(screen, R.id.tv_end_time, p -> p.findViewById(R.id.profit_time_tv).performClick());
        // Uses a one-element array so that the picker lambda can hand the chosen goods id out.
        String[] goodsId = new String[1];
        pickResult(screen, R.id.tv_goods, p -> {
            try {
                assertTrue(p instanceof SelectGoodsActivity);
                // Ticks the first goods row, then tv_select confirms; the chosen id is read from
                // the picker's result bundle under "bundle".
                row(p, 0).findViewById(R.id.iv_sele_goods).performClick();
                p.findViewById(R.id.tv_select).performClick();
                goodsId[0] = shadowOf(p).getResultIntent().getBundleExtra("bundle").getString("goodsId");
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        screen.findViewById(R.id.bt_save).performClick();
        Screens.idleUntil(screen::isFinishing);
        Rec coupon = store.coupons.values().iterator().next();
        assertEquals(3000L, coupon.num("fullprice"));
        // The coupon must carry exactly the goods id that the picker returned.
        assertEquals(goodsId[0], coupon.str("goodsid"));

        shadowOf(list).receiveResult(add, Activity.RESULT_OK, new Intent());
        // The stored 3000 and 500 are rendered with the coupon wording as 30.00 and 5.00.
        assertEquals("满30.00元优惠5.00元", ((TextView) row(list, 0).findViewById(R.id.tv_coupon)).getText().toString());
        // Lets pending layout and drawing finish before the list is captured into the temp
        // directory.
        Screens.settle(500);
        Screens.save(list, new File(System.getProperty("java.io.tmpdir"), "shop-screens/promo-coupons.png"));
    }

    @Test
    public void aCouponWithoutAmountsIsNotSent() throws Exception {
        AddCouponActivity screen = Robolectric.buildActivity(AddCouponActivity.class).setup().get();
        // With empty amount fields the save is refused with a toast and no request, so the store
        // stays empty.
        screen.findViewById(R.id.bt_save).performClick();
        assertEquals("请输入优惠金额", ShadowToast.getTextOfLatestToast());
        assertTrue(store.coupons.isEmpty());
    }

    @Test
    public void deletingACouponFromALaterPageReloadsTheList() throws Exception {
        // Twelve coupons span two pages: the first load shows 10 and one load-more adds the other
        // 2.
        for (int i = 1; i <= 12; i++) {
            store.coupons.put("c" + i, Rec.of("id", "c" + i, "shopid", shopId, "fullprice", 2000L, "freeprice", 300L,
                    "cpdesc", "券" + i, "starttime", "2026-01-01", "endtime", "2026-12-31", "state", 0));
        }
        CouponListActivity list = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = list.findViewById(R.id.refreshLayout);
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        refresh.autoLoadMore();
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        // A third load-more finds nothing left, which puts the footer into its no-more state
        // before the delete.
        refresh.autoLoadMore(); // all shown: the footer says there is no more
        row(list, 0).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete).performClick();
        confirm();
        // Eleven coupons remain after the delete.
        Screens.idleUntil(() -> store.coupons.size() == 11 && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        Screens.settle(1000);
        // The list reloads from page one (10 rows, not 11) instead of keeping the second page.
        assertEquals(10, rv.getAdapter().getItemCount());
        // the rest can be loaded again
        refresh.autoLoadMore();
        // The footer's no-more state was reset by the reload, so load-more fetches the 11th coupon
        // again.
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 11);
    }
}
