/*
 * Displays one answer's title and content, taken from the "title" and "content" extras that
 * AnswerActivity puts in the starting intent. If the intent has no extras, both text views are
 * given null. The finish icon closes the screen.
 */
package com.lt.kejudian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;

public class AnswerDetailActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    private String answerTitle;
    private String content;

    @Override
    public void initView() {
        // Extras are read once in initView; the two string fields are only set when a bundle is
        // present.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            answerTitle = bundle.getString("title");
            content = bundle.getString("content");
        }
        tvTitle.setText(answerTitle);
        tvContent.setText(content);
    }

    @OnClick(R.id.iv_finish)
    public void onViewClicked(View view) {
        // Only iv_finish is bound here, and the id check guards the finish call.
        int id = view.getId();
        if (id == R.id.iv_finish) {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_detail;
    }
}
