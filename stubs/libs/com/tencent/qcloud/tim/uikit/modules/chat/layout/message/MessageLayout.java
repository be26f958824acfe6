// Stand-in for TUIKit's MessageLayout: a RecyclerView listing one chat's messages (text, image,
// custom), built in code. Row 0 is an empty header, so message i sits at adapter position i + 1 (the
// app passes position - 1 back to showItemPopMenu). Peer messages are on the left with the left
// icon, own messages on the right with the right icon. Custom messages are drawn by the app's
// IOnCustomMessageDrawListener. Holds only the members this app and the ChatLayout stand-in call.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /** Removes a message from its conversation when the user deletes it from the item menu. */
    public interface OnDeleteListener {
        void onDelete(MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private int avatarRes;
    private String leftIcon;
    private String rightIcon;
    private OnItemClickListener itemClickListener;
    private IOnCustomMessageDrawListener customDrawListener;
    private OnDeleteListener deleteListener;

    public MessageLayout(Context context) {
        super(context);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
    }

    public void setAvatar(int resId) {
        avatarRes = resId;
        refresh();
    }

    public void setLeftIcon(String url) {
        leftIcon = url;
        refresh();
    }

    public void setRightIcon(String url) {
        rightIcon = url;
        refresh();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnCustomMessageDrawListener(IOnCustomMessageDrawListener listener) {
        customDrawListener = listener;
        refresh();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        deleteListener = listener;
    }

    /** Replaces the shown messages. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        refresh();
        scrollToPosition(messages.size());
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size());
        scrollToPosition(messages.size());
    }

    public List<MessageInfo> getMessages() {
        return messages;
    }

    private void refresh() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** The item menu of message index (copy for text, delete) shown at view. */
    public void showItemPopMenu(final int index, final MessageInfo info, View view) {
        if (info == null || index < 0 || index >= messages.size()) {
            return;
        }
        // This stub's menu offers only copy, for text messages, and delete. TUIKit's item menu
        // also offers recalling a message the user sent.
        PopupMenu menu = new PopupMenu(getContext(), view);
        final TIMElem elem = info.getTIMMessage().getElement(0);
        if (elem instanceof TIMTextElem) {
            menu.getMenu().add(0, 1, 0, "复制");
        }
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("message", ((TIMTextElem) elem).getText()));
            } else {
                messages.remove(info);
                refresh();
                if (deleteListener != null) {
                    deleteListener.onDelete(info);
                }
            }
            return true;
        });
        menu.show();
    }

    private static class CustomGroup extends FrameLayout implements ICustomMessageViewGroup {
        CustomGroup(Context context) {
            super(context);
        }

        @Override
        public void addMessageContentView(View view) {
            removeAllViews();
            addView(view);
        }
    }

    private static class Holder extends ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final FrameLayout content;

        Holder(LinearLayout row, ImageView avatar, FrameLayout content) {
            super(row);
            this.row = row;
            this.avatar = avatar;
            this.content = content;
        }
    }

    private class MessageAdapter extends Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context c = parent.getContext();
            LinearLayout row = new LinearLayout(c);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int pad = ScreenUtil.dp(c, 8);
            row.setPadding(pad, pad, pad, pad);
            ImageView avatar = new ImageView(c);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout content = new FrameLayout(c);
            content.setPadding(pad, 0, pad, 0);
            return new Holder(row, avatar, content);
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder h, int position) {
            h.row.removeAllViews();
            h.content.removeAllViews();
            if (position == 0) {
                return;
            }
            final MessageInfo info = messages.get(position - 1);
            Context c = h.row.getContext();
            boolean self = info.isSelf();
            h.row.setGravity(self ? Gravity.END : Gravity.START);
            int size = ScreenUtil.dp(c, 40);
            String url = self ? rightIcon : leftIcon;
            if (!TextUtils.isEmpty(url)) {
                Glide.with(c).load(url).into(h.avatar);
            } else {
                h.avatar.setImageResource(avatarRes);
            }
            h.avatar.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onUserIconClick(v, h.getAdapterPosition(), info);
                }
            });
            h.content.addView(contentView(c, info, position));
            h.content.setOnLongClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onMessageLongClick(v, h.getAdapterPosition(), info);
                }
                return true;
            });
            if (self) {
                h.row.addView(h.content);
                h.row.addView(h.avatar, new LinearLayout.LayoutParams(size, size));
            } else {
                h.row.addView(h.avatar, new LinearLayout.LayoutParams(size, size));
                h.row.addView(h.content);
            }
        }

        private View contentView(Context c, MessageInfo info, int position) {
            TIMMessage msg = info.getTIMMessage();
            TIMElem elem = msg.getElement(0);
            if (elem instanceof TIMCustomElem && customDrawListener != null) {
                CustomGroup group = new CustomGroup(c);
                customDrawListener.onDraw(group, info, position);
                return group;
            }
            if (elem instanceof TIMImageElem) {
                ImageView iv = new ImageView(c);
                iv.setLayoutParams(new FrameLayout.LayoutParams(ScreenUtil.dp(c, 120), ScreenUtil.dp(c, 120)));
                Glide.with(c).load(((TIMImageElem) elem).getPath()).into(iv);
                return iv;
            }
            TextView tv = new TextView(c);
            tv.setText(elem == null ? "" : elem.summary());
            return tv;
        }

        @Override
        public int getItemCount() {
            return messages.size() + 1;
        }
    }
}
