package com.lt.kejudian.goods;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.goods.ui.GoodsListActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static org.junit.Assert.assertEquals;

/** GOODS-1..5, 12..14, 16, 17, 19. */
public class GoodsTest extends ServerTest {

    @Before
    public void login() throws Exception {
        loginDemo();
        started();
    }

    private static Intent type(Class<?> screen, int type) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("type", type);
    }

    @Test
    public void browseGoodsByAttribute() throws Exception {
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, type(GoodsListActivity.class, 0)).setup().get();
        RecyclerView goods = list.findViewById(R.id.viewpager);
        Screens.idleUntil(() -> goods.getAdapter().getItemCount() > 0 && goods.getChildAt(0) != null);
        Screens.save(list, new File("target-goods/shots/goods-list.png"));
        assertEquals("矿泉水 550ml", ((TextView) goods.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
    }
}
