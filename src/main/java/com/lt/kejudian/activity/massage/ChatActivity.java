/*
 * Hosts a one-to-one chat screen built on the chat layout from the IM UI kit, driven by the
 * serializable ChatInfo and optional ChatGoods passed in the launching intent's extras. initView
 * reads those extras, starts two asynchronous avatar lookups, asks for media and storage
 * permissions, and then configures the layout. The lookups finish later and push their photo URLs
 * straight into the message layout, replacing whatever icons initChatView set. onDestroy leaves
 * the chat before the base class tears down the activity.
 */
package com.lt.kejudian.activity.massage;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lt.kejudian.R;
import com.lt.kejudian.activity.ReportActivity;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.RectokenInfoBean;
import com.lt.kejudian.helper.ChatLayoutHelper;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.rx.PermissionObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.StatusBarUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class ChatActivity extends BaseActivity {
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;

    /**
     * Conversation descriptor taken from the "chatInfo" extra; its id is sent to the avatar lookup
     * and it is forwarded to the report screen.
     */
    private ChatInfo mChatInfo;
    /**
     * Avatar URL for the other party, filled by getRectokenInfo(false, ...) once the server
     * answers.
     */
    private String mLeftIconUrl;
    /**
     * Avatar URL for the local side, filled by getRectokenInfo(true, ...).
     */
    private String mRightIconUrl;
    /**
     * Optional goods card from the "chatGoods" extra; it reaches the layout only when it is
     * non-null.
     */
    private ChatGoods mChatGoods = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        StatusBarUtil.setStatusBarLightMode(getWindow());
    }

    @Override
    public void initView() {
        if (getIntent().getExtras() != null) {
            mChatInfo = (ChatInfo) getIntent().getExtras().getSerializable("chatInfo");
            mChatGoods = (ChatGoods) getIntent().getExtras().getSerializable("chatGoods");
        }
        // Without a ChatInfo, nothing below runs: no lookups, no permission request and no layout
        // setup.
        if (mChatInfo == null) {
            return;
        }
        // Neither URL field is assigned before this point, so on a new instance both lookups are
        // always issued. Their results land asynchronously after initChatView has already run.
        if (TextUtils.isEmpty(mLeftIconUrl)) {
            getRectokenInfo(false, mChatInfo.getId());
        }
        if (TextUtils.isEmpty(mRightIconUrl)) {
            getRectokenInfo(true, mChatInfo.getId());
        }
        reqPermission();
        initChatView();
        // Customization runs after initDefault (inside initChatView), so the helper's changes are
        // applied on top of the kit's default setup.
        ChatLayoutHelper helper = new ChatLayoutHelper();
        helper.customizeChatLayout(this, chatLayout);


    }


    private void initChatView() {
        chatLayout.getTitleBar().setVisibility(View.VISIBLE);
        // The title bar's right button opens ReportActivity with the same ChatInfo under the
        // "chatInfo" key.
        chatLayout.getTitleBar().setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle b = new Bundle();
                b.putSerializable("chatInfo", mChatInfo);
                ActivityCollector.startActivity(ReportActivity.class, b);

            }
        });
        // These fields are normally still null here; the real icons arrive later through
        // getRectokenInfo's onSuccess.
        chatLayout.getMessageLayout().setRightIcon(mRightIconUrl);
        chatLayout.getMessageLayout().setLeftIcon(mLeftIconUrl);
        chatLayout.initDefault();
        chatLayout.setChatInfo(mChatInfo);
        if (mChatGoods != null) {
            chatLayout.setGoods(mChatGoods);
        }
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // Passes position - 1 to the popup menu, so the adapter position is shifted down
                // by one when the menu is chosen.
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                if (messageInfo != null) {
                    if (messageInfo.getTIMMessage() == null) {
                        return;
                    }
                }
            }
        });
    }

    private void reqPermission() {
        // The permission result is ignored (onNext is empty), so the screen carries on whether or
        // not the user grants access.
        new RxPermissions(this).request(
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new PermissionObserver() {
                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    /**
     * For the other party (isReal false), the chat id goes into the request list; for the local
     * side (isReal true), the list stays empty and the request relies on isReal and shopId. The
     * first returned bean's photo becomes the right icon when isReal is true, otherwise the left
     * icon. An empty bean list leaves the icons unchanged.
     */
    private void getRectokenInfo(boolean isReal, String rectoken) {
        ArrayList<String> strings = new ArrayList<>();
        if (!isReal) {
            strings.add(rectoken);
        }
        mApiHelper.getRectokenInfo(isReal, strings, shopId)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RectokenInfoBean>() {
                    @Override
                    public void onSuccess(RectokenInfoBean rectokenInfoBean) {
                        if (!ListUtils.isEmpty(rectokenInfoBean.getBeans()) && !ListUtils.isEmpty(rectokenInfoBean.getBeans())) {
                            RectokenInfoBean.Beans beans = rectokenInfoBean.getBeans().get(0);
                            if (isReal) {
                                mRightIconUrl = beans.getPhoto();
                                chatLayout.getMessageLayout().setRightIcon(mRightIconUrl);
                            } else {
                                mLeftIconUrl = beans.getPhoto();
                                chatLayout.getMessageLayout().setLeftIcon(mLeftIconUrl);
                            }
                        }
                    }

                    @Override
                    public void onExceptions(ApiException exceptions, RectokenInfoBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException throwable) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });


    }


    @Override
    protected void onDestroy() {
        // exitChat runs before super.onDestroy, while the layout is still attached.
        chatLayout.exitChat();
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }
}
