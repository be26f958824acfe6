/*
 * Stand-in for SmartRefreshLayout (not served on Maven Central): only the members this app calls.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/** A footer row: a progress icon and a text. */
public class ClassicsFooter extends LinearLayout implements RefreshFooter {

    private final ImageView mProgress;
    private final TextView mText;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = dp(12);
        setPadding(pad, pad, pad, pad);
        mProgress = new ImageView(context);
        addView(mProgress, new LayoutParams(dp(20), dp(20)));
        mText = new TextView(context);
        // Here the text stays as set until setNoMoreData is called, and the progress icon is never
        // animated; the library's footer changes both with each load state.
        mText.setText("正在加载...");
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(8);
        addView(mText, lp);
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public ClassicsFooter setProgressResource(int resId) {
        mProgress.setImageResource(resId);
        return this;
    }

    /** Size of the progress icon, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        LayoutParams lp = (LayoutParams) mProgress.getLayoutParams();
        lp.width = dp(size);
        lp.height = dp(size);
        mProgress.setLayoutParams(lp);
        return this;
    }

    @Override
    public void setNoMoreData(boolean noMoreData) {
        mText.setText(noMoreData ? "没有更多数据了" : "正在加载...");
    }
}
