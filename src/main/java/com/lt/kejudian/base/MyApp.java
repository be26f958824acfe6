/*
 * Sets up process-wide state at app start: multidex, refresh-layout defaults, a default
 * configuration and bundled font, toasts, and the Tencent IM SDK. Incoming IM messages go from the
 * listener to notification(), which picks the newest one. getRectokenInfo() then looks up the
 * sender's nickname and photo through the API, and notifiMsg() loads the photo with Glide and
 * posts a system notification; the same list is also posted on EventBus. A lifecycle counter
 * reports foreground and background changes to the IM SDK, including the total unread count.
 */
package com.lt.kejudian.base;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.lt.kejudian.MainActivity;
import com.lt.kejudian.R;
import com.lt.kejudian.bean.RectokenInfoBean;
import com.lt.kejudian.net.ApiHelperImp;
import com.lt.kejudian.net.exception.ApiException;
import com.lt.kejudian.rx.BaseObserver;
import com.lt.kejudian.util.AppFrontBackHelper;
import com.lt.kejudian.util.ListUtils;
import com.lt.kejudian.util.SharePrefUtil;
import com.lt.kejudian.util.TypefaceUtil;
import com.lt.kejudian.view.DianZhu;
import com.lt.kejudian.view.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.imsdk.TIMBackgroundParam;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMVideoElem;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.session.SessionWrapper;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 自定义Application
 */
public class MyApp extends Application {

    private String TAG = MyApp.class.getSimpleName();
    /**
     * Set in onCreate and returned by getInstance(), which builds a plain new MyApp only if called
     * before onCreate has run.
     */
    public static MyApp instance;
    public static boolean isNetWorkChange;
    /**
     * The Application context stored in onCreate, handed out by getContext() and used for the
     * preference reads and writes below.
     */
    private static Context context;
    /**
     * Cached preference values that stay null until the first front or back callback reads them.
     * shopId is sent with every sender lookup in getRectokenInfo.
     */
    public String shopId;
    public String userId;
    public String dtime;
    /**
     * True between an activity's resume and its pause, as set by the lifecycle callback class.
     */
    private boolean isForeground = false;

    static {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // Runs in the class's static initializer, so these creators are in place before any
            // SmartRefreshLayout is built. Each such layout gets a MaterialHeader made from the
            // layout's context.
            return new MaterialHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            // The default footer is a ClassicsFooter with the ic_refresh progress drawable at size
            // 20.
            return new ClassicsFooter(context).setProgressResource(R.drawable.ic_refresh).setDrawableSize(20);
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, before onCreate, so classes in secondary dex files can load
        // by the time init() runs. On runtimes with native multidex the call does nothing.
        MultiDex.install(this);
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // instance and context are assigned before init(), so code reached from init and from the
        // listeners can already use getInstance() and getContext().
        instance = this;
        context = MyApp.this;
        init();
        AppFrontBackHelper helper = new AppFrontBackHelper();
        // onFront reloads all three cached ids from preferences. onBack reads shopId and userId
        // and writes the same values straight back, leaving dtime untouched.
        helper.register(this,  new AppFrontBackHelper.OnAppStatusListener() {
            @Override
            public void onFront() {
              shopId   = SharePrefUtil.getString(getContext(), "shopId", null);
              userId   = SharePrefUtil.getString(getContext(), "userId", null);
              dtime   = SharePrefUtil.getString(getContext(), "dtime", null);
            }

            @Override
            public void onBack() {
                shopId   = SharePrefUtil.getString(getContext(), "shopId", null);
                userId   = SharePrefUtil.getString(getContext(), "userId", null);
                SharePrefUtil.saveString(getContext(), "shopId",  shopId);
                SharePrefUtil.saveString(getContext(), "userId",  userId);
            }
        });
    }

    public static Context getContext() {
        return context;
    }


    public static MyApp getInstance() {
        if (instance == null) {
            instance = new MyApp();
        }
        return instance;
    }

    /**
     * The default configuration and font are applied first; the IM SDK, ToastUtils and
     * DianZhu.initialize are then called with this Application.
     */
    private void init() {
        // 初始化全局配置
        initFace();
        initTIM();
        ToastUtils.init(this);
        DianZhu.initialize(this);
    }

    private void initTIM() {
        // IM setup and the lifecycle callback registration happen only in the main process; other
        // processes of the app skip both.
        if (SessionWrapper.isMainProcess(this)) {
            // 腾讯IM SDKAppID
            TUIKit.init(this, 0, TUIKit.getConfigs());
            /**
             * 监听腾讯IM回调
             */
            TUIKit.setIMEventListener(new IMEventListener() {
                @Override
                public void onForceOffline() {
                    super.onForceOffline();
                    Log.d(TAG, "onForceOffline: ");
                }

                @Override
                public void onConnected() {
                    Log.i(TAG, "onConnected");
                }

                @Override
                public void onDisconnected(int code, String desc) {
                    Log.d(TAG, "onDisconnected");
                }

                @Override
                public void onWifiNeedAuth(String name) {
                    Log.i(TAG, "onWifiNeedAuth");
                }

                @Override
                public void onNewMessages(List<TIMMessage> list) {
                    super.onNewMessages(list);
                    notification(list);
                    EventBus.getDefault().post(list);
                }
            });
            registerActivityLifecycleCallbacks(new StatisticActivityLifecycleCallback());
        }
    }

    /**
     * Works only from the last message of a non-null batch and that message's first element, using
     * the conversation peer as the sender id. A text element passes its own text, and image, video
     * and file elements pass fixed phrases. Any other element type produces no notification.
     */
    private void notification(List<TIMMessage> list) {
        if (list != null) {
            TIMMessage timMessage = list.get(list.size() - 1);
            String identify = timMessage.getConversation().getPeer();
            if (timMessage.getElement(0) instanceof TIMTextElem) {
                String userId = identify;
                getRectokenInfo(false, userId, ((TIMTextElem) timMessage.getElement(0)).getText());
            }
            if (timMessage.getElement(0) instanceof TIMImageElem) {
                String userId = identify;
                getRectokenInfo(false, userId, "发来了一张图片");
            }
            if (timMessage.getElement(0) instanceof TIMVideoElem) {
                String userId = identify;
                getRectokenInfo(false, userId, "发来了一个视频");
            }
            if (timMessage.getElement(0) instanceof TIMFileElem) {
                String userId = identify;
                getRectokenInfo(false, userId, "发来了一个文件");
            }
        }
    }

    /**
     * With flag false the id list carries only userId; with flag true it stays empty. The API call
     * itself always receives false, together with the cached shopId, which may still be null
     * before the first front or back callback.
     */
    private void getRectokenInfo(final boolean flag, final String userId, String msg) {
        ArrayList<String> userIdList = new ArrayList<>();
        if (!flag) {
            userIdList.add(userId);
        }
        // The request runs on an IO thread and its callbacks on the main thread, where the
        // notification is started. The failure and exception callbacks are empty, so a failed
        // lookup shows nothing.
        new ApiHelperImp()
                .getRectokenInfo(false, userIdList, shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RectokenInfoBean>() {
                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onSuccess(RectokenInfoBean data) {
                        // Only the first returned bean's nickname and photo are used; an empty
                        // result shows no notification.
                        if (!ListUtils.isEmpty(data.getBeans())) {
                            RectokenInfoBean.Beans beans = data.getBeans().get(0);
                            notifiMsg(beans.getNickName(), msg, beans.getPhoto());
                        }
                    }

                    @Override
                    public void onExceptions(ApiException e, RectokenInfoBean data) {

                    }

                    @Override
                    public void onFailed(ApiException e) {

                    }
                });
    }

    private void notifiMsg(String nickName, String content, String photo) {
        // Single-element arrays let the Glide callback below use the builder and PendingIntent
        // prepared here, because an anonymous class can only capture effectively final locals.
        final Notification.Builder[] builder = new Notification.Builder[1];
        NotificationManager mNotifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // From Android O a channel is required. Creating channel_02 again on later calls keeps the
        // existing channel, because createNotificationChannel does not replace the settings of a
        // channel that already exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//Android O
            NotificationChannel channel = new NotificationChannel(CALENDAR_ID, "123", NotificationManager.IMPORTANCE_DEFAULT);
            mNotifyMgr.createNotificationChannel(channel);
            builder[0] = new Notification.Builder(getApplicationContext(), CALENDAR_ID)
                    .setAutoCancel(true);
        } else {
            builder[0] = new Notification.Builder(getApplicationContext())
                    .setAutoCancel(true);
        }
        // 设置PendingIntent
        final Intent[] intent = {new Intent(getApplicationContext(), MainActivity.class)};
        // Tapping the notification opens MainActivity. With request code 0 and the same intent,
        // each call describes the same PendingIntent.
        final PendingIntent[] contentIntent = {PendingIntent.getActivity(getApplicationContext(), 0, intent[0], 0)};
        // The notification is built in onResourceReady. If the avatar cannot be loaded, it is
        // built without a large icon.
        Glide.with(this)
                .asBitmap()
                .load(photo)
                .into(new SimpleTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        builder[0].setContentTitle(nickName)
                                .setContentText(content)
                                .setContentIntent(contentIntent[0])
                                .setTicker("New message")
                                .setLargeIcon(resource)
                                .setDefaults(Notification.DEFAULT_ALL);
                        // From API 21 the notification is shown publicly on the lock screen, is
                        // tagged with the msg category and carries a full-screen intent with its
                        // high-priority flag set. Older versions only get the small icon.
                        if (Build.VERSION.SDK_INT >= 21) {//android L
                            builder[0].setVisibility(Notification.VISIBILITY_PUBLIC)
                                    .setPriority(Notification.PRIORITY_DEFAULT)
                                    .setCategory("msg")
                                    .setFullScreenIntent(contentIntent[0], true)
                                    .setSmallIcon(R.drawable.ic_login_head);
                        } else {//小于21
                            builder[0].setSmallIcon(R.drawable.ic_login_head);
                        }
                        // Posting with the fixed id 1 replaces any notification still showing from
                        // an earlier message, so only the latest sender stays visible.
                        Notification notification = builder[0].build();
                        // 发送该通知
                        mNotifyMgr.notify(1, notification);

                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        onResourceReady(null, null);
                    }
                });
    }

    /**
     * An instance field declared after its use. It is set when the object is constructed, so it
     * already holds channel_02 when notifiMsg runs.
     */
    public String CALENDAR_ID = "channel_02";

    /**
     * Counts activities that have started but not yet stopped in order to spot app-level
     * transitions. Opening a second activity raises the count from 1 to 2, then stopping the first
     * drops it back to 1, so nothing fires. Leaving the last activity drops the count to 0 and
     * reports background, and the next start from 0 to 1 reports foreground.
     */
    class StatisticActivityLifecycleCallback implements Application.ActivityLifecycleCallbacks {
        private int foregroundActivities = 0;
        private boolean isChangingConfiguration;

        @Override
        public void onActivityStarted(Activity activity) {
            foregroundActivities++;
            // isChangingConfiguration holds the value recorded by the last stop. If that stop came
            // from a configuration change such as rotation, the restart from 0 to 1 skips
            // doForeground.
            if (foregroundActivities == 1 && !isChangingConfiguration) {
                // 应用切到前台 处理消息通知
                Log.i(TAG, "application enter foreground");
                TIMManager.getInstance().doForeground(new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "doForeground++ err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "doForeground success");
                    }
                });
            }
            // Cleared after every start, so only the first start after a configuration-change stop
            // is affected.
            isChangingConfiguration = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {

            isForeground = true;
        }

        @Override
        public void onActivityPaused(Activity activity) {

            isForeground = false;
        }

        @Override
        public void onActivityStopped(Activity activity) {

            // The background branch runs on every drop to zero, including one caused by a
            // configuration change; the flag is stored only at the end of this method.
            foregroundActivities--;
            if (foregroundActivities == 0) {
                // 应用退到后台 处理消息通知
                Log.i(TAG, "application enter background");
                // Sums the unread counts of all conversations, so three conversations with 2, 0
                // and 3 unread give 5. The total is passed to the SDK as the C2C unread value.
                int unReadCount = 0;
                List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
                for (TIMConversation item : list) {
                    unReadCount += new TIMConversationExt(item).getUnreadMessageNum();
                }

                TIMBackgroundParam param = new TIMBackgroundParam();
                param.setC2cUnread(unReadCount);

                TIMManager.getInstance().doBackground(param, new TIMCallBack() {
                    @Override
                    public void onError(int code, String desc) {
                        Log.e(TAG, "doBackground-- err = " + code + ", desc = " + desc);
                    }

                    @Override
                    public void onSuccess() {
                        Log.i(TAG, "doBackground success");
                    }
                });
            }
            isChangingConfiguration = activity.isChangingConfigurations();
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }


        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }


        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Reads the first line of /proc/<pid>/cmdline and closes the reader in finally. The file
     * separates arguments with NUL characters, and trim() strips the trailing ones because it
     * removes every char up to U+0020. An empty file gives null, and any error, such as a pid with
     * no entry, also returns null.
     */
    public static String getProcessName(final int pid) {
        BufferedReader cmdlineReader = null;
        try {
            cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = cmdlineReader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (cmdlineReader != null) {
                    cmdlineReader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    private void initFace() {
        // A default Configuration replaces the current one on the app's resources, which resets
        // values such as the user's font scale to 1. After that, the bundled font asset replaces
        // the system default typeface.
        Resources res = super.getResources();    //防止系统字体影响
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        TypefaceUtil.replaceSystemDefaultFont(this, "fonts/思源修正版06.otf");
    }

}
