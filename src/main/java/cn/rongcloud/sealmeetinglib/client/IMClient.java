/*
 * Wraps the RongCloud RongIMClient SDK behind one process-wide instance for meeting chat rooms:
 * connecting, joining and leaving rooms, reading and writing room entries, loading history, and
 * sending and recalling messages. init registers three custom message types and installs one
 * SDK-level receive listener, one recall listener and one connection listener. The receive and
 * recall listeners pass each event on to the lists that callers fill through the add/remove
 * methods, so listeners added there get nothing until init has run. Connection changes become
 * LibEvent posts on the default EventBus, not callbacks.
 */
package cn.rongcloud.sealmeetinglib.client;

import android.content.Context;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeetinglib.adapter.SendMessageAdapter;
import cn.rongcloud.sealmeetinglib.bean.message.DeviceControlMessage;
import cn.rongcloud.sealmeetinglib.bean.message.MeetingNotifyMessage;
import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;
import cn.rongcloud.sealmeetinglib.event.LibEvent;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @ProjectName: SealMeeting
 */
public class IMClient {
    //默认拉取的会话历史消息数
    private static final int DEFAULT_MESSAGE_COUNT = -1;

    private static final String LIVE_URL_KEY = "liveUrl";

    //聊天室成员数
    private static final int DEF_MEMBER_COUNT = 20;

    /**
     * 消息监听
     */
    private final List<RongIMClient.OnReceiveMessageListener> onReceiveMessageListeners = new ArrayList<>();

    /**
     * 消息撤回监听
     */
    private final List<RongIMClient.OnRecallMessageListener> onRecallMessageListeners = new ArrayList<>();


    /**
     * Returns the one instance held by IMClientHelper; the holder class is loaded and the instance
     * built on the first call, and the JVM runs that class initialization only once even when
     * threads race.
     */
    public static IMClient getInstance() {
        return IMClientHelper.INSTANCE;
    }


    /**
     * 新增消息撤回监听
     *
     * @param listener
     */
    public void addMessageRecallListener(RongIMClient.OnRecallMessageListener listener) {
        // Locks the list itself, the same monitor the recall dispatcher in init holds while
        // iterating, so an add waits for any dispatch in progress. Duplicates are not filtered, so
        // a listener added twice is offered each recall twice.
        synchronized (onRecallMessageListeners) {
            onRecallMessageListeners.add(listener);
        }
    }

    /**
     * 新增消息监听
     *
     * @param listener
     */
    public void addMessageReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        // Listeners are offered messages in the order they were added, so an earlier listener that
        // returns true hides the message from later ones.
        synchronized (onReceiveMessageListeners) {
            onReceiveMessageListeners.add(listener);
        }
    }

    /**
     * 登陆im
     *
     * @param token
     */
    public void connect(String token, RongIMClient.ConnectCallback callback) {
        SLog.e("SealMeetingIM", "start connect to IM");
        // The callback goes straight to the SDK; this class keeps no connection state of its own.
        RongIMClient.connect(token, callback);
    }

    /**
     * 退出登陆，断开链接
     */
    public void disconnect() {
        // Also called from the connection listener in init when the account is kicked offline.
        RongIMClient.getInstance().disconnect();
    }

    public void getAllChatRoomEntries(String imRoomId, @NonNull final RongIMClient.ResultCallback<Map<String, String>> callback) {
        RongIMClient.getInstance().getAllChatRoomEntries(imRoomId, callback);
    }

    public void getChatRoomEntry(String imRoomId, String key, @NonNull final RongIMClient.ResultCallback<Map<String, String>> callback) {
        RongIMClient.getInstance().getChatRoomEntry(imRoomId, key, callback);
    }

    public void getChatRoomInfo(String imRoomId, RongIMClient.ResultCallback<ChatRoomInfo> callback) {
        // Asks for at most DEF_MEMBER_COUNT (20) members, ordered by RC_CHAT_ROOM_MEMBER_DESC.
        RongIMClient.getInstance().getChatRoomInfo(imRoomId, DEF_MEMBER_COUNT, ChatRoomInfo.ChatRoomMemberOrder.RC_CHAT_ROOM_MEMBER_DESC, callback);
    }


    /**
     * 获取下拉历史消息
     *
     * @param imRoomId
     * @param historyCallback
     */
    public void getHistoryMessage(String imRoomId, IRongCallback.IChatRoomHistoryMessageCallback historyCallback) {

        // The query is fixed: timestamp 0L, at most 20 messages, ascending by timestamp; callers
        // cannot choose another start point or count.
        RongIMClient.getInstance().getChatroomHistoryMessages(imRoomId, 0L, 20, RongIMClient.TimestampOrder.RC_TIMESTAMP_ASC, historyCallback);
    }

    /**
     * IM 初始化
     *
     * @param context    上下文
     * @param docInfo    APP_KEY
     * @param serverUrl  导航服务URL
     * @param backupUrl  备份导航URL
     */
    public void init(Context context, String docInfo, String serverUrl, String backupUrl) {
        SLog.e("SealMeetingIM", "IM init");

        //私有部署设置
        if (serverUrl != null && !serverUrl.isEmpty()) {
            // Only a non-empty serverUrl changes the server info; backupUrl is passed as given,
            // even when null. A null or empty serverUrl leaves the SDK's own setting.
            RongIMClient.setServerInfo(serverUrl, backupUrl);
        }
        RongIMClient.init(context, docInfo, false);

        //注册自定义消息类型
        try {
            // All three registrations share one try block: if one throws, the ones after it are
            // skipped and the exception is only printed.
            RongIMClient.registerMessageType(OperationMemberMessage.class);
            RongIMClient.registerMessageType(MeetingNotifyMessage.class);
            RongIMClient.registerMessageType(DeviceControlMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //im 监听
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            //接收的消息
            @Override
            public boolean onReceived(Message message, int i) {
                SLog.e("SealMeetingIM", "onReceived message. tag:" + message.getObjectName());

                synchronized (onReceiveMessageListeners) {
                    // Runs inside the SDK callback and holds the list lock for the whole dispatch,
                    // so add and remove calls from other threads wait until it ends.
                    if (onReceiveMessageListeners.size() > 0) {
                        // 分发给各监听，直到某个监听返回 true
                        for (RongIMClient.OnReceiveMessageListener listener : onReceiveMessageListeners) {
                            boolean handled = listener.onReceived(message, i);
                            // The first listener to return true ends the loop. Example: with
                            // listeners A, B and C, where B returns true, A and B run and C never
                            // sees the message.
                            if (handled) break;
                        }
                    }
                }
                // Always reports the message as handled to the SDK, even when no listener took it
                // or the list is empty.
                return true;
            }
        });

        //接收撤回的消息
        RongIMClient.setOnRecallMessageListener(new RongIMClient.OnRecallMessageListener() {
            @Override
            public boolean onMessageRecalled(Message message, RecallNotificationMessage message1) {
                synchronized (onRecallMessageListeners) {
                    if (onRecallMessageListeners.size() > 0) {
                        // 分发给各监听，直到某个监听返回 true
                        for (RongIMClient.OnRecallMessageListener listener : onRecallMessageListeners) {
                            boolean handled = listener.onMessageRecalled(message, message1);
                            if (handled) break;
                        }
                    }
                }
                // Unlike the receive path, this always returns false to the SDK, whether or not a
                // listener handled the recall.
                return false;
            }
        });

        //im socket 连接状态监听
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                // Every status change is posted as ImConnectionState first, before the switch adds
                // a more specific event.
                EventBus.getDefault().post(new LibEvent.ImConnectionState(connectionStatus));

                switch (connectionStatus) {
                    case KICKED_OFFLINE_BY_OTHER_CLIENT:
                        // When kicked by another login, it disconnects and then posts
                        // OnOffLineEvent, so subscribers get ImConnectionState first and
                        // OnOffLineEvent after it.
                        disconnect();
                        SLog.e("SealMeetingIM", "By offline");
                        //被踢下线
                        EventBus.getDefault().post(new LibEvent.OnOffLineEvent());
                        break;
                    // These three statuses share one ImConnectionStateOffLine post that carries
                    // the status; any other status gets only the general event above.
                    case UNCONNECTED:
                    case NETWORK_UNAVAILABLE:
                    case TIMEOUT:
                        EventBus.getDefault().post(new LibEvent.ImConnectionStateOffLine(connectionStatus));
                        break;
                    default:
                }
            }
        });
    }

    /**
     * 加入IM房间
     *
     * @param meetingId
     * @param callBack
     */
    public void joinImRoom(String meetingId, RongIMClient.ResultCallback<String> callBack) {
        // A null or empty id fails at once with PARAMETER_ERROR and the SDK is not called; with a
        // null callBack the failure shows only in the log.
        if (meetingId == null || meetingId.isEmpty()) {
            SLog.e("SealMeetingIM", "Join IM room failed, roomID is null");
            if (callBack != null) {
                callBack.onError(RongIMClient.ErrorCode.PARAMETER_ERROR);
            }
        } else {
            // DEFAULT_MESSAGE_COUNT (-1) is passed as the message-count argument of the join.
            RongIMClient.getInstance().joinChatRoom(meetingId, DEFAULT_MESSAGE_COUNT, new RongIMClient.OperationCallback() {
                @Override
                public void onSuccess() {
                    SLog.e("SealMeetingIM", "Join IM room successfully");
                    if (callBack != null) {
                        // The SDK's OperationCallback carries no value, so the result given back
                        // is the meetingId that was passed in.
                        callBack.onSuccess(meetingId);
                    }

                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    SLog.e("SealMeetingIM", "join chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
                    if (callBack != null) {
                        callBack.onError(errorCode);
                    }
                }
            });
        }
    }

    /**
     * 退出IM
     */
    public void logout() {
        RongIMClient.getInstance().logout();
    }

    /**
     * 退出房间
     *
     * @param meetingId 房间号
     * @param callBack  回调
     */
    public void quitChatRoom(String meetingId, RongIMClient.ResultCallback<String> callBack) {
        // Unlike joinImRoom, meetingId is not checked here; the SDK result is passed on, and on
        // success the id is echoed back.
        RongIMClient.getInstance().quitChatRoom(meetingId, new RongIMClient.OperationCallback() {

            @Override
            public void onSuccess() {
                SLog.e("SealMeetingIM", "quitRoomSuccess");
                if (callBack != null) {
                    callBack.onSuccess(meetingId);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                SLog.e("SealMeetingIM", "quit chat room error, error msg:" + errorCode.getMessage() + " , error code" + errorCode.getValue());
                if (callBack != null) {
                    callBack.onError(errorCode);
                }
            }
        });
    }

    public void recallMessage(Message message, String pushContent, RongIMClient.ResultCallback<RecallNotificationMessage> callback) {
        RongIMClient.getInstance().recallMessage(message, pushContent, callback);
    }


    /**
     * 移除消息撤回监听
     *
     * @param listener
     */
    public void removeMessageRecallListener(RongIMClient.OnRecallMessageListener listener) {
        synchronized (onRecallMessageListeners) {
            onRecallMessageListeners.remove(listener);
        }
    }

    /**
     * 移除消息监听
     *
     * @param listener
     */
    public void removeMessageReceiveListener(RongIMClient.OnReceiveMessageListener listener) {
        synchronized (onReceiveMessageListeners) {
            onReceiveMessageListeners.remove(listener);
        }
    }

    /**
     * 发送自定义消息类型
     *
     * @param message
     */
    public void sendMessage(Message message, SendMessageAdapter sendMessageAdapter) {
        // The two middle arguments are passed as null; sendMessageAdapter receives the SDK's send
        // callbacks.
        RongIMClient.getInstance().sendMessage(message, null, null, sendMessageAdapter);
    }


    public void setChatRoomEntry(String roomId, String userId, String json) {
        // Writes json with userId as the key, using the fixed arguments true, false and an empty
        // string. Both callbacks are empty, so the caller never learns whether the write worked.
        RongIMClient.getInstance().setChatRoomEntry(roomId, userId, json, true, false, "", new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    public void setChatRoomSpeakEntry(String roomId, String userId, String speak) {
        // Same call as setChatRoomEntry, with speak as the value; neither callback passes anything
        // back to the caller.
        RongIMClient.getInstance().setChatRoomEntry(roomId, userId, speak, true, false, "", new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                new StringBuilder().append("存speak").append(speak);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                new StringBuilder().append("存speak").append(errorCode);
            }
        });
    }

    /**
     * 转换消息
     *
     * @param message 原消息
     * @return 转化后的消息
     */
    public Message transformMessage(TextMessage message) {
        // Sends to the chat room whose id is the meeting id cached in CacheManager, read on each
        // call, so the cache must hold the current meeting before this runs.
        Message toSend = Message.obtain(CacheManager.getInstance().getMeetingId(), Conversation.ConversationType.CHATROOM, message);
        return toSend;
    }

    /**
     * Private, so getInstance is the only way to reach an instance.
     */
    private IMClient() {
    }

    public static class IMClientHelper {
        private static final IMClient INSTANCE = new IMClient();

        private IMClientHelper() {
        }
    }
}
