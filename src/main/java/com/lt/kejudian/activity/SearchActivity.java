/*
 * Shows a searchable, paged list of image entries from which the user selects one and forwards it
 * to an upload screen. initView reads the "type" extra, attaches GoodsUnionImgAdapter to the
 * shared list and registers refresh and load-more handlers that call loadGallery with the trimmed
 * search text. showData merges a result page into the list, replacing it when nowPage is at most
 * 1. Confirming puts the selected entry in a bundle under "imgList", starts the screen chosen by
 * type and closes this one.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.upload.UploadGoodsCsActivity;
import com.lt.kejudian.activity.upload.UploadGoodsFullReduActivity;
import com.lt.kejudian.activity.upload.UploadGoodsGroupActivity;
import com.lt.kejudian.activity.upload.UploadGoodsLimitActivity;
import com.lt.kejudian.adapter.GoodsUnionImgAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsUnionImgBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索界面
 */

public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_notarize)
    TextView tvNotarize;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Defaults to 0 without extras, which routes the confirmed selection to UploadGoodsCsActivity.
     */
    private int type;
    /**
     * Starts at 1; refresh resets it to 1 and load-more increments it before calling loadGallery.
     */
    private int nowPage = 1;
    /**
     * Overwritten by each showData call from the page data.
     */
    private int totalPage;
    private GoodsUnionImgAdapter adapter;
    /**
     * The same list instance is given to the adapter, so it must be changed in place and then
     * followed by a notify call.
     */
    private List<GoodsUnionImgBean.ImgListBean> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
        }

        llBottom.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        DividerItemDecoration dividerLine = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerLine);
        recyclerView.setNestedScrollingEnabled(false);// 禁止滑动


        list = new ArrayList<>();
        adapter = new GoodsUnionImgAdapter(SearchActivity.this, list);
        // A row click only marks the position as selected in the adapter; confirming reads that
        // position back.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                adapter.selectItem(position);
            }
        });
        recyclerView.setAdapter(adapter);


        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Increments the page and loads again only while the list holds fewer entries than
                // totalPage; otherwise the load-more indicator is closed at once.
                if (list.size() < totalPage) {
                    nowPage++;
                    loadGallery(etSearch.getText().toString().trim());
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the next showData clear the list instead of appending.
                nowPage = 1;
                loadGallery(etSearch.getText().toString().trim());
            }
        });


    }


    private void loadGallery(String serach) {

    }


    /**
     * With nowPage 1 the list is replaced, so a page of 10 leaves 10 entries; with nowPage 2 the
     * same page appends, giving 20.
     */
    private void showData(GoodsUnionImgBean data) {
        totalPage = data.getTotalPage();
        if (nowPage <= 1) {
            list.clear();
        }
        list.addAll(data.getImgList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                finish();
                break;
            case R.id.tv_search:
                loadGallery(etSearch.getText().toString().trim());
                break;
            case R.id.tv_notarize:
                Bundle bundle = new Bundle();
                bundle.putSerializable("imgList", list.get(adapter.getSelectPosition()));

                if (type == 0) {
                    ActivityCollector.startActivity(this, UploadGoodsCsActivity.class, bundle);
                } else if (type == 1) {
                    ActivityCollector.startActivity(this, UploadGoodsGroupActivity.class, bundle);
                } else if (type == 3) {
                    ActivityCollector.startActivity(this, UploadGoodsFullReduActivity.class, bundle);
                } else {
                    ActivityCollector.startActivity(this, UploadGoodsLimitActivity.class, bundle);
                }
                finish();
                break;
            default:

        }
    }

    /**
     * Receives clicks on the back icon, search text and confirm text through the generated
     * binding.
     */
    @OnClick({R.id.iv_search, R.id.tv_search, R.id.tv_notarize})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                finish();
                break;
            case R.id.tv_search:
                loadGallery(etSearch.getText().toString().trim());
                break;
            case R.id.tv_notarize:
                int selectPosition = adapter.getSelectPosition();
                // A selection that is negative or not below the list size does nothing and keeps
                // the screen open.
                if (selectPosition < 0 || selectPosition >= list.size()) {
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("imgList", list.get(selectPosition));

                // Type 0 goes to UploadGoodsCsActivity, 1 to UploadGoodsGroupActivity, 3 to
                // UploadGoodsFullReduActivity, and any other value, including 2, to
                // UploadGoodsLimitActivity.
                if (type == 0) {
                    ActivityCollector.startActivity(this, UploadGoodsCsActivity.class, bundle);
                } else if (type == 1) {
                    ActivityCollector.startActivity(this, UploadGoodsGroupActivity.class, bundle);
                } else if (type == 3) {
                    ActivityCollector.startActivity(this, UploadGoodsFullReduActivity.class, bundle);
                } else {
                    ActivityCollector.startActivity(this, UploadGoodsLimitActivity.class, bundle);
                }
                // Finishing after the start means going back from the upload screen skips this
                // search screen.
                finish();
                break;
            default:

        }
    }
}
