/*
 * Lists goods items of GoodsListComBean in a RecyclerView, showing each item's name, two prices,
 * stock, sales, a status label and a rounded image. onBindViewHolder formats the prices through
 * NumberUtils and chooses the status text and color from checkstate first and state second. Taps
 * on the row container go to an optional OnItemClickAndLongListener together with the adapter
 * position.
 */
package com.lt.kejudian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.GoodsListComBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.util.NumberUtils;
import com.lt.kejudian.util.OptionsUtils;

import java.util.List;

public class NewPeopleAdapter extends RecyclerView.Adapter<NewPeopleAdapter.ViewHolder> {

    private Context context;
    private List<GoodsListComBean.DataBeanX.DataBean> list;
    private OnItemClickAndLongListener onItemClickAndLongListener;

    public void setOnItemClickAndLongListener(OnItemClickAndLongListener onItemClickAndLongListener) {
        this.onItemClickAndLongListener = onItemClickAndLongListener;
    }

    public NewPeopleAdapter(Context context, List<GoodsListComBean.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the adapter's context rather than the parent's; attachToRoot false leaves
        // attaching the view to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.itme_new_people_rv, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        GoodsListComBean.DataBeanX.DataBean item = list.get(position);

        holder.new_poeple_rv_name.setText(item.getName());

        // String.valueOf turns each price into a string before NumberUtils formats it, and the
        // label is then prepended.
        holder.new_poeple_rv_limit.setText("专享价: ￥" + NumberUtils.stringToDoublePrice(String.valueOf(item.getMinprice())));
        holder.new_poeple_rv_cur.setText("原价: " + NumberUtils.stringToDoublePrice(String.valueOf(item.getCurprice())));
        holder.new_poeple_rv_num.setText("库存: " + item.getSkunum());
        holder.new_poeple_rv_unit.setText("已售: " + item.getSales());


        // checkstate is tested before state, so an item with checkstate 0 or 2 shows that status
        // whatever its state is; only other checkstate values reach the state checks. If no case
        // matches, for example checkstate 1 with state 1, this call does not set the status view.
        if (item.getCheckstate() == 0) {
            holder.new_poeple_rv_state.setText("待审核");
            holder.new_poeple_rv_state.setTextColor(context.getResources().getColor(R.color.color_f10));
        } else if (item.getCheckstate() == 2) {
            holder.new_poeple_rv_state.setText("已弃审");
            holder.new_poeple_rv_state.setTextColor(context.getResources().getColor(R.color.color_f10));
        } else if (item.getState() == 0) {
            holder.new_poeple_rv_state.setText("已上架");
            holder.new_poeple_rv_state.setTextColor(context.getResources().getColor(R.color.color_green));
        } else if (item.getState() == 2) {
            holder.new_poeple_rv_state.setText("已下架");
            holder.new_poeple_rv_state.setTextColor(context.getResources().getColor(R.color.color_f10));
        }

        // Glide loads the image asynchronously with the transform that OptionsUtils builds from
        // the context and 5.
        Glide.with(context).load(item.getImg()).apply(OptionsUtils.transform(context, 5)).into(holder.new_poeple_rv_img);

        // Only the new_poeple_rv_item container gets a click listener; nothing here handles long
        // presses, and when no listener is set the tap does nothing.
        holder.new_poeple_rv_item.setOnClickListener(v -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout new_poeple_rv_item;
        private TextView new_poeple_rv_name;
        private TextView new_poeple_rv_limit;
        private TextView new_poeple_rv_cur;
        private TextView new_poeple_rv_num;
        private TextView new_poeple_rv_unit;
        private TextView new_poeple_rv_state;
        private ImageView new_poeple_rv_img;

        /**
         * Finds every child view once per inflated row; the ids must exist in itme_new_people_rv
         * or the fields stay null.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            this.new_poeple_rv_name = (TextView) itemView.findViewById(R.id.new_poeple_rv_name);
            this.new_poeple_rv_limit = (TextView) itemView.findViewById(R.id.new_poeple_rv_limit);
            this.new_poeple_rv_cur = (TextView) itemView.findViewById(R.id.new_poeple_rv_cur);
            this.new_poeple_rv_num = (TextView) itemView.findViewById(R.id.new_poeple_rv_num);
            this.new_poeple_rv_unit = (TextView) itemView.findViewById(R.id.new_poeple_rv_unit);
            this.new_poeple_rv_state = (TextView) itemView.findViewById(R.id.new_poeple_rv_state);
            this.new_poeple_rv_img = (ImageView) itemView.findViewById(R.id.new_poeple_rv_img);
            this.new_poeple_rv_item = (LinearLayout) itemView.findViewById(R.id.new_poeple_rv_item);
        }
    }
}
