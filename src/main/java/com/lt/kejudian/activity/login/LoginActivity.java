/*
 * initView restores the saved phone and then either skips straight to goOn or may show the privacy
 * dialog. The login button validates input and calls login, whose success stores the session in
 * SharePrefUtil and chains into getUserSig, which ends in goOn on every outcome. goOn picks the
 * next screen from the stored shopId and finishes this activity, so the login screen leaves the
 * back stack.
 */
package com.lt.kejudian.activity.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.ResetPasswordActivity;
import com.lt.kejudian.activity.shop.UpShopActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.TimTokenBean;
import com.lt.kejudian.bean.bean.LoginBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.dialog.PrivacyDialog;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.Base64Util;
import com.lt.kejudian.util.SharePrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 登录：首次启动先同意隐私政策；从桌面启动且已登录时直接进入首页（没有店铺时进入开店申请）
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {

    private EditText etPhone;
    private EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        etPhone = findViewById(R.id.et_login_phone);
        etPassword = findViewById(R.id.et_login_password);
        findViewById(R.id.tv_login).setOnClickListener(this);
        findViewById(R.id.tv_register).setOnClickListener(this);
        findViewById(R.id.tv_forget_password).setOnClickListener(this);
        // Prefills the phone saved by the last successful login or by the forget-password branch;
        // the field is empty when nothing is saved.
        etPhone.setText(SharePrefUtil.getString(this, "phone", ""));
        // 从桌面启动且已登录时直接进入；应用内（注销、退出后）打开时显示登录
        if (Intent.ACTION_MAIN.equals(getIntent().getAction())
                && !TextUtils.isEmpty(SharePrefUtil.getString(this, Constants.token, null))) {
            // No network call happens on this path, so goOn decides from the shopId kept from the
            // previous session.
            goOn();
        } else if (!GlobalFun.isFirstLogin()) {
            PrivacyDialog dialog = PrivacyDialog.newInstance();
            // Not cancelable: back presses and touches outside do not dismiss it.
            dialog.setCancelable(false);
            dialog.setOnOKClickListener(() -> {
            });
            dialog.show(getSupportFragmentManager(), "privacy");
        }
    }

    @Override
    public void onClick(View v) {
        // Read and trimmed once for both the login and forget-password branches; an entry of only
        // spaces counts as empty.
        String phone = etPhone.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_login:
                String password = etPassword.getText().toString().trim();
                // The checks run in order, so with both fields empty only the phone prompt is
                // shown.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.show("请输入密码");
                } else {
                    login(phone, password);
                }
                break;
            case R.id.tv_register:
                ActivityCollector.startActivity(this, RegisterActivity.class);
                break;
            case R.id.tv_forget_password:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    SharePrefUtil.saveString(this, "phone", phone);
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    ActivityCollector.startActivity(this, ResetPasswordActivity.class, bundle);
                }
                break;
        }
    }

    private void login(String phone, String password) {
        // The dialog is closed again in onFinish below.
        showProgressDialog("登录中...");
        // The password is Base64-encoded by Base64Util before it is sent; the request runs on the
        // io scheduler, results arrive on the main thread, and bindToLifecycle ties the
        // subscription to the activity lifecycle.
        mApiHelper.merlogin(phone, Base64Util.encodeData(password))
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<LoginBean>() {
            @Override
            public void onSuccess(LoginBean bean) {
                LoginBean.DataBean data = bean.getData();
                // Stores the session fields one by one; goOn reads the shopId saved here, and
                // initView checks the token saved here on a later launcher start.
                SharePrefUtil.saveString(LoginActivity.this, Constants.token, data.getAccess_token());
                SharePrefUtil.saveString(LoginActivity.this, "refreshToken", data.getRefresh_token());
                SharePrefUtil.saveString(LoginActivity.this, Constants.loginType, "2");
                SharePrefUtil.saveString(LoginActivity.this, Constants.loginUserName, phone);
                SharePrefUtil.saveString(LoginActivity.this, "userId", data.getUserId());
                SharePrefUtil.saveString(LoginActivity.this, "shopId", data.getShopId());
                SharePrefUtil.saveString(LoginActivity.this, "shopName", data.getShopName());
                SharePrefUtil.saveString(LoginActivity.this, "phone", phone);
                SharePrefUtil.saveString(LoginActivity.this, "userName", data.getUserName());
                SharePrefUtil.saveInt(LoginActivity.this, "permissionLevel", data.getPermissionLevel());
                // Roles are stored comma-joined, e.g. a list of "a" and "b" becomes "a,b"; a null
                // list is saved as an empty string.
                SharePrefUtil.saveRolesList(LoginActivity.this, "roles",
                        data.getRoles() == null ? "" : TextUtils.join(",", data.getRoles()));
                // Navigation waits for the signature request, so goOn runs only after the whole
                // session has been saved.
                getUserSig();
            }

            @Override
            public void onExceptions(ApiException e, LoginBean bean) {
                // Server-reported errors show the exception's own message, while onFailed shows a
                // fixed network-failure toast.
                ToastUtils.show(e.getMessage());
            }

            @Override
            public void onFailed(ApiException e) {
                ToastUtils.show("网络连接失败");
            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
    }

    /** 聊天登录用的签名，取到与否都进入下一页 */
    private void getUserSig() {
        mApiHelper.getUserSig()
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<TimTokenBean>() {
            @Override
            public void onSuccess(TimTokenBean bean) {
                // Saves the value from getRcToken under "userSig" before moving on.
                SharePrefUtil.saveString(LoginActivity.this, "userSig", bean.getRcToken());
                goOn();
            }

            @Override
            public void onExceptions(ApiException e, TimTokenBean bean) {
                goOn();
            }

            @Override
            public void onFailed(ApiException e) {
                goOn();
            }

            @Override
            public void onFinish() {
            }
        });
    }

    private void goOn() {
        // Example: a login whose data has an empty or null shopId saves that value, so this opens
        // UpShopActivity; any non-empty shopId opens MainActivity.
        if (TextUtils.isEmpty(SharePrefUtil.getString(this, "shopId", null))) {
            ActivityCollector.startActivity(this, UpShopActivity.class);
        } else {
            ActivityCollector.startActivity(this, MainActivity.class);
        }
        // Finishing removes the login screen, so pressing back on the next screen does not return
        // here.
        finish();
    }
}
