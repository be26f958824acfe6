/*
 * ButterKnife binding for HomeFragment, created when the fragment binds its inflated view. The
 * constructor assigns thirty of the fragment's fields from views looked up by id. Fifteen of these
 * views are also clickable, and each sends its clicks, through a debouncing listener, to the
 * single HomeFragment.onViewClicked, which must tell them apart by the view passed in. unbind
 * nulls the fragment's fields and strips the fifteen listeners, and it works once per binding.
 */
package com.lt.kejudian.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private HomeFragment target;

  /**
   * Each clickable view is kept here as well as in the fragment, so unbind can remove its listener
   * even after the fragment's field is nulled.
   */
  private View homeGalleryView;
  private View homeGoodShopView;
  private View homeAttrView;
  private View homeAdvertView;
  private View homeGoodsView;
  private View homeLimitView;
  private View homeNewPoepleView;
  private View homeSellGoodsView;
  private View homeWeightCodeView;
  private View homeCouponView;
  private View llMemberView;
  private View ivShareView;
  private View tvGoodsManageView;
  private View tvShopManageView;
  private View tvScanView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local is reused for every clickable view: the view is found, cast into the fragment's
    // field, saved in the matching private field, then given its listener.
    View view;
    // Views that only display data are found and cast in one step and get no listener; a missing
    // id, or a view of another type, makes the lookup throw.
    target.homeTodayIncome = Utils.findRequiredViewAsType(source, R.id.home_todayIncome, "field 'homeTodayIncome'", TextView.class);
    target.homeBalanceTv = Utils.findRequiredViewAsType(source, R.id.home_balance_tv, "field 'homeBalanceTv'", TextView.class);
    // For clickable views the lookup and the cast are separate, so the uncast View can also be
    // stored for unbind. The message names both the field and the click method for the error
    // thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.home_gallery, "field 'homeGallery' and method 'onViewClicked'");
    target.homeGallery = Utils.castView(view, R.id.home_gallery, "field 'homeGallery'", LinearLayout.class);
    homeGalleryView = view;
    // The debouncing wrapper lets one click through and ignores further clicks until the main
    // thread has finished handling it, so a quick double tap on a tile does not run onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; since all fifteen listeners call the same method, this argument
        // is what tells the taps apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_good_shop, "field 'homeGoodShop' and method 'onViewClicked'");
    target.homeGoodShop = Utils.castView(view, R.id.home_good_shop, "field 'homeGoodShop'", LinearLayout.class);
    homeGoodShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_attr, "field 'homeAttr' and method 'onViewClicked'");
    target.homeAttr = Utils.castView(view, R.id.home_attr, "field 'homeAttr'", LinearLayout.class);
    homeAttrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_advert, "field 'homeAdvert' and method 'onViewClicked'");
    target.homeAdvert = Utils.castView(view, R.id.home_advert, "field 'homeAdvert'", LinearLayout.class);
    homeAdvertView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_goods, "field 'homeGoods' and method 'onViewClicked'");
    target.homeGoods = Utils.castView(view, R.id.home_goods, "field 'homeGoods'", LinearLayout.class);
    homeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_limit, "field 'homeLimit' and method 'onViewClicked'");
    target.homeLimit = Utils.castView(view, R.id.home_limit, "field 'homeLimit'", LinearLayout.class);
    homeLimitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_new_poeple, "field 'homeNewPoeple' and method 'onViewClicked'");
    target.homeNewPoeple = Utils.castView(view, R.id.home_new_poeple, "field 'homeNewPoeple'", LinearLayout.class);
    homeNewPoepleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_sell_goods, "field 'homeSellGoods' and method 'onViewClicked'");
    target.homeSellGoods = Utils.castView(view, R.id.home_sell_goods, "field 'homeSellGoods'", LinearLayout.class);
    homeSellGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refresh layout is bound like the display views, with no click handler.
    target.homeSrl = Utils.findRequiredViewAsType(source, R.id.home_srl, "field 'homeSrl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.home_weight_code, "field 'homeWeightCode' and method 'onViewClicked'");
    target.homeWeightCode = Utils.castView(view, R.id.home_weight_code, "field 'homeWeightCode'", LinearLayout.class);
    homeWeightCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // homeProfit and tvTotayEarning are display TextViews looked up in one step, like
    // homeTodayIncome above.
    target.homeProfit = Utils.findRequiredViewAsType(source, R.id.home_profit, "field 'homeProfit'", TextView.class);
    target.tvTotayEarning = Utils.findRequiredViewAsType(source, R.id.tv_totay_earning, "field 'tvTotayEarning'", TextView.class);
    // The four tag images and the icon below are display-only ImageViews; none of them gets a
    // listener here.
    target.ivCsTag = Utils.findRequiredViewAsType(source, R.id.iv_cs_tag, "field 'ivCsTag'", ImageView.class);
    target.ivFlashTag = Utils.findRequiredViewAsType(source, R.id.iv_flash_tag, "field 'ivFlashTag'", ImageView.class);
    target.ivNewPeopleTag = Utils.findRequiredViewAsType(source, R.id.iv_new_people_tag, "field 'ivNewPeopleTag'", ImageView.class);
    target.ivAgtTag = Utils.findRequiredViewAsType(source, R.id.iv_agt_tag, "field 'ivAgtTag'", ImageView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_coupon, "field 'homeCoupon' and method 'onViewClicked'");
    target.homeCoupon = Utils.castView(view, R.id.home_coupon, "field 'homeCoupon'", LinearLayout.class);
    homeCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_member, "field 'llMember' and method 'onViewClicked'");
    target.llMember = Utils.castView(view, R.id.ll_member, "field 'llMember'", LinearLayout.class);
    llMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivShare is cast to ImageView but shares the same click path as the LinearLayout tiles above.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two manage labels are clickable TextViews; the LinearLayouts ll_goods_manage and
    // ll_shop_manage are bound at the end without listeners.
    view = Utils.findRequiredView(source, R.id.tv_goods_manage, "field 'tvGoodsManage' and method 'onViewClicked'");
    target.tvGoodsManage = Utils.castView(view, R.id.tv_goods_manage, "field 'tvGoodsManage'", TextView.class);
    tvGoodsManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_manage, "field 'tvShopManage' and method 'onViewClicked'");
    target.tvShopManage = Utils.castView(view, R.id.tv_shop_manage, "field 'tvShopManage'", TextView.class);
    tvShopManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // view_1 and view_2 are bound as plain View, so no cast is done and any view type in the
    // layout is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view_1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view_2, "field 'view2'");
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'tvScan' and method 'onViewClicked'");
    target.tvScan = Utils.castView(view, R.id.tv_scan, "field 'tvScan'", TextView.class);
    tvScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers are bound without listeners, so taps on them outside the labels reach
    // no handler here.
    target.llGoodsManage = Utils.findRequiredViewAsType(source, R.id.ll_goods_manage, "field 'llGoodsManage'", LinearLayout.class);
    target.llShopsManage = Utils.findRequiredViewAsType(source, R.id.ll_shop_manage, "field 'llShopsManage'", LinearLayout.class);
  }

  /**
   * Clears everything the constructor set, in two passes: the fragment's fields first, then the
   * listeners on the saved views.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so this binding drops its reference to the fragment and any later
    // unbind fails the check above.
    this.target = null;

    // Only the fragment's references are dropped here; the views themselves stay in whatever
    // hierarchy holds them.
    target.homeTodayIncome = null;
    target.homeBalanceTv = null;
    target.homeGallery = null;
    target.homeGoodShop = null;
    target.homeAttr = null;
    target.homeAdvert = null;
    target.homeGoods = null;
    target.homeLimit = null;
    target.homeNewPoeple = null;
    target.homeSellGoods = null;
    target.homeSrl = null;
    target.homeWeightCode = null;
    target.homeProfit = null;
    target.tvTotayEarning = null;
    target.ivCsTag = null;
    target.ivFlashTag = null;
    target.ivNewPeopleTag = null;
    target.ivAgtTag = null;
    target.ivIcon = null;
    target.title = null;
    target.homeCoupon = null;
    target.llMember = null;
    target.ivShare = null;
    target.tvGoodsManage = null;
    target.tvShopManage = null;
    target.view1 = null;
    target.view2 = null;
    target.tvScan = null;
    target.llGoodsManage = null;
    target.llShopsManage = null;

    // Listeners are removed through the private copies, since the fragment fields were just
    // nulled; each removed listener held a reference to the fragment.
    homeGalleryView.setOnClickListener(null);
    homeGalleryView = null;
    homeGoodShopView.setOnClickListener(null);
    homeGoodShopView = null;
    homeAttrView.setOnClickListener(null);
    homeAttrView = null;
    homeAdvertView.setOnClickListener(null);
    homeAdvertView = null;
    homeGoodsView.setOnClickListener(null);
    homeGoodsView = null;
    homeLimitView.setOnClickListener(null);
    homeLimitView = null;
    homeNewPoepleView.setOnClickListener(null);
    homeNewPoepleView = null;
    homeSellGoodsView.setOnClickListener(null);
    homeSellGoodsView = null;
    homeWeightCodeView.setOnClickListener(null);
    homeWeightCodeView = null;
    homeCouponView.setOnClickListener(null);
    homeCouponView = null;
    llMemberView.setOnClickListener(null);
    llMemberView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    tvGoodsManageView.setOnClickListener(null);
    tvGoodsManageView = null;
    tvShopManageView.setOnClickListener(null);
    tvShopManageView = null;
    tvScanView.setOnClickListener(null);
    tvScanView = null;
  }
}
