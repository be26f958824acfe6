// Stand-in for the project's customised TUIKit ChatLayout: a plain vertical layout built in code
// with the title bar, the message list, a goods bar (shown after setGoods, sends the goods card as a
// custom message holding the ChatGoods JSON) and the input (text, or a picture from the system
// picker). Messages go through the in-process TIMManager stand-in; while the chat is open, the
// peer's new messages are shown and marked read.
// Holds only the members this app calls.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {
    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final LinearLayout goodsBar;
    private final TextView goodsText;
    private final Button goodsSend;
    private final InputLayout inputLayout;
    private TIMConversation conversation;

    private final TIMMessageListener incoming = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> msgs) {
            for (TIMMessage m : msgs) {
                if (conversation != null && m.getConversation() == conversation) {
                    messageLayout.addMessage(new MessageInfo(m));
                    new TIMConversationExt(conversation).setReadMessage();
                }
            }
            return false;
        }
    };

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        goodsBar = new LinearLayout(context);
        goodsBar.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dp(context, 8);
        goodsBar.setPadding(pad, pad, pad, pad);
        goodsText = new TextView(context);
        goodsSend = new Button(context);
        goodsSend.setText("发送商品");
        goodsBar.addView(goodsText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        goodsBar.addView(goodsSend);
        goodsBar.setVisibility(GONE);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(goodsBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    /** The back label closes the screen; the input's send button sends its text to the peer. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(v -> {
            if (getContext() instanceof Activity) {
                ((Activity) getContext()).finish();
            }
        });
        inputLayout.setOnSendListener(text -> send(new TIMTextElem(text)));
        inputLayout.setOnImageListener(v -> pickImage());
        messageLayout.setOnDeleteListener(info -> {
            if (conversation != null) {
                conversation.removeMessage(info.getTIMMessage());
            }
        });
    }

    /** Opens the conversation with chatInfo's peer: shows its messages and marks them read. */
    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, chatInfo.getId());
        List<MessageInfo> list = new ArrayList<>();
        for (TIMMessage m : conversation.getMessages()) {
            list.add(new MessageInfo(m));
        }
        messageLayout.setMessages(list);
        new TIMConversationExt(conversation).setReadMessage();
        TIMManager.getInstance().removeMessageListener(incoming);
        TIMManager.getInstance().addMessageListener(incoming);
    }

    /** Shows the goods bar; its button sends the goods card once. */
    public void setGoods(final ChatGoods goods) {
        goodsText.setText(goods.getGoodsName() + "  ¥" + goods.getGoodsPrice1());
        goodsBar.setVisibility(VISIBLE);
        goodsSend.setOnClickListener(v -> {
            TIMCustomElem elem = new TIMCustomElem();
            elem.setData(new Gson().toJson(goods).getBytes(StandardCharsets.UTF_8));
            send(elem);
            goodsBar.setVisibility(GONE);
        });
    }

    /** Opens the system picker from a headless fragment; the picked picture is sent to the peer. */
    private void pickImage() {
        if (!(getContext() instanceof FragmentActivity)) {
            return;
        }
        FragmentManager fm = ((FragmentActivity) getContext()).getSupportFragmentManager();
        ImagePicker picker = (ImagePicker) fm.findFragmentByTag(ImagePicker.TAG);
        if (picker == null) {
            picker = new ImagePicker();
            fm.beginTransaction().add(picker, ImagePicker.TAG).commitNowAllowingStateLoss();
        }
        picker.chat = this;
        picker.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), ImagePicker.REQUEST);
    }

    public static class ImagePicker extends Fragment {
        static final String TAG = "ChatImagePicker";
        static final int REQUEST = 7;
        ChatLayout chat;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode == REQUEST && resultCode == Activity.RESULT_OK && data != null
                    && data.getData() != null && chat != null) {
                TIMImageElem elem = new TIMImageElem();
                elem.setPath(data.getData().toString());
                chat.send(elem);
            }
        }
    }

    private void send(TIMElem elem) {
        if (conversation == null) {
            return;
        }
        final TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        conversation.sendMessage(msg, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                android.widget.Toast.makeText(getContext(), "发送失败: " + desc, android.widget.Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess() {
                messageLayout.addMessage(new MessageInfo(msg));
            }
        });
    }

    /** Leaves the chat: new messages are no longer shown here. */
    public void exitChat() {
        TIMManager.getInstance().removeMessageListener(incoming);
        conversation = null;
    }
}
