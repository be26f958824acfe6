/*
 * Shows a paged, pull-to-refresh list of the shop's goods, filtered by the "type" extra, and opens
 * detail, gallery and upload screens from it. initView wires the RecyclerView, the adapter and the
 * refresh and load-more listeners. onResume resets to page 1 and calls getData, which requests one
 * page on an IO thread and handles the result on the main thread. seveData merges that page into
 * the list the adapter reads directly. nowPage and totalPage are shared between the listeners,
 * getData and seveData.
 */
package com.lt.kejudian.activity.goods;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.detail.GoodsDetailNewPeopleActivity;
import com.lt.kejudian.activity.gallery.GalleryListActivity;
import com.lt.kejudian.activity.upload.UploadGoodsNewPeopleActivity;
import com.lt.kejudian.adapter.NewPeopleAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.RecycleViewDivider;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NewPeopleActivity extends BaseActivity {
    /**
     * Page index sent with each request; seveData treats 1 as a reset, clearing the list before
     * adding the page.
     */
    private int nowPage = 1;
    /**
     * Total from getTotal() in the last successful response; load-more compares list.size()
     * against it.
     */
    private int totalPage;
    private NewPeopleAdapter adapter;
    /**
     * The same instance is handed to NewPeopleAdapter, so items are cleared and added in place and
     * the field is never reassigned.
     */
    private List<GoodsListComBean.DataBeanX.DataBean> list = new ArrayList<>();
    @BindView(R.id.title_bar_1_title)
    TextView titleBar1Title;
    @BindView(R.id.new_poeple_fan)
    ImageView newPoepleFan;
    @BindView(R.id.new_poeple_add_photo)
    LinearLayout newPoepleAddPhoto;
    @BindView(R.id.new_poeple_rv)
    RecyclerView newPoepleRv;
    @BindView(R.id.new_poeple_refresh)
    SmartRefreshLayout newPoepleRefresh;
    @BindView(R.id.noContentView)
    ViewStub noContentView;
    @BindView(R.id.badNetworkView)
    ViewStub badNetworkView;
    @BindView(R.id.loadErrorView)
    ViewStub loadErrorView;
    @BindView(R.id.loading)
    ProgressBar loading;
    @BindView(R.id.new_poeple_add_goods)
    LinearLayout newPoepleAddGoods;
    /**
     * Filter value from the "type" extra; it stays 0 when the intent has no extras and is passed
     * both to the request and to the gallery screen.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // getExtras() returns null when the starting intent carried no bundle, so this check keeps
        // type at its default instead of throwing.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        newPoepleRv.setLayoutManager(linearLayoutManager);
        adapter = new NewPeopleAdapter(this, list);
        // Divider thickness is 0.8dp, converted to pixels for the current screen by DisplayUtil.
        newPoepleRv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, DisplayUtil.dip2px(this, 0.8f),
                GlobalUtils.getColor(R.color.color_bg)));
        newPoepleRv.setAdapter(adapter);
        newPoepleRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1 and clears the no-more-data flag, so
                // load-more works again after the end of the list was reached.
                nowPage = 1;
                newPoepleRefresh.setNoMoreData(false);
                getData();
            }
        });
        newPoepleRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Example: with 20 items loaded and a total of 35, nowPage goes up and the next
                // page is requested; at 35 of 35 the footer switches to no-more-data and no
                // request is made.
                if (list.size() < totalPage) {
                    nowPage += 1;
                    getData();
                } else {
                    newPoepleRefresh.setNoMoreData(true);
                }
            }
        });
        adapter.setOnItemClickAndLongListener(new OnItemClickAndLongListener() {
            @Override
            public void onItemClick(View v, int position) {

            }

            @Override
            public void onItemLongClick(View v, int position) {

            }

            // Only this overload opens the detail screen; position indexes list directly, which
            // lines up with the adapter because both use the same list.
            @Override
            public void onItemClick(int position) {
                String goodsId = list.get(position).getId();
                Bundle bundle = new Bundle();
                bundle.putString("goodsId", goodsId);
                ActivityCollector.startActivity(NewPeopleActivity.this, GoodsDetailNewPeopleActivity.class, bundle);
            }


        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_people;
    }

    @Override
    protected void onResume() {
        super.onResume();
        nowPage = 1;
        newPoepleRefresh.setNoMoreData(false);
        getData();
    }

    private void getData() {
        // The dialog is closed in onFinish, onExceptions or onFailed.
        showProgressDialog("正在加载,请稍后...");
        // The request runs on an IO thread and its callbacks arrive on the main thread, where list
        // and adapter are changed; nowPage and type are the values that vary between calls here.
        mApiHelper.comGoodListData(shopId, -1, type, "", nowPage,
                "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsListComBean>() {

                    @Override
                    public void onSuccess(GoodsListComBean bean) {
                        // An empty page shows the no-content placeholder, whose retry calls
                        // getData again; list and adapter are not touched in this branch.
                        if (!ListUtils.isEmpty(bean.getData().getData())) {
                            seveData(bean);
                        } else {
                            showNoContentView(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    getData();
                                }
                            });
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsListComBean bean) {
                        // Each error path closes the dialog and stops the refresh and load-more
                        // animations itself before showing its retry placeholder.
                        closeProgressDialog();
                        newPoepleRefresh.finishRefresh();
                        newPoepleRefresh.finishLoadMore();
                        showLoadErrorView(e.getMessage(), view -> getData());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                        newPoepleRefresh.finishRefresh();
                        newPoepleRefresh.finishLoadMore();
                        showBadNetWorkView(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                        newPoepleRefresh.finishRefresh();
                        newPoepleRefresh.finishLoadMore();
                    }
                });
    }


    /**
     * Stores the server total, drops old items only when page 1 was loaded, then appends the page;
     * for example, page 1 replaces the list while page 3 is appended after pages 1 and 2.
     */
    private void seveData(GoodsListComBean bean) {
        totalPage = bean.getData().getTotal();
        if (nowPage == 1) {
            list.clear();
        }
        if (!ListUtils.isEmpty(bean.getData().getData())) {
            // Hides a no-content placeholder left over from an earlier empty response.
            hindNoContentView();
            list.addAll(bean.getData().getData());
        }
        adapter.notifyDataSetChanged();
    }


    /**
     * One bundle serves all three buttons: back closes the screen, add-photo passes type and
     * gallery=1 to the gallery list, and add-goods starts the upload screen with the bundle still
     * empty.
     */
    @OnClick({R.id.new_poeple_fan, R.id.new_poeple_add_photo, R.id.new_poeple_add_goods})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.new_poeple_fan:
                finish();
                break;
            case R.id.new_poeple_add_photo:
                bundle.putInt("type",type);
                bundle.putInt("gallery",1);
                ActivityCollector.startActivity(this, GalleryListActivity.class,bundle);
                break;
            case R.id.new_poeple_add_goods:
                ActivityCollector.startActivity(this, UploadGoodsNewPeopleActivity.class,bundle);
                break;
        }
    }


}
