/*
 * Runs the app's income, withdrawal, account, recharge and payment screens against the per-test
 * MerchantServer and checks both what the screens show and what the server's store holds. Most
 * tests log in as the demo merchant and seed the store directly with bound accounts, booked income
 * or withdrawal records. They then open activities with Robolectric and chain screens by reading
 * the next started intent, and they hand a finished screen's result back with receiveResult.
 * Replies from background threads are awaited with Screens.idleUntil or Screens.settle, because
 * the main looper only advances when the test drives it. The store keeps amounts as integer cents,
 * and screens show them with two decimals, so a store value of 1250 appears as 12.50.
 */
package com.lt.kejudian.finance;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.ProfitActivity;
import com.lt.kejudian.activity.ProfitBillActivity;
import com.lt.kejudian.activity.ProfitHomeDetailActivity;
import com.lt.kejudian.activity.ProfitTotalDetailActivity;
import com.lt.kejudian.activity.SelectTimeActivity;
import com.lt.kejudian.activity.RechargeActivity;
import com.lt.kejudian.activity.pay.PopPayActivity;
import com.lt.kejudian.activity.withdraw.BindAccountActivity;
import com.lt.kejudian.activity.withdraw.ListWXActivity;
import com.lt.kejudian.activity.withdraw.ListYHKActivity;
import com.lt.kejudian.activity.withdraw.ListZFBActivity;
import com.lt.kejudian.activity.withdraw.WithdrawActivity;
import com.lt.kejudian.activity.withdraw.WithdrawRecordActivity;
import com.lt.kejudian.activity.withdraw.WithdrawWXFragment;
import com.lt.kejudian.activity.withdraw.WithdrawZFBFragment;
import com.lt.kejudian.activity.withdraw.WithdrawalEndActivity;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.stub.server.Rec;
import com.lt.kejudian.stub.server.Store;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Income, withdrawal, accounts, recharge and payment, a wrong transaction password and an amount above the balance. */
public class FinanceTest extends ServerTest {

    /**
     * Looked up on each call rather than kept in a field, so polls such as the balance checks read
     * whatever record the store holds for the demo shop at that moment.
     */
    private Rec shop() {
        return server.store().shops.get(server.shopId(MerchantServer.DEMO_PHONE));
    }

    /** A bound withdrawal account of the demo shop, as BindAccountActivity leaves it. */
    private void bound(int acctype, String account, String bname) {
        // The record's id and its key in bindAccounts are the same fresh store id, and shopId ties
        // the account to the demo shop that withdraw() uses.
        String id = server.store().id();
        server.store().bindAccounts.put(id, Rec.of("id", id, "shopId", shop().str("id"), "acctype", acctype,
                "account", account, "bname", bname, "img", server.baseUrl() + "files/ph-shop.png"));
    }

    /**
     * Builds the activity with the given intent and runs it through setup() (create, start,
     * resume, visible), returning the live instance.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Waits until the adapter reports at least atLeast items and the RecyclerView has at least as
     * many child views, so row() then finds holders for positions below atLeast. Fails with "timed
     * out" after idleUntil's ten seconds.
     */
    private static RecyclerView list(Activity a, int id, int atLeast) throws InterruptedException {
        RecyclerView rv = a.findViewById(id);
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() >= atLeast && rv.getChildCount() >= atLeast);
        return rv;
    }

    /**
     * Works only for a position that has been laid out; an unbound position has no holder and the
     * call throws, which is why callers go through list() first.
     */
    private static View row(RecyclerView rv, int position) {
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the string exactly.
     * contentEquals compares against any CharSequence, including spanned text.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Because instanceof is checked in the loop condition, a leaf view ends the loop at once
        // and the method falls through to null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Types a password on the payment-password pad that is showing. */
    private static void typePass(String pass) {
        // Clicks each character's key label on the latest dialog in turn. performClick returns
        // true only when a click listener ran, so a label with no handler fails the assert, and a
        // missing label fails with a NullPointerException.
        Dialog d = ShadowDialog.getLatestDialog();
        for (char c : pass.toCharArray()) {
            assertTrue(find(d.getWindow().getDecorView(), String.valueOf(c)).performClick());
        }
    }

    /** Picks the first account on the list screen the withdraw page opened; with none bound, binds a card there. */
    private Intent pick(Intent request) throws Exception {
        // Opens the list screen with the exact intent the withdraw page sent, loading the class
        // named in the intent's component.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(Class.forName(
                request.getComponent().getClassName()).asSubclass(Activity.class), request).setup();
        // With no account bound, the list would stay empty. The test taps bind, pauses the list
        // while bindCard drives the bind screen, then resumes the list, after which the list is
        // expected to show the new card.
        if (server.store().bindAccounts.isEmpty()) {
            Screens.click(c.get().findViewById(R.id.cv_bind));
            c.pause();
            bindCard(started());
            c.resume();
        }
        // Tapping the first row must finish the list screen, and that screen's result intent is
        // what the withdraw page is given.
        row(list(c.get(), R.id.recyclerView, 1), 0).performClick();
        assertTrue(c.get().isFinishing());
        return shadowOf(c.get()).getResultIntent();
    }

    /**
     * Searches the fragments the activity's support fragment manager holds. It throws an
     * AssertionError instead of returning null, so a tab that never attached fails here with the
     * class name.
     */
    private static Fragment page(WithdrawActivity a, Class<?> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError(cls + " not shown");
    }

    /** Withdraws on one tab: picks the account, types amount and payee, then the password. */
    private WithdrawActivity withdraw(int tab, Class<? extends ListZFBActivity> listCls, String money,
                                      String pass) throws Exception {
        // Formats the store balance from cents to two decimals, for example 10000 becomes 100.00.
        // This is the form the home screen ends with and the form the amount hint contains.
        String balance = String.format("%.2f", shop().num("balance") / 100.0);
        MainActivity home = open(MainActivity.class, new Intent());
        // Waits for the home screen to show the loaded balance before tapping withdraw.
        Screens.idleUntil(() -> text(home.getWindow().getDecorView(), R.id.home_balance_tv).endsWith(balance));
        // Each call to started() takes one queued activity start. This loop drains the starts
        // queued so far, such as the one from login, so the next started() returns the withdraw
        // page.
        while (started() != null) {
            continue;
        }
        Screens.click(home.findViewById(R.id.tv_get_amount));
        WithdrawActivity a = open(WithdrawActivity.class, started());
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(tab).select();
        // Lets the tab switch attach the selected fragment before page() looks for it.
        Screens.settle(100);
        // The tab index selects the fragment class here and, below, a row of ids: the account row,
        // the amount field and the payee field of that tab.
        String[] cls = {"WithdrawWXFragment", "WithdrawZFBFragment", "WithdrawYHKFragment"};
        View page = page(a, Class.forName("com.lt.kejudian.activity.withdraw." + cls[tab])).getView();
        int[][] ids = {{R.id.ll_account_wx, R.id.edit_withdraw_money_wx, R.id.edit_account_name_wx},
                {R.id.ll_account_zfb, R.id.edit_withdraw_money_zfb, R.id.edit_account_name_zfb},
                {R.id.ll_account_yhk, R.id.et_money_yhk, R.id.et_name_yhk}};
        // Tapping the account row starts the matching list screen, and the request must name the
        // expected list class.
        page.findViewById(ids[tab][0]).performClick();
        Intent request = started();
        assertEquals(listCls.getName(), request.getComponent().getClassName());
        // Delivers the picked account as an OK result, as the platform would when the list screen
        // finishes.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, pick(request));
        EditText amount = page.findViewById(ids[tab][1]);
        // Before anything is typed, the hint must offer the whole balance computed above.
        assertEquals("最多可提现" + balance + "元", amount.getHint().toString());
        amount.setText(money);
        ((EditText) page.findViewById(ids[tab][2])).setText("张三");
        // Submitting opens the password pad; only after all digits are typed is the request sent,
        // so callers poll the store afterwards.
        page.findViewById(R.id.tv_withdraw).performClick();
        typePass(pass);
        return a;
    }

    @Test
    public void withdrawToWeChat() throws Exception {
        loginDemo();
        bound(2, "wx-openid-1", "微信张三");
        WithdrawActivity a = withdraw(0, ListWXActivity.class, "12.5", "123456");
        // 12.5 is 1250 cents, so a balance of 10000 becomes 8750, and the hint later shows 87.50.
        Screens.idleUntil(() -> shop().num("balance") == 8750);
        Screens.idleUntil(() -> server.store().withdrawals.size() == 1);
        Rec w = server.store().withdrawals.values().iterator().next();
        assertEquals("wx-openid-1", w.str("account"));
        assertEquals("1250", w.str("amount"));
        EditText amount = a.findViewById(R.id.edit_withdraw_money_wx);
        Screens.idleUntil(() -> "最多可提现87.50元".equals(amount.getHint().toString()));
        // The withdraw page started the success screen, and its back button must finish that
        // screen.
        WithdrawalEndActivity end = open(WithdrawalEndActivity.class, started());
        assertNotNull(find(end.getWindow().getDecorView(), "提现成功"));
        Screens.click(end.findViewById(R.id.tv_back_previous));
        assertTrue(end.isFinishing());
    }

    @Test
    public void withdrawToAlipay() throws Exception {
        loginDemo();
        bound(0, "2088000000001", "支付宝张三");
        // 100 equals the whole 100.00 balance, so the balance must drop to exactly 0.
        withdraw(1, ListZFBActivity.class, "100", "123456");
        Screens.idleUntil(() -> shop().num("balance") == 0);
        assertEquals("2088000000001", server.store().withdrawals.values().iterator().next().str("account"));
        WithdrawRecordActivity records = open(WithdrawRecordActivity.class, new Intent());
        // The records screen labels the first row by its account type.
        assertEquals("支付宝账号:", text(row(list(records, R.id.recyclerView, 1), 0), R.id.tv_account_type));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withdrawToBankCard() throws Exception {
        loginDemo();
        // No account is seeded here, so pick() binds a card through BindAccountActivity first.
        // Withdrawing 1 takes 100 cents and leaves 9900.
        WithdrawActivity a = withdraw(2, ListYHKActivity.class, "1", "123456");
        Screens.idleUntil(() -> shop().num("balance") == 9900);
        Rec w = server.store().withdrawals.values().iterator().next();
        // The stored withdrawal carries accType 1 and the bank name that the card lookup filled
        // in.
        assertEquals(1, w.num("accType"));
        assertEquals("中国工商银行", w.str("bankName"));
        // The class-level graphics mode is unset, so this test enables native graphics to render
        // the saved PNG.
        Screens.save(a, new File("target/screens/finance-withdraw.png"));
    }

    @Test
    public void withdrawAllOffersTheBalanceLeft() throws Exception {
        loginDemo();
        bound(2, "wx-openid-1", "微信张三");
        WithdrawActivity a = withdraw(0, ListWXActivity.class, "12.5", "123456");
        View wx = page(a, WithdrawWXFragment.class).getView();
        EditText amount = wx.findViewById(R.id.edit_withdraw_money_wx);
        Screens.idleUntil(() -> "最多可提现87.50元".equals(amount.getHint().toString()));
        // tv_all fills in the balance that remains, which is 87.50 after the 12.50 withdrawal.
        Screens.click(wx.findViewById(R.id.tv_all));
        assertEquals("87.50", amount.getText().toString());
        // back from the result screen, the Alipay tab offers what is left too
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(a);
        // Pausing and then resuming the activity acts out a return from the result screen, after
        // which the other tab must also offer 87.50.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(a);
        ((TabLayout) a.findViewById(R.id.tabLayout)).getTabAt(1).select();
        Screens.settle(100);
        View zfb = page(a, WithdrawZFBFragment.class).getView();
        EditText zfbAmount = zfb.findViewById(R.id.edit_withdraw_money_zfb);
        assertEquals("最多可提现87.50元", zfbAmount.getHint().toString());
        Screens.click(zfb.findViewById(R.id.tv_all));
        assertEquals("87.50", zfbAmount.getText().toString());
    }

    @Test
    public void wrongTransactionPasswordIsRefused() throws Exception {
        loginDemo();
        bound(2, "wx-openid-1", "微信张三");
        // This follows the successful flow with a different password, and assertRefused checks
        // that nothing changed on either side.
        WithdrawActivity a = withdraw(0, ListWXActivity.class, "10", "654321");
        assertRefused(a, R.id.edit_withdraw_money_wx, "10");
    }

    @Test
    public void amountAboveTheBalanceIsRefused() throws Exception {
        loginDemo();
        bound(2, "wx-openid-1", "微信张三");
        // 100.01 is one cent above the 100.00 balance.
        WithdrawActivity a = withdraw(0, ListWXActivity.class, "100.01", "123456");
        assertRefused(a, R.id.edit_withdraw_money_wx, "100.01");
    }

    /** On each tab the withdrawal is sent, then the screen is left before the answer comes: it must not reach the unbound views. */
    @Test
    public void leavingWhileAWithdrawalIsInFlightDoesNotCrash() throws Exception {
        loginDemo();
        bound(2, "wx-openid-1", "微信张三");
        bound(0, "2088000000001", "支付宝张三");
        bound(1, "6222020000000000001", "中国工商银行");
        // asSubclass requires each list class to extend ListZFBActivity, as the parameter type of
        // withdraw() demands.
        Class<?>[] lists = {ListWXActivity.class, ListZFBActivity.class, ListYHKActivity.class};
        Screens.failOnRxErrors(() -> {
            for (int tab = 0; tab < 3; tab++) {
                // Only five digits are typed, so the pad stays open and no request leaves yet.
                WithdrawActivity a = withdraw(tab, lists[tab].asSubclass(ListZFBActivity.class), "1", "12345");
                // Holding the store's monitor while the sixth digit is typed lets the request
                // reach the server but not finish. The activity is then torn down while the reply
                // is still pending.
                synchronized (server.store()) {
                    typePass("6");
                    Thread.sleep(300); // the request reaches the server, which waits for the store
                    Instrumentation i = InstrumentationRegistry.getInstrumentation();
                    // Pause, stop and destroy run in lifecycle order inside the lock, so the reply
                    // can only arrive after the screen is destroyed.
                    i.callActivityOnPause(a);
                    i.callActivityOnStop(a);
                    i.callActivityOnDestroy(a);
                }
                // Once the lock is released, this gives the server time to answer and gives the
                // callback time to reach the destroyed screen. failOnRxErrors turns an error
                // thrown there into a test failure.
                Screens.settle(500);
            }
        });
        // the last answer may still be on its way
        Screens.idleUntil(() -> {
            // Reads the count under the same monitor that the server waits on for the store.
            synchronized (server.store()) {
                return server.store().withdrawals.size() == 3;
            }
        });
    }

    /** The server refused: nothing booked, no result screen, the typed amount stays. */
    private void assertRefused(WithdrawActivity a, int moneyId, String money) throws InterruptedException {
        // A refusal produces no change to poll for, so the test waits a fixed second before
        // checking.
        Screens.settle(1000);
        // 10000 cents is the starting balance the other tests withdraw from, so it must be
        // untouched.
        assertEquals(10000, shop().num("balance"));
        assertTrue(server.store().withdrawals.isEmpty());
        // No queued activity start means no result screen was opened.
        assertNull(startedClass());
        assertEquals(money, ((EditText) a.findViewById(moneyId)).getText().toString());
    }
    /** A customer order was completed: its amount is booked as income. */
    private Rec income() {
        // Books the first stored order's amount as shop income under that order's number, and
        // returns the order so tests can compare names and numbers.
        Rec o = server.store().orders.values().iterator().next();
        server.store().book(shop(), o.str("orderno"), o.num("amount"), 0, "订单收入");
        return o;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void incomeDetailsByMonth() throws Exception {
        loginDemo();
        Rec o = income();
        // A second booking is back-dated through set() on the returned record into an earlier
        // month, so the month list needs two rows.
        server.store().book(shop(), "R1001", 700, 0, "订单收入").set("adtime", "2024-03-15 10:00:00");
        ProfitTotalDetailActivity a = open(ProfitTotalDetailActivity.class, new Intent());
        RecyclerView months = list(a, R.id.recyclerView_month, 2);
        // the newest month heads the list and the screen
        assertEquals(Store.now().substring(0, 7), text(row(months, 0), R.id.tv_month));
        assertEquals(Store.now().substring(0, 7), ((TextView) a.findViewById(R.id.tv_month)).getText().toString());
        // The income text must contain the order amount in two-decimal form, for example 1250
        // cents as 12.50.
        assertTrue(text(a.getWindow().getDecorView(), R.id.tv_income).contains(String.format("%.2f", o.num("amount") / 100.0)));
        // Tapping a month row starts the month's detail screen, whose first record is the booked
        // order.
        row(months, 0).performClick();
        Intent month = started();
        assertEquals(ProfitHomeDetailActivity.class.getName(), month.getComponent().getClassName());
        ProfitHomeDetailActivity d = open(ProfitHomeDetailActivity.class, month);
        RecyclerView records = list(d, R.id.recyclerView, 1);
        assertEquals(o.str("orderno"), text(row(records, 0), R.id.tv_profit_order_no));
    }

    @Test
    public void pickAndUnbindAccount() throws Exception {
        loginDemo();
        // Two bank cards are seeded; the first row shows the first card's last four digits.
        bound(1, "6222021000000000017", "中国工商银行");
        bound(1, "6228481000000000011", "中国农业银行");
        ListYHKActivity a = open(ListYHKActivity.class, new Intent());
        RecyclerView rv = list(a, R.id.recyclerView, 2);
        assertEquals("0017", text(row(rv, 0), R.id.tv_back));
        // A long press shows a popup with delete, and deleting asks for an SMS code in an
        // AlertDialog. That dialog is filled with the code the server last issued for the demo
        // phone.
        row(rv, 0).performLongClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_delete).performClick();
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
                && findEdit(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null);
        android.app.AlertDialog ask = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        findEdit(ask.getWindow().getDecorView()).setText(server.lastSmsCode(MerchantServer.DEMO_PHONE));
        ask.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Both the store and the list must be down to one account, and the one left must be the
        // second card.
        Screens.idleUntil(() -> server.store().bindAccounts.size() == 1 && rv.getAdapter().getItemCount() == 1);
        assertEquals("6228481000000000011", server.store().bindAccounts.values().iterator().next().str("account"));
    }

    /**
     * Returns the first EditText in depth-first order, or null.
     */
    private static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText e = findEdit(((ViewGroup) v).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** Binds a bank card on the screen the card list opened. */
    private void bindCard(Intent intent) throws InterruptedException {
        BindAccountActivity a = open(BindAccountActivity.class, intent);
        assertEquals("绑定银行卡", text(a.getWindow().getDecorView(), R.id.tv_title));
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        // Requesting a code makes the server record one and the screen show a toast, and the test
        // waits for both before reading the code.
        a.findViewById(R.id.tv_get_code).performClick();
        Screens.idleUntil(() -> server.lastSmsCode(MerchantServer.DEMO_PHONE) != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) a.findViewById(R.id.et_code)).setText(server.lastSmsCode(MerchantServer.DEMO_PHONE));
        EditText card = a.findViewById(R.id.et_back_number);
        card.setText("6222021000000000017");
        // Calling the focus listener directly with false acts as leaving the field, which starts
        // the card lookup that fills the bank name field.
        card.getOnFocusChangeListener().onFocusChange(card, false);
        Screens.idleUntil(() -> "中国工商银行".equals(text(a.getWindow().getDecorView(), R.id.et_back_name)));
        a.findViewById(R.id.cv_bind).performClick();
        typePass("123456");
        Screens.idleUntil(a::isFinishing);
        // Confirming with the password must finish the bind screen with result code 100 and store
        // the card with its looked-up bank code.
        assertEquals(100, shadowOf(a).getResultCode());
        Rec b = server.store().bindAccounts.values().iterator().next();
        assertEquals("6222021000000000017", b.str("account"));
        assertEquals("ICBC", b.str("bankCode"));
    }

    @Test
    public void weChatAndAlipaySignInAreRefused() throws Exception {
        loginDemo();
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registers a package of that name with the shadow package manager, so a check for an
        // installed client can pass and the sign-in path is reached.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        Intent wx = new Intent().putExtra("acctype", 2);
        BindAccountActivity a = open(BindAccountActivity.class, wx);
        a.findViewById(R.id.tv_wx).performClick();
        // String.valueOf turns a missing toast into "null", so the wait keeps polling instead of
        // throwing.
        Screens.idleUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("失败"));

        BindAccountActivity z = open(BindAccountActivity.class, new Intent().putExtra("acctype", 0));
        z.findViewById(R.id.tv_zfb).performClick();
        Screens.idleUntil(() -> "授权取消".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused sign-in may leave a bound account behind.
        assertTrue(server.store().bindAccounts.isEmpty());
    }

    @Test
    public void withdrawalRecords() throws Exception {
        loginDemo();
        bound(2, "wx-openid-1", "微信张三");
        // Seeds eleven older records on days 10 to 20 of one month, and the flow below adds a
        // twelfth.
        for (int i = 10; i < 21; i++) {
            String id = server.store().id();
            server.store().withdrawals.put(id, Rec.of("id", id, "shopId", shop().str("id"), "accType", 2,
                    "account", "wx-openid-1", "amount", "100", "adTime", "2024-01-" + i + " 10:00:00", "state", 2));
        }
        // A withdrawal of 20 makes the twelfth record, and it is the newest.
        withdraw(0, ListWXActivity.class, "20", "123456");
        Screens.idleUntil(() -> server.store().withdrawals.size() == 12);
        WithdrawalEndActivity end = open(WithdrawalEndActivity.class, started());
        Screens.click(end.findViewById(R.id.tv_record));
        WithdrawRecordActivity a = open(WithdrawRecordActivity.class, started());
        RecyclerView rv = list(a, R.id.recyclerView, 1);
        // The newest record comes first, so the 20 just withdrawn heads the list.
        assertEquals("¥20.00", text(row(rv, 0), R.id.tv_amount));
        // The first page holds ten of the twelve records, and loading more brings in the other
        // two.
        assertEquals(10, rv.getAdapter().getItemCount());
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoLoadMore();
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 12);
    }

    /** A withdrawal record of the demo shop; the newest is listed first. */
    private void record(int accType, String account, String bankName) {
        // adTime is Store.now(), so a record added later sorts as at least as new as one added
        // earlier.
        String id = server.store().id();
        server.store().withdrawals.put(id, Rec.of("id", id, "shopId", shop().str("id"), "accType", accType,
                "account", account, "bankName", bankName, "amount", "100", "adTime", Store.now(), "state", 2));
    }

    @Test
    public void alipayRecordShowsItsAccountAfterRefresh() throws Exception {
        loginDemo();
        record(2, "wx-openid-1", "微信张三");
        WithdrawRecordActivity a = open(WithdrawRecordActivity.class, new Intent());
        list(a, R.id.recyclerView, 1);
        // This record is added after the first load, so only the refresh shows it, and as the
        // newest it takes row 0.
        record(0, "2088000000001", null);
        ((SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        View alipay = row(list(a, R.id.recyclerView, 2), 0);
        assertEquals("支付宝账号:", text(alipay, R.id.tv_account_type));
        assertEquals(View.VISIBLE, alipay.findViewById(R.id.ll_account).getVisibility());
        assertEquals("2088000000001", text(alipay, R.id.tv_account));
        // An account-type record with no bank name shows its account row and hides the bank-name
        // row.
        assertEquals(View.GONE, alipay.findViewById(R.id.ll_bank_name).getVisibility());
    }

    @Test
    public void dailyProfitAndBill() throws Exception {
        loginDemo();
        Rec o = income();
        ProfitActivity a = open(ProfitActivity.class, new Intent());
        RecyclerView rv = list(a, R.id.recyclerView, 1);
        assertEquals(o.str("recename"), text(row(rv, 0), R.id.item_profit_day_name));
        // Tapping the row's base view starts the bill screen for that order.
        row(rv, 0).findViewById(R.id.item_profit_day_base).performClick();
        ProfitBillActivity bill = open(ProfitBillActivity.class, started());
        Screens.idleUntil(() -> o.str("orderno").equals(text(bill.getWindow().getDecorView(), R.id.profit_bill_id)));

        // The second order in the store's iteration order is booked on an earlier day, so the day
        // search has something different to find.
        Rec earlier = server.store().orders.values().toArray(new Rec[0])[1];
        server.store().book(shop(), earlier.str("orderno"), earlier.num("amount"), 0, "订单收入")
                .set("adtime", "2024-03-15 10:00:00");
        a.findViewById(R.id.tv_time_search).performClick();
        Intent pickDay = started();
        SelectTimeActivity day = open(SelectTimeActivity.class, pickDay);
        ((NumberPicker) day.findViewById(R.id.wheel_date_picker_year)).setValue(2024);
        ((NumberPicker) day.findViewById(R.id.wheel_date_picker_month)).setValue(3);
        ((NumberPicker) day.findViewById(R.id.wheel_date_picker_day)).setValue(15);
        Screens.click(day.findViewById(R.id.profit_time_tv));
        // Passes the date screen's own result code and intent back to the profit screen, as the
        // platform would.
        shadowOf(a).receiveResult(pickDay, shadowOf(day).getResultCode(), shadowOf(day).getResultIntent());
        Screens.idleUntil(() -> "2024-03-15".equals(text(a.getWindow().getDecorView(), R.id.tv_time_search))
                && rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null
                && earlier.str("recename").equals(text(row(rv, 0), R.id.item_profit_day_name)));
        // The two orders have distinct names, which makes the last wait a real check that the list
        // switched days.
        assertTrue(!o.str("recename").equals(earlier.str("recename")));
    }

    /** Picks year, month and day (null: the last the wheel offers) on the date screen; its result. */
    private static Intent pickDay(Intent request, int year, int month, Integer day) throws Exception {
        SelectTimeActivity pick = open(SelectTimeActivity.class, request);
        NumberPicker days = pick.findViewById(R.id.wheel_date_picker_day);
        ((NumberPicker) pick.findViewById(R.id.wheel_date_picker_year)).setValue(year);
        ((NumberPicker) pick.findViewById(R.id.wheel_date_picker_month)).setValue(month);
        // Year and month are set before the day, so the day wheel's range already reflects them
        // when null takes its maximum.
        days.setValue(day == null ? days.getMaxValue() : day);
        Screens.click(pick.findViewById(R.id.profit_time_tv));
        return shadowOf(pick).getResultIntent();
    }

    @Test
    public void pickedDayFitsTheMonth() throws Exception {
        loginDemo();
        // February of a non-leap year must offer 28 as its last day, so the returned time ends in
        // 28.
        assertEquals("2023-02-28", pickDay(new Intent(), 2023, 2, null).getStringExtra("time"));
    }

    @Test
    public void anotherDayAfterLoadingMore() throws Exception {
        loginDemo();
        // Eleven bookings today exceed a first page of ten, so an explicit load-more is needed
        // before the list shows eleven rows.
        for (int i = 0; i < 11; i++) {
            server.store().book(shop(), "R" + (2000 + i), 100, 0, "订单收入");
        }
        Rec earlier = server.store().orders.values().iterator().next();
        server.store().book(shop(), earlier.str("orderno"), earlier.num("amount"), 0, "订单收入")
                .set("adtime", "2024-03-15 10:00:00");
        ProfitActivity a = open(ProfitActivity.class, new Intent());
        RecyclerView rv = a.findViewById(R.id.recyclerView);
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 10);
        ((SmartRefreshLayout) a.findViewById(R.id.refresh)).autoLoadMore();
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 11);
        a.findViewById(R.id.tv_time_search).performClick();
        Intent request = started();
        // Picking a day after paging must replace the list with that day's single record rather
        // than add to the pages already loaded.
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, pickDay(request, 2024, 3, 15));
        Screens.idleUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null
                && earlier.str("recename").equals(text(row(rv, 0), R.id.item_profit_day_name)));
    }

    @Test
    public void monthlyProfit() throws Exception {
        loginDemo();
        ProfitActivity a = open(ProfitActivity.class, new Intent());
        ((TabLayout) a.findViewById(R.id.profit_tab)).getTabAt(1).select();
        // The expected month total is the sum of all stored order amounts in cents, formatted to
        // two decimals.
        long sum = 0;
        for (Rec o : server.store().orders.values()) {
            sum += o.num("amount");
        }
        String total = String.format("%.2f", sum / 100.0);
        Screens.idleUntil(() -> total.equals(text(a.getWindow().getDecorView(), R.id.tv_total_sales)));
        assertEquals("3", text(a.getWindow().getDecorView(), R.id.tv_order));
    }

    @Test
    public void rechargePackagesAndPasswordPad() throws Exception {
        loginDemo();
        RechargeActivity a = open(RechargeActivity.class, new Intent());
        RecyclerView rv = list(a, R.id.recyclerView, 3);
        // There are six packages; the test waits for only three laid-out rows, which is enough to
        // read row 2.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("90", text(row(rv, 2), R.id.item_rv_rech_money));
        row(rv, 1).performClick();
        a.findViewById(R.id.tv_rech).performClick();
        // The payment popup first shows one method. Tapping its row opens a chooser, picking
        // balance reopens the popup with balance, and its password entry shows the pad dialog.
        View pay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("微信", text(pay, R.id.recharge_tv));
        pay.findViewById(R.id.recharge_rl).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_recharge_rl_YE).performClick();
        View byBalance = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("余额", text(byBalance, R.id.recharge_tv));
        byBalance.findViewById(R.id.recharge_srmm).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void popPayAnswersUnpaid() throws Exception {
        loginDemo();
        // The pay button must end in a failure toast and must not finish the screen.
        PopPayActivity a = open(PopPayActivity.class, new Intent());
        a.findViewById(R.id.tv_pay_zfb).performClick();
        Screens.idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!a.isFinishing());
    }
}
