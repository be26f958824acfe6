/*
 * Shows one goods item's SKU rows, lets the user pick a quantity per row with plus/minus buttons
 * or by typing, then submits the non-zero picks to open a payment screen. onCreate reads goodsId
 * from the intent, wires the adapter over the shared list and calls consignData, whose result
 * seveDate puts into that list and the header views. Selected counts live on the GoodSkuListBean
 * items themselves and are written by both onItemChildClick and onTextChanged. The settlement
 * click copies the non-zero counts into skuBeans before consignPay sends them. The list is
 * reloaded on a CutStockEvent and when the payment screen returns RESULT_OK.
 */
package com.lt.kejudian.activity.agt;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.pay.OrderPayActivity;
import com.lt.kejudian.adapter.CutStockSkuAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.bean.bean.GoodsDetailBean;
import com.lt.kejudian.bean.consignPayBean;
import com.lt.kejudian.bean.event.CutStockEvent;
import com.lt.kejudian.bean.skuBeans;
import com.lt.kejudian.listener.OnTextChangedListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.BigDecimalUtil;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CutStockActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, OnTextChangedListener {
    @BindView(R.id.iv_back_b)
    ImageView ivBack;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price_interval)
    TextView tvPriceInterval;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;
    /**
     * The adapter is built over this same list object, so seveDate refills it in place and then
     * notifies rather than handing the adapter a new list; each item carries its own selectNum.
     */
    private List<GoodSkuListBean> list = new ArrayList<>();
    /**
     * Rebuilt from the rows on each settlement click and then read by consignPay, so it only holds
     * what was selected at the last tap.
     */
    private List<skuBeans> skuBeans = new ArrayList<>();
    private CutStockSkuAdapter adapter;
    /**
     * Stays null when the intent has no extras, and is then passed as is to both requests.
     */
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cut_stock;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registration lets getStockPay receive CutStockEvent; onDestroy undoes it.
        EventBus.getDefault().register(this);
        if (getIntent().getExtras() != null) {
            goodsId = getIntent().getExtras().getString("goodsId");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(CutStockActivity.this, 8.0F), true));
        adapter = new CutStockSkuAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnTextChangedListener(this);
        // First load; later reloads go through the same method.
        consignData();
    }

    /**
     * Shows a progress dialog and requests the goods details for shopId and goodsId.
     * bindToLifecycle ties the subscription to this activity, the request runs on the IO
     * scheduler, and callbacks arrive on the main thread so views can be touched.
     */
    private void consignData() {
        showProgressDialog("正在加载,请稍后...");
        mApiHelper.getGoodsDetails(shopId, goodsId, 3)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsDetailBean>() {
                    @Override
                    public void onSuccess(GoodsDetailBean bean) {
                        // The dialog is not closed here; that is left to the other callbacks.
                        seveDate(bean);
                    }

                    @Override
                    public void onExceptions(ApiException apiException, GoodsDetailBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException apiException) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Replaces every row, so quantities picked before a reload are dropped along with the old row
     * objects.
     */
    private void seveDate(GoodsDetailBean bean) {
        list.clear();
        list.addAll(bean.getData().getGoodSkuList());
        adapter.notifyDataSetChanged();
        // The minimum price is shown as a single value with a ¥ prefix.
        tvPriceInterval.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(bean.getData().getMinprice())));
        tvGoodsName.setText(bean.getData().getGoodsName());
        Glide.with(CutStockActivity.this)
                .load(bean.getData().getGoodsCoverImg())
                .apply(OptionsUtils.transform(CutStockActivity.this, 5))
                .into(ivGoodsImg);
    }

    /**
     * Sends the current skuBeans, so it depends on the settlement click filling that list first.
     */
    private void consignPay() {
        mApiHelper.consignPay(goodsId, shopId, skuBeans)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<consignPayBean>() {
                    @Override
                    public void onSuccess(consignPayBean bean) {
                        // With no data in the response, nothing happens and the user stays on this
                        // screen.
                        if (bean.getData() == null) {
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("payCash", bean.getData().getPayCash());
                        bundle.putString("orderToken", bean.getData().getOrderToken());
                        bundle.putString("shopId", bean.getData().getShopId());
                        bundle.putInt("balance", bean.getData().getBalance());
                        // Request code 1 is the one onActivityResult answers with a reload.
                        ActivityCollector.startActivityForResult(CutStockActivity.this, OrderPayActivity.class, bundle, 1);
                    }

                    @Override
                    public void onExceptions(ApiException apiException, consignPayBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException apiException) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }


    /**
     * Any posted CutStockEvent reloads the rows from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStockPay(CutStockEvent event) {
        consignData();
    }

    /**
     * Adjusts a row's count by one while keeping it inside the row's stock, which arrives as a
     * string and is parsed to an int. The row's EditText and its bean are both updated, so the
     * screen and the value used at settlement agree.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        EditText edit_select_num;
        edit_select_num = (EditText) adapter.getViewByPosition(recyclerView, position, R.id.edit_select_num);
        int selectedNum = list.get(position).getSelectNum();
        int allsku = Integer.parseInt(list.get(position).getNum());
        switch (view.getId()) {
            case R.id.iv_sum_add:
                // Example: stock 5, selected 3 gives 4; selected 5 stays at 5 with a toast; stock
                // 0 only shows a toast.
                if (allsku > 0) {
                    if (selectedNum < allsku) {
                        // The sum is computed as a BigDecimal and parsed back to an int for the
                        // bean.
                        BigDecimal sumAdd = BigDecimalUtil.add(String.valueOf(selectedNum), "1");
                        edit_select_num.setText(sumAdd + "");
                        list.get(position).setSelectNum(Integer.parseInt(sumAdd + ""));
                    } else if (selectedNum == allsku || (selectedNum > allsku)) {
                        edit_select_num.setText(allsku + "");
                        list.get(position).setSelectNum(allsku);
                        ToastUtils.show("剩余库存不足");
                    }
                } else {
                    ToastUtils.show("剩余库存为0");
                }
                break;
            case R.id.iv_sum_reduce:
                if (allsku > 0) {
                    // Example: stock 5, selected 3 gives 2; selected 7 is reset to 5 with a toast;
                    // selected 0 only shows a toast, so the count never goes below zero through
                    // this button.
                    if (selectedNum > 0) {
                        if (selectedNum <= allsku) {
                            BigDecimal sumReduce = BigDecimalUtil.sub(String.valueOf(selectedNum), "1");
                            edit_select_num.setText(sumReduce + "");
                            list.get(position).setSelectNum(Integer.parseInt(sumReduce + ""));
                        } else {
                            edit_select_num.setText(allsku + "");
                            list.get(position).setSelectNum(allsku);
                            ToastUtils.show("剩余库存不足");
                        }
                    } else {
                        ToastUtils.show("商品数量不能小于0");
                    }
                } else {
                    ToastUtils.show("商品数量不能小于0");
                }
                break;
        }
    }


    @Override
    public void onTextChanged(EditText e, int position) {
        String num = e.getText().toString();
        if (!TextUtils.isEmpty(num)) {
            list.get(position).setSelectNum(Integer.parseInt(num));
        } else {
            list.get(position).setSelectNum(Integer.parseInt("0"));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return leaves the screen as it is.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case 1:
                // After the payment screen started with code 1 returns OK, stock is fetched again
                // so the counts reflect the sale.
                consignData();
                break;
        }
    }

    @OnClick({R.id.iv_back_b, R.id.tv_settlement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_b:
                finish();
                break;
            case R.id.tv_settlement:
                // Cleared first so rows from an earlier tap are not sent twice. Example: counts
                // [2, 0, 1] produce two entries.
                skuBeans.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getSelectNum() != 0) {
                        // This local shadows the field of the same name, which is why the add goes
                        // through this.skuBeans.
                        skuBeans skuBeans = new skuBeans();
                        skuBeans.setGoodSkuId(list.get(i).getId());
                        skuBeans.setSaleNum(String.valueOf(list.get(i).getSelectNum()));
                        skuBeans.setGoodsId(goodsId);
                        this.skuBeans.add(skuBeans);
                    }

                }
                // Runs even when no row was selected, sending an empty list.
                consignPay();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus drops its reference to this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
