/*
 * Form for adding a coupon with an optional goods restriction. Times come from SelectTimeActivity
 * and goods from SelectGoodsActivity, each returned through onActivityResult under its own request
 * code; save validates and posts everything in one addCoupon call. Unlike the promotion form there
 * is no edit path: every save adds.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.goods.SelectGoodsActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.NumberUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 添加优惠券（可指定商品：SelectGoodsActivity 多选）；保存成功 RESULT_OK
 */
public class AddCouponActivity extends BaseActivity {

    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;
    /**
     * The third code routes the goods picker's result; the first two route the start and end
     * times.
     */
    private static final int REQUEST_GOODS = 3;

    private EditText etFull;
    private EditText etReduce;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private EditText etSeq;
    private EditText etRemarks;
    private TextView tvGoods;
    private CheckBox cbState;

    /** 逗号分隔的商品 id，未指定商品时为 null */
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_coupon;
    }

    @Override
    public void initView() {
        etFull = findViewById(R.id.et_full);
        etReduce = findViewById(R.id.et_reduce);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        etSeq = findViewById(R.id.et_seq);
        etRemarks = findViewById(R.id.et_remarks);
        tvGoods = findViewById(R.id.tv_goods);
        cbState = findViewById(R.id.cb_state);
        // All five clickable views share one handler that switches on the view id.
        for (int id : new int[]{R.id.iv_finish, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_goods, R.id.bt_save}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers or missing data change nothing, so an earlier goods choice survives a
        // cancelled reselection.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_START) {
            // The picked time arrives in the "time" extra.
            tvStartTime.setText(data.getStringExtra("time"));
        } else if (requestCode == REQUEST_END) {
            tvEndTime.setText(data.getStringExtra("time"));
        } else if (requestCode == REQUEST_GOODS) {
            // The goods picker nests its result in a "bundle" extra: comma-separated ids under
            // goodsId and an optional list of names under goodsName.
            Bundle bundle = data.getBundleExtra("bundle");
            goodsId = bundle.getString("goodsId");
            ArrayList<?> names = (ArrayList<?>) bundle.getSerializable("goodsName");
            // Names are shown when present, e.g. [A, B] displays "A,B"; without names the raw id
            // string is shown.
            tvGoods.setText(names == null ? goodsId : TextUtils.join(",", names));
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_start_time:
                ActivityCollector.startActivityForResult(this, SelectTimeActivity.class, REQUEST_START);
                break;
            case R.id.tv_end_time:
                ActivityCollector.startActivityForResult(this, SelectTimeActivity.class, REQUEST_END);
                break;
            case R.id.tv_goods:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isCoupon", true);
                // The current choice is handed back to the picker as a list; "12,15" becomes [12,
                // 15].
                if (goodsId != null) {
                    bundle.putStringArrayList("goodsIdList", new ArrayList<>(Arrays.asList(goodsId.split(","))));
                }
                ActivityCollector.startActivityForResult(this, SelectGoodsActivity.class, bundle, REQUEST_GOODS);
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        String full = etFull.getText().toString().trim();
        String reduce = etReduce.getText().toString().trim();
        String start = tvStartTime.getText().toString();
        String end = tvEndTime.getText().toString();
        // Both amounts and both times are required; sort order, remarks and goods may be left
        // empty.
        if (TextUtils.isEmpty(full) || TextUtils.isEmpty(reduce)) {
            ToastUtils.show("请输入优惠金额");
            return;
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtils.show("请选择有效时间");
            return;
        }
        String seq = etSeq.getText().toString().trim();
        // Sort order is sent as 0 when empty and as an int otherwise; the checkbox maps checked to
        // 0 and unchecked to 1, and goodsId is null when no goods were picked.
        mApiHelper.addCoupon(userId, shopId, TextUtils.isEmpty(seq) ? 0 : Integer.parseInt(seq),
                NumberUtils.getUpPrice(full), NumberUtils.getUpPrice(reduce), start, end,
                cbState.isChecked() ? 0 : 1, etRemarks.getText().toString().trim(), goodsId)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("添加成功");
                        // RESULT_OK is set only on success, so the caller knows a coupon was
                        // added.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        // Errors are toasted and the form stays open.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
