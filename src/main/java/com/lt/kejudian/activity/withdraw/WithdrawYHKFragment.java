/*
 * Collects a withdrawal to a bank account chosen from ListYHKActivity, confirmed with a payment
 * password. onViewClicked sends the withdraw tap through the isType flag, isUpLoad checks the
 * inputs, toPayPass gathers the password and upLoad sends the request. handleActivityResult stores
 * the picked bean's account, bank name and id, and also shows the account in tvYhk, which isUpLoad
 * reads back as the account to send. The balance cached in SPStaticUtils feeds the amount hint and
 * the fill-all button, and a successful reply replaces it with the server's balance.
 */
package com.lt.kejudian.activity.withdraw;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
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
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.SPStaticUtils;
import com.lt.kejudian.util.SharePrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawYHKFragment extends CacheFragment {
    private static final String TAG = "WithdrawYHKFragment";

    /**
     * Request code 300 is used when opening ListYHKActivity; handleActivityResult ignores results
     * that carry any other code.
     */
    private int GO_YHK_CODE = 300;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.et_name_yhk)
    EditText etNameYhk;
    @BindView(R.id.ll_account_name)
    LinearLayout llAccountName;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_yhk)
    TextView tvYhk;
    @BindView(R.id.tv_back_name)
    TextView tvBackName;
    @BindView(R.id.ll_account_yhk)
    LinearLayout llAccountYhk;
    @BindView(R.id.et_money_yhk)
    EditText etMoneyYhk;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * accountName and money follow the edit texts, and account is refreshed from tvYhk on each
     * submit. bankName and bindId come only from the picked bean and keep their values after a
     * successful request.
     */
    private String accountName;
    private String bankName;
    private String account;
    private String money;
    private GetBindAccountListBean.BindListBean bean;
    private PayPassDialog dialog;
    private String tpassword;
    private String bindId;
    private String balance;
    /**
     * Copy of the "isType" preference, reread on every resume; "1" sends the withdraw tap to the
     * password-reset prompt.
     */
    private String typeStart;

    @Override
    protected int getLayout() {
        return R.layout.fragment_withdraw_yhk;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Sets the hint once when the view is built; onResume repeats this so later balance
        // changes appear.
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);
        etMoneyYhk.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
        etMoneyYhk.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps money current on every edit; isUpLoad still rereads and trims the field
                // before checking it.
                money = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Uses 14 sp while the hint is showing and 22 sp for a typed amount, including
                // text set by the all button.
                if (s.length() == 0) {
                    etMoneyYhk.setTextSize(14);
                } else {
                    etMoneyYhk.setTextSize(22);
                }
            }
        });
        etNameYhk.addTextChangedListener(new TextWatcher() {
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

    @Override
    public void onResume() {
        super.onResume();
        // A missing key yields "0", so submitting goes ahead unless the flag is exactly "1".
        typeStart = SharePrefUtil.getString(getContext(),
                "isType", "0");
        balance = SPStaticUtils.getString(Constants.SP_BALANCE);
        etMoneyYhk.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(balance)));
    }

    private void toPayPass() {
        // Builds the pay dialog; the request is sent only from onPassFinish, never from the close
        // or forgot callbacks.
        dialog = new PayPassDialog(getContext());
        dialog.getPayViewPass().setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String pass) {
                // upLoad reads tpassword, so it is stored before the call; the request is
                // asynchronous, so dismiss runs right after subscribing.
                tpassword = pass;
                upLoad();
                dialog.dismiss();
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                // Type 1 is the same extra that toResetPassword passes to ResetPasswordActivity.
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityCollector.startActivity(
                        getActivity(), ResetPasswordActivity.class, bundle);

                dialog.dismiss();
            }
        });
    }

    /**
     * 判断数据是否为空
     */
    private void isUpLoad() {
        // Checks stop at the first empty value, in this order: amount, payee, account, bank. For
        // example, with a name and amount typed but no account picked, tvYhk is empty, so the
        // account toast shows and the pay dialog is never built.
        money = etMoneyYhk.getText().toString().trim();
        accountName = etNameYhk.getText().toString().trim();
        account = tvYhk.getText().toString().trim();

        if (TextUtils.isEmpty(money)) {
            ToastUtils.show("金额不能为空");
        } else if (TextUtils.isEmpty(accountName)) {
            ToastUtils.show("收款人不能为空");
        } else if (TextUtils.isEmpty(account)) {
            ToastUtils.show("资金账号不能为空");
        } else if (TextUtils.isEmpty(bankName)) {
            ToastUtils.show("所属银行不能为空");
        } else {
            toPayPass();
        }


    }

    /**
     * 上传提现申请
     */
    public void upLoad() {
        // The password is Base64-encoded with Base64Util before it goes into the request.
        String pass1 = com.lt.kejudian.util.Base64Util.encodeData(tpassword);
        // Passes 1 in the slot where the other withdraw fragment passes 2; work runs on io,
        // callbacks on the main thread, and the subscription is tracked in disposables.
        mApiHelper.applyShopWhd(userId, shopId, account,
                money, bankName, 1, accountName,
                pass1, bindId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<ApplyShopWhdBean>() {
                    @Override
                    public void onSuccess(ApplyShopWhdBean bean) {
                        // Clearing tvYhk means the next submit fails the account check until
                        // another account is picked. The returned balance replaces the cached one
                        // and refreshes the hint.
                        ActivityCollector.startActivity(WithdrawalEndActivity.class);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        tvYhk.setText("");
                        tvBackName.setText("");
                        etNameYhk.setText("");
                        SPStaticUtils.put(Constants.SP_BALANCE, bean.getBalance());
                        balance = bean.getBalance();
                        etMoneyYhk.setHint(String.format("最多可提现%s元", NumberUtils.stringToDoublePrice(bean.getBalance())));

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onExceptions(ApiException e, ApplyShopWhdBean rs) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Shows the withdraw_tip text with one OK button that only closes the alert.
     */
    private void withdrawTip() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.withdraw_tip)
                .setNegativeButton(R.string.ok, (dialog, which) -> {

                })
                .create().show();
    }

    /**
     * OK opens ResetPasswordActivity with type 1, matching the pay dialog's forgot-password route.
     */
    private void toResetPassword() {
        new AlertDialog.Builder(mContext)
                .setMessage(R.string.to_reset_rassword)
                .setNegativeButton(R.string.ok, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityCollector.startActivity(
                            getActivity(), ResetPasswordActivity.class, bundle);
                })
                .create().show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Accepts only RESULT_OK with code GO_YHK_CODE and non-null data, then casts the "yhk_data"
     * extra to a BindListBean.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == GO_YHK_CODE && data != null) {
                bean = (GetBindAccountListBean.BindListBean) data
                        .getSerializableExtra("yhk_data");
                bankName = bean.getBname();
                account = bean.getAccount();
                // Showing the account in tvYhk matters, because isUpLoad overwrites account with
                // this view's text.
                tvYhk.setText(account);
                tvBackName.setText(bankName);
                bindId = bean.getId();
            }
        }
    }

    @OnClick({R.id.ll_account_yhk, R.id.tv_all, R.id.tv_withdraw, R.id.tv_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_account_yhk:
                ActivityCollector.startActivityForResult(getActivity(),
                        ListYHKActivity.class, GO_YHK_CODE);
                break;
            case R.id.tv_all:
                // Fills the amount with the formatted cached balance, which fires the amount
                // watcher.
                etMoneyYhk.setText(NumberUtils.stringToDoublePrice(balance));
                break;
            case R.id.tv_withdraw:
                // typeStart comes from onResume; "1" opens the reset prompt, and anything else
                // runs validation.
                if (typeStart.equals("1")) {
                    toResetPassword();
                } else {
                    isUpLoad();
                }
                break;
            case R.id.tv_phone:
                // The first button dials the platform number and closes the dialog, while the
                // second only closes it.
                DialogUtils.customDialog(getContext(), R.layout.dialog_select_hms, "是否拨打平台客服电话？", (dialog, which) -> {
                    call(Constants.PLAT_PHONE);
                    dialog.dismiss();
                }, (dialog, which) -> {
                    dialog.dismiss();
                }).show();
                break;
            default:
        }
    }

    private void call(String phone) {
        // ACTION_DIAL only prefills the dialer; the user still places the call, and
        // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
