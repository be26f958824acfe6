/*
 * Edits a single text value handed in by the caller and returns the edited text. initView reads
 * the "type" and "data" extras and fills the edit box with the data when a type is present.
 * Confirm returns the trimmed text under "data" with RESULT_OK, and back simply closes the screen.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.GlobalUtils;

/**
 * describe:修改信息
 */

public class ModifyInfoActivity extends BaseActivity {

    /**
     * -1 means no extras were received; it is the only value the check in initView treats as
     * missing.
     */
    private int type=-1;
    private String data;
    @BindView(R.id.modify_info_fan_iv)
    ImageView modifyInfoFanIv;
    @BindView(R.id.modify_info_up)
    TextView modifyInfoUp;
    @BindView(R.id.modify_info_et)
    EditText modifyInfoEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        if(getIntent().getExtras()!=null){
            // Bundle.getInt returns 0 when extras exist but have no "type" key, so that case
            // passes the check below.
            type = getIntent().getExtras().getInt("type");
            data =  getIntent().getExtras().getString("data");
        }
        if(type!=-1){
            modifyInfoEt.setText(data);
        }else{
            // Only shows a message; the screen stays open and confirm still returns whatever is
            // typed.
            ToastUtils.show("信息有误");
        }
    }

    @OnClick({R.id.modify_info_fan_iv, R.id.modify_info_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_info_fan_iv:
                finish();
                break;
            case R.id.modify_info_up:
                Intent intent = new Intent();
                // Surrounding spaces are trimmed, so "  Tom " comes back as "Tom"; only the text
                // is returned, and "type" is not sent back.
                intent.putExtra("data",modifyInfoEt.getText().toString().trim());
                // The result is set before finish, so the caller receives it.
                this.setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }
}
