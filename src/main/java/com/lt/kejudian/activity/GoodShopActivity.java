/*
 * Shows a shop's recommended goods in a RecyclerView and passes adding or editing them to
 * SelectGoodsShopActivity. The no-argument setUpShopLogo requests the list with type 3 on each
 * onResume and after an add or update call succeeds. seveData copies the result into data, the
 * list the adapter holds, and switches between the empty view goodShopBg and the list container
 * goodShopData. Deleting goes through a confirmation dialog and then deleteShopLogo. Picked images
 * come back in onActivityResult and are uploaded, and the returned URL is stored in img or img1
 * depending on the request code.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.goods.SelectGoodsShopActivity;
import com.lt.kejudian.adapter.GoodShopAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.GoodShopBean;
import com.lt.kejudian.bean.bean.UploadImgListBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.lt.kejudian.util.StatusBarUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodShopActivity extends BaseActivity {


    @BindView(R.id.good_shop_modify)
    TextView goodShopModify;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.good_shop_bg)
    RelativeLayout goodShopBg;
    @BindView(R.id.good_shop_fan_iv)
    ImageView goodShopFanIv;
    @BindView(R.id.good_shop_rv)
    RecyclerView goodShopRv;
    @BindView(R.id.good_shop_data)
    RelativeLayout goodShopData;
    @BindView(R.id.good_shop_add)
    TextView goodShopAdd;
    private GoodShopAdapter adapter;
    /**
     * The adapter holds this same list instance. seveData therefore clears and refills it in place
     * and then notifies the adapter; assigning a new list here would leave the adapter showing the
     * old one.
     */
    private List<GoodShopBean.DataBean.RecommendGoodsBean> data = new ArrayList<>();
    /**
     * The last list response. The modify button and deleteShopLogo read its data id.
     */
    private GoodShopBean shopBean;
    private GoodsListComBean.DataBeanX.DataBean goodsData;
    private AlertDialog alertDialog;
    /**
     * onActivityResult and uploadImgFiles branch on these exact values, so the three must stay
     * distinct.
     */
    private final int REQUEST_CODE_SELECT_GOODS_2 = 2;//选择商品
    private final int REQUEST_CODE_CHOOSE_COVER = 300;//选择封面图片
    private final int REQUEST_CODE_CHOOSE_TWO = 301;// 选择图片-2
    private String urlvalue;
    private String img;
    private String img1;
    private String imgId;
    private List<GoodsListComBean.DataBeanX.DataBean> list;
    private String qstate;
    private List<String> imgList = new ArrayList<>();
    private int state = 0;
    /**
     * Sent to SelectGoodsShopActivity as "isChange": true when it is opened through modify, false
     * through add or after a delete.
     */
    private boolean isChange = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        //修改状态栏字体颜色
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // Starts with the list visible. The load below switches to the empty view if nothing comes
        // back.
        goodShopBg.setVisibility(View.GONE);
        goodShopData.setVisibility(View.VISIBLE);
        // onResume also reloads, so the list is refreshed whenever the screen returns to the
        // front.
        setUpShopLogo();
        initRv();
    }

    private void initRv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goodShopRv.setLayoutManager(manager);
        adapter = new GoodShopAdapter(data);
        goodShopRv.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                // Returning true marks the long click as handled.
                return true;
            }
        });

    }

    /**
     * Confirming calls deleteShopLogo; cancelling only closes the dialog.
     */
    private void deleteDialog(String logoId) {
        alertDialog = DialogUtils.createDialog(this, "你确定要删除该商品吗？",
                (dialog, which) -> deleteShopLogo(logoId),
                (dialog, which) -> {
                });
        alertDialog.show();
    }

    private void setUpShopLogo() {
        // Requests with the fixed type 3, the same value deleteShopLogo sends.
        mApiHelper.setUpShopLogo(shopId, 3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodShopBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onSuccess(GoodShopBean bean) {
                        seveData(bean);
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // On error the empty view replaces the list, but data keeps any previously
                        // loaded entries.
                        goodShopBg.setVisibility(View.VISIBLE);
                        goodShopData.setVisibility(View.GONE);
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodShopBean bean) {
                        goodShopBg.setVisibility(View.VISIBLE);
                        goodShopData.setVisibility(View.GONE);
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    /**
     * Shows the list only when data exists and recommendGoods is non-empty. For example, data with
     * an empty list shows goodShopBg and leaves the old entries in data, because data is cleared
     * only in the non-empty branch. shopBean is stored in every case.
     */
    private void seveData(GoodShopBean shopBean) {
        this.shopBean = shopBean;

        if (shopBean.getData() != null) {
            if (shopBean.getData() != null && !ListUtils.isEmpty(shopBean.getData().getRecommendGoods())) {
                goodShopBg.setVisibility(View.GONE);
                goodShopData.setVisibility(View.VISIBLE);
                data.clear();
                data.addAll(shopBean.getData().getRecommendGoods());
                adapter.notifyDataSetChanged();
            } else {
                goodShopBg.setVisibility(View.VISIBLE);
                goodShopData.setVisibility(View.GONE);
            }
        } else {
            goodShopBg.setVisibility(View.VISIBLE);
            goodShopData.setVisibility(View.GONE);
        }

    }

    /**
     * Selected over the no-argument method by its argument count. Note the reordering: the API
     * receives shopId, imgId, img, i1, img1. A success reloads the whole list.
     */
    private void setUpShopLogo(String img, int i1, String img1, String imgId) {
        mApiHelper.addUpShopLogo(shopId, imgId, img, i1, img1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<com.lt.kejudian.bean.GoodShopBean>() {
                    @Override
                    public void onSuccess(com.lt.kejudian.bean.GoodShopBean bean) {
                        setUpShopLogo();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        goodShopBg.setVisibility(View.VISIBLE);
                        goodShopData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onExceptions(ApiException e, com.lt.kejudian.bean.GoodShopBean bean) {
                        goodShopBg.setVisibility(View.VISIBLE);
                        goodShopData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Same flow through updateShopLogo, except that onExceptions here leaves the views as they
     * are.
     */
    private void setChangeShopLogo(String img, int i1, String img1, String imgId) {
        mApiHelper.updateShopLogo(shopId, imgId, img, i1, img1)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<com.lt.kejudian.bean.GoodShopBean>() {
                    @Override
                    public void onSuccess(com.lt.kejudian.bean.GoodShopBean bean) {
                        setUpShopLogo();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        goodShopBg.setVisibility(View.VISIBLE);
                        goodShopData.setVisibility(View.GONE);
                    }

                    @Override
                    public void onExceptions(ApiException e, com.lt.kejudian.bean.GoodShopBean bean) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * Deletes by the id of the last loaded shopBean, not by the argument. Without a prior
     * successful load with non-null data it does nothing.
     */
    private void deleteShopLogo(String i1) {
        if (shopBean == null || shopBean.getData() == null) {
            return;
        }
        mApiHelper.deleteShopLogo(shopId, shopBean.getData().getId(), 3)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onStart() {
                        showProgressDialog("");
                    }

                    @Override
                    public void onSuccess(BaseBean bean) {
                        // On success the list is hidden and the image fields are reset. data and
                        // shopBean are not cleared, so modify still sends the old id and goods
                        // until the next reload.
                        goodShopBg.setVisibility(View.VISIBLE);
                        goodShopData.setVisibility(View.GONE);
                        ToastUtils.show("删除成功");
                        img = "";
                        imgId = "";
                        img1 = "";
                        urlvalue = "";
                        isChange = false;
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // On failure nothing was deleted, so the list stays visible.
                        goodShopBg.setVisibility(View.GONE);
                        goodShopData.setVisibility(View.VISIBLE);

                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        goodShopBg.setVisibility(View.GONE);
                        goodShopData.setVisibility(View.VISIBLE);
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void uploadImgFiles(File file, int requestCode) {
        // The dialog is shown before subscribing, so it is already up even if the request fails at
        // once.
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadStoreImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean bean) {

                        // A null or empty URL is reported as a failed upload, and nothing is
                        // stored.
                        if (TextUtils.isEmpty(bean.getData())) {
                            ToastUtils.show("图片上传失败");
                            return;
                        }
                        // The request code chooses the target: 300 fills img, 301 fills img1, and
                        // any other code stores nothing.
                        switch (requestCode) {
                            case REQUEST_CODE_CHOOSE_COVER:
                                img = bean.getData();
                                break;
                            case REQUEST_CODE_CHOOSE_TWO:
                                img1 = bean.getData();
                                break;
                        }
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean bean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or selection screen returns here without effect.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Selecting goods only logs here. The list is refreshed by onResume when this screen
            // comes back.
            case REQUEST_CODE_SELECT_GOODS_2://选择商品

                Log.e("1111", "onActivityResult:111 ");
                break;
            case REQUEST_CODE_CHOOSE_COVER:  //选择封面图片
            case REQUEST_CODE_CHOOSE_TWO://选择图片-2
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                // Only the first picked item is used, through its compressed path, so the picker
                // must return at least one item with a non-null compressed path.
                uploadImgFiles(new File(list.get(0).getCompressPath()), requestCode);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reloads after returning from SelectGoodsShopActivity, which is how changes made
        // there appear.
        setUpShopLogo();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_shop;
    }

    /**
     * ButterKnife sends clicks on the four ids listed here to this method, and the view id picks
     * the branch.
     */
    @OnClick({R.id.tv_cancel, R.id.good_shop_add, R.id.good_shop_fan_iv, R.id.good_shop_modify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                deleteDialog(imgId);
                break;
            case R.id.good_shop_img://选择图片-1
                PictureSelectorUtils.getImg(this, false, REQUEST_CODE_CHOOSE_COVER);
                break;
            case R.id.good_shop_img1:// 选择图片-2
                PictureSelectorUtils.getImg(this, false, REQUEST_CODE_CHOOSE_TWO);
                break;
            case R.id.good_shop_add:
                isChange = false;
                // Both views are hidden while the selection screen is open. onResume's reload
                // shows one of them again.
                goodShopBg.setVisibility(View.GONE);
                goodShopData.setVisibility(View.GONE);
                ActivityCollector.startActivityForResult(this, SelectGoodsShopActivity.class, REQUEST_CODE_SELECT_GOODS_2);
                break;
            case R.id.good_shop_modify: {
                List<String> stringList = new ArrayList<>();

                if (!ListUtils.isEmpty(data)) {
                    for (int i = 0; i < data.size(); i++) {
                        stringList.add(data.get(i).getGoodsid());
                    }
                }
                ListUtils.listToString(stringList);
                // Marks edit mode; the flag, the current id and the current goods travel in the
                // bundle below.
                isChange = true;
                goodShopBg.setVisibility(View.GONE);
                goodShopData.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isChange", isChange);
                if (shopBean != null) {
                    bundle.putString("id", shopBean.getData().getId());
                }
                if (!ListUtils.isEmpty(data)) {
                    // data is an ArrayList cast to Serializable, so its elements must be
                    // serializable for the bundle to be written.
                    bundle.putSerializable("shopGoodsList", (Serializable) data);
                }
                ActivityCollector.startActivityForResult(this, SelectGoodsShopActivity.class, bundle, REQUEST_CODE_SELECT_GOODS_2);
                break;
            }
            case R.id.good_shop_fan_iv:
                finish();
                break;
        }
    }
}
