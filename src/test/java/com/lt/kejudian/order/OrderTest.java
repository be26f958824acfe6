/*
 * Robolectric tests that drive the merchant app's order, pickup, refund, notice and printing
 * screens against the stub server behind ServerTest. Each test starts logged in as the demo
 * merchant, with the order numbers of the stub's orders sorted into a, b and c. A test opens an
 * activity through Robolectric, acts on its views, and waits with Screens.idleUntil until a view
 * or a stub record reaches the expected value. It then asserts on view text, toasts, started
 * intents or the stub's live records. Printing tests capture the bytes the app writes to the
 * shadow Bluetooth socket on a background reader thread.
 */
package com.lt.kejudian.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.ErCodeActivity;
import com.lt.kejudian.activity.WeightCodeActivity;
import com.lt.kejudian.activity.bluetooth.ConnectBlueToothActivity;
import com.lt.kejudian.activity.bluetooth.SelectBlueToothActivity;
import com.lt.kejudian.activity.bluetooth.SetBlueToothActivity;
import com.lt.kejudian.activity.massage.NoticeActivity;
import com.lt.kejudian.activity.massage.OrderNoticeActivity;
import com.lt.kejudian.activity.order.CheckCodeActivity;
import com.lt.kejudian.activity.order.OrderDetailActivity;
import com.lt.kejudian.activity.order.OrderListActivity;
import com.lt.kejudian.activity.order.OrderSearchActivity;
import com.lt.kejudian.activity.order.PickupOrderListActivity;
import com.lt.kejudian.base.BasePrintActivity;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.stub.server.Rec;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders, pickup, refunds and printing against the seeded orders: A to deliver, B to pick up, C with a refund asked. */
public class OrderTest extends ServerTest {
    /**
     * Address of the shadow printer that printer() bonds; choosesTheBluetoothPrinter expects this
     * value back in the saved preference and in the connect intent.
     */
    private static final String PRINTER = "00:11:22:33:44:55";
    /**
     * Filled by seeded() on every run; if several stub orders fall into the same group, the last
     * one iterated is the one kept.
     */
    private String a;
    private String b;
    private String c;

    /**
     * Logs in, then calls started() until it returns null, so a later started() in a test sees
     * only an intent that test caused.
     */
    @Before
    public void seeded() throws Exception {
        loginDemo();
        while (started() != null) ;
        // The refund check comes first, so an order with a non-empty rfstate becomes c whatever
        // its state; a takes state 2 and b takes every other order.
        for (Rec o : server.store().orders.values()) {
            if (!o.str("rfstate").isEmpty()) c = o.str("orderno");
            else if (o.num("state") == 2) a = o.str("orderno");
            else b = o.str("orderno");
        }
    }

    /** Lets ButterKnife's click debouncing re-arm before the next test. */
    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Linear search that returns the stub's live record, so a test can read what the app changed
     * or set fields before opening a screen; it returns null when no order matches.
     */
    private Rec order(String no) {
        for (Rec o : server.store().orders.values()) if (o.str("orderno").equals(no)) return o;
        return null;
    }

    /**
     * Casts whatever view has the id to TextView, so it only works for ids that are text views in
     * the current layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a shown TextView whose whole text equals the argument, which is why
     * callers pass full strings such as "订单编号: " plus the number. isShown also needs every
     * ancestor to be visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Returns the first EditText found depth-first, or null when the tree has none.
     */
    private static EditText editOf(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            EditText e = editOf(((ViewGroup) view).getChildAt(i));
            if (e != null) return e;
        }
        return null;
    }

    /**
     * Acts on the most recent dialog; with a reason it types into that dialog's first edit field,
     * then clicks the positive button. The cast needs a support-library AlertDialog.
     */
    private static void confirm(String reason) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (reason != null) editOf(dialog.getWindow().getDecorView()).setText(reason);
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Grants the permissions on the application's shadow, so the screens' runtime permission
     * checks pass without any prompt.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Answers the camera scanner the activity opened with the given content. */
    private static void scan(Activity activity, String content) {
        // Takes the next activity started for a result, which is the scanner, and answers it with
        // RESULT_OK and the content under SCAN_RESULT. Idling the main looper afterwards lets the
        // work posted by the result handler run before the caller asserts.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", content));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * verno may be null. The wait ends once the order-code view shows orderNo, which means the
     * detail answer from the stub has been bound.
     */
    private OrderDetailActivity detail(String orderNo, String verno) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class)
                .putExtra("orderNo", orderNo).putExtra("verno", verno);
        OrderDetailActivity activity = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Screens.idleUntil(() -> orderNo.equals(text(activity, R.id.tv_order_code)));
        return activity;
    }

    /**
     * Sets up a Bluetooth adapter that is enabled, with a single bonded and connected device named
     * 打印机 at PRINTER. It also grants the location and Bluetooth permissions the print screens
     * check, and returns the device so a test can put it into an intent.
     */
    private static BluetoothDevice printer() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = ShadowBluetoothDevice.newInstance(PRINTER);
        shadowOf(device).setName("打印机");
        shadowOf(device).setConnected(true);
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        return device;
    }

    /** Runs the click and returns, decoded as GBK, what reached the printer's socket meanwhile. */
    private static String printed(View button) throws Exception {
        // stop is a one-element array so the lambda can read a flag that the calling thread sets
        // after the click.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean[] stop = {false};
        Thread reader = new Thread(() -> {
            try {
                BluetoothSocket socket;
                while ((socket = ReflectionHelpers.getStaticField(BasePrintActivity.class, "bluetoothSocket")) == null && !stop[0]) Thread.sleep(5);
                // If no socket appeared before stop was set, sink stays null, nothing is read and
                // the method returns an empty string.
                InputStream sink = socket == null ? null : shadowOf(socket).getOutputStreamSink();
                // Copies one byte at a time and ends only when stop is set and the sink is empty,
                // so bytes written during the click are drained before the thread exits.
                while (sink != null && !(stop[0] && sink.available() == 0)) {
                    if (sink.available() > 0) out.write(sink.read());
                    else Thread.sleep(5);
                }
            } catch (Exception ignored) {
            }
        });
        // The socket field is static and shared between activities; clearing it first makes the
        // reader wait for the socket this click opens rather than one left by an earlier test.
        ReflectionHelpers.setStaticField(BasePrintActivity.class, "bluetoothSocket", null);
        reader.start();
        // performClick runs the handler on this thread, so all writes it makes directly have
        // happened before stop is set below.
        button.performClick();
        stop[0] = true;
        // The join is bounded at five seconds; the reader is not interrupted, so after a timeout
        // the returned text may be partial.
        reader.join(5000);
        // Decoding as GBK turns the receipt's Chinese text back into a String that the contains
        // checks can match.
        return new String(out.toByteArray(), "GBK");
    }

    /**
     * Three stub orders plus the nine added here give 12. The first page is expected to stop at 10
     * and one load-more to bring the other 2. Tab 2 is expected to hold only b, shown as 待取货.
     */
    @Test
    public void listsOrdersByStateTabPageByPage() throws Exception {
        for (int i = 0; i < 9; i++) server.addOrder(server.shopId(MerchantServer.DEMO_PHONE), null, 1, 0);
        OrderListActivity activity = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The fragment for tab 0 is fetched from the pager's adapter, and its view holds the list
        // and refresh layout that the test drives.
        View all = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView();
        RecyclerView list = all.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) all.findViewById(R.id.refreshLayout)).autoLoadMore();
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 12);

        pager.setCurrentItem(2);
        View pickup = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2).getView();
        RecyclerView pickups = pickup.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> pickups.getChildCount() == 1);
        assertTrue(shows(pickups, "订单编号: " + b));
        assertTrue(shows(pickups, "待取货"));
    }

    /**
     * In the all-orders list, a's row must not show the 店铺配送 action, while a's detail screen shows
     * its right button. Once b's stub state is set to 5, the detail shows neither button.
     */
    @Test
    public void buttonsShowOnlyWhereTheCodeShowsThem() throws Exception {
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        View all = ((android.support.v4.app.FragmentPagerAdapter) ((ViewPager) list.findViewById(R.id.viewPager)).getAdapter()).getItem(0).getView();
        RecyclerView rows = all.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() == 3);
        // With three rows, scrolling to position 2 brings the last row on screen so its text can
        // be checked.
        rows.scrollToPosition(2);
        Screens.idleUntil(() -> shows(all, "订单编号: " + a));
        assertFalse(shows(all, "店铺配送"));
        assertTrue(detail(a, null).findViewById(R.id.tv_right).isShown());
        order(b).set("state", 5);
        OrderDetailActivity done = detail(b, null);
        // An extra idle after the load, so that any button visibility changes have been applied
        // before both buttons are checked as hidden.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(done.findViewById(R.id.tv_left).isShown() || done.findViewById(R.id.tv_right).isShown());
    }

    /**
     * Searching b's number is expected to give one order. Searching the name of a's first goods is
     * expected to give two of the stub's orders.
     */
    @Test
    public void searchesByOrderNumberOrGoodsName() throws Exception {
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((EditText) activity.findViewById(R.id.edit_search)).setText(b);
        activity.findViewById(R.id.tv_search).performClick();
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 1);
        String goods = ((Rec) order(a).list("goods").get(0)).str("goodsname");
        ((EditText) activity.findViewById(R.id.edit_search)).setText(goods);
        activity.findViewById(R.id.tv_search).performClick();
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void refreshingASearchShowsEachOrderOnce() throws Exception {
        // The nine extra orders carry a's first goods. With the two matches the previous test
        // finds, the name search yields 11: 10 on the first page and 1 more after load-more.
        String goods = ((Rec) order(a).list("goods").get(0)).str("goodsid");
        for (int i = 0; i < 9; i++) server.addOrder(server.shopId(MerchantServer.DEMO_PHONE), goods, 1, 0);
        OrderSearchActivity activity = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ((EditText) activity.findViewById(R.id.edit_search)).setText(((Rec) order(a).list("goods").get(0)).str("goodsname"));
        activity.findViewById(R.id.tv_search).performClick();
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        refresh.autoLoadMore();
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 11);
        // a pull starts again from the first page
        refresh.autoRefresh();
        // The count drops back to 10 rather than growing to 21, so the refresh replaces the rows
        // instead of appending the first page again.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 10);
    }

    /**
     * Native graphics mode lets Screens.save render the detail screen into a real PNG under
     * target/screens.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsDetailsAndDialsTheCustomer() throws Exception {
        OrderDetailActivity activity = detail(a, null);
        assertEquals(order(a).str("recename"), text(activity, R.id.tv_nick_name));
        assertEquals("待配送", text(activity, R.id.tv_order_state));
        Screens.save(activity, new File("target/screens/order-detail.png"));
        activity.findViewById(R.id.tv_nick_phone).performClick();
        // Tapping the phone number is expected to start an ACTION_DIAL intent whose data is "tel:"
        // followed by the stub's recephone.
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + order(a).str("recephone"), dial.getDataString());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp") // room for both pickup rows
    public void namesTheGoodsOfANewCustomerOrder() throws Exception {
        // Works on the stub goods record behind a's first goods, so the new order below refers to
        // goods with wssubtype 9.
        Rec goods = server.store().goods.get(((Rec) order(a).list("goods").get(0)).str("goodsid"));
        goods.set("wssubtype", 9); // a new-customer goods
        String n = server.addOrder(server.shopId(MerchantServer.DEMO_PHONE), goods.str("id"), 1, 1);
        String name = goods.str("name");
        // The goods name must appear in three places: the new order's detail rows, a search by its
        // number, and the pickup list opened with its verno.
        OrderDetailActivity detail = detail(n, null);
        Screens.idleUntil(() -> shows(detail.findViewById(R.id.order_detail_recyclerView), name));

        OrderSearchActivity search = Robolectric.buildActivity(OrderSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.edit_search)).setText(n);
        search.findViewById(R.id.tv_search).performClick();
        Screens.idleUntil(() -> shows(search.findViewById(R.id.recyclerView), name));

        // b's customer: the order lists with b under the customer's code
        PickupOrderListActivity pickups = pickupList(order(n).str("verno"));
        Screens.idleUntil(() -> shows(pickups.findViewById(R.id.recyclerView), name));
    }

    /**
     * a starts at state 2 and shows 店铺配送. Confirming with no reason moves it to state 3 (配送中), and
     * then scanning "number@verno" moves it to state 4 (待评价).
     */
    @Test
    public void shipsByShopDelivery() throws Exception {
        OrderDetailActivity activity = detail(a, null);
        assertEquals("店铺配送", text(activity, R.id.tv_right));
        activity.findViewById(R.id.tv_right).performClick();
        confirm(null);
        Screens.idleUntil(() -> "配送中".equals(text(activity, R.id.tv_order_state)));
        assertEquals(3, order(a).num("state"));
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());

        // delivered: the customer's code confirms receipt
        grant(Manifest.permission.CAMERA);
        Screens.click(activity.findViewById(R.id.tv_right));
        // Here the scanned content joins the order number and verno with "@"; the pickup tests use
        // a comma, which is also the form the QR code shows.
        scan(activity, a + "@" + order(a).str("verno"));
        Screens.idleUntil(() -> "待评价".equals(text(activity, R.id.tv_order_state)));
        assertEquals(4, order(a).num("state"));
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * b shows 确认取货. Scanning "b,verno" sets the stub state to 4; the screen is waited on only
     * after the stub changed, so it shows the state it reloaded.
     */
    @Test
    public void confirmsPickupByScanningTheCustomersCode() throws Exception {
        OrderDetailActivity activity = detail(b, null);
        assertEquals("确认取货", text(activity, R.id.tv_right));
        grant(Manifest.permission.CAMERA);
        activity.findViewById(R.id.tv_right).performClick();
        scan(activity, b + "," + order(b).str("verno"));
        Screens.idleUntil(() -> order(b).num("state") == 4);
        Screens.idleUntil(() -> "待评价".equals(text(activity, R.id.tv_order_state)));
    }

    /**
     * On b's screen, scanning d's number with the shared verno must turn b to 待评价, leave the
     * screen on b and put d at state 14. On d's screen, a "pickup@" prefix with the verno must
     * still confirm d, reaching state 4.
     */
    @Test
    public void confirmsPickupWithAnyFormOfTheCustomersCodeAndStaysOnTheOrder() throws Exception {
        // b's customer's second pickup order shares b's code
        String d = server.addOrder(server.shopId(MerchantServer.DEMO_PHONE), null, 1, 1);
        String verno = order(b).str("verno");
        grant(Manifest.permission.CAMERA);
        OrderDetailActivity activity = detail(b, null);
        activity.findViewById(R.id.tv_right).performClick();
        scan(activity, d + "," + verno);
        Screens.idleUntil(() -> "待评价".equals(text(activity, R.id.tv_order_state)));
        assertEquals(b, text(activity, R.id.tv_order_code));
        assertEquals(14, order(d).num("state"));

        OrderDetailActivity other = detail(d, null);
        other.findViewById(R.id.tv_right).performClick();
        scan(other, "pickup@" + verno);
        Screens.idleUntil(() -> "待评价".equals(text(other, R.id.tv_order_state)));
        assertEquals(4, order(d).num("state"));
    }

    /**
     * The right button approves c's refund with the reason 同意, so rfstate becomes "1" with advice
     * stored and the screen shows 已退款. After a refund is requested on a, the left button rejects
     * it, giving rfstate "2" and the toast 已拒绝退款.
     */
    @Test
    public void approvesOrRejectsARefund() throws Exception {
        OrderDetailActivity activity = detail(c, null);
        assertEquals("申请退款中", text(activity, R.id.tv_order_state));
        activity.findViewById(R.id.tv_right).performClick();
        confirm("同意");
        Screens.idleUntil(() -> "1".equals(order(c).str("rfstate")));
        assertEquals("同意", order(c).str("advice"));
        Screens.idleUntil(() -> "已退款".equals(text(activity, R.id.tv_order_state)));

        server.requestRefund(a, "买错了");
        OrderDetailActivity other = detail(a, null);
        other.findViewById(R.id.tv_left).performClick();
        confirm("已发货");
        Screens.idleUntil(() -> "已拒绝退款".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", order(a).str("rfstate"));
    }

    /**
     * Opening b's detail with its verno shows the QR frame; its click starts ErCodeActivity, which
     * is built from the intent started() returns.
     */
    @Test
    public void showsThePickupQrCode() throws Exception {
        String verno = order(b).str("verno");
        detail(b, verno).findViewById(R.id.fl_qrcode).performClick();
        ErCodeActivity qr = Robolectric.buildActivity(ErCodeActivity.class, started()).setup().get();
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.iv_er_code)).getDrawable()).getBitmap();
        // The image's pixels are read back and decoded with ZXing, so the test checks the encoded
        // text itself: "b,verno".
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap binary = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals(b + "," + verno, new QRCodeReader().decode(binary).getText());
    }

    /**
     * The receipt captured from the socket must hold "#", a's number and 客聚店 together, along with
     * the first goods name and the delivery address. The receipt is passed as the message so a
     * failure shows it.
     */
    @Test
    public void printsTheOrderReceipt() throws Exception {
        printer();
        OrderDetailActivity activity = detail(a, null);
        String receipt = printed(activity.findViewById(R.id.tv_print));
        assertTrue(receipt, receipt.contains("#" + a + "客聚店"));
        assertTrue(receipt.contains(((Rec) order(a).list("goods").get(0)).str("goodsname")));
        assertTrue(receipt.contains(order(a).str("receaddr")));
    }

    /**
     * The adapter is enabled but nothing is bonded and the static socket is cleared, so tapping
     * print is expected to give only the 请链接打印机 toast.
     */
    @Test
    public void printWithoutAPrinterAsksToConnectOne() throws Exception {
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        ReflectionHelpers.setStaticField(BasePrintActivity.class, "bluetoothSocket", null);
        detail(a, null).findViewById(R.id.tv_print).performClick();
        assertEquals("请链接打印机", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Before any choice the screen shows 未连接. Picking the single bonded device in
     * SetBlueToothActivity must store its address under blueToothAddress and start
     * ConnectBlueToothActivity with that device. A fresh select screen then shows the device name.
     */
    @Test
    public void choosesTheBluetoothPrinter() throws Exception {
        printer();
        SelectBlueToothActivity select = Robolectric.buildActivity(SelectBlueToothActivity.class).setup().get();
        assertEquals("未连接", text(select, R.id.tv_blue_tooth_name));
        select.findViewById(R.id.fl_select).performClick();
        SetBlueToothActivity set = Robolectric.buildActivity(SetBlueToothActivity.class, started()).setup().get();
        RecyclerView list = set.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.tv_link).performClick();
        assertEquals(PRINTER, pref("blueToothAddress"));
        Intent connect = started();
        assertEquals(ConnectBlueToothActivity.class.getName(), connect.getComponent().getClassName());
        assertEquals(PRINTER, ((BluetoothDevice) connect.getParcelableExtra("device")).getAddress());
        SelectBlueToothActivity again = Robolectric.buildActivity(SelectBlueToothActivity.class).setup().get();
        assertEquals("打印机", text(again, R.id.tv_blue_tooth_name));
    }

    /**
     * The connect screen's tv_text prints a test page, which must contain "#客聚店" and "合计：".
     */
    @Test
    public void printsATestPage() throws Exception {
        BluetoothDevice device = printer();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConnectBlueToothActivity.class).putExtra("device", device);
        ConnectBlueToothActivity activity = Robolectric.buildActivity(ConnectBlueToothActivity.class, intent).setup().get();
        String page = printed(activity.findViewById(R.id.tv_text));
        assertTrue(page, page.contains("#客聚店"));
        assertTrue(page.contains("合计："));
    }

    /**
     * Opens the pickup list for a customer code; type is always passed as 0 here.
     */
    private PickupOrderListActivity pickupList(String verno) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PickupOrderListActivity.class)
                .putExtra("verno", verno).putExtra("type", 0);
        return Robolectric.buildActivity(PickupOrderListActivity.class, intent).setup().get();
    }

    /**
     * Waits for exactly one laid-out row, so it suits only codes that match a single order.
     */
    private static RecyclerView rowsOf(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getChildCount() == 1);
        return list;
    }

    @Test
    public void verifiesAPickupCodeAndListsItsOrders() throws Exception {
        RecyclerView list = rowsOf(pickupList(order(b).str("verno")));
        assertTrue(shows(list, "订单编号: " + b));
    }

    /**
     * Eight more orders get b's verno, giving nine rows. The fixed 720×800 layout binds only the
     * rows that fit, so scrolling reuses row views. After row 0 is unticked, every row bound at
     * each scroll step must show only its own order's tick: only position 0 unticked.
     */
    @Test
    public void aReusedPickupRowShowsItsOwnOrdersChoice() throws Exception {
        Rec first = order(b);
        String goodsId = ((Rec) first.list("goods").get(0)).str("goodsid");
        for (int i = 0; i < 8; i++) {
            order(server.addOrder(first.str("shopId"), goodsId, 1, 1)).set("verno", first.str("verno"));
        }
        RecyclerView list = pickupList(first.str("verno")).findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 9);
        lay(list);
        // the first order is left out, then the list scrolls row by row to the last one
        Screens.click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rb_select));
        for (int last = 1; last < 9; last++) {
            list.scrollToPosition(last);
            lay(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                int position = list.getChildAdapterPosition(row);
                assertEquals("row " + position, position != 0, ((CompoundButton) row.findViewById(R.id.rb_select)).isChecked());
            }
        }
    }

    /**
     * Exact 720×800 pixel specs give the list a fixed size; a RecyclerView then creates views only
     * for the rows that fit and recycles them while scrolling.
     */
    private static void lay(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 800);
    }

    @Test
    public void aPickupCodeThatMatchesNoOrderShowsNoOrders() throws Exception {
        // The empty-state text must show and the adapter must hold no rows.
        PickupOrderListActivity activity = pickupList("00000000");
        Screens.idleUntil(() -> shows(activity.getWindow().getDecorView(), "还没有订单哟~"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * Both rows start ticked, and one tap on each unticks them, so confirming reports 请选择取货商品. A
     * second tap ticks them again, and confirming then reports 取货成功 and moves both b and d to
     * state 4.
     */
    @Test
    @org.robolectric.annotation.Config(qualifiers = "h1000dp") // room for both rows
    public void confirmsTheTickedOrdersInOneGo() throws Exception {
        // the same customer's second pickup order at the shop: it shares the customer's code, so both list together
        String d = server.addOrder(server.shopId(MerchantServer.DEMO_PHONE), order(b).<Rec>list("goods").get(0).str("goodsid"), 1, 1);
        PickupOrderListActivity activity = pickupList(order(b).str("verno"));
        RecyclerView rows = activity.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> rows.getChildCount() == 2);
        // every order starts ticked, as the list hands them over; a tap unticks one, a second tap ticks it again
        for (int i = 0; i < 2; i++) {
            CompoundButton tick = rows.getChildAt(i).findViewById(R.id.rb_select);
            assertTrue("row " + i, tick.isChecked());
            Screens.click(tick);
        }
        activity.findViewById(R.id.tv_pickup_all).performClick();
        Screens.idleUntil(() -> "请选择取货商品".equals(ShadowToast.getTextOfLatestToast()));
        for (int i = 0; i < 2; i++) {
            Screens.click(rows.getChildAt(i).findViewById(R.id.rb_select));
        }
        activity.findViewById(R.id.tv_pickup_all).performClick();
        Screens.idleUntil(() -> "取货成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(4, order(b).num("state"));
        assertEquals(4, order(d).num("state"));
    }

    /**
     * With b's single row ticked, the check screen starts with one goods left. A scan it does not
     * count leaves the number at 1, and scanning the SKU's commoditycode brings it to 0.
     * Confirming finishes the screen with RESULT_OK and moves b to state 4.
     */
    @Test
    public void checksGoodsByBarcodeThenHandsOver() throws Exception {
        PickupOrderListActivity list = pickupList(order(b).str("verno"));
        ((CompoundButton) rowsOf(list).getChildAt(0).findViewById(R.id.rb_select)).setChecked(true);
        list.findViewById(R.id.tv_check_code).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, intent).setup().get();
        assertEquals("剩余1个商品未审核", text(check, R.id.tv_number));
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        check.findViewById(R.id.iv_code).performClick();
        scan(check, "6900000000000");
        assertEquals("剩余1个商品未审核", text(check, R.id.tv_number));
        check.findViewById(R.id.iv_code).performClick();
        Rec sku = (Rec) ((Rec) order(b).list("goods").get(0)).list("skus").get(0);
        scan(check, sku.str("commoditycode"));
        assertEquals("剩余0个商品未审核", text(check, R.id.tv_number));
        check.findViewById(R.id.tv_confirm).performClick();
        Screens.idleUntil(check::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
        assertEquals(4, order(b).num("state"));
    }

    /**
     * The three orders ending in 1 are the customer's, so the list has 4 rows: b plus those three.
     * Two distinct goods are left to check, and b's goods is expected as ×6, which with the 2 and
     * 3 added here leaves 1 from b. One scan per goods clears its whole count, so two scans reach
     * 0.
     */
    @Test
    public void checksEveryGoodsOfTheCustomersOrdersWithItsWholeCount() throws Exception {
        String shop = server.shopId(MerchantServer.DEMO_PHONE);
        Rec same = (Rec) order(b).list("goods").get(0);
        Rec other = (Rec) order(a).list("goods").get(0);
        // the customers take turns: b's customer orders b's goods twice more and a's goods once
        server.addOrder(shop, same.str("goodsid"), 2, 1);
        server.addOrder(shop, null, 1, 0);
        server.addOrder(shop, same.str("goodsid"), 3, 1);
        server.addOrder(shop, null, 1, 0);
        server.addOrder(shop, other.str("goodsid"), 1, 1);
        PickupOrderListActivity list = pickupList(order(b).str("verno"));
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() == 4);
        list.findViewById(R.id.tv_check_code).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        CheckCodeActivity check = Robolectric.buildActivity(CheckCodeActivity.class, intent).setup().get();
        assertEquals("剩余2个商品未审核", text(check, R.id.tv_number));
        assertTrue(shows(check.findViewById(R.id.recyclerView), "×6"));
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        for (Rec goods : new Rec[]{same, other}) {
            check.findViewById(R.id.iv_code).performClick();
            scan(check, ((Rec) goods.list("skus").get(0)).str("commoditycode"));
        }
        assertEquals("剩余0个商品未审核", text(check, R.id.tv_number));
    }

    /**
     * Four notices load and the first is tagged 未读. Opening it must start OrderNoticeActivity,
     * which shows 退款申请 and c's number, sets the stub message's readFlag to 1 and stays open.
     */
    @Test
    public void readsOrderNotices() throws Exception {
        NoticeActivity activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 4);
        TextView unread = list.getChildAt(0).findViewById(R.id.tag);
        assertTrue(unread.isShown());
        assertEquals("未读", unread.getText().toString());
        list.getChildAt(0).performClick();
        Intent intent = started();
        assertEquals(OrderNoticeActivity.class.getName(), intent.getComponent().getClassName());
        OrderNoticeActivity notice = Robolectric.buildActivity(OrderNoticeActivity.class, intent).setup().get();
        assertEquals("退款申请", text(notice, R.id.tv_title));
        assertEquals("订单编号: " + c, text(notice, R.id.tv_order_no));
        Rec message = server.store().messages.get(intent.getStringExtra("msgId"));
        Screens.idleUntil(() -> message.num("readFlag") == 1);
        assertFalse(notice.isFinishing());
    }

    @Test
    public void aZeroStartDrawsNoScaleBarcodePreview() throws Exception {
        // The start is 0 while the other fields are filled in and only then becomes 3. The preview
        // must then hold exactly the 13 characters set as the code length.
        WeightCodeActivity code = Robolectric.buildActivity(WeightCodeActivity.class).setup().get();
        Screens.settle(300);
        ((EditText) code.findViewById(R.id.et_goods_start)).setText("0");
        ((EditText) code.findViewById(R.id.et_goods_end)).setText("5");
        ((EditText) code.findViewById(R.id.et_price_start)).setText("8");
        ((EditText) code.findViewById(R.id.et_price_end)).setText("12");
        ((EditText) code.findViewById(R.id.et_code_length)).setText("13");
        ((EditText) code.findViewById(R.id.et_goods_start)).setText("3");
        assertEquals(13, text(code, R.id.tv_random).length());
    }

    /** The list is opened and left before its pages come: the answers must not reach the unbound views. */
    @Test
    public void leavingTheListWhileItLoadsDoesNotCrash() throws Exception {
        Screens.failOnRxErrors(() -> {
            // The store's monitor is held from create through destroy; settle then runs after the
            // lock is released, giving the late answers time to reach the destroyed screen.
            synchronized (server.store()) {
                Robolectric.buildActivity(OrderListActivity.class).setup().pause().stop().destroy();
            }
            Screens.settle(500);
        });
    }
}
