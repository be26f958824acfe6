/*
 * Connects ReportActivity to its views. The constructor looks up each view by ID and casts it into
 * the activity's field. For the six clickable views it also installs a listener that forwards the
 * click to onViewClicked. Those clickable views are kept in fields so that unbind can clear the
 * activity's fields, remove the listeners and then let the superclass release its own bindings. A
 * second unbind throws.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class ReportActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null while bound. unbind sets it to null and treats a null here as already unbound.
   */
  private ReportActivity target;

  /**
   * This field and the next five keep the clickable views so that unbind can detach their
   * listeners after the activity's fields are cleared.
   */
  private View cbDysfunctionView;

  private View cbProductProposalView;

  private View cbAfterSalesView;

  private View cbOtherProblemsView;

  private View tvRightView;

  private View ivFinishView;

  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target) {
    // Uses the window's decor view as the root for lookups, so any view in the activity's window
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    // The superclass binds its own views first, before this class binds ReportActivity's fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException carrying this description when the ID is
    // absent under source, so a layout missing one of these views fails at bind time rather than
    // at first use.
    view = Utils.findRequiredView(source, R.id.cb_dysfunction, "field 'cbDysfunction' and method 'onViewClicked'");
    target.cbDysfunction = Utils.castView(view, R.id.cb_dysfunction, "field 'cbDysfunction'", CheckBox.class);
    cbDysfunctionView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_product_proposal, "field 'cbProductProposal' and method 'onViewClicked'");
    target.cbProductProposal = Utils.castView(view, R.id.cb_product_proposal, "field 'cbProductProposal'", CheckBox.class);
    cbProductProposalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_after_sales, "field 'cbAfterSales' and method 'onViewClicked'");
    target.cbAfterSales = Utils.castView(view, R.id.cb_after_sales, "field 'cbAfterSales'", CheckBox.class);
    cbAfterSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_other_problems, "field 'cbOtherProblems' and method 'onViewClicked'");
    target.cbOtherProblems = Utils.castView(view, R.id.cb_other_problems, "field 'cbOtherProblems'", CheckBox.class);
    cbOtherProblemsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three views have no click handler, so only their fields are set and no view reference
    // is kept for unbind.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etSupplimentalDescription = Utils.findRequiredViewAsType(source, R.id.et_supplimental_description, "field 'etSupplimentalDescription'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
    target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
    ivFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Guards against a second unbind, which would otherwise act on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the guard above.
    this.target = null;

    target.cbDysfunction = null;
    target.cbProductProposal = null;
    target.cbAfterSales = null;
    target.cbOtherProblems = null;
    target.etPhone = null;
    target.etSupplimentalDescription = null;
    target.recyclerView = null;
    target.tvRight = null;
    target.ivFinish = null;

    // Removes the forwarding listeners so that no click can reach the activity after unbinding.
    cbDysfunctionView.setOnClickListener(null);
    cbDysfunctionView = null;
    cbProductProposalView.setOnClickListener(null);
    cbProductProposalView = null;
    cbAfterSalesView.setOnClickListener(null);
    cbAfterSalesView = null;
    cbOtherProblemsView.setOnClickListener(null);
    cbOtherProblemsView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivFinishView.setOnClickListener(null);
    ivFinishView = null;

    // The superclass bindings are released last, the reverse of the order the constructor bound
    // them in.
    super.unbind();
  }
}
