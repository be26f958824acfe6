/*
 * Reads the shop name from the intent and shows it. It then asks the server for the shop's QR
 * data, using the userId and shopId that BaseActivity loaded, and renders that text as a 480×480
 * QR bitmap. The bitmap is stored in a field that the share button reads, so sharing does nothing
 * until the request has succeeded. A failed request only shows a toast, and the screen stays
 * without a code.
 */
package com.lt.kejudian.activity.shop;

import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.encode.CodeCreator;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.ShopQRBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ShareUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 分享店铺（extra "shopName"）：店铺二维码（内容是服务器在 resultNote 中给的店铺链接），分享到微信
 */
public class ShareShopActivity extends BaseActivity {

    private ImageView ivQr;
    private String shopName;
    /**
     * Null until onSuccess builds it.
     */
    private Bitmap qrBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_shop;
    }

    @Override
    public void initView() {
        ivQr = findViewById(R.id.iv_qr);
        if (getIntent().getExtras() != null) {
            shopName = getIntent().getExtras().getString("shopName");
        }
        ((TextView) findViewById(R.id.tv_shop_name)).setText(shopName);
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        findViewById(R.id.bt_share).setOnClickListener(v -> {
            // A tap before the QR arrives, or after a failed request, is silently ignored rather
            // than sharing an empty image.
            if (qrBitmap != null) {
                ShareUtils.WXshareShop(this, shopName, shopId, qrBitmap);
            }
        });
        // bindToLifecycle ends the subscription with this activity's lifecycle, so an answer that
        // arrives after the screen is destroyed is dropped.
        mApiHelper.getShopQR(userId, shopId).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ShopQRBean>() {
                    @Override
                    public void onSuccess(ShopQRBean bean) {
                        // Encoding runs here on the main thread, because observeOn moved the
                        // callback there.
                        qrBitmap = CodeCreator.createQRCode(bean.resultNote, 480, 480, null);
                        ivQr.setImageBitmap(qrBitmap);
                    }

                    @Override
                    public void onExceptions(ApiException e, ShopQRBean bean) {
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
