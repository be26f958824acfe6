/*
 * Binds RechargeActivity's six view fields by id within the given root, and attaches debounced
 * click listeners to ic_finish, tv_rech_record and tv_rech, each forwarding to onViewClicked,
 * where the view id picks the action. Every lookup is required, so a missing id or a view of the
 * wrong type fails during binding with a message naming the field. unbind clears the fields,
 * removes the three listeners and calls the base unbind; calling it twice throws
 * IllegalStateException.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class RechargeActivity_ViewBinding extends BaseActivity_ViewBinding {
    private RechargeActivity target;

    /**
     * The three clickable views, kept so unbind can detach their listeners.
     */
    private View view7f0901ac;
    private View view7f0904aa;
    private View view7f0904a9;

    @UiThread
    public RechargeActivity_ViewBinding(RechargeActivity target) {
        // With no explicit root, the window's decor view is searched, which covers the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // For clickable views the view is found once, cast into the field and stored, so the
        // listener added below can later be removed from the same object.
        view = Utils.findRequiredView(source, R.id.ic_finish, "field 'icFinish' and method 'onViewClicked'");
        target.icFinish = Utils.castView(view, R.id.ic_finish, "field 'icFinish'", ImageView.class);
        view7f0901ac = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rech_record, "field 'tvRechRecord' and method 'onViewClicked'");
        target.tvRechRecord = Utils.castView(view, R.id.tv_rech_record, "field 'tvRechRecord'", LinearLayout.class);
        view7f0904aa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
        target.tvRechTime = Utils.findRequiredViewAsType(source, R.id.tv_rech_time, "field 'tvRechTime'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_rech, "field 'tvRech' and method 'onViewClicked'");
        target.tvRech = Utils.castView(view, R.id.tv_rech, "field 'tvRech'", TextView.class);
        view7f0904a9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // The null check makes a second unbind fail with a clear message instead of working on
        // cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icFinish = null;
        target.tvRechRecord = null;
        target.tvUserPhone = null;
        target.tvRechTime = null;
        target.recyclerView = null;
        target.tvRech = null;

        // Each listener is removed so the views no longer hold listeners that refer to the
        // activity.
        view7f0901ac.setOnClickListener(null);
        view7f0901ac = null;
        view7f0904aa.setOnClickListener(null);
        view7f0904aa = null;
        view7f0904a9.setOnClickListener(null);
        view7f0904a9 = null;

        super.unbind();
    }
}
