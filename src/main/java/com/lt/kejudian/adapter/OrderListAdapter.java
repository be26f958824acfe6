/*
 * Shows the shop's orders as cards in a RecyclerView. onBindViewHolder fills the order number, the
 * amount and an optional delivery fee, and sets a delivery label from delivtype and distributions.
 * It then nests an OrderGoodsAdapter for the goods and finally sets the status text and button
 * visibility from state, rfstate and orderType. Two callbacks come out of it: a card click reports
 * the position through OnItemClickListener, and a button click reports the tapped view's id plus
 * the position through OnItemBtnClickListener. Holders are recycled, and each branch touches only
 * the views it names, so any view a branch skips keeps what the previous order bound to that
 * holder left there.
 */
package com.lt.kejudian.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lt.kejudian.R;
import com.lt.kejudian.bean.OrderListBean;
import com.lt.kejudian.listener.OnItemClickListener;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.view.CustomInListView;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.ViewHolder> {
    private Context context;
    private List<OrderListBean.DataBeanX.OrderBean> list;
    private OnItemClickListener onItemClickListener;
    private OnItemBtnClickListener onItemBtnClickListener;

    public OrderListAdapter(Context context, List<OrderListBean.DataBeanX.OrderBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderListBean.DataBeanX.OrderBean bean = list.get(position);
        // The lambda captures the position at bind time, and the listener field is read only when
        // the card is tapped.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(view, position);
            }
        });
        holder.tvOrderCode.setText(String.format("订单编号: %s", bean.getOrderno()));
        holder.tvTotalPrice.setText(String.format("¥%s", NumberUtils.stringToDoublePrice(bean.getAmount())));
        // An empty or null fee clears the label, so a recycled holder does not keep showing the
        // previous order's fee.
        if (!TextUtils.isEmpty(bean.getDisCusFee())) {
            holder.tvDisPrice.setText(String.format("(含配送费%s元)", NumberUtils.stringToDoublePrice(bean.getDisCusFee())));
        } else {
            holder.tvDisPrice.setText("");
        }
        // A delivtype of 0 gives the self-pickup label. Otherwise, a distributions string equal to
        // "0" means shop delivery and any other value means platform delivery. distributions must
        // be non-null here. The tvState and tvRight values set below can be replaced by the state
        // section further down. For example, state 4 overwrites tvState with 待评价 and then hides
        // the button row.
        if (bean.getDelivtype() == 0) {
            holder.tvDisState.setText("[用户自取]");
            holder.tvDisState.setTextColor(GlobalUtils.getColor(R.color.color_F567));
        } else {
            if (!bean.getDistributions().equals("0")) {
                holder.tvDisState.setText("[平台配送]");
                holder.tvDisState.setTextColor(GlobalUtils.getColor(R.color.color_green));
                // Platform delivery: a destate of 1 shows tvRight as 确认派单, and a destate of 0
                // hides it. Other destate values leave both views as they were.
                if (bean.getDestate() == 1) {
                    holder.tvState.setText("待派送");
                    holder.tvRight.setText("确认派单");
                    holder.tvRight.setVisibility(View.VISIBLE);
                } else if (bean.getDestate() == 0) {
                    holder.tvState.setText("待接单");
                    holder.tvRight.setVisibility(View.GONE);
                }
            } else {
                holder.tvDisState.setText("[店铺配送]");
                holder.tvDisState.setTextColor(GlobalUtils.getColor(R.color.color_green));
                // Shop delivery only changes the status and button when destate is 2.
                if (bean.getDestate() == 2) {
                    holder.tvState.setText("待配送");
                    holder.tvRight.setText("去配送");
                    holder.tvRight.setVisibility(View.VISIBLE);
                }
            }
        }
        // With an empty goods list, no new adapter is set and the nested list keeps whatever the
        // holder had before.
        if (!ListUtils.isEmpty(bean.getGoodsList())) {
            OrderGoodsAdapter adapter = new OrderGoodsAdapter(context, bean.getGoodsList());
            holder.listView.setAdapter(adapter);
        }
        // The type tag is visible only for order types 3 and 13.
        if (bean.getOrderType() == 3 || bean.getOrderType() == 13) {
            holder.tv_order_type.setVisibility(View.VISIBLE);
        } else {
            holder.tv_order_type.setVisibility(View.GONE);
        }
        // States 4, 5 and 6 set the status text and hide the divider and the button container.
        // Order type 3 also hides tvLeft and tvRight, while other types leave those two as they
        // were.
        if (bean.getState() == 4) {
            holder.tvState.setText("待评价");
            if (bean.getOrderType() == 3) {
                holder.line.setVisibility(View.GONE);
                holder.llBtn.setVisibility(View.GONE);
                holder.tvRight.setVisibility(View.GONE);
                holder.tvLeft.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.llBtn.setVisibility(View.GONE);

            }
        } else if (bean.getState() == 5) {
            holder.tvState.setText("已完成");
            if (bean.getOrderType() == 3) {
                holder.line.setVisibility(View.GONE);
                holder.llBtn.setVisibility(View.GONE);
                holder.tvRight.setVisibility(View.GONE);
                holder.tvLeft.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.llBtn.setVisibility(View.GONE);

            }
        } else if (bean.getState() == 6) {
            holder.tvState.setText("已取消");
            if (bean.getOrderType() == 3) {
                holder.line.setVisibility(View.GONE);
                holder.llBtn.setVisibility(View.GONE);
                holder.tvRight.setVisibility(View.GONE);
                holder.tvLeft.setVisibility(View.GONE);
            } else {
                holder.line.setVisibility(View.GONE);
                holder.llBtn.setVisibility(View.GONE);

            }
        } else if (bean.getState() == 10) {
            // State 10 branches on the refund state string "0", "1" or "2", so getRfstate() must
            // be non-null. Under "0", both buttons get labels and listeners, but tvLeft is hidden,
            // and tvRight is visible only when the order type is not 3. The button container and
            // divider are hidden either way.
            if (bean.getRfstate().equals("0")) {
                holder.tvState.setText("申请退款中");
                holder.tvLeft.setText("拒绝退款");
                holder.tvRight.setText("同意退款");
                holder.tvLeft.setOnClickListener(view -> {
                    if (onItemBtnClickListener != null) {
                        // The callback receives the layout id of tv_left or tv_right, which is how
                        // the caller tells the two buttons apart.
                        onItemBtnClickListener.onItemBtnClick(holder.tvLeft.getId(), position);
                    }
                });
                holder.tvRight.setOnClickListener(view -> {
                    if (onItemBtnClickListener != null) {
                        onItemBtnClickListener.onItemBtnClick(holder.tvRight.getId(), position);
                    }
                });
                holder.tvLeft.setVisibility(View.GONE);
                if (bean.getOrderType() == 3) {
                    holder.tvRight.setVisibility(View.GONE);
                    holder.llBtn.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                } else {
                    holder.tvRight.setVisibility(View.VISIBLE);
                    holder.llBtn.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                }
            } else if (bean.getRfstate().equals("1")) {
                holder.tvState.setText("同意退款");
                if (bean.getOrderType() == 3) {
                    holder.line.setVisibility(View.GONE);
                    holder.llBtn.setVisibility(View.GONE);
                    holder.tvRight.setVisibility(View.GONE);
                    holder.tvLeft.setVisibility(View.GONE);
                } else {
                    holder.line.setVisibility(View.GONE);
                    holder.llBtn.setVisibility(View.GONE);

                }
            } else if (bean.getRfstate().equals("2")) {
                // Refund state "2" only changes the text, so every visibility stays as set by the
                // delivery section or an earlier bind.
                holder.tvState.setText("拒绝退款");
            }

        } else {
            // States below 4 and state 14 are handled here. Any other value matches no case, so
            // tvState keeps the text from the delivery section or from the previous order on this
            // holder.
            switch (bean.getState()) {
                case 0:
                    holder.tvState.setText("待付款");
                    if (bean.getOrderType() == 3) {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.GONE);
                        holder.tvLeft.setVisibility(View.GONE);
                    } else {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);

                    }
                    break;
                case 1:
                    holder.tvState.setText("拼团中");
                    holder.line.setVisibility(View.GONE);
                    holder.llBtn.setVisibility(View.GONE);
                    break;
                case 2:
                    holder.tvState.setText("待配送");
                    // In state 2, the buttons change only for delivtype 1. A distributions value
                    // other than "0" hides both buttons. A value of "0" shows tvRight as 店铺配送,
                    // although the container and divider are still hidden.
                    if (bean.getDelivtype() == 1) {
                        if (!bean.getDistributions().equals("0")) {
                            holder.tvLeft.setVisibility(View.GONE);
                            holder.tvRight.setVisibility(View.GONE);
                            holder.line.setVisibility(View.GONE);
                            holder.llBtn.setVisibility(View.GONE);
                        } else {
                            holder.tvLeft.setVisibility(View.GONE);
                            holder.tvRight.setVisibility(View.VISIBLE);
                            holder.tvRight.setText("店铺配送");
                            holder.line.setVisibility(View.GONE);
                            holder.llBtn.setVisibility(View.GONE);
                        }
                        // Both click listeners are attached in either distributions case.
                        // view.getId() here is the id of the tapped button itself.
                        holder.tvLeft.setOnClickListener(view -> {
                            if (onItemBtnClickListener != null) {
                                onItemBtnClickListener.onItemBtnClick(view.getId(), position);
                            }
                        });
                        holder.tvRight.setOnClickListener(view -> {
                            if (onItemBtnClickListener != null) {
                                onItemBtnClickListener.onItemBtnClick(view.getId(), position);
                            }
                        });
                    }

                    break;
                case 3:
                    holder.tvState.setText("配送中");
                    if (bean.getOrderType() == 3) {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.GONE);
                        holder.tvLeft.setVisibility(View.GONE);
                    } else {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);

                    }
                    break;
                case 5:
                    holder.tvState.setText("已完成");
                    if (bean.getOrderType() == 3) {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.GONE);
                        holder.tvLeft.setVisibility(View.GONE);
                    } else {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);

                    }
                    break;
                case 6:
                    holder.tvState.setText("已取消");
                    if (bean.getOrderType() == 3) {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);
                        holder.tvRight.setVisibility(View.GONE);
                        holder.tvLeft.setVisibility(View.GONE);
                    } else {
                        holder.line.setVisibility(View.GONE);
                        holder.llBtn.setVisibility(View.GONE);

                    }
                    break;
                case 14:
                    holder.tvState.setText("待取货");
                    holder.tvRight.setText("确认取货");
                    // The listener is attached, but tvRight is hidden a few lines below, so it
                    // fires only if another bind later shows this view without replacing the
                    // listener.
                    holder.tvRight.setOnClickListener(view -> {
                        if (onItemBtnClickListener != null) {
                            onItemBtnClickListener.onItemBtnClick(holder.tvRight.getId(), position);
                        }
                    });
                    holder.tvLeft.setVisibility(View.GONE);
                    holder.tvRight.setVisibility(View.GONE);
                    holder.line.setVisibility(View.GONE);
                    holder.llBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Setting this after rows are bound still works, because the card lambdas read the field at
     * click time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemBtnClickListener(OnItemBtnClickListener onItemBtnClickListener) {
        this.onItemBtnClickListener = onItemBtnClickListener;
    }

    /**
     * Looks up every view of item_order once per holder. The nested goods list is made
     * non-focusable, non-clickable and disabled, so it does not take focus or handle clicks
     * itself, leaving taps to the card's own listener.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderCode;
        TextView tvDisState;
        TextView tvTotalPrice;
        TextView tvState;
        CustomInListView listView;
        TextView tvDisPrice;
        View line;
        TextView tvLeft;
        TextView tvRight;
        TextView tv_order_type;
        LinearLayout llBtn;

        public ViewHolder(View view) {
            super(view);
            tvOrderCode = view.findViewById(R.id.tv_order_code);
            tvDisState = view.findViewById(R.id.tv_disState);
            tvTotalPrice = view.findViewById(R.id.tv_totalPrice);
            tvState = view.findViewById(R.id.tv_state);
            listView = view.findViewById(R.id.listView);
            tvDisPrice = view.findViewById(R.id.tv_disPrice);
            line = view.findViewById(R.id.line);
            tvLeft = view.findViewById(R.id.tv_left);
            tvRight = view.findViewById(R.id.tv_right);
            tv_order_type = view.findViewById(R.id.tv_order_type);
            llBtn = view.findViewById(R.id.ll_btn);
            listView.setFocusable(false);
            listView.setClickable(false);
            listView.setEnabled(false);
        }
    }

    /**
     * id is the view id of the tapped button, and position is the adapter position captured when
     * the row was bound.
     */
    public interface OnItemBtnClickListener {
        void onItemBtnClick(int id, int position);
    }
}
