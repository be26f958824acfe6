/*
 * Shows image URLs as square thumbnails in item_img rows, sized so that four fit across the
 * screen, and loads them through Glide with OptionsUtils.transform. Taps on the image are
 * registered as child clicks, which BaseQuickAdapter delivers to its item child click listener.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.util.DeviceUtils;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class ImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ImgAdapter(@Nullable List<String> data) {
        super(R.layout.item_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.iv_img).getLayoutParams();
        // The width is the screen width minus 44dp, divided by four with integer division. On a
        // 1080px screen where 44dp is 132px, w = (1080 - 132) / 4 = 237, and the height takes the
        // same value to keep the cell square.
        int w = (DeviceUtils.getScreenWidth(mContext) - DisplayUtil.dip2px(mContext, 44)) / 4;
        layoutParams.width = w;
        layoutParams.height = w;
        helper.getView(R.id.iv_img).setLayoutParams(layoutParams);
        Glide.with(mContext).load(item).apply(OptionsUtils.transform(mContext, 5)).into((ImageView) helper.getView(R.id.iv_img));
        helper.addOnClickListener(R.id.iv_img);
    }
}
