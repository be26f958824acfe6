/*
 * Shows a consent dialog whose text has two tappable document titles and two buttons. onCreateView
 * inflates dialog_privacy and binds its views through ButterKnife. On every resume, onResume sizes
 * the window and rebuilds the styled text. Tapping a title opens AgreementActivity with an
 * Agreement value of 0 or 1 and a title string. Accepting records true through
 * GlobalFun.setFirstLogin, notifies the optional listener and dismisses; declining records false
 * and ends the process.
 */
package com.lt.kejudian.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lt.kejudian.GlobalFun;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.login.AgreementActivity;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ScreenUtils;

/**
 * 用户隐私协议
 */
public class PrivacyDialog extends DialogFragment {
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_yes)
    TextView tvYes;
    @BindView(R.id.tv_no)
    TextView tvNo;
    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView to clear the bound
     * views; it is null before the view is created.
     */
    Unbinder unbinder;

    /**
     * Takes no arguments; a listener should be set through setOnOKClickListener before the user can
     * tap tv_yes, since without one that tap only stores the choice and dismisses.
     */
    public static PrivacyDialog newInstance() {
        return new PrivacyDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A transparent window background leaves only what the inflated layout draws, instead of
        // the window's default background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // The width is 75% of the screen width truncated to int, for example 1080 px gives 810 px;
        // the height follows the content.
        params.width = (int) (ScreenUtils.getScreenWidth() * 0.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(params);
        String str = getResources().getString(R.string.dialog_privacy_message);

        // Both link ranges are fixed offsets from the first 《 in the string. With 《 at index 10,
        // the first covers indices 10 to 17 and the second 19 to 26, leaving index 18 unstyled.
        // The text therefore needs 《 followed by at least 16 more characters, or setSpan rejects
        // the range.
        int title_one = str.indexOf("《");

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(str);
        stringBuilder.setSpan(new ForegroundColorSpan(GlobalUtils.getColor(R.color.privacy_color)), title_one, title_one + 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        stringBuilder.setSpan(new ForegroundColorSpan(GlobalUtils.getColor(R.color.privacy_color)), title_one + 9, title_one + 17, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                //服务协议
                bundle.putInt("Agreement", 0);
                bundle.putString("title", "【客聚店】服务协议");
                ActivityCollector.startActivity(AgreementActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Overriding without calling super keeps ClickableSpan from applying its link
                // color and underline, so the ForegroundColorSpan color set above shows with no
                // underline.
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                //隐私协议
                bundle.putInt("Agreement", 1);
                bundle.putString("title", "用户隐私声明");
                ActivityCollector.startActivity(AgreementActivity.class, bundle);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        stringBuilder.setSpan(agreement, title_one, title_one + 8, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        stringBuilder.setSpan(privacy, title_one + 9, title_one + 17, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches on to the ClickableSpans.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tvContent.setText(stringBuilder);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_yes, R.id.tv_no, R.id.tv_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_yes:
                GlobalFun.setFirstLogin(true);
                // The listener is optional; when none was set, the choice is still stored and the
                // dialog still closes.
                if (onOKClickListener != null) {
                    onOKClickListener.onOk();
                }
                getDialog().dismiss();
                break;
            case R.id.tv_no:
                GlobalFun.setFirstLogin(false);
                getDialog().dismiss();
                // The host activity is finished and System.exit(0) then terminates the app's
                // process.
                getActivity().finish();
                System.exit(0);
                break;
            // Clicks on the content view arrive here and are ignored; the two links are handled by
            // their own spans.
            case R.id.tv_content:
                break;
        }
    }

    private OnOKClickListener onOKClickListener;

    public void setOnOKClickListener(OnOKClickListener onOKClickListener) {
        this.onOKClickListener = onOKClickListener;
    }

    /**
     * Implemented by the host to react to acceptance; onOk runs after the stored flag is set to
     * true and before the dialog is dismissed.
     */
    public interface OnOKClickListener {
        void onOk();
    }

}
