/*
 * The two-argument constructor looks up all 21 of AmendShopActivity's view fields in the source
 * view, and for 12 of them it also installs a debounced listener that forwards the click to
 * target.onViewClicked. unbind reverses this by nulling the fields, detaching each listener and
 * finally calling the base unbind. The target field is the only state that marks the binding as
 * live, and each click field remembers one view whose listener must later be removed.
 */
package com.lt.kejudian.activity.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;
import com.lt.kejudian.view.DrawableTextView;

/**
 * Binds AmendShopActivity's view fields and click handlers from a layout, and releases them in
 * unbind (written by hand in the form of the generated bindings).
 */
public class AmendShopActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Non-null from construction until unbind; its null value is what makes a repeated unbind
     * throw.
     */
    private AmendShopActivity target;
    /**
     * One field per clickable view; unbind sets each listener back to null so the view stops
     * holding the anonymous listener, which in turn holds target.
     */
    private View clickIvFinish;
    private View clickTvGetCode;
    private View clickTvLocation;
    private View clickTvRecommender;
    private View clickIvShopLogo;
    private View clickIvProve1;
    private View clickIvProve2;
    private View clickIvProve3;
    private View clickIvIdCard1;
    private View clickIvIdCard2;
    /**
     * clickBtAmendShop and clickFlLoser are the last two; each click field is paired with a
     * setOnClickListener(null) call in unbind.
     */
    private View clickBtAmendShop;
    private View clickFlLoser;

    @UiThread
    public AmendShopActivity_ViewBinding(AmendShopActivity target) {
        // Uses the decor view as the search root, so the activity's content view has to be in
        // place already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AmendShopActivity_ViewBinding(final AmendShopActivity target, View source) {
        // The base bindings are set up first, so the lookups below run after the base class has
        // bound its own views.
        super(target, source);

        this.target = target;

        // Reused for each clickable view in turn: the view is looked up, cast to its field type,
        // remembered and given a listener.
        View view;
        // Throws IllegalStateException when the id is absent, with a message that names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        // castView throws if the view found is not an ImageView.
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        clickIvFinish = view;
        // The debouncing listener drops further clicks until the main thread has run its posted
        // reset, so fast repeated taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Every listener here calls the same method, so onViewClicked must tell the views
                // apart by id.
                target.onViewClicked(clicked);
            }
        });
        // These input fields are looked up by type only and get no listener, so no click field is
        // kept for them.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
        // If several ids are missing, the exception names the first one reached in this lookup
        // order.
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        clickTvGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
        // Bound as a Spinner, so the layout's sp_sart view must be a Spinner or a subclass.
        target.spSart = Utils.findRequiredViewAsType(source, R.id.sp_sart, "field 'spSart'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
        target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
        clickTvLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // Another plain input: a field only, with nothing to detach in unbind.
        target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_creditCode, "field 'etCreditCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_recommender, "field 'tvRecommender' and method 'onViewClicked'");
        target.tvRecommender = Utils.castView(view, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
        clickTvRecommender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The next six image views and the submit button after them each get both a field and a
        // listener.
        view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
        target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        clickIvShopLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prove_1, "field 'ivProve1' and method 'onViewClicked'");
        target.ivProve1 = Utils.castView(view, R.id.iv_prove_1, "field 'ivProve1'", ImageView.class);
        clickIvProve1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prove_2, "field 'ivProve2' and method 'onViewClicked'");
        target.ivProve2 = Utils.castView(view, R.id.iv_prove_2, "field 'ivProve2'", ImageView.class);
        clickIvProve2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_prove_3, "field 'ivProve3' and method 'onViewClicked'");
        target.ivProve3 = Utils.castView(view, R.id.iv_prove_3, "field 'ivProve3'", ImageView.class);
        clickIvProve3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_1, "field 'ivIdCard1' and method 'onViewClicked'");
        target.ivIdCard1 = Utils.castView(view, R.id.iv_id_card_1, "field 'ivIdCard1'", ImageView.class);
        clickIvIdCard1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_id_card_2, "field 'ivIdCard2' and method 'onViewClicked'");
        target.ivIdCard2 = Utils.castView(view, R.id.iv_id_card_2, "field 'ivIdCard2'", ImageView.class);
        clickIvIdCard2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The submit button goes through the same onViewClicked as the image views above.
        view = Utils.findRequiredView(source, R.id.bt_amend_shop, "field 'btAmendShop' and method 'onViewClicked'");
        target.btAmendShop = Utils.castView(view, R.id.bt_amend_shop, "field 'btAmendShop'", Button.class);
        clickBtAmendShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a FrameLayout, so the whole fl_loser container receives the click.
        view = Utils.findRequiredView(source, R.id.fl_loser, "field 'flLoser' and method 'onViewClicked'");
        target.flLoser = Utils.castView(view, R.id.fl_loser, "field 'flLoser'", FrameLayout.class);
        clickFlLoser = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The last lookup: the view must be the project's DrawableTextView or a subclass, and it
        // gets no listener.
        target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", DrawableTextView.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the fields can still be cleared after this.target is nulled.
        AmendShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field set in the constructor is nulled, so the activity stops referencing the
        // views.
        target.ivFinish = null;
        target.etPhone = null;
        target.etName = null;
        target.etIdCard = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.etShopName = null;
        target.spSart = null;
        target.tvLocation = null;
        target.etAddress = null;
        target.etCreditCode = null;
        target.tvRecommender = null;
        target.ivShopLogo = null;
        target.ivProve1 = null;
        target.ivProve2 = null;
        target.ivProve3 = null;
        target.ivIdCard1 = null;
        target.ivIdCard2 = null;
        target.btAmendShop = null;
        target.flLoser = null;
        target.tvReason = null;

        // Each listener is removed before the stored view reference is dropped.
        clickIvFinish.setOnClickListener(null);
        clickIvFinish = null;
        clickTvGetCode.setOnClickListener(null);
        clickTvGetCode = null;
        clickTvLocation.setOnClickListener(null);
        clickTvLocation = null;
        clickTvRecommender.setOnClickListener(null);
        clickTvRecommender = null;
        clickIvShopLogo.setOnClickListener(null);
        clickIvShopLogo = null;
        clickIvProve1.setOnClickListener(null);
        clickIvProve1 = null;
        clickIvProve2.setOnClickListener(null);
        clickIvProve2 = null;
        clickIvProve3.setOnClickListener(null);
        clickIvProve3 = null;
        clickIvIdCard1.setOnClickListener(null);
        clickIvIdCard1 = null;
        clickIvIdCard2.setOnClickListener(null);
        clickIvIdCard2 = null;
        clickBtAmendShop.setOnClickListener(null);
        clickBtAmendShop = null;
        clickFlLoser.setOnClickListener(null);
        clickFlLoser = null;

        // Called last, so the base binding is released after this class's own views.
        super.unbind();
    }
}
