/*
 * Shows bound accounts as a circular avatar with the bname text in item_list_wx rows. Every row
 * also records the raw screen position of its latest touch into one shared array, which callers
 * read through getClickXY.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.GetBindAccountListBean;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class ListWXAdapter extends BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> {


    public ListWXAdapter(@Nullable List<GetBindAccountListBean.BindListBean> data) {
        super(R.layout.item_list_wx, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBindAccountListBean.BindListBean item) {
        Glide.with(mContext).load(item.getImg()).apply(OptionsUtils.circleCrop()).into((ImageView) helper.getView(R.id.iv_wx_img));

        helper.setText(R.id.tv_wx_name, item.getBname());

        // Returning false leaves the touch unconsumed, so normal click handling on the row still
        // runs after the coordinates are stored.
        helper.itemView.setOnTouchListener((v, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });
    }

    /**
     * One array serves all rows: each touch overwrites index 0 with x and index 1 with y.
     * getClickXY returns this same array, not a copy, so a reader sees later touches too.
     */
    private int[] clickXY = new int[2];

    public int[] getClickXY() {
        return clickXY;
    }
}
