package com.lt.kejudian.upload;

import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.activity.upload.UploadGoodsLimitActivity;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import java.io.File;

public class TmpShotTest extends ServerTest {
    static void dump(android.view.View v, String ind) {
        System.out.println("DUMP " + ind + v.getClass().getSimpleName() + " " + v.getVisibility() + " " + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight());
        if (ind.length() > 14) return;
        if (v instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) dump(((android.view.ViewGroup) v).getChildAt(i), ind + "  ");
    }
    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void shot() throws Exception {
        loginDemo();
        UploadGoodsCsActivity a = Robolectric.buildActivity(UploadGoodsCsActivity.class).setup().get();
        Screens.settle(500);
        Screens.save(a, new File("target-upload/screens/cs-fresh.png"));
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
        android.graphics.Bitmap all = android.graphics.Bitmap.createBitmap(720, 1280, android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(all));
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("target-upload/screens/cs-root.png")) { all.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); }
        for (int i = 0; i < root.getChildCount(); i++) {
            android.view.View c = root.getChildAt(i);
            android.graphics.Bitmap bm = android.graphics.Bitmap.createBitmap(720, Math.max(1, c.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
            try { c.draw(new android.graphics.Canvas(bm)); System.out.println("DUMP drew " + c); } catch (Throwable t) { System.out.println("DUMP fail " + c + " " + t); t.printStackTrace(System.out); }
        }
        UploadGoodsLimitActivity b = Robolectric.buildActivity(UploadGoodsLimitActivity.class).setup().get();
        Screens.settle(500);
        Screens.save(b, new File("target-upload/screens/limit-fresh.png"));
    }
}
