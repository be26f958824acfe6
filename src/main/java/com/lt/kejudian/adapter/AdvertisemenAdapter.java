/*
 * Binds a list of advertisement entries to RecyclerView rows, each showing a sequence number, a
 * label chosen from the entry's link type and value, and an image loaded with Glide. The caller
 * passes the list and a Context to the constructor, and the list reference is kept rather than
 * copied, so later changes to it appear once the caller notifies the adapter. Taps and long
 * presses on the image are passed, with the row position, to an optional
 * OnItemClickAndLongListener set through setOnItemClickAndLongListener. Every row uses the same
 * layout and view type.
 */
package com.lt.kejudian.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.ShopImgBean;
import com.lt.kejudian.listener.OnItemClickAndLongListener;
import com.lt.kejudian.util.OptionsUtils;

import java.util.ArrayList;
import java.util.List;

public class AdvertisemenAdapter extends RecyclerView.Adapter<AdvertisemenAdapter.ViewHolder> {

    /**
     * The empty list is replaced by the constructor argument, so getItemCount and binding read
     * whatever list the caller supplied.
     */
    private List<ShopImgBean.DataBeanX.DataBean> data = new ArrayList<>();
    private Context context;
    /**
     * This single view type is returned for every position because all rows share item_rv_advert.
     */
    private static final int VIEW = 1;

    public AdvertisemenAdapter(Activity activity, Context context, List<ShopImgBean.DataBeanX.DataBean> data) {
        this.context = context;
        this.data = data;
    }

    private OnItemClickAndLongListener onItemClickAndLongListener;

    public void setOnItemClickAndLongListener(OnItemClickAndLongListener onItemClickAndLongListener) {
        this.onItemClickAndLongListener = onItemClickAndLongListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but attachToRoot false applies the parent's layout params and
        // leaves attaching the row to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_rv_advert, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        final int position = i;

        ShopImgBean.DataBeanX.DataBean bean = data.get(position);
        // Concatenating with "" hands setText a string, so the seq value is shown as text.
        viewHolder.itme_rv_advert_seq.setText(bean.getSeq() + "");

        // urltype 0 and any urltype other than 0 or 1 each get one fixed label, while urltype 1
        // picks the label by urlvalue, e.g. "4" gives 限时抢购 and "3" gives 零售满减; urlvalue strings
        // other than these five set no label in this bind.
        if (bean.getUrltype() == 0) {
            viewHolder.itme_rv_advert_name.setText("商品");
        } else if (bean.getUrltype() == 1) {
            switch (bean.getUrlvalue()) {
                case "1":
                    viewHolder.itme_rv_advert_name.setText("大众拼团");
                    break;
                case "6":
                    viewHolder.itme_rv_advert_name.setText("小众团拼");
                    break;
                case "4":
                    viewHolder.itme_rv_advert_name.setText("限时抢购");
                    break;
                case "5":
                    viewHolder.itme_rv_advert_name.setText("优惠券");
                    break;
                case "3":
                    viewHolder.itme_rv_advert_name.setText("零售满减");
                    break;
            }
        } else {
            viewHolder.itme_rv_advert_name.setText("活动公告");
        }

        // Glide is tied to the adapter's context and uses the shared OptionsUtils.defaultOptions
        // request options.
        Glide.with(context).load(data.get(position).getImg()).apply(OptionsUtils.defaultOptions()).into(viewHolder.imageViewOne);
        // The listener field is read when the tap happens, not at bind time, so a listener set
        // after binding still receives taps on rows already shown.
        viewHolder.imageViewOne.setOnClickListener(view -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemClick(position);
            }
        });
        // Returning false leaves the long press unconsumed after the listener has run.
        viewHolder.imageViewOne.setOnLongClickListener(view -> {
            if (onItemClickAndLongListener != null) {
                onItemClickAndLongListener.onItemLongClick(view, position);
            }
            return false;
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageViewOne;
        private TextView itme_rv_advert_seq;
        private TextView itme_rv_advert_name;

        public ViewHolder(@NonNull final View itemView) {
            super(itemView);
            imageViewOne = (ImageView) itemView.findViewById(R.id.itme_rv_advert_img);
            itme_rv_advert_seq = (TextView) itemView.findViewById(R.id.itme_rv_advert_seq);
            itme_rv_advert_name = (TextView) itemView.findViewById(R.id.itme_rv_advert_name);
        }
    }
}
