/*
 * Drives the account and settings screens with Robolectric against the server from ServerTest:
 * password and transaction-password changes over an SMS code, closing the account, logging out,
 * the version check, clearing the cache, the FAQ, and the guide pages with their photo viewers.
 * Each test builds its first screen directly. Screens it starts after that are picked off the
 * application's started-activity queue by `started` and built from that same intent by `open`, so
 * their extras arrive as the app sent them. Results are checked three ways: through toasts,
 * through shared preferences via `pref`, and through the records in `server.store()`.
 */
package com.lt.kejudian.settings;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.AboutUsActivity;
import com.lt.kejudian.activity.AnswerActivity;
import com.lt.kejudian.activity.AnswerDetailActivity;
import com.lt.kejudian.activity.CloseAccountActivity;
import com.lt.kejudian.activity.ManageActivity;
import com.lt.kejudian.activity.ResetPasswordActivity;
import com.lt.kejudian.activity.SetActivity;
import com.lt.kejudian.activity.guide.Guide10Activity;
import com.lt.kejudian.activity.guide.Guide11Activity;
import com.lt.kejudian.activity.guide.Guide1Activity;
import com.lt.kejudian.activity.guide.GuideActivity;
import com.lt.kejudian.activity.login.AgreementActivity;
import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.activity.photoview.GuidePhotosActivity;
import com.lt.kejudian.activity.photoview.PhotosActivity;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.util.SharePrefUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account, settings and guide jobs against the server stand-in. */
public class SettingsTest extends ServerTest {
    /**
     * The demo account's phone; `resetScreen` checks that the manage screen shows it, and every
     * login in this class uses it.
     */
    private static final String PHONE = MerchantServer.DEMO_PHONE;

    /**
     * Robolectric's application, shared by the helpers for shared preferences, the
     * started-activity queue and the cache directory.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** Logs the demo in; the shop state is what HomeFragment caches from the shop info (2 = open). */
    private void loggedIn() throws InterruptedException {
        loginDemo();
        SharePrefUtil.saveInt(app, "shopstate", 2);
    }

    /** The next started screen of this class (earlier ones, e.g. MainActivity after login, are skipped). */
    private Intent started(Class<?> cls) {
        // Each call to getNextStartedActivity removes an intent from the queue, so intents for
        // other screens are used up while searching. A later call for a screen that was skipped
        // over will therefore fail.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        }
        // Reached only when the queue runs empty without a match.
        throw new AssertionError(cls.getSimpleName() + " not started");
    }

    private <T extends Activity> T open(Class<T> cls) {
        // Passing the started intent carries its extras into the new screen, for example the row
        // choice that ManageActivity hands to ResetPasswordActivity.
        return Robolectric.buildActivity(cls, started(cls)).setup().get();
    }

    private static void toast(String text) throws InterruptedException {
        // Polls until the latest toast equals `text`, so a toast shown earlier with the same text
        // would also satisfy it.
        Screens.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling is needed because the button's handler is posted to the main looper; without it,
        // the effects checked next would not have happened yet.
        idle();
    }

    /** Runs the main looper once (dialog buttons and ButterKnife's click debouncing post to it). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** SetActivity → ManageActivity → ResetPasswordActivity of this type, SMS code already sent. */
    private ResetPasswordActivity resetScreen(int row) throws InterruptedException {
        loggedIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.fl_shop_detail).performClick();
        ManageActivity manage = open(ManageActivity.class);
        // Confirms that the logged-in phone reached the manage screen before the row is chosen.
        assertEquals(PHONE, text(manage, R.id.manage_phone_tv));
        // `row` picks which password the reset screen edits: R.id.manage_login_password or
        // R.id.manage_deal_password.
        manage.findViewById(row).performClick();
        ResetPasswordActivity reset = open(ResetPasswordActivity.class);
        reset.findViewById(R.id.tv_get_code).performClick();
        // The code has to be requested before the caller reads `server.lastSmsCode(PHONE)`, which
        // is why this helper waits for the sent toast before returning.
        toast("验证码已发送");
        return reset;
    }

    /** A login attempt that must fail with this message. */
    private void loginFails(String password, String message) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.et_login_phone, PHONE);
        type(login, R.id.et_login_password, password);
        login.findViewById(R.id.tv_login).performClick();
        toast(message);
        // A failed login must leave the login screen open.
        assertFalse(login.isFinishing());
    }

    @Test
    public void changeLoginPassword() throws Exception {
        ResetPasswordActivity reset = resetScreen(R.id.manage_login_password);
        // Checks the title text that the screen shows for the login-password row.
        assertEquals("修改登录密码", text(reset, R.id.reset_fan_tv));
        type(reset, R.id.et_code, server.lastSmsCode(PHONE));
        type(reset, R.id.et_reset_npassword, "abc777");
        type(reset, R.id.et_reset_cpassword, "abc777");
        reset.findViewById(R.id.tv_reset_load).performClick();
        Screens.idleUntil(reset::isFinishing);
        // The new password must not be written to preferences on success.
        assertNull("the new password is not kept on the device", pref("password"));
        // Clears the session so the next login attempts start logged out.
        SharePrefUtil.clear(app);
        // The old demo password must now be refused, which proves the server's record changed.
        loginFails(MerchantServer.DEMO_PASSWORD, "账号或密码错误");
        login(PHONE, "abc777");
        assertNotNull(pref(Constants.token));
    }

    @Test
    public void wrongCodeAndMismatchKeepPassword() throws Exception {
        ResetPasswordActivity reset = resetScreen(R.id.manage_login_password);
        type(reset, R.id.et_code, server.lastSmsCode(PHONE));
        type(reset, R.id.et_reset_npassword, "abc777");
        // The confirmation differs in its last character, so the first submit must stop at the
        // mismatch toast.
        type(reset, R.id.et_reset_cpassword, "abc778");
        reset.findViewById(R.id.tv_reset_load).performClick();
        toast("密码不一致");
        // Picks a code that is certain to be wrong. If the server's code is "000000" the test
        // types "111111"; otherwise it types "000000".
        type(reset, R.id.et_code, "000000".equals(server.lastSmsCode(PHONE)) ? "111111" : "000000");
        type(reset, R.id.et_reset_cpassword, "abc777");
        reset.findViewById(R.id.tv_reset_load).performClick();
        // No toast text is expected here, so the test waits a fixed time and then checks that the
        // screen stayed open.
        Screens.settle(500);
        assertFalse(reset.isFinishing());
        // The stored password is still the demo one, so neither submit reached a password change.
        assertEquals(MerchantServer.DEMO_PASSWORD, server.store().userByPhone(PHONE).str("password"));
    }

    @Test
    public void setTransactionPassword() throws Exception {
        ResetPasswordActivity reset = resetScreen(R.id.manage_deal_password);
        type(reset, R.id.et_code, server.lastSmsCode(PHONE));
        type(reset, R.id.et_reset_npassword, "2468101");
        // The seventh digit is dropped, which shows the field keeps at most six characters.
        assertEquals("246810", text(reset, R.id.et_reset_npassword));
        type(reset, R.id.et_reset_cpassword, "246810");
        reset.findViewById(R.id.tv_reset_load).performClick();
        toast("设置成功");
        assertTrue(reset.isFinishing());
        // Once the transaction password is set, the preference "isType" is "2".
        assertEquals("2", pref("isType"));
        // The six-digit value is stored on the user record as "tpassword".
        assertEquals("246810", server.store().userByPhone(PHONE).str("tpassword"));
    }

    @Test
    public void closeAccount() throws Exception {
        loggedIn();
        ManageActivity manage = Robolectric.buildActivity(ManageActivity.class).setup().get();
        manage.findViewById(R.id.ll_close_account).performClick();
        CloseAccountActivity close = open(CloseAccountActivity.class);
        // The account number is shown masked in the confirmation text.
        assertEquals("账户138****0000进行注销", text(close, R.id.tv_account));
        close.findViewById(R.id.tv_close_account).performClick();
        // The first tap is refused until the closing agreement has been opened.
        toast("请先阅读并同意用户注销协议");
        TextView protocol = close.findViewById(R.id.tv_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[0].onClick(protocol);
        assertEquals(2, started(AgreementActivity.class).getIntExtra("Agreement", -1));
        close.findViewById(R.id.tv_close_account).performClick();
        // Waits for the confirmation dialog, which appears only after the server has answered.
        Screens.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        // Status is already 0 before the dialog is confirmed, so the account is closed on the
        // server by the earlier tap and the dialog only leads on to login.
        assertEquals(0, server.store().userByPhone(PHONE).num("status"));
        confirmDialog();
        started(LoginActivity.class);
        SharePrefUtil.clear(app);
        // Logging in to a closed account fails with the closed-account message.
        loginFails(MerchantServer.DEMO_PASSWORD, "账号已注销");
    }

    @Test
    public void logout() throws Exception {
        loggedIn();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.fl_exit_login).performClick();
        confirmDialog();
        Screens.idleUntil(set::isFinishing);
        // Logging out removes both the token and the user id from preferences.
        assertNull(pref(Constants.token));
        assertNull(pref("userId"));
        started(LoginActivity.class);
        LoginActivity launch = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Without a token the login screen stays open instead of moving on.
        assertFalse(launch.isFinishing());
    }

    @Test
    public void versionCheck() throws Exception {
        loggedIn();
        // Seeds a server version equal to the app's own (AboutUsActivity shows 1.0.1), so the
        // check reports the app as up to date.
        server.store().seed.put("version", Collections.singletonMap("no", "1.0.1"));
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        Screens.settle(500);
        assertEquals("当前版本：1.0.1", text(set, R.id.tv_version));
        set.findViewById(R.id.fl_version_updating).performClick();
        toast("已是最新版本");

        server.store().seed.put("version", Collections.singletonMap("no", "1.0.2"));
        SetActivity newer = Robolectric.buildActivity(SetActivity.class).setup().get();
        // With 1.0.2 on the server, the version row changes to the update label.
        Screens.idleUntil(() -> text(newer, R.id.tv_version).equals("有最新版本:1.0.2"));
        while (shadowOf(app).getNextStartedActivity() != null) ;
        newer.findViewById(R.id.fl_version_updating).performClick();
        // The popup is held in a private field of SetActivity and is reached by reflection.
        Field f = SetActivity.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        // The popup is shown from a posted step, so the looper runs before the field is read.
        idle();
        View popup = ((PopupWindow) f.get(newer)).getContentView();
        assertEquals("取消", ((TextView) popup.findViewById(R.id.bt_lift)).getText().toString());
        TextView update = popup.findViewById(R.id.bt_right);
        assertEquals("更新", update.getText().toString());
        // Checks that the button is visible and has been laid out with a width, so the click below
        // lands on a real view.
        assertTrue(update.isShown() && update.getWidth() > 0);
        update.performClick();
        Intent market = shadowOf(app).getNextStartedActivity();
        // The update button opens the store page for the app's package id.
        assertEquals("market://details?id=com.lt.kejudian", market.getDataString());
    }

    @Test
    public void clearCache() throws Exception {
        loggedIn();
        // The file sits in a subdirectory, so the clear must remove nested files for the size to
        // reach 0.
        File cached = new File(app.getCacheDir(), "img/photo.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // Uses >= because the cache directory may already hold other files.
        assertTrue(size(app.getCacheDir()) >= 4096);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.fl_clear_cache).performClick();
        confirmDialog();
        assertEquals(0, size(app.getCacheDir()));
    }

    /**
     * Adds up file lengths recursively. A directory adds nothing itself; listFiles returns null
     * for a plain file, and the loop guards against that. For example, a directory holding only
     * the 4096-byte photo gives 4096.
     */
    private static long size(File f) {
        long n = f.isFile() ? f.length() : 0;
        File[] in = f.listFiles();
        for (int i = 0; in != null && i < in.length; i++) n += size(in[i]);
        return n;
    }

    @Test
    public void faq() throws Exception {
        AnswerActivity answers = Robolectric.buildActivity(AnswerActivity.class).setup().get();
        RecyclerView list = answers.findViewById(R.id.recyclerView);
        // The FAQ list loads from the server, and the test waits until exactly three rows are
        // attached.
        Screens.idleUntil(() -> list.getChildCount() == 3);
        TextView first = list.getChildAt(0).findViewById(R.id.tv_answer);
        assertEquals("1.如何开店？", first.getText().toString());
        // Tapping the second row opens its detail screen.
        list.getChildAt(1).performClick();
        AnswerDetailActivity detail = open(AnswerDetailActivity.class);
        assertEquals("如何提现？", text(detail, R.id.tv_title));
        assertTrue(text(detail, R.id.tv_content).contains("交易密码"));
    }

    @Test
    public void aboutUs() {
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("可聚店商家 1.0.1", text(about, R.id.tv_version));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void guidePagesAndViewers() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Each row holds a guide entry view id followed by the "tag" values expected from its
        // pictures in order. For example, tv_guide_11 with 25, 26, 27 means iv_1 gives 25, iv_2
        // gives 26 and iv_3 gives 27.
        int[][] pages = {{R.id.tv_guide_1, 1, 2}, {R.id.tv_guide_10, 21, 22}, {R.id.tv_guide_11, 25, 26, 27}};
        Class<?>[] screens = {Guide1Activity.class, Guide10Activity.class, Guide11Activity.class};
        int[] pics = {R.id.iv_1, R.id.iv_2, R.id.iv_3};
        for (int p = 0; p < pages.length; p++) {
            guide.findViewById(pages[p][0]).performClick();
            Activity page = open((Class<? extends Activity>) screens[p]);
            for (int i = 1; i < pages[p].length; i++) {
                // Picture i (counting from 1) uses pics[i - 1], so rows with two tags only tap
                // iv_1 and iv_2.
                page.findViewById(pics[i - 1]).performClick();
                idle();
                Intent viewer = started(GuidePhotosActivity.class);
                assertEquals(pages[p][i], viewer.getIntExtra("tag", 0));
            }
        }
        // Opens the guide viewer directly with tag 27. It shows one page, and tapping the image
        // closes it.
        GuidePhotosActivity photo = Robolectric.buildActivity(GuidePhotosActivity.class,
                new Intent(app, GuidePhotosActivity.class).putExtra("tag", 27)).setup().get();
        ViewPager pager = photo.findViewById(R.id.viewPager);
        Screens.idleUntil(() -> pager.getChildCount() == 1);
        ImageView image = pager.getChildAt(0).findViewById(R.id.photoView);
        // Waits for the image to be loaded before tapping, so the tap reaches a drawn photo.
        Screens.idleUntil(() -> image.getDrawable() != null);
        image.performClick();
        assertTrue(photo.isFinishing());

        // PhotosActivity takes a list of URLs in "mList"; one URL gives one pager page.
        ArrayList<String> urls = new ArrayList<>(Collections.singletonList(server.baseUrl() + "files/ph-user.png"));
        PhotosActivity photos = Robolectric.buildActivity(PhotosActivity.class,
                new Intent(app, PhotosActivity.class).putStringArrayListExtra("mList", urls)).setup().get();
        ViewPager pager2 = photos.findViewById(R.id.viewPager);
        Screens.idleUntil(() -> pager2.getChildCount() == 1);
        assertEquals(1, pager2.getAdapter().getCount());
        pager2.getChildAt(0).findViewById(R.id.photoView).performClick();
        assertTrue(photos.isFinishing());
    }
}
