/*
 * Lets a shop set up the layout of a weighed-goods barcode: a total length plus 1-based start and
 * end positions for the product digits and the price digits. At start, loadData fetches any saved
 * layout for shopId and fills the five boxes. A TextWatcher on each box caches its text in a
 * String field. When every check passes, the watcher calls generateCode to show a string with the
 * two ranges coloured red. A tv_add click checks the cached fields in a fixed order, uploads them,
 * and closes the screen with RESULT_OK.
 */
package com.lt.kejudian.activity;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.WeightCodeBeasn;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WeightCodeActivity extends BaseActivity {
    @BindView(R.id.et_code_length)
    EditText etCodeLength;
    @BindView(R.id.et_goods_start)
    EditText etGoodsStart;
    @BindView(R.id.et_goods_end)
    EditText etGoodsEnd;
    @BindView(R.id.et_price_start)
    EditText etPriceStart;
    @BindView(R.id.et_price_end)
    EditText etPriceEnd;
    @BindView(R.id.tv_random)
    TextView tvRandom;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    String randomCode;
    /**
     * Raw text of the five boxes, kept up to date by the watchers and by loadData; onViewClicked
     * checks and uploads these strings, not the EditText contents.
     */
    private String codeLength;
    private String goodsStart;
    private String goodsEnd;
    private String priceStart;
    private String priceEnd;

    /**
     * 页面布局 id
     *
     * @return id
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_weight_code;
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {

        // All five watchers follow the same pattern: store this box's text in its field, then test
        // every box before redrawing. Only this one bounds the length to 10 through 20; the four
        // position watchers instead reject a literal "0" in their own box.
        etCodeLength.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                codeLength = editable.toString();
                if (!TextUtils.isEmpty(codeLength) && Integer.parseInt(codeLength) >= 10 && Integer.parseInt(codeLength) <= 20
                        && !TextUtils.isEmpty(etGoodsStart.getText().toString())
                        && !TextUtils.isEmpty(etGoodsEnd.getText().toString())
                        && !TextUtils.isEmpty(etPriceStart.getText().toString())
                        && !TextUtils.isEmpty(etPriceEnd.getText().toString())
                        && Integer.parseInt(etGoodsEnd.getText().toString()) > Integer.parseInt(etGoodsStart.getText().toString())
                        && Integer.parseInt(etPriceEnd.getText().toString()) > Integer.parseInt(etPriceStart.getText().toString())) {
                    // The arguments are read from the cached fields, not the boxes, so each field
                    // must already hold its box's text; a field is filled when its own watcher
                    // runs or by loadData.
                    generateCode(Integer.parseInt(codeLength), Integer.parseInt(goodsStart), Integer.parseInt(goodsEnd), Integer.parseInt(priceStart), Integer.parseInt(priceEnd));
                }
            }
        });

        etGoodsStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                goodsStart = editable.toString();
                // Example: length 13, goods 2 to 7 and price 8 to 13 pass, since 7 > 2 and 13 > 8;
                // goods 7 to 7 fails the strict greater-than and leaves the current preview on
                // screen.
                if (!TextUtils.isEmpty(goodsStart) && !goodsStart.equals("0")
                        && !TextUtils.isEmpty(etCodeLength.getText().toString())
                        && !TextUtils.isEmpty(etGoodsEnd.getText().toString())
                        && !TextUtils.isEmpty(etPriceStart.getText().toString())
                        && !TextUtils.isEmpty(etPriceEnd.getText().toString())
                        && Integer.parseInt(etGoodsEnd.getText().toString()) > Integer.parseInt(etGoodsStart.getText().toString())
                        && Integer.parseInt(etPriceEnd.getText().toString()) > Integer.parseInt(etPriceStart.getText().toString())) {
                    generateCode(Integer.parseInt(codeLength), Integer.parseInt(goodsStart), Integer.parseInt(goodsEnd), Integer.parseInt(priceStart), Integer.parseInt(priceEnd));
                }
            }
        });
        etGoodsEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                goodsEnd = editable.toString();
                if (!TextUtils.isEmpty(goodsEnd) && !goodsEnd.equals("0") && !TextUtils.isEmpty(etGoodsStart.getText().toString())
                        && !TextUtils.isEmpty(etCodeLength.getText().toString())
                        && !TextUtils.isEmpty(etPriceStart.getText().toString())
                        && !TextUtils.isEmpty(etPriceEnd.getText().toString())
                        && Integer.parseInt(etGoodsEnd.getText().toString()) > Integer.parseInt(etGoodsStart.getText().toString())
                        && Integer.parseInt(etPriceEnd.getText().toString()) > Integer.parseInt(etPriceStart.getText().toString())) {
                    generateCode(Integer.parseInt(codeLength), Integer.parseInt(goodsStart), Integer.parseInt(goodsEnd), Integer.parseInt(priceStart), Integer.parseInt(priceEnd));
                }
            }
        });

        etPriceStart.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                priceStart = editable.toString();
                if (!TextUtils.isEmpty(priceStart) && !priceStart.equals("0")
                        && !TextUtils.isEmpty(etGoodsStart.getText().toString())
                        && !TextUtils.isEmpty(etGoodsEnd.getText().toString())
                        && !TextUtils.isEmpty(etCodeLength.getText().toString())
                        && !TextUtils.isEmpty(etPriceEnd.getText().toString())
                        && Integer.parseInt(etGoodsEnd.getText().toString()) > Integer.parseInt(etGoodsStart.getText().toString())
                        && Integer.parseInt(etPriceEnd.getText().toString()) > Integer.parseInt(etPriceStart.getText().toString())) {
                    generateCode(Integer.parseInt(codeLength), Integer.parseInt(goodsStart), Integer.parseInt(goodsEnd), Integer.parseInt(priceStart), Integer.parseInt(priceEnd));
                }
            }
        });

        etPriceEnd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                priceEnd = editable.toString();
                if (!TextUtils.isEmpty(priceEnd) && !priceEnd.equals("0")
                        && !TextUtils.isEmpty(etGoodsStart.getText().toString())
                        && !TextUtils.isEmpty(etGoodsEnd.getText().toString())
                        && !TextUtils.isEmpty(etPriceStart.getText().toString())
                        && !TextUtils.isEmpty(etCodeLength.getText().toString())
                        && Integer.parseInt(etGoodsEnd.getText().toString()) > Integer.parseInt(etGoodsStart.getText().toString())
                        && Integer.parseInt(etPriceEnd.getText().toString()) > Integer.parseInt(etPriceStart.getText().toString())) {
                    generateCode(Integer.parseInt(codeLength), Integer.parseInt(goodsStart), Integer.parseInt(goodsEnd), Integer.parseInt(priceStart), Integer.parseInt(priceEnd));
                }
            }
        });

        // Runs after the watchers are attached, so filling the boxes from the server response also
        // runs them.
        loadData();

    }

    /**
     * Positions are 1-based and inclusive; nothing is drawn when a start is below 1 or any
     * position is past the length.
     */
    private void generateCode(int length, int goodsStart, int goodsEnd, int priceStart, int priceEnd) {
        if (goodsStart >= 1 && priceStart >= 1
                && goodsStart <= length && goodsEnd <= length && priceStart <= length && priceEnd <= length) {
            // The red ranges are what the user checks; the characters come from
            // Utils.getRandomString, and a new string is requested on every redraw.
            String random = Utils.getRandomString(length);
            SpannableStringBuilder builder = new SpannableStringBuilder(random);
            // Two span objects are needed because setting the same span object a second time on a
            // builder moves it instead of adding a second range.
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.RED);
            ForegroundColorSpan redSpan2 = new ForegroundColorSpan(Color.RED);
            // The 1-based inclusive range becomes a 0-based span whose end is exclusive: goods 2
            // to 7 on a 13-character string colours indices 1 to 6, which are characters 2 through
            // 7.
            builder.setSpan(redSpan, goodsStart - 1, goodsEnd, 33 /*Spanned.SPAN_EXCLUSIVE_EXCLUSIVE*/);
            builder.setSpan(redSpan2, priceStart - 1, priceEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvRandom.setText(builder);
        }
    }

    private void loadData() {
        // Fetches the saved layout for shopId, which is not declared in this class. The request
        // runs on the io scheduler, results arrive on the main thread, and bindToLifecycle ties
        // the subscription to this activity's lifecycle.
        mApiHelper.getWeightCode(shopId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WeightCodeBeasn>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(WeightCodeBeasn bean) {
                        // No saved data means this is a first add, so isUpdate stays false and the
                        // button keeps its label.
                        if (bean.getData() == null) {
                            isUpdate = false;
                        } else {
                            isUpdate = true;
                            tvAdd.setText("修改");
                            // The fields are set before the boxes so onViewClicked can submit the
                            // loaded values even if nothing is edited. Each setText then runs that
                            // box's watcher, which may redraw the preview once the remaining boxes
                            // are filled.
                            codeLength = bean.getData().getLen();
                            goodsStart = bean.getData().getProductBegin();
                            goodsEnd = bean.getData().getProductEnd();
                            priceStart = bean.getData().getPriceBegin();
                            priceEnd = bean.getData().getPriceEnd();
                            etCodeLength.setText(bean.getData().getLen());
                            etGoodsStart.setText(bean.getData().getProductBegin());
                            etGoodsEnd.setText(bean.getData().getProductEnd());
                            etPriceStart.setText(bean.getData().getPriceBegin());
                            etPriceEnd.setText(bean.getData().getPriceEnd());

                            // Draws the preview directly, because whether a watcher redraws
                            // depends on which boxes were already filled when it ran.
                            generateCode(Integer.parseInt(bean.getData().getLen()),
                                    Integer.parseInt(bean.getData().getProductBegin()),
                                    Integer.parseInt(bean.getData().getProductEnd()),
                                    Integer.parseInt(bean.getData().getPriceBegin()),
                                    Integer.parseInt(bean.getData().getPriceEnd()));
                        }

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onExceptions(ApiException e, WeightCodeBeasn bean) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * True once loadData found a saved layout. It selects the 修改 or 添加 wording in the upload's
     * progress dialog and success toast.
     */
    private boolean isUpdate;

    @OnClick({R.id.iv_finish, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_add:
                // The checks run in this order and stop at the first failure with a toast; only
                // when all of them pass is the layout uploaded. Example: length 13, goods 2 to 7
                // and price 8 to 13 pass every check.
                if (TextUtils.isEmpty(codeLength)) {
                    ToastUtils.show("商品条形码长度不能为空");
                } else if (Integer.parseInt(codeLength) < 10) {
                    ToastUtils.show("商品条形码必须大于10位");
                } else if (Integer.parseInt(codeLength) > 20) {
                    ToastUtils.show("商品条形码必须小于20位");
                } else if (TextUtils.isEmpty(goodsStart)) {
                    ToastUtils.show("商品开始位置不能为空");
                } else if (goodsStart.equals("0")) {
                    ToastUtils.show("商品开始位置不能0");
                } else if (TextUtils.isEmpty(goodsEnd)) {
                    ToastUtils.show("商品结束位置不能为空");
                } else if (goodsEnd.equals("0")) {
                    ToastUtils.show("商品结束位置不能0");
                } else if (TextUtils.isEmpty(priceStart)) {
                    ToastUtils.show("价格开始位置不能为空");
                } else if (priceStart.equals("0")) {
                    ToastUtils.show("价格开始位置不能0");
                } else if (TextUtils.isEmpty(priceEnd)) {
                    ToastUtils.show("价格结束位置不能为空");
                } else if (priceEnd.equals("0")) {
                    ToastUtils.show("价格结束位置不能0");
                } else if (Integer.parseInt(goodsStart) >= Integer.parseInt(goodsEnd)) {
                    ToastUtils.show("商品结束位置必须大于商品开始位置");
                } else if (Integer.parseInt(priceStart) >= Integer.parseInt(priceEnd)) {
                    ToastUtils.show("价格结束位置必须大于价格开始位置");
                } else if (Integer.parseInt(goodsStart) > Integer.parseInt(codeLength)) {
                    ToastUtils.show("商品开始位置不能大于商品条码长度");
                } else if (Integer.parseInt(goodsEnd) > Integer.parseInt(codeLength)) {
                    ToastUtils.show("商品结束位置不能大于商品条码长度");
                } else if (Integer.parseInt(priceStart) > Integer.parseInt(codeLength)) {
                    ToastUtils.show("价格开始位置不能大于商品条码长度");
                } else if (Integer.parseInt(priceEnd) > Integer.parseInt(codeLength)) {
                    ToastUtils.show("价格结束位置不能大于商品条码长度");
                } else {
                    // Sends the cached strings exactly as entered; the same call serves both the
                    // add and the update case.
                    mApiHelper.uploadWeightCode(shopId, codeLength, goodsStart, goodsEnd, priceStart, priceEnd)
                            .compose(bindToLifecycle())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseObserver<BaseBean>() {
                                @Override
                                public void onStart() {
                                    // isUpdate changes only the wording; the request sent is the
                                    // same.
                                    if (isUpdate) {
                                        showProgressDialog("正在修改");
                                    } else {
                                        showProgressDialog("正在添加");
                                    }

                                }

                                @Override
                                public void onSuccess(BaseBean bean) {
                                    if (isUpdate) {
                                        ToastUtils.show("修改成功");
                                    } else {
                                        ToastUtils.show("添加成功");
                                    }
                                    // RESULT_OK tells the calling screen that the layout was saved
                                    // before this screen closes.
                                    setResult(RESULT_OK);
                                    finish();
                                }

                                @Override
                                public void onFailed(ApiException e) {
                                    // The dialog opened in onStart is closed here on failure, in
                                    // onExceptions, and again in onFinish.
                                    closeProgressDialog();
                                }

                                @Override
                                public void onExceptions(ApiException e, BaseBean bean) {
                                    closeProgressDialog();
                                }

                                @Override
                                public void onFinish() {
                                    closeProgressDialog();
                                }
                            });
                }
                break;
        }
    }
}
