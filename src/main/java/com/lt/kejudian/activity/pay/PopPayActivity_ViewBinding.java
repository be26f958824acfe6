/*
 * Connects PopPayActivity's view fields to its layout and sends clicks on the back, WeChat and
 * Alipay buttons to onViewClicked. The constructor finds each required view, assigns it and keeps
 * the clickable ones. unbind clears those listeners and references, and may run only once.
 */
package com.lt.kejudian.activity.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class PopPayActivity_ViewBinding extends BaseActivity_ViewBinding{

    private PopPayActivity target;

    private View ivBackClickView;
    private View tvPayClickView;
    private View tvPayZfbClickView;


    @UiThread
    public PopPayActivity_ViewBinding(PopPayActivity target) {
        // Searches from the decor view, so any view in the activity's layout can be bound.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopPayActivity_ViewBinding(final PopPayActivity target, View source) {
        super(target,source);
        this.target = target;

        View view;
        // Throws with the named field and method in the message if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.iv_back_b, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back_b, "field 'ivBack'", ImageView.class);
        ivBackClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvPayCash only displays and supplies the amount, so it gets no click listener.
        target.tvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash, "field 'tvPayCash'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        tvPayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_zfb, "field 'tvPayZfb' and method 'onViewClicked'");
        target.tvPayZfb = Utils.castView(view, R.id.tv_pay_zfb, "field 'tvPayZfb'", TextView.class);
        tvPayZfbClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    public void unbind() {
        PopPayActivity popPayActivity = this.target;
        // A second unbind finds target null and throws, limiting each binding to one unbind.
        if (popPayActivity==null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        popPayActivity.ivBack = null;
        popPayActivity.tvPayCash = null;
        popPayActivity.tvPay = null;
        popPayActivity.tvPayZfb = null;

        // Listeners are removed first, so no later click reaches the released activity.
        this.ivBackClickView.setOnClickListener(null);
        this.ivBackClickView = null;
        this.tvPayClickView.setOnClickListener(null);
        this.tvPayClickView = null;
        this.tvPayZfbClickView.setOnClickListener(null);
        this.tvPayZfbClickView = null;
        // The parent binding clears its own fields last.
        super.unbind();
    }
}
