/*
 * Drives the shop owner's screens with Robolectric against the server from ServerTest, checking
 * the records left in `server.store()`. Covered flows: applying for a shop and its refusals,
 * amending a rejected application, editing shop details, sharing, banner ads, recommended goods,
 * the delivery fee and the scale barcode layout. `applicationForm` creates a new account, logs it
 * in and fills the shop form up to the photos; the apply tests build on it. Screens started for a
 * result are opened from the intent taken by `startedFor`, and their result is handed back with
 * `receiveResult`. This ties each picker, map and goods list to the screen that asked. The fixed
 * test location set in `applicationForm` is cleared after every test.
 */
package com.lt.kejudian.shop;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.AdvertActivity;
import com.lt.kejudian.activity.AdvertSetActivity;
import com.lt.kejudian.activity.DeliveryActivity;
import com.lt.kejudian.activity.GoodShopActivity;
import com.lt.kejudian.activity.ModifyInfoActivity;
import com.lt.kejudian.activity.WeightCodeActivity;
import com.lt.kejudian.activity.goods.SelectGoodsActivity;
import com.lt.kejudian.activity.goods.SelectGoodsShopActivity;
import com.lt.kejudian.activity.map.MapActivity;
import com.lt.kejudian.activity.shop.AmendShopActivity;
import com.lt.kejudian.activity.shop.LoserReasonActivity;
import com.lt.kejudian.activity.shop.ShareShopActivity;
import com.lt.kejudian.activity.shop.UpShopActivity;
import com.lt.kejudian.activity.user.ShopDetailActivity;
import com.lt.kejudian.stub.server.Rec;
import com.lt.kejudian.stub.server.Store;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shop application, details, share, ads, recommendations, delivery, scale code. */
public class ShopTest extends ServerTest {
    /**
     * A phone with no account yet; `applicationForm` registers it.
     */
    private static final String NEW_PHONE = "13811112222";
    /**
     * The ID number the form accepts. The refused number in aBadIdCardNumberIsRefused differs from
     * it only in the last character.
     */
    private static final String ID_CARD = "11010519491231002X";

    @After
    public void resetLocation() {
        // Clears the location fixed in `applicationForm`, so it cannot leak into later tests.
        LocationClient.setTestLocation(null);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks, then lets the main looper run (ButterKnife drops a click until its last one is done). */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Without idling, the next click on the same screen may be dropped while the previous one
        // is still pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean shown(Activity a, int id) {
        return a.findViewById(id).isShown();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    /**
     * Callers pass null when the screen needs no extras.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent startedFor(Activity a) {
        // Takes the next activity started for a result. That intent is also what `receiveResult`
        // needs to route the answer back to the right request.
        return shadowOf(a).getNextStartedActivityForResult().intent;
    }

    /** Clicks a picture slot and answers the picker with a small PNG. */
    private static void pickImage(Activity a, int viewId) throws Exception {
        click(a, viewId);
        answerPicker(a);
    }

    private static void answerPicker(Activity a) throws Exception {
        File png = File.createTempFile("pick", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A real 20×20 PNG, so the screen can decode and upload it.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pending picker request with OK and the file's Uri.
        shadowOf(a).receiveResult(startedFor(a), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    /** Taps a row of the list popup the screen showed last. */
    private static void popupRow(int position) {
        ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView())
                .performItemClick(null, position, 0);
    }

    private static void toast(String expected) throws InterruptedException {
        Screens.idleUntil(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(Activity a, int rv, int i) throws InterruptedException {
        RecyclerView list = a.findViewById(rv);
        // Requires more than `i` items; for example, i = 3 waits for at least 4.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() > i);
        // Scrolling makes the RecyclerView bind a holder for the position, which off-screen rows
        // would not have.
        list.scrollToPosition(i);
        Screens.idleUntil(() -> list.findViewHolderForAdapterPosition(i) != null);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Waits until the screen closes; on a time-out tells the last toast. */
    private static void finished(Activity a) throws InterruptedException {
        try {
            Screens.idleUntil(a::isFinishing);
        } catch (AssertionError e) {
            // Replaces the time-out failure with one that reports the last toast, since a refused
            // submit usually explains itself there.
            throw new AssertionError("not closed; last toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** A new account without a shop logs in and lands on UpShopActivity, which is filled in up to the photos. */
    private UpShopActivity applicationForm(String idCard) throws Exception {
        // A fresh account with no shop, so login sends it to the application form.
        server.store().addUser(NEW_PHONE, "123456");
        login(NEW_PHONE, "123456");
        // `startedClass` comes from ServerTest and reads the screen the login started.
        assertEquals(UpShopActivity.class.getName(), startedClass());
        UpShopActivity form = open(UpShopActivity.class, null);
        type(form, R.id.et_name, "新店主");
        type(form, R.id.et_idCard, idCard);
        type(form, R.id.et_phone, NEW_PHONE);
        click(form, R.id.up_shop_get_code);
        // Waits for both the code on the server and the toast, so the code read next is the one
        // just sent.
        Screens.idleUntil(() -> server.lastSmsCode(NEW_PHONE) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        type(form, R.id.et_code, server.lastSmsCode(NEW_PHONE));
        type(form, R.id.et_shopName, "新开小店");
        Spinner types = form.findViewById(R.id.sp_sart);
        // Shop types load from the server, and there must be four before a selection is made.
        Screens.idleUntil(() -> types.getAdapter().getCount() == 4);
        // Position 1 is stored as shopTypeId "2", as applyForAShop checks.
        types.setSelection(1);
        // The location step asks for these permissions, so they are granted before the tap.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CHANGE_WIFI_STATE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK);
        click(form, R.id.tv_location);
        // The map is started for a result; the same intent later routes the map's answer back.
        Intent toMap = startedFor(form);
        BDLocation here = new BDLocation();
        here.setLatitude(22.54);
        here.setLongitude(113.95);
        here.setProvince("广东省");
        here.setCity("深圳市");
        here.setDistrict("南山区");
        // The test location must be set before the map opens, because the map reads its position
        // on start.
        LocationClient.setTestLocation(here);
        MapActivity map = open(MapActivity.class, toMap);
        Screens.settle(100);
        click(map, R.id.map_go);
        // Hands the map's result code and intent back to the form, as the system would.
        shadowOf(form).receiveResult(toMap, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The form joins province, city and district with dashes.
        assertEquals("广东省-深圳市-南山区", text(form, R.id.tv_location));
        type(form, R.id.et_address, "科技园1号");
        type(form, R.id.et_creditCode, "91440300MA5ABCDE1X");
        return form;
    }

    @Test
    public void applyForAShop() throws Exception {
        UpShopActivity form = applicationForm(ID_CARD);
        Store s = server.store();
        pickImage(form, R.id.iv_shop_logo);
        pickImage(form, R.id.iv_id_card_1);
        pickImage(form, R.id.iv_id_card_2);
        pickImage(form, R.id.iv_prove_1);
        // Waits until at least four uploads have reached the server, then settles so the form
        // records their URLs.
        Screens.idleUntil(() -> s.files.size() >= 4);
        Screens.settle(300);
        click(form, R.id.tv_recommender);
        // The first recommender row is stored as referee "r1".
        popupRow(0);
        assertEquals("张推荐", text(form, R.id.tv_recommender));
        click(form, R.id.bt_up_shop);
        finished(form);
        String shopId = server.shopId(NEW_PHONE);
        Rec shop = s.shops.get(shopId);
        // A fresh application is stored with checkState "0".
        assertEquals("0", shop.str("checkState"));
        assertEquals("新开小店", shop.str("shopName"));
        assertEquals("2", shop.str("shopTypeId"));
        assertEquals("南山区", shop.str("townname"));
        assertEquals("r1", shop.str("referee"));
        assertEquals(2, shop.list("busiLicImg").size());
        // The new shop id is saved in preferences, and MainActivity is started.
        assertEquals(shopId, pref("shopId"));
        assertEquals(MainActivity.class.getName(), startedClass());
    }

    @Test
    public void aBadIdCardNumberIsRefused() throws Exception {
        UpShopActivity form = applicationForm("110105194912310021");
        click(form, R.id.bt_up_shop);
        toast("请输入正确的身份证号码");
        // No shop exists for the phone, so the refusal happened before anything was sent.
        assertTrue(server.shopId(NEW_PHONE) == null);
    }

    @Test
    public void aBlankDetailedAddressIsRefused() throws Exception {
        UpShopActivity form = applicationForm(ID_CARD);
        // A single space counts as empty.
        type(form, R.id.et_address, " ");
        click(form, R.id.bt_up_shop);
        toast("请输入详细地址");
        assertTrue(server.shopId(NEW_PHONE) == null);
    }

    @Test
    public void aMissingPhotoIsRefused() throws Exception {
        UpShopActivity form = applicationForm(ID_CARD);
        // No photos were picked. The message names the ID front, so that check comes before any
        // other photo check that fails here.
        click(form, R.id.bt_up_shop);
        toast("身份证正面照不能为空");
        assertTrue(server.shopId(NEW_PHONE) == null);
    }

    @Test
    public void resubmitARejectedApplication() throws Exception {
        loginDemo();
        String shopId = pref("shopId");
        String base = server.baseUrl() + "files/";
        // Gives the demo shop the fields the amend form shows, including two licence image URLs.
        server.store().shops.get(shopId).set("idCardNum", ID_CARD).set("referee", "r1").set("creditCode", "91440300MA5ABCDE1X")
                .set("busiLicImg", Arrays.asList(base + "ph-id1.png", base + "ph-id2.png"));
        // Marks the shop as rejected with this reason, which LoserReasonActivity must display.
        server.rejectShop(shopId, "营业执照不清晰");
        AmendShopActivity form = open(AmendShopActivity.class, null);
        Screens.idleUntil(() -> "演示便利店".equals(text(form, R.id.et_shopName)));
        assertEquals(ID_CARD, text(form, R.id.et_idCard));
        click(form, R.id.fl_loser);
        // `started` comes from ServerTest and returns the intent the tap started.
        Intent reason = started();
        LoserReasonActivity loser = open(LoserReasonActivity.class, reason);
        assertEquals("营业执照不清晰", text(loser, R.id.tv_reason));

        type(form, R.id.et_shopName, "演示便利店二店");
        click(form, R.id.tv_get_code);
        // The code goes to the phone held in preferences, not to a typed one.
        Screens.idleUntil(() -> server.lastSmsCode(pref("phone")) != null);
        Screens.settle(200);
        type(form, R.id.et_code, server.lastSmsCode(pref("phone")));
        click(form, R.id.bt_amend_shop);
        finished(form);
        Rec shop = server.store().shops.get(shopId);
        // A resubmitted application returns to checkState "0".
        assertEquals("0", shop.str("checkState"));
        assertEquals("演示便利店二店", shop.str("shopName"));
    }

    /** A rejected shop whose application has no ID card photos stored opens for amending, referees included. */
    @Test
    public void amendAnApplicationWithoutIdCardPhotos() throws Exception {
        loginDemo();
        server.rejectShop(pref("shopId"), "请补充身份证照片");
        AmendShopActivity form = open(AmendShopActivity.class, null);
        Screens.idleUntil(() -> "演示便利店".equals(text(form, R.id.et_shopName)));
        Screens.settle(300);
        // The recommender popup must still open when the application has no ID photos.
        click(form, R.id.tv_recommender);
        popupRow(0);
        assertEquals("张推荐", text(form, R.id.tv_recommender));
    }

    @Test
    public void editShopDetails() throws Exception {
        loginDemo();
        ShopDetailActivity detail = open(ShopDetailActivity.class, null);
        Screens.idleUntil(() -> "13800000000".equals(text(detail, R.id.shop_detail_tv_phone)));
        // Switches the detail screen into edit mode so the fields can be typed into.
        click(detail, R.id.shop_detail_tv_set_tv);
        type(detail, R.id.shop_detail_et_phone, "0755-1234567");
        type(detail, R.id.shop_detail_et_time, "09:00-21:00");
        type(detail, R.id.shop_detail_et_message, "今日特价");
        click(detail, R.id.shop_detail_hold);
        toast("修改成功");
        Rec shop = server.store().shops.get(pref("shopId"));
        // The phone is saved to the shop's "shopPhone".
        assertEquals("0755-1234567", shop.str("shopPhone"));
        // A fresh screen reloads from the server and shows the saved message and hours.
        ShopDetailActivity again = open(ShopDetailActivity.class, null);
        Screens.idleUntil(() -> "今日特价".equals(text(again, R.id.shop_detail_tv_message)));
        assertEquals("09:00-21:00", text(again, R.id.shop_detail_tv_time));

        // ModifyInfoActivity edits the value given in "data"; "type" 1 is what this test passes
        // with the shop name.
        Intent field = new Intent().putExtra("type", 1).putExtra("data", "演示便利店");
        ModifyInfoActivity modify = Robolectric.buildActivity(ModifyInfoActivity.class, field).setup().get();
        assertEquals("演示便利店", text(modify, R.id.modify_info_et));
        // The surrounding spaces are trimmed in the returned value.
        type(modify, R.id.modify_info_et, " 演示便利店二店 ");
        click(modify, R.id.modify_info_up);
        assertTrue(modify.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(modify).getResultCode());
        assertEquals("演示便利店二店", shadowOf(modify).getResultIntent().getStringExtra("data"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareTheShop() throws Exception {
        loginDemo();
        Intent intent = new Intent().putExtra("shopName", "演示便利店");
        ShareShopActivity share = open(ShareShopActivity.class, intent);
        ImageView qr = share.findViewById(R.id.iv_qr);
        Screens.idleUntil(() -> qr.getDrawable() != null);
        assertEquals("演示便利店", text(share, R.id.tv_shop_name));
        click(share, R.id.bt_share);
        // The share button starts a chooser that wraps the ACTION_SEND intent in EXTRA_INTENT.
        Intent chooser = started();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("演示便利店"));
        Screens.settle(500);
        // Writes a screenshot to the temp directory for inspection; nothing asserts on it.
        Screens.save(share, new File(System.getProperty("java.io.tmpdir"), "shop-screens/share.png"));
    }

    @Test
    public void addListAndDeleteABannerAd() throws Exception {
        loginDemo();
        Store s = server.store();
        AdvertActivity ads = open(AdvertActivity.class, null);
        click(ads, R.id.iv_add);
        Intent add = startedFor(ads);
        AdvertSetActivity set = open(AdvertSetActivity.class, add);
        click(set, R.id.iv_picture);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        answerPicker(set);
        // The image upload must finish before submitting.
        Screens.idleUntil(() -> s.files.size() > 0);
        Screens.settle(200);
        type(set, R.id.et_seq, "2");
        click(set, R.id.tv_link);
        Intent toGoods = startedFor(set);
        SelectGoodsActivity goods = open(SelectGoodsActivity.class, toGoods);
        // Selecting a goods row finishes SelectGoodsActivity with that goods item as its result.
        row(goods, R.id.recyclerView, 0).findViewById(R.id.iv_sele_goods).performClick();
        shadowOf(set).receiveResult(toGoods, shadowOf(goods).getResultCode(), shadowOf(goods).getResultIntent());
        click(set, R.id.tv_add);
        finished(set);
        // Only one ad exists, so the first value is the new one.
        Rec ad = s.ads.values().iterator().next();
        // The typed "2" is stored as the number 2.
        assertEquals(2L, ad.num("seq"));
        // For a goods link, "urlvalue" holds the goods id.
        assertNotNull(s.goods.get(ad.str("urlvalue")));

        AdvertActivity list = open(AdvertActivity.class, null);
        View r = row(list, R.id.recyclerView, 0);
        // The list labels an ad that links to goods with "商品".
        assertEquals("商品", ((TextView) r.findViewById(R.id.itme_rv_advert_name)).getText().toString());
        r.findViewById(R.id.itme_rv_advert_img).performClick();
        AdvertSetActivity edit = open(AdvertSetActivity.class, startedFor(list));
        assertEquals("2", text(edit, R.id.et_seq));
        // The edit screen shows the linked goods' name.
        assertEquals(s.goods.get(ad.str("urlvalue")).str("name"), text(edit, R.id.tv_link));
        type(edit, R.id.et_seq, "5");
        click(edit, R.id.tv_advert_type);
        // Row 1 of the type popup switches the link, so the next link tap shows a popup instead of
        // the goods list.
        popupRow(1);
        click(edit, R.id.tv_link);
        popupRow(2);
        // Row 2 of that popup is stored as urltype 1 with urlvalue "4".
        assertEquals("限时抢购", text(edit, R.id.tv_link));
        Screens.settle(1000);
        click(edit, R.id.tv_add);
        finished(edit);
        assertEquals(1, s.ads.size());
        // `ad` was read before the edit, and the same record now shows the new values. So editing
        // changed this ad in place, as the size check of 1 also shows.
        assertEquals(5L, ad.num("seq"));
        assertEquals(1L, ad.num("urltype"));
        assertEquals("4", ad.str("urlvalue"));

        list = open(AdvertActivity.class, null);
        r = row(list, R.id.recyclerView, 0);
        assertEquals("限时抢购", ((TextView) r.findViewById(R.id.itme_rv_advert_name)).getText().toString());
        // A long press asks for delete confirmation.
        r.findViewById(R.id.itme_rv_advert_img).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(s.ads::isEmpty);
    }

    @Test
    public void deletingTheLastAdEmptiesTheList() throws Exception {
        loginDemo();
        Store s = server.store();
        // Seeds one ad for the demo shop directly in the store.
        s.ads.put("ad1", Rec.of("id", "ad1", "shopId", pref("shopId"), "seq", 1L, "type", 10, "urltype", 1,
                "urlvalue", "4", "img", server.baseUrl() + "files/ph-shop-1.png", "malltype", 0));
        AdvertActivity list = open(AdvertActivity.class, null);
        row(list, R.id.recyclerView, 0).findViewById(R.id.itme_rv_advert_img).performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(s.ads::isEmpty);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> rows.getAdapter().getItemCount() == 0);
        Screens.settle(200);
        ArrayList<View> empty = new ArrayList<>();
        // After the last delete, exactly one view shows the empty-list text.
        list.getWindow().getDecorView().findViewsWithText(empty, "暂无数据", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, empty.size());
    }

    @Test
    public void chooseUpToThreeRecommendedGoodsAndRemoveThem() throws Exception {
        loginDemo();
        Store s = server.store();
        Rec first = s.goods.values().iterator().next();
        for (String id : new String[]{"g91", "g92"}) {
            // Adds two copies of an existing goods item, so the picker has at least four rows.
            s.goods.put(id, Rec.copy(first).set("id", id));
        }
        GoodShopActivity shop = open(GoodShopActivity.class, null);
        Screens.idleUntil(() -> shown(shop, R.id.good_shop_add));
        // With no recommendation yet, only the add button is shown.
        assertFalse(shown(shop, R.id.good_shop_modify) || shown(shop, R.id.tv_cancel));
        click(shop, R.id.good_shop_add);
        Intent choose = startedFor(shop);
        SelectGoodsShopActivity picker = open(SelectGoodsShopActivity.class, choose);
        for (int i = 0; i < 4; i++) {
            row(picker, R.id.recyclerView, i).findViewById(R.id.iv_sele_goods).performClick();
        }
        click(picker, R.id.tv_select);
        // Four selections are refused with the at-most-three toast.
        assertEquals("最多选择三个商品", ShadowToast.getTextOfLatestToast());
        // Tapping row 3 again deselects it, which leaves three.
        row(picker, R.id.recyclerView, 3).findViewById(R.id.iv_sele_goods).performClick();
        click(picker, R.id.tv_select);
        finished(picker);
        // The three goods ids are stored comma-separated in one recommendation's "urlvalue".
        assertEquals(3, s.recommends.values().iterator().next().str("urlvalue").split(",").length);

        GoodShopActivity again = open(GoodShopActivity.class, null);
        row(again, R.id.good_shop_rv, 2);
        // Once a recommendation exists, the modify and cancel buttons replace the add button.
        assertTrue(shown(again, R.id.good_shop_modify) && shown(again, R.id.tv_cancel) && !shown(again, R.id.good_shop_add));
        click(again, R.id.good_shop_modify);
        // Modify passes the recommendation's id in extra "id".
        assertEquals(s.recommends.keySet().iterator().next(), startedFor(again).getStringExtra("id"));

        GoodShopActivity list = open(GoodShopActivity.class, null);
        row(list, R.id.good_shop_rv, 2);
        click(list, R.id.tv_cancel);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.idleUntil(s.recommends::isEmpty);
        Screens.idleUntil(() -> shown(list, R.id.good_shop_add));
        // After removal the screen returns to the add-only state.
        assertFalse(shown(list, R.id.good_shop_rv) || shown(list, R.id.tv_cancel));
    }

    @Test
    public void setDeliveryAndItsFee() throws Exception {
        loginDemo();
        DeliveryActivity delivery = open(DeliveryActivity.class, null);
        Screens.settle(300);
        // The two taps change the delivery options; the result checked below is distribut 0 and
        // disstate "0".
        click(delivery, R.id.iv_true_dis);
        click(delivery, R.id.iv_platform_dis);
        type(delivery, R.id.et_dis_money, "5.5");
        click(delivery, R.id.tv_delivery);
        finished(delivery);
        Rec shop = server.store().shops.get(pref("shopId"));
        // The fee 5.5 is stored as 550, that is 5.5 × 100.
        assertEquals(550L, shop.num("shopDisFee"));
        assertEquals(0L, shop.num("distribut"));
        assertEquals("0", pref("disstate"));
    }

    @Test
    public void setTheScaleBarcodeLayout() throws Exception {
        loginDemo();
        WeightCodeActivity code = open(WeightCodeActivity.class, null);
        Screens.settle(300);
        type(code, R.id.et_code_length, "25");
        type(code, R.id.et_goods_start, "3");
        type(code, R.id.et_goods_end, "7");
        type(code, R.id.et_price_start, "8");
        type(code, R.id.et_price_end, "12");
        click(code, R.id.tv_add);
        // A length of 25 is refused with this toast. The screen checks synchronously, so no wait
        // is needed.
        assertEquals("商品条形码必须小于20位", ShadowToast.getTextOfLatestToast());
        type(code, R.id.et_code_length, "13");
        click(code, R.id.tv_add);
        toast("添加成功");
        Rec barcode = (Rec) server.store().shops.get(pref("shopId")).get("barcode");
        // The layout is stored in the shop's "barcode" record as strings.
        assertEquals("13", barcode.str("len"));
        assertEquals("8", barcode.str("priceBegin"));
    }
}
