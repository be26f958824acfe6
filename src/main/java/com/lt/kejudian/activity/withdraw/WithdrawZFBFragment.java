/*
 * Collects a withdrawal amount, payee name and bound account, then submits a withdrawal request
 * for the shop's cached balance. The balance read through SPStaticUtils drives the amount hint and
 * the "all" button. handleActivityResult fills account, bankName and bindId from the picker
 * screen. The withdraw button either offers a password reset, when the stored "isType" value is
 * "1", or validates the inputs and sets up the payment-password dialog. The password entered there
 * leads to upLoad, which sends the request with the Base64-encoded password. On success upLoad
 * opens WithdrawalEndActivity, clears both inputs and stores the returned balance.
 */
package com.lt.kejudian.activity.withdraw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.ResetPasswordActivity;
import com.lt.kejudian.activity.dialog.pay.PayPassDialog;
import com.lt.kejudian.activity.dialog.pay.PayPassView;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.ApplyShopWhdBean;
import com.lt.kejudian.bean.GetBindAccountListBean;
import com.lt.kejudian.common.Constants;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.Base64Util;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SPStaticUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.MoneyInputFilter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 提现到支付宝
 */
public class WithdrawZFBFragment extends CacheFragment {

    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.edit_account_name_zfb)
    EditText etNameZfb;
    @BindView(R.id.ll_account_name)
    LinearLayout llAccountName;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.ll_account_zfb)
    LinearLayout llAccountZfb;
    @BindView(R.id.edit_withdraw_money_zfb)
    EditText etMoneyZfb;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * bean, account, bankName and bindId are set only in handleActivityResult, when an account is picked.
     * Until then account is null and isUpLoad will not submit.
     */
    private GetBindAccountListBean.BindListBean bean;
    /**
     * Raw balance string cached under Constants.SP_BALANCE. It is refreshed in textChange, in
     * onResume and after each successful withdrawal. Both the hint and the "all" button read it.
     */
    private String balance;
    /**
     * A new dialog is created on every validated withdraw attempt. The success path of upLoad
     * dismisses it again if it is still set.
     */
    private PayPassDialog dialog;
    /**
     * Set by onPassFinish just before upLoad runs. upLoad encodes it and never sends it raw.
     */
    private String tpassword;
    private String account;
    private String bankName;
    /**
     * Kept in sync by the watcher, but isUpLoad overwrites it with the trimmed field text before
     * validating, so stray spaces never reach the request.
     */
    private String money;
    private String accountName;
    private String bindId;
    /**
     * Read from preferences on every onResume. Only the exact value "1" sends the withdraw button
     * to the reset-password prompt.
     */
    private String typeStart;
    /**
     * ListZFBActivity is started with this request code; handleActivityResult only accepts results carrying
     * it.
     */
    private int GO_ZFB_CODE = 200;
    private int GO_WX_CODE = 100;

    @Override
    protected void initView() {
        textChange();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading again on resume picks up preference and balance changes made while another
        // screen was in front.
        typeStart = SharePrefUtil.getString(getContext(), "isType", "0");
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);
        etMoneyZfb.setHint("最多可提现" + NumberUtils.stringToDoublePrice(balance) + "元");
    }

    private void textChange() {
        // setFilters replaces any filters the layout already put on the field, leaving
        // MoneyInputFilter as the only one.
        etMoneyZfb.setFilters(new InputFilter[]{new MoneyInputFilter()});
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);
        etMoneyZfb.setHint("最多可提现" + NumberUtils.stringToDoublePrice(balance) + "元");
        etMoneyZfb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                money = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field shows its hint at 14sp. As soon as one character is typed the
                // text switches to 22sp, and it returns to 14sp when the field is cleared.
                if (s.length() == 0) {
                    etMoneyZfb.setTextSize(14);
                } else {
                    etMoneyZfb.setTextSize(22);
                }
            }
        });
        etNameZfb.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                accountName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void toPayPass() {
        dialog = new PayPassDialog(getContext());
        // onPassFinish stores the password before calling upLoad, because upLoad reads tpassword.
        // In the other order the previous attempt's password, or null, would be encoded and sent.
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String password) {
                tpassword = password;
                upLoad();
                dialog.dismiss();
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Passes "type" 1 to ResetPasswordActivity, the same extra that toResetPassword
                // sends.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityCollector.startActivity(getActivity(), ResetPasswordActivity.class, bundle);
                dialog.dismiss();
            }
        });
    }

    private void isUpLoad() {
        money = etMoneyZfb.getText().toString().trim();
        accountName = etNameZfb.getText().toString().trim();
        // Only the first failing check is reported, in the order amount, payee, account. account
        // is still null until a pick arrives, so filled fields with no chosen account show the
        // third message.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.show("金额不能为空");
        } else if (TextUtils.isEmpty(accountName)) {
            ToastUtils.show("收款人不能为空");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtils.show("资金账号不能为空");
        } else {
            toPayPass();
        }
    }

    public void upLoad() {
        String password = Base64Util.encodeData(tpassword);
        // The request is subscribed on the io scheduler and delivers results on the main thread.
        // The subscription is added to disposables as soon as it starts.
        mApiHelper.applyShopWhd(userId, shopId, account, money, bankName, 2, accountName, password, bindId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposables::add).subscribe(new BaseObserver<ApplyShopWhdBean>() {
            @Override
            public void onSuccess(ApplyShopWhdBean applyShopWhdBean) {
                ActivityCollector.startActivity(WithdrawalEndActivity.class);
                if (dialog != null) {
                    dialog.dismiss();
                }
                etNameZfb.setText("");
                etMoneyZfb.setText("");
                // The new balance updates both the cache and the field, so the hint and the "all"
                // button show it right away instead of waiting for onResume.
                SPStaticUtils.put(Constants.SP_BALANCE, applyShopWhdBean.getBalance());
                balance = applyShopWhdBean.getBalance();
                etMoneyZfb.setHint("最多可提现" + NumberUtils.stringToDoublePrice(applyShopWhdBean.getBalance()) + "元");
            }

            @Override
            public void onFailed(ApiException e) {

            }

            @Override
            public void onExceptions(ApiException e, ApplyShopWhdBean applyShopWhdBean) {

            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick returns here and leaves any account chosen earlier unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == GO_ZFB_CODE) {
            if (data != null) {
                // The chosen entry arrives as a serializable extra named "zfb_data". Its id
                // becomes bindId, which upLoad sends along with account and bankName. A null
                // intent changes nothing.
                bean = (GetBindAccountListBean.BindListBean) data.getSerializableExtra("zfb_data");
                bankName = bean.getBname();
                tvZfb.setText(bankName);
                account = bean.getAccount();
                bindId = bean.getId();
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_withdraw_zfb;
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.ll_account_zfb,R.id.tv_withdraw, R.id.tv_all, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account_zfb:
                ActivityCollector.startActivityForResult(getActivity(), ListZFBActivity.class, GO_ZFB_CODE);
                break;
            case R.id.tv_withdraw:
                // When the flag is "1", no validation and no request happen; the user only sees
                // the reset-password prompt.
                if (typeStart.equals("1")) {
                    toResetPassword();
                } else {
                    isUpLoad();
                }
                break;
            case R.id.tv_all:
                // Fills in the whole balance as read in textChange and onResume or updated after a
                // withdrawal.
                etMoneyZfb.setText(NumberUtils.stringToDoublePrice(balance));
                break;
            case R.id.tv_phone:
                // Asks for confirmation before dialing. The first handler opens the dialer with
                // Constants.PLAT_PHONE, and both handlers close the dialog.
                DialogUtils.customDialog(getContext(), R.layout.dialog_select_hms, "是否拨打平台客服电话？", (dialog, which) -> {
                    call(Constants.PLAT_PHONE);
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
                break;
        }
    }

    private void call(String tel) {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + tel));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    private void withdrawTip() {
        new AlertDialog.Builder(mContext).setMessage(R.string.withdraw_tip).setNegativeButton(R.string.ok, (dialogInterface2, i2) -> {
        }).create().show();
    }

    private void toResetPassword() {
        // The dialog has only this button, and pressing it opens ResetPasswordActivity with "type"
        // 1.
        new AlertDialog.Builder(mContext).setMessage(R.string.to_reset_rassword).setNegativeButton(R.string.ok, (dialogInterface2, i2) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivityCollector.startActivity(getActivity(), ResetPasswordActivity.class, bundle);
        }).create().show();
    }
}
