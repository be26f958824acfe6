/*
 * Connects WithdrawWXFragment's annotated fields to views in an inflated layout and routes clicks
 * on four of them to its onViewClicked. The constructor finds every view by id, failing at once if
 * one is missing or of the wrong type. It keeps the clickable views so that unbind can later
 * detach their listeners. unbind works once per binding: it clears the target's fields and
 * listeners and throws on a second call.
 */
package com.lt.kejudian.activity.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;

public class WithdrawWXFragment_ViewBinding implements Unbinder {
    private WithdrawWXFragment target;

    /**
     * Clicked views are held only so that unbind can remove their listeners.
     */
    private View view7f09024c;
    private View view7f0904f1;
    private View view7f090415;
    private View view7f090496;

    @UiThread
    public WithdrawWXFragment_ViewBinding(final WithdrawWXFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent from source, so a layout change breaks binding immediately instead of leaving a
        // null field.
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.etNameWx = Utils.findRequiredViewAsType(source, R.id.edit_account_name_wx, "field 'etNameWx'", EditText.class);
        target.llAccountName = Utils.findRequiredViewAsType(source, R.id.ll_account_name, "field 'llAccountName'", LinearLayout.class);
        target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.tv_account_type, "field 'tvAccountType'", TextView.class);
        target.tvWx = Utils.findRequiredViewAsType(source, R.id.tv_wx, "field 'tvWx'", TextView.class);
        // A view that is both a field and a click target is looked up once and then cast, so the
        // stored field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.ll_account_wx, "field 'llAccountWx' and method 'onViewClicked'");
        target.llAccountWx = Utils.castView(view, R.id.ll_account_wx, "field 'llAccountWx'", LinearLayout.class);
        view7f09024c = view;
        // ButterKnife's debouncing listener suppresses clicks that arrive in quick succession,
        // then forwards the accepted click to onViewClicked with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etMoneyWx = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_money_wx, "field 'etMoneyWx'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
        target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
        view7f0904f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        view7f090415 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tvPhone' and method 'onViewClicked'");
        target.tvPhone = Utils.castView(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view7f090496 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        WithdrawWXFragment target = this.target;
        // Clearing target first makes a second unbind throw instead of nulling fields that are
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvAccountName = null;
        target.etNameWx = null;
        target.llAccountName = null;
        target.tvAccountType = null;
        target.tvWx = null;
        target.llAccountWx = null;
        target.etMoneyWx = null;
        target.tvWithdraw = null;
        target.tvAll = null;
        target.tvPhone = null;

        // Removing each listener drops the anonymous listener's hold on the fragment through
        // target, and nulling the field drops the view itself.
        view7f09024c.setOnClickListener(null);
        view7f09024c = null;
        view7f0904f1.setOnClickListener(null);
        view7f0904f1 = null;
        view7f090415.setOnClickListener(null);
        view7f090415 = null;
        view7f090496.setOnClickListener(null);
        view7f090496 = null;
    }
}
