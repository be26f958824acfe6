package com.lt.kejudian;

import android.widget.EditText;

import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.okhttp.Api;
import com.lt.kejudian.stub.server.MerchantServer;
import com.lt.kejudian.util.SharePrefUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the app's tests: a fresh server stand-in per test, the app pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected MerchantServer server;

    @Before
    public void startServer() {
        server = MerchantServer.start();
        Api.BASE_URL = server.baseUrl();
    }

    @After
    public void stopServer() {
        server.stop();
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
