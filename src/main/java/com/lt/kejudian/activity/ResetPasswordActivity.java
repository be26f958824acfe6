/*
 * Lets the user pick a new password after proving ownership of the phone number stored in shared
 * preferences by entering an SMS code. initView reads the "type" extra: type 1 switches both
 * password fields to six-digit masked numeric entry, and the stored "isType" flag picks its title.
 * Requesting a code runs sendSmsCode, which saves the returned key and starts a 60-second
 * countdown that locks the send button. Submitting validates the inputs and calls tPassword for
 * type 1 or upPasswoed otherwise, each sending phone, code, key and Base64-encoded passwords to
 * forgetMPassword with flag 1 or 0. The key stays null until a code request succeeds.
 */
package com.lt.kejudian.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.Base64Util;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.SharePrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;
import java.util.Objects;

//  修改密码
public class ResetPasswordActivity extends BaseActivity {
    /**
     * Stays -1 when the intent has no extras; on submit any value other than 1, including -1,
     * takes the upPasswoed path.
     */
    private int type = -1;
    /**
     * Stored "isType" value, null when never saved; "1" gives the type-1 screen its set title, and
     * tPassword writes "2" after a successful request.
     */
    private String typeStart;

    @BindView(R.id.reset_fan_tv)
    TextView resetFanTv;
    @BindView(R.id.reset_fan_iv)
    ImageView resetFanIv;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.reset_tv_2)
    TextView resetTv2;
    @BindView(R.id.et_reset_npassword)
    EditText etResetNpassword;
    @BindView(R.id.et_reset_cpassword)
    EditText etResetCpassword;
    @BindView(R.id.tv_reset_load)
    TextView tvResetLoad;

    /**
     * Read once in initView with an empty default, and an empty value blocks both the code request
     * and the submit.
     */
    private String phone;
    /**
     * These three are refilled, trimmed, from the input fields on every submit click.
     */
    private String smsCode;
    private String npassword;
    private String cpassword;
    /**
     * Assigned only by a successful sendSmsCode and sent unchanged with either password request.
     */
    private String key;// 短信验证码 key

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_password;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // The null default makes the isEmpty check below skip the title change when the flag was
        // never saved.
        typeStart = SharePrefUtil.getString(this, "isType", null);
        phone = SharePrefUtil.getString(this, "phone", "");
        tvPhone.setText(phone);

        // Without extras the fields keep their layout defaults and type stays -1.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            switch (type) {
                case 1:// 交易密码
                    // LengthFilter caps each field at six characters, and with numeric input this
                    // gives the six-digit entry the hints describe.
                    etResetNpassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    etResetCpassword.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
                    etResetNpassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etResetCpassword.setInputType(InputType.TYPE_CLASS_NUMBER);
                    etResetNpassword.setTransformationMethod(new PasswordTransformationMethod());
                    etResetCpassword.setTransformationMethod(new PasswordTransformationMethod());
                    etResetNpassword.setHint("输入六位数密码");
                    etResetCpassword.setHint("输入六位数密码");
                    if (!TextUtils.isEmpty(typeStart)) {
                        if (typeStart.equals("1")) {
                            resetFanTv.setText("设置交易密码");
                        } else {
                            resetFanTv.setText("修改交易密码");
                        }
                    }
                    break;
                case 2:// 登录密码
                    resetFanTv.setText("修改登录密码");

                    break;
            }
        }
    }

    /**
     * Runs 60000 ms with a tick each 1000 ms; integer division turns 42500 ms left into the label
     * "重新发送 42s".
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // The null check covers ticks after the binding's unbind has nulled tvGetCode.
            if (null != tvGetCode) {
                tvGetCode.setClickable(false);
                tvGetCode.setEnabled(false);
                tvGetCode.setText("重新发送 " + millisUntilFinished / 1000 + "s");
            }
        }

        @Override
        public void onFinish() {
            // Restores the label and re-enables the button once the full minute has passed.
            if (null != tvGetCode) {
                tvGetCode.setText("获取验证码");
                tvGetCode.setClickable(true);
                tvGetCode.setEnabled(true);
            }
        }
    };

    /**
     * Runs the request on the io scheduler and delivers results on the main thread, bound to the
     * activity lifecycle. The countdown starts only on success, so the failure callbacks just
     * re-enable the button.
     */
    private void sendSmsCode() {
        mApiHelper.phoneMSCode(phone)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseMapBean>() {
            @Override
            public void onSuccess(BaseMapBean bean) {
                Map data = bean.getData();
                // requireNonNull throws if the response data has no "key" entry, before the timer
                // starts or the toast shows.
                key = Objects.requireNonNull(data.get("key")).toString();
                downTimer.start();
                ToastUtils.show("验证码已发送");
            }

            @Override
            public void onExceptions(ApiException e, BaseMapBean bean) {
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onFailed(ApiException e) {
                tvGetCode.setEnabled(true);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 修改密码

    private void upPasswoed() {
        // Sends flag 0 and closes the progress dialog on success, failure and finish alike.
        String base64Data = Base64Util.encodeData(npassword);
        String cbase64Data = Base64Util.encodeData(npassword);
        mApiHelper.forgetMPassword(phone, smsCode, base64Data, cbase64Data, key, 0)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                closeProgressDialog();

                // Only a result of 0 clears the stored "password" entry and closes the screen; any
                // other result leaves the user here to retry.
                if (bean.result == 0) {
                    SharePrefUtil.clear(ResetPasswordActivity.this, "password");
                    ResetPasswordActivity.this.finish();
                }
            }

            @Override
            public void onFailed(ApiException e) {
                closeProgressDialog();

            }

            @Override
            public void onExceptions(ApiException e, BaseBean bean) {

            }

            @Override
            public void onFinish() {
                closeProgressDialog();
            }
        });
    }

    /**
     * Sends flag 1 with both entered passwords encoded, and on success marks the transaction
     * password as set.
     */
    private void tPassword() {

        String base64Data = Base64Util.encodeData(npassword);
        String cbase64Data = Base64Util.encodeData(cpassword);
        mApiHelper.forgetMPassword(phone, smsCode, base64Data, cbase64Data, key, 1)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                // The old value is cleared and then "2" is saved, so the next type-1 open shows
                // the change title instead of the set title.
                SharePrefUtil.clear(ResetPasswordActivity.this, "isType");
                SharePrefUtil.saveString(ResetPasswordActivity.this, "isType", "2");
                ToastUtils.show("设置成功");
                ResetPasswordActivity.this.finish();
            }

            @Override
            public void onExceptions(ApiException e, BaseBean bean) {

            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 把定时器取消
        if (downTimer != null) {
            downTimer.cancel();
        }
    }

    /**
     * Receives clicks from the three views wired in the generated binding.
     */
    @OnClick({R.id.reset_fan_iv, R.id.tv_get_code, R.id.tv_reset_load})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.reset_fan_iv:
                finish();
                break;
            case R.id.tv_get_code:
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("用户信息异常，请重新登录");
                } else {
                    sendSmsCode();
                }
                break;
            case R.id.tv_reset_load:
                // Trimming means whitespace-only input counts as empty in the checks below.
                smsCode = etCode.getText().toString().trim();
                npassword = etResetNpassword.getText().toString().trim();
                cpassword = etResetCpassword.getText().toString().trim();
                // Checks run in order and only the first failure is shown: for example, an empty
                // code with both passwords filled shows "请输入验证码".
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("用户信息异常，暂时无法修改密码");
                } else if (TextUtils.isEmpty(smsCode)) {
                    ToastUtils.show("请输入验证码");

                } else if (TextUtils.isEmpty(npassword)) {
                    ToastUtils.show("请输入新密码");
                } else if (TextUtils.isEmpty(cpassword)) {
                    ToastUtils.show("请输入再次确认新密码");
                } else {
                    // Both branches require the two passwords to match exactly; type 1 goes to
                    // tPassword and every other type goes to upPasswoed.
                    if (type == 1) {
                        if (npassword.equals(cpassword)) {
                            tPassword();
                        } else {
                            ToastUtils.show("密码不一致");
                        }

                    } else {
                        if (npassword.equals(cpassword)) {
                            upPasswoed();
                        } else {
                            ToastUtils.show("密码不一致");
                        }
                    }


                }
                break;
        }
    }


}
