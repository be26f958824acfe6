/*
 * Binds the order detail screen's views onto fields of an OrderDetailActivity and sends clicks
 * from six of them to the activity's single onViewClicked handler. The constructor looks up each
 * view by resource ID under the source view, casts it to the field's type and stores it on the
 * target. A view that is missing or of the wrong class throws at once. The clickable views are
 * also kept in this class so that unbind can detach their listeners. unbind may run only once
 * after construction: it nulls every field, clears the listeners and then releases the base
 * binding.
 */
package com.lt.kejudian.activity.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class OrderDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * The activity being bound. It stays set until unbind, which treats null here as a sign that
   * unbind has already run.
   */
  private OrderDetailActivity target;

  /**
   * These six fields keep the views that got click listeners, so unbind can still reach them after
   * the matching activity fields have been nulled.
   */
  private View ivBackClickable;
  private View tvNickPhoneClickable;
  private View flQrcodeClickable;
  private View tvLeftClickable;
  private View tvRightClickable;
  private View tvPrintClickable;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so every ID is looked up across the whole
    // activity window. The content view must already be set, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    // The base binding runs first and binds whatever its own constructor covers before this class
    // fills the order-detail fields.
    super(target, source);

    this.target = target;

    View view;
    // Clickable views are found and cast in two steps because the same View reference is needed
    // for the typed field and for the listener. The quoted text names both the field and the
    // method, so a missing ID gives a readable error.
    view = Utils.findRequiredView(source, R.id.iv_back_b, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back_b, "field 'ivBack'", ImageView.class);
    ivBackClickable = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier debounced
    // click is still being handled in the same main-thread frame, so a double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share the activity's onViewClicked and pass in the tapped view,
        // so that handler can only tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one call. A missing ID or a view of another
    // class throws rather than leaving the field null.
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nick_phone, "field 'tvNickPhone' and method 'onViewClicked'");
    target.tvNickPhone = Utils.castView(view, R.id.tv_nick_phone, "field 'tvNickPhone'", TextView.class);
    tvNickPhoneClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Two separate lists are bound: recyclerView from order_detail_recyclerView here, and recycler
    // from R.id.recycler further down.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.order_detail_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvDisPrice = Utils.findRequiredViewAsType(source, R.id.tv_disPrice, "field 'tvDisPrice'", TextView.class);
    target.llDis = Utils.findRequiredViewAsType(source, R.id.ll_dis, "field 'llDis'", LinearLayout.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.tvAmountText = Utils.findRequiredViewAsType(source, R.id.tv_amount_text, "field 'tvAmountText'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    // flQrcode is bound as a FrameLayout, so the whole frame is the tap target.
    view = Utils.findRequiredView(source, R.id.fl_qrcode, "field 'flQrcode' and method 'onViewClicked'");
    target.flQrcode = Utils.castView(view, R.id.fl_qrcode, "field 'flQrcode'", FrameLayout.class);
    flQrcodeClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code, "field 'tvOrderCode'", TextView.class);
    target.tvOrderAdtime = Utils.findRequiredViewAsType(source, R.id.tv_orderAdtime, "field 'tvOrderAdtime'", TextView.class);
    target.tvChtype = Utils.findRequiredViewAsType(source, R.id.tv_chtype, "field 'tvChtype'", TextView.class);
    target.tvLeave = Utils.findRequiredViewAsType(source, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    target.tvOrderState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'tvOrderState'", TextView.class);
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llButton = Utils.findRequiredViewAsType(source, R.id.ll_button, "field 'llButton'", LinearLayout.class);
    target.tvCashPrice = Utils.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPrice'", TextView.class);
    target.llCashPrice = Utils.findRequiredViewAsType(source, R.id.ll_cash_price, "field 'llCashPrice'", LinearLayout.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.llCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon, "field 'llCoupon'", LinearLayout.class);
    target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
    target.tvAccountTime = Utils.findRequiredViewAsType(source, R.id.tv_account_time, "field 'tvAccountTime'", TextView.class);
    target.llAccountTime = Utils.findRequiredViewAsType(source, R.id.ll_account_time, "field 'llAccountTime'", LinearLayout.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.llAccount = Utils.findRequiredViewAsType(source, R.id.ll_account, "field 'llAccount'", LinearLayout.class);
    target.tvDisState = Utils.findRequiredViewAsType(source, R.id.tv_disState, "field 'tvDisState'", TextView.class);
    target.trTime = Utils.findRequiredViewAsType(source, R.id.tr_time, "field 'trTime'", TextView.class);
    target.llTrTime = Utils.findRequiredViewAsType(source, R.id.ll_trTime, "field 'llTrTime'", LinearLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.llReason = Utils.findRequiredViewAsType(source, R.id.ll_reason, "field 'llReason'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refundTime, "field 'tvRefundTime'", TextView.class);
    target.llRefundTime = Utils.findRequiredViewAsType(source, R.id.ll_refundTime, "field 'llRefundTime'", LinearLayout.class);
    // tvPrint is the last clickable view. Any new clickable binding needs its own field, a
    // listener set here and matching cleanup in unbind.
    view = Utils.findRequiredView(source, R.id.tv_print, "field 'tvPrint' and method 'onViewClicked'");
    target.tvPrint = Utils.castView(view, R.id.tv_print, "field 'tvPrint'", TextView.class);
    tvPrintClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it first, so a second unbind fails on the check below
    // before it touches any view.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field on the activity is set back to null, so after unbind the view hierarchy
    // can no longer be reached through the activity.
    target.ivBack = null;
    target.tvState = null;
    target.tvNickName = null;
    target.tvNickPhone = null;
    target.tvLocation = null;
    target.recyclerView = null;
    target.tvGoodsPrice = null;
    target.tvDisPrice = null;
    target.llDis = null;
    target.tvOrderType = null;
    target.tvAmountText = null;
    target.tvAmount = null;
    target.flQrcode = null;
    target.tvOrderCode = null;
    target.tvOrderAdtime = null;
    target.tvChtype = null;
    target.tvLeave = null;
    target.tvOrderState = null;
    target.llOrderDetail = null;
    target.tvLeft = null;
    target.tvRight = null;
    target.llButton = null;
    target.tvCashPrice = null;
    target.llCashPrice = null;
    target.tvCoupon = null;
    target.llCoupon = null;
    target.llLocation = null;
    target.tvAccountTime = null;
    target.llAccountTime = null;
    target.tvAccount = null;
    target.llAccount = null;
    target.tvDisState = null;
    target.trTime = null;
    target.llTrTime = null;
    target.tvReason = null;
    target.recycler = null;
    target.llReason = null;
    target.tvRefundTime = null;
    target.llRefundTime = null;
    target.tvPrint = null;

    // The listeners are anonymous classes that hold the final target parameter. Removing them
    // stops the views from keeping the activity reachable, and each view field is then dropped as
    // well.
    ivBackClickable.setOnClickListener(null);
    ivBackClickable = null;
    tvNickPhoneClickable.setOnClickListener(null);
    tvNickPhoneClickable = null;
    flQrcodeClickable.setOnClickListener(null);
    flQrcodeClickable = null;
    tvLeftClickable.setOnClickListener(null);
    tvLeftClickable = null;
    tvRightClickable.setOnClickListener(null);
    tvRightClickable = null;
    tvPrintClickable.setOnClickListener(null);
    tvPrintClickable = null;

    // The base binding is released last, after this class's own fields.
    super.unbind();
  }
}
