/*
 * Shows bound accounts in item_list_yhk rows with the last four characters of the account and an
 * image given rounded corners through OptionsUtils.transform. As in ListWXAdapter, each row stores
 * the raw coordinates of its latest touch in a shared array that callers read through getClickXY.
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

public class ListYHKAdapter extends BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> {

    public ListYHKAdapter(@Nullable List<GetBindAccountListBean.BindListBean> data) {
        super(R.layout.item_list_yhk, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetBindAccountListBean.BindListBean item) {
        // The account must be non-null and at least four characters long, or substring throws;
        // "ab123456" yields "3456".
        helper.setText(R.id.tv_back, item.getAccount().substring(item.getAccount().length() - 4));

        Glide.with(mContext).load(item.getImg()).apply(OptionsUtils.transform(mContext, 10)).into((ImageView) helper.getView(R.id.iv_yhk_img));

        // Returning false lets the row's normal click handling go on after the coordinates are
        // saved, and the array keeps only the latest touch from any row.
        helper.itemView.setOnTouchListener((v, event) -> {
            clickXY[0] = (int) event.getRawX();
            clickXY[1] = (int) event.getRawY();
            return false;
        });
    }

    private int[] clickXY = new int[2];

    public int[] getClickXY() {
        return clickXY;
    }
}
