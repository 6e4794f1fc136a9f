/*
 * Drives a meeting whiteboard screen whose board is either a HereWhite Room shown in the white
 * view or a page loaded in a WebView. Data binding calls the WhiteEvent methods, which act on
 * mRoom. These methods keep whiteBoardScenes, currentSceneIndex and currentSceneName in step
 * through updateSceneState, which then refreshes the previous and next buttons. The extra JSON
 * built when a share starts is kept and handed back to stopShareResource in deleteWhiteRoom.
 * EventBus subscribers, registered in onCreate and unregistered in onDestroy, react on the main
 * thread to resource stops, meeting end and host device-control requests.
 */
package cn.rongcloud.sealmeeting.ui.activity.white;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.EventBusUtil;
import cn.rongcloud.common.util.ToastUtil;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeeting.R;
import cn.rongcloud.sealmeeting.base.BaseSealMeetingActivity;
import cn.rongcloud.sealmeeting.base.Event;
import cn.rongcloud.sealmeeting.base.factory.CommonViewModelFactory;
import cn.rongcloud.sealmeeting.bean.custom.ResourceBean;
import cn.rongcloud.sealmeeting.bean.custom.WhiteInfoBean;
import cn.rongcloud.sealmeeting.bean.repo.CreateWhiteRepo;
import cn.rongcloud.sealmeeting.bean.repo.JoinMeetingRepo;
import cn.rongcloud.sealmeeting.databinding.RcActivityWhiteBinding;
import cn.rongcloud.sealmeeting.sealmeetingenum.ResourceType;
import cn.rongcloud.sealmeeting.ui.widget.PencilColorPopupWindow;
import cn.rongcloud.sealmeetinglib.common.MeetingNotifyAction;
import cn.rongcloud.sealmeetinglib.common.OperationType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;
import cn.rongcloud.sealmeetinglib.lib.MeetingLibManager;
import cn.rongcloud.sealmeetinglib.listener.OnSharedResourceChangedListener;

import com.google.gson.Gson;
import com.herewhite.sdk.domain.DeviceType;
import com.herewhite.sdk.domain.RoomPhase;
import com.herewhite.sdk.domain.SDKError;
import com.herewhite.sdk.domain.ViewMode;
import com.valdavo.iofficemx.common.dialog.CancelListener;
import com.valdavo.iofficemx.common.dialog.ConfirmDialogBuilder;
import com.valdavo.iofficemx.common.dialog.ConfirmListener;

import io.rong.common.RLog;
import io.rong.imlib.RongIMClient;

import java.security.MessageDigest;
import java.util.List;

import com.herewhite.sdk.Room;
import com.herewhite.sdk.RoomParams;
import com.herewhite.sdk.RoomListener;
import com.herewhite.sdk.WhiteSdkConfiguration;
import com.herewhite.sdk.WhiteSdk;

import org.greenrobot.eventbus.ThreadMode;

import app.model.ConfigRequest;
import app.model.ConversionFile;
import app.model.IndexedLabel;
import app.model.ItemCollection;
import app.model.NamedSource;
import app.model.ResultCallback;

/**
 * Hosts one shared whiteboard, either a HereWhite room or a web page. Without whiteInfoBean in the
 * intent it creates a board and announces it as a shared meeting resource; with one it joins that
 * board. Closing goes through deleteWhiteRoom, which stops the share, except when a non-host
 * joiner presses back, which only leaves the board.
 */
public class WhiteActivity extends BaseSealMeetingActivity implements RoomListener {
    /**
     * Scene list of the board as last copied from the room's scene state. It is null until a state
     * has been read, and the paging and delete actions return without doing anything while it is
     * null.
     */
    private NamedSource[] whiteBoardScenes;
    /**
     * Room the toolbar acts on. It is set only when joinRoom succeeds, so each WhiteEvent action
     * other than closeWhite finishes the screen while it is still null.
     */
    private Room mRoom = null;
    private WhiteSdk whiteSdk;
    private RcActivityWhiteBinding dataWhiteBinding;
    private WhiteViewModel whiteViewModel;
    /** white类型 HereWhite */private static final int hereWhite = 1;
    /** white类型 RongWhite */ private static final int rongCloud = 2;
    /**
     * Static, so it keeps its value across instances in the process. onDestroy reads it to decide
     * whether to destroy the HereWhite view. The join path sets it to HereWhite.
     */
    private static MeetingNotifyAction currentWhiteType = MeetingNotifyAction.WHITE_CREATE_HERE_WHITE; //当前白板类型
    /**
     * Root path compared with the scene-state title in joinHereWhiteRoom; a match makes this user
     * create the first page.
     */
    public static final String WHITE_BOARD_INIT_SCENE_PATH = "/init";
    /**
     * Directory under which each page this code adds is put and then addressed as this path plus a
     * slash and the page name.
     */
    public static final String WHITE_BOARD_SCENE_PATH = "/meeting";
    private String currentSceneName = "";
    /**
     * Last URL loaded or let through in the WebView; OAWebViewClient compares each new URL against
     * it.
     */
    private String mPrevUrl = "";
    /**
     * True while the device-control confirm dialog is showing, so a second request does not stack
     * another dialog. Both dialog buttons reset it.
     */
    private boolean isShowAlertDialog = false;
    /**
     * JSON of the shared ResourceBean. It is read from the intent bundle on the join path or built
     * on the create path, and passed unchanged to startShareResource and stopShareResource.
     */
    private String extra = "";
    /**
     * Package-visible so SaveImageClickItem can snapshot it. It is taken from the binding on the
     * first loadWhiteWebView call and stays null on the HereWhite-only paths.
     */
    WebView webView;
    private JoinMeetingRepo joinMeetingRepo;
    /**
     * Board to join, read from the intent. Its presence selects the join path in onCreate and the
     * leave-only branch in onKeyDown.
     */
    private WhiteInfoBean whiteInfoBean;
    private static final String PRIVATE_SCREEN = "sealmeeting_dev_test_private_screen";
    private int currentSceneIndex; // 当前应用场景索引
    private PencilColorPopupWindow pencilColorPopupWindow; // 铅笔工具的颜色选择面板
    /**
     * Last captured snapshot, shared with SaveImageClickItem, which recycles the previous one
     * before storing a new one. onDestroy recycles whatever remains.
     */
    Bitmap preBitmap;
    /**
     * Holds the same Room object as mRoom once the join succeeds; only onDestroy clears it.
     */
    private Room hereWhiteRoom;

    /**
     * Bound to the layout through setWhiteEvent, so the toolbar buttons call these methods.
     */
    public class WhiteEvent {
        /**
         * Stops the share for everyone and closes the screen. The close button is made visible for
         * creators and, on the join path, only for the host.
         */
        public void closeWhite() {
            deleteWhiteRoom();
        }
        /**
         * 写字工具
         */
        public void switchPencil() {
            // A new popup bound to the current room replaces any open one, so only one colour
            // panel is shown at a time.
            hidePencilColorPopupWindow();
            pencilColorPopupWindow = new PencilColorPopupWindow(WhiteActivity.this, mRoom);
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            pencilColorPopupWindow.show(dataWhiteBinding.whiteActionPencil);
        }

        /**
         * 添加白板
         */
        public void addWhite() {
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            //新建
            String sceneName = generateSceneName();
            // Puts one scene with an empty ConversionFile under the meeting path, then switches
            // the room to that scene's full path.
            NamedSource[] namedSources = new NamedSource[]{new NamedSource(sceneName, new ConversionFile("", 0.0, 0.0))};
            mRoom.putScenes(WHITE_BOARD_SCENE_PATH, namedSources, Integer.MAX_VALUE);
            mRoom.setScenePath(WHITE_BOARD_SCENE_PATH + "/" + sceneName);
            currentSceneName = sceneName;
            // Blocks the calling thread for one second before reading the scene state. An
            // interrupt is only logged, and the read still happens.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Copies the room's scene state into the index, list and name fields and refreshes the
            // paging buttons.
            updateSceneState(mRoom.getSceneState());
        }

        /**
         * 删除当前工作区的白板
         */
        public void delCurrentWhite() {
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            if (whiteBoardScenes == null) {
                return;
            }
            // When a single page is left, that page is kept and only cleaned. Otherwise the
            // current page is removed by its full path.
            if (whiteBoardScenes.length == 1) {
                mRoom.cleanScene(true);
            } else {
                mRoom.removeScenes(WHITE_BOARD_SCENE_PATH + "/" + currentSceneName);
            }
            updateSceneState(mRoom.getSceneState());
        }

        /**
         * 上一页
         */
        public void previous() {
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            if (whiteBoardScenes == null) {
                return;
            }
            // Moves back only when not already on the first page, and the pre-decrement updates
            // the index before it is used. For example, index 2 of 3 selects the scene at index 1.
            if (currentSceneIndex > 0) {
                String previousScene = whiteBoardScenes[--currentSceneIndex].getName();
                mRoom.setScenePath(WHITE_BOARD_SCENE_PATH + "/" + previousScene);
                currentSceneName = previousScene;
            }
            // Runs even when the index did not move, so the buttons still reflect the edges.
            updateWhiteBoardPagesView();
        }

        /**
         * 下一页
         */
        public void next() {
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            if (whiteBoardScenes == null) {
                return;
            }
            // For example, with 3 scenes at index 2 nothing moves, and the refresh below disables
            // the next button.
            if (currentSceneIndex < whiteBoardScenes.length - 1) {
                String nextScene = whiteBoardScenes[++currentSceneIndex].getName();
                mRoom.setScenePath(WHITE_BOARD_SCENE_PATH + "/" + nextScene);
                currentSceneName = nextScene;
            }
            updateWhiteBoardPagesView();
        }

        /**
         * 橡皮
         */
        public void switchEraser() {
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            // The tool is chosen by sending a member state whose label names it; switchText below
            // does the same with the text label.
            IndexedLabel indexedLabel = new IndexedLabel();
            indexedLabel.setLabel("eraser");
            mRoom.setMemberState(indexedLabel);
        }

        /**
         * 文本
         */
        public void switchText() {
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            IndexedLabel indexedLabel = new IndexedLabel();
            indexedLabel.setLabel("text");
            mRoom.setMemberState(indexedLabel);
        }

        /**
         * 清屏
         */
        public void switchClear() {
            if (mRoom == null) {
                WhiteActivity.this.finish();
                return;
            }
            // Cleans the current page without removing it, so the scene list and index stay as
            // they are.
            mRoom.cleanScene(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataWhiteBinding = DataBindingUtil.setContentView(this, R.layout.rc_activity_white);
        whiteViewModel = new ViewModelProvider(this, new CommonViewModelFactory()).get(WhiteViewModel.class);
        WhiteEvent whiteEvent = new WhiteEvent();
        dataWhiteBinding.setWhiteEvent(whiteEvent);
        dataWhiteBinding.setWhite(whiteViewModel);
        // Marks the whiteboard call as inactive; only a successful join in joinHereWhiteRoom sets
        // it back to true.
        CacheManager.getInstance().cacheWhiteCallStatus(false);
        // A failure while reading the bundle is only logged. whiteInfoBean then stays null, which
        // sends control down the create path.
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            if (bundle != null) {
                joinMeetingRepo = (JoinMeetingRepo) bundle.getSerializable("joinMeetingRepo");
                whiteInfoBean = bundle.getParcelable("meetingJoinWhite");
                extra = bundle.getString("meeting_white_extra");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //注册当前 Activity 的 EventBus 订阅者
        EventBusUtil.getInstance().registerEventBus(this);
        //初始化加载进度条
        dataWhiteBinding.whiteProgressBar.setVisibility(View.VISIBLE);
        // No board in the intent, so this user creates one. If createWhiteMeeting returns false,
        // the screen closes at once before anything is shared.
        if (whiteInfoBean == null) {
            boolean isSuccess = whiteViewModel.createWhiteMeeting(CacheManager.getInstance().getMeetingId());
            if (!isSuccess) { //发起白板体验请求失败
                ToastUtil.showToast(getResourceString(R.string.white_create_fail));
                finish();
                return;
            }
            dataWhiteBinding.whiteActionClose.setVisibility(View.VISIBLE);
            whiteViewModel.getCreateWhiteRepoMutableLiveData().observe(this, new Observer<CreateWhiteRepo>() {
                @Override
                public void onChanged(CreateWhiteRepo createWhiteRepo) {
                    // A null repo means creation failed. deleteWhiteRoom still runs, so the stop
                    // call and finish happen on the same path as every other close.
                    if (createWhiteRepo == null) {
                        showToast(getResourceString(R.string.white_create_fail));
                        deleteWhiteRoom();
                    } else {
                        boolean hwUuidIsEmpty = createWhiteRepo.getHwUuid() == null || createWhiteRepo.getHwUuid().isEmpty();
                        boolean rcUrlIsEmpty = createWhiteRepo.getRcUrl() == null || createWhiteRepo.getRcUrl().isEmpty();
                        // Success needs at least one of hwUuid or rcUrl. With both empty the share
                        // is never started and the screen closes.
                        if (hwUuidIsEmpty && rcUrlIsEmpty) { //创建白板失败，退出白板窗口
                            deleteWhiteRoom();
                            finish();
                        } else { //创建白板成功
                            //发送自定义会议Notify消息
                            Gson gson = new Gson();
                            ResourceBean resourceBean = new ResourceBean();
                            ResourceBean.ResourceContent resourceContent = new ResourceBean.ResourceContent();
                            resourceBean.setResourceType(ResourceType.RESOURCE_TYPE_WHITE_BROAD.getType()); // 会议资源类型：白板共享
                            resourceBean.setCreatorId(CacheManager.getInstance().getUserId()); // 创建人id：当前用户 id
                            resourceContent.setType(createWhiteRepo.getType()); // 白板类型
                            resourceContent.setHwUuid(createWhiteRepo.getHwUuid()); // 白板id
                            resourceContent.setHwRoomToken(createWhiteRepo.getHwRoomToken()); // 加入白板 token
                            resourceContent.setRcUrl(createWhiteRepo.getRcUrl() == null ? "" : createWhiteRepo.getRcUrl()); // Url
                            resourceBean.setResourceContent(resourceContent);
                            // Kept in extra so that deleteWhiteRoom later stops the same resource
                            // JSON that is started here.
                            extra = gson.toJson(resourceBean);
                            MeetingLibManager.getInstance().startShareResource(CacheManager.getInstance().getMeetingId(), extra != null ? extra : "", new OnSharedResourceChangedListener() {
                                @Override
                                public void onSuccess() {
                                    // The board is loaded only after the share is accepted. The
                                    // resource JSON is cached in CacheManager, and onDestroy
                                    // resets it to empty.
                                    CacheManager.getInstance().cacheMeetingResource(extra);
                                    int type = createWhiteRepo.getType();
                                    // Type 1 sets the static type to HereWhite and joins through
                                    // the SDK in the white view. Type 2 loads the RongCloud page
                                    // in the WebView. Any other type stops the share again.
                                    switch (type) {
                                        case hereWhite: { // HereWhite
                                            currentWhiteType = MeetingNotifyAction.WHITE_CREATE_HERE_WHITE;
                                            dataWhiteBinding.whiteRongWebView.setVisibility(View.GONE);
                                            dataWhiteBinding.whiteHereWhite.setVisibility(View.VISIBLE);
                                            String hwUuid = createWhiteRepo.getHwUuid();
                                            String hwRoomToken = createWhiteRepo.getHwRoomToken();
                                            initWhite(hwUuid, hwRoomToken);
                                            break;
                                        }
                                        case rongCloud: { //RongWhite
                                            currentWhiteType = MeetingNotifyAction.WHITE_CREATE_RONGCLOUD_WHITE;
                                            dataWhiteBinding.whiteRongWebView.setVisibility(View.VISIBLE);
                                            dataWhiteBinding.whiteHereWhite.setVisibility(View.GONE);
                                            loadWhiteWebView(createWhiteRepo.getRcUrl());
                                            break;
                                        }
                                        default: {
                                            deleteWhiteRoom();
                                            break;
                                        }
                                    }
                                }

                                // A failed share start also goes through deleteWhiteRoom, which
                                // calls stop and finishes the screen.
                                @Override
                                public void onError(int code, String error) {
                                    SLog.e("SealMeeting", error);
                                    deleteWhiteRoom();
                                }
                            });
                        }
                    }
                }
            });
        } else { //加入已有白板
            // Joiners see the close button only if they are the meeting host.
            if (CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                dataWhiteBinding.whiteActionClose.setVisibility(View.VISIBLE);
            } else {
                dataWhiteBinding.whiteActionClose.setVisibility(View.GONE);
            }
            // The join path always treats the board as HereWhite, so onDestroy tears the white
            // view down.
            currentWhiteType = MeetingNotifyAction.WHITE_CREATE_HERE_WHITE;
            initWhite(whiteInfoBean.getHwUuid(), whiteInfoBean.getHwRoomToken());
        }
        initData();
    }

    /**
     * 加载 HereWhite 白板环境
     */
    private void initWhite(String hwUuid, String hwRoomToken) {
        // A new WhiteSdk is bound to the white view on each call and the join starts right away.
        // The Room arrives later in the joinRoom callback.
        WhiteSdkConfiguration sdkConfig = new WhiteSdkConfiguration(DeviceType.touch, 10, 0.1);
        whiteSdk = new WhiteSdk(dataWhiteBinding.white, WhiteActivity.this, sdkConfig);
        joinHereWhiteRoom(hwUuid, hwRoomToken);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void loadWhiteWebView(String prevUrl) {
        // The WebView is taken from the binding once and reused on later loads.
        if (webView == null) {
            webView = dataWhiteBinding.whiteRongWebView;
        }
        WebSettings webSettings = webView.getSettings();
        // Recorded so that OAWebViewClient lets a repeat of this same URL load in the WebView
        // without intercepting it.
        mPrevUrl = prevUrl;
        //滚动条
        webView.setVerticalScrollbarOverlay(true);
        //支持js
        webView.getSettings().setJavaScriptEnabled(true);
        // 设置对html的支持
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        // Mixed-content mode exists from Lollipop on, so older devices keep their default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setSupportZoom(true);
        // 开启localStorage
        webView.getSettings().setDatabaseEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // All page navigation and SSL errors go through OAWebViewClient below.
        webView.setWebViewClient(new OAWebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            //监听当前加载的进度
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The progress bar is hidden only when a load reaches 100, so a load that never
                // completes leaves it showing.
                if (newProgress == 100) {
                    dataWhiteBinding.whiteProgressBar.setVisibility(View.GONE);
                }
            }
        });
        //启用绘图缓存，会占用一定的内存
        webView.setDrawingCacheEnabled(true);
        webView.loadUrl(prevUrl);
        // Returning false leaves long presses unconsumed, so the WebView's own long-press handling
        // still runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return false;
            }
        });
    }

    @SuppressLint("CheckResult")
    private void initData() {
    }

    @Override
    public void onDestroy() {
        // The cached meeting resource is cleared so no board JSON remains once this screen is
        // gone.
        super.onDestroy();
        CacheManager.getInstance().cacheMeetingResource("");
        // 解注册当前 Activity 的 EventBus 订阅者
        EventBusUtil.getInstance().unRegisterEventBus(this);
        if (hereWhiteRoom != null) {
            hereWhiteRoom = null;
        }
        // Recycled here because SaveImageClickItem keeps the snapshot alive between saves.
        if (preBitmap != null) {
            preBitmap.recycle();
            preBitmap = null;
        }
        // Reads the static type, so the HereWhite view is destroyed only while that type is
        // HereWhite. For the RongCloud type it is left alone.
        if (currentWhiteType == MeetingNotifyAction.WHITE_CREATE_HERE_WHITE) {
            dataWhiteBinding.white.removeAllViews();
            dataWhiteBinding.white.destroy();
        }
    }

    /**
     *  接收分享资源变化广播（解散和停止）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMeetingResource(LibEvent.MeetingResourceEvent resourceEvent) {
        // An event with no operator is shown as an error and otherwise ignored.
        if (resourceEvent.getOperatorId() == null || resourceEvent.getOperatorId().isEmpty()) {
            showToast(R.string.error);
            return;
        }
        // Events caused by this user are ignored, so only a stop by someone else closes the screen
        // here.
        if (resourceEvent.getOperatorId().equals(CacheManager.getInstance().getUserId())) {
            return;
        }
        // Only the stop action is handled; other resource actions do nothing.
        if (resourceEvent.getAction() == MeetingNotifyAction.MEETING_RESOURCE_STOP.getCode()) {
            showToast(R.string.white_host_close);
            //停止资源
            deleteWhiteRoom();
        }
    }

    /**
     * A request to leave the whiteboard and, below, the end of the meeting both close the board
     * through deleteWhiteRoom.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventQuitWhiteRoom(Event.WhiteBroadRoomEvent whiteBroardRoomEvent) {
        deleteWhiteRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventRoom(Event.EndMeetingEvent endMeetingEvent) {
        deleteWhiteRoom();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrientationChangeEvent(Event.OrientationChangeEvent orientationChangeEvent) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSetSelfDevice(LibEvent.RequestDeviceControlNtfyEvent requestDeviceControlNtfyEvent) {
        boolean isCameraType;
        List<String> targetIds = requestDeviceControlNtfyEvent.getTargetIds();
        // Requests with no targets, or with a target list that includes this user, are handled.
        // Those naming only other users are ignored.
        if (targetIds == null || targetIds.isEmpty() || targetIds.contains(CacheManager.getInstance().getUserId())) { // 通知对自己的操作，不受 targetId 的限制
            requestDeviceControlNtfyEvent.getDeviceType();
            isCameraType = requestDeviceControlNtfyEvent.getDeviceType().equals(cn.rongcloud.sealmeetinglib.common.DeviceType.TYPE_CAMERA.getType());
            // Only open requests ask for consent; a close request falls through and nothing is
            // done.
            if (requestDeviceControlNtfyEvent.getStatus().equals(OperationType.OPERATION_OPEN.getOperation())) {
                // The dialog is shown only if this activity is the one last resumed and no dialog
                // is already showing.
                if (!getLastResumeActivityIsCurrent()) {
                    return;
                }
                if (isShowAlertDialog) {
                    return;
                }
                ConfirmDialogBuilder confirmDialogBuilder = new ConfirmDialogBuilder(mContext);
                confirmDialogBuilder.setMessage(getString(isCameraType ? R.string.dialog_open_camera : R.string.dialog_open_mic));
                confirmDialogBuilder.setConfirmText(R.string.dialog_positive, false);
                confirmDialogBuilder.setCancelText(R.string.dialog_negative);
                confirmDialogBuilder.setDismissOnTouchOutside(false);
                confirmDialogBuilder.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        isShowAlertDialog = false;
                        //通知同意主持人的操作控制
                        EventBus.getDefault().post(new LibEvent.DeviceControlEvent(true));
                        // Camera consent posts a camera event. Otherwise a mic event is posted
                        // only when the type equals the mic type, so another type gets the consent
                        // event but no device event.
                        if (isCameraType) { //主持人操作的是摄像头
                            EventBus.getDefault().post(new Event.OperatorDeviceEvent(cn.rongcloud.sealmeetinglib.common.DeviceType.TYPE_CAMERA));
                        } else {
                            if (requestDeviceControlNtfyEvent.getDeviceType().equals(cn.rongcloud.sealmeetinglib.common.DeviceType.TYPE_MIC.getType())) { //主持人操作的是麦克风
                                EventBus.getDefault().post(new Event.OperatorDeviceEvent(cn.rongcloud.sealmeetinglib.common.DeviceType.TYPE_MIC));
                            }
                        }
                    }
                });
                confirmDialogBuilder.setCancelListener(new CancelListener() {
                    @Override
                    public void onCancel() {
                        isShowAlertDialog = false;
                        //通知不同意主持人的操作控制
                        EventBus.getDefault().post(new LibEvent.DeviceControlEvent(false));
                    }
                });
                confirmDialogBuilder.show();
                // Set after show, so a second request arriving before the user answers is dropped
                // by the check above.
                isShowAlertDialog = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShareResourceRefusedEvent(LibEvent.ShareResourceRefused shareResourceRefused) {
        // A refused share closes the screen directly, without calling stopShareResource.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A non-null whiteInfoBean means this user joined rather than created the board. A
            // host who joined therefore still takes the stop path below.
            if (whiteInfoBean != null && !CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                if (mRoom != null) {
                    mRoom.disconnect();
                }
                CacheManager.getInstance().cacheWhiteCallStatus(false);
                finish();
            } else {
                deleteWhiteRoom();
            }
            // super is not called for the back key, so its default back handling is skipped here.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Asks the meeting library to stop the resource described by extra, then finishes the screen
     * at once without waiting for the result. onSuccess also calls finish. Both callbacks clear
     * the call status and disconnect the room if one was joined.
     */
    private void deleteWhiteRoom() {
        MeetingLibManager.getInstance().stopShareResource(CacheManager.getInstance().getMeetingId(), extra, new OnSharedResourceChangedListener() {
            @Override
            public void onSuccess() {
                SLog.e("SealMeeting", "Delete the success");
                CacheManager.getInstance().cacheWhiteCallStatus(false);
                showToast(getResourceString(R.string.white_create_delete));
                if (mRoom != null){
                    mRoom.disconnect();
                }
                finish();
            }

            @Override
            public void onError(int code, String error) {
                SLog.e("SealMeeting", error);
                CacheManager.getInstance().cacheWhiteCallStatus(false);
                if (mRoom != null) {
                    mRoom.disconnect();
                }
            }
        });
        finish();
    }

    /**
     * The current user id and the millisecond time are hashed together, so the name changes with
     * both the user and the moment.
     */
    private String generateSceneName() {
        String randomStr = String.valueOf(System.currentTimeMillis());
        return shortMD5(RongIMClient.getInstance().getCurrentUserId(), randomStr);
    }

    /**
     * Concatenates the arguments, hashes them with MD5 and Base64-encodes the 16-byte digest to 24
     * characters. Removing the two = padding characters leaves 22, and + and / become - and _ so
     * no slash splits the scene path. Any exception is logged and an empty string is returned.
     */
    private String shortMD5(String... strArgs) {
        try {
            StringBuilder builder = new StringBuilder();
            for (String str : strArgs) {
                builder.append(str);
            }
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(builder.toString().getBytes());
            byte[] encode = Base64.encode(md5.digest(), Base64.NO_WRAP);
            return (new String(encode)).replace("=", "").replace("+", "-").replace("/", "_").replace("\n", "");
        } catch (Exception e) {
            RLog.e("TAG", "shortMD5:", e);
        }
        return "";
    }

    @Override
    public void onDisconnectWithError(Exception e) {
    }

    @Override
    public void onKickedWithReason(String reason) {
    }

    @Override
    public void onPhaseChanged(RoomPhase phase) {
    }

    @Override
    public void onRoomStateChanged(ConfigRequest request) {
    }

    @Override
    public void onBeingAbleToCommitChange(boolean isAbleToCommit) {
    }

    @Override
    public void onCatchErrorWhenAppendFrame(long userId, Exception error) {
    }

    /**
     * Both room fields receive the joined Room, and mRoom is the one the toolbar actions use.
     */
    private void joinHereWhiteRoom(String hwUuid, String hwRoomToken) {
        RoomParams joinParams = new RoomParams(hwUuid, hwRoomToken);
        whiteSdk.joinRoom(joinParams, WhiteActivity.this, new ResultCallback<Room>() {
            @Override
            public void then(Room room) {
                hereWhiteRoom = room;
                SLog.e("SealMeeting", "join in room success");
                showToast(getResourceString(R.string.white_join_success));
                CacheManager.getInstance().cacheWhiteCallStatus(true);
                mRoom = room;
                dataWhiteBinding.whiteProgressBar.setVisibility(View.GONE);
                room.setViewMode(ViewMode.Broadcaster);
                room.getSceneState(new ResultCallback<ItemCollection>() {
                    @Override
                    public void then(ItemCollection roomState) {
                        // A null state leaves the scene fields unset, and a failed state read in
                        // catchEx is ignored.
                        if (roomState != null) {
                            String rootPath = roomState.getTitle();
                            // A title equal to the init path makes this user create the first page
                            // and select it at index 0. Otherwise the title's last segment becomes
                            // the page name; for example, a title ending in /abc gives abc.
                            if (rootPath.equals(WHITE_BOARD_INIT_SCENE_PATH)) {
                                currentSceneName = generateSceneName();
                                whiteBoardScenes = new NamedSource[]{new NamedSource(currentSceneName, new ConversionFile("", 0.0, 0.0))};
                                mRoom.putScenes(WHITE_BOARD_SCENE_PATH, whiteBoardScenes, Integer.MAX_VALUE);
                                mRoom.setScenePath(WHITE_BOARD_SCENE_PATH + "/" + currentSceneName);
                                currentSceneIndex = 0;
                            } else {
                                currentSceneName = rootPath.substring(rootPath.lastIndexOf("/") + 1);
                                mRoom.setScenePath(WHITE_BOARD_SCENE_PATH + "/" + currentSceneName);
                            }
                            // Copies this fetched state into the scene fields and refreshes the
                            // paging buttons.
                            updateSceneState(roomState);
                        }
                    }

                    @Override
                    public void catchEx(SDKError t) {
                    }
                });
            }

            @Override
            public void catchEx(SDKError t) {
                // A failed join shows the SDK's message and stops the share, which also closes the
                // screen.
                SLog.e("SealMeeting", "White：" + t.getMessage());
                showToast(t.getMessage());
                deleteWhiteRoom();
            }
        });
    }

    /**
     * 初始化白板工具栏页面
     */
    private void updateWhiteBoardPagesView() {
        try {
            // For example, with one scene at index 0 both buttons are disabled. A null scene list
            // makes the length read throw, and the catch leaves the next button as it was.
            if (currentSceneIndex == 0) {
                dataWhiteBinding.whiteActionPrevious.setEnabled(false);
            } else {
                dataWhiteBinding.whiteActionPrevious.setEnabled(true);
            }
            if (currentSceneIndex == whiteBoardScenes.length - 1) {
                dataWhiteBinding.whiteActionNext.setEnabled(false);
            } else {
                dataWhiteBinding.whiteActionNext.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据场景状态刷新当前场景索引、场景列表和场景名称
     */
    private void updateSceneState(ItemCollection roomState) {
        // The index is taken from the state's getCount. The local name shadows the field, and only
        // the part after the title's last slash is stored in the field.
        currentSceneIndex = roomState.getCount();
        whiteBoardScenes = roomState.getItems();
        String currentSceneName = roomState.getTitle();
        this.currentSceneName = currentSceneName.substring(currentSceneName.lastIndexOf("/") + 1);
        updateWhiteBoardPagesView();
    }

    /**
     * Steers navigation in the WebView that shows the RongCloud board page.
     */
    public class OAWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load rather than proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A repeat of the last URL returns false, so the WebView loads it itself. A new http
            // or https URL becomes the last URL and is loaded here. Any other scheme is handed to
            // an outside app through ACTION_VIEW, and a missing handler is only logged.
            if (mPrevUrl != null) {//判断每次加载页面的url和前一个是否相同，不同则加载
                if (!mPrevUrl.equals(url)) {
                    if (!(url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        try {
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return true;
                    } else {
                        mPrevUrl = url;
                        webView.loadUrl(url);
                    }
                } else {
                    return false;
                }
            } else {
                mPrevUrl = url;
                webView.loadUrl(url);
            }
            return true;
        }
    }

    /**
     * Dismisses the open colour popup. The reference is kept and replaced on the next pencil tap.
     */
    private void hidePencilColorPopupWindow() {
        if (pencilColorPopupWindow != null) {
            pencilColorPopupWindow.dismiss();
        }
    }

    /**
     * Steps the WebView back one page if it has history, and reports whether it did.
     */
    private boolean goBack() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        } else {
            return false;
        }
    }
}
