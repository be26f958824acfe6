/*
 * Binds NewPeopleActivity's annotated view fields to views from its layout and attaches click
 * listeners that forward to onViewClicked; unbind undoes both. Binding has to happen after the
 * content view is set, because every lookup is required and fails if an id is missing or has the
 * wrong type. The three clickable views are kept in fields so unbind can detach their listeners,
 * and unbind can run only once.
 */
package com.lt.kejudian.activity.goods;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewPeopleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bindings are active; unbind sets it to null.
   */
  private NewPeopleActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View newPoepleFanView;
  private View newPoepleAddPhotoView;
  private View newPoepleAddGoodsView;

  @UiThread
  public NewPeopleActivity_ViewBinding(NewPeopleActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPeopleActivity_ViewBinding(final NewPeopleActivity target, View source) {
    // The base class binds its own fields before this class binds the subclass fields.
    super(target, source);

    this.target = target;

    View view;
    target.titleBar1Title = Utils.findRequiredViewAsType(source, R.id.title_bar_1_title, "field 'titleBar1Title'", TextView.class);
    // A single lookup serves both the field and the listener, and the description string names
    // both so a failure points at the field and the method.
    view = Utils.findRequiredView(source, R.id.new_poeple_fan, "field 'newPoepleFan' and method 'onViewClicked'");
    target.newPoepleFan = Utils.castView(view, R.id.new_poeple_fan, "field 'newPoepleFan'", ImageView.class);
    newPoepleFanView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it re-enables itself, so
    // a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_poeple_add_photo, "field 'newPoepleAddPhoto' and method 'onViewClicked'");
    target.newPoepleAddPhoto = Utils.castView(view, R.id.new_poeple_add_photo, "field 'newPoepleAddPhoto'", LinearLayout.class);
    newPoepleAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and type-checked in one step.
    target.newPoepleRv = Utils.findRequiredViewAsType(source, R.id.new_poeple_rv, "field 'newPoepleRv'", RecyclerView.class);
    target.newPoepleRefresh = Utils.findRequiredViewAsType(source, R.id.new_poeple_refresh, "field 'newPoepleRefresh'", SmartRefreshLayout.class);
    target.noContentView = Utils.findRequiredViewAsType(source, R.id.noContentView, "field 'noContentView'", ViewStub.class);
    target.badNetworkView = Utils.findRequiredViewAsType(source, R.id.badNetworkView, "field 'badNetworkView'", ViewStub.class);
    target.loadErrorView = Utils.findRequiredViewAsType(source, R.id.loadErrorView, "field 'loadErrorView'", ViewStub.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.new_poeple_add_goods, "field 'newPoepleAddGoods' and method 'onViewClicked'");
    target.newPoepleAddGoods = Utils.castView(view, R.id.new_poeple_add_goods, "field 'newPoepleAddGoods'", LinearLayout.class);
    newPoepleAddGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewPeopleActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the old views; any later access to
    // them throws NullPointerException.
    target.titleBar1Title = null;
    target.newPoepleFan = null;
    target.newPoepleAddPhoto = null;
    target.newPoepleRv = null;
    target.newPoepleRefresh = null;
    target.noContentView = null;
    target.badNetworkView = null;
    target.loadErrorView = null;
    target.loading = null;
    target.newPoepleAddGoods = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks.
    newPoepleFanView.setOnClickListener(null);
    newPoepleFanView = null;
    newPoepleAddPhotoView.setOnClickListener(null);
    newPoepleAddPhotoView = null;
    newPoepleAddGoodsView.setOnClickListener(null);
    newPoepleAddGoodsView = null;

    // The base class unbinds last, after the subclass state is cleared.
    super.unbind();
  }
}
