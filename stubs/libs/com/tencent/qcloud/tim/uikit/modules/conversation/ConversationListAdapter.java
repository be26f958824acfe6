// Stand-in for TUIKit's conversation list adapter: one row per ConversationInfo (icon, title, last
// message, unread count), built in code. Holds only the members this app and the stand-ins call.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;

public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
    private ConversationProvider provider;
    ConversationListLayout.OnItemClickListener clickListener;
    ConversationListLayout.OnItemLongClickListener longClickListener;

    public void setDataProvider(ConversationProvider provider) {
        this.provider = provider;
        provider.attachAdapter(this);
        notifyDataSetChanged();
    }

    public ConversationInfo getItem(int position) {
        return provider.getDataSource().get(position);
    }

    @Override
    public int getItemCount() {
        return provider == null ? 0 : provider.getDataSource().size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;
        final TextView message;
        final TextView unread;

        Holder(LinearLayout row, ImageView icon, TextView title, TextView message, TextView unread) {
            super(row);
            this.icon = icon;
            this.title = title;
            this.message = message;
            this.unread = unread;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context c = parent.getContext();
        LinearLayout row = new LinearLayout(c);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int pad = ScreenUtil.dp(c, 12);
        row.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(c);
        icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout texts = new LinearLayout(c);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setPadding(pad, 0, pad, 0);
        TextView title = new TextView(c);
        title.setTextSize(16);
        TextView message = new TextView(c);
        message.setSingleLine(true);
        message.setEllipsize(TextUtils.TruncateAt.END);
        texts.addView(title);
        texts.addView(message);
        TextView unread = new TextView(c);
        unread.setTextColor(0xFFFFFFFF);
        unread.setBackgroundColor(0xFFE53935);
        unread.setPadding(pad / 2, 0, pad / 2, 0);
        int size = ScreenUtil.dp(c, 44);
        row.addView(icon, new LinearLayout.LayoutParams(size, size));
        row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        row.addView(unread);
        return new Holder(row, icon, title, message, unread);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder h, int position) {
        final ConversationInfo info = getItem(position);
        h.title.setText(info.getTitle());
        h.message.setText(info.getLastMessage());
        // The full count is shown however large. TUIKit's conversation row shows 99+ once the
        // count passes 99.
        h.unread.setText(String.valueOf(info.getUnRead()));
        h.unread.setVisibility(info.getUnRead() > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
        if (!TextUtils.isEmpty(info.getIconUrl())) {
            Glide.with(h.icon.getContext()).load(info.getIconUrl()).into(h.icon);
        } else {
            h.icon.setImageDrawable(new android.graphics.drawable.ColorDrawable(0xFF90A4AE));
        }
        h.itemView.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.onItemClick(v, h.getAdapterPosition(), info);
            }
        });
        h.itemView.setOnLongClickListener(v -> {
            if (longClickListener != null) {
                longClickListener.OnItemLongClick(v, h.getAdapterPosition(), info);
            }
            return true;
        });
    }
}
