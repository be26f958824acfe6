/*
 * Binds the widgets of UpShopActivity's layout to the activity's fields and sends clicks on eleven
 * of them to its onViewClicked, then undoes all of it in unbind. The two-argument constructor does
 * the work. It runs the base binding, then looks up each required id under the given root and
 * stores the view in the matching target field. For each clickable view it also keeps the view in
 * a click field and attaches a debouncing listener. unbind may be called only once; it clears the
 * 20 target fields, detaches the 11 listeners and then calls the base unbind.
 */
package com.lt.kejudian.activity.shop;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity_ViewBinding;

public class UpShopActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Activity being bound, set in the constructor and cleared first in unbind. A null here marks
     * the bindings as already released, which makes a second unbind throw.
     */
    private UpShopActivity target;

    /**
     * Each click field holds a view that got a listener, kept only so unbind can remove that
     * listener. unbind nulls the activity's own fields before it gets to the listeners, so those
     * fields cannot serve for this.
     */
    private View clickIvFinish;
    private View clickIvShopLogo;
    private View clickTvLocation;
    private View clickIvProve1;
    private View clickIvProve2;
    private View clickIvProve3;
    private View clickIvIdCard1;
    private View clickIvIdCard2;
    private View clickUpShopGetCode;
    private View clickTvRecommender;
    private View clickBtUpShop;

    @UiThread
    public UpShopActivity_ViewBinding(UpShopActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpShopActivity_ViewBinding(final UpShopActivity target, View source) {
        // The base binding runs before any lookup in this class.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException when the id is absent under source,
        // with this field/method description in the message. A missing widget therefore fails at
        // bind time instead of on first use.
        view = Utils.findRequiredView(source, R.id.iv_finish, "field 'ivFinish' and method 'onViewClicked'");
        // castView checks the found view against ImageView and throws if the layout declares
        // another widget type for this id.
        target.ivFinish = Utils.castView(view, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        clickIvFinish = view;
        // The debouncing listener ignores clicks until its posted re-enable runs, so a quick
        // double tap calls onViewClicked once. All eleven listeners forward to that same method
        // and pass it the tapped view, which is how it can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click method use findRequiredViewAsType, which does the lookup and the
        // type check in one call.
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shopName, "field 'etShopName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_shop_logo, "field 'ivShopLogo' and method 'onViewClicked'");
        target.ivShopLogo = Utils.castView(view, R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        clickIvShopLogo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound as a Spinner with no listener attached here.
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
        target.dizhi = Utils.findRequiredViewAsType(source, R.id.dizhi, "field 'dizhi'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etCreditCode = Utils.findRequiredViewAsType(source, R.id.et_creditCode, "field 'etCreditCode'", EditText.class);
        // The three proof images and, further down, the two id-card images each get their own
        // click field and listener, yet all forward to the same onViewClicked.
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
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'etIdCard'", EditText.class);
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
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.up_shop_get_code, "field 'upShopGetCode' and method 'onViewClicked'");
        target.upShopGetCode = Utils.castView(view, R.id.up_shop_get_code, "field 'upShopGetCode'", TextView.class);
        clickUpShopGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recommender, "field 'tvRecommender' and method 'onViewClicked'");
        target.tvRecommender = Utils.castView(view, R.id.tv_recommender, "field 'tvRecommender'", TextView.class);
        clickTvRecommender = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last lookup. If an earlier required id is missing, the exception leaves the
        // activity with only the fields assigned before that point.
        view = Utils.findRequiredView(source, R.id.bt_up_shop, "field 'btUpShop' and method 'onViewClicked'");
        target.btUpShop = Utils.castView(view, R.id.bt_up_shop, "field 'btUpShop'", Button.class);
        clickBtUpShop = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local so its fields can still be nulled after this.target is cleared.
        // Clearing it first makes a repeated unbind hit the null check and throw.
        UpShopActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the 20 view fields stops the activity from holding the old view tree; any later
        // use of these fields sees null.
        target.ivFinish = null;
        target.etShopName = null;
        target.ivShopLogo = null;
        target.spSart = null;
        target.tvLocation = null;
        target.dizhi = null;
        target.etAddress = null;
        target.etCreditCode = null;
        target.ivProve1 = null;
        target.ivProve2 = null;
        target.ivProve3 = null;
        target.etName = null;
        target.etIdCard = null;
        target.ivIdCard1 = null;
        target.ivIdCard2 = null;
        target.etPhone = null;
        target.etCode = null;
        target.upShopGetCode = null;
        target.tvRecommender = null;
        target.btUpShop = null;

        // Each listener captured target, so removing it breaks the link from the view back to the
        // activity. Nulling the click field then drops this binding's hold on the view; the pair
        // repeats for all 11 clickable views.
        clickIvFinish.setOnClickListener(null);
        clickIvFinish = null;
        clickIvShopLogo.setOnClickListener(null);
        clickIvShopLogo = null;
        clickTvLocation.setOnClickListener(null);
        clickTvLocation = null;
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
        clickUpShopGetCode.setOnClickListener(null);
        clickUpShopGetCode = null;
        clickTvRecommender.setOnClickListener(null);
        clickTvRecommender = null;
        clickBtUpShop.setOnClickListener(null);
        clickBtUpShop = null;

        // The base unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
