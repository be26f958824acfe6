/*
 * Robolectric tests of the financial, goods and order report pages, which are tabs of
 * StatisticsActivity, plus the report submission form and teardown while loads are still running.
 * Each test logs in, seeds the stub store where needed and opens pages through page(), which
 * builds one host per test and selects the fragment's tab. The list helper waits for a row count
 * that includes the footer row. The export helper taps export and reads the single generated .xls
 * back with jxl, so the rendered values and the exported values can be compared.
 */
package com.lt.kejudian.report;

import android.os.Environment;
import android.widget.EditText;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.ReportActivity;
import com.lt.kejudian.activity.report.FinancialReportFragment;
import com.lt.kejudian.activity.report.GoodsReportFragment;
import com.lt.kejudian.activity.report.OrderReportFragment;
import com.lt.kejudian.activity.report.StatisticsActivity;
import com.lt.kejudian.fragment.ReportFragment;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.stub.server.Rec;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;

import jxl.Sheet;
import jxl.Workbook;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The reports through the report host, plus a date range without entries. */
public class ReportTest extends ServerTest {

    /**
     * Built lazily by page() and shared by later page() calls in the same test; the teardown test
     * sets it itself.
     */
    private StatisticsActivity host;

    /**
     * The demo shop's record, which book() needs to attach entries to the right shop.
     */
    private Rec shop() {
        return server.store().shops.get(server.shopId(MerchantServer.DEMO_PHONE));
    }

    /**
     * The host is built on first use only, so switching pages reuses the same fragments and their
     * loaded state.
     */
    private View page(Class<? extends Fragment> cls) throws InterruptedException {
        if (host == null) {
            host = Robolectric.buildActivity(StatisticsActivity.class).setup().get();
        }
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                ((TabLayout) host.findViewById(R.id.report_tab)).getTabAt(index(f)).select();
                return f.getView();
            }
        }
        // Fails when no attached fragment is of the requested class.
        throw new AssertionError(cls + " not shown");
    }

    private static int index(Fragment f) {
        // Tab positions are 0 for financial and 1 for goods; any other fragment is treated as the
        // order tab at 2.
        return f instanceof FinancialReportFragment ? 0 : f instanceof GoodsReportFragment ? 1 : 2;
    }

    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private static RecyclerView list(View page, int rows) throws InterruptedException {
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        // the adapters keep the "no more" footer as an extra row
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == rows + 1);
        return rv;
    }

    /** Taps 导出 and reads back the one .xls whose name holds the report's name. */
    private static Sheet export(View page, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "kejudian/KJDExcel");
        Screens.click(page.findViewById(R.id.cv_goods_excel));
        // Waits for exactly one file, so the directory must hold no other export when this runs.
        Screens.idleUntil(() -> dir.list() != null && dir.list().length == 1);
        File xls = dir.listFiles()[0];
        // The file name must end in "-" plus the report name plus "-report.xls"; the name is the
        // assertion message.
        assertTrue(xls.getName(), xls.getName().endsWith("-" + name + "-report.xls"));
        return Workbook.getWorkbook(xls).getSheet(0);
    }

    @Test
    public void financialReportExportsLoadedRows() throws Exception {
        loginDemo();
        // The entry booked with 0 is counted in income (5000 as 50.00) and the one booked with 1
        // in expenditure (1200 as 12.00).
        server.store().book(shop(), "R1001", 5000, 0, "订单收入");
        server.store().book(shop(), "R1002", 1200, 1, "退款");
        View page = page(FinancialReportFragment.class);
        list(page, 2);
        assertEquals("50.00", text(page, R.id.tv_income));
        assertEquals("12.00", text(page, R.id.tv_expenditure));

        Sheet sheet = export(page, "财务报表");
        // One header row plus two entries; the later booking R1002 is on the first data row, and
        // R1001's amount is in column 1 of row 2.
        assertEquals(3, sheet.getRows());
        assertEquals("订单号", sheet.getCell(0, 0).getContents());
        assertEquals("R1002", sheet.getCell(0, 1).getContents());
        assertEquals("50.00", sheet.getCell(1, 2).getContents());
    }

    @Test
    public void goodsReportExportsSoldSkus() throws Exception {
        loginDemo();
        View page = page(GoodsReportFragment.class);
        RecyclerView rv = list(page, 2);
        // The count can reach its target before children are laid out, so the test also waits for
        // a child view.
        Screens.idleUntil(() -> rv.getChildCount() > 0);
        assertEquals("矿泉水 550ml", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_goods_name)).getText().toString());
        // 出货量 is the quantity shipped (2 + 1 bottles), 剩余库存 the SKU's stock left (100 less the 3 sold)
        assertEquals("3", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_goods_sale)).getText().toString());
        assertEquals("97", ((TextView) rv.getChildAt(0).findViewById(R.id.tv_countSku)).getText().toString());

        Sheet sheet = export(page, "商品报表");
        // One header row plus two goods rows; columns 2 and 3 hold the quantity shipped and the
        // stock left, as on screen.
        assertEquals(3, sheet.getRows());
        assertEquals("商品名称", sheet.getCell(0, 0).getContents());
        assertEquals("矿泉水 550ml", sheet.getCell(0, 1).getContents());
        assertEquals("3", sheet.getCell(2, 1).getContents());
        assertEquals("97", sheet.getCell(3, 1).getContents());
    }

    @Test
    public void monthlyTrendChartsOrdersAndRefunds() throws Exception {
        loginDemo();
        Rec refunded = server.store().orders.values().iterator().next();
        // Marks one seeded order refunded, so the page must count 3 orders and 1 refund.
        refunded.put("rfstate", "1");
        View page = page(OrderReportFragment.class);
        Screens.idleUntil(() -> "3".equals(text(page, R.id.tv_sale_order)));
        assertEquals("1", text(page, R.id.tv_sale_refund));
        assertTrue(text(page, R.id.tv_sale_money).length() > 0);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        LineChartView chart = page.findViewById(R.id.chart);
        PointValue orders = chart.getLineChartData().getLines().get(0).getValues().get(today);
        PointValue refunds = chart.getLineChartData().getLines().get(2).getValues().get(today);
        assertEquals(3f, orders.getY(), 0f);
        assertEquals(1f, refunds.getY(), 0f);
    }

    @Test
    public void emptyDateRangeShowsNothing() throws Exception {
        loginDemo();
        server.store().book(shop(), "R1001", 5000, 0, "订单收入");
        View page = page(FinancialReportFragment.class);
        list(page, 1);
        Screens.click(page.findViewById(R.id.tv_select_time));
        // The picker is shown twice, first for the start and then for the end, and year 2000 is
        // set on each step so the range holds no entries.
        for (int step = 0; step < 2; step++) {
            ((NumberPicker) host.findViewById(R.id.year)).setValue(2000);
            Screens.click(host.findViewById(R.id.tv_next_step));
        }
        // Zero rows plus the footer, and the totals fall back to 0.00.
        list(page, 0);
        assertEquals("0.00", text(page, R.id.tv_income));
        assertTrue(text(page, R.id.tv_select_time).startsWith("2000-"));
    }

    /** A pull, then the screen is left before the answer comes: the answer must not reach the unbound views. */
    @Test
    public void leavingWhileALoadIsInFlightDoesNotCrash() throws Exception {
        loginDemo();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screens.settle(500);
        // Starting the refreshes and destroying the screen in one block synchronized on the store
        // is how the test puts the destroy before the answer; the settle then lets the answers
        // arrive with the views gone, and any Rx error fails the test.
        Screens.failOnRxErrors(() -> {
            synchronized (server.store()) {
                for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
                    if (f instanceof ReportFragment) {
                        // autoRefresh returns true only when a refresh was actually started, so
                        // each report fragment really has a load in flight.
                        assertTrue(((SmartRefreshLayout) f.getView().findViewById(R.id.refresh)).autoRefresh());
                    }
                }
                main.pause().stop().destroy();
            }
            Screens.settle(500);
        });

        // The same check runs for each of the three StatisticsActivity pages.
        ActivityController<StatisticsActivity> reports = Robolectric.buildActivity(StatisticsActivity.class).setup();
        host = reports.get();
        Screens.settle(500);
        Screens.failOnRxErrors(() -> {
            synchronized (server.store()) {
                for (Class<? extends Fragment> cls : Arrays.asList(FinancialReportFragment.class, GoodsReportFragment.class, OrderReportFragment.class)) {
                    assertTrue(((SmartRefreshLayout) page(cls).findViewById(R.id.refresh)).autoRefresh());
                }
                reports.pause().stop().destroy();
            }
            Screens.settle(500);
        });
    }

    @Test
    public void reportTypeUncheckedAgainIsNotSent() throws Exception {
        loginDemo();
        ReportActivity a = Robolectric.buildActivity(ReportActivity.class).setup().get();
        // The second click unchecks the only report type that was checked, so no type is selected.
        Screens.click(a.findViewById(R.id.cb_after_sales));
        Screens.click(a.findViewById(R.id.cb_after_sales));
        ((EditText) a.findViewById(R.id.et_phone)).setText("13700000009");
        ((EditText) a.findViewById(R.id.et_supplimental_description)).setText("辱骂商家");
        Screens.click(a.findViewById(R.id.tv_right));
        Screens.settle(300);
        // The submit is refused with a toast, and the store receives no feedback record.
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().feedback.isEmpty());
    }
}
