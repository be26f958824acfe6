package com.lt.kejudian;

import android.content.Intent;
import android.widget.EditText;

import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.activity.withdraw.BindAccountActivity;
import com.lt.kejudian.okhttp.Api;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.SPUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.tencent.imsdk.TIMManager;

import java.lang.reflect.Field;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** Base of the app's tests: a fresh server stand-in per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected MerchantServer server;

    @Before
    public void startServer() throws Exception {
        freshProcess();
        server = MerchantServer.start();
        Api.BASE_URL = server.baseUrl();
        Api.SERVICE_URL = server.baseUrl() + "Mservice";
        Api.IMG_URL = server.baseUrl() + "files/ph-share.png";
        BindAccountActivity.CARD_CHECK_URL = server.baseUrl() + "validateAndCacheCardInfo.json";
    }

    @After
    public void stopServer() {
        ActivityCollector.finishAll();
        TIMManager.reset();
        server.stop();
    }

    /**
     * Robolectric gives each test a new application but keeps the app's statics: clear the ones that a
     * new process would start without (preference handles of the last test's app, ButterKnife's
     * click debounce whose re-enabling post the last test's looper dropped).
     */
    private static void freshProcess() throws Exception {
        for (String name : new String[]{"sp", "spRoles", "spCheckGoods"}) {
            Field field = SharePrefUtil.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
        Field map = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
        map.setAccessible(true);
        ((Map<?, ?>) map.get(null)).clear();
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    /** The next activity the app started, from any context (null when none). */
    protected static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The next started activity's class name. */
    protected static String startedClass() {
        Intent intent = started();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** Logs in through LoginActivity as a merchant would (privacy already agreed); returns the screen. */
    protected LoginActivity login(String phone, String password) throws InterruptedException {
        GlobalFun.setFirstLogin(true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_login_password)).setText(password);
        activity.findViewById(R.id.tv_login).performClick();
        Screens.idleUntil(activity::isFinishing);
        return activity;
    }

    /** The demo merchant, who has a shop. */
    protected void loginDemo() throws InterruptedException {
        login(MerchantServer.DEMO_PHONE, MerchantServer.DEMO_PASSWORD);
    }

    protected static String pref(String key) {
        return SharePrefUtil.getString(RuntimeEnvironment.getApplication(), key, null);
    }
}
