/*
 * Connects the views of an inflated layout to fields of a MineFragment and routes taps on many of
 * them to that fragment's single onViewClicked handler. The constructor looks up each view by id,
 * casts it to the type its field expects, stores it on the fragment and, for the clickable ones,
 * also keeps its own reference and attaches a debounced listener. unbind reverses this: it clears
 * the fragment's fields, detaches every listener it attached and drops its own references. The
 * constructor must run once against the fragment's root view before any of those fields are read,
 * and unbind may run only once afterwards.
 */
package com.lt.kejudian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.view.DrawableTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owner can release every view reference through the one unbind call.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses null here to detect a second call.
   */
  private MineFragment target;

  /**
   * Each of these view fields mirrors one clickable view also stored on the fragment. They stay
   * separate so unbind can still reach the views to remove listeners after it has nulled the
   * fragment's fields.
   */
  private View view2131296783;

  private View view2131297475;

  private View view2131297302;

  private View view2131296904;

  private View view2131296932;

  private View view2131296931;

  private View view2131296934;

  private View view2131296933;

  private View view2131296849;

  private View view2131296544;

  private View view2131296581;

  private View view2131296546;

  private View view2131296578;

  private View view2131296547;

  private View view2131296559;

  private View view2131296580;

  private View view2131297318;

  private View view2131296568;

  private View view2131296838;

  /**
   * Must run on the UI thread with source as the root that contains every id below. A single
   * missing id or wrong view type throws here, and the fragment is then left only partly bound.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source, and the description string names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'ivImg' and method 'onViewClicked'");
    // castView checks the found view against the field's type and throws with the same kind of
    // message if it does not match.
    target.ivImg = Utils.castView(view, R.id.iv_img, "field 'ivImg'", ImageView.class);
    // Kept so unbind can call setOnClickListener(null) on this exact view.
    view2131296783 = view;
    // The listener is a library debouncer: a click reaches doClick only when no earlier click from
    // any such listener is still waiting for its re-enable post on the main thread. Two quick taps
    // in one frame therefore produce one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view forwards here with itself as the argument, so one handler serves
        // them all. For example, a tap on the ll_wait_send layout arrives as the same object
        // stored in target.llWaitSend.
        target.onViewClicked(clickedView);
      }
    });
    // Display-only view: findRequiredViewAsType does the lookup and cast in one step and attaches
    // no listener, so there is no matching stored field to clean up later.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_state, "field 'tvShopState' and method 'onViewClicked'");
    target.tvShopState = Utils.castView(view, R.id.tv_shop_state, "field 'tvShopState'", TextView.class);
    view2131297475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The order manager label is bound for display only. Taps on it are not forwarded unless a
    // parent view handles them.
    target.tvOrderManager = Utils.findRequiredViewAsType(source, R.id.tv_order_manager, "field 'tvOrderManager'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
    target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
    view2131297302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The whole order list row is clickable separately from the all-orders label above it, and
    // each is passed to the handler as its own view.
    view = Utils.findRequiredView(source, R.id.ll_order_list, "field 'llOrderList' and method 'onViewClicked'");
    target.llOrderList = Utils.castView(view, R.id.ll_order_list, "field 'llOrderList'", LinearLayout.class);
    view2131296904 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each count label below is bound without a listener, while the FrameLayout that wraps it is
    // the click target.
    target.tvWaitGroupingNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_grouping_num, "field 'tvWaitGroupingNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_grouping, "field 'llWaitGrouping' and method 'onViewClicked'");
    // These status containers are cast to FrameLayout, so code in the fragment must treat
    // llWaitGrouping and the similar fields as FrameLayout whatever their prefix suggests.
    target.llWaitGrouping = Utils.castView(view, R.id.ll_wait_grouping, "field 'llWaitGrouping'", FrameLayout.class);
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWaitGetNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_get_num, "field 'tvWaitGetNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_get, "field 'llWaitGet' and method 'onViewClicked'");
    target.llWaitGet = Utils.castView(view, R.id.ll_wait_get, "field 'llWaitGet'", FrameLayout.class);
    view2131296931 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWaitSendNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_send_num, "field 'tvWaitSendNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_send, "field 'llWaitSend' and method 'onViewClicked'");
    target.llWaitSend = Utils.castView(view, R.id.ll_wait_send, "field 'llWaitSend'", FrameLayout.class);
    view2131296934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWaitReceiveNum = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive_num, "field 'tvWaitReceiveNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wait_receive, "field 'llWaitReceive' and method 'onViewClicked'");
    target.llWaitReceive = Utils.castView(view, R.id.ll_wait_receive, "field 'llWaitReceive'", FrameLayout.class);
    view2131296933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvAfterSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_after_sale_num, "field 'tvAfterSaleNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "field 'llAfterSale' and method 'onViewClicked'");
    target.llAfterSale = Utils.castView(view, R.id.ll_after_sale, "field 'llAfterSale'", FrameLayout.class);
    view2131296849 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // flAgt is a FrameLayout, unlike most of the fl-prefixed fields that follow.
    view = Utils.findRequiredView(source, R.id.fl_agt, "field 'flAgt' and method 'onViewClicked'");
    target.flAgt = Utils.castView(view, R.id.fl_agt, "field 'flAgt'", FrameLayout.class);
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_shop_detail, "field 'flShopDetail' and method 'onViewClicked'");
    // Despite its prefix, flShopDetail is cast to LinearLayout. The field's declared type has to
    // accept LinearLayout or this cast throws.
    target.flShopDetail = Utils.castView(view, R.id.fl_shop_detail, "field 'flShopDetail'", LinearLayout.class);
    view2131296581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_balance, "field 'flBalance' and method 'onViewClicked'");
    target.flBalance = Utils.castView(view, R.id.fl_balance, "field 'flBalance'", LinearLayout.class);
    view2131296546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_set, "field 'flSet' and method 'onViewClicked'");
    // flSet is cast to ImageView, so the settings entry is an image rather than a container.
    target.flSet = Utils.castView(view, R.id.fl_set, "field 'flSet'", ImageView.class);
    view2131296578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The SmartRefreshLayout is bound without a click listener. Any refresh callbacks have to be
    // attached by the fragment itself.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_blue_tooth, "field 'flBlueTooth' and method 'onViewClicked'");
    target.flBlueTooth = Utils.castView(view, R.id.fl_blue_tooth, "field 'flBlueTooth'", LinearLayout.class);
    view2131296547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_guide, "field 'flGuide' and method 'onViewClicked'");
    target.flGuide = Utils.castView(view, R.id.fl_guide, "field 'flGuide'", LinearLayout.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_share, "field 'flShare' and method 'onViewClicked'");
    target.flShare = Utils.castView(view, R.id.fl_share, "field 'flShare'", LinearLayout.class);
    view2131296580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_state, "field 'tvCheckState' and method 'onViewClicked'");
    // Cast to the app's DrawableTextView, so this id must be that custom view type in the layout.
    target.tvCheckState = Utils.castView(view, R.id.tv_check_state, "field 'tvCheckState'", DrawableTextView.class);
    view2131297318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_member, "field 'flMember' and method 'onViewClicked'");
    target.flMember = Utils.castView(view, R.id.fl_member, "field 'flMember'", LinearLayout.class);
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The user profile labels and the sub-account container below are display-only bindings.
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPosition = Utils.findRequiredViewAsType(source, R.id.tv_user_position, "field 'tvUserPosition'", TextView.class);
    target.tvUserAccount = Utils.findRequiredViewAsType(source, R.id.tv_user_account, "field 'tvUserAccount'", TextView.class);
    target.llSubAccount = Utils.findRequiredViewAsType(source, R.id.ll_sub_account, "field 'llSubAccount'", LinearLayout.class);
    // This is the last clickable binding, and it follows the same lookup, cast, store and listener
    // steps as the ones above.
    view = Utils.findRequiredView(source, R.id.ll_about_us, "field 'llAboutUs' and method 'onViewClicked'");
    target.llAboutUs = Utils.castView(view, R.id.ll_about_us, "field 'llAboutUs'", LinearLayout.class);
    view2131296838 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled on the next
    // lines.
    MineFragment target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup or failing
    // later on an already-nulled view field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the cleanup work so the binding no longer refers to the fragment, even if a
    // later step throws.
    this.target = null;

    // Nulling the fragment's fields lets the views be collected even while the fragment instance
    // itself lives on. Any fragment code that reads these fields after unbind will get null.
    target.ivImg = null;
    target.tvName = null;
    target.tvShopState = null;
    target.tvOrderManager = null;
    target.tvAllOrder = null;
    target.llOrderList = null;
    target.tvWaitGroupingNum = null;
    target.llWaitGrouping = null;
    target.tvWaitGetNum = null;
    target.llWaitGet = null;
    target.tvWaitSendNum = null;
    target.llWaitSend = null;
    target.tvWaitReceiveNum = null;
    target.llWaitReceive = null;
    target.tvAfterSaleNum = null;
    target.llAfterSale = null;
    target.flAgt = null;
    target.flShopDetail = null;
    target.flBalance = null;
    target.flSet = null;
    target.refresh = null;
    target.flBlueTooth = null;
    target.flGuide = null;
    target.flShare = null;
    target.tvCheckState = null;
    target.flMember = null;
    target.tvPosition = null;
    target.tvUserName = null;
    target.tvUserPosition = null;
    target.tvUserAccount = null;
    target.llSubAccount = null;
    target.llAboutUs = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // fragment. It also stops a late tap from calling onViewClicked after the fields above are
    // null.
    view2131296783.setOnClickListener(null);
    view2131296783 = null;
    view2131297475.setOnClickListener(null);
    view2131297475 = null;
    view2131297302.setOnClickListener(null);
    view2131297302 = null;
    view2131296904.setOnClickListener(null);
    view2131296904 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296931.setOnClickListener(null);
    view2131296931 = null;
    view2131296934.setOnClickListener(null);
    view2131296934 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
    view2131296849.setOnClickListener(null);
    view2131296849 = null;
    view2131296544.setOnClickListener(null);
    view2131296544 = null;
    view2131296581.setOnClickListener(null);
    view2131296581 = null;
    view2131296546.setOnClickListener(null);
    view2131296546 = null;
    view2131296578.setOnClickListener(null);
    view2131296578 = null;
    view2131296547.setOnClickListener(null);
    view2131296547 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296580.setOnClickListener(null);
    view2131296580 = null;
    view2131297318.setOnClickListener(null);
    view2131297318 = null;
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
    // After this last pair, every stored view reference in the binding is null as well, so the
    // binding retains neither the fragment nor any of its views.
    view2131296838.setOnClickListener(null);
    view2131296838 = null;
  }
}
