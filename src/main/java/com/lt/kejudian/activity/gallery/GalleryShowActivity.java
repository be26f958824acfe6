/*
 * Displays one gallery item. When the intent has extras, initView reads id, type and gallery, and
 * loadData fetches the item's details off the main thread. saveData then stores the bean, fills
 * the banner from its image list (the first image titled as the cover, the rest as carousel), and
 * downloads a description image into a SubsamplingScaleImageView that ignores touches. The "use
 * photo" button passes the item id and gallery on to an upload-goods screen. With gallery == 1 the
 * screen is chosen from type; otherwise the user picks one of six upload kinds from a dialog.
 */
package com.lt.kejudian.activity.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.activity.upload.UploadGoodsFullReduActivity;
import com.lt.kejudian.activity.upload.UploadGoodsGroupActivity;
import com.lt.kejudian.activity.upload.UploadGoodsLimitActivity;
import com.lt.kejudian.activity.upload.UploadGoodsNewPeopleActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.GoodsUnionBean;
import com.lt.kejudian.bean.bean.GoodsUnionInfoBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

public class GalleryShowActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.imageView)
    SubsamplingScaleImageView imageView;
    @BindView(R.id.tv_use_photo)
    TextView tvUsePhoto;
    private MyImageLoader mMyImageLoader;
    private GoodsUnionBean.DataBeanX.ImgListBean data = new GoodsUnionBean.DataBeanX.ImgListBean();
    /**
     * imagePath and imageTitle are parallel lists: entry i of each describes the same banner page.
     */
    private ArrayList<String> imagePath;
    private ArrayList<String> imageTitle;
    private AlertDialog.Builder builder;
    private GoodsUnionInfoBean goodsUnionInfoBean;
    /**
     * The order matters, because the dialog passes the index of the chosen item to
     * resultUploadGoods(int), whose cases 0 to 5 follow this order.
     */
    private String[] uploadType = {"普通商品", GlobalUtils.getString(R.string.more_group), "限时抢购", "满减专场", GlobalUtils.getString(R.string.many_group), "新人专享"};
    private String galleryId;
    private int type;
    private int gallery;

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.color_home_blue));
        imageView.setScrollContainer(false);
        // consume all touches so the description image cannot be panned or zoomed
        imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        imagePath = new ArrayList<>();
        imageTitle = new ArrayList<>();
        // Without extras, loadData never runs and goodsUnionInfoBean stays null, so both
        // resultUploadGoods methods return without starting anything.
        if (getIntent().getExtras() != null) {
            galleryId = getIntent().getExtras().getString("id");
            type = getIntent().getExtras().getInt("type");
            gallery = getIntent().getExtras().getInt("gallery");
            loadData();
        }
    }

    private void loadData() {
        // The work runs on an io thread and results arrive on the main thread, so saveData can
        // touch views directly. Errors are ignored, which leaves the screen empty.
        mApiHelper.getGoodsUnionInfo(galleryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsUnionInfoBean>() {
                    @Override
                    public void onSuccess(GoodsUnionInfoBean goodsUnionInfoBean) {
                        saveData(goodsUnionInfoBean);
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsUnionInfoBean baseModel) {

                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void saveData(GoodsUnionInfoBean goodsUnionInfoBean) {
        this.goodsUnionInfoBean = goodsUnionInfoBean;
        // If the list is empty, both lists stay empty and the banner is still started with no
        // pages.
        if (!ListUtils.isEmpty(goodsUnionInfoBean.getData().getGoodsMapImgList())) {
            for (int i = 0; i < goodsUnionInfoBean.getData().getGoodsMapImgList().size(); i++) {
                if (i == 0) {
                    imageTitle.add("封面图");
                } else {
                    imageTitle.add("轮播图");
                }
                // Here i always equals the current size, so add(i, ...) simply appends and keeps
                // the two lists aligned.
                imagePath.add(i, goodsUnionInfoBean.getData().getGoodsMapImgList().get(i).getImg());
            }
        }
        initBanner();
        setDesc(goodsUnionInfoBean.getData().getDurl());
    }

    private void setDesc(String desc) {
        // downloadOnly fetches the image as a file, and preload starts the load without a target
        // view. The listener is the only place the result is used. Returning false from both
        // callbacks leaves Glide's normal handling unchanged.
        Glide.with(this)
                .downloadOnly()
                .load(desc)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        try {
                            // Any exception while decoding or setting the bitmap is caught and
                            // printed, and the description area just stays blank.
                            Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            imageView.setImage(ImageSource.bitmap(bitmap));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return false;
                    }
                }).preload();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery_show;
    }

    private void initBanner() {
        mMyImageLoader = new MyImageLoader();
        // This replaces the bound field with the same view looked up again by id.
        banner = (Banner) findViewById(R.id.banner);
        banner.setBannerStyle(4);
        banner.setImageLoader(mMyImageLoader);
        banner.setBannerAnimation(Transformer.ZoomOutSlide);
        banner.setBannerTitles(imageTitle);
        // Delay between automatic slide changes, in milliseconds.
        banner.setDelayTime(3000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // start builds the pages from the titles, loader and images set above, so those calls must
        // come before it.
        banner.setImages(imagePath)
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                    }
                }).start();
    }

    private class MyImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the application context, so the Glide request follows the application's
            // lifecycle rather than this activity's.
            Glide.with(context.getApplicationContext()).load(path).into(imageView);
        }
    }

    /**
     * position is the index picked in the dialog. Positions 0 and 4 both open
     * UploadGoodsCsActivity, told apart by isAct 0 or 1. Unlike the no-argument version, this one
     * does not finish this screen.
     */
    private void resultUploadGoods(int position) {
        Bundle bundle = new Bundle();
        if (goodsUnionInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(goodsUnionInfoBean.getData().getId())) {
            bundle.putString("galleryId", goodsUnionInfoBean.getData().getId());
        }
        bundle.putInt("gallery", gallery);
        Log.e("1111", "resultUploadGoods: " + position);
        switch (position) {
            case 0:
                bundle.putInt("isAct", 0);
                ActivityCollector.startActivity(UploadGoodsCsActivity.class, bundle);
                break;
            case 1:
                ActivityCollector.startActivity(UploadGoodsGroupActivity.class, bundle);
                break;
            case 2:
                ActivityCollector.startActivity(UploadGoodsLimitActivity.class, bundle);
                break;
            case 3:
                ActivityCollector.startActivity(UploadGoodsFullReduActivity.class, bundle);
                break;
            case 4:
                bundle.putInt("isAct", 1);
                ActivityCollector.startActivity(UploadGoodsCsActivity.class, bundle);
                break;
            case 5:
                ActivityCollector.startActivity(UploadGoodsNewPeopleActivity.class, bundle);
                break;
        }
    }

    /**
     * Picks the target by type: 0 → Cs with isAct 0, 6 → Limit, 7 → Group, 4 → FullRedu, 8 → Cs
     * with isAct 1, 9 → NewPeople. Other values start nothing but still finish. These codes differ
     * from the dialog indexes; for example, type 4 opens FullRedu, while dialog position 4 opens
     * Cs with isAct 1.
     */
    private void resultUploadGoods() {
        Bundle bundle = new Bundle();
        if (goodsUnionInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(goodsUnionInfoBean.getData().getId())) {
            bundle.putString("galleryId", goodsUnionInfoBean.getData().getId());
        }
        bundle.putInt("gallery", gallery);
        switch (type) {
            case 0:
                bundle.putInt("isAct", 0);
                ActivityCollector.startActivity(UploadGoodsCsActivity.class, bundle);
                break;
            case 6:
                ActivityCollector.startActivity(UploadGoodsLimitActivity.class, bundle);
                break;
            case 7:
                ActivityCollector.startActivity(UploadGoodsGroupActivity.class, bundle);
                break;
            case 4:
                ActivityCollector.startActivity(UploadGoodsFullReduActivity.class, bundle);
                break;
            case 8:
                bundle.putInt("isAct", 1);
                ActivityCollector.startActivity(UploadGoodsCsActivity.class, bundle);
                break;
            case 9:
                ActivityCollector.startActivity(UploadGoodsNewPeopleActivity.class, bundle);
                break;
        }
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes slide changes when the screen becomes visible again.
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with startAutoPlay in onStart, so slides don't change while the screen is hidden.
        banner.stopAutoPlay();
    }

    @OnClick({R.id.iv_finish, R.id.tv_use_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_use_photo:
                // gallery == 1 goes straight to the screen chosen by type and closes this one. Any
                // other value shows the picker and keeps this screen open.
                if (gallery == 1) {
                    resultUploadGoods();
                } else {
                    builder = new AlertDialog.Builder(this)
                            .setItems(uploadType, (dialog, which) -> resultUploadGoods(which));
                    builder.create().show();
                }
                break;
        }
    }
}
