/*
 * Binds MessageFragment's views from the inflated layout. The constructor looks up the three
 * required views by id, stores them in the fragment's fields, and routes clicks on the notice icon
 * to onViewClicked through a debouncing listener. unbind reverses this by nulling those fields and
 * removing the click listener.
 */
package com.lt.kejudian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  private View massageView;

  @UiThread
  public MessageFragment_ViewBinding(final MessageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.iv_massage, "field 'ivMassage' and method 'onViewClicked'");
    target.ivMassage = Utils.castView(view, R.id.iv_massage, "field 'ivMassage'", ImageView.class);
    massageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.conversationLayout = Utils.findRequiredViewAsType(source, R.id.conversation_layout, "field 'conversationLayout'", ConversationLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMassage = null;
    target.conversationLayout = null;
    target.refresh = null;

    // Removing the listener stops the view from referring back to the fragment.
    massageView.setOnClickListener(null);
    massageView = null;
  }
}
