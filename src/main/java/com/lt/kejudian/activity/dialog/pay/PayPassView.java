/*
 * Builds its whole layout in code: a title row with a close key, six password boxes, a forgot link
 * and a three-column number pad. Every key press goes through onKey, which edits the password
 * buffer, redraws the dots and, when a digit key leaves six digits in the buffer, reports the
 * password to the listener; close and forgot go straight to the listener.
 */
package com.lt.kejudian.activity.dialog.pay;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The 6-digit payment-password pad: a close key, six boxes that fill with dots, a "forgot" link
 * and a number pad. The sixth digit hands the password to onPassFinish.
 */
public class PayPassView extends LinearLayout {

    private static final int LENGTH = 6;

    /**
     * Holds the entered digits; it is never cleared after completion, only shortened by the delete
     * key.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView forgetView;
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout title = new LinearLayout(context);
        TextView close = text("×", 22);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayClose();
            }
        });
        title.addView(close, new LayoutParams(dp(48), dp(48)));
        TextView titleText = text("请输入支付密码", 16);
        title.addView(titleText, new LayoutParams(0, dp(48), 1));
        // An empty cell as wide as the close key keeps the title centred.
        title.addView(new TextView(context), new LayoutParams(dp(48), dp(48)));
        addView(title);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = text("", 20);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(1, Color.GRAY);
            boxes[i].setBackground(border);
            boxRow.addView(boxes[i], new LayoutParams(dp(44), dp(44)));
        }
        addView(boxRow);

        forgetView = text("忘记密码?", 14);
        forgetView.setTextColor(0xFF3F7FBF);
        forgetView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        forgetView.setPadding(0, 0, dp(24), 0);
        forgetView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPayForget();
            }
        });
        addView(forgetView, new LayoutParams(LayoutParams.MATCH_PARENT, dp(40)));

        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        pad.setBackgroundColor(0xFFEEEEEE);
        // Twelve keys fill four rows of three; the blank key and 删除 are the only entries whose
        // length is not 1.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        // Each key takes a third of the screen width minus its 1px margins on both sides, e.g.
        // 1080px gives 360 - 2 = 358px.
        int keyWidth = context.getResources().getDisplayMetrics().widthPixels / 3;
        for (String key : keys) {
            TextView keyView = text(key, 20);
            // Digits get a white background; the blank and delete keys share the pad's grey.
            keyView.setBackgroundColor(key.length() == 1 ? Color.WHITE : 0xFFEEEEEE);
            keyView.setOnClickListener(v -> onKey(key));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams();
            lp.width = keyWidth - 2;
            lp.height = dp(52);
            lp.setMargins(1, 1, 1, 1);
            pad.addView(keyView, lp);
        }
        addView(pad);
    }

    private void onKey(String key) {
        if ("删除".equals(key)) {
            // Delete on an empty buffer does nothing; the blank key falls through both branches
            // and only redraws.
            if (password.length() > 0) {
                password.deleteCharAt(password.length() - 1);
            }
        } else if (key.length() == 1 && password.length() < LENGTH) {
            password.append(key);
        }
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
        // Completion needs a digit key and six stored digits; delete and the blank key never
        // report.
        if (key.length() == 1 && password.length() == LENGTH && listener != null) {
            listener.onPassFinish(password.toString());
        }
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(sp);
        tv.setTextColor(Color.BLACK);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 52dp at density 2.625 is 136.5, and adding 0.5 before
        // truncation gives 137.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setForgetText(String text) {
        forgetView.setText(text);
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }
}
