/*
 * Lists the merchant's bound withdrawal accounts of one type and hands the tapped one back to the
 * caller as the activity result. The hooks acctype, resultKey and createAdapter with clickXY are
 * what the subclasses change; the rest of the flow is shared. The list reloads in every onResume
 * and after each successful unbind. Unbinding takes three steps: the item popup, an SMS code
 * request for the stored phone, and then a dialog whose OK sends the code together with the key
 * the server returned.
 */
package com.lt.kejudian.activity.withdraw;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.ListWXAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GetBindAccountListBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.BaseMapBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.PopupUtils;
import com.lt.kejudian.util.SharePrefUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择提现账户（支付宝）: tapping an account returns it as "zfb_data"; a long press offers to
 * unbind it (SMS code); 绑定 opens BindAccountActivity. ListWXActivity and ListYHKActivity are
 * the same screen for WeChat and bank cards.
 */
public class ListZFBActivity extends BaseActivity {
    /**
     * Injected by ButterKnife in BaseActivity.onCreate before initView runs.
     */
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.cv_bind)
    CardView cvBind;

    /**
     * Passed to createAdapter once; later updates change it in place and then call
     * notifyDataSetChanged, and clicks index it by adapter position, so the field must not be
     * reassigned.
     */
    private List<GetBindAccountListBean.BindListBean> list = new ArrayList<>();
    private BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> adapter;
    /**
     * Kept so the popup's own callback can dismiss it; replaced on each long press.
     */
    private PopupWindow popupWindow;

    /** acctype of BindAccountActivity and the bank/list call: 0 Alipay, 1 bank card, 2 WeChat. */
    protected int acctype() {
        return 0;
    }

    /** The result extra WithdrawZFBFragment reads. */
    protected String resultKey() {
        return "zfb_data";
    }

    /**
     * The Alipay and WeChat screens use this adapter; whatever class it returns must match the
     * cast in clickXY.
     */
    protected BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> createAdapter(
            List<GetBindAccountListBean.BindListBean> data) {
        return new ListWXAdapter(data);
    }

    /** Where the last touch on a row was, from the adapter. */
    protected int[] clickXY() {
        // The cast holds only while createAdapter returns a ListWXAdapter, which is why
        // ListYHKActivity overrides both methods together.
        return ((ListWXAdapter) adapter).getClickXY();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_list_account;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Called once, after ButterKnife bound recyclerView; loadList and clickXY later use this
        // adapter field.
        adapter = createAdapter(list);
        recyclerView.setAdapter(adapter);
        // position indexes list directly. The bean can go into the Intent only because putExtra
        // accepts it as Serializable or Parcelable.
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra(resultKey(), list.get(position));
            // The caller reads the bean from the result under resultKey(): "zfb_data", "wx_data"
            // or "yhk_data".
            setResult(RESULT_OK, intent);
            finish();
        });
        // Long-press listeners are set on each row view as it attaches, so recycled rows always
        // have one, and the position is looked up at press time rather than stored.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                view.setOnLongClickListener(v -> {
                    // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) when the row
                    // has no current adapter position; showUntie ignores negative values.
                    showUntie(recyclerView.getChildAdapterPosition(v));
                    // Returning true consumes the long press, so the row's item click does not
                    // also fire and return the account.
                    return true;
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call also makes the first load, since onResume follows onCreate; reloading here
        // refreshes the list after BindAccountActivity returns.
        loadList();
    }

    private void loadList() {
        // acctype() picks which kind of account the server lists; userId comes from preferences
        // through BaseActivity.
        mApiHelper.getBindAccountList(userId, acctype())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<GetBindAccountListBean>() {
                    @Override
                    public void onSuccess(GetBindAccountListBean bean) {
                        // Clearing before adding means a null bindList empties the screen instead
                        // of leaving stale rows.
                        list.clear();
                        if (bean.getBindList() != null) {
                            list.addAll(bean.getBindList());
                        }
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onExceptions(ApiException e, GetBindAccountListBean bean) {
                        // On errors the previous rows stay in place; only a toast reports the
                        // error.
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

    /** 解绑: the popup at the touch point, then the SMS code sent to the merchant's phone. */
    private void showUntie(int position) {
        // A row without an adapter position gets no popup.
        if (position < 0) {
            return;
        }
        // clickXY reports where the adapter last saw a touch; xy[0] and xy[1] are handed to
        // PopupUtils as the two coordinates within recyclerView.
        int[] xy = clickXY();
        // viewId is not checked, so choosing any entry of the popup starts the unbind flow.
        popupWindow = PopupUtils.showItemPopupWindow(this, recyclerView, xy[0], xy[1], viewId -> {
            // popupWindow is assigned when showItemPopupWindow returns, before the user can pick
            // an entry, so it is set by the time this runs.
            popupWindow.dismiss();
            // The phone stored in preferences (null if none is stored) is used for the SMS request
            // and again in the unbind call.
            String phone = SharePrefUtil.getString(this, "phone", null);
            mApiHelper.phoneMSCode(phone)
                    .compose(bindToLifecycle())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseObserver<BaseMapBean>() {
                        @Override
                        public void onSuccess(BaseMapBean bean) {
                            // position is the one captured at the long press. The "key" from the
                            // SMS response is carried into untie; if it is absent, String.valueOf
                            // turns it into the text "null".
                            askCode(list.get(position), phone, String.valueOf(bean.getData().get("key")));
                        }

                        @Override
                        public void onExceptions(ApiException e, BaseMapBean bean) {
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
        });
    }

    private void askCode(GetBindAccountListBean.BindListBean bean, String phone, String key) {
        // The dialog builds its own numeric input, so the layout needs nothing for it. The code is
        // read only when OK is pressed.
        EditText etCode = new EditText(this);
        etCode.setInputType(InputType.TYPE_CLASS_NUMBER);
        etCode.setHint("请输入验证码");
        // The entered code is trimmed, and an empty entry is sent as an empty string; the dialog
        // has no cancel button but closes like any dialog.
        new AlertDialog.Builder(this)
                .setTitle("验证码已发送")
                .setView(etCode)
                .setPositiveButton(R.string.ok, (dialog, which) -> untie(bean, phone,
                        etCode.getText().toString().trim(), key))
                .create().show();
    }

    private void untie(GetBindAccountListBean.BindListBean bean, String phone, String smsCode, String key) {
        // acctype goes to the server as a string here, though the list call passes it as an int;
        // shopId and userId come from BaseActivity.
        mApiHelper.toUntiedAccounts(userId, shopId, bean.getId(), phone, smsCode, String.valueOf(acctype()), key)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.show("解绑成功");
                        // Reloads at once, because the activity stays resumed while the dialog
                        // shows, so onResume does not run.
                        loadList();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {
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

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            // The bind screen gets this screen's acctype, so it adds an account of the kind shown;
            // the list refreshes in onResume on return.
            case R.id.cv_bind:
                Bundle bundle = new Bundle();
                bundle.putInt("acctype", acctype());
                ActivityCollector.startActivity(this, BindAccountActivity.class, bundle);
                break;
            default:
                break;
        }
    }
}
