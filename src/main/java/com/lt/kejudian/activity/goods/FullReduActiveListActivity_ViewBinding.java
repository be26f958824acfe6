/*
 * Attaches FullReduActiveListActivity's list, refresh layout and two icons, and detaches them
 * again. After the base binding runs, each view is looked up by id and type-checked. iv_finish and
 * iv_add also get debounced listeners that call onViewClicked, and their views are kept so unbind
 * can remove those listeners. unbind nulls the activity's fields, clears the listeners and then
 * unbinds the base.
 */
package com.lt.kejudian.activity.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FullReduActiveListActivity_ViewBinding extends BaseActivity_ViewBinding {
  private FullReduActiveListActivity target;

  private View ivFinishView;

  private View ivAddView;

  /**
   * Searches the window's decor view, so the content view must already be set.
   */
  @UiThread
  public FullReduActiveListActivity_ViewBinding(FullReduActiveListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FullReduActiveListActivity_ViewBinding(final FullReduActiveListActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // A missing id or a wrong view type throws here, naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FullReduActiveListActivity target = this.target;
    // A second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivFinish = null;
    target.ivAdd = null;

    ivFinishView.setOnClickListener(null);
    ivFinishView = null;
    ivAddView.setOnClickListener(null);
    ivAddView = null;

    super.unbind();
  }
}
