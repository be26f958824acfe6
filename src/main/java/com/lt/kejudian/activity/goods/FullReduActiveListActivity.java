/*
 * Shows the shop's activity entries in a pull-to-refresh list and lets the user stop, edit, pick
 * or add one. loadActiveData fetches the list, and its success path sets the shared flags haveAct
 * and state, toggles the add icon and passes the items to showData, which fills the list the
 * adapter also holds. Item clicks read those flags and the intent's tag. Without a tag and with
 * state 0, a click opens a popup leading to a stop confirmation and deleteAct, which reloads on
 * success. With a tag, the chosen item is returned to the caller; otherwise AddActiveActivity may
 * open for editing. Screens opened for a result trigger a reload when they finish with RESULT_OK.
 */
package com.lt.kejudian.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.AddActiveActivity;
import com.lt.kejudian.adapter.FullReduActiveAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.bean.ActListBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.listener.OnPopupClickListener;
import com.lt.kejudian.net.ApiHelperImp;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.PopupUtils;
import com.lt.kejudian.view.LinearItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FullReduActiveListActivity extends BaseActivity implements OnItemClickAndLongListener {

  /**
   * Shared by the add and edit launches, so onActivityResult reloads after either.
   */
  private final static int REQUEST_CODE = 1;
  @BindView(R.id.iv_add) ImageView ivAdd;
  /**
   * Also held by the adapter; it is changed in place and the adapter is notified, never replaced.
   */
  private List<ActListBean.DataBeanX.DataBean> list;
  private FullReduActiveAdapter adapter;
  private PopupWindow popupWindow;
  private AlertDialog alertDialog;

  @BindView(R.id.recyclerView) RecyclerView recyclerView;
  @BindView(R.id.refreshLayout) SmartRefreshLayout refreshLayout;
  @BindView(R.id.iv_finish) ImageView ivFinish;
  /**
   * 1-based page counter; a value of 1 or less makes showData replace the list instead of
   * appending to it.
   */
  private int nowPage = 1;
  /**
   * Total count reported by the server; load-more compares the list size with it.
   */
  private int totalPage;
  /**
   * Non-null when the launcher passed a "tag" extra; a click then returns the item as a result
   * instead of offering stop or edit.
   */
  private String tag;
  /**
   * 1 when the last successful load returned items, 0 when it returned none; gates the add icon
   * and the edit path.
   */
  private int haveAct;
  /**
   * State of the first returned item only. 0 sends clicks to the stop popup, and 1 (with haveAct
   * 1) sends them to the edit screen. It keeps its previous value when a load returns no items.
   */
  private int state;

  @Override
  public void initView() {
    StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    // getExtras is null when the activity is launched without extras, and tag then stays null.
    if (getIntent().getExtras() != null) tag = getIntent().getExtras().getString("tag");
    setupView();
    loadActiveData();
  }

  private void setupView() {
    LinearLayoutManager manager = new LinearLayoutManager(this);
    manager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(manager);
    recyclerView.addItemDecoration(new LinearItemDecoration(DisplayUtil.dip2px(this, 8), true));
    list = new ArrayList<>();
    adapter = new FullReduActiveAdapter(list);
    adapter.setOnItemClickAndLongListener(this);
    recyclerView.setAdapter(adapter);

    // Load-more stays off until showData receives a non-empty page.
    refreshLayout.setEnableLoadMore(false);
    refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
      @Override
      public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Example: with a total of 25 and 10 items loaded, nowPage advances and data is loaded
        // again; with 25 loaded, no-more-data is shown instead.
        if (list.size() < totalPage) {
          nowPage++;
          loadActiveData();
        } else {
          refreshLayout.setNoMoreData(true);
        }
      }

      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page makes showData clear the list before adding, and clearing
        // no-more-data allows load-more again.
        nowPage = 1;
        refreshLayout.setNoMoreData(false);
        loadActiveData();
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) loadActiveData();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_full_redu_active_list;
  }

  @Override
  public void onItemClick(int position) {

  }

  @Override
  public void onItemClick(View view, int position) {
    if (tag == null && state == 0) {
      if (popupWindow != null && popupWindow.isShowing()) popupWindow.dismiss();
      // Anchored at the touch point the adapter recorded; a popup still open from an earlier click
      // is dismissed first, so only one is ever showing.
      this.popupWindow = PopupUtils.showItemActivePopup(this, view, adapter.getClickXY()[0],
          adapter.getClickXY()[1], new OnPopupClickListener() {
            @Override
            public void onPopupClick(int viewId) {
              // The popup's viewId is ignored. Any choice leads to the stop confirmation for this
              // row.
              deleteDialog(position);
              popupWindow.dismiss();
            }
          });
    } else {
      Bundle b = new Bundle();
      // The item travels serialized inside a Bundle. In picker mode that Bundle is itself the
      // "act" extra of the result intent, so the caller must read a Bundle first.
      b.putSerializable("act", list.get(position));
      if (tag != null) {
        Intent intent = new Intent();
        intent.putExtra("act", b);
        setResult(RESULT_OK, intent);
        finish();
      } else {
        // Here tag is null and state is not 0, so editing opens only when entries exist and the
        // first is in state 1; any other state ignores the click.
        if (haveAct == 1 && state == 1) {
          b.putInt("haveAct", haveAct);
          ActivityCollector.startActivityForResult(this, AddActiveActivity.class, b, REQUEST_CODE);
        }
      }
    }
  }

  @Override
  public void onItemLongClick(View view, int position) {

  }


  private void deleteDialog(int position) {
    // Only the confirm callback acts; the cancel callback is empty and leaves the list untouched.
    alertDialog = DialogUtils.createDialog(this, "你确定要停用该满减活动么？",
        (v, o) -> deleteAct(position), (v, o) -> {
        });
    alertDialog.show();
  }

  private void loadActiveData() {
    // The request runs on the io scheduler and results arrive on the main thread because the
    // callbacks touch views; bindToLifecycle ties the subscription to this activity.
    new ApiHelperImp().getActList(shopId, 1, 0).compose(bindToLifecycle())
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ActListBean>() {
      @Override
      public void onStart() {
        super.onStart();
        startLoading();
      }

      @Override
      public void onSuccess(ActListBean bean) {
        // An empty result shows the add icon and a no-content view whose retry reloads. A
        // non-empty one hides the icon, records state from the first item and shows the data.
        if (!ListUtils.isEmpty(bean.getData().getData())) {
          ivAdd.setVisibility(View.GONE);
          haveAct = 1;
          state = bean.getData().getData().get(0).getState();
          hindNoContentView();
          showData(bean);
        } else {
          ivAdd.setVisibility(View.VISIBLE);
          haveAct = 0;
          showNoContentView(v -> loadActiveData());
        }
      }

      @Override
      public void onExceptions(ApiException t, ActListBean bean) {
        // Each ending callback stops both the refresh and load-more animations, whichever one
        // started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }

      @Override
      public void onFailed(ApiException e) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }

      @Override
      public void onFinish() {
        // Pairs with startLoading in onStart.
        closeProgressDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
      }
    });
  }


  private void deleteAct(int position) {
    // Stops the entry at position by its id; on success a toast is shown and the list reloaded to
    // reflect the change. The failure callbacks are empty, so a failed call leaves the screen as
    // it is.
    mApiHelper.delAct(shopId, userId, list.get(position).getId())
        .compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<com.lt.kejudian.bean.ActListBean>() {
          @Override
          public void onSuccess(com.lt.kejudian.bean.ActListBean bean) {
            Toast.makeText(getBaseContext(), "停用成功", Toast.LENGTH_SHORT).show();
            loadActiveData();
          }

          @Override
          public void onExceptions(ApiException e, com.lt.kejudian.bean.ActListBean bean) {

          }

          @Override
          public void onFailed(ApiException e) {

          }

          @Override
          public void onFinish() {

          }
        });
  }

  private void showData(ActListBean bean) {
    // totalPage is updated even for an empty page, and load-more is then switched off.
    totalPage = bean.getData().getTotal();
    if (ListUtils.isEmpty(bean.getData().getData())) {
      refreshLayout.setEnableLoadMore(false);
    } else {
      refreshLayout.setEnableLoadMore(true);
      if (nowPage <= 1) list.clear();
      list.addAll(bean.getData().getData());
      adapter.notifyDataSetChanged();
    }
  }

  /**
   * iv_add starts AddActiveActivity in add mode only while no entry exists; in that case the icon
   * is also the only visible way to add.
   */
  @OnClick({R.id.iv_finish, R.id.iv_add}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_finish:
        finish();
        break;
      case R.id.iv_add:
        if (haveAct == 0) {
          Bundle b = new Bundle();
          b.putString("tag", "add");
          ActivityCollector.startActivityForResult(this, AddActiveActivity.class, b, REQUEST_CODE);
        }
        break;
    }
  }
}
