package com.lt.kejudian.goods;

import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.detail.GoodsDetailCsActivity;
import com.bumptech.glide.Glide;
import org.junit.Test;
import org.robolectric.Robolectric;
import java.io.File;

public class ProbeTest extends ServerTest {
    @Test
    public void probe() throws Exception {
        loginDemo();
        android.app.Activity a = Robolectric.buildActivity(GoodsDetailCsActivity.class).setup().get();
        final Object[] out = new Object[1];
        Glide.with(a).downloadOnly().load(server.baseUrl() + "files/ph-water.png").listener(new com.bumptech.glide.request.RequestListener<File>() {
            public boolean onLoadFailed(com.bumptech.glide.load.engine.GlideException e, Object m, com.bumptech.glide.request.target.Target<File> t, boolean f) { out[0] = e; if (e != null) e.logRootCauses("PROBE"); System.out.println("PROBE fail " + e); return false; }
            public boolean onResourceReady(File r, Object m, com.bumptech.glide.request.target.Target<File> t, com.bumptech.glide.load.DataSource d, boolean f) { out[0] = r; System.out.println("PROBE ok " + r + " " + r.length()); return false; }
        }).preload();
        Screens.idleUntil(() -> out[0] != null);
        android.graphics.Bitmap b = android.graphics.BitmapFactory.decodeStream(new java.io.FileInputStream((File) out[0]));
        System.out.println("PROBE bmp " + b);
    }
}
