/*
 * Binds a withdrawal account of one of three kinds (Alipay, bank card or WeChat), chosen by the
 * "acctype" extra that initView reads to show one section and title. Each kind fills two fields
 * the upload needs: account (card number, WeChat openId or Alipay user id) and bankName (bank name
 * looked up from the card check, WeChat nickname or Alipay nickname). Third-party authorisation
 * results are saved with SPStaticUtils, announced over EventBus and read back by onWxEntry or
 * onZfbEntry, so the activity registers in onCreate and unregisters in onDestroy. Pressing the
 * bind card validates the form, requests an SMS key and code, then asks for a pay password in a
 * dialog and uploads everything through upBind.
 */
package com.lt.kejudian.activity.withdraw;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.ResetPasswordActivity;
import com.lt.kejudian.activity.dialog.pay.PayPassDialog;
import com.lt.kejudian.activity.dialog.pay.PayPassView;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.AliAuthInfo;
import com.lt.kejudian.bean.AuthInfo;
import com.lt.kejudian.bean.AuthResult;
import com.lt.kejudian.bean.BackBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.bean.event.FinishWXEntryEvent;
import com.lt.kejudian.bean.event.FinishZFBEntryEvent;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.okhttp.OkHttpHelper;
import com.lt.kejudian.okhttp.callback.LoadingCall;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.Base64Util;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.util.SPStaticUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.StatusBarUtil;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.MoneyInputFilter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：绑定账号（支付宝、银行卡、微信）
 */
public class BindAccountActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.cv_bind)
    CardView cvBind;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ll_bind_yhk)
    LinearLayout llBindYhk;
    @BindView(R.id.tv_cart_type)
    TextView tvCartType;
    @BindView(R.id.et_back_number)
    EditText etBackNumber;
    @BindView(R.id.et_back_name)
    TextView etBackName;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;
    @BindView(R.id.ll_bind_zfb)
    LinearLayout llBindZfb;
    @BindView(R.id.tv_zfb)
    TextView tvZfb;
    @BindView(R.id.tv_wx)
    TextView tvWx;
    @BindView(R.id.iv_zfb)
    ImageView ivZfb;
    /**
     * Sixty-second resend countdown for the SMS button; created by onSmsCode, cancelled on request
     * failure and in onDestroy.
     */
    private CountDownTimer timer;

    private static final String TAG = "BindAccountActivity";

    /**
     * Overwritten from the stored "isType" flag by getData before any click is handled; when it
     * equals "1", pressing the bind card opens the reset-password prompt instead of the upload.
     */
    private String typeStart = "1";
    /**
     * Bank code returned by the card check, used as the lookup key into bankData and sent with the
     * upload.
     */
    private String bankCode;
    /**
     * Display name sent to the server: a bank name for cards, the nickname for WeChat or Alipay;
     * isUpLoad refuses to continue while it is empty.
     */
    private String bankName;
    /**
     * phone is first read from preferences and is later replaced by the text of tvPhone in
     * isUpLoad; key comes from the SMS-code response and must accompany the upload.
     */
    private String phone, key;
    /**
     * Account identifier to bind: the trimmed card number, the WeChat openId, or the Alipay user
     * id, depending on acctype.
     */
    private String account;
    /**
     * Avatar URL of the WeChat or Alipay account, sent with the upload; it stays null for bank
     * cards.
     */
    private String img;
    private String tPassword;
    /**
     * 0 selects Alipay, 1 bank card, anything else WeChat; it stays 0 when the intent has no
     * extras, so Alipay is the default.
     */
    private int acctype;
    private String smsCode;
    private String accname;
    private IWXAPI api;
    /**
     * Message code that marks the Alipay authorisation result sent from the worker thread to
     * mHandler.
     */
    private static final int SDK_AUTH_FLAG = 1;
    /** Alipay's card-BIN service; a setting (-Dkejudian.cardCheckUrl, or this field) points it elsewhere. */
    public static String CARD_CHECK_URL = System.getProperty("kejudian.cardCheckUrl",
            "https://ccdcapi.alipay.com/validateAndCacheCardInfo.json");

    /**
     * Maps the bank code from the card check to the Chinese display name; initData fills it, and a
     * code missing from it leaves bankName null.
     */
    private Map<String, String> bankData = new HashMap<>();

    /**
     * Registers for EventBus here so the WeChat and Alipay completion events reach onWxEntry and
     * onZfbEntry; the matching unregister is in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //注册EventBus
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    public void initView() {
        // getExtras() can be null when the activity is started without a bundle; acctype then
        // keeps its default of 0.
        if (getIntent().getExtras() != null) {
            acctype = getIntent().getExtras().getInt("acctype");
        }
        // Only one bind section is visible at a time; the card-type label is made INVISIBLE rather
        // than GONE so the layout keeps its space.
        if (acctype == 0) {
            llBindZfb.setVisibility(View.VISIBLE);
            llBindWx.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.GONE);
            tvCartType.setVisibility(View.INVISIBLE);
            tvTitle.setText("绑定支付宝");
        } else if (acctype == 1) {
            llBindWx.setVisibility(View.GONE);
            llBindZfb.setVisibility(View.GONE);
            llBindYhk.setVisibility(View.VISIBLE);
            tvCartType.setVisibility(View.VISIBLE);
            tvTitle.setText("绑定银行卡");
        } else {
            llBindWx.setVisibility(View.VISIBLE);
            llBindYhk.setVisibility(View.GONE);
            llBindZfb.setVisibility(View.GONE);
            tvCartType.setVisibility(View.INVISIBLE);
            tvTitle.setText("绑定微信");
        }
        // getData must run before the phone check below because it is what loads phone from
        // preferences.
        getData();
        if (phone != null) {
            tvPhone.setText(phone);
        } else {
            ToastUtils.show("获取手机号失败，请重新登录");
        }
        // Fills bankData once the view is built; the card check lookup only runs after the user
        // leaves the card field, so the map is ready by then.
        initData();
    }

    /**
     * Calling clear first makes repeated calls rebuild the same map rather than add to it.
     */
    public void initData() {
        bankData.clear();
        bankData.put("PSBC", "中国邮政储蓄银行");
        bankData.put("ICBC", "中国工商银行");
        bankData.put("ABC", "中国农业银行");
        bankData.put("BOC", "中国银行");
        bankData.put("CCB", "中国建设银行");
        bankData.put("COMM", "中国交通银行");
        bankData.put("CMB", "招商银行");
        bankData.put("CMBC", "中国民生银行");
        bankData.put("CEB", "中国光大银行");
        bankData.put("CITIC", "中信银行");
        bankData.put("HXBANK", "华夏银行");
        bankData.put("SPABANK", "平安银行");
        bankData.put("CIB", "兴业银行");
        bankData.put("SHBANK", "上海银行");
        bankData.put("SPDB", "浦东发展银行");
        bankData.put("GDB", "广发银行");
        bankData.put("BOHAIB", "渤海银行");

        bankData.put("JHBANK", "金华银行");
        bankData.put("WZCB", "温州银行");
        bankData.put("HSBANK", "徽商银行");
        bankData.put("JSBANK", "江苏银行");
        bankData.put("NJCB", "南京银行");
        bankData.put("NBBANK", "宁波银行");
        bankData.put("BJBANK", "北京银行");
        bankData.put("BJRCB", "北京农村商业银行");

        bankData.put("HSBC", "汇丰银行");
        bankData.put("SCB", "渣打银行");
        bankData.put("CITI", "花旗银行");
        bankData.put("HKBEA", "东亚银行");

        bankData.put("GHB", "广东华兴银行");
        bankData.put("SRCB", "深圳农村商业银行");
        bankData.put("GZRCU", "广州农村商业银行股份有限公司");
        bankData.put("DRCBCL", "东莞农村商业银行");
        bankData.put("BOD", "东莞市商业银行");
        bankData.put("GDRCC", "广东省农村信用社联合社");

        bankData.put("DSB", "大新银行");
        bankData.put("WHB", "永亨银行");
        bankData.put("DBS", "星展银行香港有限公司");
        bankData.put("EGBANK", "恒丰银行");
        bankData.put("TCCB", "天津市商业银行");
        bankData.put("CZBANK", "浙商银行");
        bankData.put("NCB", "南洋商业银行");
        bankData.put("XMBANK", "厦门银行");
        bankData.put("FJHXBC", "福建海峡银行");
        bankData.put("JLBANK", "吉林银行");
        bankData.put("HKB", "汉口银行");
        bankData.put("SJBANK", "盛京银行");
        bankData.put("DLB", "大连银行");
        bankData.put("BHB", "河北银行");
        bankData.put("URMQCCB", "乌鲁木齐市商业银行");
        bankData.put("SXCB", "绍兴银行");
        bankData.put("CDCB", "成都商业银行");
        bankData.put("FSCB", "抚顺银行");
        bankData.put("ZZBANK", "郑州银行");
        bankData.put("NXBANK", "宁夏银行");
        bankData.put("CQBANK", "重庆银行");
        bankData.put("HRBANK", "哈尔滨银行");
        bankData.put("LZYH", "兰州银行");
        bankData.put("QDCCB", "青岛银行");
        bankData.put("QHDCCB", "秦皇岛市商业银行");
        bankData.put("BOQH", "青海银行");
        bankData.put("TZCB", "台州银行");
        bankData.put("CSCB", "长沙银行");
        bankData.put("BOQZ", "泉州银行");
        bankData.put("BSB", "包商银行");
        bankData.put("DAQINGB", "龙江银行");

        bankData.put("SHRCB", "上海农商银行");
        bankData.put("ZJQL", "浙江泰隆商业银行");
        bankData.put("H3CB", "内蒙古银行");
        bankData.put("BGB", "广西北部湾银行");
        bankData.put("GLBANK", "桂林银行");
        // Map.put replaces an existing key, so a key put twice keeps its last name; this value is
        // the same as the earlier one.
        bankData.put("DAQINGB", "龙江银行");
        bankData.put("CDRCB", "成都农村商业银行");
        bankData.put("FJNX", "福建省农村信用社联合社");
        bankData.put("TRCB", "天津农村商业银行");
        bankData.put("JSRCU", "江苏省农村信用社联合社");
        bankData.put("SLH", "湖南农村信用社联合社");
        bankData.put("JXNCX", "江西省农村信用社联合社");
        bankData.put("SCBBANK", "商丘市商业银行");
        bankData.put("HRXJB", "华融湘江银行");
        bankData.put("HSBK", "衡水市商业银行");
        bankData.put("CQNCSYCZ", "重庆南川石银村镇银行");
        bankData.put("HNRCC", "湖南省农村信用社联合社");
        bankData.put("XTB", "邢台银行");
        bankData.put("LPRDNCXYS", "临汾市尧都区农村信用合作联社");
        bankData.put("DYCCB", "东营银行");
        bankData.put("SRBANK", "上饶银行");
        bankData.put("DZBANK", "德州银行");
        bankData.put("CDB", "承德银行");
        bankData.put("YNRCC", "云南省农村信用社");
        bankData.put("LZCCB", "柳州银行");
        bankData.put("WHSYBANK", "威海市商业银行");
        bankData.put("HZBANK", "湖州银行");
        bankData.put("BANKWF", "潍坊银行");
        bankData.put("GZB", "赣州银行");
        bankData.put("RZGWYBANK", "日照银行");
        // NCB was put earlier with another name; this later put wins, so the code NCB resolves to
        // 南昌银行.
        bankData.put("NCB", "南昌银行");
        bankData.put("GYCB", "贵阳银行");
        bankData.put("BOJZ", "锦州银行");
        bankData.put("QSBANK", "齐商银行");
        bankData.put("RBOZ", "珠海华润银行");

        bankData.put("HLDCCB", "葫芦岛市商业银行");
        bankData.put("HBC", "宜昌市商业银行");
        bankData.put("HZCB", "杭州商业银行");
        // JSBANK was put earlier as 江苏银行; this later put wins, so JSBANK resolves to 苏州市商业银行.
        bankData.put("JSBANK", "苏州市商业银行");
        bankData.put("LYCB", "辽阳银行");
        bankData.put("LYB", "洛阳银行");
        bankData.put("JZCBANK", "焦作市商业银行");
        bankData.put("ZJCCB", "镇江市商业银行");
        bankData.put("FGXYBANK", "法国兴业银行");
        bankData.put("DYBANK", "大华银行");
        bankData.put("DIYEBANK", "企业银行");
        bankData.put("HQBANK", "华侨银行");
        bankData.put("HSB", "恒生银行");
        bankData.put("LSB", "临沂商业银行");
        bankData.put("YTCB", "烟台商业银行");
        bankData.put("QLB", "齐鲁银行");
        bankData.put("BCCC", "BC卡公司");
        bankData.put("CYB", "集友银行");
        bankData.put("TFB", "大丰银行");
        bankData.put("AEON", "AEON信贷财务亚洲有限公司");
        bankData.put("MABDA", "澳门BDA");
        bankData.put("BCCC", "BC卡公司");



    }

    /**
     * Reloads stored values on every return to the screen, so values saved while another screen
     * was on top show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Refreshes typeStart and phone from preferences; the typeStart default "0" means a missing
     * flag sends the bind card straight to the upload path.
     */
    private void getData() {
        typeStart = SharePrefUtil.getString(this, "isType", "0");
        phone = SharePrefUtil.getString(this, "phone", null);
        // For WeChat, a previously saved nickname, openId and avatar are reused, so the user need
        // not authorise again; a missing nickname leaves tvWx and bankName unchanged.
        if (acctype == 2) {
            String wx_name = SharePrefUtil.getString(this, "wx_name", null);
            if (wx_name != null) {
                tvWx.setText(wx_name);
                bankName = wx_name;
            }
            account = SharePrefUtil.getString(this, "openId", null);
            img = SharePrefUtil.getString(this, "wx_img", null);
        } else {
            // For every non-WeChat type the card field gets MoneyInputFilter plus a 20-character
            // cap, and a focus listener that runs the card check; for Alipay this field sits
            // inside a hidden section.
            etBackNumber.setFilters(new InputFilter[]{new MoneyInputFilter(), new InputFilter.LengthFilter(20)});
            getBackName();
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a single toast: name, phone,
     * SMS code, then account and bankName, whose failures share one type-specific message.
     */
    private void isUpLoad() {
        accname = etName.getText().toString().trim();
        // phone is re-read from the displayed text, so the number sent is the one on screen.
        phone = tvPhone.getText().toString().trim();
        smsCode = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(accname)) {
            ToastUtils.show("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("手机号不能为空");
            return;
        }
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.show("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(account)) {
            showToastText();
            return;
        }

        if (TextUtils.isEmpty(bankName)) {
            showToastText();
            return;
        }

        // Only when all fields pass is the password dialog shown; the upload itself starts from
        // that dialog.
        toPayPass();
    }

    /**
     * Chooses the error message by acctype with the same mapping as initView: 2 WeChat, 0 Alipay,
     * anything else bank card.
     */
    private void showToastText() {
        if (acctype == 2) {
            ToastUtils.show("获取微信信息异常，请重新获取");
        } else if (acctype == 0) {
            ToastUtils.show("获取支付宝信息异常，请重新获取");
        } else {
            ToastUtils.show("获取银行卡信息异常，请重新获取");
        }
    }

    /**
     * Shows the pay-password dialog and wires its three outcomes: upload on a full password,
     * dismiss on close, or open ResetPasswordActivity with type 1 on forget.
     */
    private void toPayPass() {
        PayPassDialog dialog = new PayPassDialog(this);
        PayPassView payViewPass = dialog.getPayViewPass();
        payViewPass.setForgetText("");
        payViewPass.setPayClickListener(new PayPassView.OnPayClickListener() {
            @Override
            public void onPassFinish(String passContent) {
                // upBind only starts an asynchronous request, so dismissing right after does not
                // wait for the server.
                upBind(passContent);
                dialog.dismiss();
            }

            @Override
            public void onPayClose() {
                dialog.dismiss();
            }

            @Override
            public void onPayForget() {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityCollector.startActivity(BindAccountActivity.this, ResetPasswordActivity.class, bundle);
                dialog.dismiss();
            }
        });
    }

    /**
     * Counts down 60,000 ms in 1,000 ms steps; onTick uses integer division, so 59,400 ms left
     * shows "59s".
     */
    private void onSmsCode() {
        timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Only re-enables the button; it was disabled by the click handler before the
                // request was sent.
                tvGetCode.setText("再次获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    /**
     * Requests an SMS code for the current phone; the response's "key" is saved because upBind
     * sends it with the code.
     */
    private void getSmsCode() {
        mApiHelper.phoneMSCode(phone)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {
                    @Override
                    public void onSuccess(BaseMapBean bean) {
                        Map<String, Object> mData = bean.getData();
                        // requireNonNull throws when the response has no "key" entry, so a success
                        // body without it does not leave a silent null.
                        key = Objects.requireNonNull(mData.get("key")).toString();
                        ToastUtils.show("验证码已发送");
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseMapBean bean) {
                        onFailed(e);
                    }

                    // Undoes the click handler: cancels the countdown already started by onSmsCode
                    // and re-enables the button. The timer field is set before this callback runs
                    // because it is assigned synchronously on the main thread.
                    @Override
                    public void onFailed(ApiException throwable) {
                        ToastUtils.show(throwable.getMessage());
                        if (timer != null) {
                            timer.cancel();
                        }
                        tvGetCode.setText("再次获取验证码");
                        tvGetCode.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Adds a focus listener instead of checking on every keystroke, so the card check runs once
     * each time the card field loses focus.
     */
    private void getBackName() {
        etBackNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    getBack();
                }
            }
        });
    }

    /**
     * Posts the card number with cardBinCheck=true; a validated reply gives a bank code that
     * becomes bankName through bankData. An empty field is still sent, and an invalid number only
     * shows a toast, leaving the previous bankCode and bankName in place.
     */
    private void getBack() {
        account = etBackNumber.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("cardNo", account);
        map.put("cardBinCheck", "true");
        OkHttpHelper.getInstance().post(CARD_CHECK_URL, map, new LoadingCall<BackBean>() {
            @Override
            public void onSuccess(BackBean bean) {
                if (bean.isValidated()) {
                    bankCode = bean.getBank();
                    // A code not found in bankData yields null, which blanks the bank name view
                    // and later fails the bankName check in isUpLoad.
                    bankName = bankData.get(bankCode);
                    etBackName.setText(bankName);
                } else {
                    ToastUtils.show("银行卡号错误");
                }
            }

            // Network or HTTP errors are only logged; the user sees no message and bankName stays
            // as it was.
            @Override
            public void onError(Response response, int code, Throwable throwable) {
                Log.i(TAG, "onError: " + code + "++++" + response.toString());
            }
        });
    }


    /**
     * Sends the whole binding with the password Base64-encoded; on success it returns result code
     * 100 to the caller and closes, otherwise it only shows the server message.
     */
    private void upBind(String passContent) {
        String s1 = Base64Util.encodeData(passContent);
        mApiHelper.upBindAccount(userId, shopId, phone, acctype, account, bankName, bankCode, img, accname, smsCode, s1, key)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        Intent intent = new Intent();
                        setResult(100, intent);
                        ToastUtils.show("绑定成功");
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFailed(ApiException throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 微信授权获取用户信息
     */
    private void onStartWX() {
        // Stops early when WeChat is not installed; otherwise it asks the share SDK for user info
        // with authorisation required first, so results arrive in mAuthListener.
        if (!GlobalUtils.isWeixinAvilible(this)) {
            ToastUtils.show("请安装微信客服端");
            return;
        }
        ToastUtils.show("正在跳转微信,请稍后...");
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(this).setShareConfig(config);

        UMShareAPI.get(this).getPlatformInfo(BindAccountActivity.this, SHARE_MEDIA.WEIXIN, mAuthListener);
    }

    /**
     * Receives the WeChat authorisation result; onComplete clears any saved openId, nickname and
     * avatar, and saves new ones only when all three are non-empty.
     */
    UMAuthListener mAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.i(TAG, "onStart: ");
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            // Prints every returned key/value pair to standard output.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                System.out.println(key + "---" + value);
            }
            String openid = data.get("openid");
            String wx_name = data.get("name");
            String wx_img = data.get("iconurl");
            SPStaticUtils.remove("openId");
            SPStaticUtils.remove("wx_name");
            SPStaticUtils.remove("wx_img");
            // If any of the three values is missing, the old values have already been removed, so
            // a failed attempt also wipes the earlier WeChat binding data.
            if (!TextUtils.isEmpty(openid) && !TextUtils.isEmpty(wx_name) && !TextUtils.isEmpty(wx_img)) {
                SPStaticUtils.put("openId", openid);
                SPStaticUtils.put("wx_name", wx_name);
                SPStaticUtils.put("wx_img", wx_img);
                // The event is posted through DianZhu's handler rather than directly, so onWxEntry
                // runs on a later turn of that handler, after this callback returns.
                DianZhu.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        //发送EventBus 通知外面UI改变
                        EventBus.getDefault().post(new FinishWXEntryEvent(true));
                    }
                });
                // Closes the activity right after a successful authorisation.
                finish();
            } else {
                ToastUtils.show("获取微信授权失败，请重新获取");
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Log.i(TAG, "onError: ", t);
            ToastUtils.show("失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Log.i(TAG, "onCancel: ");
        }
    };

    /**
     * Unregisters from EventBus so the bus stops delivering events to this activity, and stops the
     * countdown so it no longer updates the destroyed view.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销EventBus
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_wx, 2131297430, 2131297360, R.id.cv_bind, R.id.tv_zfb})
    public void onViewClicked(View view) {
        // The bind card either validates and uploads or, when typeStart is "1", prompts for a
        // password reset first.
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.cv_bind:
                if (typeStart.equals("1")) {
                    toResetPassword();
                } else {
                    isUpLoad();
                }
                break;
            case R.id.tv_get_code:
                // Disabling before the request prevents a second tap from sending another code;
                // the countdown or a failure re-enables it.
                tvGetCode.setEnabled(false);
                getSmsCode();
                onSmsCode();
                break;
            case R.id.tv_wx:
                onStartWX();
                break;
            case R.id.tv_zfb:
                onStartZfb();
                break;
        }
    }

    /**
     * 支付宝授权登录
     */
    private void onStartZfb() {
        // Two-step Alipay authorisation: the server first supplies the signed auth string, which
        // getAliAuthInfo passes to the Alipay SDK.
        mApiHelper.getAliAuthInfoCode()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AliAuthInfo>() {
                    @Override
                    public void onStart() {
                        ToastUtils.show("正在获取授权");
                    }

                    @Override
                    public void onSuccess(AliAuthInfo authInfo) {
                        getAliAuthInfo(authInfo.getData());
                    }

                    @Override
                    public void onFailed(ApiException throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException e, AliAuthInfo bean) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }

    /**
     * AuthTask.authV2 blocks until the user finishes in Alipay, so it runs on a new thread and
     * hands its result map to mHandler on the main thread.
     */
    private void getAliAuthInfo(String authInfo) {

        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(BindAccountActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(authInfo, true);

                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                // The raw result map travels in msg.obj; mHandler casts it back to Map<String,
                // String>.
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    /**
     * Main-thread handler for the Alipay result: status "9000" with result code "200" and a
     * non-null auth code goes on to getAlipayInfo; an empty auth code is reported as cancelled,
     * any other code as failure.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // The return value is not used; the fields are read through the getters below.
                    authResult.getResult();

                    String resultStatus = authResult.getResultStatus();
                    Log.e(TAG, "handleMessage: " + authResult.toString());
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        ToastUtils.show("授权成功");
                        String authCode = authResult.getAuthCode();
                        // A success status with a null auth code shows the success toast but stops
                        // here.
                        if (authCode != null) {
                            getAlipayInfo(authCode);
                        }
                    } else {
                        // 其他状态值则为授权失败
                        if (TextUtils.isEmpty(authResult.getAuthCode())) {
                            ToastUtils.show("授权取消");
                        } else {
                            ToastUtils.show(String.format("授权失败_authCode:%s", authResult.getAuthCode()));
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Exchanges the auth code for the Alipay user id, nickname and avatar, saves the non-empty
     * ones after clearing the old ones, then posts FinishZFBEntryEvent through DianZhu's handler.
     */
    private void getAlipayInfo(String authCode) {
        mApiHelper.getAliAuthInfo(authCode)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AuthInfo>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(AuthInfo response) {
                        // When the server reports no success nothing is stored or posted, and the
                        // earlier saved Alipay values stay.
                        if (response.getData().isSuccess()) {
                            ToastUtils.cancel();
                            SPStaticUtils.remove("zfbUserId");
                            SPStaticUtils.remove("zfb_name");
                            SPStaticUtils.remove("zfb_img");
                            if (!TextUtils.isEmpty(response.getData().getUserId())) {
                                SPStaticUtils.put("zfbUserId", response.getData().getUserId());
                            }

                            if (!TextUtils.isEmpty(response.getData().getNick_name())) {
                                SPStaticUtils.put("zfb_name", response.getData().getNick_name());
                            }

                            if (!TextUtils.isEmpty(response.getData().getAvatar())) {
                                SPStaticUtils.put("zfb_img", response.getData().getAvatar());
                            }
                            DianZhu.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    //发送EventBus 通知外面UI改变
                                    EventBus.getDefault().post(new FinishZFBEntryEvent(true));
                                }
                            });
                        }
                    }


                    @Override
                    public void onFailed(ApiException throwable) {
                        ToastUtils.show(throwable.getMessage());
                    }

                    @Override
                    public void onExceptions(ApiException e, AuthInfo bean) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 处理完成支付宝授权
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZfbEntry(FinishZFBEntryEvent event) {
        // Loads the values saved by getAlipayInfo: account becomes the Alipay user id and img the
        // avatar.
        if (event.isEntry()) {
            String zfb_name = SPStaticUtils.getString("zfb_name");
            account = SPStaticUtils.getString("zfbUserId");
            img = SPStaticUtils.getString("zfb_img");

            // With no nickname, the avatar is shown in ivZfb instead of text in tvZfb.
            if (TextUtils.isEmpty(zfb_name)) {
                tvZfb.setVisibility(View.GONE);
                ivZfb.setVisibility(View.VISIBLE);
                Glide.with(this).load(img)
                        .apply(OptionsUtils.transform(this, 5)).into(ivZfb);
            } else {
                tvZfb.setVisibility(View.VISIBLE);
                ivZfb.setVisibility(View.GONE);
                tvZfb.setText(zfb_name);
            }

            // bankName takes the nickname even when it is empty, so an Alipay account without a
            // nickname fails the bankName check in isUpLoad.
            bankName = zfb_name;

        }

    }

    /**
     * 处理完成微信登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxEntry(FinishWXEntryEvent event) {
        // Loads the values saved by mAuthListener into account, img and, when a nickname exists,
        // bankName and tvWx.
        if (event.isEntry()) {
            String wx_name = SPStaticUtils.getString("wx_name");
            if (wx_name != null) {
                tvWx.setText(wx_name);
                bankName = wx_name;
                Log.e(TAG, "onWxEntry: " + wx_name);
            }
            account = SPStaticUtils.getString("openId");
            Log.e(TAG, "onWxEntry:  " + account);
            img = SPStaticUtils.getString("wx_img");
        }

    }

    /**
     * Shows a dialog with a single button; pressing it opens ResetPasswordActivity with type 1,
     * the same target used by the password dialog's forget action.
     */
    private void toResetPassword() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.to_reset_rassword)
                .setNegativeButton(R.string.ok, (dialog, which) -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 1);
                    ActivityCollector.startActivity(this, ResetPasswordActivity.class, bundle);
                })
                .create()
                .show();

    }
}
