/*
 * Screen showing which paired Bluetooth device matches the saved address "blueToothAddress".
 * initView loads that address and asks for location and Bluetooth permissions. If granted, init
 * gets the default adapter, asks the user to turn Bluetooth on when it is off, and otherwise fills
 * the name label. onActivityResult and onResume refresh the label through setPairingDevice, which
 * does nothing until init has set the adapter. Taps open SetBlueToothActivity or toggle a
 * selection icon.
 */
package com.lt.kejudian.activity.bluetooth;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BasePrintActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Set;

/**
 * SelectBlueToothActivity 选择蓝牙的页面
 */

public class SelectBlueToothActivity extends BasePrintActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_blue_tooth_name)
    TextView tvBlueToothName;
    @BindView(R.id.fl_select)
    FrameLayout flSelect;
    @BindView(R.id.iv_is_select)
    ImageView ivIsSelect;
    @BindView(R.id.fl_is_select)
    FrameLayout flIsSelect;
    private String mAddress;
    /**
     * Only flipped by taps on fl_is_select, which swap the icon to match.
     */
    private boolean isSelectBlueTooth;
    /**
     * Matched in onActivityResult to recognise the reply to the enable-Bluetooth request.
     */
    private int REQUEST_ENABLE_BT = 1;
    private BluetoothAdapter mBluetoothAdapter;

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
        // The address is read only here, so later label refreshes compare against this value; null
        // when nothing is saved.
        mAddress = SharePrefUtil.getString(this, "blueToothAddress", null);
        getPermission();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Before permissions are granted and init has run, mBluetoothAdapter is null and this call
        // changes nothing.
        setPairingDevice();
    }

    private void init() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter == null) {
            // Without an adapter mBluetoothAdapter stays null, so every later setPairingDevice
            // call is skipped.
            Toast.makeText(this, "该设备不支持蓝牙", Toast.LENGTH_SHORT).show();
        } else {
            // 提示用户打开蓝牙，REQUEST_ENABLE_BT为自定义常量
            if (!mBluetoothAdapter.isEnabled()) {
                Intent openBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The outcome arrives in onActivityResult under REQUEST_ENABLE_BT.
                startActivityForResult(openBTIntent, REQUEST_ENABLE_BT);
            } else {
                //已配对的设备列表
                setPairingDevice();
            }
        }
    }

    /**
     * Each bonded device before the match writes "未连接" and the match then overwrites it with its
     * name and stops the loop. With bonded devices A and B and mAddress equal to B's address, A
     * sets "未连接" and B sets B's name. With no match, or a null mAddress, the label ends as "未连接".
     * With no bonded devices the label is left unchanged.
     */
    private void setPairingDevice() {
        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (pairedDevices.size() > 0) {
                for (BluetoothDevice bluetoothDevice : pairedDevices) {
                    if (bluetoothDevice.getAddress().equals(mAddress)) {
                        tvBlueToothName.setText(bluetoothDevice.getName());
                        break;
                    } else {
                        tvBlueToothName.setText("未连接");
                    }
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blue_tooth_select;
    }

    private void getPermission() {

        // RxPermissions' request emits one combined Boolean, true only if all three permissions
        // are granted.
        new RxPermissions(this)
                .request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH)
                .safeSubscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // On any denial init never runs, so the adapter stays null and the label
                        // is never filled.
                        if (!aBoolean) {
                            Toast.makeText(SelectBlueToothActivity.this, "缺少权限", Toast.LENGTH_SHORT).show();
                        } else {

                            init();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes pass through to the superclass only.
        if (requestCode == REQUEST_ENABLE_BT) {
            // RESULT_OK means the user turned Bluetooth on, so the bonded-device list is now
            // readable.
            if (resultCode == Activity.RESULT_OK) {
                setPairingDevice();
            } else {
                Toast.makeText(this, "蓝牙没有开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @OnClick({R.id.iv_finish, R.id.fl_select, R.id.fl_is_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.fl_select:
                // The selection itself happens in SetBlueToothActivity; when this screen resumes,
                // onResume refreshes the label.
                ActivityCollector.startActivity(this, SetBlueToothActivity.class, new Bundle());
                break;
            case R.id.fl_is_select:
                // Toggles between the two icons; the flag is not saved, so it resets with a new
                // activity.
                if (isSelectBlueTooth) {
                    isSelectBlueTooth = false;
                    Glide.with(this).load(R.drawable.ic_select_bt).into(ivIsSelect);
                } else {
                    isSelectBlueTooth = true;
                    Glide.with(this).load(R.drawable.ic_select_bt_01).into(ivIsSelect);
                }
                break;
            default:
                break;
        }
    }
}
