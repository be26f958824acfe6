/*
 * Robolectric tests that drive the goods screens against the local server after a demo login. They
 * cover list paging and refresh per attribute and per shelf-state tab, new-customer goods, search,
 * creating, editing and deleting attributes, taking a product off the shelf and deleting it, the
 * detail screen of each kind, stock changes, sharing, picking goods for a coupon, and leaving a
 * list while it loads. login() keeps the store and the record named "矿泉水 550ml" as water. Tests
 * edit water, or copies made by drink(), directly in the store before a screen loads, so the
 * server returns the changed data. The helpers find a list tab by its fragment's "state" argument,
 * wait for rows, and wait for a detail screen to finish loading.
 */
package com.lt.kejudian.goods;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.AttributeActivity;
import com.lt.kejudian.activity.AttributeAddActivity;
import com.lt.kejudian.activity.detail.GoodsDetailCsActivity;
import com.lt.kejudian.activity.detail.GoodsDetailFullReduActivity;
import com.lt.kejudian.activity.detail.GoodsDetailGroupActivity;
import com.lt.kejudian.activity.detail.GoodsDetailLimitActivity;
import com.lt.kejudian.activity.detail.GoodsDetailNewPeopleActivity;
import com.lt.kejudian.activity.goods.NewPeopleActivity;
import com.lt.kejudian.activity.goods.SearchGoodsActivity;
import com.lt.kejudian.activity.goods.SelectGoodsActivity;
import com.lt.kejudian.activity.goods.ui.GoodsListActivity;
import com.lt.kejudian.okhttp.Api;
import com.lt.kejudian.stub.server.Rec;
import com.lt.kejudian.stub.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lt.kejudian.Screens.click;
import static org.robolectric.Shadows.shadowOf;

/** Browse, search, attributes, details and their actions. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GoodsTest extends ServerTest {
    /**
     * The server's store, set in login() and edited directly by the tests.
     */
    private Store store;
    /**
     * The record named "矿泉水 550ml". If several records have that name, the last one the loop
     * visits wins; if none has it, this stays null and the tests that use it fail.
     */
    private Rec water;

    @Before
    public void login() throws Exception {
        loginDemo();
        started();
        // The lookup walks every goods record and compares its name, because the tests need the
        // record itself, not just its id.
        store = server.store();
        for (Rec g : store.goods.values()) {
            if ("矿泉水 550ml".equals(g.str("name"))) {
                water = g;
            }
        }
    }

    static Intent extra(Class<?> screen, String key, Object value) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        // An Integer becomes an int extra; any other value is cast to String, so a value that is
        // neither throws ClassCastException.
        return value instanceof Integer ? i.putExtra(key, (Integer) value) : i.putExtra(key, (String) value);
    }

    /** Row i of a recycler view once it is shown. */
    static View row(RecyclerView rv, int i) throws InterruptedException {
        // Unlike the gallery version, this one does not check for a missing adapter, so the list
        // must already have one.
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() > i && rv.getChildAt(i) != null);
        return rv.getChildAt(i);
    }

    /** The row at adapter position i, scrolled into view. */
    static View at(RecyclerView rv, int i) throws InterruptedException {
        // Used for adapter positions that may be off screen: scrolling creates the view holder,
        // and the wait covers the layout pass.
        rv.scrollToPosition(i);
        Screens.idleUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Another goods stored like the water, in its attribute. */
    private Rec drink(String name) {
        // The copy gets a fresh id from store.id() and a new name, and keeps water's other fields,
        // including its attribute. It is stored under that id and returned so callers can change
        // more fields, such as state.
        Rec g = Rec.copy(water).set("id", store.id()).set("name", name);
        store.goods.put(g.str("id"), g);
        return g;
    }

    static String text(View row, int id) {
        // Reads the current text of the TextView with that id inside a row.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The goods list of the GoodsListActivity tab whose state is given. */
    static RecyclerView tab(GoodsListActivity list, int state) {
        // The list on a tab page has the id viewpager, even though it is read here as a
        // RecyclerView.
        return page(list, state).findViewById(R.id.viewpager);
    }

    static View page(GoodsListActivity list, int state) {
        // Each tab's fragment carries an int "state" argument; in these tests state 1 is the
        // on-sale tab and state 2 is 已下架. A fragment with no arguments would throw here.
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f.getArguments().getInt("state") == state) {
                return f.getView();
            }
        }
        // Fails the test when no fragment has that state, for example when the tab was never
        // created.
        throw new AssertionError("no tab " + state);
    }

    private <T extends Activity> T detail(Class<T> screen) throws InterruptedException {
        // Every detail screen is opened with water's id as goodsId.
        T a = Robolectric.buildActivity(screen, extra(screen, "goodsId", water.str("id"))).setup().get();
        // Loading is done once tv_right is visible and has text, and once tv_goods_name_tv has
        // text. Screens whose layout lacks tv_goods_name_tv return null for it, and that part of
        // the check is skipped.
        Screens.idleUntil(() -> a.findViewById(R.id.tv_right).getVisibility() == View.VISIBLE
                && ((TextView) a.findViewById(R.id.tv_right)).getText().length() > 0
                && (a.findViewById(R.id.tv_goods_name_tv) == null || ((TextView) a.findViewById(R.id.tv_goods_name_tv)).length() > 0));
        return a;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void browseGoodsByAttribute() throws Exception {
        // Eleven copies plus water give 12 goods in water's attribute.
        for (int i = 1; i <= 11; i++) {
            drink("饮料 " + i);
        }
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, extra(GoodsListActivity.class, "type", 0)).setup().get();
        // Tab state 1 is the on-sale list.
        RecyclerView onSale = tab(list, 1);
        assertEquals("矿泉水 550ml", text(row(onSale, 0), R.id.tv_goods_name));
        // 12 drinks: a page holds 10, load-more brings the 11th and 12th
        assertEquals(10, onSale.getAdapter().getItemCount());
        SmartRefreshLayout refresh = page(list, 1).findViewById(R.id.refresh);
        assertTrue(refresh.autoLoadMore());
        Screens.idleUntil(() -> onSale.getAdapter().getItemCount() == 12);
        // Water sits at position 0 and the copies follow in order, so position 10 is "饮料 10",
        // which only arrives with the second page.
        assertEquals("饮料 10", text(at(onSale, 10), R.id.tv_goods_name));
        // pull-to-refresh starts again from page 1 with what the server holds now
        water.set("name", "冰镇矿泉水");
        assertTrue(refresh.autoRefresh());
        // A count back at 10 after 12 shows that the refresh replaced the list instead of adding
        // to it.
        Screens.idleUntil(() -> onSale.getAdapter().getItemCount() == 10);
        assertEquals("冰镇矿泉水", text(at(onSale, 0), R.id.tv_goods_name));
        // the second attribute holds the other goods
        RecyclerView attributes = page(list, 1).findViewById(R.id.recyclerView);
        // Row 1 of the attribute list is the second attribute; choosing it reloads the on-sale
        // list with that attribute's goods.
        row(attributes, 1).performClick();
        Screens.idleUntil(() -> onSale.getChildAt(0) != null && "原味薯片".equals(text(onSale.getChildAt(0), R.id.tv_goods_name)));
        // Writes the rendered list to target/screens/goods-list.png.
        Screens.save(list, new File("target/screens/goods-list.png"));
        // tv_lift launches the gallery category screen.
        click(list.findViewById(R.id.tv_lift));
        assertEquals("com.lt.kejudian.activity.gallery.GalleryListActivity", startedClass());

        // flash sale (type 6), 已下架 tab: the chips taken off the shelf
        for (Rec g : store.goods.values()) {
            if ("原味薯片".equals(g.str("name"))) {
                // wssubtype 6 puts the chips in the flash-sale list, and state 2 marks them off
                // the shelf.
                g.set("wssubtype", 6).set("state", 2);
            }
        }
        GoodsListActivity flash = Robolectric.buildActivity(GoodsListActivity.class, extra(GoodsListActivity.class, "type", 6)).setup().get();
        assertEquals(flash.getString(R.string.flash_sale_goods), ((TextView) flash.findViewById(R.id.title_bar_1_title)).getText().toString());
        ((TabLayout) flash.findViewById(R.id.tabLayout)).getTabAt(1).select();
        View off = row(tab(flash, 2), 0);
        assertEquals("原味薯片", text(off, R.id.tv_goods_name));
        assertEquals(1, tab(flash, 2).getAdapter().getItemCount());
        // The chips appear only under state 2; the on-sale tab of the same list is empty.
        assertEquals(0, tab(flash, 1).getAdapter().getItemCount());
        click(off);
        assertEquals(GoodsDetailLimitActivity.class.getName(), startedClass());
    }

    @Test
    public void browseNewCustomerGoods() throws Exception {
        water.set("wssubtype", 9);
        // limitprice "150" is shown as ￥1.50, that is 150 / 100, which shows the value is counted
        // in hundredths.
        water.<Rec>list("skus").get(0).set("limitprice", "150");
        NewPeopleActivity a = Robolectric.buildActivity(NewPeopleActivity.class, extra(NewPeopleActivity.class, "type", 9)).setup().get();
        View row = row(a.findViewById(R.id.new_poeple_rv), 0);
        assertEquals("矿泉水 550ml", text(row, R.id.new_poeple_rv_name));
        // the row's 专享价 is the detail's (the SKU's limitprice), not the current price
        assertEquals("专享价: ￥1.50", text(row, R.id.new_poeple_rv_limit));
        click(row.findViewById(R.id.new_poeple_rv_item));
        assertEquals(GoodsDetailNewPeopleActivity.class.getName(), startedClass());
    }

    @Test
    public void searchGoodsAndRefuseAnEmptyKeyword() throws Exception {
        // Type 0 is the same extra value the regular goods list is opened with.
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class, extra(SearchGoodsActivity.class, "type", 0)).setup().get();
        click(a.findViewById(R.id.tv_search));
        // An empty keyword gives only this toast and no search.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_search)).setText("矿泉水");
        click(a.findViewById(R.id.tv_search));
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // The row is tapped first and the count checked after; the tap launches the regular detail
        // screen for the only match.
        row(rv, 0).performClick();
        assertEquals(1, rv.getAdapter().getItemCount());
        Intent open = started();
        assertEquals(GoodsDetailCsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(water.str("id"), open.getStringExtra("goodsId"));
    }

    @Test
    public void createEditAndDeleteAnAttribute() throws Exception {
        AttributeActivity a = Robolectric.buildActivity(AttributeActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        // Waiting for row 1 makes sure the existing attributes are loaded before a new one is
        // added.
        row(rv, 1);
        click(a.findViewById(R.id.title_bar_1_add));
        // The add form is started for a result; the same intent is used later to deliver RESULT_OK
        // back.
        Intent add = shadowOf(a).getNextStartedActivityForResult().intent;
        AttributeAddActivity form = Robolectric.buildActivity(AttributeAddActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("日用");
        click(form.findViewById(R.id.iv_add));
        // The name alone is refused: the form also needs the attribute's number.
        assertEquals("请填写属性序号", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_number)).setText("3");
        click(form.findViewById(R.id.iv_add));
        // The form finishes itself once the server has saved the attribute.
        Screens.idleUntil(form::isFinishing);
        // Handing RESULT_OK back makes the list reload, and the new attribute appears at position
        // 2.
        shadowOf(a).receiveResult(add, Activity.RESULT_OK, null);
        assertEquals("日用", text(row(rv, 2), R.id.itme_rv_attr_name_1));

        // edit: tap a row
        click(rv.getChildAt(2));
        Intent edit = shadowOf(a).getNextStartedActivityForResult().intent;
        form = Robolectric.buildActivity(AttributeAddActivity.class, edit).setup().get();
        ((EditText) form.findViewById(R.id.et_name)).setText("日用百货");
        Screens.settle(1100);
        click(form.findViewById(R.id.iv_add));
        Screens.idleUntil(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // The attribute count before the delete, to compare against the list after it.
        int kinds = store.goodsTypes.size();

        // delete: long-press, 删除, confirm; the attribute's goods go with it
        String drinks = water.str("goodsTypeId");
        rv.getChildAt(0).performLongClick();
        // The long-press opens a popup window, not a dialog, and its 删除 entry then asks for
        // confirmation.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_delete).performClick();
        confirm();
        Screens.idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The list reloads with one attribute fewer.
        assertEquals(kinds - 1, rv.getAdapter().getItemCount());
        assertNull(store.goodsTypes.get(drinks));
        // Deleting the attribute also removed water, its product, from the store.
        assertFalse(store.goods.containsKey(water.str("id")));
    }

    @Test
    public void offShelfThenDeleteAProduct() throws Exception {
        // A second drink that is already off the shelf, so 已下架 holds two goods after water joins
        // it.
        drink("冰红茶").set("state", 2);
        // The controller is kept so the list can later be paused and resumed, as after returning
        // from another screen.
        ActivityController<GoodsListActivity> lc = Robolectric.buildActivity(GoodsListActivity.class, extra(GoodsListActivity.class, "type", 0)).setup();
        row(tab(lc.get(), 1), 0);
        GoodsDetailCsActivity d = detail(GoodsDetailCsActivity.class);
        assertEquals("矿泉水 550ml", ((TextView) d.findViewById(R.id.tv_goods_name_tv)).getText().toString());
        // On a product that is on sale, tv_right is 下架; it asks for confirmation before the
        // request is sent.
        click(d.findViewById(R.id.tv_right));
        confirm();
        Screens.idleUntil(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server stored state 2 for water, the off-shelf state.
        assertEquals(2, water.num("state"));
        // Once the product is off the shelf, the bar shows tv_left, the delete action.
        Screens.idleUntil(() -> d.findViewById(R.id.tv_left).getVisibility() == View.VISIBLE);
        // the list shows it under 已下架
        lc.pause().resume();
        RecyclerView off = tab(lc.get(), 2);
        Screens.idleUntil(() -> off.getAdapter().getItemCount() == 2);
        assertEquals("矿泉水 550ml", text(at(off, 0), R.id.tv_goods_name));

        // tv_left deletes the product; after confirmation the detail screen closes itself.
        click(d.findViewById(R.id.tv_left));
        confirm();
        Screens.idleUntil(d::isFinishing);
        assertFalse(store.goods.containsKey(water.str("id")));
        // back on the list, 已下架 holds only the other drink
        lc.pause().resume();
        // After another resume, only the drink added at the start is left under 已下架.
        Screens.idleUntil(() -> off.getAdapter().getItemCount() == 1);
        assertEquals("冰红茶", text(at(off, 0), R.id.tv_goods_name));
    }

    /** A detail screen's two banner images, its first SKU row (单瓶) with a price, and its description image. */
    private static void shows(Activity a, int priceId, String price) throws InterruptedException {
        ViewGroup banner = a.findViewById(R.id.banner);
        // Two banner images, and the label starts at "1/2".
        assertEquals(2, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        assertEquals("1/2", ((TextView) banner.getChildAt(1)).getText().toString());
        View sku = row(a.findViewById(R.id.recycler_sku), 0);
        assertEquals("单瓶", text(sku, R.id.tv_sku_value1));
        // The activity's name starts the failure message, so the failing screen is named when this
        // runs in a loop.
        assertEquals(a + "", price, text(sku, priceId));
        SubsamplingScaleImageView desc = a.findViewById(R.id.imageView);
        Screens.idleUntil(desc::hasImage);
    }

    @Test
    public void detailsOfEachKind() throws Exception {
        // the regular product: banner, SKU rows with their prices, the description image
        GoodsDetailCsActivity cs = detail(GoodsDetailCsActivity.class);
        // The first SKU row's current price on the regular detail screen.
        shows(cs, R.id.tv_curPrice, "¥2.00");
        // The second SKU row shows a current price and an original price.
        View box = row(cs.findViewById(R.id.recycler_sku), 1);
        assertEquals("整箱24瓶", text(box, R.id.tv_sku_value1));
        assertEquals("¥36.00", text(box, R.id.tv_curPrice));
        assertEquals("¥48.00", text(box, R.id.tv_origPrice));
        panels(cs, R.id.tv_goods_name_tv);
        // the regular product's bar leaves with the goods panel
        ((TabLayout) cs.findViewById(R.id.tabLayout)).getTabAt(1).select();
        assertFalse(cs.findViewById(R.id.tv_right).isShown());
        // the new customers' exclusive price (专享价) is the SKU's limitprice
        water.<Rec>list("skus").get(0).set("limitprice", "150");
        // Each entry holds the screen class, the wssubtype water is given, and the first SKU's
        // expected price. Only type 9, the new-customer screen, shows the limitprice (1.50); the
        // others show 2.00.
        Object[][] kinds = {{GoodsDetailFullReduActivity.class, 4, "¥2.00"}, {GoodsDetailLimitActivity.class, 6, "¥2.00"},
                {GoodsDetailGroupActivity.class, 7, "¥2.00"}, {GoodsDetailNewPeopleActivity.class, 9, "¥1.50"}};
        for (Object[] kind : kinds) {
            // The subtype is changed in the store before each screen is built, so the detail the
            // server returns carries it.
            water.set("wssubtype", kind[1]);
            @SuppressWarnings("unchecked")
            Activity a = detail((Class<Activity>) kind[0]);
            // The boxed subtype equals 9 only for the new-customer entry; that screen shows the
            // name in tv_goods_name_tv, and the others in tv_goods_name.
            View name = a.findViewById(kind[1].equals(9) ? R.id.tv_goods_name_tv : R.id.tv_goods_name);
            assertTrue(kind[0] + "", ((TextView) name).getText().toString().contains("矿泉水 550ml"));
            shows(a, R.id.tv_curPrice, (String) kind[2]);
            panels(a, name.getId());
        }
    }

    /** Tab 商品参数 hides the banner, name and SKU prices, tab 商品详情 shows them; on sale the bar holds 分享 and 下架, not 删除. */
    private static void panels(Activity a, int nameId) {
        TabLayout tabs = a.findViewById(R.id.tabLayout);
        int[] goods = {R.id.banner, nameId, R.id.recycler_sku};
        // Tab 1 hides the goods panel and shows only the description image; tab 0 then shows the
        // panel again.
        tabs.getTabAt(1).select();
        for (int id : goods) {
            assertFalse(a + "", a.findViewById(id).isShown());
        }
        assertTrue(a.findViewById(R.id.imageView).isShown());
        tabs.getTabAt(0).select();
        for (int id : goods) {
            assertTrue(a + "", a.findViewById(id).isShown());
        }
        // fl_on and tv_right must be visible together, while tv_left stays hidden, as long as the
        // product is on sale.
        assertTrue(a + "", a.findViewById(R.id.fl_on).isShown() && a.findViewById(R.id.tv_right).isShown());
        assertFalse(a + "", a.findViewById(R.id.tv_left).isShown());
    }

    @Test
    public void changeStockAndRefuseBelowZero() throws Exception {
        GoodsDetailCsActivity d = detail(GoodsDetailCsActivity.class);
        ((TabLayout) d.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // tv_button first opens the stock-change list of SKU rows.
        click(d.findViewById(R.id.tv_button));
        RecyclerView rows = d.findViewById(R.id.recyclerView_sku_change);
        View first = row(rows, 0);
        Rec sku = water.<Rec>list("skus").get(0);
        // The stock before the change, read straight from the SKU in the store.
        long stock = sku.num("goodSkunum");
        // iv_num switches the first row to an increase; by default a row decreases the stock.
        click(first.findViewById(R.id.iv_num));
        ((EditText) first.findViewById(R.id.et_num)).setText("5");
        // The same button now sends the changes; on success the stock grows by 5.
        click(d.findViewById(R.id.tv_button));
        Screens.idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(stock + 5, sku.num("goodSkunum"));
        // the reload after success puts every row back to a decrease, shown when the list opens again
        click(d.findViewById(R.id.tv_button));
        // The reopened list shows stock + 5 in the first row once the reload has come back.
        Screens.idleUntil(() -> rows.getChildAt(0) != null && String.valueOf(stock + 5).equals(((TextView) rows.getChildAt(0).findViewById(R.id.tv_number)).getText().toString()));

        // taking away more than there is: the server refuses, the stock stays
        ((EditText) row(rows, 0).findViewById(R.id.et_num)).setText(String.valueOf(stock + 6));
        click(d.findViewById(R.id.tv_button));
        // The test waits until the latest dialog has closed, which happens once the refused
        // request returns.
        Screens.idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(stock + 5, sku.num("goodSkunum"));
        assertEquals("库存数量不足", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareAProductAndTheFullReductionList() throws Exception {
        GoodsDetailCsActivity d = detail(GoodsDetailCsActivity.class);
        // fl_on opens the share dialog, and its tv_share entry starts a system chooser.
        click(d.findViewById(R.id.fl_on));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        Screens.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // the card: the shop's name, a link to this product's page (type 6: regular)
        Intent card = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("演示便利店", card.getStringExtra(Intent.EXTRA_SUBJECT));
        // The link names the product's id and type 6.
        assertTrue(card.getStringExtra(Intent.EXTRA_TEXT).contains("goodsid=" + water.str("id") + "&type=6"));

        // the list's fixed image, here from the server stand-in
        Api.IMG_URL = server.baseUrl() + "files/ph-full-redu.png";
        // Type 4 opens the full-reduction goods list, which has its own share button.
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, extra(GoodsListActivity.class, "type", 4)).setup().get();
        click(list.findViewById(R.id.iv_share_goods_list));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share).performClick();
        Screens.idleUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        card = started().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("演示便利店", card.getStringExtra(Intent.EXTRA_SUBJECT));
        // The list's card links to the shop's id from the preferences, with type 10.
        assertTrue(card.getStringExtra(Intent.EXTRA_TEXT).contains("goodsid=" + pref("shopId") + "&type=10"));
    }

    @Test
    public void backOnTheListAfterLoadingMoreShowsPageOneOnce() throws Exception {
        for (int i = 1; i <= 11; i++) {
            drink("饮料 " + i);
        }
        ActivityController<GoodsListActivity> lc = Robolectric.buildActivity(GoodsListActivity.class, extra(GoodsListActivity.class, "type", 0)).setup();
        RecyclerView onSale = tab(lc.get(), 1);
        row(onSale, 0);
        assertTrue(((SmartRefreshLayout) page(lc.get(), 1).findViewById(R.id.refresh)).autoLoadMore());
        // Page two has arrived, so the list holds 12 before the screen is left.
        Screens.idleUntil(() -> onSale.getAdapter().getItemCount() == 12);
        // back from another screen: page 1 again, each drink once
        lc.pause().resume();
        // Resuming reloads page one, so the count drops back to 10.
        Screens.idleUntil(() -> onSale.getAdapter().getItemCount() == 10);
        // A short wait, then a second check, catches a second page or duplicate rows that arrive
        // late after the reload.
        Screens.settle(500);
        assertEquals(10, onSale.getAdapter().getItemCount());
        assertEquals("矿泉水 550ml", text(at(onSale, 0), R.id.tv_goods_name));
    }

    @Test
    public void couponGoodsTickedInTheListAndInTheSearchAreAllReturned() throws Exception {
        SelectGoodsActivity a = Robolectric.buildActivity(SelectGoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectGoodsActivity.class).putExtra("isCoupon", true)).setup().get();
        // Ticks the first row of the main list.
        click(row(a.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_sele_goods));
        // the search panel: 薯片, ticked too
        click(a.findViewById(R.id.advert_set_sou_iv));
        ((EditText) a.findViewById(R.id.goods_et_search)).setText("薯片");
        click(a.findViewById(R.id.goods_tv_search));
        RecyclerView found = a.findViewById(R.id.rv_search);
        assertEquals("原味薯片", text(row(found, 0), R.id.tv_name));
        click(found.getChildAt(0).findViewById(R.id.iv_sele_goods));
        // tv_select ends the screen with a result; the ticked ids come back comma-separated in a
        // "bundle" extra under "goodsId".
        click(a.findViewById(R.id.tv_select));
        // The chips' id is found by name in the store, since drink() did not create them.
        String chips = store.goods.values().stream().filter(g -> "原味薯片".equals(g.str("name"))).findFirst().get().str("id");
        // The expected order is the chips first, then water.
        assertEquals(chips + "," + water.str("id"), shadowOf(a).getResultIntent().getBundleExtra("bundle").getString("goodsId"));
    }

    /** The list is opened and left before its categories come: the answers must not reach the unbound views. */
    @Test
    public void leavingTheListWhileItLoadsDoesNotCrash() throws Exception {
        // failOnRxErrors fails the test when an Rx error is raised while the block runs.
        Screens.failOnRxErrors(() -> {
            // While the store's monitor is held, the list's requests cannot complete, so the
            // activity goes through setup, pause, stop and destroy before any answer arrives.
            synchronized (store) {
                Robolectric.buildActivity(GoodsListActivity.class, extra(GoodsListActivity.class, "type", 0)).setup().pause().stop().destroy();
            }
            // After the lock is released, this wait gives the held answers time to arrive after
            // the screen is destroyed.
            Screens.settle(500);
        });
    }
}
