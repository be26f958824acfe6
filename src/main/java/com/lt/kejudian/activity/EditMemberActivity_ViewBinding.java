/*
 * Binds the views of an EditMemberActivity layout to the activity's fields and sends clicks on
 * three of them to the activity's onViewClicked. unbind later undoes all of this. The one-argument
 * constructor searches the window's decor view, and the two-argument one searches any given root.
 * Every lookup is required, so binding fails if an id is missing from the layout or the view has a
 * different type. The target and the three clickable views are kept so that unbind can clear the
 * activity's fields, detach the listeners and then let the base class clear its own bindings.
 * Calling unbind a second time throws.
 */
package com.lt.kejudian.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class EditMemberActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * unbind sets this to null, and the null value is also the sign that the bindings were already
     * cleared.
     */
    private EditMemberActivity target;

    /**
     * Kept only so unbind can remove this view's click listener. The next two fields play the same
     * role for their own views.
     */
    private View view7f090202;
    private View view7f090450;
    private View view7f0904b8;

    @UiThread
    public EditMemberActivity_ViewBinding(EditMemberActivity target) {
        // Uses the decor view as the search root, so the activity's content view must already be
        // set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditMemberActivity_ViewBinding(final EditMemberActivity target, View source) {
        // The base class binds its own views first, from the same root.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView followed by castView is used here because the untyped view is also
        // needed, to attach the listener and to store it in view7f090202.
        target.ivFinish = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'"), R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        view7f090202 = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap reaches onViewClicked once. The clicked view is passed
        // through so the activity can tell the three buttons apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.flTitle = Utils.findRequiredViewAsType(source, R.id.fl_title, "field 'flTitle'", FrameLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
        target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
        target.tvPassword = Utils.findRequiredViewAsType(source, R.id.tv_password, "field 'tvPassword'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
        target.tvGetCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'"), R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        view7f090450 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llAccountInfo = Utils.findRequiredViewAsType(source, R.id.ll_account_info, "field 'llAccountInfo'", LinearLayout.class);
        target.tvPermission = Utils.findRequiredViewAsType(source, R.id.tv_permission, "field 'tvPermission'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
        target.etPosition = Utils.findRequiredViewAsType(source, R.id.et_position, "field 'etPosition'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvSave = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'"), R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f0904b8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llPassword = Utils.findRequiredViewAsType(source, R.id.ll_password, "field 'llPassword'", LinearLayout.class);
        // Bound as a RelativeLayout, while the other ll containers are LinearLayout. The cast
        // fails at bind time if the layout declares a different type.
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        EditMemberActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the field resets, so the check above catches every later call.
        this.target = null;

        target.ivFinish = null;
        target.flTitle = null;
        target.tvName = null;
        target.tvNumber = null;
        target.tvPosition = null;
        target.llPersonalInfo = null;
        target.tvAccount = null;
        target.tvPassword = null;
        target.tvPhone = null;
        target.tvCode = null;
        target.tvGetCode = null;
        target.llAccountInfo = null;
        target.tvPermission = null;
        target.recyclerView = null;
        target.etName = null;
        target.etNumber = null;
        target.etPosition = null;
        target.etAccount = null;
        target.etPassword = null;
        target.etCode = null;
        target.tvSave = null;
        target.llPassword = null;
        target.llCode = null;

        // Detaching the listeners means the views no longer hold the anonymous listeners, which
        // reference the activity.
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
        view7f090450.setOnClickListener(null);
        view7f090450 = null;
        view7f0904b8.setOnClickListener(null);
        view7f0904b8 = null;

        // Runs last, so the base class clears its bindings only after this class has finished.
        super.unbind();
    }
}
