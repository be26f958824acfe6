/*
 * Binds pickup orders to recycler rows. Each row shows an order number, a ¥-prefixed total, a
 * nested goods list, a check button, and a status label with action buttons picked by the order's
 * state and order type. The caller's list is kept by reference, so check flags written into its
 * beans are visible to the caller, who also gets the whole list back through the check callback.
 * Row taps report the position, and action buttons report the tapped view's id with the position.
 * All three listeners are set through setters and read when the event happens; the check listener
 * is called directly, so it has to be set before any row can be toggled.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.VernoOrderListBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.view.CheckRadioButton;
import com.lt.kejudian.view.CustomInListView;

import java.util.List;

public class PickUpOrderListAdapter extends RecyclerView.Adapter<PickUpOrderListAdapter.ViewHolder> {
    /**
     * Used only to build each row's nested goods adapter; inflation uses the parent's context
     * instead.
     */
    private Context context;
    /**
     * The caller's list, held without copying; its size is the item count and its beans receive
     * the check flags.
     */
    private List<VernoOrderListBean.DataBean> list;
    private OnRadioClickListener onRadioClickListener;
    private OnItemClickListener onItemClickListener;
    /**
     * Receives action-button taps as the view id of tvLeft or tvRight plus the bound position.
     */
    private OnItemBtnClickListener onItemBtnClickListener;

    public PickUpOrderListAdapter(Context context, List<VernoOrderListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Inflates item_pickup_order against the parent so its layout params apply, with attach false
     * because RecyclerView adds the view itself.
     */
    @NonNull
    @Override
    public PickUpOrderListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pickup_order, viewGroup, false);
        return new PickUpOrderListAdapter.ViewHolder(inflate);
    }

    /**
     * Looks up every row view once so that binding does not search the view tree again.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView tvOrderCode;
        private final TextView tvDisState;
        private final TextView tvTotalPrice;
        private final TextView tvState;
        private final CustomInListView listView;
        private final TextView tvDisPrice;
        private final View line;
        private final TextView tvRight;
        private final TextView tvLeft;
        private final TextView tv_order_type;
        private final LinearLayout llBtn;


        private final CheckRadioButton rbSelect;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvOrderCode = itemView.findViewById(R.id.tv_order_code);
            tvDisState = itemView.findViewById(R.id.tv_disState);
            tvTotalPrice = itemView.findViewById(R.id.tv_totalPrice);
            tvState = itemView.findViewById(R.id.tv_state);
            listView = itemView.findViewById(R.id.listView);
            tvDisPrice = itemView.findViewById(R.id.tv_disPrice);
            line = itemView.findViewById(R.id.line);
            tvLeft = itemView.findViewById(R.id.tv_left);
            tvRight = itemView.findViewById(R.id.tv_right);
            tv_order_type = itemView.findViewById(R.id.tv_order_type);
            llBtn = itemView.findViewById(R.id.ll_btn);

            rbSelect = itemView.findViewById(R.id.rb_select);

            // The nested goods list is made non-focusable, non-clickable and disabled so that taps
            // on it reach the row's own click listener instead of being taken by the list.
            listView.setFocusable(false);
            listView.setClickable(false);
            listView.setEnabled(false);

        }
    }

    @Override
    public void onBindViewHolder(@NonNull PickUpOrderListAdapter.ViewHolder viewHolder, int i) {

        VernoOrderListBean.DataBean dataBean = list.get(i);

        // The listener is replaced on every bind and captures i, the position at bind time, which
        // is what onItemClick receives.
        viewHolder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, i);
            }
        });

        // 订单号
        viewHolder.tvOrderCode.setText(String.format("订单编号: %s", dataBean.getOrderno()));
        // 合计金额
        viewHolder.tvTotalPrice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(dataBean.getAmount())));
        // The button shows the bean's check state, set before the listener so that a reused row
        // doesn't write its old state into this bean. A change is copied into the bean at this
        // position, and the whole list is then handed over, so the listener can read every checked
        // order.
        viewHolder.rbSelect.setOnCheckedChangeListener(null);
        viewHolder.rbSelect.setChecked(dataBean.getChecked());
        viewHolder.rbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    list.get(i).setChecked(true);
                } else {
                    list.get(i).setChecked(false);
                }
                onRadioClickListener.onItemClick(list);
            }
        });
        // 商品item
        if (!ListUtils.isEmpty(dataBean.getOrderGoods())) {
            // A fresh VernoOrderGoodsAdapter is built on each bind over this order's goods; an
            // order with no goods sets nothing here.
            viewHolder.listView.setAdapter(new VernoOrderGoodsAdapter(context, dataBean.getOrderGoods()));
        }
        // Order type 3 shows the tv_order_type tag; every other type hides it.
        if (dataBean.getOrderType() == 3) {
            viewHolder.tv_order_type.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tv_order_type.setVisibility(View.GONE);
        }

        // States 4, 5 and 6 set only the label and the buttons. Order type 3 hides line, llBtn,
        // tvRight and tvLeft, while any other type hides just line and llBtn and leaves tvLeft and
        // tvRight as they were.
        if (dataBean.getState() == 4) { // 待评价
            viewHolder.tvState.setText("待评价");
            if (dataBean.getOrderType() == 3){
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.llBtn.setVisibility(View.GONE);
                viewHolder.tvRight.setVisibility(View.GONE);
                viewHolder.tvLeft.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.llBtn.setVisibility(View.GONE);
            }
        } else if (dataBean.getState() == 5) { // 已完成
            viewHolder.tvState.setText("已完成");
            if (dataBean.getOrderType() == 3){
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.llBtn.setVisibility(View.GONE);
                viewHolder.tvRight.setVisibility(View.GONE);
                viewHolder.tvLeft.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.llBtn.setVisibility(View.GONE);
            }
        } else if (dataBean.getState() == 6) {  // 已取消
            viewHolder.tvState.setText("已取消");
            if (dataBean.getOrderType() == 3){
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.llBtn.setVisibility(View.GONE);
                viewHolder.tvRight.setVisibility(View.GONE);
                viewHolder.tvLeft.setVisibility(View.GONE);
            } else {
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.llBtn.setVisibility(View.GONE);
            }
        } else if (dataBean.getState() == 10) {  // 退款

            if (dataBean.getRfstate().equals("0")) {
                viewHolder.tvState.setText("申请退款中");
                viewHolder.tvLeft.setText("拒绝退款");
                viewHolder.tvRight.setText("同意退款");
                // Both refund buttons report their own view id, so one OnItemBtnClickListener can
                // tell tvLeft from tvRight at the same position.
                viewHolder.tvLeft.setOnClickListener(v -> {
                    if (onItemBtnClickListener != null) {
                        onItemBtnClickListener.onItemBtnClick(viewHolder.tvLeft.getId(), i);
                    }
                });
                viewHolder.tvRight.setOnClickListener(v -> {
                    if (onItemBtnClickListener != null) {
                        onItemBtnClickListener.onItemBtnClick(viewHolder.tvRight.getId(), i);
                    }
                });

                // Example: state 10, rfstate "0" and order type 1 give the label 申请退款中, with
                // tvLeft hidden, tvRight visible reading 同意退款, and llBtn and line hidden. With
                // order type 3, tvRight is hidden too.
                viewHolder.tvLeft.setVisibility(View.GONE);
                if (dataBean.getOrderType() == 3) {
                    viewHolder.tvRight.setVisibility(View.GONE);
                    viewHolder.llBtn.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.GONE);
                } else {
                    viewHolder.tvRight.setVisibility(View.VISIBLE);
                    viewHolder.llBtn.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.GONE);
                }
            } else if (dataBean.getRfstate().equals("1")) {
                viewHolder.tvState.setText("同意退款");
                if (dataBean.getOrderType() == 3){
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.llBtn.setVisibility(View.GONE);
                    viewHolder.tvRight.setVisibility(View.GONE);
                    viewHolder.tvLeft.setVisibility(View.GONE);
                } else {
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.llBtn.setVisibility(View.GONE);
                }
            } else if (dataBean.getRfstate().equals("2")) {
                viewHolder.tvState.setText("拒绝退款");
            }
        } else {

            // All other states go through this switch; a state with no matching case sets neither
            // the label nor any visibility.
            switch (dataBean.getState()) {
                case 0:
                    viewHolder.tvState.setText("待付款");
                    if (dataBean.getOrderType() == 3){
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                        viewHolder.tvRight.setVisibility(View.GONE);
                        viewHolder.tvLeft.setVisibility(View.GONE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                    }

                    break;
                // State 1 hides line and llBtn for every order type.
                case 1:
                    viewHolder.tvState.setText("拼团中");
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.llBtn.setVisibility(View.GONE);
                    break;
                // State 2 sets only the label.
                case 2:
                    viewHolder.tvState.setText("待配送");
                    break;
                case 3:
                    viewHolder.tvState.setText("配送中");
                    if (dataBean.getOrderType() == 3){
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                        viewHolder.tvRight.setVisibility(View.GONE);
                        viewHolder.tvLeft.setVisibility(View.GONE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                    }

                    break;
                case 5:
                    viewHolder.tvState.setText("已完成");
                    if (dataBean.getOrderType() == 3){
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                        viewHolder.tvRight.setVisibility(View.GONE);
                        viewHolder.tvLeft.setVisibility(View.GONE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                    }
                    break;
                case 6:
                    viewHolder.tvState.setText("已取消");
                    if (dataBean.getOrderType() == 3){
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                        viewHolder.tvRight.setVisibility(View.GONE);
                        viewHolder.tvLeft.setVisibility(View.GONE);
                    } else {
                        viewHolder.line.setVisibility(View.GONE);
                        viewHolder.llBtn.setVisibility(View.GONE);
                    }
                    break;
                // State 14 gives tvRight the confirm-pickup text and a listener that reports its
                // id and position, then hides all four button views.
                case 14:
                    viewHolder.tvState.setText("待取货");
                    viewHolder.tvRight.setText("确认取货");
                    viewHolder.tvRight.setOnClickListener(v -> {
                        if (onItemBtnClickListener != null) {
                            onItemBtnClickListener.onItemBtnClick(viewHolder.tvRight.getId(), i);
                        }
                    });

                    viewHolder.tvLeft.setVisibility(View.GONE);
                    viewHolder.tvRight.setVisibility(View.GONE);
                    viewHolder.line.setVisibility(View.GONE);
                    viewHolder.llBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Counts the shared list, so its size bounds every list.get(i) made during binding.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Receives the whole list after each check change, with the changed bean already updated.
     */
    public void setOnRadioClickListener(OnRadioClickListener onRadioClickListener) {
        this.onRadioClickListener = onRadioClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener onItemBtnClickListener) {
        this.onItemBtnClickListener = onItemBtnClickListener;
    }

    /**
     * Called with the entire order list rather than the changed item, so the implementer reads
     * getChecked() on each bean to find the selected orders.
     */
    public interface OnRadioClickListener {
        void onItemClick(List<VernoOrderListBean.DataBean> list);
    }


    /**
     * id is the R.id of tvLeft or tvRight, and position is the row's bound position.
     */
    public interface OnItemBtnClickListener {
        void onItemBtnClick(int id, int position);
    }
}
