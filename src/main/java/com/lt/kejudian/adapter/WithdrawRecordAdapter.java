/*
 * Binds withdrawal records to a RecyclerView, one per row, with the time, amount, state label and
 * account details. onBindViewHolder reads each record, fills empty text fields with an empty
 * string, and maps the numeric state to a caption. It also sets which account rows are visible and
 * how they are captioned based on the account type. Views are found once per holder in its
 * constructor.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.ShopWhdListBean;
import com.lt.kejudian.util.NumberUtils;

import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.ViewHolder> {

    /**
     * Indexed by adapter position. getItemCount returns its size.
     */
    private List<ShopWhdListBean.ShopWhds> list;

    public WithdrawRecordAdapter(List<ShopWhdListBean.ShopWhds> list) {
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ShopWhdListBean.ShopWhds bean = list.get(position);
        // A field is written only when non-empty, and TextUtils.isEmpty also treats null as empty.
        // Otherwise the view is cleared.
        if (!TextUtils.isEmpty(bean.getAdTime())) {
            holder.recordTime.setText(bean.getAdTime());
        } else {
            holder.recordTime.setText("");
        }
        if (!TextUtils.isEmpty(bean.getAmount())) {
            // The amount goes through NumberUtils before the yen sign is added.
            holder.tvAmount.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(bean.getAmount())));
        } else {
            holder.tvAmount.setText("");
        }
        // State 0 is applying, 1 awaiting credit, 2 withdrawn and 3 rejected. Any other value
        // clears the text.
        switch (bean.getState()) {
            case 0:
                holder.tvState.setText("申请中");
                break;
            case 1:
                holder.tvState.setText("待入账");
                break;
            case 2:
                holder.tvState.setText("已提现");
                break;
            case 3:
                holder.tvState.setText("审核未通过");
                break;
            default:
                holder.tvState.setText("");
                break;
        }
        // accType 0 is Alipay, 1 bank card and 2 WeChat. Type 1 shows both the account and
        // bank-name rows. Type 2 hides the account row and reuses the bank-name row under a 微信账号
        // caption. Type 0 shows the account row and hides the bank-name row.
        switch (bean.accType) {
            case 0:
                holder.tvAccountType.setText("支付宝账号:");
                holder.llAccount.setVisibility(View.VISIBLE);
                holder.llBankName.setVisibility(View.GONE);
                break;
            case 1:
                holder.tvAccountType.setText("银行卡账号:");
                holder.llAccount.setVisibility(View.VISIBLE);
                holder.llBankName.setVisibility(View.VISIBLE);
                holder.tvBankType.setText("开户行:");
                break;
            case 2:
                holder.tvAccountType.setText("微信账号:");
                holder.llAccount.setVisibility(View.GONE);
                holder.llBankName.setVisibility(View.VISIBLE);
                holder.tvBankType.setText("微信账号:");
                break;
        }
        // Account, holder name and bank name are filled whether or not their row is visible. This
        // means a hidden row still holds the current record's value.
        if (!TextUtils.isEmpty(bean.getAccount())) {
            holder.tvAccount.setText(bean.getAccount());
        } else {
            holder.tvAccount.setText("");
        }
        if (!TextUtils.isEmpty(bean.getAccName())) {
            holder.tvTrueName.setText(bean.getAccName());
        } else {
            holder.tvTrueName.setText("");
        }
        if (!TextUtils.isEmpty(bean.getBankName())) {
            holder.tvBankName.setText(bean.getBankName());
        } else {
            holder.tvBankName.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView recordTime;
        TextView tvState;
        TextView tvAmount;
        TextView tvAccountType;
        TextView tvAccount;
        TextView tvTrueName;
        TextView tvBankName;
        TextView tvBankType;
        LinearLayout llAccount;
        LinearLayout llBankName;

        public ViewHolder(View itemView) {
            super(itemView);
            recordTime = itemView.findViewById(R.id.record_time);
            tvState = itemView.findViewById(R.id.tv_state);
            tvAmount = itemView.findViewById(R.id.tv_amount);
            tvAccountType = itemView.findViewById(R.id.tv_account_type);
            tvAccount = itemView.findViewById(R.id.tv_account);
            llAccount = itemView.findViewById(R.id.ll_account);
            tvTrueName = itemView.findViewById(R.id.tv_true_name);
            llBankName = itemView.findViewById(R.id.ll_bank_name);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            // The bank-type caption view is bound to the tv_back_type id.
            tvBankType = itemView.findViewById(R.id.tv_back_type);
        }
    }
}
