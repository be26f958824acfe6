/*
 * Tests MainActivity and its tabs after logging in, at a fixed 360x640dp xhdpi size with native
 * graphics, so layouts and optional screenshots are rendered for real. Each test seeds `server`
 * with orders, refunds, users or shop state, then builds the screen through main(), which waits
 * for the first replies. Assertions read texts, visibility, toasts and the intents the screen
 * starts. main() drains earlier started intents so that started() and startedClass() report only
 * clicks made afterwards. When the system property main.shots is set, shot saves PNGs of chosen
 * tabs there; otherwise it writes nothing.
 */
package com.lt.kejudian.main;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.AboutUsActivity;
import com.lt.kejudian.activity.AdvertActivity;
import com.lt.kejudian.activity.AttributeActivity;
import com.lt.kejudian.activity.CouponListActivity;
import com.lt.kejudian.activity.GoodShopActivity;
import com.lt.kejudian.activity.MemberActivity;
import com.lt.kejudian.activity.ProfitTotalDetailActivity;
import com.lt.kejudian.activity.SetActivity;
import com.lt.kejudian.activity.WeightCodeActivity;
import com.lt.kejudian.activity.agt.AgtActivity;
import com.lt.kejudian.activity.bluetooth.SelectBlueToothActivity;
import com.lt.kejudian.activity.gallery.GalleryListActivity;
import com.lt.kejudian.activity.goods.NewPeopleActivity;
import com.lt.kejudian.activity.goods.ui.GoodsListActivity;
import com.lt.kejudian.activity.guide.GuideActivity;
import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.activity.order.OrderDetailActivity;
import com.lt.kejudian.activity.order.OrderListActivity;
import com.lt.kejudian.activity.order.PickupOrderListActivity;
import com.lt.kejudian.activity.shop.ShareShopActivity;
import com.lt.kejudian.activity.user.ShopDetailActivity;
import com.lt.kejudian.activity.withdraw.WithdrawActivity;
import com.lt.kejudian.activity.withdraw.WithdrawRecordActivity;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.fragment.ReportFragment;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.stub.server.Rec;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: MainActivity and its four tabs against the server stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainTest extends ServerTest {

    /**
     * Screenshot directory, read once from the system property main.shots; null turns shot into a
     * no-op.
     */
    private static final String SHOTS = System.getProperty("main.shots");

    /** The main screen after the home figures, the shop and the order counts have arrived. */
    private static MainActivity main() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A filled title and a filled shop name show that the first replies arrived. The extra 300
        // ms gives the remaining ones, such as the order counts, time to land.
        Screens.idleUntil(() -> text(a, R.id.title).length() > 0 && text(a, R.id.tv_name).length() > 0);
        Screens.settle(300);
        // Drains pending starts, such as the one from logging in, so the test's own clicks are the
        // next ones seen.
        while (started() != null) {
            continue;
        }
        return a;
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /**
     * Takes a root view so the same lookup serves a fragment's view as well as an activity's decor
     * view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void shot(Activity a, String name) throws Exception {
        // Screens.save runs only when a directory is configured, so ordinary runs write no files.
        if (SHOTS != null) {
            Screens.save(a, new File(SHOTS, name + ".png"));
        }
    }

    private String shopId() {
        return server.shopId(MerchantServer.DEMO_PHONE);
    }

    @Test
    public void freshLaunchGoesThroughPrivacyAndLoginToTheMainScreen() throws Exception {
        // ACTION_MAIN imitates a launcher start. With the flag unset, the privacy dialog comes
        // first and must be accepted before the form is used.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((DialogFragment) login.getSupportFragmentManager().findFragmentByTag("privacy")).getDialog()
                .findViewById(R.id.tv_yes).performClick();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(MerchantServer.DEMO_PHONE);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(MerchantServer.DEMO_PASSWORD);
        login.findViewById(R.id.tv_login).performClick();
        // The login screen finishes only after the asynchronous login succeeds.
        Screens.idleUntil(login::isFinishing);
        assertEquals(MainActivity.class.getName(), startedClass());
        MainActivity a = main();
        assertEquals("演示店主", text(a, R.id.title));
        // Switches to the message tab only for the screenshot; nothing about that tab is asserted.
        Screens.click(a.findViewById(R.id.rb_message));
        shot(a, "message");

        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass());
    }

    /** Today's figures from the orders; the scan hands a pickup code to the pickup list. */
    @Test
    public void homeDashboardShowsTodaysOrdersAndScansAPickupCode() throws Exception {
        loginDemo();
        // Seeds two orders and keeps the order number of the second, which is then collected in
        // person below.
        server.addOrder(shopId(), null, 1, 0);
        String pickup = server.addOrder(shopId(), null, 2, 1);
        // Finds the stored record by its order number. The ternary keeps the last match, or null
        // if none matches.
        Rec order = null;
        for (Rec o : server.store().orders.values()) {
            order = pickup.equals(o.str("orderno")) ? o : order;
        }
        // The detail screen receives the order number and the order's verno as extras.
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent()
                .putExtra("orderNo", pickup).putExtra("verno", order.str("verno"))).setup().get();
        // Once the detail shows the confirm button, it is clicked and the confirmation dialog's
        // positive button is pressed.
        Screens.idleUntil(() -> "确认取货".equals(text(detail, R.id.tv_right)));
        Screens.click(detail.findViewById(R.id.tv_right));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The lambda needs an effectively final copy, since order is reassigned in the loop.
        Rec done = order;
        // Waits until the server's record reaches state 4 before the main screen loads its
        // figures.
        Screens.idleUntil(() -> done.num("state") == 4);
        MainActivity a = main();
        shot(a, "home");
        assertEquals("20.00", text(a, R.id.home_profit));
        assertEquals("账户余额  (元)\n120.00", text(a, R.id.home_balance_tv));
        assertEquals("今日订单  (笔)\n5", text(a, R.id.tv_totay_earning));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_cs_tag).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.iv_flash_tag).getVisibility());

        // Camera and storage are granted first so that the scan click opens the scanner instead of
        // stopping at a permission request.
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Screens.click(a.findViewById(R.id.tv_scan));
        scannedPickupCodeOpensThePickupList(a);
    }

    /** The scanner answers with a pickup code: the pickup list opens for it. */
    private void scannedPickupCodeOpensThePickupList(MainActivity a) {
        // Used by two tests. It answers the scanner's start with RESULT_OK and the text
        // "pickup@12345678", and the pickup list must receive only the part after @, 12345678, as
        // verno.
        ShadowActivity.IntentForResult scan = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "pickup@12345678"));
        Intent list = started();
        assertEquals(PickupOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("12345678", list.getStringExtra("verno"));
    }

    /** By a typed code: the scan button's dialog opens that customer's pickup orders. */
    @Test
    public void typedPickupCodeOpensThePickupList() throws Exception {
        loginDemo();
        MainActivity a = main();
        Screens.click(a.findViewById(R.id.tv_main_scan));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Pressing go with the field empty shows a prompt toast and starts nothing.
        Screens.click(dialog.findViewById(R.id.iv_go_code));
        assertEquals("请输入取货码", ShadowToast.getTextOfLatestToast());
        assertNull(started());
        ((EditText) dialog.findViewById(R.id.et_code)).setText("87654321");
        Screens.click(dialog.findViewById(R.id.iv_go_code));
        Intent list = started();
        assertEquals(PickupOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("87654321", list.getStringExtra("verno"));
    }

    /** After a rotation: the recreated main screen's scan button still scans and opens the pickup list. */
    @Test
    public void scanStillWorksAfterTheMainScreenIsRecreated() throws Exception {
        loginDemo();
        // Drains the starts from logging in, since this test builds the screen itself instead of
        // calling main().
        while (started() != null) {
            continue;
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the title before recreating, so the rotation happens after the first replies.
        // The new instance is then waited on in the same way.
        Screens.idleUntil(() -> text(controller.get(), R.id.title).length() > 0);
        controller.recreate();
        MainActivity a = controller.get();
        Screens.idleUntil(() -> text(a, R.id.title).length() > 0);
        shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This time the scan goes through the dialog's ll_scan_code entry, and the result is
        // delivered to the recreated instance a.
        Screens.click(a.findViewById(R.id.tv_main_scan));
        Screens.click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_scan_code));
        scannedPickupCodeOpensThePickupList(a);
    }

    /** The month's figures and one bar per day with orders. */
    @Test
    public void revenueTabShowsTheMonthAndItsDailyChart() throws Exception {
        loginDemo();
        server.addOrder(shopId(), null, 3, 1);
        // The expected month total adds amount over every stored order and divides by 100: for
        // example, a total of 12345 gives "123.45" with %.2f.
        long paid = 0;
        for (Rec o : server.store().orders.values()) {
            paid += o.num("amount");
        }
        String month = String.format("%.2f", paid / 100.0);
        MainActivity a = main();
        Screens.click(a.findViewById(R.id.rb_report));
        View report = null;
        // The report fragment is found by type, and the last match's view is kept.
        for (android.support.v4.app.Fragment f : a.getSupportFragmentManager().getFragments()) {
            report = f instanceof ReportFragment ? f.getView() : report;
        }
        // An effectively final copy for the lambda below.
        View r = report;
        // Waits for that field to show 4 before reading the other figures.
        Screens.idleUntil(() -> text(r, R.id.tv_account_balance).equals("4"));
        shot(a, "report");
        assertEquals(month, text(report, R.id.tv_totay_earning));
        assertEquals("100.00", text(report, R.id.tv_get_cash));
        LinearLayout days = report.findViewById(R.id.histogram_text_ll);
        // All orders fall on a single day, so there is exactly one bar, and its total label equals
        // the month total.
        assertEquals(1, days.getChildCount());
        assertEquals(month, ((TextView) ((LinearLayout) report.findViewById(R.id.histogram_text_whole_ll)).getChildAt(0)).getText().toString());
    }

    /** Shop state, order badges and the main account's entries. */
    @Test
    public void mineTabShowsTheShopAndOrderBadges() throws Exception {
        loginDemo();
        // One plain order and one order with a refund request, added to the demo data, produce the
        // badge counts asserted below.
        server.addOrder(shopId(), null, 1, 0);
        server.requestRefund(server.addOrder(shopId(), null, 1, 1), "不想要了");
        MainActivity a = main();
        Screens.click(a.findViewById(R.id.rb_mine));
        shot(a, "mine");
        assertEquals("演示便利店", text(a, R.id.tv_name));
        assertEquals("店铺状态:正常", text(a, R.id.tv_shop_state));
        assertEquals("3", text(a, R.id.tv_wait_send_num));
        assertEquals("2", text(a, R.id.tv_after_sale_num));
        // The grouping badge and the sub-account section stay hidden for the main account; the
        // staff test sees the section shown.
        assertEquals(View.GONE, a.findViewById(R.id.tv_wait_grouping_num).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_sub_account).getVisibility());
    }

    /** The avatar goes through the picker to the upload. */
    @Test
    public void shopAvatarIsPickedAndUploaded() throws Exception {
        loginDemo();
        MainActivity a = main();
        Screens.click(a.findViewById(R.id.rb_mine));
        // Records the file count before the pick; a successful upload shows up as the count
        // growing by one.
        int files = server.store().files.size();
        Screens.click(a.findViewById(R.id.iv_img));
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        // The avatar click starts the picker with request code 100.
        assertEquals(100, pick.requestCode);
        // Writes an 8x8 PNG into the cache directory as the picked image. try-with-resources
        // closes the stream before the result is delivered.
        File png = new File(a.getCacheDir(), "logo.png");
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        Screens.idleUntil(() -> server.store().files.size() == files + 1);
        // A short settle, then no toast at all, shows that the upload raised no error message.
        Screens.settle(200);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    /** Every tile and entry of the tabs opens its screen. */
    @Test
    public void tilesAndEntriesOpenTheirScreens() throws Exception {
        loginDemo();
        MainActivity a = main();
        // Pairs of view id and expected activity class. Each check uses the view's resource entry
        // name as its message, so a failure names the tile.
        Object[][] entries = {
                {R.id.home_goods, GoodsListActivity.class}, {R.id.home_limit, GoodsListActivity.class},
                {R.id.home_new_poeple, NewPeopleActivity.class}, {R.id.home_sell_goods, AgtActivity.class},
                {R.id.home_gallery, GalleryListActivity.class}, {R.id.home_attr, AttributeActivity.class},
                {R.id.home_advert, AdvertActivity.class}, {R.id.home_good_shop, GoodShopActivity.class},
                {R.id.home_coupon, CouponListActivity.class}, {R.id.home_weight_code, WeightCodeActivity.class},
                {R.id.iv_share, ShareShopActivity.class}, {R.id.ll_member, MemberActivity.class},
                {R.id.ll_income_detail, ProfitTotalDetailActivity.class}, {R.id.ll_record, WithdrawRecordActivity.class},
                {R.id.tv_get_amount, WithdrawActivity.class},
                {R.id.tv_all_order, OrderListActivity.class}, {R.id.ll_wait_send, OrderListActivity.class},
                {R.id.ll_wait_grouping, OrderListActivity.class}, {R.id.ll_wait_receive, OrderListActivity.class},
                {R.id.ll_after_sale, OrderListActivity.class}, {R.id.fl_shop_detail, ShopDetailActivity.class},
                {R.id.fl_share, ShareShopActivity.class}, {R.id.fl_member, MemberActivity.class},
                {R.id.fl_balance, WithdrawActivity.class}, {R.id.fl_blue_tooth, SelectBlueToothActivity.class},
                {R.id.fl_guide, GuideActivity.class}, {R.id.ll_about_us, AboutUsActivity.class},
                {R.id.fl_set, SetActivity.class}};
        for (Object[] e : entries) {
            Screens.click(a.findViewById((Integer) e[0]));
            assertEquals(a.getResources().getResourceEntryName((Integer) e[0]), ((Class<?>) e[1]).getName(), startedClass());
        }
        // tv_shop_manage switches the home panel from goods management to shop management.
        Screens.click(a.findViewById(R.id.tv_shop_manage));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_shop_manage).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_goods_manage).getVisibility());
    }

    @Test
    public void disabledShopRefusesTheTiles() throws Exception {
        loginDemo();
        // Setting shopState to 1 on the shop record makes it disabled, as the state text asserted
        // at the end shows.
        server.store().shops.get(shopId()).set("shopState", 1);
        MainActivity a = main();
        // Each gated entry must show the refusal toast and start nothing.
        for (int id : new int[]{R.id.home_goods, R.id.home_coupon, R.id.tv_scan, R.id.tv_all_order, R.id.tv_get_amount}) {
            Screens.click(a.findViewById(id));
            assertEquals("店铺停用状态下,您无权进行此操作", ShadowToast.getTextOfLatestToast());
            assertNull(started());
        }
        assertEquals("店铺状态:已停用", text(a, R.id.tv_shop_state));
    }

    @Test
    public void staffWithoutTheGoodsRoleIsRefusedTheGoodsTiles() throws Exception {
        Rec owner = server.store().userByPhone(MerchantServer.DEMO_PHONE);
        // The staff user is tied to the owner by parentUuid and shopId, with level 1 and only the
        // ORDER_MANAGER role, so the goods tiles are refused while the order list opens.
        server.store().addUser("13811112222", "654321").set("level", 1).set("parentUuid", owner.str("uuid"))
                .set("shopId", owner.str("shopId")).set("nickname", "王店员").set("position", "收银")
                .set("roles", Arrays.asList(Constants.ORDER_MANAGER));
        login("13811112222", "654321");
        MainActivity a = main();
        for (int id : new int[]{R.id.home_goods, R.id.home_limit, R.id.home_new_poeple, R.id.home_gallery}) {
            Screens.click(a.findViewById(id));
            assertEquals("无此权限", ShadowToast.getTextOfLatestToast());
            assertNull(started());
        }
        // The member entry refuses any account that is not the main account, with a message of its
        // own.
        Screens.click(a.findViewById(R.id.fl_member));
        assertEquals("改账号不是主账号，无此权限", ShadowToast.getTextOfLatestToast());
        Screens.click(a.findViewById(R.id.tv_all_order));
        assertEquals(OrderListActivity.class.getName(), startedClass());
        assertEquals("姓名:王店员", text(a, R.id.tv_user_name));
        // For a staff account the sub-account section is shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_sub_account).getVisibility());
    }
}
