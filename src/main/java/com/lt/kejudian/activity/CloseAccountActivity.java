/*
 * Account-deletion screen. onCreate reads the saved phone number and user id, shows the phone with
 * its middle digits masked, and builds a consent line whose link opens the deletion agreement and
 * ticks the consent box. Tapping tv_close_account is refused with a toast until the box is
 * checked. Otherwise closeAccount sends the request for the stored user id behind a progress
 * dialog. On success a confirmation dialog appears, and dismissing it starts LoginActivity.
 */
package com.lt.kejudian.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.login.AgreementActivity;
import com.lt.kejudian.activity.login.LoginActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.SharePrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CloseAccountActivity extends BaseActivity {


    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_close_account)
    TextView tvCloseAccount;

    private String phone;
    private String userId;

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        phone = SharePrefUtil.getString(this, "phone", null);
        userId = SharePrefUtil.getString(this, "userId", null);
        // The pattern keeps the first three and last four digits of an eleven-digit run and stars
        // the middle four, so 13812345678 becomes 138****5678. A string without such a run is
        // shown unchanged.
        String phone1 = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        tvAccount.setText("账户" + phone1 + "进行注销");

        agreeProtocol();
    }

    public void agreeProtocol () {
        String info = "我已阅读并同意《用户注销协议》";
        SpannableStringBuilder spannable = new SpannableStringBuilder(info);
        // Offsets count characters of info. Range 0 to 7 colours 我已阅读并同意. Range 8 to 15 makes
        // 用户注销协议》 clickable, because index 7 is the opening 《 and 15 is the string length.
        spannable.setSpan(new ForegroundColorSpan(GlobalUtils.getColor(R.color.color_font_dark)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick (View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("Agreement", 2);
                bundle.putString("title", "用户注销协议");
                ActivityCollector.startActivity(AgreementActivity.class, bundle);
                // Opening the agreement also ticks the consent box, without the user touching it.
                cbProtocol.setChecked(true);
            }

            @Override
            public void updateDrawState (TextPaint ds) {
                ds.setUnderlineText(false);  //设置无下划线
            }
        }, 8, 15, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // LinkMovementMethod lets the ClickableSpan receive taps; without it the link would render
        // but not respond.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(spannable);
    }

    @OnClick({R.id.tv_account, R.id.cb_protocol, R.id.tv_protocol, R.id.tv_close_account, R.id.iv_finish})
    public void onViewClicked (View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_close_account:
                // The consent check comes before the request, so nothing is sent while the box is
                // unchecked.
                if (!cbProtocol.isChecked()) {
                    ToastUtils.show("请先阅读并同意用户注销协议");
                    return;
                }
                closeAccount();
                break;
        }
    }

    private void closeAccount () {
        // userId comes from shared preferences in onCreate. The call runs on an IO thread,
        // delivers its callbacks on the main thread, and is tied to this activity's lifecycle.
        mApiHelper.closeAccount(userId, 0).compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart () {
                        // The progress dialog opened here is closed by both failure callbacks and
                        // by onFinish.
                        showProgressDialog("正在注销...");
                    }

                    @Override
                    public void onSuccess (BaseBean baseBean) {
                        AlertDialog dialog = DialogUtils.createCloseAccountDialog(CloseAccountActivity.this);
                        dialog.show();
                        // LoginActivity is started only when the confirmation dialog is dismissed,
                        // not as soon as the request succeeds.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss (DialogInterface dialog) {
                                ActivityCollector.startActivity(CloseAccountActivity.this, LoginActivity.class);
                            }
                        });
                    }

                    @Override
                    public void onExceptions (ApiException e, BaseBean listBaseBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed (ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish () {
                        closeProgressDialog();
                    }
                });
    }

    @Override
    public int getLayoutId () {
        return R.layout.activity_close_account;
    }

    @Override
    public void initView () {

    }
}
