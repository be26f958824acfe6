/*
 * Binds ProfitBillActivity's views. The constructor looks up each required view under the given
 * root, casts it to the field's type and stores it on the activity. It also routes taps on the
 * back icon to onViewClicked through a debouncing listener. unbind nulls every field and detaches
 * that listener; it can succeed only once.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class ProfitBillActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private ProfitBillActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View profitBillFanView;

  @UiThread
  public ProfitBillActivity_ViewBinding(ProfitBillActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfitBillActivity_ViewBinding(final ProfitBillActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The back icon is both a field and a click target, so it is found once and then cast. The
    // lookup throws if the layout lacks the id, and the message names the field and the method.
    view = Utils.findRequiredView(source, R.id.profit_bill_fan, "field 'profitBillFan' and method 'onViewClicked'");
    target.profitBillFan = Utils.castView(view, R.id.profit_bill_fan, "field 'profitBillFan'", ImageView.class);
    profitBillFanView = view;
    // The debouncing listener drops a quick repeat tap before onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.profitBillImg = Utils.findRequiredViewAsType(source, R.id.profit_bill_img, "field 'profitBillImg'", ImageView.class);
    target.profitBillName = Utils.findRequiredViewAsType(source, R.id.profit_bill_name, "field 'profitBillName'", TextView.class);
    target.profitBillMoney = Utils.findRequiredViewAsType(source, R.id.profit_bill_money, "field 'profitBillMoney'", TextView.class);
    target.profitBillType = Utils.findRequiredViewAsType(source, R.id.profit_bill_type, "field 'profitBillType'", TextView.class);
    target.profitBillTime = Utils.findRequiredViewAsType(source, R.id.profit_bill_time, "field 'profitBillTime'", TextView.class);
    target.profitBillGoods = Utils.findRequiredViewAsType(source, R.id.profit_bill_goods, "field 'profitBillGoods'", TextView.class);
    target.profitBillId = Utils.findRequiredViewAsType(source, R.id.profit_bill_id, "field 'profitBillId'", TextView.class);
    target.profitBillMore = Utils.findRequiredViewAsType(source, R.id.profit_bill_more, "field 'profitBillMore'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitBillActivity target = this.target;
    // A second unbind throws here instead of silently nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profitBillFan = null;
    target.profitBillImg = null;
    target.profitBillName = null;
    target.profitBillMoney = null;
    target.profitBillType = null;
    target.profitBillTime = null;
    target.profitBillGoods = null;
    target.profitBillId = null;
    target.profitBillMore = null;

    // The anonymous listener captures the activity, so removing it drops the view's reference to
    // the activity.
    profitBillFanView.setOnClickListener(null);
    profitBillFanView = null;

    super.unbind();
  }
}
