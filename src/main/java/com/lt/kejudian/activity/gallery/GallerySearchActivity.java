/*
 * Search screen for gallery goods. The user can type a keyword, submitted by the keyboard's search
 * action or the search button, or scan a barcode. Either way, toSearchResult opens GalleryActivity
 * with goodsName or artNo, plus the type and gallery values read from the launching intent, and
 * then closes this screen. Typed keywords are appended to one '@'-joined preference string, and
 * getHistorySearch rebuilds historyList from it for the tag layout, where tapping a tag searches
 * again. Scanning first requests camera permission, and the scan's result comes back through
 * onActivityResult under request code 100.
 */
package com.lt.kejudian.activity.gallery;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DialogUtils;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.SPStaticUtils;
import com.lt.kejudian.view.flowlayout.FlowLayout;
import com.lt.kejudian.view.flowlayout.TagAdapter;
import com.lt.kejudian.view.flowlayout.TagFlowLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class GallerySearchActivity extends BaseActivity {
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.et_gallery)
    EditText etGallery;
    @BindView(R.id.iv_code)
    ImageView ivCode;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tag_flow_history)
    TagFlowLayout tagFlowHistory;
    @BindView(R.id.deleteAllTv)
    TextView deleteAllTv;
    /**
     * Backs tagHistoryAdapter. getHistorySearch clears and refills this same instance, so the
     * adapter only needs notifyDataChanged rather than a new list.
     */
    private List<String> historyList;
    private TagAdapter tagHistoryAdapter;
    private String mSearchKey;//搜索关键词
    private String shopId;
    private int mSearchType;
    /**
     * Read from the intent extras in initView, and left at 0 when there are no extras. Both are
     * forwarded unchanged to GalleryActivity.
     */
    private int type;
    private int gallery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gallery_search;
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getInt("type");
            gallery = getIntent().getExtras().getInt("gallery");
        }
        historyList = new ArrayList<>();
        etGallery.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Returning true marks the search action as handled even when the text is empty, after the
        // toast. Any other IME action returns false and gets the default handling.
        etGallery.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                mSearchKey = etGallery.getText().toString();
                if (TextUtils.isEmpty(mSearchKey)) {
                    ToastUtils.show("搜索内容不能为空");
                } else {
                    saveSearchKey(mSearchKey);
                    toSearchResult(mSearchKey, "");
                }
                return true;
            }
            return false;
        });
        // Created before getHistorySearch runs, so the adapter is non-null there and the first
        // load refreshes the tags.
        tagHistoryAdapter = new TagAdapter<String>(historyList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(GallerySearchActivity.this).inflate(R.layout.tag_flow_view, tagFlowHistory, false);
                tv.setText(o);
                return tv;
            }
        };
        tagFlowHistory.setAdapter(tagHistoryAdapter);
        // A tapped history entry is searched without being saved again, so the stored string does
        // not grow from taps.
        tagFlowHistory.setOnTagClickListener((view, position, parent) -> {
            toSearchResult(historyList.get(position), "");
            return false;
        });
        getHistorySearch();
    }

    private void getHistorySearch() {
        historyList.clear();
        // For a stored "a@b@a@", split gives [a, b, a], because Java drops the trailing empty
        // piece. Any other empty pieces are skipped by the isEmpty check below.
        String[] historyS = SPStaticUtils.getString("goodsSearchKey").split("@");
        List<String> histores = Arrays.asList(historyS);
        for (int i = 0; i < histores.size(); i++) {
            if (!TextUtils.isEmpty(histores.get(i))) {
                // Deduplication keeps the first, oldest occurrence. For [a, b, a] this gives [a,
                // b], and after the reverse the shown order is [b, a].
                if (!historyList.contains(histores.get(i))) {
                    historyList.add(histores.get(i));
                }
            }
        }
        Collections.reverse(historyList);
        // Only the displayed list is cut to its first 20 entries after the reverse. The stored
        // string keeps every saved key.
        if (historyList.size() > 20) {
            historyList.subList(20, historyList.size()).clear();
        }
        if (tagHistoryAdapter != null) {
            tagHistoryAdapter.notifyDataChanged();
        }
        // The tags and the clear-all button are hidden together, so the button never appears with
        // nothing to clear.
        if (ListUtils.isEmpty(historyList)) {
            tagFlowHistory.setVisibility(View.GONE);
            deleteAllTv.setVisibility(View.GONE);
        } else {
            tagFlowHistory.setVisibility(View.VISIBLE);
            deleteAllTv.setVisibility(View.VISIBLE);
        }
    }

    // history entries are stored as one string separated by '@'
    private void saveSearchKey(@NonNull String key) {
        // Appends key + "@" without checking for duplicates, which are filtered when the string is
        // read. A key that itself contains '@' is read back as separate entries.
        String last = SPStaticUtils.getString("goodsSearchKey");
        SPStaticUtils.put("goodsSearchKey", last + key + "@");
    }


    @OnClick({R.id.iv_finish, R.id.iv_code, R.id.tv_search,R.id.deleteAllTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_code:
                getErCode();
                break;
            case R.id.tv_search:
                mSearchKey = etGallery.getText().toString();
                if (TextUtils.isEmpty(mSearchKey)) {
                    ToastUtils.show("搜索内容不能为空");
                } else {
                    saveSearchKey(mSearchKey);
                    toSearchResult(mSearchKey, "");
                }
                break;
            case R.id.deleteAllTv:
                // Confirming removes the whole preference entry and reloads the list, which
                // empties it and hides both views. The negative button only closes the dialog.
                DialogUtils.createDialog(GallerySearchActivity.this, "你确定要删除所有历史记录么？", (dialog, which) -> {
                    SPStaticUtils.remove("goodsSearchKey");
                    getHistorySearch();
                }, (dialog, which) -> {
                }).show();
                break;
        }
    }

    /**
     * Callers fill exactly one of the two values: typed or history searches pass an empty code,
     * and a scan passes an empty key. Calling finish afterwards removes this screen from the back
     * stack.
     */
    private void toSearchResult(String searchKey, String code) {
        hideSoftKeyboard();
        Bundle bundle = new Bundle();
        bundle.putString("goodsName", searchKey);
        bundle.putString("artNo", code);
        bundle.putInt("type", type);
        bundle.putInt("gallery",gallery);
        ActivityCollector.startActivity(this, GalleryActivity.class, bundle);
        finish();
    }

    /**
     * The scan starts only after CAMERA is granted. Request code 100 must match the case in
     * onActivityResult, or the scanned code is ignored.
     */
    private void getErCode() {
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            IntentIntegrator intentIntegrator = new IntentIntegrator(GallerySearchActivity.this);
                            intentIntegrator.setPrompt("请将商品条形码置入取景框");
                            intentIntegrator.setRequestCode(100);
                            intentIntegrator.setOrientationLocked(true);
                            intentIntegrator.setBeepEnabled(true);
                            intentIntegrator.initiateScan();
                        } else {
                            ToastUtils.show("扫描一维码需要使用使用相机权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.show("扫描一维码失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans return here. A result with null contents is also dropped, and scanned
        // codes are never added to the history.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 100:
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result != null) {
                    if (result.getContents() != null) {
                        toSearchResult("", result.getContents());
                    }
                }
                break;
        }

    }
}
