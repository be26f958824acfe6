/*
 * Browses a two-column grid of goods images from a gallery search filtered by article number,
 * goods name, unit number and type id, and passes a chosen image on to one of several goods-upload
 * screens. Filters and the mode flags type and gallery come from the launching intent; a barcode
 * scan can replace artNo and reload from page 1. getGoodsUnionImg fetches a page bound to the
 * activity lifecycle, and saveData replaces or appends to data, the list shared with
 * GalleryAdapter. When gallery is 0 a chooser dialog picks the upload screen; otherwise type alone
 * picks it and the activity closes.
 */
package com.lt.kejudian.activity.gallery;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.activity.upload.UploadGoodsFullReduActivity;
import com.lt.kejudian.activity.upload.UploadGoodsGroupActivity;
import com.lt.kejudian.activity.upload.UploadGoodsLimitActivity;
import com.lt.kejudian.activity.upload.UploadGoodsNewPeopleActivity;
import com.lt.kejudian.adapter.GalleryAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.GoodsUnionBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GalleryActivity extends BaseActivity {

    /**
     * Rebuilt on each upload click while gallery is 0; nothing else reads it.
     */
    AlertDialog.Builder builder;
    @BindView(R.id.iv_gallery)
    ImageView ivGallery;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.gallery_rv)
    RecyclerView galleryRv;
    @BindView(R.id.gallery_refresh)
    SmartRefreshLayout galleryRefresh;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.gallery_cade)
    ImageView galleryCade;
    private GalleryAdapter adapter;
    private List<GoodsUnionBean.DataBeanX.ImgListBean> data = new ArrayList<>();
    /**
     * Labels shown in the chooser dialog; their indices 0, 1 and 2 are the which values
     * galleryUploadGoods switches on.
     */
    private String[] uploadType = {"普通商品", "限时抢购", "新人专享"};
    /**
     * gallery is a mode flag from the intent: 0 means choose an upload screen from a dialog, any
     * other value means route by type.
     */
    private int nowPage = 1, totalPage, gallery;
    /**
     * unitNo has no assignment in this class, so every request sends its default null.
     */
    private String typeId, goodsName, unitNo, artNo;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void initView() {
        //设置状态栏颜色
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // Without extras every filter stays null and type and gallery stay 0, which leads upload
        // clicks to the dialog path.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            typeId = getIntent().getExtras().getString("typeId");
            gallery = getIntent().getExtras().getInt("gallery");
            goodsName = getIntent().getExtras().getString("goodsName");
            artNo = getIntent().getExtras().getString("artNo");
        }
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        galleryRv.setLayoutManager(manager);
        galleryRv.addItemDecoration(new GridItemDecoration(2, DisplayUtil.dip2px(this,8),false));
        // Load-more stays off until saveData sees a non-empty page.
        galleryRefresh.setEnableLoadMore(false);
        adapter = new GalleryAdapter(this, data,gallery);
        galleryRv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The adapter reports the clicked child view, so its id decides between uploading
                // (bt_1) and opening the preview screen (bt).
                switch (itemView.getId()) {
                    case R.id.itme_rv_gallery_bt_1:
                        if (gallery == 0) {
                            builder = new AlertDialog.Builder(GalleryActivity.this)
                                    .setItems(uploadType, (dialogInterface, i) -> {
                                        galleryUploadGoods(i, position);
                                    });
                            builder.create().show();
                        } else {
                            resultUploadGoods(position);
                        }
                        break;
                    case R.id.itme_rv_gallery_bt:
                        Bundle bundle = new Bundle();
                        bundle.putString("id", data.get(position).getId());
                        bundle.putInt("gallery",gallery);
                        bundle.putInt("type", type);
                        ActivityCollector.startActivity(GalleryShowActivity.class, bundle);
                        break;
                }
            }
        });
        galleryRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // data.size() is compared with totalPage from the last response; once it is
                // reached, the footer is marked as having no more data instead of fetching.
                if (data.size() < totalPage) {
                    nowPage++;
                    getGoodsUnionImg(nowPage);
                } else {
                    refreshLayout.setNoMoreData(true);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                nowPage = 1;
                // Clears the no-more-data state an earlier load-more may have set, so paging can
                // resume after a refresh.
                refreshLayout.setNoMoreData(false);
                getGoodsUnionImg(1);
            }
        });
        getGoodsUnionImg(1);
    }

    /**
     * The page sent to the server comes from this parameter, while saveData reads the nowPage
     * field when deciding whether to clear data.
     */
    private void getGoodsUnionImg(int nowPage) {
        mApiHelper.getGoodsUnionImg(artNo, goodsName, unitNo, typeId, nowPage)
                .compose(this.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnionBean>() {
                    @Override
                    public void onSuccess(GoodsUnionBean bean) {
                        if (ListUtils.isEmpty(bean.getData().getImgList()) || ListUtils.isEmpty(bean.getData().getImgList())) {
                            // An empty image list shows the no-content view, whose retry reloads
                            // page 1.
                            showNoContentView(view ->  getGoodsUnionImg(1));
                        } else {
                            saveData(bean);
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsUnionBean bean) {
                        showLoadErrorView(e.getMessage(), view ->  getGoodsUnionImg(1));
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        // On a failed request only the refresh and load-more indicators are
                        // stopped; no error view is shown.
                        galleryRefresh.finishLoadMore();
                        galleryRefresh.finishRefresh();
                    }

                    @Override
                    public void onFinish() {
                        galleryRefresh.finishLoadMore();
                        galleryRefresh.finishRefresh();
                    }
                });
    }

    private void saveData(GoodsUnionBean bean) {
        // totalPage is what onLoadMore compares with data.size().
        totalPage = bean.getData().getTotalPage();
        if (ListUtils.isEmpty(bean.getData().getImgList())) {
            galleryRefresh.setEnableLoadMore(false);
        } else {
            galleryRefresh.setEnableLoadMore(true);
        }
        // E.g. after a scan or refresh nowPage is 1, so the old grid is cleared before the new
        // page is added; on page 3 items are appended.
        if (nowPage <= 1) {
            data.clear();
        }
        data.addAll(bean.getData().getImgList());
        adapter.notifyDataSetChanged();
    }

    /**
     * 商品上架传值操作
     */
    private void resultUploadGoods(int i) {
        Bundle bundle = new Bundle();
        // galleryId is put only when the image has a non-empty id, so the upload screen can
        // receive a bundle without it.
        if (!TextUtils.isEmpty(data.get(i).getId())) {
            bundle.putString("galleryId", data.get(i).getId());
        }
        bundle.putInt("gallery",gallery);
        // A type value not listed here starts no screen, but the activity still finishes below.
        switch (type) {
            case 0:
                bundle.putInt("isAct", 0);
                ActivityCollector.startActivity(UploadGoodsCsActivity.class, bundle);
                break;
            case 4:
                ActivityCollector.startActivity(UploadGoodsFullReduActivity.class, bundle);
                break;
            case 6:
                ActivityCollector.startActivity(UploadGoodsLimitActivity.class, bundle);
                break;
            case 7:
                ActivityCollector.startActivity(UploadGoodsGroupActivity.class, bundle);
                break;
            case 8:
                bundle.putInt("isAct", 1);
                ActivityCollector.startActivity(UploadGoodsCsActivity.class, bundle);
                break;
            case 9:
                //新人专享入口
                ActivityCollector.startActivity(UploadGoodsNewPeopleActivity.class, bundle);
                break;
        }
        // Runs for every type, including unmatched ones, so the gallery is closed after each
        // upload click on this path.
        finish();
    }

    /**
     * Unlike resultUploadGoods, this path adds no gallery flag and does not finish, so the gallery
     * stays open beneath the upload screen.
     */
    private void galleryUploadGoods(int which, int position) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(data.get(position).getId())) {
            bundle.putString("galleryId", data.get(position).getId());
        }
        switch (which) {
            case 0:
                bundle.putInt("isAct", 0);
                ActivityCollector.startActivity(UploadGoodsCsActivity.class, bundle);
                break;
            case 1:
                ActivityCollector.startActivity(UploadGoodsLimitActivity.class, bundle);
                break;
            case 2:
                //新人专享入口
                ActivityCollector.startActivity(UploadGoodsNewPeopleActivity.class, bundle);
                break;
        }
    }

    @OnClick({R.id.gallery_cade, R.id.iv_gallery, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.gallery_cade:
                getErCode();
                break;
            case R.id.iv_gallery:
                finish();
                break;
            case R.id.tv_search:
                // The search screen receives the same type and gallery flags, and this activity
                // closes right after starting it.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("gallery",gallery);
                ActivityCollector.startActivityForResult(this, GallerySearchActivity.class, bundle, 200);
                finish();
                break;
        }
    }

    private void getErCode() {
        // Camera permission is requested first; the scanner starts only if it is granted,
        // otherwise a toast explains the need.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            //初始化条形码扫描
                            IntentIntegrator integrator = new IntentIntegrator(GalleryActivity.this);
                            integrator.setPrompt("请将商品条形码置入取景框");
                            // Request code 100 is what onActivityResult checks to recognise the
                            // scan result.
                            integrator.setRequestCode(100);
                            integrator.setOrientationLocked(true);
                            integrator.setBeepEnabled(true);
                            integrator.initiateScan();
                        } else {
                            ToastUtils.show("扫描一维码需要使用使用相机权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("扫描一维码失败");
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that is not RESULT_OK, a cancelled scan included, is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        //扫码结果
        if (requestCode == 100) {
            // Here data is the result intent, not the image list field of the same name.
            IntentResult intentResult = IntentIntegrator.parseActivityResult(resultCode, data);
            if (intentResult != null) {
                if (intentResult.getContents() != null) {
                    // The scanned code becomes the article-number filter, replacing any artNo from
                    // the intent, and the grid reloads from page 1.
                    artNo = intentResult.getContents();
                    Log.i("httpsss", "onActivityResult: "+artNo);
                    nowPage = 1;
                    getGoodsUnionImg(1);
                }
            }
        }
    }
}
