/*
 * Builds, shows and returns the app's popup menus and popup windows. Most builders follow one
 * path: inflate a layout, forward each clickable child's view id to the caller's listener, size
 * and configure a PopupWindow, ask calculatePopWindowPos for a position, then show it and hand the
 * window back so the caller can dismiss it later. calculatePopWindowPos uses getScreenHeight and
 * getScreenWidth to keep the popup inside the screen. The class holds no state, so builders can be
 * called in any order; createPopupWindow is the one builder that needs an instance.
 * backgroundAlpha is a separate helper that changes the alpha of an activity's whole window.
 */
package com.lt.kejudian.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.listener.OnCodePopupClickListener;
import com.lt.kejudian.listener.OnPopupClickListener;

/**
 * No builder here that takes a listener dismisses its window; the caller must keep the returned
 * PopupWindow, or PopupMenu, and close it when the listener fires. showTipPopWindow is the one
 * builder that dismisses itself, through its close icon.
 */
public class PopupUtils {

    /**
     * 弹出式菜单
     *
     * @param context  上下文
     * @param parent   绑定的view
     * @param listener 点击事件监听器
     */
    public static PopupMenu createPopupMenu(Context context, View parent, final OnPopupClickListener listener) {
        // 创建弹出式菜单对象
        PopupMenu popMenu = new PopupMenu(context, parent);// 第二个参数是绑定的那个view
        // 获取菜单填充器
        MenuInflater inflater = popMenu.getMenuInflater();
        // 填充菜单
        inflater.inflate(R.menu.menu_item_coupon, popMenu.getMenu());
        // 绑定菜单项的点击事件
        popMenu.setOnMenuItemClickListener(item -> {
            // The listener gets the clicked menu item's id. Returning true marks the click as
            // consumed, so no further menu handling runs.
            listener.onPopupClick(item.getItemId());
            return true;
        });
        // END gravity aligns the menu with the end edge of the anchor view passed as parent.
        popMenu.setGravity(Gravity.END);
        // The menu is returned without being shown, so the caller must call show() on it.
        return popMenu;
    }

    /**
     * 优惠券弹框
     *
     * @param context  上下文
     * @param content  提示语
     * @param view     父布局
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     */
    public static PopupWindow SetActPop(Context context, String content, final View view, int x, int y, final OnPopupClickListener listener) {
        // The layout is inflated with no parent, so the PopupWindow settings below decide its size
        // rather than layout params from a parent.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_set_act, null, false);

        TextView tv_content = contentView.findViewById(R.id.tv_content);

        tv_content.setText(content);

        View bt_lift = contentView.findViewById(R.id.bt_lift);
        View bt_right = contentView.findViewById(R.id.bt_right);

        // Both buttons report through the same callback, so the caller tells them apart by
        // comparing the id with R.id.bt_lift or R.id.bt_right.
        bt_lift.setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        bt_right.setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        // MATCH_PARENT in both directions makes the window fill the area it is shown in. It is
        // placed at the top-left with zero offset, so the layout itself must centre its dialog
        // content.
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A non-null background, even an empty ColorDrawable, is what lets outside touches and the
        // back key dismiss a PopupWindow on older Android versions. Every builder here sets one
        // for that reason.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable lets the window take key events, including back, and lets text inputs inside
        // it get the keyboard.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // showAtLocation uses view only for its window token. The position is the START|TOP origin
        // plus the given offsets, here 0 and 0.
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, 0, 0);

        return popupWindow;
    }

    /**
     * 上架店铺弹框
     *
     * @param context  上下文
     * @param view     父布局
     * @param url      图片地址
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     */
    public static PopupWindow showUpShopPopupWind(Context context, View view, String url, int x, int y,
                                                  final OnPopupClickListener listener) {
        // This popup shows an image from url with two controls, bt_gift and delete_gift, that both
        // report to the listener.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_up_shop, null, false);

        ImageView img_gift = contentView.findViewById(R.id.img_gift);
        // Glide loads the url asynchronously and fills img_gift when the image arrives, so the
        // window can appear before the image does.
        Glide.with(context).load(url).into(img_gift);

        contentView.findViewById(R.id.bt_gift).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        contentView.findViewById(R.id.delete_gift).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // The enter and exit transitions come from the animTranslate style resource.
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.setFocusable(true);
        // The position is worked out before showing, from the unattached contentView's
        // unconstrained measured size and the caller's x and y.
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // With START|TOP gravity, windowPos values are pixel offsets from the top-left corner of
        // the screen area.
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * 设置背景透明度
     *
     * @param activity
     * @param bgAlpha
     */
    public static void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window alpha ranges from 0.0, invisible, to 1.0, opaque, and it applies to the
        // activity's whole window. For example, 0.5 dims the screen behind a popup to half.
        lp.alpha = bgAlpha; //0.0-1.0
        // The edited attributes only take effect once they are passed back through setAttributes.
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 商品删除弹框
     *
     * @param context  上下文
     * @param view     父布局
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     */
    public static PopupWindow showItemPopupWindow(Context context, View view, int x, int y,
                                                  final OnPopupClickListener listener) {
        // This popup offers a single delete action, reported by the tv_delete id.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_item_withdraw, null, false);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        // The fixed 50 dp by 150 dp size is converted to pixels by DisplayUtil.dip2px, so it stays
        // the same physical size across screen densities.
        popupWindow.setHeight(DisplayUtil.dip2px(context, 50));
        popupWindow.setWidth(DisplayUtil.dip2px(context, 150));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // calculatePopWindowPos measures the content at its natural size, not at the fixed 50x150
        // dp set above, so the flip decisions use the layout's own size.
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * 商品属性修改删除弹框
     *
     * @param context  上下文
     * @param view     父布局
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     */
    public static PopupWindow showItemAttributePopupWindow(Context context, View view, int x, int y,
                                                           final OnPopupClickListener listener) {
        // This popup has update and delete actions; the listener tells them apart by the tv_update
        // and tv_delete ids.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_item_attr, null, false);
        contentView.findViewById(R.id.tv_update).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        // Height follows the content while width is fixed at 160 dp, so extra rows in the layout
        // grow the window downward.
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(DisplayUtil.dip2px(context, 160));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        return popupWindow;
    }


    /**
     * 仓库已满,提示弹窗
     */
    public static void showTipPopWindow(Context context, View view, int x, int y) {
        // This tip window has no listener; its only wired control is the close icon, which
        // dismisses the window directly.
        View contentView = LayoutInflater.from(context).inflate(R.layout.pop_report_tips, null, false);
        ImageView close = contentView.findViewById(R.id.ic_close);
        final PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        // Fixed at 160 dp high and 400 dp wide, so on narrow screens the width may exceed the
        // display.
        popupWindow.setHeight(DisplayUtil.dip2px(context, 160));
        popupWindow.setWidth(DisplayUtil.dip2px(context, 400));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // With CENTER gravity, x and y move the window away from the screen centre rather than
        // from the top-left, and calculatePopWindowPos is not used.
        popupWindow.showAtLocation(view, Gravity.CENTER, x, y);
        // popupWindow is declared final so this anonymous listener can capture it. The listener is
        // attached after showing, which still works because taps only arrive later on the UI
        // thread.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check makes a repeated tap after the window has closed do nothing.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });

    }

    /**
     * 优惠券删除弹框
     *
     * @param context  上下文
     * @param view     父布局
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     */
    public static PopupWindow showItemCouponPopupWindow(Context context, View view, int x, int y,
                                                        final OnPopupClickListener listener) {
        // This is the coupon list variant of the single-delete popup: WRAP_CONTENT height, 160 dp
        // width, positioned from the top-left.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_item_coupon, null, false);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(DisplayUtil.dip2px(context, 160));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * 会员删除弹框
     *
     * @param context  上下文
     * @param view     父布局
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     */
    public static PopupWindow showItemMemberPopupWindow(Context context, View view, int x, int y,
                                                        final OnPopupClickListener listener) {
        // This is the member list variant of the single-delete popup; only the inflated layout
        // differs from the coupon one.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_item_member, null, false);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(DisplayUtil.dip2px(context, 160));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * 扫码优惠券
     *
     * @param context  上下文
     * @param view     父布局
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     * @return popupWindow对象
     */
    public static PopupWindow CodePopupWindow(Context context, View view, int x, int y,
                                              final OnCodePopupClickListener listener) {
        // This full-screen popup either starts a scan (ll_scan_code), closes (iv_code_close) or
        // submits a typed code (iv_go_code).
        View contentView = LayoutInflater.from(context).inflate(R.layout.code_pop_window, null, false);
        // The EditText is captured by the iv_go_code lambda, so its text is read when that button
        // is tapped, not when the popup is built.
        EditText editText = contentView.findViewById(R.id.et_code);
        contentView.findViewById(R.id.ll_scan_code).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        contentView.findViewById(R.id.iv_code_close).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        // 手动输入优惠券点击
        contentView.findViewById(R.id.iv_go_code).setOnClickListener(v -> {
            // onGoCode receives the button id and the current text. If nothing was typed, that
            // text is an empty string, and the listener must handle that case.
            listener.onGoCode(v.getId(), editText.getText().toString());
        });

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Because the window is full screen, the color_bg_dark drawable fills the whole area
        // behind the layout's content.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_bg_dark));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // With CENTER gravity, windowPos is applied as an offset from the screen centre, so the
        // top-left values from calculatePopWindowPos shift the window away from the middle.
        popupWindow.showAtLocation(view, Gravity.CENTER, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * 商品删除弹框
     *
     * @param context  上下文
     * @param view     父布局
     * @param x        x坐标
     * @param y        y坐标
     * @param listener 点击事件监听器
     */
    public static PopupWindow showItemActivePopup(Context context, View view, int x, int y,
                                                  final OnPopupClickListener listener) {
        // This builds the same single-delete popup from popup_item_active that createPopupWindow
        // below also builds.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_item_active, null, false);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(DisplayUtil.dip2px(context, 160));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * This is an instance method, so callers need a PopupUtils object. Apart from using this
     * class's dip2px for the width, it matches showItemActivePopup.
     */
    public PopupWindow createPopupWindow(Context context, View view, int x, int y,
                                         final OnPopupClickListener listener) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_item_active, null, false);
        contentView.findViewById(R.id.tv_delete).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(dip2px(context, 160));
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);
        return popupWindow;
    }
    /**
     * dip2px converts dp to pixels by multiplying by the display density and adding 0.5 before the
     * int cast truncates, which rounds to the nearest pixel. For example, 15 dp at density 1.5
     * gives 22.5 + 0.5 = 23.0, which casts to 23.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 充值弹框
     *
     * @param context  上下文
     * @param type     状态
     * @param view     弹框依附的view控件
     * @param x        x轴
     * @param y        y轴
     * @param listener 点击事件监听
     */
    public static PopupWindow rechargePopupWindow(Context context, int type, View view, int x, int y,
                                                  final OnPopupClickListener listener) {
        // This popup is a bottom sheet whose label depends on type, with three clickable parts
        // that all report to the listener by id.
        View contentView = LayoutInflater.from(context).inflate(R.layout.poppuo_item_recharge, null, false);
        TextView tvRecharge = contentView.findViewById(R.id.recharge_tv);
        // Only type 2 selects the first label. Every other value, including 0 and negatives, falls
        // through to the second.
        if (type == 2) {
            tvRecharge.setText("微信");
        } else {
            tvRecharge.setText("余额");
        }
        // The row, the icon and the recharge_srmm control each forward their own id, so the caller
        // must switch on all three.
        contentView.findViewById(R.id.recharge_rl).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });
        contentView.findViewById(R.id.recharge_iv).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        contentView.findViewById(R.id.recharge_srmm).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The dark drawable fills only the window's own area, because height is WRAP_CONTENT and
        // width is MATCH_PARENT.
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.color_bg_dark));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        // With BOTTOM gravity the sheet sits on the bottom edge, and windowPos[1] lifts it upward
        // from that edge instead of counting from the top.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * 充值2次输入密码
     */
    public static PopupWindow recharge2PopupWindow(Context context, View view, int x, int y,
                                                   final OnPopupClickListener listener) {
        // This is the second step of the recharge flow: it shows the stored balance and offers the
        // pop_recharge_rl_YE and pop_recharge_rl_WX choices plus recharge_iv_fen.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popuo_item_recharge_two, null, false);

        // The stored string is shown unformatted, and "--" stands in when no balance has been
        // saved yet.
        String balances = SharePrefUtil.getString(context, "Balance", "--");

        TextView recharge_tv_balance = contentView.findViewById(R.id.recharge_tv_balance);
        // The balance text is put between a fixed prefix and unit with no number formatting. With
        // nothing stored, the placeholder "--" shows between them.
        recharge_tv_balance.setText("可用余额" + balances + "元");

        contentView.findViewById(R.id.recharge_iv_fen).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        contentView.findViewById(R.id.pop_recharge_rl_YE).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        contentView.findViewById(R.id.pop_recharge_rl_WX).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        // Touches outside the sheet do not dismiss it, so the user has to act inside it, or press
        // back, which the focus and background allow.
        popupWindow.setOutsideTouchable(false);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, windowPos[0], windowPos[1]);
        return popupWindow;
    }

    /**
     * 输入密码
     */
    public static PopupWindow InputPasswordPopupWindow(Context context, View view, int x, int y,
                                                      final OnPopupClickListener listener) {
        // This builds the same layout and wiring as recharge2PopupWindow but never sets the
        // balance text, so recharge_tv_balance keeps whatever text the layout gives it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.popuo_item_recharge_two, null, false);

        contentView.findViewById(R.id.recharge_tv_balance);

        contentView.findViewById(R.id.recharge_iv_fen).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        contentView.findViewById(R.id.pop_recharge_rl_YE).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        contentView.findViewById(R.id.pop_recharge_rl_WX).setOnClickListener(v -> {
            listener.onPopupClick(v.getId());
        });

        PopupWindow popupWindow = new PopupWindow();
        popupWindow.setContentView(contentView);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        int[] windowPos = calculatePopWindowPos(view, contentView, x, y);
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        popupWindow.showAtLocation(view, Gravity.BOTTOM, windowPos[0], windowPos[1]);
        return popupWindow;
    }
    /**
     * 设置window的显示位置（优化版）
     *
     * @param anchorView 依附的view
     * @param popContent 弹窗内容
     * @param x          x轴偏移
     * @param y          y轴偏移
     */
    public static int[] calculatePopWindowPos(View anchorView, View popContent, int x, int y) {
        final int windowPos[] = new int[2];

        // The anchor point comes only from x and y. anchorView supplies only the context for the
        // screen size, so callers must pass coordinates in the same pixel space as the screen
        // metrics.
        int[] anchorLoc = {x, y};
        // 获取anchor的高度,即弹窗依附view的高度
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = getScreenHeight(anchorView.getContext());
        final int screenWidth = getScreenWidth(anchorView.getContext());
        // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0 for both dimensions, so the
        // unattached content reports its natural size. Without this call, getMeasuredHeight and
        // getMeasuredWidth would return 0.
        popContent.measure(0, 0);
        // For example, with screenHeight 1920, y 1800 and content height 300, the bottom edge
        // would be at 2100, which is more than 1920, so onBottom is true.
        int offsetHeight = anchorLoc[1] + popContent.getMeasuredHeight();//弹窗底部的y坐标
        boolean onBottom = offsetHeight > (screenHeight);//弹窗超出屏幕底部

        //靠左边：x偏移量 < 屏幕宽度/2
        boolean onLeft = anchorLoc[0] < (screenWidth / 2);

        if (onBottom) {
            // The popup flips to sit above the point. In the example above, 1800 - 300 = 1500. If
            // the content is taller than y, the result is negative.
            windowPos[1] = anchorLoc[1] - popContent.getMeasuredHeight();
        } else {
            windowPos[1] = anchorLoc[1];
        }
        if (onLeft) {
            windowPos[0] = anchorLoc[0];

        } else {
            // On the right half, the popup is moved left by its own width plus a fixed 144 pixels
            // that does not scale with density. For example, x = 900 and width 400 give 900 - 400
            // - 144 = 356.
            windowPos[0] = anchorLoc[0] - popContent.getMeasuredWidth() - 48 * 3;
        }
        // The result is an int pair, [x offset, y offset], for showAtLocation; each builder
        // chooses the gravity those offsets are measured from.
        return windowPos;
    }


    public static int getScreenHeight(Context mCurrentActivity) {
        // This returns the height in pixels from the context's resource display metrics;
        // calculatePopWindowPos uses it as the lower bound for the flip.
        return mCurrentActivity.getResources().getDisplayMetrics().heightPixels;
    }


    public static int getScreenWidth(Context mCurrentActivity) {
        // This returns the width in pixels from the same display metrics; calculatePopWindowPos
        // halves it to decide whether the point counts as left or right.
        return mCurrentActivity.getResources().getDisplayMetrics().widthPixels;
    }
}
