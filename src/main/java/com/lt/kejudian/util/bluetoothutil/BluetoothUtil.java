package com.lt.kejudian.util.bluetoothutil;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;

/**
 * 蓝牙开关
 */
public class BluetoothUtil {

    /**
     * 蓝牙是否已开启（没有蓝牙的设备返回 false）
     */
    public static boolean isBluetoothOn() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /**
     * 请求用户打开蓝牙，结果以请求码 1 回到 activity 的 onActivityResult
     */
    public static void openBluetooth(Activity activity) {
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1);
    }
}
