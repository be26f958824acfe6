/*
 * Binds WithdrawActivity's record text, close icon, tab row and pager from a source view. Clicks
 * on the record text and the close icon go to target.onViewClicked, which tells them apart by id.
 * unbind clears those fields and listeners and may run only once.
 */
package com.lt.kejudian.activity.withdraw;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.lt.kejudian.view.NoSlideViewPager;

public class WithdrawActivity_ViewBinding extends BaseActivity_ViewBinding {
    private WithdrawActivity target;

    private View view2131297453;
    private View view2131296770;

    @UiThread
    public WithdrawActivity_ViewBinding(WithdrawActivity target) {
        // The decor view serves as the root, so ids are searched across the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Throws at bind time if the id is missing or the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_record, "field 'tvRecord' and method 'onViewClicked'");
        target.tvRecord = Utils.castView(view, R.id.tv_record, "field 'tvRecord'", TextView.class);
        // Stored so unbind can remove the listener from this exact view.
        view2131297453 = view;
        // Debounced, so a rapid double tap opens the record screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view2131296770 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tab row and pager get no listener here; WithdrawActivity wires them in initView.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoSlideViewPager.class);
    }

    @Override
    public void unbind() {
        WithdrawActivity target = this.target;
        // A repeated unbind throws, because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecord = null;
        target.ivFinish = null;
        target.tabLayout = null;
        target.viewPager = null;

        // Removing the listeners drops the anonymous objects that still reference the activity.
        view2131297453.setOnClickListener(null);
        view2131297453 = null;
        view2131296770.setOnClickListener(null);
        view2131296770 = null;

        super.unbind();
    }
}
