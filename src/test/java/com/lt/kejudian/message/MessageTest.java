/*
 * Tests of the message features against the stub server and the TIM SDK. Calls such as
 * TIMManager.receiveFromPeer inject incoming peer messages. showTab hosts a MessageFragment in a
 * bare FragmentActivity and keeps it in the tab field that rows(), row() and pullToRefresh() all
 * use. messageTab also waits until the IM login user matches the stored userId. Conversation
 * titles become customer names fetched from the server on refresh, so pullToRefresh runs before
 * titles are read. The tests cover notices, the conversation list, chat, goods cards, reports,
 * notifications and leaving the screen mid-load.
 */
package com.lt.kejudian.message;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.Screens;
import com.lt.kejudian.ServerTest;
import com.lt.kejudian.activity.ReportActivity;
import com.lt.kejudian.activity.massage.ChatActivity;
import com.lt.kejudian.activity.massage.MyInfoActivity;
import com.lt.kejudian.activity.massage.NoticeActivity;
import com.lt.kejudian.fragment.MessageFragment;
import com.lt.kejudian.stub.server.Rec;
import com.lt.kejudian.util.SharePrefUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;
import com.lt.kejudian.activity.detail.GoodsDetailCsActivity;
import org.robolectric.shadows.ShadowDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, conversations, chat, goods card, report, new-message notification. */
public class MessageTest extends ServerTest {
    /**
     * Set by showTab or found in MainActivity by productCardSentToTheChat; every helper that reads
     * the conversation list needs it set first.
     */
    private MessageFragment tab;

    /** The merchant logs in; the Message tab is shown (as MainActivity's pager shows it) and logs in the IM. */
    private void messageTab() throws InterruptedException {
        loginDemo();
        showTab();
        // The IM login runs asynchronously after the tab becomes visible.
        Screens.idleUntil(() -> pref("userId").equals(TIMManager.getInstance().getLoginUser()));
    }

    private void showTab() {
        // Drains the intents started by login so later started() calls see only this test's
        // starts.
        while (started() != null) { }
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = MessageFragment.newInstance();
        // commitNow attaches the fragment synchronously, so getView() is available right away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Marks the fragment visible as the pager would; per the test comment, this is what starts
        // the IM login.
        tab.setUserVisibleHint(true);
    }

    private ConversationListAdapter rows() {
        return ((ConversationLayout) tab.getView().findViewById(R.id.conversation_layout)).getConversationAdapter();
    }

    private View row(int i) throws InterruptedException {
        RecyclerView list = ((ConversationLayout) tab.getView().findViewById(R.id.conversation_layout)).getConversationList();
        // Gives the list time to lay out. getChildAt returns null if row i has not been laid out.
        Screens.settle(100);
        return list.getChildAt(i);
    }

    /** Pull to refresh: the customers' names come from the server. */
    private void pullToRefresh() throws InterruptedException {
        ((SmartRefreshLayout) tab.getView().findViewById(R.id.refresh)).autoRefresh();
        // Titles first show raw peer ids; a title starting with 顾客 shows the server's names have
        // arrived.
        Screens.idleUntil(() -> rows().getItemCount() > 0 && rows().getItem(0).getTitle().startsWith("顾客"));
    }

    private ChatActivity openChat(int row) throws InterruptedException {
        Screens.click(row(row));
        Intent chat = started();
        // Fails the test unless the row tap opened ChatActivity, then builds that activity from
        // the same intent.
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        return Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
    }

    private static TIMConversation conversation(String peer) {
        // A one-to-one conversation looked up by peer id.
        return TIMManager.getInstance().getConversation(TIMConversationType.C2C, peer);
    }

    private static String text(TIMMessage m) {
        // Assumes the message's first element is text.
        return ((TIMTextElem) m.getElement(0)).getText();
    }

    @Test
    public void bellOpensTheNotices() throws Exception {
        loginDemo();
        showTab();
        Screens.click(tab.getView().findViewById(R.id.iv_massage));
        assertEquals(NoticeActivity.class.getName(), startedClass());
    }

    @Test
    public void noticesLoadPageByPageAndStopAtTheEnd() throws Exception {
        loginDemo();
        // Each order adds messages to the store; all counts every stored message, so it does not
        // depend on how many the demo data already has.
        for (int i = 0; i < 12; i++) {
            server.addOrder(pref("shopId"), null, 1, 0);
        }
        int all = server.store().messages.size();
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        RecyclerView list = notices.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = notices.findViewById(R.id.refresh);
        // The first page holds 10 notices.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == 10);
        Screens.settle(500); // onCreate and onResume each load page 1
        refresh.autoLoadMore();
        // One more page loads the rest; for example, 12 new messages with no earlier ones give 10
        // + 2.
        Screens.idleUntil(() -> list.getAdapter().getItemCount() == all);
        // A further load more after the end must add nothing.
        refresh.autoLoadMore();
        Screens.settle(300);
        assertEquals(all, list.getAdapter().getItemCount());
        ArrayList<View> empty = new ArrayList<>();
        // The empty-state text must not appear while notices are listed.
        notices.getWindow().getDecorView().findViewsWithText(empty, "暂无公告", View.FIND_VIEWS_WITH_TEXT);
        assertTrue(empty.isEmpty());
        // autoRefresh returns true, showing refresh can still start after the list reached its
        // end.
        assertTrue(refresh.autoRefresh());
    }

    @Test
    public void conversationsWithNamesPinAndDelete() throws Exception {
        messageTab();
        // c1 arrives before c2, so c2 (顾客小红) sorts first and c1 (顾客小明) second, with one unread
        // message.
        TIMManager.receiveFromPeer("c1", "你好");
        TIMManager.receiveFromPeer("c2", "在吗");
        pullToRefresh();
        assertEquals("顾客小红", rows().getItem(0).getTitle());
        assertEquals("顾客小明", rows().getItem(1).getTitle());
        assertEquals(1, rows().getItem(1).getUnRead());
        // Reads the title TextView through the row's view tree to check the rendered name, not
        // just the adapter item.
        assertEquals("顾客小明", ((TextView) ((ViewGroup) ((ViewGroup) row(1)).getChildAt(1)).getChildAt(0)).getText().toString());
        Screens.save(tab.getActivity(), new File("target/screens/message-list.png"));

        row(1).performLongClick();
        ListView menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        // Menu item 0 pins the conversation, which moves c1 to the top.
        menu.performItemClick(null, 0, 0);
        assertEquals("c1", rows().getItem(0).getId());
        assertTrue(rows().getItem(0).isTop());

        row(1).performLongClick();
        menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_menu_list);
        // Menu item 1 deletes the conversation now in row 1 (c2), removing it from both the list
        // and the IM conversation list.
        menu.performItemClick(null, 1, 1);
        assertEquals(1, rows().getItemCount());
        assertEquals(1, TIMManager.getInstance().getConversationList().size());
    }

    @Test
    public void imLoginWithoutSignatureOffersARetry() throws Exception {
        loginDemo();
        String sig = pref("userSig");
        // An empty signature makes the IM login fail, which leaves the login user empty.
        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "userSig", "");
        showTab();
        ViewGroup refresh = tab.getView().findViewById(R.id.refresh);
        // The status text is the last child of the refresh layout.
        TextView state = (TextView) refresh.getChildAt(refresh.getChildCount() - 1);
        Screens.idleUntil(() -> "登录已失效，点击重新登录".contentEquals(state.getText()));
        assertEquals("", TIMManager.getInstance().getLoginUser());

        SharePrefUtil.saveString(RuntimeEnvironment.getApplication(), "userSig", sig);
        // With the signature restored, tapping the status text retries the login and hides the
        // text on success.
        Screens.click(state);
        Screens.idleUntil(() -> state.getVisibility() == View.GONE);
        assertEquals(pref("userId"), TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void chatHistorySendAndReply() throws Exception {
        messageTab();
        TIMManager.receiveFromPeer("c1", "你好");
        TIMManager.receiveImageFromPeer("c1", server.baseUrl() + "files/ph-goods.png");
        pullToRefresh();
        ChatActivity chat = openChat(0);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // Both received messages, text and image, are loaded as history; opening the chat clears
        // the unread count.
        assertEquals(2, layout.getMessageLayout().getMessages().size());
        assertEquals(0, rows().getItem(0).getUnRead());

        EditText input = layout.getInputLayout().getInputText();
        input.setText("欢迎光临");
        // Children 2 and 1 of the input layout are tapped in turn. The first sends the typed text
        // (message index 2), and the second starts the picker whose result is sent as the image
        // (index 3).
        Screens.click(((ViewGroup) layout.getInputLayout()).getChildAt(2));
        Screens.click(((ViewGroup) layout.getInputLayout()).getChildAt(1));
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(server.baseUrl() + "files/ph-goods.png")));
        // Indexes 0 and 1 are the received messages, so what the chat sent starts at 2.
        List<TIMMessage> sent = conversation("c1").getMessages();
        assertEquals("欢迎光临", text(sent.get(2)));
        assertTrue(sent.get(2).isSelf());
        assertTrue(((TIMImageElem) sent.get(3).getElement(0)).getPath().endsWith("ph-goods.png"));

        TIMManager.receiveFromPeer("c1", "谢谢");
        // Two received, two sent, and the reply make 5.
        Screens.idleUntil(() -> layout.getMessageLayout().getMessages().size() == 5);
        Screens.settle(300);
        Screens.save(chat, new File("target/screens/message-chat.png"));

        // MyInfoActivity shows the same conversation list and must also resolve the customer's
        // name.
        MyInfoActivity info = Robolectric.buildActivity(MyInfoActivity.class).setup().get();
        ConversationListAdapter list = ((ConversationLayout) info.findViewById(R.id.conversation_layout)).getConversationAdapter();
        Screens.idleUntil(() -> "顾客小明".equals(list.getItem(0).getTitle()));
    }

    @Test
    public void productCardSentToTheChat() throws Exception {
        loginDemo();
        // Drains the login starts so the share's start is the next one seen.
        while (started() != null) { }
        TIMManager.receiveFromPeer("c1", "有什么推荐");
        // the product's detail screen: share → 分享给客户 hands the card to the main screen's Message tab
        String goodsId = null;
        // Finds the product id by name; if several products share the name, the last match wins.
        for (Rec g : server.store().goods.values()) {
            if ("矿泉水 550ml".equals(g.str("name"))) {
                goodsId = g.str("id");
            }
        }
        GoodsDetailCsActivity detail = Robolectric.buildActivity(GoodsDetailCsActivity.class,
                new Intent().putExtra("goodsId", goodsId)).setup().get();
        Screens.idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_goods_name_tv)).length() > 0);
        // fl_on opens the share dialog, whose tv_share_goods item hands the card to the main
        // screen.
        Screens.click(detail.findViewById(R.id.fl_on));
        TextView toCustomer = ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_goods);
        assertEquals("分享给客户", toCustomer.getText().toString());
        toCustomer.performClick();
        // The main screen built from that intent must open on the Message tab.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started()).setup().get();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_message)).isChecked());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                tab = (MessageFragment) f;
            }
        }
        Screens.idleUntil(() -> pref("userId").equals(TIMManager.getInstance().getLoginUser()));
        pullToRefresh();

        ChatActivity chat = openChat(0);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The goods bar is the chat layout's third child; it is visible only because a card was
        // handed over.
        ViewGroup goodsBar = (ViewGroup) layout.getChildAt(2);
        assertEquals(View.VISIBLE, goodsBar.getVisibility());
        // Tapping the bar's second child sends the card as a custom message.
        Screens.click(goodsBar.getChildAt(1));

        // Index 0 is the customer's message, so the card is at 1.
        TIMMessage card = conversation("c1").getMessages().get(1);
        // The card's custom data, decoded as UTF-8, carries the product name.
        assertTrue(new String(((TIMCustomElem) card.getElement(0)).getData(), "UTF-8").contains("矿泉水 550ml"));
        Screens.settle(200);
        TextView name = chat.findViewById(R.id.tv_goods_name);
        assertEquals("矿泉水 550ml", name.getText().toString());
        // The card's clickable root is three levels above its name view; tapping it opens the
        // product with its goodsId.
        Screens.click((View) name.getParent().getParent().getParent());
        assertEquals(goodsId, started().getStringExtra("goodsId"));
    }

    @Test
    public void reportTheChatUserWithAPhoto() throws Exception {
        messageTab();
        TIMManager.receiveFromPeer("c1", "你好");
        pullToRefresh();
        ChatActivity chat = openChat(0);
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // The title bar's third child opens the report screen for the chat peer.
        Screens.click(((ViewGroup) layout.getTitleBar()).getChildAt(2));
        Intent report = started();
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();

        Screens.click(activity.findViewById(R.id.cb_dysfunction));
        ((EditText) activity.findViewById(R.id.et_supplimental_description)).setText("辱骂商家");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("12345");
        // The phone 12345 fails validation, so the submit stops with a toast and nothing is
        // stored.
        Screens.click(activity.findViewById(R.id.tv_right));
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().feedback.isEmpty());

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        Screens.settle(100);
        // The first grid cell opens the image picker for a result.
        Screens.click(grid.getChildAt(0));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File png = new File(activity.getCacheDir(), "proof.png");
        // Writes a real 8 × 8 PNG into the cache so the picked URI can be read and uploaded.
        try (FileOutputStream out = new FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // A picked image adds a cell, so more than one cell means the photo was accepted.
        Screens.idleUntil(() -> grid.getAdapter().getItemCount() > 1);

        ((EditText) activity.findViewById(R.id.et_phone)).setText("13700000009");
        Screens.click(activity.findViewById(R.id.tv_right));
        Screens.idleUntil(activity::isFinishing);
        assertEquals("上传成功", ShadowToast.getTextOfLatestToast());
        Rec saved = server.store().feedback.values().iterator().next();
        assertEquals("c1", saved.str("reportUuid"));
        // The checked cb_dysfunction box is sent as the quest text 功能异常, and reportUuid is the
        // chat peer c1.
        assertEquals("功能异常", saved.str("quest"));
        assertEquals("13700000009", saved.str("phoneNum"));
        assertEquals("辱骂商家", saved.str("detail"));
        assertEquals(1, ((List<?>) saved.get("imgs")).size());
    }

    @Test
    public void newMessageRaisesANotificationThatOpensTheMainScreen() throws Exception {
        messageTab();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // A custom message with an empty JSON body must not raise a notification, as the zero
        // count below shows.
        TIMManager.receiveCustomFromPeer("c1", "{}".getBytes());
        Screens.settle(500);
        assertEquals(0, shadowOf(nm).size());

        TIMManager.receiveFromPeer("c1", "有货吗");
        Screens.idleUntil(() -> shadowOf(nm).size() == 1);
        // The notification is posted with id 1; its title is the sender's customer name and its
        // text is the message.
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals("顾客小明", shadowOf(n).getContentTitle().toString());
        assertEquals("有货吗", shadowOf(n).getContentText().toString());
        // Firing the content intent starts MainActivity.
        n.contentIntent.send();
        assertEquals(MainActivity.class.getName(), startedClass());
        // Posting must have created a notification channel.
        assertFalse(shadowOf(nm).getNotificationChannels().isEmpty());
    }

    @Test
    public void messageFromAUserWithoutAvatarStillRaisesANotification() throws Exception {
        messageTab();
        // A user with a null avatar must still produce a notification, titled with the user's
        // nickname.
        Rec user = server.store().addUser("13711112222", "123456").set("headImgUrl", null);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        TIMManager.receiveFromPeer(user.str("uuid"), "在吗");
        Screens.idleUntil(() -> shadowOf(nm).size() == 1);
        Notification n = shadowOf(nm).getNotification(1);
        assertEquals(user.str("nickname"), shadowOf(n).getContentTitle().toString());
        assertEquals("在吗", shadowOf(n).getContentText().toString());
    }

    /** A pull, then the screen is left before the customers' names come: they must not reach the unbound views. */
    @Test
    public void leavingWhileNamesLoadDoesNotCrash() throws Exception {
        messageTab();
        TIMManager.receiveFromPeer("c1", "你好");
        // Any error raised on an Rx stream during the block fails the test.
        Screens.failOnRxErrors(() -> {
            // The refresh starts and the host is paused, stopped and destroyed while the test
            // holds the store's monitor. Any server handler that locks the store therefore answers
            // only after the destroy.
            synchronized (server.store()) {
                assertTrue(((SmartRefreshLayout) tab.getView().findViewById(R.id.refresh)).autoRefresh());
                Activity host = tab.getActivity();
                Instrumentation i = InstrumentationRegistry.getInstrumentation();
                i.callActivityOnPause(host);
                i.callActivityOnStop(host);
                i.callActivityOnDestroy(host);
            }
            // Gives the delayed name response time to arrive after the views are gone.
            Screens.settle(500);
        });
    }
}
