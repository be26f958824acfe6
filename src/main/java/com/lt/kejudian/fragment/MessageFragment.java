/*
 * Shows the signed-in user's chat conversations. When the tab becomes visible and the chat SDK has
 * no login user, a background thread runs tLogin, which retries on error and otherwise toggles a
 * logout view on the UI thread. initView loads conversations through ConversationManagerKit and
 * sends their ids to the server. When the reply has one entry per conversation, it copies
 * nicknames and photos onto the rows by index and caches each one in the "icon_name" store.
 * Tapping a row opens ChatActivity with request code 601; a long press shows a pin or delete popup
 * that closes itself after ten seconds.
 */
package com.lt.kejudian.fragment;

import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.lt.kejudian.R;
import com.lt.kejudian.activity.massage.ChatActivity;
import com.lt.kejudian.activity.massage.NoticeActivity;
import com.lt.kejudian.base.CacheFragment;
import com.lt.kejudian.bean.RectokenInfoBean;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.ActivityCollector;
import com.lt.kejudian.util.GlobalUtils;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.SPUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.bean.ChatGoods;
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
import java.util.HashMap;
import java.util.List;

/**
 * Conversation list tab: logs in to the chat SDK when shown, lists conversations, and renames them
 * from the server's user data. Goods passed in through setChatGoods are attached to the next chat
 * opened from here.
 */
public class MessageFragment extends CacheFragment {
    private static final String TAG ="MessageFragment" ;
    @BindView(R.id.conversation_layout)
    ConversationLayout conversationLayout;
    @BindView(R.id.iv_massage)
    ImageView ivMassage;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Goods set by setChatGoods. They are sent as the "chatGoods" extra when a conversation is
     * opened, and cleared once that chat returns with request code 601.
     */
    private ChatGoods mChatGoods;
    /**
     * Popup for the current long press. It is rebuilt on every showItemPopMenu call, so it refers
     * to the latest one.
     */
    private PopupWindow mConversationPopWindow;
    private ListView mConversationPopList;
    private PopDialogAdapter mConversationPopAdapter;
    /**
     * Menu entries filled by initPopMenuAction. Their names are rewritten in place on each long
     * press to match that conversation's pinned state.
     */
    private List<PopMenuAction> mConversationPopActions = new ArrayList<>();
    private int timRetries=0;
    private int maxTimRetries=3;
    public static MessageFragment newInstance() {
        return new MessageFragment();
    }
    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        // Login is started here only when the SDK reports an empty login user, so coming back to
        // this tab after a successful login starts nothing.
        if(isVisible==true){
            if(TextUtils.isEmpty(TIMManager.getInstance().getLoginUser())){
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        tLogin();
                    }
                }).start();
            }
        }
    }

    /**
     * 登录腾讯聊天
     */
    private void tLogin() {

        // Credentials are read from shared preferences under "userId" and "userSig", with null
        // when absent. Both callbacks post their view changes through runOnUiThread, and each
        // skips that when getActivity() is null because the fragment is detached.
        TIMManager.getInstance().login(SharePrefUtil.getString(getContext(), "userId", null), SharePrefUtil.getString(getContext(), "userSig", null), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                Log.i(TAG, "onError: " + i + ",  " + s);
                // timRetries starts at 0 and is only increased here, so after 3 retries (4 attempts in
                // all) the logout view is shown instead. The counter is not reset, so later
                // attempts go straight to that view after one failure.
                if (timRetries < maxTimRetries) {
                    timRetries++;
                    tLogin();
                }else {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The logout view's click handler calls tLogin again. With
                                // timRetries already at its maximum, a further failure shows this
                                // view again without any retry.
                                showLogoutView(view -> tLogin());
                            }
                        });
                    }
                }
            }
            @Override
            public void onSuccess() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // A successful login hides the logout view that an earlier exhausted
                            // attempt may have shown.
                            hindLogoutView();
                        }
                    });
                }
            }
        });

    }

    @Override
    protected void initView() {
        // Default setup and the chat list are prepared before the first load, whose callback hands
        // its result to this layout's adapter.
        conversationLayout.initDefault();
        conversationLayout.initChatList();
        initConversation();
        conversationLayout.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversation) {
                // Every opened chat is built as one-to-one (C2C), with the id, title and icon
                // copied from the tapped row.
                ChatInfo chatInfo = new ChatInfo();
                chatInfo.setId(conversation.getId());
                chatInfo.setType(TIMConversationType.C2C);
                chatInfo.setChatName(conversation.getTitle());
                // 点击头像进入的聊天界面中的头像显示
                chatInfo.setChatIcon(conversation.getIconUrl());
                Intent intent = new Intent(getContext(), ChatActivity.class);
                // Goods go only with a chat opened while mChatGoods is set. Because
                // onActivityResult clears it for request 601, they reach the first chat opened
                // after setChatGoods.
                if (mChatGoods != null) {
                    intent.putExtra("chatGoods", mChatGoods);
                }
                intent.putExtra("chatInfo", chatInfo);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // 601 is the code onActivityResult checks before dropping the pending goods.
                startActivityForResult(intent, 601);
            }
        });
        conversationLayout.getConversationList().setOnItemLongClickListener(new ConversationListLayout.OnItemLongClickListener() {
            @Override
            public void OnItemLongClick(View view, int position, ConversationInfo conversation) {
                float x;
                x = view.getX();
                float y = view.getY();
                int height = view.getHeight();
                int i = height / 2;
                int[] location = new int[2];
                // The popup's x is the row's offset within its parent, while y is the row's
                // absolute top on screen from getLocationOnScreen.
                view.getLocationOnScreen(location);
                // The conversation passed to the menu is read again from the adapter at this
                // position.
                showItemPopMenu(position, conversationLayout.getConversationAdapter().getItem(position), x, location[1]);
            }
        });

        initPopMenuAction();
        refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // Load-more has nothing to fetch, so it ends its indicator at once;
                // pull-to-refresh reloads the whole list through initConversation.
                refreshlayout.finishLoadMore();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                initConversation();
            }
        });
    }

    private void initConversation() {
        // The empty-state view is hidden first so that a reload which now has data does not leave
        // it showing; the success branch shows it again when the list is empty.
        hindNoContentView();
        ConversationManagerKit.getInstance().loadConversation(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                Log.d(TAG, "initConversation");
                // finishRefresh is called in both the success and error callbacks, so a
                // pull-to-refresh indicator stops either way.
                refresh.finishRefresh();
                ConversationProvider provider = (ConversationProvider) data;
                // The provider is shown at once with the SDK's own titles and icons.
                // getRectokenInfo later overwrites those fields in the same ConversationInfo
                // objects.
                conversationLayout.getConversationAdapter().setDataProvider(provider);
                if (ListUtils.isEmpty(provider.getDataSource())) {//无消息数据
                    showNoContentView(GlobalUtils.getString(R.string.no_message_tip), GlobalUtils.getDrawable(R.drawable.ic_emtpy_message));
                } else {//有消息数据
                    ArrayList<String> arrayList = new ArrayList<>();
                    //遍历所有会话消息 并添加到集合中
                    for (int i = 0; i < provider.getDataSource().size(); i++) {
                        // Ids are collected in list order. This matters because the server reply
                        // is matched back to conversations by position, not by id.
                        arrayList.add(provider.getDataSource().get(i).getId());
                    }
                    //请求接口获取 用户
                    getRectokenInfo(arrayList, provider);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                refresh.finishRefresh();
                ToastUtils.show("加载消息失败");
            }
        });
    }


    //获取 聊天列表的用户信息
    private void getRectokenInfo(ArrayList<String> rectoken, ConversationProvider provider) {
        //请求接口获取用户信息
        HashMap<String, String> map = new HashMap<>();
        // The request runs on the io scheduler and delivers on the main thread. Its Disposable is
        // added to disposables when subscribed.
        mApiHelper.getRectokenInfo(false, rectoken, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposables::add)
                .subscribe(new BaseObserver<RectokenInfoBean>() {
                    @Override
                    public void onSuccess(RectokenInfoBean bean) {
                        //保存用户相关信息
                        saveUserList(bean);
                        // Names and photos are applied only when the reply has exactly as many
                        // entries as there are conversations, and entry j is taken to describe
                        // conversation j. For example, 3 conversations and 2 entries leave every
                        // row with its SDK title, though both users are still cached by
                        // saveUserList.
                        if (bean.getBeans() != null && bean.getBeans().size() == provider.getDataSource().size()) {

                            for (int j = 0; j < provider.getDataSource().size(); j++) {
                                ConversationInfo conversationInfo = provider.getDataSource().get(j);
                                RectokenInfoBean.Beans usersList = bean.getBeans().get(j);
                                conversationInfo.setIconUrl(usersList.getPhoto());
                                conversationInfo.setTitle(usersList.getNickName());

                            }

                            // Setting the same provider again and notifying makes the rows rebind
                            // with the new titles and icons.
                            conversationLayout.getConversationList().getAdapter().setDataProvider(provider);
                            conversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                        }


                    }

                    @Override
                    public void onExceptions(ApiException e, RectokenInfoBean bean) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

    //保存用户相关信息
    private void saveUserList(RectokenInfoBean bean) {
        // Nothing is cached when the reply's list is empty.
        if (ListUtils.isEmpty(bean.getBeans())) {
            return;
        }
        //拿到相关信息 转为实体类
        for (int i = 0; i < bean.getBeans().size(); i++) {
            RectokenInfoBean.Beans userInfo = bean.getBeans().get(i);
            SPUtils mSP = SPUtils.getInstance("icon_name");
            //保存该用户名字和头像
            mSP.put(userInfo.getRectoken(), userInfo.getNickName() + "@" + userInfo.getPhoto());
        }
    }

    private void initPopMenuAction() {
        // Two actions in fixed order, pin first and delete second. The popup's clicked index maps
        // straight to this order, and showItemPopMenu matches the pin entry by its name to swap
        // the label.
        final List<PopMenuAction> menus = new ArrayList<>();
        PopMenuAction action = new PopMenuAction();
        action.setActionName("置顶聊天");
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                // setConversationTop both pins and unpins; showItemPopMenu only changes the label
                // shown for this entry.
                conversationLayout.setConversationTop(position, (ConversationInfo) data);//置顶 或者 取消置顶
            }
        });
        menus.add(action);
        action = new PopMenuAction();
        action.setActionClickListener(new PopActionClickListener() {
            @Override
            public void onActionClick(int position, Object data) {
                conversationLayout.deleteConversation(position, (ConversationInfo) data);//删除会话
            }
        });
        action.setActionName("删除聊天");
        menus.add(action);

        // Clearing first keeps a repeated call from adding duplicate entries.
        mConversationPopActions.clear();
        mConversationPopActions.addAll(menus);
    }

    private void showItemPopMenu(final int position, ConversationInfo conversation, float x, float y) {//点击事件中调用
        // Nothing is shown until initPopMenuAction has filled the actions.
        if (mConversationPopActions == null || mConversationPopActions.size() == 0) {
            return;
        }
        View itemPop = LayoutInflater.from(getContext()).inflate(R.layout.pop_menu_layout, null);//加载弹出菜单布局
        mConversationPopList = itemPop.findViewById(R.id.pop_menu_list);//初始化删除置顶列表
        //加载列表的点击事件
        mConversationPopList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                // The clicked index selects the action directly, because the adapter's data source
                // is mConversationPopActions itself.
                PopMenuAction action = mConversationPopActions.get(i);
                if (action.getActionClickListener() != null) {
                    //进行置顶或者删除事件
                    action.getActionClickListener().onActionClick(position, conversation);
                }
                // The field is read at click time, so it is the window most recently created by
                // showItemPopMenu.
                mConversationPopWindow.dismiss();//取消窗口
            }
        });
        //加载删除置顶列表  数据 删除置顶
        for (int i = 0; i < mConversationPopActions.size(); ++i) {
            PopMenuAction action = mConversationPopActions.get(i);
            // The shared action names are rewritten on each call so the label fits the
            // long-pressed conversation: a pinned one shows the unpin text and an unpinned one
            // shows the pin text. Either way the click calls the same setConversationTop listener.
            if (conversation.isTop()) {
                //取消置顶条目 就更改
                if (action.getActionName().equals("置顶聊天")) {
                    action.setActionName("取消置顶");
                }
            } else {
                if (action.getActionName().equals("取消置顶")) {
                    action.setActionName("置顶聊天");
                }

            }
        }
        mConversationPopAdapter = new PopDialogAdapter();//初始化 适配器
        mConversationPopList.setAdapter(mConversationPopAdapter);//加载适配器
        mConversationPopAdapter.setDataSource(mConversationPopActions);//加载数据

        // 让窗口生产在指定坐标
        mConversationPopWindow = PopWindowUtil.popupWindow(itemPop, conversationLayout, (int) x, (int) y);
        // A local reference is captured so the timer dismisses this popup even if a later long
        // press replaces the field.
        final PopupWindow popWindow = mConversationPopWindow;
        // The popup is dismissed after 10000 ms, ten seconds, whether or not an action was chosen.
        // The Handler posts to the looper of the thread creating it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                popWindow.dismiss();
            }
        }, 10000);
    }
    private void showPop(final View view, final int position, final ConversationInfo conversation) {//点击事件中调用
        // The popup is placed at the view's x, and at its y plus half its height: the vertical
        // middle of the view relative to its parent.
        showItemPopMenu(position, conversation, view.getX(), view.getY()+view.getHeight()/2);
    }


    @Override
    protected int getLayout() {
        // Layout resource this tab supplies to CacheFragment.
        return R.layout.fragment_message;
    }

    @Override
    protected void loadData() {

    }


    @OnClick(R.id.iv_massage)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_massage:
                // The notice icon opens NoticeActivity through ActivityCollector.
                ActivityCollector.startActivity(getActivity(), NoticeActivity.class);
                break;
        }
    }

    /**
     * 保存传递过来的商品信息
     */
    public void setChatGoods(ChatGoods goods) {
        // The goods are kept until a chat opened from this list returns with request code 601.
        this.mChatGoods = goods;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from request 601 clears the goods, whatever its resultCode, so they are not
        // attached to a later chat.
        if (requestCode == 601) {
            mChatGoods = null;
        }
    }
}
