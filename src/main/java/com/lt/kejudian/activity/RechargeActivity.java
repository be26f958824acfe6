/*
 * Recharge screen: it shows the stored phone and recharge time, a fixed grid of six recharge
 * packages, and a chain of popups for choosing how to pay. initView reads SharedPreferences and
 * builds the package list before its adapter, and tapping a package records its price and hours.
 * The recharge button opens the first popup through showPop(2); its recharge_rl row opens
 * showPop2, whose rows reopen showPop with position 1 or 2, and its recharge_srmm row opens the
 * PayPassDialog only when position is not 2. Both popups dim the window to 0.7 alpha while showing
 * and restore it when dismissed.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.RechargeAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.RechargeBean;
import com.lt.kejudian.listener.OnPopupClickListener;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.PopupUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.WX_Pay;
import com.lt.kejudian.activity.dialog.pay.PayPassDialog;
import com.lt.kejudian.activity.dialog.pay.PayPassView;

import java.util.ArrayList;
import java.util.List;

public class RechargeActivity extends BaseActivity {
    /**
     * Recreated each time showPop3 runs; its close and forget callbacks dismiss it.
     */
    PayPassDialog dialog;

    @BindView(R.id.ic_finish)
    ImageView icFinish;
    @BindView(R.id.tv_rech_record)
    LinearLayout tvRechRecord;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.tv_rech_time)
    TextView tvRechTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_rech)
    TextView tvRech;

    private String phone, time, Balance;

    private RechargeAdapter adapter;
    private List<RechargeBean> mData = new ArrayList<>();//数据源
    private PopupWindow popupWindow, popupWindow2;

    /**
     * Price and hours of the last tapped package, kept as strings and null until a package is
     * tapped.
     */
    private String pmoney;
    private String pduration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        phone = SharePrefUtil.getString(this, "phone", null);
        time = SharePrefUtil.getString(this, "dtime", null);
        tvUserPhone.setText(phone);
        // Only the first ten characters of the stored time are shown, so a non-empty value must be
        // at least ten characters long.
        if (!TextUtils.isEmpty(time)) {
            tvRechTime.setText(time.substring(0, 10));
        }

        // Filled before the adapter is made: RechargeAdapter sizes its selection flags from the list.
        // Cleared first so calling initView again does not duplicate the packages.
        mData.clear();
        // Builds six packages with hours 1, 3, 6, 9, 12, 24 and prices 30 to 180 in steps of 30;
        // indexes 0 and 5 are special cases and the middle ones use i * 3, e.g. i = 2 gives 6
        // hours for 90.
        for (int i = 0; i < 6; i++) {
            RechargeBean bean = new RechargeBean();
            if (i == 0) {
                bean.setTime("1");
            } else if (i == 5) {
                bean.setTime("24");
            } else {
                bean.setTime(i * 3 + "");
            }
            bean.setMoney((i + 1) * 30 + "");
            mData.add(bean);
        }

        // Three columns with vertical scrolling turned off lay the six packages out as two fixed
        // rows of three.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new RechargeAdapter(this, mData);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new RechargeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                pmoney = mData.get(position).getMoney();//rmb
                pduration = mData.get(position).getTime();//hour
            }
        });

    }


    /**
     * 支付方式选择PopUpWindow
     */
    private void showPop(final int position) {
        // A popup still on screen is dismissed before the field is pointed at a new one, so the
        // old one is not left showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        // position is passed to PopupUtils and is also checked in the recharge_srmm case below.
        popupWindow = PopupUtils.rechargePopupWindow(this, position, tvRech, 0, 0,
                new OnPopupClickListener() {
                    @Override
                    public void onPopupClick(int viewId) {
                        switch (viewId) {
                            case R.id.recharge_iv:
                                popupWindow.dismiss();
                                break;

                            case R.id.recharge_srmm:
                                // With position 2 the recharge_srmm tap does nothing; any other
                                // position opens the password dialog.
                                if (position == 2) {
                                    break;
                                }
                                showPop3();
                                break;

                            case R.id.recharge_rl:
                                // Dismissing the first popup fires its listener, which sets alpha
                                // to 1.0, and showPop2 then dims the window back to 0.7.
                                popupWindow.dismiss();
                                showPop2();
                                break;

                            default:
                                break;
                        }
                    }
                });
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupUtils.backgroundAlpha(RechargeActivity.this, 1.0f);
            }
        });
        // Dims the activity window while the popup is up; the dismiss listener above sets it back
        // to 1.0.
        PopupUtils.backgroundAlpha(this, 0.7f);
    }

    /**
     * 选择支付方式
     */
    private void showPop2() {
        if (popupWindow2 != null && popupWindow2.isShowing()) {
            popupWindow2.dismiss();
        }
        popupWindow2 = PopupUtils.recharge2PopupWindow(this, tvRech, 0, 0,
                new OnPopupClickListener() {
                    @Override
                    public void onPopupClick(int viewId) {
                        switch (viewId) {
                            case R.id.pop_recharge_rl_YE:
                                // showPop runs before popupWindow2 is dismissed, so the dismiss
                                // handler below finds the new first popup showing and keeps the
                                // window dimmed.
                                showPop(1);
                                popupWindow2.dismiss();
                                break;

                            case R.id.pop_recharge_rl_WX:
                                showPop(2);
                                popupWindow2.dismiss();
                                break;

                            case R.id.recharge_iv_fen:
                                showPop(2);
                                popupWindow2.dismiss();
                                break;
                        }
                    }
                });
        popupWindow2.setAnimationStyle(R.style.animTranslate);

        popupWindow2.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Keeps the 0.7 dim while the first popup is on screen, which is the case after
                // each branch above, and otherwise restores full brightness.
                if (popupWindow != null && popupWindow.isShowing()) {
                    PopupUtils.backgroundAlpha(RechargeActivity.this, 0.7f);
                } else {
                    PopupUtils.backgroundAlpha(RechargeActivity.this, 1.0f);
                }
            }
        });
        PopupUtils.backgroundAlpha(this, 0.7f);
    }


    private void showPop3() {
        dialog = new PayPassDialog(this);
        dialog.getPayViewPass().setForgetText("");
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
                ToastUtils.show("退出支付");
            }

            @Override
            public void onPayForget() {
                dialog.dismiss();
            }

        });
    }

    private void WXapi(String pname, int pmoney) {
        final int price = (pmoney * 100);
        final int num = 0;
        new WX_Pay(this).wxPay(pname, price, num);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Each id picks its action from the view passed in; tv_rech always opens the first popup with
     * position 2.
     */
    @OnClick({R.id.ic_finish, R.id.tv_rech_record, R.id.tv_rech})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_finish:
                finish();
                break;

            case R.id.tv_rech_record:
                ActivityCollector.startActivity(this, RecordActivity.class);
                break;

            case R.id.tv_rech:
                showPop(2);
                break;

            default:
                break;
        }
    }

}
