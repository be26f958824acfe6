/*
 * Lists the phone's paired Bluetooth devices and marks the one whose address matches the saved
 * printer address. Tapping an item child saves that address, moves the mark to it and opens
 * ConnectBlueToothActivity with the device.
 */
package com.lt.kejudian.activity.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.lt.kejudian.R;
import com.lt.kejudian.adapter.BlueToothAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.BlueToothBean;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * SetBlueToothActivity 选择打印机：列出已配对的蓝牙设备，点连接保存为打印机并进入连接页面
 */
public class SetBlueToothActivity extends BaseActivity {

    private List<BlueToothBean> data = new ArrayList<>();
    private BlueToothAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_blue_tooth;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
        findViewById(R.id.iv_finish).setOnClickListener(v -> finish());
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BlueToothAdapter(data);
        recyclerView.setAdapter(adapter);
        // Only child-view clicks are handled; the position indexes data directly.
        adapter.setOnItemChildClickListener((a, view, position) -> select(position));
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without a Bluetooth adapter the list stays empty, but the back button still works.
        if (bluetoothAdapter == null) {
            Toast.makeText(this, "该设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        String address = SharePrefUtil.getString(this, "blueToothAddress", null);
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            // State 1 marks the saved printer and 0 the rest; with no saved address no row is
            // marked.
            data.add(new BlueToothBean(device.getName(), device.getAddress(), device.getAddress().equals(address) ? 1 : 0));
        }
        adapter.notifyDataSetChanged();
    }

    private void select(int position) {
        BlueToothBean bean = data.get(position);
        SharePrefUtil.saveString(this, "blueToothAddress", bean.getAddress());
        for (BlueToothBean item : data) {
            // Compares by identity, so exactly the tapped row gets state 1.
            item.setmState(item == bean ? 1 : 0);
        }
        adapter.notifyDataSetChanged();
        Bundle bundle = new Bundle();
        // The device object is rebuilt from the saved address and passed as a Parcelable; each tap
        // opens the connect page again.
        bundle.putParcelable("device", BluetoothAdapter.getDefaultAdapter().getRemoteDevice(bean.getAddress()));
        ActivityCollector.startActivity(this, ConnectBlueToothActivity.class, bundle);
    }
}
