/*
 * Full-screen dialog holding a text field and two caller-supplied actions, with animated entry and
 * exit. The constructor inflates code_pop_window and looks up its views, so callers can attach the
 * scan and go listeners, and later read the typed text, right after construction. show starts the
 * entry animation on rl_all. The close icon, the back key and dismiss each run outDia, which plays
 * the exit animation and closes the window 500 ms later.
 */
package com.lt.kejudian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.lt.kejudian.R;

public class ScanCodeDialog extends Dialog {
    private Context mContext;
    /**
     * Static, so it outlives the instance; onCreate sets it to the most recently created dialog,
     * and nothing here clears it.
     */
    public static Dialog dialog;
    private Handler mHandler;
    private RelativeLayout rlAll;
    private ImageView ivCodeClose;
    private LinearLayout llScanCode;
    private EditText etCode;
    private ImageView ivGoCode;

    public ScanCodeDialog(Context context) {
        this(context, R.style.main_publishdialog_style);
    }

    public ScanCodeDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(layoutParams);
        dialog = this;
    }

    private void init() {
        mHandler = new Handler();
        this.setContentView(R.layout.code_pop_window);
        rlAll = (RelativeLayout) findViewById(R.id.rl_all);
        ivCodeClose = (ImageView) findViewById(R.id.iv_code_close);
        llScanCode = (LinearLayout) findViewById(R.id.ll_scan_code);
        etCode = (EditText) findViewById(R.id.et_code);
        ivGoCode = (ImageView) findViewById(R.id.iv_go_code);
        ivCodeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                outDia();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        goinDia();
    }

    private void goinDia() {
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.mian_shoot_in);
        // setAnimation starts the animation when the view is next drawn, which here is the
        // dialog's first frame after show.
        rlAll.setAnimation(animation);
    }

    @Override
    public void dismiss() {
        // The base dismiss runs first and hides the window at once; outDia then plays the exit
        // animation and schedules another base dismiss.
        super.dismiss();
        outDia();

    }

    public void outDia() {
        rlAll.clearAnimation();
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.mian_shoot_out);
        rlAll.setAnimation(animation);
        // The delayed step calls the base class dismiss directly, because calling this class's
        // dismiss would run outDia again and keep rescheduling.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                rlAll.clearAnimation();
                ScanCodeDialog.super.dismiss();
            }
        }, 500);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the dialog is showing, the back key closes it through the animation and the event
        // is consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowing()) {
            outDia();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns this so the setters can be chained after construction.
     */
    public ScanCodeDialog setScanCodeClickListener(View.OnClickListener clickListener) {
        llScanCode.setOnClickListener(clickListener);
        return this;
    }

    public ScanCodeDialog setGoCodeClickListener(View.OnClickListener clickListener) {
        ivGoCode.setOnClickListener(clickListener);
        return this;
    }

    public String getCodeText() {
        return etCode.getText().toString();
    }
}
