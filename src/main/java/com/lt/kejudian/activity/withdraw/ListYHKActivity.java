/*
 * The bank-card variant of the account picker. It lists and binds acctype 1 and swaps in
 * ListYHKAdapter, which also supplies the touch point for the unbind popup.
 */
package com.lt.kejudian.activity.withdraw;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.adapter.ListYHKAdapter;
import com.lt.kejudian.bean.GetBindAccountListBean;

import java.util.List;

/**
 * 选择提现账户（银行卡）: ListZFBActivity's screen for bank cards; returns "yhk_data".
 */
public class ListYHKActivity extends ListZFBActivity {
    /**
     * Set by createAdapter during the parent's initView; clickXY needs it non-null.
     */
    private ListYHKAdapter yhkAdapter;

    @Override
    protected int acctype() {
        return 1;
    }

    @Override
    protected String resultKey() {
        return "yhk_data";
    }

    @Override
    protected BaseQuickAdapter<GetBindAccountListBean.BindListBean, BaseViewHolder> createAdapter(
            List<GetBindAccountListBean.BindListBean> data) {
        yhkAdapter = new ListYHKAdapter(data);
        return yhkAdapter;
    }

    @Override
    protected int[] clickXY() {
        return yhkAdapter.getClickXY();
    }
}
