/*
 * Form for creating or editing a full-reduction promotion. initView fills the fields from an "act"
 * extra when present and remembers its id; start and end times come back from SelectTimeActivity
 * through onActivityResult; save validates, builds a request object and calls add or update
 * depending on whether an id was remembered. On success the caller receives RESULT_OK and the
 * screen closes.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ActListBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.NumberUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 添加/编辑满减活动：extras {"tag": "add"} 新建，{"act": DataBean, "haveAct": 1} 编辑；保存成功 RESULT_OK
 */
public class AddActiveActivity extends BaseActivity {

    /**
     * Separate request codes tell onActivityResult which time label the picked time belongs to.
     */
    private static final int REQUEST_START = 1;
    private static final int REQUEST_END = 2;

    private TextView tvTitle;
    private EditText etActDes;
    private EditText etFull;
    private EditText etReduce;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private EditText etSeq;
    private EditText etRemarks;
    private CheckBox cbState;

    /**
     * Null for a new promotion; set only when editing, and it makes save call updateAct instead of
     * addAct.
     */
    private String actId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_active;
    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        etActDes = findViewById(R.id.et_act_des);
        etFull = findViewById(R.id.et_full);
        etReduce = findViewById(R.id.et_reduce);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        etSeq = findViewById(R.id.et_seq);
        etRemarks = findViewById(R.id.et_remarks);
        cbState = findViewById(R.id.cb_state);
        for (int id : new int[]{R.id.iv_finish, R.id.tv_start_time, R.id.tv_end_time, R.id.bt_save}) {
            findViewById(id).setOnClickListener(this::onViewClicked);
        }
        Bundle extras = getIntent().getExtras();
        // Only the "act" extra is read; with no extras or no act the form stays blank and actId
        // stays null.
        ActListBean.DataBeanX.DataBean act = extras == null ? null : (ActListBean.DataBeanX.DataBean) extras.getSerializable("act");
        if (act != null) {
            tvTitle.setText("编辑满减活动");
            actId = act.getId();
            etActDes.setText(act.getActdesc());
            etFull.setText(NumberUtils.stringToDoublePrice(String.valueOf(act.getFullprice())));
            etReduce.setText(NumberUtils.stringToDoublePrice(String.valueOf(act.getFreeprice())));
            tvStartTime.setText(act.getStarttime());
            tvEndTime.setText(act.getEndtime());
            // The checkbox is the inverse of state 1: state 1 shows unchecked, and save writes
            // unchecked as 1 and checked as 0, so any other stored state comes back as 0.
            cbState.setChecked(act.getState() != 1);
            etSeq.setText(act.getSeq());
            etRemarks.setText(act.getRemarks());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or missing data leaves the current time text unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_START) {
            tvStartTime.setText(data.getStringExtra("time"));
        } else if (requestCode == REQUEST_END) {
            tvEndTime.setText(data.getStringExtra("time"));
        }
    }

    private void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_start_time:
                ActivityCollector.startActivityForResult(this, SelectTimeActivity.class, REQUEST_START);
                break;
            case R.id.tv_end_time:
                ActivityCollector.startActivityForResult(this, SelectTimeActivity.class, REQUEST_END);
                break;
            case R.id.bt_save:
                save();
                break;
        }
    }

    private void save() {
        String full = etFull.getText().toString().trim();
        String reduce = etReduce.getText().toString().trim();
        String start = tvStartTime.getText().toString();
        String end = tvEndTime.getText().toString();
        // Both amounts and both times are required; description, sort order and remarks may be
        // empty. The amount check runs first, so a form missing both shows only the amount
        // message.
        if (TextUtils.isEmpty(full) || TextUtils.isEmpty(reduce)) {
            ToastUtils.show("请输入满减金额");
            return;
        }
        if (TextUtils.isEmpty(start) || TextUtils.isEmpty(end)) {
            ToastUtils.show("请选择活动时间");
            return;
        }
        // The request object is an inner class of a separate ActListBean, so it is created through
        // a fresh outer instance.
        com.lt.kejudian.bean.ActListBean.Act act = new com.lt.kejudian.bean.ActListBean().new Act();
        act.setActId(actId);
        act.setActDes(etActDes.getText().toString().trim());
        act.setActFullNum(NumberUtils.getUpPrice(full));
        act.setActReduceNum(NumberUtils.getUpPrice(reduce));
        act.setActStartTime(start);
        act.setActEndTime(end);
        act.setSeq(etSeq.getText().toString().trim());
        act.setRemarks(etRemarks.getText().toString().trim());
        act.setActState(cbState.isChecked() ? 0 : 1);
        Observable<BaseBean> call = actId == null ? mApiHelper.addAct(shopId, userId, act)
                : mApiHelper.updateAct(shopId, userId, act);
        // bindToLifecycle ties the request to this activity's lifecycle; the call runs on the io
        // scheduler and the callbacks on the main thread.
        call.compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean bean) {
                        ToastUtils.show("保存成功");
                        // RESULT_OK is set only here, so the caller sees it only after the server
                        // accepted the save.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        // On either error path the message is toasted and the form stays open for
                        // another attempt.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
