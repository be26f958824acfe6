/*
 * Shows the detail of one account bill entry. It reads the order number from the launching intent
 * and requests that entry from the API on an IO thread. Back on the main thread, it fills the
 * avatar, name, amount, channel, pay time, order number, message and goods name. The back icon
 * finishes the screen.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.AcctDetailBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.util.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfitBillActivity extends BaseActivity {

    @BindView(R.id.profit_bill_fan)
    ImageView profitBillFan;
    @BindView(R.id.profit_bill_img)
    ImageView profitBillImg;
    @BindView(R.id.profit_bill_name)
    TextView profitBillName;
    @BindView(R.id.profit_bill_money)
    TextView profitBillMoney;
    @BindView(R.id.profit_bill_type)
    TextView profitBillType;
    @BindView(R.id.profit_bill_time)
    TextView profitBillTime;
    @BindView(R.id.profit_bill_goods)
    TextView profitBillGoods;
    @BindView(R.id.profit_bill_id)
    TextView profitBillId;
    @BindView(R.id.profit_bill_more)
    TextView profitBillMore;
    private String accDetailId;
    private String orderNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.white));
        StatusBarUtil.setStatusBarLightMode(getWindow());
    }

    @Override
    public void initView() {
        // The extras are read only when present. Without them, orderNo stays null and is still
        // passed to acctDetail.
        if (getIntent().getExtras() != null) {
            accDetailId = (String) getIntent().getExtras().get("accDetailId");
            orderNo = (String) getIntent().getExtras().get("orderNo");
        }
        acctDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_profit_bill;
    }


    private void acctDetail() {
        // bindToLifecycle ties the subscription to this activity's lifecycle. The request runs on
        // an IO thread, and the callbacks run on the main thread, where the views are updated.
        mApiHelper.acctDetail(orderNo)
                .compose(this.<AcctDetailBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AcctDetailBean>() {
                    @Override
                    public void onSuccess(AcctDetailBean acctDetailBean) {
                        // If the response has no data object, the screen keeps its layout
                        // defaults.
                        if (acctDetailBean.getData() == null) {
                            return;
                        }
                        seveData(acctDetailBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, AcctDetailBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    private void seveData(AcctDetailBean acctDetailBean) {
        // The avatar is loaded into the image view with the shared circular-crop options.
        Glide.with(this).load(acctDetailBean.getData().getHeadImgurl()).apply(OptionsUtils.circleCrop()).into(profitBillImg);
        // Each text view is set only when its value is non-empty, so a blank field keeps the text
        // the layout gives it.
        if (!TextUtils.isEmpty(acctDetailBean.getData().getNicknName())) {
            profitBillName.setText(acctDetailBean.getData().getNicknName());
        }
        if (!TextUtils.isEmpty(acctDetailBean.getData().getSamount())) {
            // The raw amount string is formatted as a price by NumberUtils before it is shown.
            profitBillMoney.setText(NumberUtils.stringToDoublePrice(acctDetailBean.getData().getSamount()));
        }
        if (!TextUtils.isEmpty(acctDetailBean.getData().getChannel())) {
            profitBillType.setText(acctDetailBean.getData().getChannel());
        }
        if (!TextUtils.isEmpty(acctDetailBean.getData().getPayTime())) {
            profitBillTime.setText(acctDetailBean.getData().getPayTime());
        }
        if (!TextUtils.isEmpty(acctDetailBean.getData().getOrderNo())) {
            profitBillId.setText(acctDetailBean.getData().getOrderNo());
        }
        if (!TextUtils.isEmpty(acctDetailBean.getData().getLeaveMsg())) {
            profitBillMore.setText(acctDetailBean.getData().getLeaveMsg());
        }
        if (!TextUtils.isEmpty(acctDetailBean.getData().getGoodsName())) {
            profitBillGoods.setText(acctDetailBean.getData().getGoodsName());
        }

    }

    @OnClick({R.id.profit_bill_fan})
    public void onViewClicked(View view) {
        // The back icon is the only view bound to this handler.
        switch (view.getId()) {
            case R.id.profit_bill_fan:
                finish();
                break;
        }
    }
}
