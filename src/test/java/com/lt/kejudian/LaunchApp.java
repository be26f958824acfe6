/*
 * Starts MerchantServer and publishes its URLs as system properties before any activity exists. It
 * then builds either the named activity or the package's launch activity under Robolectric with
 * native graphics and lets it run for a while. Finally it saves the window as a PNG, plus a second
 * PNG for any dialog still showing, and stops the server. Its main method runs the single test
 * through JUnit so the Robolectric runner still sets up its environment.
 */
package com.lt.kejudian;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;

import com.lt.kejudian.stub.server.MerchantServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start: the server stand-in on 127.0.0.1, then the manifest's LAUNCHER activity (or
 * -Dlaunch.activity=...) under Robolectric, a few seconds of running, and a screenshot.
 *   mvn -q test-compile exec:exec@run-app      (or: mvn -q test -Dtest=LaunchApp)
 * Options: -Dlaunch.activity=<class> -Dlaunch.qualifiers=w360dp-h640dp-xhdpi
 *          -Dlaunch.out=target/screenshots/launch.png -Dlaunch.settleMs=3000
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        MerchantServer server = MerchantServer.start();
        // These properties are set before the activity is built, so any code that reads them
        // during startup sees the local server's addresses.
        System.setProperty("kejudian.baseUrl", server.baseUrl());
        System.setProperty("kejudian.imgUrl", server.baseUrl() + "files/ph-share.png");
        System.setProperty("kejudian.cardCheckUrl", server.baseUrl() + "validateAndCacheCardInfo.json");
        String qualifiers = System.getProperty("launch.qualifiers", "");
        // An empty or absent property falls back to the same qualifiers the class comment gives as
        // the example.
        RuntimeEnvironment.setQualifiers(qualifiers.isEmpty() ? "w360dp-h640dp-xhdpi" : qualifiers);
        Context app = RuntimeEnvironment.getApplication();

        String name = System.getProperty("launch.activity", "");
        // An explicit class name wins. Otherwise the package manager's launch intent is used, and
        // the class is loaded from that intent's component.
        Intent intent = !name.isEmpty()
                ? new Intent().setClassName(app, name)
                : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());

        // setup() runs create, start, resume and makes the window visible, so the decor view has a
        // size before it is drawn.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Defaults to 3000 ms of real time, during which the main looper is advanced in 20 ms
        // steps.
        Screens.settle(Long.getLong("launch.settleMs", 3000));
        String out = System.getProperty("launch.out", "");
        File png = Screens.save(activity, new File(out.isEmpty() ? "target/screenshots/launch.png" : out));
        System.out.println("Server stand-in at " + server.baseUrl() + "; launched " + cls.getName()
                + " -> screenshot " + png.getAbsolutePath());
        // This screenshot is written next to the first, with "-dialog" before ".png", and only
        // when the latest dialog is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            File shown = Screens.save(dialog.getWindow().getDecorView(),
                    new File(png.getParentFile(), png.getName().replace(".png", "-dialog.png")));
            System.out.println("A dialog is open over it -> screenshot " + shown.getAbsolutePath());
        }
        server.stop();
    }

    /** Plain main: runs the test above with JUnit (Robolectric needs its runner to build the sandbox). */
    public static void main(String[] args) {
        // The exit status is 0 only when the test passed. Each failure's stack trace is printed to
        // stderr first.
        Result r = new JUnitCore().run(Request.method(LaunchApp.class, "launch"));
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
