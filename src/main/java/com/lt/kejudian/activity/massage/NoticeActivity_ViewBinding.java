/*
 * Binds NoticeActivity's back icon, list and refresh layout by id, and routes the back icon and
 * the more icon to onViewClicked through debounced listeners. unbind clears the fields, removes
 * both listeners and then lets BaseActivity_ViewBinding release its own bindings.
 */
package com.lt.kejudian.activity.massage;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NoticeActivity_ViewBinding extends BaseActivity_ViewBinding {

    private NoticeActivity target;

    /**
     * Views that hold this binding's listeners, kept only so that unbind can detach them.
     */
    private View boundIvFinish;

    private View boundIvMore;

    @UiThread
    public NoticeActivity_ViewBinding(NoticeActivity activity) {
        // Searches the window's decor view, so the content view must be set before this
        // constructor runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public NoticeActivity_ViewBinding(final NoticeActivity target, View view) {
        // The base class binding runs first, before this class's own lookups.
        super(target, view);
        this.target = target;
        View view1;
        view1 = Utils.findRequiredView(view, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view1, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        boundIvFinish = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refresh = Utils.findRequiredViewAsType(view, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        // iv_more gets a click handler but no field, so the activity keeps no reference to that
        // view.
        view1 = Utils.findRequiredView(view, R.id.iv_more, "method 'onViewClicked'");
        boundIvMore = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        NoticeActivity target = this.target;
        // Unbinding twice throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivFinish = null;
        target.recyclerView = null;
        target.refresh = null;
        this.boundIvFinish.setOnClickListener(null);
        this.boundIvFinish = null;
        this.boundIvMore.setOnClickListener(null);
        this.boundIvMore = null;
        // The base unbind runs last, after this class's views have been released.
        super.unbind();
    }
}
