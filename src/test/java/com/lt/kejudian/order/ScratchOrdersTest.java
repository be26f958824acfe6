package com.lt.kejudian.order;

import android.content.Intent;
import android.widget.TextView;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.order.OrderDetailActivity;
import com.lt.kejudian.stub.server.Rec;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

public class ScratchOrdersTest extends ServerTest {
    @Test
    public void t() throws Exception {
        ShadowLog.stream = System.out;
        io.reactivex.plugins.RxJavaPlugins.setErrorHandler(e -> { System.out.println("RXERR"); e.printStackTrace(System.out); });
        loginDemo();
        String no = server.store().orders.values().iterator().next().str("orderno");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", no);
        OrderDetailActivity a = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        Screens.settle(2000);
        System.out.println("CODE " + ((TextView) a.findViewById(R.id.tv_order_code)).getText());
    }
}
