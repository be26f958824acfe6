/*
 * Customizes a Tencent IM chat screen so that custom messages appear as goods cards.
 * customizeChatLayout stores the context and chat layout in static fields, sets the avatar and
 * registers CustomMessageDraw. The chat library then calls onDraw for each custom message. onDraw
 * parses the JSON payload into ChatGoods, inflates a fixed-size card and fills it according to the
 * goods type. It also wires a long press to the message popup menu and a tap to a goods detail
 * screen. customizeChatLayout must run before any draw, because onDraw reads the static fields it
 * sets.
 */
package com.lt.kejudian.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.detail.GoodsDetailCsActivity;
import com.lt.kejudian.activity.detail.GoodsDetailFullReduActivity;
import com.lt.kejudian.activity.detail.GoodsDetailGroupActivity;
import com.lt.kejudian.activity.detail.GoodsDetailLimitActivity;
import com.lt.kejudian.activity.detail.GoodsDetailNewPeopleActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.DisplayUtil;
import com.lt.kejudian.util.NumberUtils;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

public class ChatLayoutHelper {
    private static final String TAG = "ChatLayoutHelper";

    /**
     * Shared by every draw: each call to customizeChatLayout overwrites this value, and later
     * cards inflate views and load images with the most recent context.
     */
    private static Context mContext;
    /**
     * Used by the long-press handler to reach the message layout's popup menu; it holds the last
     * layout passed to customizeChatLayout.
     */
    private static ChatLayout mLayout;

    // 自定义消息渲染时可以根据需要定义不同样式的消息
    public static class CustomMessageData {
        // 以下为自定义消息 JSON 格式中的关键字段
        int version = 1;
        String text = "欢迎加入云通信IM大家庭！";
        String link = "https://cloud.tencent.com/document/product/269/3794";
    }

    /**
     * 自定义聊天界面
     */
    public static void customizeChatLayout(Context context, ChatLayout chatLayout) {
        // Both assignments must happen before the listener is registered and the first custom
        // message is drawn, or onDraw finds null statics.
        mContext = context;
        mLayout = chatLayout;

        // 可以自定义用户头像
        chatLayout.getMessageLayout().setAvatar(R.drawable.ic_more_file);

        // 自定义消息的展示样式，详细见 {@link CustomMessageDraw}
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw());

        chatLayout.getInputLayout();
    }

    /**
     * Builds one goods card per custom message; the card's content and click target depend on the
     * goodsType carried in the message JSON.
     */
    public static class CustomMessageDraw implements IOnCustomMessageDrawListener {

        @SuppressLint("SetTextI18n")
        @Override
        public void onDraw(ICustomMessageViewGroup parent, final MessageInfo messageInfo, final int position) {
            // Assumes the message's first element is a custom element; any other element type
            // makes this cast throw.
            TIMCustomElem element = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
            ChatGoods parsedGoods;
            try {
                // The payload bytes become a String in the platform default charset before Gson
                // maps the JSON to ChatGoods; any parse failure is logged and treated as no data.
                parsedGoods = (new Gson()).fromJson(new String(element.getData()), ChatGoods.class);
            } catch (Exception e) {
                Log.e(TAG, "invalid json: " + new String(element.getData()));
                parsedGoods = null;
            }
            // Copied into a final local so the anonymous click listeners below can capture it.
            final ChatGoods goodSData = parsedGoods;
            // With no data, the card is still inflated and added, but it keeps the layout's
            // defaults and gets no listeners.
            if (goodSData == null) {
                Log.e(TAG, "No Custom Data: " + new String(element.getData()));
            }

            // Inflated with no parent, so the root gets no layout params from XML; the next lines
            // supply a fixed 200 by 320 dp size converted to pixels.
            final View view = LayoutInflater.from(mContext).inflate(R.layout.test_custom_message_layout1, null, false);
            ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(DisplayUtil.dip2px(mContext, 200), DisplayUtil.dip2px(mContext, 320));
            view.setLayoutParams(params);
            parent.addMessageContentView(view);

            ImageView iv_goods_img = view.findViewById(R.id.iv_goods_img);
            TextView tv_goods_name = view.findViewById(R.id.tv_goods_name);
            ImageView iv_goods_type = view.findViewById(R.id.iv_goods_type);
            TextView tv_goods_price = view.findViewById(R.id.tv_goods_price);
            TextView tv_goods_sales = view.findViewById(R.id.tv_goods_sales);
            TextView tv_goods_price_original = view.findViewById(R.id.tv_goods_price_original);

            if (goodSData != null) {

                // Strikes through the original price, which only stays visible for types 6, 8 and
                // 9 after the switch below.
                tv_goods_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tv_goods_price_original.invalidate();//刷新
                tv_goods_price_original.setText(NumberUtils.stringToDoublePrice(goodSData.getGoodsPrice2()));

                Glide.with(mContext).load(goodSData.getGoodsImg()).into(iv_goods_img);
                tv_goods_name.setText(goodSData.getGoodsName());
                tv_goods_price.setText(NumberUtils.stringToDoublePrice(goodSData.getGoodsPrice1()));
                // Sales text that is not an integer counts as 0, so that card hides the sales
                // label instead of crashing.
                int tempGoodsSale;
                try {
                    tempGoodsSale = Integer.parseInt(goodSData.getGoodsSales());
                } catch (NumberFormatException e) {
                    Log.e(TAG, "invalid goodsSales: " + goodSData.getGoodsSales());
                    tempGoodsSale = 0;
                }
                // Example: "25" hides the label, while "30" or "120" shows it; the text is set in
                // both cases.
                if (tempGoodsSale < 30) {
                    tv_goods_sales.setVisibility(View.GONE);
                } else {
                    tv_goods_sales.setVisibility(View.VISIBLE);
                }
                tv_goods_sales.setText("已售卖" + goodSData.getGoodsSales());

                // Types 0 and 3 hide both the original price and the badge. Types 4, 7 and 8 set a
                // badge, and types 6, 8 and 9 show the strike-through price. Types 5 and 9 leave
                // the badge as the layout defines it, and any other type changes no visibility.
                switch (goodSData.getGoodsType()) {
                    case 0:  //常售
                        tv_goods_price_original.setVisibility(View.GONE);
                        iv_goods_type.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        tv_goods_price_original.setVisibility(View.GONE);
                        iv_goods_type.setVisibility(View.INVISIBLE);
                        break;
                    case 4:
                        iv_goods_type.setImageResource(R.drawable.ic_full_redu_flag);
                        tv_goods_price_original.setVisibility(View.GONE);
                        break;
                    case 5:
                        tv_goods_price_original.setVisibility(View.GONE);
                        break;
                    case 6:
                        tv_goods_price_original.setVisibility(View.VISIBLE);
                        iv_goods_type.setImageResource(R.drawable.ic_limit_flag);
                        break;
                    case 7:
                        iv_goods_type.setImageResource(R.drawable.ic_group_flag);
                        tv_goods_price_original.setVisibility(View.GONE);
                        break;
                    case 8:   //自己开的团
                        iv_goods_type.setImageResource(R.drawable.ic_group_flag);
                        tv_goods_price_original.setVisibility(View.VISIBLE);
                        // For group type 8, the name is prefixed with the group size, e.g. pnum 3
                        // and name "Tea" gives "3人团    Tea".
                        tv_goods_name.setText(goodSData.getPnum() + "人团    " + goodSData.getGoodsName());

                        break;
                    case 9:   //新人
                        tv_goods_price_original.setVisibility(View.VISIBLE);
                        break;
                }

                // Makes the whole card respond to taps and long presses, which both need the
                // listeners below.
                view.setClickable(true);
                view.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // Returning true consumes the long press, so the click listener does not
                        // also fire and open a detail screen.
                        mLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, v);
                        return true;
                    }
                });

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("goodsId", goodSData.getGoodsId());
                        // Types 0 and 8 open the same detail screen and are told apart by isAct 0
                        // or 1. Types 4, 6, 7 and 9 each open their own screen, and types 3, 5 or
                        // any other type do nothing on tap.
                        if (goodSData.getGoodsType() == 0) {   //普通商品
                            bundle.putInt("isAct", 0);
                            ActivityCollector.startActivity(GoodsDetailCsActivity.class, bundle);
                        } else if (goodSData.getGoodsType() == 4) {
                            ActivityCollector.startActivity(GoodsDetailFullReduActivity.class, bundle);
                        } else if (goodSData.getGoodsType() == 6) {
                            ActivityCollector.startActivity(GoodsDetailLimitActivity.class, bundle);
                        } else if (goodSData.getGoodsType() == 7) {
                            ActivityCollector.startActivity(GoodsDetailGroupActivity.class, bundle);
                        } else if (goodSData.getGoodsType() == 8) {
                            bundle.putInt("isAct", 1);
                            ActivityCollector.startActivity(GoodsDetailCsActivity.class, bundle);
                        } else if (goodSData.getGoodsType() == 9) {
                            ActivityCollector.startActivity(GoodsDetailNewPeopleActivity.class, bundle);
                        }
                    }
                });
            }
        }
    }
}
