/*
 * Shows goods categories as vertical tabs, with one fragment page per top-level category, and
 * offers barcode scanning and search. initView reads type and gallery from the intent extras and
 * then requests the category list with parent id "0". setTabViewPager either shows an empty view
 * with a retry action or builds one title and one fragment per category, passes each fragment its
 * category and subcategory list as arguments, and connects the pager to the tab layout. The code
 * icon asks for camera permission and starts a barcode scan with request code 100.
 * onActivityResult then opens GalleryActivity with the scanned text as "artNo". type and gallery
 * are passed on unchanged to each fragment and to the search screen.
 */
package com.lt.kejudian.activity.gallery;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.lt.kejudian.adapter.VerticalPagerAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.GoodsMapTypeBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.NoSlideViewPager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class GalleryListActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_gallery)
    TextView tvGallery;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tabLayout)
    VerticalTabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoSlideViewPager viewPager;

    /**
     * One title per category, in the same order as the fragments built in setTabViewPager.
     */
    private List<String> tabList;
    /**
     * type and gallery stay 0 when the intent has no extras; this screen only forwards them.
     */
    private int type;
    private int gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @Override
    public void initView() {
        // Extras are read before loadData so the values are already set when the asynchronous
        // response builds the fragments.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            gallery = getIntent().getExtras().getInt("gallery");
        }
        loadData();
    }

    private void loadData () {
        // The request runs on the io thread and its result is delivered on the main thread,
        // because setTabViewPager touches views; bindToLifecycle ties the subscription to this
        // activity's lifecycle.
        mApiHelper.getGoodsMapType("0")
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsMapTypeBean>() {
                    @Override
                    public void onSuccess(GoodsMapTypeBean result) {
                        // A null or empty data list is handed to setTabViewPager, which shows
                        // the no-content view with its retry action.
                        setTabViewPager(result.getData());
                    }

                    // On error or failure nothing is shown: the screen keeps whatever it displayed
                    // before, with no empty view and no message.
                    @Override
                    public void onExceptions(ApiException e, GoodsMapTypeBean result) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    /**
     * 创建viewPager
     *
     */
    private void setTabViewPager(List<GoodsMapTypeBean.TypeListsBean> dataList) {
        if (ListUtils.isEmpty(dataList)) {
            showNoContentView("当前位置没有任何商品", GlobalUtils.getDrawable(R.drawable.ic_empty_goods), v -> {
                //请求数据，加载网络数据
                loadData();
            });
            return ;
        }
        // Hides an empty view left over from an earlier empty response, for example after the
        // retry action succeeds.
        hindNoContentView();
        tabList = new ArrayList<>();
        // Index i of tabList and index i of the fragment list refer to the same category, which
        // keeps tab titles and pages aligned.
        for (int i = 0; i < dataList.size(); i++) {
            tabList.add(dataList.get(i).getPfgtypeid1name());
        }
        List<Fragment> data = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Every page gets the same type and gallery; only the arguments differ. The cast needs
            // getPft2 to return a Serializable list, or it throws ClassCastException.
            GalleryListFragment fragment = GalleryListFragment.newInstance(type, gallery);
            Bundle bundle = new Bundle();
            bundle.putSerializable("pfgType", dataList.get(i));
            bundle.putSerializable("pfgTypeList", (Serializable) dataList.get(i).getPft2());
            fragment.setArguments(bundle);
            data.add(fragment);
        }
        VerticalPagerAdapter adapter = new VerticalPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(data);
        adapter.setTitles(tabList);
        // Skips attaching the adapter when the view fields are already null, for example after the
        // bindings have been cleared.
        if (viewPager != null) {
            viewPager.setAdapter(adapter);
            tabLayout.setupWithViewPager(viewPager);
            // Always opens on the first category.
            viewPager.setCurrentItem(0);
        }
    }

    private void getErCode() {
        // The permission request emits one boolean: true if the camera permission is granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if(aBoolean){
                            //权限获取成功，可以做相应操作
                            IntentIntegrator intentIntegrator = new IntentIntegrator(GalleryListActivity.this);
                            intentIntegrator.setPrompt("请将商品条形码置入取景框");
                            // Must match the requestCode case in onActivityResult, or the scan
                            // result is ignored.
                            intentIntegrator.setRequestCode(100);
                            intentIntegrator.setOrientationLocked(true);
                            intentIntegrator.setBeepEnabled(true);
                            intentIntegrator.initiateScan();
                        }else{
                            //权限获取失败，可提示用户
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
        // Only RESULT_OK is handled; a cancelled or failed scan falls to default and does nothing.
        switch (resultCode){
            /**
             * 扫描商品的二维码,并跳转到相应界面
             */
            case RESULT_OK:
                switch (requestCode){
                    case 100:
                        IntentResult intentResult = IntentIntegrator.parseActivityResult(resultCode,data);
                        // A scan that returns no contents opens nothing.
                        if (intentResult != null && intentResult.getContents() != null) {
                            String artNo = intentResult.getContents();
                            Bundle bundle = new Bundle();
                            bundle.putString("artNo",artNo);
                            ActivityCollector.startActivity(this,GalleryActivity.class,bundle);
                        }
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery_list;
    }

    /**
     * A single handler serves all three views and chooses its action by view id.
     */
    @OnClick({R.id.iv_finish, R.id.iv_code, R.id.tv_gallery})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_code:
                getErCode();
                break;
            case R.id.tv_gallery:
                // The search screen receives the same type and gallery this activity was started
                // with.
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                bundle.putInt("gallery", gallery);
                ActivityCollector.startActivity(this, GallerySearchActivity.class, bundle);
                break;
        }
    }

}
