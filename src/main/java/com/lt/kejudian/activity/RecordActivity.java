/*
 * Shows payment records from ShopPaymentBean beans in a RecyclerView and opens BillActivity with
 * the record the user taps. initView finds the views, wires their clicks and creates a
 * RecordAdapter over mData. seveData refills that same list in place and tells the adapter to
 * redraw. Tapping the search row builds a date-time picker whose confirm button stores the chosen
 * day in adtime as text.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.githang.statusbar.StatusBarCompat;
import com.lt.kejudian.R;
import com.lt.kejudian.adapter.RecordAdapter;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.ShopPaymentBean;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.TimeUtils;
import com.lt.kejudian.view.DividerItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity implements View.OnClickListener {


    private ImageView rech_fan_iv;
    private LinearLayout null_record;
    private RecyclerView rech_rv;
    private SmartRefreshLayout rech_refresh;
    /**
     * Only ever cleared and refilled in seveData and never reassigned, so the reference handed to
     * RecordAdapter in initView keeps pointing at the list being shown.
     */
    private List<ShopPaymentBean.BeansBean> mData = new ArrayList<>();
    RecordAdapter adapter;
    private LinearLayout record_ll_search ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(RecordActivity.this, GlobalUtils.getColor(R.color.color_home_blue));
        rech_fan_iv = findViewById(R.id.rech_fan_iv);
        rech_fan_iv.setOnClickListener(this);
        null_record = findViewById(R.id.null_record);
        null_record.setOnClickListener(this);
        record_ll_search=findViewById(R.id.record_ll_search);
        record_ll_search.setOnClickListener(this);
        rech_rv = findViewById(R.id.rech_rv);
        rech_refresh = findViewById(R.id.rech_refresh);
        rech_refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        //1.配置RecycleView
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rech_rv.setLayoutManager(manager);
        rech_rv.addItemDecoration(new DividerItemDecoration(this, 1));
        //2.配置适配器
        adapter = new RecordAdapter(R.layout.item_rv_record, mData);
        rech_rv.setAdapter(adapter);
        // Responds to clicks on child views inside a row (BaseQuickAdapter's child click), not on
        // the row as a whole. It passes the record at that position to BillActivity as a
        // Serializable under the key "data".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes mData directly because the adapter shares this list.
                bundle.putSerializable("data", mData.get(position));
                ActivityCollector.startActivity(RecordActivity.this, BillActivity.class, bundle);
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rech_fan_iv:
                finish();
                break;
            case R.id.null_record:
                break;
            case R.id.record_ll_search:
                setupTime();
                break;
        }
    }


    /**
     * A new picker is built on every setupTime call. The button listeners read this field when
     * clicked, so they act on the most recently built picker.
     */
    private TimePickerView pvDate = null;
    private String timeYMD;
    private void setupTime() {

        // The selection callback keeps only year, month and day from the picked Date. Any hour,
        // minute and second chosen on the wheels are dropped from adtime.
        pvDate = new TimePickerBuilder(RecordActivity.this, (date, v) -> {//选中事件回调
            adtime = TimeUtils.timestampToFormatTime(date.getTime(), "yyyy-MM-dd");


        })
                .setLayoutRes(R.layout.layout_select_date, new CustomListener() {


                    // Replaces the picker's stock header with layout_select_date and wires that
                    // layout's own cancel and confirm buttons.
                    @Override
                    public void customLayout(View v) {
                        v.findViewById(R.id.ll_wheel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvDate.dismiss();
                            }
                        });

                        v.findViewById(R.id.tv_next_step).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData hands the wheels' current value to the selection
                                // callback above, which writes adtime, and dismiss then closes the
                                // picker. Cancel only dismisses, so it leaves adtime unchanged.
                                pvDate.returnData();
                                pvDate.dismiss();

                            }
                        });

                    }
                })
                .setContentTextSize(16)
                .setLineSpacingMultiplier(2)
                .setTextColorOut(getResources().getColor(R.color.color_font_light))
                .setTextColorCenter(getResources().getColor(R.color.colorPrimary))
                .setOutSideCancelable(true)
                .setType(new boolean[]{true, true, true, true, true,true})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCyclic(false)
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pvDate.show();
    }

    /**
     * The last confirmed date as yyyy-MM-dd text. It stays null until the confirm button has been
     * pressed once.
     */
    private String adtime;

    /**
     * Replaces the list contents with the beans of the given response, in their order, and redraws
     * the whole list. An empty beans list leaves the screen with no rows.
     */
    private void seveData(ShopPaymentBean shopPaymentBean) {
        mData.clear();
        for (int i = 0; i < shopPaymentBean.getBeans().size(); i++) {
            mData.add(shopPaymentBean.getBeans().get(i));
        }
        adapter.notifyDataSetChanged();

    }
}
