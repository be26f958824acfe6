/*
 * Runs the phone-number sign-up screen. It builds the consent text with two tappable agreement
 * links, requests an SMS code with a one-minute resend countdown, toggles the masking of the two
 * password fields, and submits the registration. Every bound click goes through onViewClicked,
 * which first copies the four trimmed inputs into fields and then dispatches by view id. A
 * successful code request stores the server's key, and the later registration call sends that key
 * with the code and both Base64-encoded passwords. On success the stored user id and token
 * preferences are replaced by the returned uuid, and the screen hands over to LoginActivity.
 */
package com.lt.kejudian.activity.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.Base64Util;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.SharePrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_user_phone)
    EditText etUserPhone;
    @BindView(R.id.et_check_code)
    EditText etCheckCode;
    @BindView(R.id.iv_get_show)
    ImageView ivGetShow;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_get_show_two)
    ImageView ivGetShowTwo;
    @BindView(R.id.et_password_two)
    EditText etPasswordTwo;
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * Trimmed snapshots of the four inputs, refreshed at the start of every click whichever view
     * was tapped.
     */
    private String phone;
    private String code;
    private String password;
    private String passwordTwo;
    /**
     * Masking state of each password field. False is treated as masked, so the first toggle
     * unmasks.
     */
    private boolean isShow = false;
    private boolean isShowTwo = false;
    /**
     * Key from the last successful SMS code request. It stays null until such a request succeeds
     * and is passed unchanged to the registration request.
     */
    private String key;
    /**
     * Resend countdown, kept so the failure callbacks and onDestroy can cancel it. Each code
     * request replaces it with a new instance.
     */
    CountDownTimer timer;
    /**
     * Extras for the agreement screen, rebuilt on every link tap.
     */
    private Bundle bundle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(RegisterActivity.this, GlobalUtils.getColor(R.color.font_blue));
        SpannableStringBuilder builder = new SpannableStringBuilder("我已阅读并同意《客聚店用户注册协议》、《用户隐私声明》");
        // Colours only the first seven characters. The linked titles are styled solely by their
        // own spans.
        builder.setSpan(new ForegroundColorSpan(GlobalUtils.getColor(R.color.color_font_dark)), 0, 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Registration agreement link
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                bundle = new Bundle();
                bundle.putInt("Agreement", 0);
                bundle.putString("title", "客聚店用户注册协议");
                ActivityCollector.startActivity(RegisterActivity.this, AgreementActivity.class, bundle);
                cbProtocol.setChecked(true);
            }
        };
        builder.setSpan(clickableSpan, 8, 18, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        // Privacy statement link
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View view) {
                bundle = new Bundle();
                bundle.putInt("Agreement", 1);
                bundle.putString("title", "用户隐私声明");
                ActivityCollector.startActivity(RegisterActivity.this, AgreementActivity.class, bundle);
                cbProtocol.setChecked(true);
            }
        };
        builder.setSpan(clickableSpan1, 20, 27, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Required for the clickable spans to receive clicks
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setText(builder);


    }

    /**
     * 60-second countdown before a new code can be requested.
     */
    private void getTimer() {
        // Runs 60000 ms in total with 1000 ms ticks. The label shows whole seconds left by integer
        // division; for example, 45600 ms left displays "45s".
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check skips label updates once unbind has cleared the view field,
                // because the timer can keep ticking until onDestroy cancels it.
                if (tvGetCode != null) {
                    tvGetCode.setClickable(false);
                    tvGetCode.setEnabled(false);
                    tvGetCode.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                // Restores the button with a resend label once the full minute passes without a
                // failure callback cancelling the timer.
                if (tvGetCode != null) {
                    tvGetCode.setText("再次获取验证码");
                    tvGetCode.setClickable(true);
                    tvGetCode.setEnabled(true);
                }
            }
        };
        timer.start();
    }

    private void getSmsCode(String phone) {
        // The request runs on the IO scheduler and delivers results on the main thread.
        // bindToLifecycle disposes the subscription when the activity's lifecycle ends.
        mApiHelper.phoneMSCode(phone).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean baseBean) {
                        Map data = baseBean.getData();
                        // requireNonNull throws if the response data has no "key" entry, instead
                        // of storing a null key.
                        key = Objects.requireNonNull(data.get("key")).toString();
                        ToastUtils.show("验证码已发送");
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseMapBean baseBean) {
                        if (tvGetCode != null) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            tvGetCode.setText("再次获取验证码");
                            tvGetCode.setClickable(true);
                            tvGetCode.setEnabled(true);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onFailed(ApiException throwable) {
                        if (tvGetCode != null) {
                            if (timer != null) {
                                timer.cancel();
                            }
                            tvGetCode.setText("再次获取验证码");
                            tvGetCode.setClickable(true);
                            tvGetCode.setEnabled(true);
                        }
                    }
                });
    }

    private void upLogin(String phone, String code, String password, String passwordTwo) {
        // The progress dialog is closed by every callback, including onFinish. Both passwords are
        // Base64-encoded and sent together with the SMS code and the stored key.
        showProgressDialog("正在注册...");
        String pwd = Base64Util.encodeData(password);
        String pwdOne = Base64Util.encodeData(passwordTwo);

        mApiHelper.setUserInfo(phone, code, pwd, pwdOne,key).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean baseBean) {
                        closeProgressDialog();
                        // The old userId and token entries are cleared before the new uuid is
                        // saved, so no earlier token is left alongside the new account's id.
                        SharePrefUtil.clear(RegisterActivity.this, "userId");
                        SharePrefUtil.clear(RegisterActivity.this, Constants.token);
                        // Throws if the response lacks "uuid"; by that point the old entries have
                        // already been cleared.
                        String uuid = Objects.requireNonNull(baseBean.getData().get("uuid")).toString();
                        SharePrefUtil.saveString(RegisterActivity.this, "userId", uuid);
                        ToastUtils.show("注册成功");
                        ActivityCollector.startActivity(RegisterActivity.this, LoginActivity.class);
                        // Finishes this screen so going back from the login screen doesn't return
                        // to the filled-in form.
                        RegisterActivity.this.finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseMapBean baseBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException throwable) {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Toggles the password field between hidden and visible.
     */
    private void setGetShow() {
        // The masked state uses the text class plus the password variation, while the unmasked
        // state sets only the visible-password variation. After the input type changes, the cursor
        // is put back at the end of the text.
        if (isShow) {
            isShow = false;
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setSelection(etPassword.getText().length());
            ivGetShow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.no_show));
        } else {
            isShow = true;
            etPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPassword.setSelection(etPassword.getText().length());
            ivGetShow.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.yes_show));
        }

    }

    /**
     * Same toggle as setGetShow, applied to the confirmation field with its own flag and icon.
     */
    private void setGetShowTwo() {
        if (isShowTwo) {
            isShowTwo = false;
            etPasswordTwo.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPasswordTwo.setSelection(etPasswordTwo.getText().length());
            ivGetShowTwo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.no_show));
        } else {
            isShowTwo = true;
            etPasswordTwo.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPasswordTwo.setSelection(etPasswordTwo.getText().length());
            ivGetShowTwo.setImageDrawable(ContextCompat.getDrawable(this, R.mipmap.yes_show));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its callbacks don't keep running after the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Single handler for the seven bound clickable views. The checkbox and agreement text ids fall
     * to the default branch, so clicks on them only get the checkbox's own toggling and the spans'
     * link handling.
     */
    @OnClick({R.id.iv_finish, R.id.tv_get_code, R.id.iv_get_show, R.id.iv_get_show_two, R.id.cb_protocol, R.id.tv_protocol, R.id.tv_login})
    public void onViewClicked(View view) {
        phone = etUserPhone.getText().toString().trim();
        code = etCheckCode.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        passwordTwo = etPasswordTwo.getText().toString().trim();
        switch (view.getId()) {
            case R.id.iv_finish:
                this.finish();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    // Disabled immediately, before the timer's first tick, so a second tap can't
                    // start another request while this one is starting.
                    if (tvGetCode != null) {
                        tvGetCode.setEnabled(false);
                    }
                    // The countdown starts without waiting for the response; the failure callbacks
                    // cancel it if the request fails.
                    getSmsCode(phone);
                    getTimer();
                }

                break;
            case R.id.iv_get_show:
                setGetShow();
                break;
            case R.id.iv_get_show_two:
                setGetShowTwo();
                break;

            case R.id.tv_login:
                // Consent is checked first. The fields are then checked in screen order, and only
                // the first empty one is reported.
                if (cbProtocol.isChecked()) {
                    if (TextUtils.isEmpty(phone)) {
                        ToastUtils.show("请输入手机号");
                    } else if (TextUtils.isEmpty(code)) {
                        ToastUtils.show("请输入短信验证码");
                    } else if (TextUtils.isEmpty(password)) {
                        ToastUtils.show("请输入密码");
                    } else if (TextUtils.isEmpty(passwordTwo)) {
                        ToastUtils.show("请再次输入密码");
                    } else {
                        upLogin(phone, code, password, passwordTwo);
                    }
                } else {
                    ToastUtils.show("请先阅读平台入驻协议和隐私保护协议");
                }
                break;
            default:
                break;
        }
    }
}
