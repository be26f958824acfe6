/*
 * Settings screen that shows the app version, checks the server for a newer one, opens an app
 * store, leads to shop management, clears the cache and logs out. initView builds codeName from
 * the version name and code, shows it and calls getVersion. That request's response sets result,
 * which upVersion reads later when the version row is tapped. Until a response with a non-empty
 * version number arrives, result stays 0 and a tap only shows the "already latest" toast.
 */
package com.lt.kejudian.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.VersionBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.AppUtils;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.FileCacheUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.PopupUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.SystemUtil;
import com.lt.kejudian.util.Utils;
import com.tencent.imsdk.TIMManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 设置
 */

public class SetActivity extends BaseActivity {


    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.fl_shop_detail)
    FrameLayout flShopDetail;
    @BindView(R.id.fl_version_updating)
    FrameLayout flVersionUpdating;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.fl_clear_cache)
    FrameLayout flClearCache;
    @BindView(R.id.fl_exit_login)
    FrameLayout flExitLogin;
    /**
     * Last version response whose data was non-null; set in onSuccess.
     */
    private VersionBean bean;
    /**
     * Update prompt; upVersion dismisses one that is still showing before building a new one, so
     * two are never open at once.
     */
    private PopupWindow popupWindow;
    /**
     * Outcome of Utils.compareVersion between the local codeName and the server's number; -1 means
     * the server has a newer version, and it stays 0 until a check succeeds.
     */
    private int result;
    private String versionCode;
    private String versionName;
    /**
     * Local version string that is compared with the server's number.
     */
    private String codeName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(SetActivity.this, GlobalUtils.getColor(R.color.color_home_blue));
        versionCode = String.valueOf(AppUtils.getVersionCode(this));
        versionName = AppUtils.getVersionName(this);
        // Joins the version name and code; for example name "1.2" and code 5 give "1.2.5".
        codeName = versionName + "." + versionCode;
        tvVersion.setText("当前版本：" + codeName);
        // Starts the check only after codeName is set, because onSuccess compares against it.
        getVersion();
    }

    private void getVersion() {
        // bindToLifecycle ties the request to the activity's lifecycle, and the callbacks are
        // delivered on the main thread so they can update tvVersion.
        mApiHelper.getVersion()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<VersionBean>() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onSuccess(VersionBean bean) {
                        // A response without data returns early and leaves result and the label
                        // unchanged.
                        if (bean.getData() == null) {
                            return;
                        }
                        SetActivity.this.bean = bean;
                        // An empty version number also leaves result unchanged, so a later tap
                        // still reports no update.
                        if (!TextUtils.isEmpty(bean.getData().getNo())) {//版本不为空
                            //比较版本，-1 表示有新版本
                            result = Utils.compareVersion(codeName, bean.getData()
                                    .getNo());
                            // Any other comparison outcome restores the current-version label.
                            if (result == -1) {
                                tvVersion.setText("有最新版本:" + bean.getData().getNo());

                            } else {
                                tvVersion.setText("当前版本：" + codeName);

                            }
                        }
                    }


                    @Override
                    public void onExceptions(ApiException e, VersionBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void upVersion() {
        if (result == -1) {//存在更新
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
            // The prompt is anchored to the version row; the bt_right button opens the store, and
            // any other position only dismisses the prompt.
            popupWindow = PopupUtils.SetActPop(this, "监测到最新版本，是否更新？", flVersionUpdating, 0, 0, pos -> {
                if (pos == R.id.bt_right) {
                    //跳转到应用市场
                    updateApp();
                } else {
                    //取消更新
                    popupWindow.dismiss();
                }
            });
        } else { //不存在版本更新
            ToastUtils.show("已是最新版本");
        }
    }

    //跳转到应用市场
    private void updateApp() {
        // When the device brand equals SystemUtil.deviceName, the intent is pinned to the market
        // package given here; otherwise the empty market package leaves the choice of store to the
        // user.
        if (SystemUtil.getDeviceBrand().equals(SystemUtil.deviceName)) {//华为
            launchAppDetail("com.lt.kejudian", "com.huawei.appmarket");
        } else {
            launchAppDetail("com.lt.kejudian", "");
        }
    }

    /**
     * 跳转到应用市场
     *
     * @param appPkg    应用包名
     * @param marketPkg 应用商店包名 ,如果为""则由用户选择应用商店
     */
    public void launchAppDetail(String appPkg, String marketPkg) {
        // startActivity throws when no installed app handles the market URI or the pinned package;
        // the exception is caught and printed, so the tap has no visible effect.
        try {
            if (TextUtils.isEmpty(appPkg))
                return;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);         //不为空时直接在指定应用市场显示
            }
            // NEW_TASK opens the store in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_finish, R.id.fl_shop_detail, R.id.fl_clear_cache, R.id.fl_version_updating, R.id.fl_exit_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // Only shop state 2 opens ManageActivity; any other state shows the toast.
            case R.id.fl_shop_detail:  //店铺状态为2时才能进入
                if (GlobalFun.returnShopState() == 2) {
                    ActivityCollector.startActivity(SetActivity.this, ManageActivity.class);
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }
                break;
            case R.id.fl_clear_cache://清除缓存
                // Cache is cleared only from the confirm button; the other button just closes the
                // dialog.
                DialogUtils.createDialog(this, "确定删除所有缓存？",
                        (dialog, which) -> {
                            dialog.dismiss();
                            FileCacheUtils.cleanInternalCache(SetActivity.this);
                        }, (dialog, which) -> {
                            dialog.dismiss();
                        }).show();
                break;
            case R.id.fl_version_updating://版本更新
                upVersion();
                break;
            case R.id.fl_exit_login://退出登录
                // A null negative listener passes no cancel handler to the dialog.
                DialogUtils.createDialog(this, "您确定要退出登录么？",
                        (dialog, which) -> {
                            logout();
                        }, null).show();
                break;
        }
    }

    //注销
    private void logout() {
        // The messaging logout gets a null callback, so its outcome is not observed and the local
        // data is cleared regardless.
        TIMManager.getInstance().logout(null);
        SharePrefUtil.clear(this);
        SharePrefUtil.clearGoodsList(this);
        SharePrefUtil.clearRolesList(this);
        ActivityCollector.finishAll();
        // The login screen is started after finishAll has run.
        ActivityCollector.startActivity(SetActivity.this, LoginActivity.class);
    }

}
