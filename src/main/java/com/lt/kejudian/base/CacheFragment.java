/*
 * Keeps one root FrameLayout per fragment instance across view re-creation: the layout is inflated
 * and bound once, and later onCreateView calls detach the cached root from its old parent and
 * return it again. initView and loadData run once, on the first onViewCreated. Each attach
 * refreshes the context, the API helper and the shop and user values from preferences. onDestroy,
 * not onDestroyView, clears requests, closes the dialog and unbinds, because the cached views live
 * as long as the fragment. The overlay helpers put their overlay inside the cached root.
 */
package com.lt.kejudian.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.kejudian.net.ApiHelper;
import com.lt.kejudian.net.ApiHelperImp;
import com.lt.kejudian.util.SharePrefUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Fragment 基类：根布局只创建一次并缓存，绑定后依次调用 initView、loadData
 */
public abstract class CacheFragment extends Fragment {

    protected Context mContext;
    protected ApiHelper mApiHelper;
    protected String shopId;
    protected String userId;
    protected String shopName;
    /**
     * Wrapping the inflated layout in a FrameLayout lets showState add the overlay to it directly.
     */
    private FrameLayout rootView;
    private Unbinder unbinder;
    /**
     * Keeps initView and loadData from running again when the cached view is returned a second
     * time.
     */
    private boolean initialized;
    private ProgressDialog progressDialog;
    private TextView stateView;
    /** Requests whose answers fill the bound views: cleared before onDestroy unbinds them. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void loadData();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        mApiHelper = new ApiHelperImp();
        shopId = SharePrefUtil.getString(context, "shopId", null);
        userId = SharePrefUtil.getString(context, "userId", null);
        shopName = SharePrefUtil.getString(context, "shopName", null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with rootView as parent for its layout params but not attached,
        // then added explicitly. A cached root still attached to an earlier container is removed
        // from it first, because a view can have only one parent.
        if (rootView == null) {
            rootView = new FrameLayout(inflater.getContext());
            rootView.addView(inflater.inflate(getLayout(), rootView, false));
            unbinder = ButterKnife.bind(this, rootView);
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!initialized) {
            initialized = true;
            initView();
            loadData();
        }
    }

    @Override
    public void onDestroy() {
        // Cleared first, so pending answers are dropped before the views they would update are
        // unbound.
        disposables.clear();
        closeProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a second onDestroy cannot unbind twice, which the binding rejects with an
            // exception.
            unbinder = null;
        }
        super.onDestroy();
    }

    public void showProgressDialog(String msg) {
        if (progressDialog == null) {
            // Built from getActivity(), so the first call must come while the fragment is
            // attached.
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showNoContentView(String msg, Drawable drawable, View.OnClickListener listener) {
        // Before the first onCreateView rootView is null; showState then returns the null state,
        // and nothing is shown.
        stateView = BaseActivity.showState(rootView, stateView, msg, drawable, listener);
    }

    public void showNoContentView(String msg, Drawable drawable) {
        showNoContentView(msg, drawable, null);
    }

    public void showNoContentView(View.OnClickListener listener) {
        showNoContentView("暂无数据", null, listener);
    }

    public void hindNoContentView() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    public void showLoadErrorView(String msg, View.OnClickListener listener) {
        showNoContentView(msg == null ? "加载失败，点击重试" : msg, null, listener);
    }

    public void showBadNetWorkView(View.OnClickListener listener) {
        showNoContentView("网络连接失败，点击重试", null, listener);
    }

    /**
     * The same overlay with the re-login text; hindLogoutView hides it again.
     */
    public void showLogoutView(View.OnClickListener listener) {
        showNoContentView("登录已失效，点击重新登录", null, listener);
    }

    public void hindLogoutView() {
        hindNoContentView();
    }
}
