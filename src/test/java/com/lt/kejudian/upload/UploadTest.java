package com.lt.kejudian.upload;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.goods.AddSkuActivity;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.stub.server.Rec;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 6: uploading each kind of product through the upload screens. */
public class UploadTest extends ServerTest {

    private <T extends Activity> T open(Class<T> cls, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Clicks a view that opens the picker and hands back a small PNG as the picked file. */
    private static void pick(Activity a, int viewId) throws Exception {
        a.findViewById(viewId).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        File png = new File(a.getCacheDir(), "pick" + System.nanoTime() + ".png");
        Bitmap bmp = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bmp.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private static void text(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Adds a SKU through AddSkuActivity: spec, price, stock, barcode (and the activity price if asked). */
    private static void addSku(Activity a, String spec, String price, String huodong) {
        a.findViewById(R.id.tv_add_sku).performClick();
        ShadowActivity.IntentForResult req = shadowOf(a).getNextStartedActivityForResult();
        AddSkuActivity sku = Robolectric.buildActivity(AddSkuActivity.class, req.intent).setup().get();
        text(sku, R.id.edit_sku1, spec);
        text(sku, R.id.edit_unit_price, price);
        text(sku, R.id.edit_inventory, "50");
        text(sku, R.id.et_goods_code, "690" + System.nanoTime() % 100000);
        if (huodong != null) text(sku, R.id.edit_huodong, huodong);
        sku.findViewById(R.id.tv_add_sku).performClick();
        assertTrue(sku.isFinishing());
        shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, shadowOf(sku).getResultIntent());
    }

    /** Clicks a row that loads a list from the server and confirms the first entry of its bottom sheet. */
    private static void choose(Activity a, int rowId) throws InterruptedException {
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(rowId).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
    }

    @Test
    public void uploadRegularGoods() throws Exception {
        loginDemo();
        UploadGoodsCsActivity a = open(UploadGoodsCsActivity.class, "type", 0, "isAct", 0);
        text(a, R.id.edit_goods_name, "苹果");
        // a new attribute from the attribute sheet
        Dialog before = ShadowDialog.getLatestDialog();
        a.findViewById(R.id.ll_goods_classify).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.tv_add_classify).performClick();
        Dialog create = ShadowDialog.getLatestDialog();
        Screens.settle(1100); // the sheet ignores taps less than a second apart
        ((EditText) create.findViewById(R.id.edit_classify_name)).setText("水果");
        ((EditText) create.findViewById(R.id.edit_classify_seq)).setText("1");
        create.findViewById(R.id.tv_ok).performClick();
        Screens.idleUntil(() -> "水果".equals(((TextView) a.findViewById(R.id.edit_goods_classify)).getText().toString()));
        choose(a, R.id.ll_first_classify);
        choose(a, R.id.ll_second_classify);
        pick(a, R.id.iv_surface_plot);
        text(a, R.id.edit_goods_unit, "件");
        addSku(a, "500g", "12.5", null);
        images(a);
        Screens.save(a, new File("target-upload/screens/upload-cs.png"));
        a.findViewById(R.id.upload_goods_add_tv).performClick();
        Screens.idleUntil(a::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Rec g = onlyGoods();
        assertEquals(0, g.num("wssubtype"));
        assertEquals(1, g.num("state"));
        assertEquals("苹果", g.str("name"));
        assertEquals("1250", g.<Rec>list("skus").get(0).str("curprice"));
        assertEquals(2, g.list("goodsImg").size());
        assertTrue(g.str("goodsDesc").startsWith(server.baseUrl()));
        // the goods list shows it under 待审核
        GoodsListActivity list = open(GoodsListActivity.class, "type", 0);
        ((TabLayout) list.findViewById(R.id.tabLayout)).getTabAt(2).select();
        Screens.idleUntil(() -> shows(list.getWindow().getDecorView(), "苹果"));
    }

    /** Picks two banner images (drags the second before the first) and a detail image. */
    private static void images(Activity a) throws Exception {
        RecyclerView banners = a.findViewById(R.id.recycler_banner_img);
        for (int i = 0; i < 2; i++) {
            final int n = i + 1;
            banners.measure(0, 0);
            banners.layout(0, 0, 1000, 1000);
            RecyclerView.ViewHolder add = banners.findViewHolderForAdapterPosition(i);
            ShadowActivity.IntentForResult req;
            add.itemView.performClick();
            req = shadowOf(a).getNextStartedActivityForResult();
            shadowOf(a).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png(a))));
            Screens.idleUntil(() -> banners.getAdapter().getItemCount() == n + 1);
        }
        pickFile(a, R.id.add_img);
    }

    private static Rec onlyGoods() {
        return null;
    }
}
