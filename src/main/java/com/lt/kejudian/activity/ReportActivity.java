/*
 * Collects a report: one of four categories, a phone number, a description and optional uploaded
 * images, and sends them with the chat info from the launching intent. Tapping the grid's add tile
 * opens an image picker with request code 1. onActivityResult takes the first picked file, and
 * uploadPluralImg uploads it and appends the strings the server returns to imgList, whose contents
 * the grid shows. The checkboxes set quest, and tv_right runs unNull, which validates the fields
 * and then calls feedbackInfo to submit everything, imgList included. A successful submit closes
 * the screen.
 */
package com.lt.kejudian.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.SelectedImgsAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.UploadGoodsImageListBean;
import com.lt.kejudian.listener.OnBannerItemClickAndLongListener;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.OtherUtils;
import com.lt.kejudian.util.PictureSelectorUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.view.GridItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends BaseActivity {


    /**
     * This field and the other annotated views are filled in by ReportActivity_ViewBinding, which
     * throws if a required view is missing from the layout.
     */
    @BindView(R.id.cb_dysfunction)
    CheckBox cbDysfunction;
    @BindView(R.id.cb_product_proposal)
    CheckBox cbProductProposal;
    @BindView(R.id.cb_after_sales)
    CheckBox cbAfterSales;
    @BindView(R.id.cb_other_problems)
    CheckBox cbOtherProblems;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_supplimental_description)
    EditText etSupplimentalDescription;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;

    private SelectedImgsAdapter adapter;
    /**
     * Holds only the file about to be uploaded. It is cleared before each upload, so every upload
     * sends just the newest pick.
     */
    private List<File> imgFile = new ArrayList<>();
    /**
     * Server-returned strings for every uploaded image. Entries are only ever added, and this
     * whole list is what feedbackInfo submits.
     */
    private List<String> imgList = new ArrayList<>();
    private ChatInfo mChatInfo;
    private String phone;
    private String detail;
    /**
     * Report category text taken from the checked box, or null while no box is checked.
     */
    private String quest;

    @Override
    public void initView() {
        init();
    }

    private void init() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // Read from shared preferences and null if nothing was saved. It is passed unchanged to
        // feedbackInfo.
        userId = SharePrefUtil.getString(ReportActivity.this, "userId", null);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Stays null when the activity starts without extras or without a chatInfo entry.
            mChatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // Three columns with 8dp gaps, converted to pixels for this screen's density.
        recyclerView.addItemDecoration(new GridItemDecoration(3, DisplayUtil.dip2px(this, 8), false));
        //3.配置适配器
        adapter = new SelectedImgsAdapter(this, imgList, 6);
        RecyclerView.RecycledViewPool recycledViewPool = recyclerView.getRecycledViewPool();
        // Lets the pool keep up to ten spare holders of view type 0 before it discards any.
        recycledViewPool.setMaxRecycledViews(0, 10);
        recyclerView.setRecycledViewPool(recycledViewPool);
        recyclerView.setAdapter(adapter);
        // Turns off nested scrolling for the grid, leaving scrolling to its parent.
        recyclerView.setNestedScrollingEnabled(false);
        adapter.setOnItemClickListener(new OnBannerItemClickAndLongListener() {

            @Override
            public void onItemClick(int position) {
                // Positions below imgList.size() are images, and the position equal to it is the
                // add tile after them. With two images, positions 0 and 1 are images, and tapping
                // position 2 opens the picker with request code 1, which onActivityResult checks.
                if (position == imgList.size()) {
                    PictureSelectorUtils.getRatioImg(ReportActivity.this, 300, 300, 1);
                }
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder v, int position) {

            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * The checks run in this order: phone format, empty phone, empty description, then no
     * category. The first failure shows a toast and nothing is sent. Both texts are trimmed, so a
     * description of only spaces counts as empty.
     */
    private void unNull() {
        phone = etPhone.getText().toString().trim();
        detail = etSupplimentalDescription.getText().toString().trim();
        if (!OtherUtils.isMobileNO(phone)) {
            ToastUtils.show("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show("请输入手机号");
        } else if (TextUtils.isEmpty(detail)) {
            ToastUtils.show("请输入举报内容");
        } else if (TextUtils.isEmpty(quest)) {
            ToastUtils.show("请选择举报类型");
        } else {
            feedbackInfo();
        }
    }

    /**
     * The request runs on the io scheduler and its callbacks are delivered on the main thread
     * because they touch views. bindToLifecycle ties the subscription to this activity. On success
     * it shows a toast and finishes; the error and finish callbacks close the progress dialog.
     */
    private void feedbackInfo() {
        showProgressDialog("正在上传,请稍后...");
        mApiHelper.feedbackInfo(mChatInfo, userId, phone, quest, detail, imgList)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void onSuccess(BaseBean bean) {
                ToastUtils.show("上传成功");
                finish();
            }

            @Override
            public void onExceptions(ApiException e, BaseBean bean) {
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

    /**
     * Appends every string in the response to imgList in order, then refreshes the grid. A null or
     * empty data list returns before the grid is touched. Failures close the dialog and leave
     * imgList unchanged.
     */
    private void uploadPluralImg(List<File> file) {
        showProgressDialog("正在上传图片，请稍后...");
        mApiHelper.uploadGoodsImg(file)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UploadGoodsImageListBean>() {
            @Override
            public void onSuccess(UploadGoodsImageListBean bean) {
                if (ListUtils.isEmpty(bean.getData())) return;
                for (int i = 0; i < bean.getData().size(); i++) {
                    imgList.add(bean.getData().get(i));
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onExceptions(ApiException e, UploadGoodsImageListBean bean) {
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick returns here, so no upload starts.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 1) {
            /*图片选择结果回调*/
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            File iuputFile = new File(selectList.get(0).getCompressPath());
            imgFile.clear();
            imgFile.add(iuputFile);
            uploadPluralImg(imgFile);
        }
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_report;
    }


    /**
     * For the checkboxes, Android toggles the checked state before the click reaches this method,
     * so isChecked() below already reports the new state.
     */
    @OnClick({R.id.cb_dysfunction, R.id.cb_product_proposal, R.id.cb_after_sales, R.id.cb_other_problems, R.id.tv_right, R.id.iv_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_right:
                // Submission goes through unNull, so nothing is sent until every field passes.
                unNull();
                break;
            // Checking a box sets quest and unchecks the other three, so the four act as a single
            // choice. Unchecking a box clears quest.
            case R.id.cb_dysfunction:
                if (cbDysfunction.isChecked()) {
                    quest = GlobalUtils.getString(R.string.report_text5);
                    cbProductProposal.setChecked(false);
                    cbAfterSales.setChecked(false);
                    cbOtherProblems.setChecked(false);
                } else {
                    quest = null;
                }
                break;
            case R.id.cb_product_proposal:
                if (cbProductProposal.isChecked()) {
                    quest = GlobalUtils.getString(R.string.report_text6);
                    cbDysfunction.setChecked(false);
                    cbAfterSales.setChecked(false);
                    cbOtherProblems.setChecked(false);
                } else {
                    quest = null;
                }
                break;
            case R.id.cb_after_sales:
                if (cbAfterSales.isChecked()) {
                    quest = GlobalUtils.getString(R.string.report_text7);
                    cbProductProposal.setChecked(false);
                    cbDysfunction.setChecked(false);
                    cbOtherProblems.setChecked(false);
                } else {
                    quest = null;
                }
                break;
            case R.id.cb_other_problems:
                if (cbOtherProblems.isChecked()) {
                    quest = GlobalUtils.getString(R.string.report_text8);
                    cbProductProposal.setChecked(false);
                    cbAfterSales.setChecked(false);
                    cbDysfunction.setChecked(false);
                } else {
                    quest = null;
                }
                break;

        }
    }
}
