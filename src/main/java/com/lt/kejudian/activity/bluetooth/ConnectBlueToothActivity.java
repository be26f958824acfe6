/*
 * Screen that receives a BluetoothDevice in its launching Intent under the key "device" and, on a
 * tap of tv_text, connects to it and prints a test through methods inherited from
 * BasePrintActivity. initView reads the extra only when the Intent carries extras, so otherwise
 * device stays null and that null is what the click handler passes on.
 */
package com.lt.kejudian.activity.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BasePrintActivity;
import com.lt.kejudian.util.StatusBarUtil;

/**
 * ConnectBlueToothActivity 连接蓝牙的页面
 */

public class ConnectBlueToothActivity extends BasePrintActivity {
    private static final String TAG = "ConnectBlueToothActivit";
    private BluetoothDevice device;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.img)
    ImageView img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and installs the click listeners through
        // ConnectBlueToothActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_blue_tooth_connect;
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarLightMode(getWindow());
        if (getIntent().getExtras() != null) {
            device = getIntent().getParcelableExtra("device");
        }
    }


    /**
     * Four views route here, but only iv_finish and tv_text act; taps on tv_name and tv_start
     * reach the default branch and do nothing.
     */
    @OnClick({R.id.iv_finish, R.id.tv_name, R.id.tv_start, R.id.tv_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_text:
                // The connection is requested before printTest so that the test print has a device
                // to go to.
                connectDevice(device);
                printTest();
                break;
            default:
                return;
        }
    }
}
