/*
 * Robolectric tests that drive each product upload screen against the test server that ServerTest
 * provides, then check what the server stored. Each test logs in the demo account and opens a
 * screen with intent extras through open. It fills the form with helpers that build on each other:
 * named, then basics, addSku, images and time. It submits, then reads the server's in-memory store
 * under that store's lock. Whenever a screen starts another activity for a result, the test takes
 * the captured intent, builds the target activity itself and hands any result back with
 * receiveResult. Asynchronous work is awaited with Screens.idleUntil; submit expects that call to
 * throw AssertionError when its condition never holds.
 */
package com.lt.kejudian.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.contrarywind.view.WheelView;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.detail.GoodsDetailCsActivity;
import com.lt.kejudian.activity.detail.GoodsDetailFullReduActivity;
import com.lt.kejudian.activity.detail.GoodsDetailNewPeopleActivity;
import com.lt.kejudian.activity.goods.AddSkuActivity;
import com.lt.kejudian.activity.goods.FullReduActiveListActivity;
import com.lt.kejudian.activity.goods.ui.GoodsListActivity;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.activity.upload.UploadGoodsFullReduActivity;
import com.lt.kejudian.activity.upload.UploadGoodsGroupActivity;
import com.lt.kejudian.activity.upload.UploadGoodsLimitActivity;
import com.lt.kejudian.activity.upload.UploadGoodsNewPeopleActivity;
import com.lt.kejudian.adapter.SelectedImgAdapter;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.stub.server.Rec;
import com.lt.kejudian.view.ItemTouchCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lt.kejudian.Screens.click;
import static org.robolectric.Shadows.shadowOf;

/** Uploading and editing each kind of product through the upload screens. */
public class UploadTest extends ServerTest {

    /**
     * Extras are alternating key/value pairs. An Integer value becomes an int extra, and any other
     * value is cast to String, so other types throw ClassCastException. An odd count of extras
     * overruns the array at extras[i + 1]. For example, open(X, "type", 0, "isAct", 0) adds two
     * int extras. setup() runs the lifecycle up to resumed, so the views are ready on return.
     */
    private static <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Answers the picker the screen just opened with a small PNG file. */
    private static void picked(Activity a) throws Exception {
        // This takes the request the last click queued. If the screen started nothing, req is null
        // and req.intent below throws.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        // The nanoTime suffix gives each pick its own file, so several picks in one test never
        // overwrite an earlier image.
        File png = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        // A real 8×8 bitmap is written as PNG so the screen has a decodable image to upload.
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answering the captured intent with RESULT_OK and the file Uri as data mimics a gallery
        // pick, delivered to the screen's onActivityResult.
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Adds a SKU through AddSkuActivity: spec, price, original price, stock, barcode, activity price. */
    private static void addSku(Activity a, String price, String orig, String huodong) {
        click(a.findViewById(R.id.tv_add_sku));
        // Robolectric only records the started activity, so the SKU screen is built by hand from
        // the captured intent.
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        AddSkuActivity sku = Robolectric.buildActivity(AddSkuActivity.class, req.intent).setup().get();
        text(sku, R.id.edit_sku1, "500g");
        text(sku, R.id.edit_unit_price, price);
        // A null price leaves its field empty. Regular and flash-sale callers pass an original
        // price, while small-group and new-customer callers pass an activity price instead.
        if (orig != null) text(sku, R.id.edit_orig_price, orig);
        if (huodong != null) text(sku, R.id.edit_huodong, huodong);
        text(sku, R.id.edit_inventory, "50");
        text(sku, R.id.et_goods_code, "6901234500017");
        click(sku.findViewById(R.id.tv_add_sku));
        // The SKU screen finishes only when it accepts the input. With an empty price it stays
        // open, nothing is returned, and the upload screen's SKU list stays empty, as
        // skuWithoutPriceIsAskedFor checks.
        if (sku.isFinishing()) {
            shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(sku).getResultIntent());
        }
    }

    /** Taps a row that loads a list from the server and confirms the first entry of its bottom sheet. */
    private static Dialog sheet(Activity a, int rowId) throws InterruptedException {
        // The current latest dialog is kept so the wait can tell when a different one has
        // appeared. The sheet only shows after its list arrives from the server.
        Dialog before = ShadowDialog.getLatestDialog();
        click(a.findViewById(rowId));
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        return ShadowDialog.getLatestDialog();
    }

    private static void choose(Activity a, int rowId) throws InterruptedException {
        // The sheet is confirmed with whatever its wheel shows, which is the first entry unless a
        // caller moved it first.
        click(sheet(a, rowId).findViewById(R.id.tv_ok));
    }

    /** Name, the shop's first attribute (unless attrRow is 0) and platform categories 1 and 2. */
    private static void named(Activity a, String name, int attrRow, int firstRow, int secondRow) throws InterruptedException {
        text(a, R.id.edit_goods_name, name);
        // An attrRow of 0 skips the attribute sheet, for a test that has already set the attribute
        // another way.
        if (attrRow != 0) choose(a, attrRow);
        // The first category is chosen before the second, because picking another first category
        // makes the screen ask for the second again (anotherFirstCategoryAsksForTheSecondAgain).
        choose(a, firstRow);
        choose(a, secondRow);
    }

    /** What named fills, then the unit and an uploaded cover. */
    private void basics(Activity a, String name, int attrRow, int firstRow, int secondRow) throws Exception {
        named(a, name, attrRow, firstRow, secondRow);
        text(a, R.id.edit_goods_unit, "件");
        // The file count is taken before the click so uploaded can wait for it to grow past this
        // value.
        int files = files();
        click(a.findViewById(R.id.iv_surface_plot));
        picked(a);
        uploaded(files);
    }

    /** Waits until the server has stored a new image and the screen has its answer (progress closed). */
    private void uploaded(int files) throws InterruptedException {
        // Both conditions must hold. The server has stored at least one more file, and the latest
        // dialog, expected to be the upload's progress dialog, is closed.
        Screens.idleUntil(() -> files() > files && !ShadowDialog.getLatestDialog().isShowing());
    }

    private int files() {
        // Every read of the store in this class locks on the store object, so reads cannot
        // interleave with the server's writes.
        synchronized (server.store()) {
            return server.store().files.size();
        }
    }

    /** The row at that position once the list is laid out 1000 px wide. */
    private static View row(RecyclerView rv, int position) {
        // Without a measure and layout pass, findViewHolderForAdapterPosition returns null. A
        // height spec of 0 is UNSPECIFIED, so rows get their natural height. A position that is
        // not laid out still gives null, and .itemView then throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1000, 1000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Picks two banner images one by one, drags the second before the first, then a detail image. */
    private void images(Activity a) throws Exception {
        RecyclerView banners = a.findViewById(R.id.recycler_banner_img);
        // The banner adapter holds one more item than there are picked images: after the first
        // pick it has 2, after the second 3. Row i is clicked, which after i picks is the last
        // row.
        for (int i = 0; i < 2; i++) {
            final int count = i + 2;
            click(row(banners, i));
            picked(a);
            Screens.idleUntil(() -> banners.getAdapter().getItemCount() == count);
        }
        // No drag gesture is simulated. Instead the long click is followed by a direct onMove of
        // position 1 to position 0, so the second picked banner ends up first.
        row(banners, 1).performLongClick();
        new ItemTouchCallback((SelectedImgAdapter) banners.getAdapter()).onMove(banners,
                banners.findViewHolderForAdapterPosition(1), banners.findViewHolderForAdapterPosition(0));
        // The detail image comes last and is awaited by file count, like the cover.
        int files = files();
        click(a.findViewById(R.id.add_img));
        picked(a);
        uploaded(files);
    }

    /** Sets a start/end time in the two-step picker (date, then time with the given hour). */
    private static void time(Activity a, int rowId, int hour) {
        // The picker's views sit in the activity's own window, so they are looked up in its decor
        // view. The first next-step keeps the default date. The second confirms the hour set on
        // the wheel and leaves the minutes at their default. Because of that, hours 10 and 20 end
        // up exactly 10 hours apart.
        click(a.findViewById(rowId));
        View decor = a.getWindow().getDecorView();
        click(decor.findViewById(R.id.tv_next_step));
        ((WheelView) decor.findViewById(R.id.hour)).setValue(hour);
        click(decor.findViewById(R.id.tv_next_step));
    }

    private void submit(Activity a, int id) throws InterruptedException {
        // Success means the screen finishes. If it does not, the failure carries the latest toast
        // text, which holds the screen's refusal message.
        click(a.findViewById(id));
        try {
            Screens.idleUntil(a::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("not sent: " + ShadowToast.getTextOfLatestToast());
        }
        // The toast is checked only after finishing, so a screen that closes without confirming
        // the submission still fails here.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    /** Gives the demo shop an attribute, as the attribute screen would. */
    private void attribute() {
        synchronized (server.store()) {
            // The attribute is written straight into the store for the demo shop. Its id "77" is
            // also the goodsTypeId that offSale records refer to.
            server.store().goodsTypes.put("77", Rec.of("id", "77", "shopid", server.shopId(MerchantServer.DEMO_PHONE),
                    "name", "饮品", "seq", "1"));
        }
    }

    /** The stored goods of this name and kind (null when there is none). */
    private Rec goods(String name, int kind) {
        // Only the first match is returned, and its wssubtype must equal kind. A record stored
        // under the wrong kind therefore fails the test rather than returning null.
        synchronized (server.store()) {
            for (Rec g : server.store().goods.values()) {
                if (name.equals(g.str("name"))) {
                    assertEquals(kind, g.num("wssubtype"));
                    return g;
                }
            }
            return null;
        }
    }

    /** How many goods of that name the server holds. */
    private int sent(String name) {
        // Counting every record of a name is how the double-tap tests prove that only one record
        // was created.
        int sent = 0;
        synchronized (server.store()) {
            for (Rec g : server.store().goods.values()) {
                if (name.equals(g.get("name"))) sent++;
            }
        }
        return sent;
    }

    /** An off-sale goods of the demo shop, with one SKU at these prices in fen. */
    private Rec offSale(String id, int kind, String curprice, String origprice, String limitprice) {
        // Image URLs use the files/ph- prefix, unlike the files/up- names of real uploads, so
        // stored can tell them apart. Prices are fen strings, so "1250" means 12.50. The SKU id is
        // the goods id plus "1", for example "9001".
        String base = server.baseUrl() + "files/ph-";
        Rec g = Rec.of("id", id, "shopId", server.shopId(MerchantServer.DEMO_PHONE), "wssubtype", kind, "name", "旧名",
                "img", base + "c.png", "goodsDesc", base + "d.png", "unit", "件", "state", 2, "checkstate", 1,
                "editstate", 0, "goodsTypeId", "77", "pfgtypeId1", "10", "pfgtypeId2", "11", "distribut", "1");
        g.list("goodsImg").add(base + "b.png");
        g.list("skus").add(Rec.of("goodSkuId", id + "1", "goodSkuvalue1", "500g", "curprice", curprice,
                "origprice", origprice, "limitprice", limitprice, "costprice", "1000", "goodSkunum", "5",
                "commoditycode", "6901234500017"));
        return g;
    }

    /** Stores the goods, relists it from its detail screen and returns the upload screen that opens. */
    private <T extends Activity> T relist(Rec g, Class<? extends Activity> detailClass, Class<T> uploadClass) throws Exception {
        synchronized (server.store()) {
            server.store().goods.put(g.str("id"), g);
        }
        // The detail screen loads the goods from the server. The right-hand button reads 重新上架 only
        // after that load, so the test waits for that text before tapping.
        Activity detail = open(detailClass, "goodsId", g.str("id"), "isAct", 0);
        TextView relist = detail.findViewById(R.id.tv_right);
        Screens.idleUntil(() -> "重新上架".equals(relist.getText().toString()));
        click(relist);
        // Confirming the dialog starts the upload screen for a result. The assertion checks that
        // the kind of goods opened the matching screen before that screen is built.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        ShadowActivity.IntentForResult req = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(uploadClass.getName(), req.intent.getComponent().getClassName());
        return Robolectric.buildActivity(uploadClass, req.intent).setup().get();
    }

    private static View find(View v, String text) {
        // The search is depth-first, matches only shown TextViews with exactly this text, and
        // returns the first hit or null.
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Checks the parts every kind stores: in review, cover, two banners, detail, one SKU at 12.50. */
    private void stored(Rec g, String name) {
        // The name is compared null-safely first, so a missing record fails with a readable
        // mismatch instead of a NullPointerException on the following lines.
        assertEquals(name, g == null ? null : g.str("name"));
        assertEquals(1, g.num("state"));
        assertEquals(0, g.num("checkstate"));
        // Cover and detail must be files uploaded in this test (files/up-), not placeholder ph-
        // files.
        assertTrue(g.str("img").startsWith(server.baseUrl() + "files/up-"));
        assertEquals(2, g.list("goodsImg").size());
        assertTrue(g.str("goodsDesc").startsWith(server.baseUrl() + "files/up-"));
        assertEquals("11", g.str("pfgtypeId2"));
        // The entered price 12.5 must arrive as 1250 fen.
        assertEquals("1250", g.<Rec>list("skus").get(0).str("curprice"));
    }

    @Test
    public void uploadRegularGoods() throws Exception {
        loginDemo();
        // Type 0 with isAct 0 is stored as wssubtype 0.
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "type", 0, "isAct", 0);
        // a new attribute from the attribute sheet
        Dialog attrs = sheet(a, R.id.ll_goods_classify);
        click(attrs.findViewById(R.id.tv_add_classify));
        Dialog create = ShadowDialog.getLatestDialog();
        Screens.settle(1100); // the sheets ignore taps less than a second apart
        ((EditText) create.findViewById(R.id.edit_classify_name)).setText("水果");
        ((EditText) create.findViewById(R.id.edit_classify_seq)).setText("1");
        click(create.findViewById(R.id.tv_ok));
        Screens.idleUntil(() -> "水果".equals(((TextView) a.findViewById(R.id.edit_goods_classify)).getText().toString()));
        basics(a, "苹果", 0, R.id.ll_first_classify, R.id.ll_second_classify);
        addSku(a, "12.5", "15", null);
        images(a);
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(0).select();
        // The whole window is measured and laid out at its own size so the saved screenshot shows
        // rendered views.
        View screen = a.getWindow().getDecorView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        Screens.save(a, new File("target/screens/upload-cs.png"));
        // a second tap while the first request is on its way
        click(a.findViewById(R.id.upload_goods_add_tv));
        submit(a, R.id.upload_goods_add_tv);
        // The extra second gives a late duplicate request time to reach the server before the
        // count.
        Screens.settle(1000);
        assertEquals(1, sent("苹果"));
        Rec g = goods("苹果", 0);
        stored(g, "苹果");
        // The original price 15 is stored as 1500 fen.
        assertEquals("1500", g.<Rec>list("skus").get(0).str("origprice"));
        // dragged: the second picked image comes first
        assertTrue(String.valueOf(g.list("goodsImg").get(0)).compareTo(String.valueOf(g.list("goodsImg").get(1))) > 0);
        // the goods list's 待审核 page lists the attribute that holds it and its row (GoodsTypeFragment)
        GoodsListActivity list = open(GoodsListActivity.class, "type", 0);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(2).select();
        // The page loads asynchronously, so every poll lays out again at 720×1280 before
        // searching. find sees rows only once they are laid out and shown.
        View decor = list.getWindow().getDecorView();
        Screens.idleUntil(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 720, 1280);
            return find(decor, "水果") != null && find(decor, "苹果") != null;
        });
    }

    @Test
    public void uploadSmallGroupGoods() throws Exception {
        loginDemo();
        attribute();
        // Type 8 with isAct 1 is stored as wssubtype 8. Its SKU carries an activity price instead
        // of an original price.
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "type", 8, "isAct", 1);
        basics(a, "橙子", R.id.ll_goods_classify, R.id.ll_first_classify, R.id.ll_second_classify);
        text(a, R.id.edit_integral_pnum, "3");
        addSku(a, "12.5", null, "9.9");
        images(a);
        submit(a, R.id.upload_goods_add_tv);
        Rec g = goods("橙子", 8);
        stored(g, "橙子");
        assertEquals("3", g.str("pnum"));
        // The activity price 9.9 is stored as limitprice 990 fen.
        assertEquals("990", g.<Rec>list("skus").get(0).str("limitprice"));
    }

    @Test
    public void uploadFlashSaleGoods() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsLimitActivity a = open(UploadGoodsLimitActivity.class, "type", 6);
        basics(a, "酸奶", R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify);
        text(a, R.id.edit_max_buy_num, "2");
        time(a, R.id.ll_start_time, 10);
        time(a, R.id.ll_end_time, 20);
        addSku(a, "12.5", "15", null);
        images(a);
        submit(a, R.id.upload_goods_add_limit);
        Rec g = goods("酸奶", 6);
        stored(g, "酸奶");
        assertEquals("2", g.str("maxbuynum"));
        // Hours 10 and 20 on the same default date give 10 × 3,600,000 = 36,000,000 ms between the
        // stored times.
        assertEquals(10 * 3600000L, Long.parseLong(g.str("endTime")) - Long.parseLong(g.str("startTime")));
    }

    @Test
    public void flashSaleEndingBeforeItsStartIsRefused() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsLimitActivity a = open(UploadGoodsLimitActivity.class, "type", 6);
        basics(a, "酸奶", R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify);
        text(a, R.id.edit_max_buy_num, "2");
        // The end hour 10 comes before the start hour 20 on the same date.
        time(a, R.id.ll_start_time, 20);
        time(a, R.id.ll_end_time, 10);
        addSku(a, "12.5", "15", null);
        images(a);
        click(a.findViewById(R.id.upload_goods_add_limit));
        // The pause gives any wrongly sent request time to arrive, so the null check below is
        // meaningful.
        Screens.settle(1500);
        assertFalse(a.isFinishing());
        assertEquals(null, goods("酸奶", 6));
    }

    @Test
    public void uploadGroupBuyGoods() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsGroupActivity a = open(UploadGoodsGroupActivity.class, "type", 7);
        basics(a, "牛奶", R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify);
        text(a, R.id.edit_max_buy_num, "2");
        text(a, R.id.edit_plan_num, "10");
        time(a, R.id.ll_start_time, 10);
        time(a, R.id.ll_end_time, 20);
        addSku(a, "12.5", "15", null);
        images(a);
        submit(a, R.id.upload_goods_add_group);
        Rec g = goods("牛奶", 7);
        stored(g, "牛奶");
        assertEquals("2", g.str("maxbuynum"));
        // The entered plan number 10 is stored in pnum.
        assertEquals("10", g.str("pnum"));
    }

    @Test
    public void uploadFullReductionGoods() throws Exception {
        loginDemo();
        attribute();
        synchronized (server.store()) {
            // The amounts are in fen: 2000 and 500 are 20 and 5.
            server.store().activities.put("88", Rec.of("id", "88", "shopId", server.shopId(MerchantServer.DEMO_PHONE),
                    "actdesc", "满20减5", "fullprice", 2000, "freeprice", 500, "state", 0));
        }
        UploadGoodsFullReduActivity a = open(UploadGoodsFullReduActivity.class, "type", 4);
        // The activity list screen is built by hand from the captured intent. Tapping its first
        // row finishes it with a result, which is passed back to the upload screen.
        click(a.findViewById(R.id.ll_active));
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        FullReduActiveListActivity acts = Robolectric.buildActivity(FullReduActiveListActivity.class, req.intent).setup().get();
        RecyclerView rv = acts.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        click(row(rv, 0));
        assertTrue(acts.isFinishing());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(acts).getResultIntent());
        // A freshly chosen activity shows its stored actdesc text.
        assertEquals("满20减5", ((TextView) a.findViewById(R.id.tv_active)).getText().toString());
        basics(a, "饼干", R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify);
        addSku(a, "12.5", "15", null);
        images(a);
        submit(a, R.id.upload_goods_add_full);
        Rec g = goods("饼干", 4);
        stored(g, "饼干");
        assertEquals("88", g.str("wsActId"));
    }

    @Test
    public void uploadNewCustomerGoods() throws Exception {
        loginDemo();
        attribute();
        // Type 9 is stored as wssubtype 9.
        UploadGoodsNewPeopleActivity a = open(UploadGoodsNewPeopleActivity.class, "type", 9);
        basics(a, "鸡蛋", R.id.ll_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify);
        addSku(a, "12.5", null, "9.9");
        images(a);
        submit(a, R.id.upload_goods_add_tv);
        Rec g = goods("鸡蛋", 9);
        stored(g, "鸡蛋");
        assertEquals("1", g.str("distribut"));
    }

    @Test
    public void editGoodsFromItsDetail() throws Exception {
        loginDemo();
        // Kind 0 is relisted through the regular detail screen.
        Rec g = offSale("900", 0, "1250", null, null);
        UploadGoodsCsActivity a = relist(g, GoodsDetailCsActivity.class, UploadGoodsCsActivity.class);
        EditText name = a.findViewById(R.id.edit_goods_name);
        assertEquals("旧名", name.getText().toString());
        name.setText("新名");
        submit(a, R.id.upload_goods_add_tv);
        // These assertions read the Rec that relist put into the store. They can only pass if the
        // server updates that same record in place rather than replacing it.
        assertEquals("新名", g.str("name"));
        assertEquals(1, g.num("state"));
    }

    @Test
    public void relistedNewCustomerGoodsShowTheirExclusivePrice() throws Exception {
        loginDemo();
        UploadGoodsNewPeopleActivity a = relist(offSale("902", 9, "1500", "1800", "1000"),
                GoodsDetailNewPeopleActivity.class, UploadGoodsNewPeopleActivity.class);
        // This record has curprice 1500, origprice 1800 and limitprice 1000 fen. The row shows
        // limitprice 1000 as the activity price ¥10.00 and curprice 1500 as the original price
        // ¥15.00, so origprice 1800 is not shown.
        View row = row(a.findViewById(R.id.recycler_sku), 0);
        assertEquals("活动价: ¥10.00", ((TextView) row.findViewById(R.id.tv_cur_price)).getText().toString());
        assertEquals("原价: ¥15.00", ((TextView) row.findViewById(R.id.tv_orig_price)).getText().toString());
    }

    @Test
    public void relistedFullReductionGoodsShowTheirOffer() throws Exception {
        loginDemo();
        synchronized (server.store()) {
            server.store().activities.put("88", Rec.of("id", "88", "shopId", server.shopId(MerchantServer.DEMO_PHONE),
                    "actdesc", "满20减5", "fullprice", 2000, "freeprice", 500, "state", 0));
        }
        UploadGoodsFullReduActivity a = relist(offSale("904", 4, "1250", null, null).set("wsActId", "88"),
                GoodsDetailFullReduActivity.class, UploadGoodsFullReduActivity.class);
        // Here the text is built from fullprice 2000 and freeprice 500, giving 满20.00减5.00, and
        // not from the stored actdesc 满20减5 shown in uploadFullReductionGoods.
        assertEquals("满20.00减5.00", ((TextView) a.findViewById(R.id.tv_active)).getText().toString());
    }

    @Test
    public void uploadFromGalleryItem() throws Exception {
        loginDemo();
        attribute();
        // With galleryId instead of type, the screen fills itself from the server's gallery item.
        // The test only picks the three categories and never picks an image or adds a SKU.
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "galleryId", "501", "isAct", 0);
        EditText name = a.findViewById(R.id.edit_goods_name);
        Screens.idleUntil(() -> "矿泉水 550ml".equals(name.getText().toString()));
        choose(a, R.id.ll_goods_classify);
        choose(a, R.id.ll_first_classify);
        choose(a, R.id.ll_second_classify);
        submit(a, R.id.upload_goods_add_tv);
        Rec g = goods("矿泉水 550ml", 0);
        // The cover, two banners and two SKUs all come from gallery item 501.
        assertEquals(server.baseUrl() + "files/ph-water.png", g.str("img"));
        assertEquals(2, g.list("goodsImg").size());
        assertEquals(2, g.list("skus").size());
    }

    @Test
    public void missingCoverPhotoIsAskedFor() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "type", 0, "isAct", 0);
        // The form gets only a name and categories, with no unit, cover, SKU or images, and the
        // cover is what the screen asks for.
        named(a, "苹果", R.id.ll_goods_classify, R.id.ll_first_classify, R.id.ll_second_classify);
        click(a.findViewById(R.id.upload_goods_add_tv));
        assertEquals("请设置商品封面图", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
    }

    @Test
    public void skuWithoutPriceIsAskedFor() throws Exception {
        loginDemo();
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "type", 0, "isAct", 0);
        // addSku returns nothing because the SKU screen refuses an empty price and stays open.
        addSku(a, "", "15", null);
        assertEquals("需要填写一个单价", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) a.findViewById(R.id.recycler_sku)).getAdapter().getItemCount());
    }

    @Test
    public void flashSaleSurvivesATooLargeLimitAndIsSentOnceOnADoubleTap() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsLimitActivity a = open(UploadGoodsLimitActivity.class, "type", 6);
        basics(a, "酸奶", R.id.edit_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify);
        // 99999999999 exceeds the int maximum of 2147483647. The screen answers with its
        // lower-bound message instead of failing.
        text(a, R.id.edit_max_buy_num, "99999999999");
        click(a.findViewById(R.id.upload_goods_add_limit));
        assertEquals("限购数量不能小于1", ShadowToast.getTextOfLatestToast());
        text(a, R.id.edit_max_buy_num, "2");
        time(a, R.id.ll_start_time, 10);
        time(a, R.id.ll_end_time, 20);
        addSku(a, "12.5", "15", null);
        images(a);
        // a second tap while the first request is on its way
        click(a.findViewById(R.id.upload_goods_add_limit));
        // The two clicks follow each other with no wait, while the first request may still be
        // running.
        click(a.findViewById(R.id.upload_goods_add_limit));
        Screens.idleUntil(a::isFinishing);
        Screens.settle(1000);
        // The one-second pause lets any duplicate request land before counting.
        assertEquals(1, sent("酸奶"));
    }

    @Test
    public void newCustomerGoodsCanBeSentAgainAfterANetworkFailure() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsNewPeopleActivity a = open(UploadGoodsNewPeopleActivity.class, "type", 9);
        basics(a, "鸡蛋", R.id.ll_goods_classify, R.id.edit_first_classify, R.id.edit_second_classify);
        addSku(a, "12.5", null, "9.9");
        images(a);
        // With the server stopped, the request fails. The wait then lasts until the progress
        // dialog closes after the failure.
        server.stop();
        click(a.findViewById(R.id.upload_goods_add_tv));
        Screens.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        a.findViewById(R.id.upload_goods_add_tv).performClick();
        // A progress dialog shown again after the second tap means the screen did not stay blocked
        // after the failed attempt.
        assertTrue("the second tap sends again", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void deletingADraggedBannerRemovesThatBanner() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "type", 0, "isAct", 0);
        basics(a, "苹果", R.id.ll_goods_classify, R.id.ll_first_classify, R.id.ll_second_classify);
        addSku(a, "12.5", "15", null);
        Set<String> before;
        // The keys stored before images() are removed from those after it. That leaves the three
        // images picked there: two banners and the detail image.
        synchronized (server.store()) {
            before = new HashSet<>(server.store().files.keySet());
        }
        images(a);
        List<String> fresh;
        synchronized (server.store()) {
            fresh = new ArrayList<>(server.store().files.keySet());
        }
        fresh.removeAll(before);
        // The new keys are ordered by the number formed from the digits in each key, taken here as
        // upload order. fresh.get(0) is then the first picked banner.
        fresh.sort((x, y) -> Long.compare(Long.parseLong(x.replaceAll("\\D", "")), Long.parseLong(y.replaceAll("\\D", ""))));
        // after the drag the second picked banner comes first: delete it
        click(row(a.findViewById(R.id.recycler_banner_img), 0).findViewById(R.id.iv_delete));
        submit(a, R.id.upload_goods_add_tv);
        Rec g = goods("苹果", 0);
        assertEquals(1, g.list("goodsImg").size());
        assertEquals(server.baseUrl() + "files/" + fresh.get(0), g.list("goodsImg").get(0));
    }

    @Test
    public void anotherFirstCategoryAsksForTheSecondAgain() throws Exception {
        loginDemo();
        attribute();
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "type", 0, "isAct", 0);
        named(a, "苹果", R.id.ll_goods_classify, R.id.ll_first_classify, R.id.ll_second_classify);
        // The categories are already complete. Confirming a different first category (wheel
        // position 1) makes the screen require the second category again, so submitting is
        // refused.
        Dialog first = sheet(a, R.id.ll_first_classify);
        ((WheelPicker) first.findViewById(R.id.wheel_picker)).setValue(1);
        click(first.findViewById(R.id.tv_ok));
        click(a.findViewById(R.id.upload_goods_add_tv));
        assertEquals("需要选择平台一二级分类", ShadowToast.getTextOfLatestToast());
    }
}
