/*
 * Binds ListZFBActivity's views from a source view: the constructor finds the close icon, the
 * RecyclerView and the bind card by id and stores them in the activity's fields. Clicks on the
 * icon and the card both go to target.onViewClicked. unbind undoes this and may run only once,
 * after which those view fields are null.
 */
package com.lt.kejudian.activity.withdraw;

import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class ListZFBActivity_ViewBinding extends BaseActivity_ViewBinding {
    private ListZFBActivity target;

    private View view2131296770;
    private View view2131296417;

    @UiThread
    public ListZFBActivity_ViewBinding(ListZFBActivity target) {
        // The window's decor view is the search root, so ids are looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListZFBActivity_ViewBinding(final ListZFBActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and castView throws if the view
        // is not the declared class, so a layout mismatch fails here at bind time.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        // Kept so unbind can remove the listener from this same view.
        view2131296770 = view;
        // The debounced listener collapses taps that arrive in quick succession into one
        // onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.cv_bind, "field 'cvBind' and method 'onViewClicked'");
        target.cvBind = Utils.castView(view, R.id.cv_bind, "field 'cvBind'", CardView.class);
        view2131296417 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ListZFBActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivFinish = null;
        target.recyclerView = null;

        target.cvBind = null;

        view2131296770.setOnClickListener(null);
        view2131296770 = null;
        view2131296417.setOnClickListener(null);
        view2131296417 = null;

        // Parent bindings are released last, after this class's own fields and listeners.
        super.unbind();
    }
}
