/*
 * A form that creates a member account, or edits an existing one when an "account" extra is
 * passed. initView chooses the mode. In edit mode it hides the password and code rows, locks the
 * account field, fills in the fields and loads that account's roles; in create mode it loads all
 * roles. Both loads append to the shared list shown in a three-column grid, and the chosen roles
 * are kept as JSON in roles. The code button requests an SMS code, keeps the returned key and
 * starts a 60-second countdown; save reads the fields, validates them for the current mode and
 * sends a single request, then posts a MemberEvent and closes on success.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.PermissionAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.AccountListBean;
import com.lt.kejudian.bean.RolesBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.bean.event.MemberEvent;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.Base64Util;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.GsonUtils;
import com.lt.kejudian.util.ListUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class EditMemberActivity extends BaseActivity {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_position)
    EditText etPosition;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_password)
    TextView tvPassword;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.ll_account_info)
    LinearLayout llAccountInfo;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.ll_password)
    LinearLayout llPassword;
    @BindView(R.id.ll_code)
    RelativeLayout llCode;
    @BindView(R.id.fl_title)
    FrameLayout flTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with PermissionAdapter; each load appends to it and then notifies the
     * adapter.
     */
    private ArrayList<RolesBean.DataBean> list = new ArrayList<>();
    /**
     * Null means create mode; otherwise it is the account being edited, and it is also passed into
     * the save request.
     */
    private AccountListBean.DataBean account;
    /**
     * These input copies are refreshed from the fields on every click in onViewClicked, so
     * saveMember always validates what was on screen at that click.
     */
    private String code;
    private String password;
    private String name;
    private String number;
    private String phone;
    private String position;
    /**
     * JSON of the roles list; it stays null until the user taps a role, or until an edit-mode load
     * returns a non-empty list.
     */
    private String roles;
    /**
     * Key returned with the SMS code request; it stays null until a request succeeds and is sent
     * together with the typed code.
     */
    private String key;
    /**
     * Drives the resend countdown on tvGetCode; it is cancelled before a restart and in onDestroy.
     */
    CountDownTimer timer;
    private PermissionAdapter permissionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_member;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Extras may be absent when the screen is opened to create a member, so account then stays
        // null.
        if (getIntent().getExtras() != null) {
            account = (AccountListBean.DataBean) getIntent().getExtras().getSerializable("account");
        }
        permissionAdapter = new PermissionAdapter(this, list);
        recyclerView.setAdapter(permissionAdapter);
        permissionAdapter.setOnItemClickListener(new PermissionAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(List<RolesBean.DataBean> list) {
                // Each item click replaces roles with the serialized list the adapter passes back,
                // so the last click decides what gets saved.
                roles = GsonUtils.toJson(list);
            }
        });
        if (account != null) {
            llPassword.setVisibility(View.GONE);
            llCode.setVisibility(View.GONE);
            // TYPE_NULL turns off keyboard input, so the existing account's phone number can't be
            // typed over in edit mode.
            etAccount.setInputType(InputType.TYPE_NULL);
            tvSave.setText("修改成员");
            etName.setText(account.getNickname());
            etNumber.setText(account.getNo());
            etPosition.setText(account.getPosition());
            etAccount.setText(account.getPhone());
            loadAccountRoles();
        } else {
            loadData();
        }
    }
     private void loadAccountRoles() {
         // Loads the roles tied to this account's uuid instead of the full role list.
         mApiHelper.getAccountRoles(account.getUuid())
                 .compose(bindToLifecycle())
                 .subscribeOn(Schedulers.io())
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new BaseObserver<RolesBean>() {

                     @Override
                     public void onSuccess(RolesBean bean) {
                         if (bean.getData() != null) {
                             // Appends to the shared list, which is still empty here because this
                             // load runs once from initView.
                             list.addAll(bean.getData());
                             // roles is set in advance only when the account has roles, so saving
                             // without tapping any role still sends the existing ones.
                             if (!ListUtils.isEmpty(bean.getData())) {
                              roles=GsonUtils.toJson(bean.getData());
                             }
                         }
                         // The adapter is notified even when the data is null, which just redraws
                         // the empty grid.
                         permissionAdapter.notifyDataSetChanged();
                     }

                     // Errors are ignored here, which leaves the grid empty and roles null.
                     @Override
                     public void onExceptions(ApiException e, RolesBean bean) {

                     }

                     @Override
                     public void onFailed(ApiException e) {

                     }

                     @Override
                     public void onFinish() {

                     }

                     @Override
                     public void onStart() {

                     }


                 });
     }
    private void loadData() {
        // In create mode all roles are listed, and roles stays null until the user taps one.
        mApiHelper.getRoles()
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RolesBean>() {

                    @Override
                    public void onSuccess(RolesBean bean) {
                        if (bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        permissionAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, RolesBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }


                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and routes clicks on the three ids in @OnClick to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_get_code, R.id.tv_save, R.id.iv_finish})
    public void onViewClicked(View v) {
        // All inputs are read on every click, including the finish button, before the switch picks
        // an action.
        name = etName.getText().toString().trim();
        number = etNumber.getText().toString().trim();
        position = etPosition.getText().toString().trim();
        phone = etAccount.getText().toString().trim();
        password = etPassword.getText().toString().trim();
        code = etCode.getText().toString().trim();
        switch (v.getId()) {
            case R.id.tv_get_code:
                // Only emptiness is checked here; the number's format is not validated before the
                // request.
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.show("请输入手机号");
                } else {
                    // The button is disabled before the request and enabled again by the error
                    // callbacks or when the countdown ends.
                    tvGetCode.setEnabled(false);
                    getSmsCode(phone);
                    // The countdown starts at once and does not wait for the server's answer.
                    getTimer();
                }
                break;
            case R.id.tv_save:
                saveMember();
                break;
            case R.id.iv_finish:
                finish();
                break;
        }
    }

    private void getSmsCode(String phone) {

        mApiHelper.phoneMSCode(phone)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseMapBean>() {

                    @Override
                    public void onSuccess(BaseMapBean bean) {
                        Map map = bean.getData();
                        // requireNonNull throws a NullPointerException when the response has no
                        // "key" entry, and the toast below is then not shown.
                        key = Objects.requireNonNull(map.get("key")).toString();
                        ToastUtils.show("验证码已发送");
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseMapBean bean) {
                        tvGetCode.setEnabled(true);
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        tvGetCode.setEnabled(true);
                    }

                    @Override
                    public void onFinish() {

                    }


                });
    }

    private void getTimer() {
        // Cancelling an earlier timer stops two countdowns from writing the label at the same
        // time.
        if (timer != null) {
            timer.cancel();
        }
        // Runs for 60 000 ms and ticks every 1000 ms; integer division shows whole seconds, so 59
        // 500 ms remaining displays "59s".
        timer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The null check keeps a tick from touching the label once the view field has been
                // cleared.
                if (tvGetCode != null) {
                    tvGetCode.setText(millisUntilFinished / 1000 + "s");
                }
            }

            @Override
            public void onFinish() {
                tvGetCode.setText("再次获取验证码");
                tvGetCode.setEnabled(true);
            }
        }.start();
    }

    private void saveMember() {
        // The checks run in order and only the first empty field gets a toast. Create mode also
        // requires the SMS code and password, while edit mode skips both because their rows are
        // hidden.
        if (account == null) {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入姓名");
            } else if (TextUtils.isEmpty(number)) {
                ToastUtils.show("请输入工号");
            } else if (TextUtils.isEmpty(position)) {
                ToastUtils.show("请输入职位");
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入账号");
            } else if (TextUtils.isEmpty(code)) {
                ToastUtils.show("请输入短信验证码");
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.show("请输入密码");
            } else {
                addAccount();
            }
        } else {
            if (TextUtils.isEmpty(name)) {
                ToastUtils.show("请输入姓名");
            } else if (TextUtils.isEmpty(number)) {
                ToastUtils.show("请输入工号");
            } else if (TextUtils.isEmpty(position)) {
                ToastUtils.show("请输入职位");
            } else if (TextUtils.isEmpty(phone)) {
                ToastUtils.show("请输入账号");
            } else {
                addAccount();
            }
        }

    }

    private void addAccount() {
        if (account != null) {
            showProgressDialog("正在修改...");
        } else {
            showProgressDialog("正在新建...");
        }
        // The password is Base64-encoded before it is sent; in edit mode this is whatever the
        // hidden field holds.
        String pwd = Base64Util.encodeData(password);
        // Both modes use this one request; account is null when creating a member and holds the
        // edited account otherwise.
        mApiHelper.addAccount(name, number, position, pwd, phone, key, code, roles, account)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean bean) {
                        if (account != null) {
                            ToastUtils.show("修改成功");
                        } else {
                            ToastUtils.show("新建成功");
                        }
                        // Posts a MemberEvent(true) on the default EventBus so that other
                        // subscribers can react before this screen closes.
                        EventBus.getDefault().post(new MemberEvent(true));
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean bean) {
                        // The progress dialog is closed in each of the failure and finish
                        // callbacks.
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }


                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from running after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
