/*
 * Lists answers in item_answer, each prefixed with its 1-based row number.
 */
package com.lt.kejudian.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.bean.AnswerBean;

import java.util.List;

public class AnswerAdapter extends BaseQuickAdapter<AnswerBean.Answer, BaseViewHolder> {

    public AnswerAdapter(@Nullable List<AnswerBean.Answer> data) {
        super(R.layout.item_answer, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AnswerBean.Answer item) {
        // Integer addition runs before string concatenation, so position 0 with the title "Yes"
        // gives "1.Yes", not "01.Yes".
        helper.setText(R.id.tv_answer, helper.getAdapterPosition() + 1 + "." + item.getTitle());
    }
}
