/*
 * A template for the app's activities. onCreate sets the layout from getLayoutId, binds
 * ButterKnife fields, creates the API helper and reads shopId and userId from shared preferences,
 * and only then calls initView, so subclasses can use all of these there. onDestroy closes the
 * progress dialog and unbinds. The other methods are helpers for one reused progress dialog, the
 * soft keyboard, and a full-size message overlay. showState places that overlay over the first
 * list found in the content, or over the whole content, and CacheFragment reuses it for fragments.
 */
package com.lt.kejudian.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lt.kejudian.net.ApiHelper;
import com.lt.kejudian.net.ApiHelperImp;
import com.lt.kejudian.util.SharePrefUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Activity 基类：布局、ButterKnife 绑定、接口帮助类、当前店铺与用户，以及加载框和空页面
 */
public abstract class BaseActivity extends RxAppCompatActivity {

    protected ApiHelper mApiHelper;
    /**
     * shopId and userId are read once in onCreate, so a value stored in preferences later is seen
     * only by activities created after that.
     */
    protected String userId;
    protected String shopId;
    private Unbinder unbinder;
    private ProgressDialog progressDialog;
    /**
     * Built on the first show call and reused by every later one.
     */
    private TextView stateView;

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout id of 0 skips both setContentView and ButterKnife, which leaves unbinder null;
        // initView still runs.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this);
        }
        mApiHelper = new ApiHelperImp();
        shopId = SharePrefUtil.getString(this, "shopId", null);
        userId = SharePrefUtil.getString(this, "userId", null);
        // initView runs last, so it can rely on the bound views, mApiHelper, shopId and userId.
        initView();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before the window goes, so no showing dialog outlives its
        // activity's window.
        closeProgressDialog();
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    public void showProgressDialog(String msg) {
        // One dialog is made lazily and reused, so repeated calls only change its message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCanceledOnTouchOutside(false);
        }
        progressDialog.setMessage(msg);
        // A dialog cannot be shown on a finishing activity's window, so showing is skipped then;
        // the message is still updated.
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void showNoContentView(String msg, Drawable drawable, View.OnClickListener listener) {
        // The overlay is searched for under android.R.id.content, the frame that holds the layout
        // set in onCreate.
        stateView = showState(getWindow().getDecorView().findViewById(android.R.id.content), stateView, msg, drawable, listener);
    }

    public void showNoContentView(String msg, Drawable drawable) {
        showNoContentView(msg, drawable, null);
    }

    public void showNoContentView(View.OnClickListener listener) {
        showNoContentView("暂无数据", null, listener);
    }

    /**
     * Only hides the overlay; it stays in the view tree for the next show call.
     */
    public void hindNoContentView() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    public void showLoadErrorView(String msg, View.OnClickListener listener) {
        // A null message falls back to the default retry text.
        showNoContentView(msg == null ? "加载失败，点击重试" : msg, null, listener);
    }

    public void showBadNetWorkView(View.OnClickListener listener) {
        showNoContentView("网络连接失败，点击重试", null, listener);
    }

    public void startLoading() {
        showProgressDialog("加载中...");
    }

    /**
     * Ends both loading states at once: the dialog closes and the overlay hides.
     */
    public void loadFinish() {
        closeProgressDialog();
        hindNoContentView();
    }

    public void hideSoftKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showSoftKeyboard(EditText editText) {
        editText.requestFocus();
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Makes the field focusable and sets the given activity's window to show the keyboard; that
     * activity need not be this one.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    /**
     * 在页面的列表（没有列表时整个页面）上盖一层提示，点击执行 listener；已有提示时只更新内容
     */
    static TextView showState(View root, TextView state, String msg, Drawable drawable, View.OnClickListener listener) {
        // The overlay is built only once: an existing state view, or a null root, skips straight
        // to updating it.
        if (state == null && root != null) {
            View target = findList(root);
            // With no SmartRefreshLayout or RecyclerView in the tree, the whole root is covered.
            if (target == null) {
                target = root;
            }
            state = new TextView(root.getContext());
            state.setGravity(Gravity.CENTER);
            state.setBackgroundColor(0xFFF5F5F5);
            state.setTextColor(0xFF666666);
            // A FrameLayout target takes the overlay directly as a match_parent child, added last
            // so it is drawn over the other children.
            if (target instanceof FrameLayout) {
                ((FrameLayout) target).addView(state, new FrameLayout.LayoutParams(-1, -1));
            } else {
                // Any other target is swapped for a new FrameLayout that holds the target and the
                // overlay. It goes at the same index with the target's old layout params, so the
                // siblings keep their places; this branch needs the target to have a parent.
                ViewGroup parent = (ViewGroup) target.getParent();
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams targetParams = target.getLayoutParams();
                FrameLayout frame = new FrameLayout(root.getContext());
                // The target must leave its parent before it joins the frame, because a view can
                // have only one parent.
                parent.removeViewAt(index);
                frame.addView(target, new FrameLayout.LayoutParams(-1, -1));
                frame.addView(state, new FrameLayout.LayoutParams(-1, -1));
                parent.addView(frame, index, targetParams);
            }
        }
        if (state != null) {
            state.setText(msg);
            // The drawable goes above the text; a null drawable clears an earlier one.
            state.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            state.setOnClickListener(listener);
            // As a clickable view covering the list, the overlay takes every tap itself, even with
            // a null listener, so the list underneath gets none while it shows.
            state.setClickable(true);
            state.setVisibility(View.VISIBLE);
        }
        return state;
    }

    private static View findList(View view) {
        // Depth-first in child order: the first SmartRefreshLayout or RecyclerView found wins, and
        // the search does not go inside a match.
        if (view instanceof SmartRefreshLayout || view instanceof RecyclerView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
