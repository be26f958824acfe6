/*
 * Robolectric tests that drive the goods-image gallery screens against the local server from
 * ServerTest, each after a demo login. They cover browsing a category with paging, keyword,
 * history and barcode search, viewing an item and using it for an upload, an empty category list
 * that retries, and using an item before its info has loaded. Tests reshape what the server
 * returns by editing the lists in server.store().seed before a screen opens. Navigation is checked
 * in two steps: a click records an intent, then open() asserts its target and builds that activity
 * from the same intent, so extras reach the new screen.
 */
package com.lt.kejudian.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.lt.kejudian.activity.gallery.GalleryActivity;
import com.lt.kejudian.activity.gallery.GalleryListActivity;
import com.lt.kejudian.activity.gallery.GallerySearchActivity;
import com.lt.kejudian.activity.gallery.GalleryShowActivity;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.util.SPStaticUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.lt.kejudian.Screens.click;
import static org.robolectric.Shadows.shadowOf;

/** The platform's goods-image gallery. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GalleryTest extends ServerTest {

    /**
     * Runs before every test so each one starts signed in with the demo account.
     */
    @Before
    public void login() throws Exception {
        loginDemo();
        // The login's own launch is taken here and dropped, so the first started() inside a test
        // returns the test's own launch; useAnItemBeforeItsInfoArrives relies on this when it
        // expects null.
        started();
    }

    /**
     * Waits until the adapter is set, holds more than i items, and has laid out child i.
     * getChildAt counts laid-out views, not adapter positions, so i must be a visible row; rows
     * further down need scrollToPosition, as browseByCategory does.
     */
    static View row(RecyclerView rv, int i) throws InterruptedException {
        Screens.idleUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > i && rv.getChildAt(i) != null);
        return rv.getChildAt(i);
    }

    /** Runs the activity the last click started. */
    static <T extends Activity> T open(Class<T> screen) {
        // Takes the intent of the last launch; if nothing was started it is null and getComponent
        // throws, failing the test.
        Intent intent = started();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and the same intent carries
        // over the caller's extras.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String name(View galleryRow) {
        // The gallery row layout shows the item name in itme_rv_gallery_name; this reads its
        // current text.
        return ((TextView) galleryRow.findViewById(R.id.itme_rv_gallery_name)).getText().toString();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void browseByCategory() throws Exception {
        // ten more items in the water's category: 12, two pages
        List<Object> gallery = (List<Object>) server.store().seed.get("gallery");
        // Copying the first seed entry into a new HashMap gives each copy its own map, so changing
        // its id and name leaves the original untouched. The ids come out as "901" to "9010", and
        // the names as "图库饮料 1" to "图库饮料 10".
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> it = new HashMap<>((Map<String, Object>) gallery.get(0));
            it.put("id", "90" + i);
            it.put("name", "图库饮料 " + i);
            gallery.add(it);
        }
        // The category screen loads the seeded categories from the server; row() waits for them
        // before the first one is read.
        GalleryListActivity list = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
        // the categories' fragment joins its pager after the first layout pass
        Screens.idleUntil(() -> list.findViewById(R.id.recyclerView) != null);
        RecyclerView types = list.findViewById(R.id.recyclerView);
        assertEquals("饮料", ((TextView) row(types, 0).findViewById(R.id.iv_name)).getText().toString());
        // Tapping the first category launches the item list for it, which open() then builds.
        click(types.getChildAt(0));
        GalleryActivity items = open(GalleryActivity.class);
        RecyclerView rv = items.findViewById(R.id.gallery_rv);
        assertEquals("矿泉水 550ml", name(row(rv, 0)));
        // Only the first page has arrived at this point, so 10 of the 12 items are shown.
        assertEquals(10, rv.getAdapter().getItemCount());
        // autoLoadMore returns true when it starts a load-more; the second page then brings the
        // count to 12.
        assertTrue(((SmartRefreshLayout) items.findViewById(R.id.gallery_refresh)).autoLoadMore());
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        // Position 11 is the last of the 12 and lies below the visible rows. Scrolling there
        // creates its view holder, which is then read for the last copy added.
        rv.scrollToPosition(11);
        Screens.idleUntil(() -> rv.findViewHolderForAdapterPosition(11) != null);
        assertEquals("图库饮料 10", name(rv.findViewHolderForAdapterPosition(11).itemView));
    }

    @Test
    public void searchByKeywordHistoryAndBarcode() throws Exception {
        GallerySearchActivity search = Robolectric.buildActivity(GallerySearchActivity.class).setup().get();
        // With the keyword field empty, tapping search only shows the toast, and no screen is
        // started.
        click(search.findViewById(R.id.tv_search));
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.et_gallery)).setText("柠檬");
        click(search.findViewById(R.id.tv_search));
        // The search launches the item list with the keyword, and its first row must match it.
        RecyclerView rv = open(GalleryActivity.class).findViewById(R.id.gallery_rv);
        assertEquals("柠檬茶 500ml", name(row(rv, 0)));
        // the keyword is kept in the history of the next search screen
        GallerySearchActivity again = Robolectric.buildActivity(GallerySearchActivity.class).setup().get();
        ViewGroup tags = again.findViewById(R.id.tag_flow_history);
        // The history tag list puts the newest keyword first, so index 0 is the keyword just
        // searched.
        assertEquals("柠檬", ((TextView) tags.getChildAt(0)).getText().toString());

        // a keyword that matches nothing: an empty list
        ((EditText) again.findViewById(R.id.et_gallery)).setText("不存在的商品");
        click(again.findViewById(R.id.tv_search));
        GalleryActivity none = open(GalleryActivity.class);
        // An empty result has no row to wait for, so a fixed wait lets the request finish before
        // the count is checked.
        Screens.settle(800);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.gallery_rv)).getAdapter().getItemCount());

        // barcode: the scanner hands the code back
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The scan button is tapped on the second search screen; its result goes back to that same
        // activity.
        click(again.findViewById(R.id.iv_code));
        Intent scan = shadowOf(again).getNextStartedActivityForResult().intent;
        // receiveResult hands the scanner intent back with RESULT_OK and a SCAN_RESULT extra, as
        // the scanner would, and the screen then starts the item list for that code.
        shadowOf(again).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        RecyclerView byCode = open(GalleryActivity.class).findViewById(R.id.gallery_rv);
        assertEquals("矿泉水 550ml", name(row(byCode, 0)));
        // Only the one item with that code comes back.
        assertEquals(1, byCode.getAdapter().getItemCount());
    }

    @Test
    public void viewAnItemAndUseIt() throws Exception {
        // The item list can also be opened directly with a typeId extra, which skips the category
        // screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("typeId", "11");
        GalleryActivity items = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        View item = row(items.findViewById(R.id.gallery_rv), 0);
        assertEquals("矿泉水 550ml", name(item));
        // The row's button opens the detail screen of that item.
        click(item.findViewById(R.id.itme_rv_gallery_bt));
        GalleryShowActivity show = open(GalleryShowActivity.class);
        // cover and carousel image in the banner, the description image below
        ViewGroup banner = show.findViewById(R.id.banner);
        // The banner's first child is its image pager and its second child is the text label.
        ViewPager images = (ViewPager) banner.getChildAt(0);
        Screens.idleUntil(() -> images.getAdapter() != null && images.getAdapter().getCount() == 2);
        assertEquals("封面图", ((TextView) banner.getChildAt(1)).getText().toString());
        // The description image is loaded after the screen shows, so the test waits until the view
        // reports that it holds an image.
        Screens.idleUntil(((SubsamplingScaleImageView) show.findViewById(R.id.imageView))::hasImage);
        // use it as a regular product
        click(show.findViewById(R.id.tv_use_photo));
        // 使用图片 opens a list dialog of product kinds, and the first entry is picked.
        AlertDialog kinds = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(kinds.getListView()).performItemClick(0);
        // The item click posts its work to the main looper; idling runs that work before started()
        // reads the launch.
        shadowOf(Looper.getMainLooper()).idle();
        Intent use = started();
        assertEquals(UploadGoodsCsActivity.class.getName(), use.getComponent().getClassName());
        // The upload screen receives the gallery item's id and loads its data from the server.
        assertEquals("501", use.getStringExtra("galleryId"));
        UploadGoodsCsActivity upload = Robolectric.buildActivity(UploadGoodsCsActivity.class, use).setup().get();
        // The name field fills only once that load returns, so the test waits for any text before
        // checking it.
        Screens.idleUntil(() -> ((EditText) upload.findViewById(R.id.edit_goods_name)).getText().length() > 0);
        assertTrue(((EditText) upload.findViewById(R.id.edit_goods_name)).getText().toString().contains("矿泉水"));
    }

    /** Ten more items in the water's category (11): 12, two pages. */
    @SuppressWarnings("unchecked")
    private void twelveDrinks() {
        List<Object> gallery = (List<Object>) server.store().seed.get("gallery");
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> it = new HashMap<>((Map<String, Object>) gallery.get(0));
            it.put("id", "90" + i);
            it.put("name", "图库饮料 " + i);
            // Each copy also gets its own art value, "6900000000001" for i = 1 up to
            // "69000000000010" for i = 10. No copy keeps the first item's art, so a scan of that
            // item's code matches only the original.
            it.put("art", "690000000000" + i);
            gallery.add(it);
        }
    }

    @Test
    public void scanAfterLoadingMoreShowsOnlyTheScannedItem() throws Exception {
        // Twelve items in category "11", as in browseByCategory, so a load-more is needed before
        // the scan.
        twelveDrinks();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).putExtra("typeId", "11");
        GalleryActivity items = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        RecyclerView rv = items.findViewById(R.id.gallery_rv);
        // Waiting for the first row makes sure page one has arrived before load-more is asked for.
        row(rv, 0);
        assertTrue(((SmartRefreshLayout) items.findViewById(R.id.gallery_refresh)).autoLoadMore());
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 12);
        // the scanned code replaces the list: page 1 of the code's items
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Here the scan button is on the item list itself, not on the search screen.
        click(items.findViewById(R.id.gallery_cade));
        Intent scan = shadowOf(items).getNextStartedActivityForResult().intent;
        shadowOf(items).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "6901234567892"));
        // A count of 1 after 12 shows that the scanned result replaced the loaded pages rather
        // than being added to them.
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals("矿泉水 550ml", name(row(rv, 0)));
    }

    @Test
    public void aLongHistoryShowsTwentyTagsThatSearch() throws Exception {
        StringBuilder history = new StringBuilder();
        // Builds "关键词1@关键词2@…关键词21@": 21 keywords, each followed by '@', oldest first.
        for (int i = 1; i <= 21; i++) {
            history.append("关键词").append(i).append('@');
        }
        // The history is written to the preferences before the screen opens, so the screen reads
        // it on creation.
        SPStaticUtils.put("goodsSearchKey", history.toString());
        GallerySearchActivity search = Robolectric.buildActivity(GallerySearchActivity.class).setup().get();
        ViewGroup tags = search.findViewById(R.id.tag_flow_history);
        // the latest twenty, newest first
        assertEquals(20, tags.getChildCount());
        assertEquals("关键词21", ((TextView) tags.getChildAt(0)).getText().toString());
        // Newest first, the tags run 关键词21, 关键词20, … so index 19 is 关键词2; 关键词1, the 21st, is left
        // out.
        click(tags.getChildAt(19));
        // Tapping a tag starts a search with that keyword in the goodsName extra.
        assertEquals("关键词2", started().getStringExtra("goodsName"));
    }

    /** The shown text view of a screen that reads text (the state view over an empty screen). */
    static TextView shown(View view, String text) {
        // isShown is true only when the view and all its ancestors are visible, so a hidden state
        // view is passed over even when its text matches.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first and in child order; the first match is returned, and null when nothing
            // visible carries exactly that text.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void noCategoriesShowAnEmptyViewThatRetries() throws Exception {
        List<Object> classify = (List<Object>) server.store().seed.get("classify");
        // A copy is kept so the same categories can be put back later, after clear() has emptied
        // the seed list the server reads.
        List<Object> kept = new ArrayList<>(classify);
        classify.clear();
        GalleryListActivity list = Robolectric.buildActivity(GalleryListActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        // With no categories, the screen shows its empty-state text.
        Screens.idleUntil(() -> shown(root, "当前位置没有任何商品") != null);
        // the categories come back: a tap on the empty view loads them
        classify.addAll(kept);
        // The tap on the empty view sends the request again, and the restored categories now come
        // back.
        click(shown(root, "当前位置没有任何商品"));
        Screens.idleUntil(() -> list.findViewById(R.id.recyclerView) != null);
        assertEquals("饮料", ((TextView) row(list.findViewById(R.id.recyclerView), 0).findViewById(R.id.iv_name)).getText().toString());
        // Null means the empty text is no longer visible, now that the list has data.
        assertNull(shown(root, "当前位置没有任何商品"));
    }

    @Test
    public void useAnItemBeforeItsInfoArrives() throws Exception {
        // Opens the detail screen straight from extras: item id "501" and a "gallery" flag of 1.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryShowActivity.class)
                .putExtra("id", "501").putExtra("gallery", 1);
        GalleryShowActivity show;
        // the stand-in holds the info request while 使用图片 is tapped
        synchronized (server.store()) {
            show = Robolectric.buildActivity(GalleryShowActivity.class, intent).setup().get();
            click(show.findViewById(R.id.tv_use_photo));
            assertNull(started());
        }
        ViewPager images = (ViewPager) ((ViewGroup) show.findViewById(R.id.banner)).getChildAt(0);
        // Once the lock is released the info loads, and the two banner images show that it has
        // arrived.
        Screens.idleUntil(() -> images.getAdapter() != null && images.getAdapter().getCount() == 2);
        // The same tap now starts the upload screen with the item's id.
        click(show.findViewById(R.id.tv_use_photo));
        Intent use = started();
        assertEquals(UploadGoodsCsActivity.class.getName(), use.getComponent().getClassName());
        assertEquals("501", use.getStringExtra("galleryId"));
    }
}
