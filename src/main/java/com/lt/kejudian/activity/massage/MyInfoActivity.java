/*
 * Shows the user's conversation list from the IM UI kit, with a back button and a shortcut to the
 * notice screen. Once the kit loads the conversations, their ids go to a server lookup that
 * returns nicknames and photos. When the lookup answers with one entry per conversation, those
 * values replace the titles and icons, and all returned entries are cached in shared preferences.
 * A tap opens ChatActivity for that conversation. A long press shows a popup menu built from a
 * shared action list, whose first entry toggles the pinned state and whose second deletes the
 * conversation.
 */
package com.lt.kejudian.activity.massage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.githang.statusbar.StatusBarCompat;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.base.BaseActivity;
import com.lt.kejudian.bean.RectokenInfoBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.SPUtils;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.action.PopActionClickListener;
import com.tencent.qcloud.tim.uikit.component.action.PopDialogAdapter;
import com.tencent.qcloud.tim.uikit.component.action.PopMenuAction;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.PopWindowUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView my_info_fan_iv;
    private ImageView my_info_massage_iv;
    private ConversationLayout conversation_layout;
    private static final String TAG = "MyInfoActivity";
    /**
     * Popup actions in display order; the popup's list index selects the action, so the order set
     * in initPopMenuAction is the order shown.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    /**
     * Most recently shown popup, kept so a list click can dismiss it.
     */
    private PopupWindow mConversationPopWindow;
    private PopDialogAdapter mConversationPopAdapter;
    private ListView mConversationPopList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @SuppressLint("WrongViewCast")
    @Override
    public void initView() {
        StatusBarCompat.setStatusBarColor(this, GlobalUtils.getColor(R.color.color_home_blue));
        my_info_fan_iv = findViewById(R.id.my_info_fan_iv);
        my_info_fan_iv.setOnClickListener(this);
        my_info_massage_iv = findViewById(R.id.my_info_massage_iv);
        my_info_massage_iv.setOnClickListener(this);
        conversation_layout = findViewById(R.id.conversation_layout);
        conversation_layout.initChatList();
        // initChatList runs before loading, so the adapter exists when the load callback sets its
        // data provider.
        initConversation();
        conversation_layout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo messageInfo) {
                // A new ChatInfo carries only the conversation id, a one-to-one type and the
                // current title. ChatActivity reads it from the "chatInfo" extra.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(messageInfo.getId());
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setChatName(messageInfo.getTitle());

                Intent intent = new Intent(MyInfoActivity.this, ChatActivity.class);
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        conversation_layout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo messageInfo) {
                // The popup is placed at the row's x offset inside its parent and its absolute
                // screen y; the y and offset locals are computed but not passed.
                float x = view.getX();
                float y = view.getY();
                int[] location = new int[2];
                int offset = view.getHeight() / 2;
                view.getLocationOnScreen(location);
                // The item is fetched from the adapter again by position rather than using the
                // messageInfo argument.
                showItemPopMenu(position, conversation_layout.getConversationAdapter().getItem(position), x, location[1]);
            }
        });


        // The actions are filled in after the listeners are registered; until then, a long press
        // finds an empty list and showItemPopMenu returns without showing anything.
        initPopMenuAction();


    }


    private void initConversation() {
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                // 加载会话列表
                Log.d(TAG, "initConversation");
                final ConversationProvider provider = (ConversationProvider) data;
                // The provider is attached at once with the kit's own titles and icons; the server
                // lookup may later overwrite them in place.
                conversation_layout.getConversationAdapter().setDataProvider(provider);

                if (ListUtils.isEmpty(provider.getDataSource())) {
                    showNoContentView(GlobalUtils.getString(R.string.no_message_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_message));
                } else {
                    // Ids are collected in data-source order, because getRectokenInfo later pairs
                    // response entries with conversations by index.
                    ArrayList<String> strings = new ArrayList<>();
                    for (int i = 0; i < provider.getDataSource().size(); i++) {
                        strings.add(provider.getDataSource().get(i).getId());
                    }
                    getRectokenInfo(strings, provider);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.show("加载消息失败");

            }

        });
    }

    /**
     * Sends no shop id and isReal false, asking for the listed conversation ids. The cache is
     * written first, whatever the count. Titles and icons are changed only when the response has
     * exactly as many entries as the data source; for example, 3 conversations and 2 entries
     * leaves all three untouched. Entry i is assumed to belong to conversation i.
     */
    private void getRectokenInfo(ArrayList<String> list, ConversationProvider provider) {
        mApiHelper.getRectokenInfo(false, list, null)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RectokenInfoBean>() {
                    @Override
                    public void onSuccess(RectokenInfoBean rectokenInfoBean) {
                        saveUserList(rectokenInfoBean);
                        if (rectokenInfoBean.getBeans() != null && rectokenInfoBean.getBeans().size() == provider.getDataSource().size()) {
                            for (int i = 0; i < provider.getDataSource().size(); i++) {
                                ConversationInfo conversationInfo = provider.getDataSource().get(i);
                                RectokenInfoBean.Beans beans = rectokenInfoBean.getBeans().get(i);
                                conversationInfo.setIconUrl(beans.getPhoto());
                                conversationInfo.setTitle(beans.getNickName());
                            }
                            // Setting the same provider again makes the adapter pick up the
                            // changed titles and icons.
                            conversation_layout.getConversationAdapter().setDataProvider(provider);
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

    private void saveUserList(RectokenInfoBean rectokenInfoBean) {
        if (ListUtils.isEmpty(rectokenInfoBean.getBeans())) {
            return;
        }
        for (int i = 0; i < rectokenInfoBean.getBeans().size(); i++) {
            RectokenInfoBean.Beans beans = rectokenInfoBean.getBeans().get(i);
            SPUtils.getInstance("icon_name").put(beans.getRectoken(), beans.getNickName() + "@" + beans.getPhoto());
        }
    }

    /**
     * Builds the pin action first and the delete action second. Each listener casts the data to
     * ConversationInfo and hands the position to the conversation layout. The shared list is
     * cleared and refilled, so calling this again does not add duplicates.
     */
    private void initPopMenuAction() {
        List<PopMenuAction> conversationPopActions = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");

        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo messageInfo = (ConversationInfo) data;
                conversation_layout.setConversationTop(position, messageInfo);
            }
        });
        conversationPopActions.add(action);

        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                ConversationInfo messageInfo = (ConversationInfo) data;
                conversation_layout.deleteConversation(position, messageInfo);
            }
        });
        action.setActionName("删除聊天");
        conversationPopActions.add(action);

        mConversationPopActions.clear();
        mConversationPopActions.addAll(conversationPopActions);

    }

    /**
     * The list-click listener captures this call's position and messageInfo, so the chosen action
     * applies to the long-pressed row. The popup closes after any action, and also on its own
     * after 10 seconds.
     */
    private void showItemPopMenu(final int position, ConversationInfo messageInfo, float x, float y) {
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(this).inflate(R.layout.pop_menu_layout, null);
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int popPosition, long id) {
                PopMenuAction action = mConversationPopActions.get(popPosition);
                if (action.getActionClickListener() != null) {
                    action.getActionClickListener().onActionClick(position, messageInfo);
                }
                mConversationPopWindow.dismiss();
            }
        });
        for (int i = 0; i < mConversationPopActions.size(); i++) {
            PopMenuAction action = mConversationPopActions.get(i);
            // The shared action objects are relabelled in place to match this conversation's
            // pinned state, so the label persists until the next popup switches it back.
            if (messageInfo.isTop()) {
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }
            }
        }
        mConversationPopAdapter = new PopDialogAdapter();
        mConversationPopList.setAdapter(mConversationPopAdapter);
        mConversationPopAdapter.setDataSource(mConversationPopActions);

        final PopupWindow popWindow = PopWindowUtil.popupWindow(itemPop, conversation_layout, (int) x, (int) y);
        mConversationPopWindow = popWindow;
        // The delayed dismiss targets this popup instance, not the field, so a newer popup is not
        // closed by an older timer.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                popWindow.dismiss();
            }
        }, 10000);

    }

    /**
     * Places the popup at the view's local x and half its height below its top.
     */
    private void showPop(View view, int position, ConversationInfo messageInfo) {
        float x = view.getX();
        float y = view.getY();
        int offset = view.getHeight() / 2;
        showItemPopMenu(position, messageInfo, x, y + offset);
    }


    @Override
    public void onClick(View v) {
        // The back icon finishes the activity; the message icon opens NoticeActivity.
        switch (v.getId()) {
            case R.id.my_info_fan_iv:
                finish();
                break;
            case R.id.my_info_massage_iv:
                ActivityCollector.startActivity(this, NoticeActivity.class);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_info;
    }
}
