/*
 * Confirmation screen started by WithdrawZFBFragment after a successful withdrawal request. The
 * close icon and the back text both just finish it, and the record text opens
 * WithdrawRecordActivity instead.
 */
package com.lt.kejudian.activity.withdraw;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;

public class WithdrawalEndActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_record)
    TextView tvRecord;
    @BindView(R.id.tv_back_previous)
    TextView tvBackPrevious;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_end;
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.iv_finish, R.id.tv_record, R.id.tv_back_previous})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                // iv_finish and tv_back_previous lead to the same result: this screen closes and
                // nothing is passed back.
                finish();
                break;
            case R.id.tv_record:
                ActivityCollector.startActivity(this,WithdrawRecordActivity.class);
                break;
            case R.id.tv_back_previous:
                finish();
                break;
        }
    }
}
