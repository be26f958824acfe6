/*
 * Binds message entries to item_rv_notice rows through BaseQuickAdapter, which calls convert for
 * each item to set its time and title and to show the tag view only while the message's read flag
 * is 0.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.MsgListBean;

import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<MsgListBean.DataBeanX.Message,BaseViewHolder>{
    public NoticeAdapter(@Nullable List<MsgListBean.DataBeanX.Message> data) {
        super(R.layout.item_rv_notice,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListBean.DataBeanX.Message item) {
        // setText returns the holder, so both texts are set in one chain.
        helper.setText(R.id.tv_time,item.getMessageTime()).setText(R.id.tv_number,item.getMessageTitle());
        TextView tv = helper.getView(R.id.tag);
        if (item.getReadFlag() == 0) {
            tv.setVisibility(View.VISIBLE);
        }else {
            tv.setVisibility(View.GONE);

        }
    }
}
