/*
 * Drives the login, registration, password reset and session expiry screens under Robolectric
 * against the `server` from ServerTest, and checks the intents they start, the toasts they show
 * and the values they write to shared preferences. Most tests follow the same pattern. They build
 * an activity, fill its fields and click, then wait in Screens.idleUntil for the asynchronous
 * reply. Others first reach a logged-in state through loginDemo or login. The privacy dialog is
 * found by the fragment tag "privacy" and gated by GlobalFun.isFirstLogin, so tests that need the
 * login form set that flag first. fillRegister serves both registration tests and leaves only the
 * SMS code field for the caller.
 */
package com.lt.kejudian.login;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.ResetPasswordActivity;
import com.lt.kejudian.activity.login.AgreementActivity;
import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.activity.login.RegisterActivity;
import com.lt.kejudian.activity.shop.UpShopActivity;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.ApiHelperImp;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.util.SharePrefUtil;

import java.security.Permission;

import com.lt.kejudian.activity.login.OfflineDialogActivity;
import com.lt.kejudian.bean.GoodsUnitBean;
import com.lt.kejudian.okhttp.OkHttpHelper;
import com.lt.kejudian.okhttp.callback.LoadingCall;
import com.lt.kejudian.util.Base64Util;
import java.util.HashMap;
import java.util.Map;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Login, registration, the forgotten password and the token's expiry. */
public class LoginTest extends ServerTest {

    @Test
    public void privacyDialogOnFirstLaunchOnly() {
        // With the flag not yet set, building the login screen adds the privacy dialog under the
        // tag "privacy".
        LoginActivity first = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) first.getSupportFragmentManager().findFragmentByTag("privacy");
        assertNotNull(dialog);
        TextView content = dialog.getDialog().findViewById(R.id.tv_content);
        ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class)[0].onClick(content);
        // The first clickable span in the dialog text opens the agreement screen with extra
        // Agreement 0. The register screen's second span passes 1, as
        // agreementOpensFromTheRegisterScreen checks.
        Intent agreement = started();
        assertEquals(AgreementActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(0, agreement.getIntExtra("Agreement", -1));

        // Accepting sets isFirstLogin to true, so the stored flag means the terms were accepted,
        // not that this is a first launch.
        Screens.click(dialog.getDialog().findViewById(R.id.tv_yes));
        assertTrue(GlobalFun.isFirstLogin());

        // Once the flag is stored, a second build of the screen must not add the dialog again.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(next.getSupportFragmentManager().findFragmentByTag("privacy"));
    }

    @Test
    public void privacyAcceptedAfterARotationIsStored() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // recreate rebuilds the activity, so the restored dialog belongs to the new instance, and
        // clicking yes on it must still store the flag.
        controller.recreate();
        // Loops over all fragments rather than using findFragmentByTag, so yes is clicked on
        // whichever copy with the tag is showing, without assuming there is exactly one.
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            if ("privacy".equals(f.getTag()) && ((DialogFragment) f).getDialog().isShowing()) {
                Screens.click(((DialogFragment) f).getDialog().findViewById(R.id.tv_yes));
            }
        }
        assertTrue(GlobalFun.isFirstLogin());
        assertNull(Robolectric.buildActivity(LoginActivity.class).setup().get()
                .getSupportFragmentManager().findFragmentByTag("privacy"));
    }

    @Test
    public void decliningPrivacyEndsTheApp() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("privacy");
        // Declining calls System.exit. This manager turns exit into a SecurityException so the
        // test JVM keeps running, and its empty checkPermission lets installing the manager and
        // all other permission checks pass.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exit status goes into the message so the catch can check that it was 0.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            dialog.getDialog().findViewById(R.id.tv_no).performClick();
            // Reached only if the click returned without calling exit.
            fail("the app did not end");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run under the previous manager whether or not
            // exit was called.
            System.setSecurityManager(previous);
        }
        // The screen was finished before exit and the flag stayed false, so the dialog returns on
        // the next launch.
        assertTrue(activity.isFinishing());
        assertFalse(GlobalFun.isFirstLogin());
    }

    @Test
    public void loginStoresTheSessionAndOpensTheMainScreen() throws Exception {
        loginDemo();
        assertEquals(MainActivity.class.getName(), startedClass());
        assertNotNull(pref(Constants.token));
        assertNotNull(pref("refreshToken"));
        assertEquals(server.userId(MerchantServer.DEMO_PHONE), pref("userId"));
        assertEquals(server.shopId(MerchantServer.DEMO_PHONE), pref("shopId"));
        assertNotNull(pref("userSig"));
        assertEquals(MerchantServer.DEMO_PHONE, pref("phone"));
        assertNotNull(pref("userName"));
        // The demo account is a main account: level 0 and an empty permission list, unlike the
        // level 1 staff user set up in MainTest.
        assertEquals(0, GlobalFun.getPermissionLevel());
        assertTrue(GlobalFun.getPermission().isEmpty());

        // A launcher intent to LoginActivity while a session is stored finishes it at once and
        // forwards to MainActivity.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), startedClass());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        // Setting the flag skips the privacy dialog so the login fields can be filled directly.
        GlobalFun.setFirstLogin(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(MerchantServer.DEMO_PHONE);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("wrong");
        activity.findViewById(R.id.tv_login).performClick();
        // The login reply is asynchronous, so the test waits for a toast before reading it.
        Screens.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A failed login stores no token.
        assertNull(pref(Constants.token));
    }

    @Test
    public void registerThenLoginWithoutAShopOpensTheShopApplication() throws Exception {
        String phone = "13900000001";
        RegisterActivity activity = fillRegister(phone);
        ((EditText) activity.findViewById(R.id.et_check_code)).setText(server.lastSmsCode(phone));
        activity.findViewById(R.id.tv_login).performClick();
        // A successful registration finishes the screen and returns to LoginActivity.
        Screens.idleUntil(activity::isFinishing);
        assertEquals(LoginActivity.class.getName(), startedClass());

        // The new user has no shop, so logging in leads to the shop application screen instead of
        // MainActivity.
        login(phone, "abc123");
        assertEquals(UpShopActivity.class.getName(), startedClass());
    }

    @Test
    public void wrongSmsCodeRegistersNobody() throws Exception {
        String phone = "13900000002";
        RegisterActivity activity = fillRegister(phone);
        ((EditText) activity.findViewById(R.id.et_check_code)).setText("000000".equals(server.lastSmsCode(phone)) ? "111111" : "000000");
        activity.findViewById(R.id.tv_login).performClick();
        // A failure gives no event to wait for, so a fixed settle lets the reply arrive before
        // checking that the screen stayed open and the server holds no user for the phone.
        Screens.settle(500);
        assertFalse(activity.isFinishing());
        assertNull(server.userId(phone));
    }

    @Test
    public void aRefusedSmsRequestCanBeRetriedAtOnce() throws Exception {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView getCode = activity.findViewById(R.id.tv_get_code);
        ((EditText) activity.findViewById(R.id.et_user_phone)).setText("1380000");
        getCode.performClick();
        Screens.idleUntil(getCode::isEnabled);
        // The extra 1.5 s shows that no countdown disables the button afterwards, and the label
        // reads the retry text.
        Screens.settle(1500);
        assertTrue(getCode.isEnabled());
        assertEquals("再次获取验证码", getCode.getText().toString());
    }

    /**
     * Opens the register screen and requests a code for phone. It waits until the server has
     * recorded a code and the sent-code toast is showing, then fills both password fields with
     * abc123 and ticks the protocol box.
     */
    private RegisterActivity fillRegister(String phone) throws InterruptedException {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_user_phone)).setText(phone);
        activity.findViewById(R.id.tv_get_code).performClick();
        Screens.idleUntil(() -> server.lastSmsCode(phone) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) activity.findViewById(R.id.et_password)).setText("abc123");
        ((EditText) activity.findViewById(R.id.et_password_two)).setText("abc123");
        Screens.click(activity.findViewById(R.id.cb_protocol));
        return activity;
    }

    @Test
    public void agreementOpensFromTheRegisterScreen() {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        TextView protocol = register.findViewById(R.id.tv_protocol);
        ((Spanned) protocol.getText()).getSpans(0, protocol.length(), ClickableSpan.class)[1].onClick(protocol);
        // The second span of the protocol text (index 1) opens the agreement screen with extra 1.
        Intent intent = started();
        assertEquals(AgreementActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("Agreement", -1));

        // Building AgreementActivity from that same intent shows that extra 1 selects the title
        // and the R.string.agreement_privacy text.
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
        assertEquals("用户隐私声明", ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(register.getString(R.string.agreement_privacy), ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        GlobalFun.setFirstLogin(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(MerchantServer.DEMO_PHONE);
        // The phone typed on the login screen is carried into the reset screen, which requests its
        // code without the phone being typed again.
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent intent = started();
        assertEquals(ResetPasswordActivity.class.getName(), intent.getComponent().getClassName());

        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        reset.findViewById(R.id.tv_get_code).performClick();
        Screens.idleUntil(() -> server.lastSmsCode(MerchantServer.DEMO_PHONE) != null);
        // A short settle after the code is recorded lets the reply reach the screen before the
        // fields are filled.
        Screens.settle(200);
        ((EditText) reset.findViewById(R.id.et_code)).setText(server.lastSmsCode(MerchantServer.DEMO_PHONE));
        ((EditText) reset.findViewById(R.id.et_reset_npassword)).setText("newpass1");
        ((EditText) reset.findViewById(R.id.et_reset_cpassword)).setText("newpass1");
        reset.findViewById(R.id.tv_reset_load).performClick();
        Screens.idleUntil(reset::isFinishing);

        // Only the new password is checked here; the old one is not tried.
        login(MerchantServer.DEMO_PHONE, "newpass1");
        assertEquals(MainActivity.class.getName(), startedClass());
    }

    @Test
    public void expiredTokenIsRefreshedAndTheScreenLoads() throws Exception {
        loginDemo();
        String oldToken = pref(Constants.token);
        // Makes the stored access token stale. MainActivity's first requests must then refresh it
        // without user action.
        server.expireAccessTokens();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title filling in proves the screen loaded after the refresh, and the changed token
        // proves a new one was stored.
        Screens.idleUntil(() -> ((TextView) main.findViewById(R.id.title)).length() > 0);
        assertNotEquals(oldToken, pref(Constants.token));
    }

    @Test
    public void failedRefreshClearsTheLoginAndOpensLogin() throws Exception {
        loginDemo();
        // Consumes the MainActivity start left by the login, so the loop below sees only later
        // starts.
        started();
        // An unknown refresh token makes the refresh fail once the access token has expired.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "refreshToken", "unknown");
        server.expireAccessTokens();
        Robolectric.buildActivity(MainActivity.class).setup();
        Screens.idleUntil(() -> pref(Constants.token) == null);
        String next;
        // Other screens may start before the login screen, so started classes are skipped until
        // LoginActivity or null. Null means the login screen never opened, and the assertion
        // fails.
        do {
            next = startedClass();
        } while (next != null && !next.equals(LoginActivity.class.getName()));
        assertEquals(LoginActivity.class.getName(), next);
    }

    @Test
    public void oldLoginOnTheLegacyClientIsSentOffline() throws Exception {
        loginDemo();
        started();
        // A second login through the API gives the server a newer session, so the token kept in
        // preferences is the older one.
        new ApiHelperImp().merlogin(MerchantServer.DEMO_PHONE, Base64Util.encodeData(MerchantServer.DEMO_PASSWORD)).blockingFirst();
        Map<String, String> params = new HashMap<>();
        params.put("json", "{\"cmd\":\"getGoodUnitData\"}");
        // A raw request sent with the stored session. Its callbacks are empty because the test
        // checks the offline screen it triggers, not its result.
        OkHttpHelper.getInstance().post(params, new LoadingCall<GoodsUnitBean>() {
            @Override
            public void onSuccess(GoodsUnitBean bean) {
            }

            @Override
            public void onError(Response response, int code, Throwable e) {
            }
        });
        // The request is asynchronous, so the test waits on the application's queue of started
        // activities.
        Screens.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent offline = started();
        assertEquals(OfflineDialogActivity.class.getName(), offline.getComponent().getClassName());

        OfflineDialogActivity dialog = Robolectric.buildActivity(OfflineDialogActivity.class, offline).setup().get();
        // Confirming the offline dialog clears the token and opens the login screen.
        dialog.findViewById(R.id.tv_ok).performClick();
        assertNull(pref(Constants.token));
        assertEquals(LoginActivity.class.getName(), startedClass());
    }
}
