/*
 * Stand-in for CountdownView (cn.iwgang, not served on Maven Central): only the members this app
 * calls.
 */
package cn.iwgang.countdownview;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Counts down to zero, showing "[days天] HH:MM:SS" once a second; then calls the end listener.
 * Numbers get the configured background colour (white text), suffixes the suffix colour.
 */
public class CountdownView extends TextView {

    private long mEndAt;
    private boolean mRunning;
    private OnCountdownEndListener mEndListener;
    private Integer mSuffixColor;
    private Integer mBackgroundColor;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long left = mEndAt - SystemClock.elapsedRealtime();
            if (left <= 0) {
                mRunning = false;
                showTime(0);
                if (mEndListener != null) {
                    mEndListener.onEnd(CountdownView.this);
                }
                return;
            }
            showTime(left);
            long toNextSecond = left % 1000;
            postDelayed(this, toNextSecond == 0 ? 1000 : toNextSecond);
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This stub reads only the suffix text colour and the background colour. The library's
     * dynamicShow applies the rest of the DynamicConfig too, such as which time units are shown
     * and the text sizes.
     */
    public void dynamicShow(DynamicConfig config) {
        if (config.suffixTextColor != null) {
            mSuffixColor = config.suffixTextColor;
        }
        if (config.backgroundInfo != null && config.backgroundInfo.color != null) {
            mBackgroundColor = config.backgroundInfo.color;
        }
    }

    /** Starts counting down the given milliseconds (nothing is counted when there are none). */
    public void start(long millis) {
        stop();
        if (millis <= 0) {
            showTime(0);
            return;
        }
        mEndAt = SystemClock.elapsedRealtime() + millis;
        mRunning = true;
        mTick.run();
    }

    /**
     * stop is private in this stub, while the library's CountdownView offers a public stop().
     */
    private void stop() {
        mRunning = false;
        removeCallbacks(mTick);
    }

    public void setOnCountdownEndListener(OnCountdownEndListener listener) {
        mEndListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRunning) {
            removeCallbacks(mTick);
            mTick.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }

    private void showTime(long millis) {
        long seconds = (millis + 999) / 1000;
        long days = seconds / 86400;
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (days > 0) {
            number(text, String.valueOf(days));
            suffix(text, "天");
        }
        number(text, two(seconds / 3600 % 24));
        suffix(text, ":");
        number(text, two(seconds / 60 % 60));
        suffix(text, ":");
        number(text, two(seconds % 60));
        setText(text);
    }

    private static String two(long value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    private void number(SpannableStringBuilder text, String value) {
        int start = text.length();
        text.append(value);
        if (mBackgroundColor != null) {
            text.setSpan(new BackgroundColorSpan(mBackgroundColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new ForegroundColorSpan(Color.WHITE), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private void suffix(SpannableStringBuilder text, String value) {
        int start = text.length();
        text.append(value);
        if (mSuffixColor != null) {
            text.setSpan(new ForegroundColorSpan(mSuffixColor), start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public interface OnCountdownEndListener {
        void onEnd(CountdownView cv);
    }
}
