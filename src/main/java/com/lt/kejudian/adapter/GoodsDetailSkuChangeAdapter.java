/*
 * Lets the user edit each SKU's price and quantity in place. Every row binds its EditTexts to a
 * goodSkuList item and writes typed values back into that item through TextWatchers. Holders are
 * recycled, so the previous binding's watchers are kept in view tags and detached before new text
 * is set. Clicks on iv_num go to BaseQuickAdapter's child click listener.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.goodSkuList;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class GoodsDetailSkuChangeAdapter extends BaseQuickAdapter<goodSkuList, BaseViewHolder> {

    public GoodsDetailSkuChangeAdapter(@Nullable List<goodSkuList> data) {
        super(R.layout.item_goods_datil_sku_change, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, goodSkuList item) {
        EditText et_price = (EditText) helper.getView(R.id.et_price);
        EditText et_num = (EditText) helper.getView(R.id.et_num);
        ImageView iv_change = (ImageView) helper.getView(R.id.iv_change);
        // Detaching must happen before the setText calls below. Otherwise the old watchers'
        // afterTextChanged would copy this item's text into the previously bound item.
        Object oldPriceWatcher = et_price.getTag(R.id.et_price);
        if (oldPriceWatcher instanceof TextWatcher) {
            et_price.removeTextChangedListener((TextWatcher) oldPriceWatcher);
        }
        Object oldNumWatcher = et_num.getTag(R.id.et_num);
        if (oldNumWatcher instanceof TextWatcher) {
            et_num.removeTextChangedListener((TextWatcher) oldNumWatcher);
        }
        // Fills name, quantity, formatted price and stock while no watcher is attached, so these
        // writes do not change the item.
        helper.setText(R.id.tv_name, item.getGoodSkuvalue1())
                .setText(R.id.et_num, item.getNumber())
                .setText(R.id.et_price, NumberUtils.stringToDoublePrice(item.getCurprice()))
                .setText(R.id.tv_number,item.getGoodSkunum());
        helper.addOnClickListener(R.id.iv_num);
        // The watchers from the previous binding of this holder are removed above.
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limits the price to two decimals by truncation. For example, "12.345" has 6 - 1
                // - 2 = 3 digits after the point, so it is cut to indexOf(".") + 3 = 5 characters,
                // "12.34", with the cursor moved to the end.
                if (s.toString().contains(".")){
                    if(s.length()-1-s.toString().indexOf(".") > 2){
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".")+2+1);
                        et_price.setText(s);
                        et_price.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after it.
                if(s.toString().trim().equals(".")){
                    s = "0"+s;
                    et_price.setText(s);
                    et_price.setSelection(2);
                }

                // A leading zero followed by anything other than "." is cut back to "0". For
                // example, "05" becomes "0".
                if(s.toString().startsWith("0")&&s.toString().trim().length()>1) {
                    if(!s.toString().substring(1, 2).equals(".")){
                        et_price.setText(s.subSequence(0,1));
                        et_price.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                String price=s.toString();
                // Every change, including those made by the setText calls above, stores
                // NumberUtils.getUpPrice of the current text into the item.
                item.setCurprice(NumberUtils.getUpPrice(price));
            }
        };
        et_price.addTextChangedListener(priceWatcher);
        et_price.setTag(R.id.et_price, priceWatcher);
        TextWatcher numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Empty input is left as it is.
                    if (TextUtils.isEmpty(et_num.getText().toString())){
                        return;
                    }
                    int num = Integer.parseInt(et_num.getText().toString());
                    // Counts below the stock in getGoodSkunum pass without a message. An equal or
                    // higher count shows a stock-shortage toast, but the text stays and
                    // afterTextChanged still stores it.
                    if (num<Integer.parseInt(item.getGoodSkunum())){
                        // Rewrites only when the parsed value differs from the text, so "007"
                        // becomes "7". Because "7" then matches its own text, the setText call
                        // does not loop.
                        if (!String.valueOf(num).equals(et_num.getText().toString())) {
                            et_num.setText(String.valueOf(num));
                            et_num.setSelection(et_num.getText().length());
                        }
                    }else {
                        ToastUtils.show("库存数量不足");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                String json=s.toString();
                // The quantity is stored as the raw text, so it can be empty.
                item.setNumber(json);
            }
        };
        et_num.addTextChangedListener(numWatcher);
        et_num.setTag(R.id.et_num, numWatcher);

    }

    public void setGoodsType(int wssubtype) {
        this.wssubtype=wssubtype;
    }
    private int wssubtype;
}
