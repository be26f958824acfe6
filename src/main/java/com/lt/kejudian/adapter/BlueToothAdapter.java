/*
 * Lists Bluetooth devices in item_rv_blue_tooth with a display name and a link button whose text,
 * colour and background follow the device state; taps on the button go to the adapter's item-child
 * click listener.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.BlueToothBean;
import com.lt.kejudian.util.GlobalUtils;

import java.util.List;

public class BlueToothAdapter extends BaseQuickAdapter<BlueToothBean, BaseViewHolder> {

    public BlueToothAdapter(@Nullable List<BlueToothBean> data) {
        super(R.layout.item_rv_blue_tooth, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlueToothBean item) {
        // The name falls back to the address, then to a fixed unknown-device label, when the
        // earlier values are null or empty.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv_name, item.getName());
        } else if (!TextUtils.isEmpty(item.getAddress())) {
            helper.setText(R.id.tv_name, item.getAddress());
        } else {
            helper.setText(R.id.tv_name, "未知设备");
        }
        helper.addOnClickListener(R.id.tv_link);
        TextView tvLink = helper.getView(R.id.tv_link);
        // State 1 shows the connected style and any other state shows the connect style; both
        // branches set text, colour and background, so a recycled row never keeps the other style.
        if (item.getmState() == 1) {
            tvLink.setText("已连接");
            tvLink.setTextColor(GlobalUtils.getColor(R.color.color_53));
            tvLink.setBackground(GlobalUtils.getDrawable(R.drawable.bt_link_un_select));
        } else {
            tvLink.setText("连接");
            tvLink.setTextColor(GlobalUtils.getColor(R.color.white));
            tvLink.setBackground(GlobalUtils.getDrawable(R.drawable.bt_link_select));
        }
    }
}
