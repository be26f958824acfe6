package com.lt.kejudian;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import io.reactivex.plugins.RxJavaPlugins;

import static org.robolectric.Shadows.shadowOf;

/** Helpers shared by the tests and by the launcher. */
public final class Screens {
    private Screens() {}

    /** Draws the activity's decor view into a bitmap and writes a PNG. */
    public static File save(Activity activity, File png) throws IOException {
        return save(activity.getWindow().getDecorView(), png);
    }

    /** Draws a window's decor view (an activity's or a dialog's) into a PNG. */
    public static File save(View decor, File png) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** Lets the app run for about ms of real time: background threads work, the main looper's clock advances. */
    public static void settle(long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** A tap, then the main looper's queue (ButterKnife takes the next tap only after its re-enabling post). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the paused main looper until the condition holds (background threads post to it). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
        }
    }

    /** Steps of a test that may throw. */
    public interface Steps {
        void run() throws Exception;
    }

    /**
     * Runs the steps and then fails with any error that an Rx callback threw meanwhile: RxJava hands a
     * callback's exception on the main thread to its error handler, which only prints it.
     */
    public static void failOnRxErrors(Steps steps) throws Exception {
        Throwable[] crash = {null};
        RxJavaPlugins.setErrorHandler(e -> crash[0] = e);
        try {
            steps.run();
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        if (crash[0] != null) throw new AssertionError(crash[0]);
    }
}
