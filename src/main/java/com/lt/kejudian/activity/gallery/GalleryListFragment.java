/*
 * Shows one category page: the category name and its subcategories in a three-column grid. Tapping
 * a cell opens GalleryActivity with that subcategory's id plus type and gallery. The parent puts
 * the category and its subcategory list into the arguments. type and gallery arrive through
 * newInstance and are kept across recreation through the saved instance state. initView reads the
 * arguments and builds the grid over the data list, and loadData copies the subcategory list into
 * data and refreshes the adapter.
 */
package com.lt.kejudian.activity.gallery;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.GalleryListAdapter;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.bean.GoodsMapTypeBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.view.GridItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GalleryListFragment extends CacheFragment implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_name)
    TextView tvName;

    private GalleryListAdapter adapter;
    /**
     * The adapter holds this same list, so filling it in place and calling notifyDataSetChanged
     * updates the grid; onItemClick also reads it by position.
     */
    private List<GoodsMapTypeBean.TypeListsBean.Pft2Bean> data = new ArrayList<>();
    /**
     * The subcategory list taken from the arguments; it stays null when the arguments are missing.
     */
    private List<GoodsMapTypeBean.TypeListsBean.Pft2Bean> mList;
    private GoodsMapTypeBean.TypeListsBean bean;
    /**
     * The category's first-level id, used as the parent id in loadType; it stays null without a
     * category argument.
     */
    private String typeId;
    private int type;
    private int gallery;

    /**
     * type and gallery live in fields and the saved instance state, not in the arguments Bundle.
     * The caller sets the arguments afterwards.
     */
    public static GalleryListFragment newInstance(int type, int gallery) {
        GalleryListFragment fragment = new GalleryListFragment();
        fragment.type = type;
        fragment.gallery = gallery;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated fragment is built without newInstance, so the fields would be 0; they are
        // restored here. Each current value serves as the default when a key is absent.
        if (savedInstanceState != null) {
            type = savedInstanceState.getInt("galleryListType", type);
            gallery = savedInstanceState.getInt("galleryListGallery", gallery);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys must match the ones read in onCreate.
        outState.putInt("galleryListType", type);
        outState.putInt("galleryListGallery", gallery);
    }

    @Override
    protected void initView() {
        if (getArguments() != null) {
            bean = (GoodsMapTypeBean.TypeListsBean) getArguments().getSerializable("pfgType");
            mList = (List<GoodsMapTypeBean.TypeListsBean.Pft2Bean>) getArguments().getSerializable("pfgTypeList");
            if (bean != null) {
                typeId = bean.getPfgtypeid1();
                tvName.setText(bean.getPfgtypeid1name());
            }
        }
        // Span count 3 matches the 3 columns given to the item decoration; the 8dp gap is
        // converted to pixels for this device.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(manager);
        recyclerView.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(getContext(), 8), false));
        adapter = new GalleryListAdapter(data);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void loadData() {
        // Appends instead of replacing, so each call adds mList's items to data again; an empty or
        // null list leaves the grid empty.
        if (!ListUtils.isEmpty(mList)) {
            data.addAll(mList);
            adapter.notifyDataSetChanged();
        }
    }

    private void loadType() {
        mApiHelper.getGoodsMapType(typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GoodsMapTypeBean>() {
                    @Override
                    public void onSuccess(GoodsMapTypeBean result) {
                        // An empty response returns without touching the grid; otherwise the
                        // adapter is refreshed with the data it already holds.
                        if (ListUtils.isEmpty(result.getData())) {
                            return;
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, GoodsMapTypeBean result) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {
                        // Closes the progress dialog when the request finishes.
                        closeProgressDialog();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_gallery_list;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // position indexes data, the same list the adapter shows, so the tapped cell and its id
        // match.
        bundle.putString("typeId", data.get(position).getPfgtypeid2());
        bundle.putInt("type", type);
        bundle.putInt("gallery", gallery);
        ActivityCollector.startActivity(GalleryActivity.class, bundle);
    }
}
