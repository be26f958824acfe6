/*
 * Shows a shop's goods of one kind in four swipeable tabs, and offers gallery, upload, search and
 * share actions. onCreate reads the kind from the launching Intent's "type" extra and the shop id
 * and name from shared preferences. It then titles the screen, builds one GoodsTypeFragment per
 * tab carrying that kind and a tab state, and starts an asynchronous request whose result fills
 * shopAct. onViewClicked routes clicks to other screens using the same type code, or opens the
 * share sheet. The share sheet downloads an image, stamps shopAct onto it and passes it to
 * ShareUtils, so its text depends on whether the request has already returned.
 */
package com.lt.kejudian.activity.goods.ui;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.gallery.GalleryListActivity;
import com.lt.kejudian.activity.goods.SearchGoodsActivity;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.activity.upload.UploadGoodsFullReduActivity;
import com.lt.kejudian.activity.upload.UploadGoodsGroupActivity;
import com.lt.kejudian.activity.upload.UploadGoodsLimitActivity;
import com.lt.kejudian.adapter.GoodsFragmentTabAdapter;
import com.lt.kejudian.bean.bean.ActListBean;
import com.lt.kejudian.bean.event.UpdateGoodsStateEvent;
import com.lt.kejudian.net.ApiHelperImp;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.okhttp.Api;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ImageUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.ShareUtils;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.DrawableTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsListActivity extends FragmentActivity {

    @BindView(R.id.title_bar_1_fan)
    ImageView fan;
    @BindView(R.id.title_bar_1_title)
    TextView title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tv_lift)
    FrameLayout tvLift;
    @BindView(R.id.tv_right)
    FrameLayout tvRight;
    @BindView(R.id.iv_search_goods_list)
    ImageView ivSearchGoodsList;
    @BindView(R.id.iv_share_goods_list)
    ImageView ivShareGoodsList;
    /**
     * Tab titles in display order. setupView builds its fragments in the same order, so index 0
     * pairs with the fragment whose state is 1, index 1 with state 2, index 2 with state 0 and
     * index 3 with state 3.
     */
    private List<String> titles = new ArrayList<String>() {{
        add("已上架");
        add("已下架");
        add("待审核");
        add("已弃审");
    }};
    /**
     * Goods kind code taken from the Intent. It stays 0 when no extras are present, and it is
     * copied into every fragment and every launched screen, so it must be set before setupView
     * runs.
     */
    private int type;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * shopId and shopName come from shared preferences and are null if never stored. shopAct is
     * written only by the getActList callbacks and is null until one of them runs.
     */
    String shopId, shopName,shopAct;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list_ui);
        // Binding must come before setTitleText and setupView, because both touch the bound views.
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, which ties the subscription to the
        // activity's lifetime.
        EventBus.getDefault().register(this);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        shopId = SharePrefUtil.getString(this, "shopId", null);
        shopName = SharePrefUtil.getString(this, "shopName", null);
        // setTitleText assigns type, so it has to run before setupView copies type into the
        // fragment arguments.
        setTitleText();
        setupView();
        getActList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventResult(UpdateGoodsStateEvent event) {
        switch (event.getDisposeState()) {
            case DELETE:

                break;
        }
    }

    private void setTitleText() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 for a missing key, so an absent type takes the same branch as an
            // explicit 0.
            type = bundle.getInt("type");
            switch (type) {
                case 0://普通商品
                    title.setText(GlobalUtils.getString(R.string.common_goods));
                    ivShareGoodsList.setVisibility(View.GONE);
                    break;
                case 6://限时抢购
                    title.setText(GlobalUtils.getString(R.string.flash_sale_goods));
                    ivShareGoodsList.setVisibility(View.GONE);
                    break;
                case 7://拼团
                    title.setText(GlobalUtils.getString(R.string.more_group));
                    ivShareGoodsList.setVisibility(View.GONE);
                    break;
                // Among the handled kinds, only this one leaves the share icon with its layout
                // visibility. A code not listed here leaves both the title and the icon untouched.
                case 4://满减
                    title.setText(GlobalUtils.getString(R.string.full_goods));
                    break;
                case 8://超省商品
                    title.setText(GlobalUtils.getString(R.string.many_group));
                    ivShareGoodsList.setVisibility(View.GONE);
                    break;
            }
        }
    }

    private void setupView() {
        for (String title : titles) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        // Each fragment gets the same type plus its own state. For a type of 6, the four pages
        // receive the pairs (6,1), (6,2), (6,0) and (6,3).
        GoodsTypeFragment goodsTypeFragment0 = new GoodsTypeFragment();
        Bundle bundle0 = new Bundle();
        bundle0.putInt("type", type);
        bundle0.putInt("state", 1);
        goodsTypeFragment0.setArguments(bundle0);
        fragments.add(goodsTypeFragment0);

        GoodsTypeFragment goodsTypeFragment1 = new GoodsTypeFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putInt("type", type);
        bundle1.putInt("state", 2);
        goodsTypeFragment1.setArguments(bundle1);
        fragments.add(goodsTypeFragment1);

        GoodsTypeFragment goodsTypeFragment2 = new GoodsTypeFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type", type);
        bundle2.putInt("state", 0);
        goodsTypeFragment2.setArguments(bundle2);
        fragments.add(goodsTypeFragment2);

        GoodsTypeFragment goodsTypeFragment3 = new GoodsTypeFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type", type);
        bundle3.putInt("state", 3);
        goodsTypeFragment3.setArguments(bundle3);
        fragments.add(goodsTypeFragment3);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Keeps the pager in step with taps on a tab.
                viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        GoodsFragmentTabAdapter adapter = new GoodsFragmentTabAdapter(getSupportFragmentManager(), fragments, titles, this);
        viewPager.setAdapter(adapter);
        // setupWithViewPager repopulates the tabs from the adapter, so the custom tab views must
        // be applied after it; custom views set on the earlier tabs would be lost.
        tabLayout.setupWithViewPager(viewPager);
        // These four calls assume the adapter produced four tabs, matching the four titles and
        // fragments; with fewer tabs, getTabAt returns null here.
        tabLayout.getTabAt(0).setCustomView(adapter.getTabView0(true, 0));
        tabLayout.getTabAt(1).setCustomView(adapter.getTabView0(true, 1));
        tabLayout.getTabAt(2).setCustomView(adapter.getTabView0(true, 2));
        tabLayout.getTabAt(3).setCustomView(adapter.getTabView0(true, 3));
        viewPager.setCurrentItem(0);
        // A limit equal to the page count, here 4, keeps every fragment alive while swiping
        // instead of recreating distant pages.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * 去上传商品页面
     */
    private void goUploadGoods() {
        // Every target screen receives type. Kinds 0 and 8 share UploadGoodsCsActivity and are
        // told apart only by isAct, 0 or 1. A type not listed in the switch starts nothing.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        switch (type) {
            case 0://普通商品
                bundle.putInt("isAct", 0);
                ActivityCollector.startActivity(this, UploadGoodsCsActivity.class, bundle);
                break;
            case 6://限时抢购
                ActivityCollector.startActivity(this, UploadGoodsLimitActivity.class, bundle);
                break;
            case 7://拼团
                ActivityCollector.startActivity(this, UploadGoodsGroupActivity.class, bundle);
                break;
            case 4://满减
                ActivityCollector.startActivity(this, UploadGoodsFullReduActivity.class, bundle);
                break;
            case 8://超省商品
                bundle.putInt("isAct", 1);
                ActivityCollector.startActivity(this, UploadGoodsCsActivity.class, bundle);
                break;
        }
    }

    /**
     * 获取店铺满减活动
     */
    private void getActList() {
        // The request runs on the IO scheduler and its callbacks are delivered on the main thread,
        // which is where shopAct is written.
        new ApiHelperImp().getActList(shopId, 1, 0)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ActListBean>() {
                    @Override
                    public void onFailed(ApiException exception) {
                        shopAct = "暂无满减活动";
                    }

                    @Override
                    public void onExceptions(ApiException exception, ActListBean response) {
                        shopAct = "获取活动失败";
                    }

                    @Override
                    public void onSuccess(ActListBean response) {
                        // Only the first returned activity's description is used. An empty list
                        // yields the same placeholder text as onFailed.
                        if (!ListUtils.isEmpty(response.getData().getData()))
                            shopAct = response.getData().getData().get(0).getActdesc();
                        else
                            shopAct = "暂无满减活动";
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 分享
     */
    private void showShare() {
        // Inflated with a null parent because the dialog, not an existing view hierarchy, hosts
        // this layout.
        View rootView = getLayoutInflater().inflate(R.layout.dialog_share, null);// 设置底部视图
        final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomDialogTheme);// 在这里实例化dialog
        dialog.setContentView(rootView);// 将布局设置给Dialog
        dialog.show();//显示dialog
        //点击分享到微信
        DrawableTextView tv_share = rootView.findViewById(R.id.tv_share);
        DrawableTextView tv_share_goods = rootView.findViewById(R.id.tv_share_goods);
        tv_share_goods.setVisibility(View.GONE);
        TextView tvFinishShare = rootView.findViewById(R.id.tv_finish_share);
        tvFinishShare.setOnClickListener(v -> dialog.dismiss());//取消
        // Each tap starts a fresh download of Api.IMG_URL. Because of preload, no view receives
        // the file and only this listener handles the result.
        tv_share.setOnClickListener(v ->
                Glide.with(this).downloadOnly().load(Api.IMG_URL).listener(new RequestListener<File>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false leaves the failure to Glide's default handling, and
                        // nothing is shown to the user.
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        Bitmap btIcon,btIco2nRs;
                        try {
                            // decodeFile returns null for a file it cannot decode;
                            // createScaledBitmap then throws and the catch below ends the share.
                            btIcon = BitmapFactory.decodeFile(resource.getAbsolutePath());
                            // The decoded image is forced to 500 by 330 pixels whatever its aspect
                            // ratio, then passed together with the current shopAct to
                            // ImageUtils.mergeBitmap.
                            int iWidth = 500;
                            int iHeight = 330;
                            btIco2nRs = Bitmap.createScaledBitmap(btIcon, iWidth, iHeight, true);
                            // Frees the source once a separate scaled copy exists; btIcon must not
                            // be used after this line.
                            if (btIco2nRs != btIcon) btIcon.recycle();
                            //修改过大小的bitmap
                            Bitmap bitmap = ImageUtils.mergeBitmap(btIco2nRs,shopAct);
                            // The share call is posted to the handler from DianZhu.getHandler
                            // instead of running inline inside this Glide callback.
                            DianZhu.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    ShareUtils.WXshareFullReduList(GoodsListActivity.this,shopId,shopName,bitmap);
                                }
                            });

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Returning false lets Glide continue its normal handling. Any failure in
                        // the try block is only logged, so the user simply sees no share.
                        return false;
                    }
                }).preload());

    }

    @OnClick({R.id.title_bar_1_fan, R.id.tv_right, R.id.tv_lift, R.id.iv_search_goods_list, R.id.iv_share_goods_list})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_bar_1_fan:
                finish();
                break;
            case R.id.tv_lift:
                //左边
                Bundle bundle = new Bundle();
                bundle.putInt("type", type);
                // The gallery screen gets the current type plus a gallery flag fixed at 1 for this
                // entry point.
                bundle.putInt("gallery", 1);
                ActivityCollector.startActivity(this, GalleryListActivity.class, bundle);
                break;
            case R.id.tv_right:
                //右边
                if (GlobalFun.returnShopState() == 2) {
                    goUploadGoods();
                } else {
                    ToastUtils.show("店铺停用状态下,您无权进行此操作");
                }
                break;
            case R.id.iv_search_goods_list:
                //搜索
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", type);
                ActivityCollector.startActivity(this, SearchGoodsActivity.class, bundle2);
                break;
            case R.id.iv_share_goods_list:
                showShare();
                break;
        }
    }
}
