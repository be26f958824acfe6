// Stand-in for TUIKit's chat input: an EditText, a picture button and a send button, built in code.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class InputLayout extends LinearLayout {
    public interface OnSendListener {
        void onSend(String text);
    }

    private final EditText input;
    private final Button image;
    private final Button send;

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        input = new EditText(context);
        image = new Button(context);
        image.setText("图片");
        send = new Button(context);
        send.setText("发送");
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(image);
        addView(send);
    }

    public EditText getInputText() {
        return input;
    }

    /** The send button hands the trimmed, non-empty text to listener and clears the input. */
    public void setOnSendListener(final OnSendListener listener) {
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (!text.isEmpty()) {
                input.setText("");
                listener.onSend(text);
            }
        });
    }

    /** The picture button asks listener to pick a picture to send. */
    public void setOnImageListener(OnClickListener listener) {
        image.setOnClickListener(listener);
    }
}
