/*
 * Edits one advertising image entry of a shop. When launched with a "data" extra, it prefills the
 * sort order, image, link type and link value, then lets the user change the link type, pick a
 * goods item or an activity, type notice text, and replace the image. urlType and urlValue are the
 * shared state: the type popup resets both, the activity popup and the goods-selection result set
 * urlValue, and for notices the text is copied into urlValue only when the add button is tapped. A
 * picked image comes back through onActivityResult and is uploaded at once, and the returned URL
 * is kept in imgUrl. The add button sends everything in one request and, on success, finishes with
 * RESULT_OK.
 */
package com.lt.kejudian.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.ListPopupWindow;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.goods.SelectGoodsActivity;
import com.lt.kejudian.adapter.PopAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.bean.PopBean;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ShopImgBean;
import com.lt.kejudian.bean.bean.UploadImgListBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.OptionsUtils;
import com.lt.kejudian.util.OtherUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdvertSetActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.et_seq)
    EditText etSeq;
    @BindView(R.id.tv_advert_type)
    TextView tvAdvertType;
    @BindView(R.id.tv_link_type)
    TextView tvLinkType;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    /**
     * Request codes handed to the picture selector and to SelectGoodsActivity; onActivityResult
     * switches on them to tell the two results apart.
     */
    private final int REQUEST_CODE_CHOOSE_COVER = 0;
    private final int REQUEST_CODE_SELECT_GOODS_1 = 1;
    private ShopImgBean.DataBeanX.DataBean bean;
    /**
     * Mode read from the "type" extra and sent to the server unchanged; the value 1 also relabels
     * the button and keeps imgId for the request.
     */
    private int type = 0;
    private String seq;
    private int urlType = 0;//链接类型：0商品 1活动 2活动公告
    /**
     * For urlType 0 this holds a goods id from the selection screen, for 1 one of the activity
     * codes "1", "3", "4", "5" or "6", and for 2 the notice text copied from etNotice on submit.
     */
    private String urlValue; //链接url

    private ListPopupWindow mActTypePop;
    /**
     * The entry order here must match the switch positions in ActTypePop's item listener.
     */
    private ArrayList<PopBean> listActTypePop = new ArrayList<>();
    private ListPopupWindow mActPop;
    /**
     * The entry order here maps popup positions 0 to 4 onto the codes "1", "3", "4", "5" and "6"
     * in ActPop.
     */
    private ArrayList<PopBean> listActPop = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @Override
    public void initView() {

        // Without extras, the screen stays in add mode with urlType 0 and empty fields.
        if (getIntent().getExtras() != null) {
            bean = (ShopImgBean.DataBeanX.DataBean) getIntent().getExtras().getSerializable("data");
            type = getIntent().getExtras().getInt("type"); // 0添加   1修改
            if (type == 1) {
                tvAdd.setText("修改");
            }
            if (bean != null) {
                // Turns the number into text for the edit field, so a sort order of 3 becomes "3".
                seq = bean.getSeq() + "";
            }
            etSeq.setText(seq);

            if (bean.getImg() != null) {
                imgUrl = bean.getImg();
                Glide.with(this).load(imgUrl).apply(OptionsUtils.defaultOptions()).into(ivPicture);
            }
            if (bean.getId() != null) {
                imgId = bean.getId();
            }
            if (bean.getUrlvalue() != null) {
                urlValue = bean.getUrlvalue();
            }
            if (bean != null) {
                urlType = bean.getUrltype();
            }
            // Chooses the labels from the stored link type. For activities, the stored code is
            // mapped back to the same label the activity popup uses, so urlValue "4" shows the
            // third popup entry; any other code leaves tvLink as it was.
            if (urlType == 0) {
                tvAdvertType.setText("商品");
                tvLinkType.setText("链接商品 :");
                tvLink.setText(bean.getGoodsName());
            } else if (urlType == 1) {
                tvAdvertType.setText("活动");
                tvLinkType.setText("链接活动 :");
                switch (urlValue) {
                    case "1":
                        tvLink.setText("大众拼团");
                        break;
                    case "3":
                        tvLink.setText("零售满减");
                        break;
                    case "4":
                        tvLink.setText("限时抢购");
                        break;
                    case "5":
                        tvLink.setText("优惠券");
                        break;
                    case "6":
                        tvLink.setText("小众团拼");
                        break;
                }
            } else if (urlType == 2) {
                tvAdvertType.setText("活动公告");
                tvLinkType.setText("公告 :");
                llLink.setVisibility(View.GONE);
                llNotice.setVisibility(View.VISIBLE);
                etNotice.setText(urlValue);
            }
        }
        // Fills the popup lists after prefilling; the lists are only read when a popup is opened.
        initData();

    }

    public void initData() {
        // Clearing first keeps repeated calls from duplicating entries.
        listActTypePop.clear();
        listActTypePop.add(new PopBean("商品"));
        listActTypePop.add(new PopBean("活动"));
        listActTypePop.add(new PopBean("活动公告"));

        listActPop.clear();
        listActPop.add(new PopBean("大众拼团"));
        listActPop.add(new PopBean("零售满减"));
        listActPop.add(new PopBean("限时抢购"));
        listActPop.add(new PopBean("优惠券"));
        listActPop.add(new PopBean("小众团拼"));
    }

    private void ActTypePop() {
        // A new window is built unless the current one is showing; the adapter, size, anchor and
        // listener are then set again on whichever window is used.
        if (mActTypePop == null || !mActTypePop.isShowing()) {
            mActTypePop = new ListPopupWindow(this);
        }
                /* set adapter */
        mActTypePop.setAdapter(new PopAdapter(this, listActTypePop));
        // The width is given in dp and converted to pixels for the current screen density.
        mActTypePop.setWidth(DisplayUtil.dip2px(this, 150));
        mActTypePop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mActTypePop.setAnchorView(tvAdvertType);
        mActTypePop.setModal(true);
        mActTypePop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes listActTypePop. Changing the type resets urlValue so that a
                // link chosen under the old type is not submitted: goods clears it until one is
                // picked, activity defaults to code "1" with its label, and notice clears it until
                // the text is copied on submit.
                switch (position) {
                    case 0:
                        urlType = 0;
                        urlValue = null;
                        tvAdvertType.setText("商品");
                        tvLinkType.setText("链接商品:");
                        tvLink.setText("");
                        llLink.setVisibility(View.VISIBLE);

                        llNotice.setVisibility(View.GONE);
                        break;
                    case 1:
                        urlType = 1;
                        urlValue = "1";
                        tvAdvertType.setText("活动");
                        tvLinkType.setText("链接活动:");
                        tvLink.setText("大众拼团");
                        llLink.setVisibility(View.VISIBLE);
                        llNotice.setVisibility(View.GONE);
                        break;
                    case 2:
                        urlType = 2;
                        urlValue = null;
                        tvAdvertType.setText("活动公告");
                        llLink.setVisibility(View.GONE);
                        llNotice.setVisibility(View.VISIBLE);
                        break;
                }
                mActTypePop.dismiss();
            }
        });
        mActTypePop.show();
    }

    /**
     * Uses the same reuse rule as ActTypePop; this list is anchored to tvLink and is only opened
     * while urlType is 1.
     */
    private void ActPop() {
        if (mActPop == null || !mActPop.isShowing()) {
            mActPop = new ListPopupWindow(this);
        }
                /* set adapter */
        mActPop.setAdapter(new PopAdapter(this, listActPop));
        mActPop.setWidth(DisplayUtil.dip2px(this, 200));
        mActPop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mActPop.setAnchorView(tvLink);
        mActPop.setModal(true);
        mActPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Each position sets the label and the matching code, for example position 1 gives
                // "零售满减" with code "3".
                switch (position) {
                    case 0:
                        tvLink.setText("大众拼团");
                        urlValue = "1";
                        break;
                    case 1:
                        tvLink.setText("零售满减");
                        urlValue = "3";
                        break;
                    case 2:
                        tvLink.setText("限时抢购");
                        urlValue = "4";
                        break;
                    case 3:
                        tvLink.setText("优惠券");
                        urlValue = "5";
                        break;
                    case 4:
                        tvLink.setText("小众团拼");
                        urlValue = "6";
                        break;
                }
                mActPop.dismiss();
            }
        });
        mActPop.show();
    }

    private String imgId;
    private String imgUrl;

    /**
     * Shows a progress dialog, runs the upload on the io scheduler and handles the result on the
     * main thread, with the subscription bound to the activity lifecycle. On success, the returned
     * URL replaces imgUrl and is shown in ivPicture; every callback closes the dialog, and on
     * failure imgUrl keeps its earlier value.
     */
    private void uploadImg(File file) {
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadStoreImg(file).compose(this.<UploadImgListBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<UploadImgListBean>() {
                    @Override
                    public void onSuccess(UploadImgListBean imgBean) {
                        imgUrl = imgBean.getData();
                        Glide.with(AdvertSetActivity.this).load(imgUrl).apply(OptionsUtils.defaultOptions()).into(ivPicture);
                        closeProgressDialog();
                    }

                    @Override
                    public void onExceptions(ApiException e, UploadImgListBean uploadImgListBean) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFailed(ApiException e) {
                        closeProgressDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeProgressDialog();
                    }
                });
    }

    private void upLoad() {
        // Only urlValue is checked before sending, and the message depends on urlType; the sort
        // order and image are sent as they are.
        if (TextUtils.isEmpty(urlValue)) {
            if (urlType == 0) {
                ToastUtils.show("请选择商品");
            } else if (urlType == 1) {
                ToastUtils.show("请选择活动");
                tvLink.setText("");

            } else if (urlType == 2) {
                ToastUtils.show("请填写公告内容");
            }
            return;
        }
        // The id from the passed bean is sent only in edit mode; otherwise the request carries no
        // id.
        if (type != 1) {
            imgId = null;
        }
        // The sort order is re-read from the field at submit time, so edits made after prefilling
        // are sent.
        seq = etSeq.getText().toString().trim();
        mApiHelper.upShopImg(shopId, imgId, seq, 10, urlType, urlValue, imgUrl, type).compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean addressBean) {
                        // On success, the caller receives RESULT_OK and this screen closes.
                        ToastUtils.show("上传成功");
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean baseBean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled image pick or goods selection returns here and leaves all state unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_CHOOSE_COVER:
                // Only the first selected item is used, and its compressed file is the one
                // uploaded.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                File file = new File(selectList.get(0).getCompressPath());
                uploadImg(file);
                break;
            case REQUEST_CODE_SELECT_GOODS_1:
                // The goods screen returns its item inside the Bundle extra "bundle" under
                // "goodsdata"; its name is shown and its id becomes urlValue.
                if (data != null && data.getExtras() != null) {
                    Bundle bundle = data.getBundleExtra("bundle");
                    goodsData = (GoodsListComBean.DataBeanX.DataBean) bundle.getSerializable("goodsdata");
                    if (goodsData != null) {
                        tvLink.setText(goodsData.getName());
                        urlValue = goodsData.getId();

                    } else {
                        ToastUtils.show("商品选择失败，请重新获取");
                    }
                }
                break;
        }
    }

    /**
     * Items shown in the picture-source dialog; the click lambda ignores which item was chosen and
     * always opens the picker.
     */
    private String[] uploadType = new String[]{"本地上传"};

    @OnClick({R.id.iv_finish, R.id.tv_add, R.id.tv_advert_type, R.id.tv_link, R.id.iv_picture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_add:
                // Notice text is copied into urlValue here, before upLoad validates it, because
                // nothing else reads etNotice.
                if (urlType==2){
                    urlValue=etNotice.getText().toString().trim();
                }
                // upLoad runs only when OtherUtils.isFastClick() returns false.
                if (!OtherUtils.isFastClick()) {
                    upLoad();
                }
                break;
            case R.id.tv_advert_type:
                ActTypePop();
                break;
            case R.id.tv_link:
                // For goods, the link row opens the selection screen; for activities, it opens the
                // activity popup; for notices, the row is hidden.
                if (urlType == 0) {
                    ActivityCollector.startActivityForResult(this, SelectGoodsActivity.class,
                            REQUEST_CODE_SELECT_GOODS_1);
                } else if (urlType == 1) {
                    ActPop();
                }
                break;
            case R.id.iv_picture:

                // The picker's result returns to onActivityResult under REQUEST_CODE_CHOOSE_COVER.
                new AlertDialog.Builder(this).setItems(uploadType, (dialog, which) ->
                        PictureSelectorUtils.getRatioImg(AdvertSetActivity.this, 5, 2,
                                REQUEST_CODE_CHOOSE_COVER)).create().show();
                break;
        }
    }

    /**
     * Last goods item picked; only its name and id are used.
     */
    private GoodsListComBean.DataBeanX.DataBean goodsData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_advert_set;
    }
}
