/*
 * Screen for creating or editing a shop goods category. initView reads an optional serialized
 * ClassifyBean.DataBean and an int type from the intent extras, pre-fills the name and sequence
 * fields from the bean, and sets up a two-entry show/hide spinner. Pressing iv_add reads and trims
 * both fields and rejects blanks with a toast. It then either posts a new category or updates the
 * one whose id came from the bean. On a successful response the screen returns RESULT_OK and
 * closes; the failure callbacks do nothing.
 */
package com.lt.kejudian.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.SpnnertextAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.base.BaseBean;
import com.lt.kejudian.bean.bean.ClassifyBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.OtherUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AttributeAddActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.spinner)
    Spinner spinner;

    /**
     * Values sent to the API. They start from the passed bean, and onViewClicked overwrites name
     * and seq from the text fields before each request, so the request uses what is on screen.
     */
    private String name, seq, id;
    private SpnnertextAdapter adapter;
    private List<String> mDate = new ArrayList<>();
    private ClassifyBean.DataBean bean;
    private int type;            //标记为新增还是修改
    private String state = "0";  //状态，是否显示

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_attribute;
    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        // Without extras, bean stays null and type stays 0, so the form starts empty and a submit
        // takes the update branch, because only type 1 creates.
        if (getIntent().getExtras() != null) {
            bean = (ClassifyBean.DataBean) getIntent().getExtras().getSerializable("data");
            type = getIntent().getExtras().getInt("type");
        }
        adapter = new SpnnertextAdapter(this, mDate);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner position becomes the state string: the first entry (显示) gives "0",
                // which matches the initial value, and the second (不显示) gives "1".
                state = position + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Appending "" turns the numeric seq into the String the API call and the text field take.
        if (bean != null) {
            name = bean.getName();
            seq = bean.getSeq() + "";
            id = bean.getId();
            etNumber.setText(seq + "");
            etName.setText(name + "");
        }
        if (type == 2)
            ivAdd.setText("修改");

        // clear() keeps the list at exactly these two entries even if it already held items.
        mDate.clear();
        mDate.add("显示");
        mDate.add("不显示");
    }

    //新增分类
    private void uploadNew() {
        // The request runs on an IO thread and its result arrives on the main thread, which the
        // toast and finish() need. bindToLifecycle ties the subscription to this activity so it is
        // dropped when the screen is destroyed.
        mApiHelper.upGoodsTypesNew(shopId, name, seq)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean addBeanBaseBean) {
                        ToastUtils.show("添加成功");
                        // RESULT_OK reports success to the screen that started this one for a
                        // result.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onExceptions(ApiException e, BaseBean addBeanBaseBean) {
                    }

                    @Override
                    public void onFailed(ApiException e) {
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //修改分类
    private void updateClassify() {
        // Uses the same threading and lifecycle handling as uploadNew, but also passes the id
        // taken from the bean so the existing category is addressed.
        mApiHelper.updateGoodsTypesNew(id, shopId, name, seq)
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        ToastUtils.show("修改成功");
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

    @OnClick({R.id.iv_finish, R.id.iv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_add:
                // Both fields are re-read and trimmed here, so whitespace-only input counts as
                // empty and an edited name replaces the bean's value.
                name = etName.getText().toString().trim();
                seq = etNumber.getText().toString().trim();

                if (TextUtils.isEmpty(name)) {
                    Toast.makeText(getBaseContext(), "请填写属性名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(seq)) {
                    Toast.makeText(getBaseContext(), "请填写属性序号", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The fast-click check runs after validation, so an invalid submit still shows its
                // toast.
                if (OtherUtils.isFastClick())//防止重复点击
                    return;
                // type 1 creates; any other value, including 2 and the default 0, updates.
                if (type == 1)
                    uploadNew();
                else
                    updateClassify();
                break;
        }
    }
}
