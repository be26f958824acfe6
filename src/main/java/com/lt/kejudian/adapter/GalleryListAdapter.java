/*
 * Renders second-level category entries in BaseQuickAdapter cells: an image loaded from the
 * entry's URL with Glide, and the entry's name set on the text view.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodsMapTypeBean;
import com.lt.kejudian.util.ScreenUtils;
import com.lt.kejudian.util.SizeUtils;

import java.util.List;

public class GalleryListAdapter extends BaseQuickAdapter<GoodsMapTypeBean.TypeListsBean.Pft2Bean, BaseViewHolder> {

    public GalleryListAdapter(@Nullable List<GoodsMapTypeBean.TypeListsBean.Pft2Bean> data) {
        super(R.layout.item_rv_gallery_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsMapTypeBean.TypeListsBean.Pft2Bean item) {
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);
        ViewGroup.LayoutParams params = iv_img.getLayoutParams();
        // Width is a third of the screen after 123dp is taken off, and height is 16px less than
        // that. For example, 1080px at 3x density gives (1080 - 369) / 3 = 237px wide and 221px
        // high.
        params.width = (ScreenUtils.getScreenWidth() - SizeUtils.dp2px(123)) / 3;
        params.height = params.width - 16;
        iv_img.setLayoutParams(params);
        Glide.with(mContext).load(item.getPfgtypeid2url()).into(iv_img);
        helper.setText(R.id.iv_name, item.getPfgtypeid2name());
    }
}
