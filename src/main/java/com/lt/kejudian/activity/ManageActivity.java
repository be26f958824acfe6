/*
 * Shows the signed-in user's name and phone number and offers links to change the trade password,
 * change the login password, close the account, or go back. initView reads the name and phone from
 * shared preferences and wires the four views to the single onClick handler. Both password rows
 * open the same reset screen and differ only in the "type" value they pass.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.SharePrefUtil;

public class ManageActivity extends BaseActivity implements View.OnClickListener {
    private LinearLayout manage_deal_password, manage_login_password, llCloseAccount;//交易密码和登录密码
    private ImageView manage_img_iv, manage_fan_iv;//头像、返回
    private TextView manage_name_tv, manage_phone_tv;//姓名和手机号

    /**
     * Filled from the stored "userName" and "phone" keys; a missing key gives null, which the
     * TextView shows as empty text.
     */
    public String userName, phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        manage_deal_password = (LinearLayout) findViewById(R.id.manage_deal_password);
        manage_deal_password.setOnClickListener(this);
        manage_login_password = (LinearLayout) findViewById(R.id.manage_login_password);
        manage_login_password.setOnClickListener(this);
        manage_name_tv = (TextView) findViewById(R.id.manage_name_tv);
        manage_phone_tv = (TextView) findViewById(R.id.manage_phone_tv);
        llCloseAccount = findViewById(R.id.ll_close_account);
        manage_fan_iv = findViewById(R.id.manage_fan_iv);
        manage_fan_iv.setOnClickListener(this);
        llCloseAccount.setOnClickListener(this);

        // Values are read once here, so a change made elsewhere shows only after this screen is
        // built again.
        userName = SharePrefUtil.getString(this, "userName", null);
        phone = SharePrefUtil.getString(this, "phone", null);
        manage_name_tv.setText(userName);
        manage_phone_tv.setText(phone);
    }

    @Override
    public void onClick(View v) {
        // A bundle is made only for the cases that pass extras; the back and close-account
        // branches leave it null.
        Bundle bundle = null;
        switch (v.getId()) {
            case R.id.manage_deal_password:
                bundle = new Bundle();
                // The same reset screen is used for both passwords; 1 here and 2 in the login
                // branch are the only difference.
                bundle.putInt("type", 1);
                ActivityCollector.startActivity(this,ResetPasswordActivity.class,bundle);
                break;
            case R.id.manage_login_password:
                bundle = new Bundle();
                bundle.putInt("type",2);
                ActivityCollector.startActivity(this,ResetPasswordActivity.class,bundle);
                break;
            case R.id.manage_fan_iv:
                finish();
                break;
            case R.id.ll_close_account:
                // The close-account screen is started without a context or extras, through
                // ActivityCollector's one-argument overload.
                ActivityCollector.startActivity(CloseAccountActivity.class);
                break;
            // Any other view id is ignored.
            default:
                break;
        }
    }
}
