/*
 * Binds SKU rows through BaseQuickAdapter, each with a name, a cost price, the stock and an
 * EditText for the quantity to take. The reduce and add buttons are registered as child clicks for
 * the adapter's child click listener. Typed changes are clamped to the row's stock and reported to
 * an OnTextChangedListener with the edit view and the current position. Each bind removes the
 * watcher stored in the field's tag before adding its own, so a recycled field reports only for
 * the item now bound to it.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.GoodSkuListBean;
import com.lt.kejudian.listener.OnTextChangedListener;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class CutStockSkuAdapter extends BaseQuickAdapter<GoodSkuListBean, BaseViewHolder> {

    private OnTextChangedListener onTextChangedListener;

    public CutStockSkuAdapter(@Nullable List<GoodSkuListBean> data) {
        super(R.layout.item_sku_cut_stuck, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodSkuListBean item) {
        helper.setText(R.id.tv_sku_name, item.getValue1())
                .setText(R.id.tv_sku_price, String.format("底价:¥%s", NumberUtils.stringToDoublePrice(item.getCostprice())))
                .setText(R.id.tv_sku_inventory, String.format("剩余库存：%s", item.getNum()))
                .addOnClickListener(R.id.iv_sum_reduce)
                .addOnClickListener(R.id.iv_sum_add);

        EditText editSkuNum = (EditText) helper.getView(R.id.edit_select_num);
        // The tag holds the watcher added by the previous bind of this view; without removing it,
        // edits would also run the old item's stock check and report.
        if (editSkuNum.getTag() instanceof TextWatcher) {
            editSkuNum.removeTextChangedListener((TextWatcher) editSkuNum.getTag());
        }
        // A recycled field that still holds text is reset to "0", and so is the row's count (no
        // watcher is attached at this point). An empty field stays empty until it loses focus.
        if (!TextUtils.isEmpty(editSkuNum.getText())) {
            editSkuNum.setText("0");
            item.setSelectNum(0);
        }

        //当文本框失去焦点时，避免没有值的情况
        editSkuNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (editSkuNum.getText().toString().equals("")) {
                        // Writing "0" here fires the watcher, so the listener also hears of this
                        // reset.
                        editSkuNum.setText("0");
                    }
                }
            }
        });

        //某个特定的SKU输入框，最大采购数只能为当时库存
        TextWatcher skuNumWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    if (TextUtils.isEmpty(editSkuNum.getText().toString())) {
                        return;
                    }
                    // Non-numeric text, or a value outside the int range, makes parseInt throw;
                    // the catch below prints the error and leaves the text as typed.
                    int editNum = Integer.parseInt(editSkuNum.getText().toString());
                    if (!TextUtils.isEmpty(item.getNum())) {
                        // Example: with stock "5" and input 8, the toast shows "最多采购5件", the field
                        // becomes "5" and the cursor moves to index 1. With stock "0", any
                        // positive input shows "库存不足" and the field becomes "0".
                        if (editNum > Integer.parseInt(item.getNum())) {
                            if (Integer.parseInt(item.getNum()) == 0) {
                                ToastUtils.show("库存不足");
                            } else {
                                ToastUtils.show(String.format("最多采购%s件", item.getNum()));
                            }
                            String maxSkuNum = String.valueOf(item.getNum());
                            // This setText re-enters the watcher with a value equal to the stock,
                            // which passes the check, so the clamp runs once; the listener is then
                            // called for the inner change and again for the outer one.
                            editSkuNum.setText(maxSkuNum);
                            editSkuNum.setSelection(maxSkuNum.length());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (onTextChangedListener != null) {
                    // getLayoutPosition is read at edit time, so it follows the row's current
                    // place, not the position it had at bind.
                    onTextChangedListener.onTextChanged(editSkuNum, helper.getLayoutPosition());
                }
            }
        };
        // The tag keeps this watcher so the next bind of this view can remove it.
        editSkuNum.addTextChangedListener(skuNumWatcher);
        editSkuNum.setTag(skuNumWatcher);
    }

    public void setOnTextChangedListener(OnTextChangedListener onTextChangedListener) {
        this.onTextChangedListener = onTextChangedListener;
    }

}
