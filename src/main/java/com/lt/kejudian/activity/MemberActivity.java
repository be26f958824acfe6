/*
 * Lists the accounts under the user and lets them be enabled, disabled, edited, added or deleted.
 * loadData fetches the whole account list and refills the one list the adapter was given, then
 * refreshes the view. A switch toggle sends the new status, and the list is reloaded only if that
 * request fails. A long press opens a popup that deletes the pressed account and reloads on
 * success. Edit and add open EditMemberActivity, and a MemberEvent with isAdd set triggers a
 * reload. Each request is tied to the activity's lifecycle, runs on the io scheduler and reports
 * on the main thread. The EventBus registration lasts from onCreate to onDestroy.
 */
package com.lt.kejudian.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.MemberListAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.AccountListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.UpdateAccountBean;
import com.lt.kejudian.bean.event.MemberEvent;
import com.lt.kejudian.listener.OnPopupClickListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.PopupUtils;
import com.lt.kejudian.view.LinearItemDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe:用户管理
 */

public class MemberActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Replaced in initView before the adapter is built; from then on loadData clears and refills
     * this one instance in place, because it is the instance the adapter was given.
     */
    private List<AccountListBean.DataBean> list = new ArrayList<>();
    private MemberListAdapter adapter;
    private int totalPage;
    private int nowPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for MemberEvent; this is paired with the unregister in onDestroy, and
        // onMemberList receives events only between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_member;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The spacing is 8 dp, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), true));
        list = new ArrayList<>();
        adapter = new MemberListAdapter(MemberActivity.this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRadioButtonCheckedListener(new MemberListAdapter.OnRadioButtonCheckedListener() {
            @Override
            public void checked(boolean isChecked, String id) {
                // Turns the switch state into the status code the server expects: checked sends 1,
                // unchecked sends 0.
                updateAccountStatus(id, isChecked ? 1 : 0);
            }
        });
        adapter.setOnEditClickListener(new MemberListAdapter.OnEditClickListener() {
            @Override
            public void onClick(View view, AccountListBean.DataBean bean) {
                Bundle bundle = new Bundle();
                // The whole account bean goes to the editor as a Serializable under "account"; the
                // add button passes no bundle.
                bundle.putSerializable("account", bean);
                ActivityCollector.startActivity(MemberActivity.this, EditMemberActivity.class, bundle);
            }
        });

        adapter.setOnItemLongClickListener(new MemberListAdapter.OnItemLongClickListener() {
            @Override
            public void onClick(View v, final String id) {
                // Closes any popup still open from an earlier long press, so only one is shown at
                // a time.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // The popup is placed at the x and y values from adapter.getClickXY(), taken as
                // index 0 and index 1.
                popupWindow = PopupUtils.showItemMemberPopupWindow(MemberActivity.this, v, adapter.getClickXY()[0], adapter.getClickXY()[1], new OnPopupClickListener() {
                    @Override
                    public void onPopupClick(int viewId) {
                        // The popup's own viewId is not used. Any popup click deletes the account id
                        // captured from the long-pressed item.
                        deleteAccount(id);
                        // Runs right after the delete request is started; the popup closes before
                        // the server replies.
                        popupWindow.dismiss();
                    }
                });
            }
        });
        loadData();
    }

    /**
     * Holds the last popup shown, so the next long press and the popup's own click can dismiss it.
     */
    PopupWindow popupWindow;

    /**
     * The list is reloaded only when this request fails, so the switch shows the state the server
     * holds.
     */
    private void updateAccountStatus(String id, int status) {
        mApiHelper.updateAccountStatus(id, status).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UpdateAccountBean>() {
                    // Does nothing on success because the switch already shows the new state.
                    @Override
                    public void onSuccess(UpdateAccountBean updateAccountBean) {
                    }

                    @Override
                    public void onExceptions(ApiException e, UpdateAccountBean baseBean) {
                        ToastUtils.show("修改失败");
                        // Both error paths reload the list, so a switch that was turned but not
                        // saved returns to the state the server holds.
                        loadData();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        ToastUtils.show("修改失败");
                        loadData();
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onStart() {

                    }
                });

    }

    private void deleteAccount(String id) {
        mApiHelper.deleteAccount(id).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    // The list changes only when the server confirms the delete, by reloading it,
                    // not by removing the row here.
                    @Override
                    public void onSuccess(BaseBean updateAccountBean) {
                        ToastUtils.show("删除成功");
                        loadData();
                    }

                    // A failed delete shows no message and leaves the list as it was.
                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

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

    /**
     * Asks for the whole list in one request, with no page argument; each call replaces everything
     * shown.
     */
    private void loadData() {

        mApiHelper.getAccountList().compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AccountListBean>() {
                    @Override
                    public void onSuccess(AccountListBean accountListBean) {
                        // Clears the old rows first, so reloading after an edit or delete does not
                        // append duplicates.
                        if (!ListUtils.isEmpty(list)) {
                            list.clear();
                        }
                        // When data is null the list stays empty and the screen shows no rows.
                        if (accountListBean.getData() != null)
                            list.addAll(accountListBean.getData());
                        // A full refresh, since the list may have been completely replaced.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, AccountListBean baseBean) {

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

    @OnClick({R.id.iv_finish, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_add:
                // Opens the editor with no "account" bundle, unlike the edit path, which passes
                // one.
                ActivityCollector.startActivity(this, EditMemberActivity.class);
                break;
        }
    }

    /**
     * Delivered on the main thread, so loadData and the adapter update run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMemberList(MemberEvent event) {
        // Events with isAdd false are ignored.
        if (event.isAdd()) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the event bus no longer delivers to this finished activity.
        EventBus.getDefault().unregister(this);
    }
}
