/*
 * Binds CutStockActivity's annotated fields: each view is found by id under the source view, cast
 * to its declared type and stored in the activity. The back and settlement views also get
 * debounced click listeners that call onViewClicked. unbind reverses this and may run only once.
 */
package com.lt.kejudian.activity.agt;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class CutStockActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private CutStockActivity target;

    private View ivBackView;
    private View tvSettlementView;

    @UiThread
    public CutStockActivity_ViewBinding(CutStockActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CutStockActivity_ViewBinding(final CutStockActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_b, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back_b, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debounced listener drops a repeat click that arrives before the previous one has
        // been handled, so a double tap on settlement does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPriceInterval = Utils.findRequiredViewAsType(source, R.id.tv_price_interval, "field 'tvPriceInterval'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_settlement, "field 'tvSettlement' and method 'onViewClicked'");
        target.tvSettlement = Utils.castView(view, R.id.tv_settlement, "field 'tvSettlement'", TextView.class);
        tvSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CutStockActivity target = this.target;
        // A second call fails here instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.ivBack = null;
        target.ivGoodsImg = null;
        target.tvGoodsName = null;
        target.tvPriceInterval = null;
        target.recyclerView = null;
        target.tvSettlement = null;

        // Clearing the listeners removes the views' references back to the activity through the
        // anonymous classes.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvSettlementView.setOnClickListener(null);
        tvSettlementView = null;

        super.unbind();
    }
}
