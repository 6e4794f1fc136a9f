// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
// No IM service behind it: calls answer locally so the calling code runs; receive() is the service's push.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.ChatRoomInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Each shown call here answers synchronously on the caller's thread through onSuccess before
 * returning, and onError is never called, whereas the real client answers asynchronously after
 * reaching its server, so callback code runs earlier here than it would against the service.
 */
public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private String currentUserId;
    private OnReceiveMessageListener receiveListener;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    public static void init(Context context, String appKey, boolean enablePush) {
    }

    public static void setServerInfo(String naviServer, String fileServer) {
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    /**
     * What the IM service pushes to this device when another member of a joined chat room sends a
     * message: the loaded extension modules see it first, then the receive listener.
     */
    public void receive(Message message) {
        for (AbstractIMLibExtensionModule module : IMLibExtensionModuleManager.getInstance().modules()) {
            module.onReceiveMessage(message, 0, false, 0);
        }
        if (receiveListener != null) {
            receiveListener.onReceived(message, 0);
        }
    }

    /**
     * The recall listener and the connection-status listener are dropped, so the status changes
     * that connect and disconnect make are never reported to them, unlike the real client, which
     * notifies its status listener.
     */
    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
    }

    /** The stand-in server issues the user id itself as the token. */
    public static void connect(String token, ConnectCallback callback) {
        INSTANCE.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        INSTANCE.currentUserId = token;
        callback.onSuccess(token);
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public void disconnect() {
        status = ConnectionStatusListener.ConnectionStatus.UNCONNECTED;
    }

    public void logout() {
        disconnect();
    }

    public void joinChatRoom(String roomId, int defMessageCount, OperationCallback callback) {
        callback.onSuccess();
    }

    public void quitChatRoom(String roomId, OperationCallback callback) {
        callback.onSuccess();
    }

    /**
     * Chat-room entries, room info and history always come back empty, and setChatRoomEntry stores
     * nothing, so a value written here is never seen by a later read.
     */
    public void getAllChatRoomEntries(String roomId, ResultCallback<Map<String, String>> callback) {
        callback.onSuccess(new HashMap<>());
    }

    public void getChatRoomEntry(String roomId, String key, ResultCallback<Map<String, String>> callback) {
        callback.onSuccess(new HashMap<>());
    }

    public void getChatRoomInfo(String roomId, int memberCount, ChatRoomInfo.ChatRoomMemberOrder order, ResultCallback<ChatRoomInfo> callback) {
        callback.onSuccess(new ChatRoomInfo());
    }

    public void getChatroomHistoryMessages(String roomId, long recordTime, int count, TimestampOrder order, IRongCallback.IChatRoomHistoryMessageCallback callback) {
        callback.onSuccess(Collections.emptyList(), 0);
    }

    public void setChatRoomEntry(String roomId, String key, String value, boolean sendNotification, boolean autoDelete, String notificationExtra, OperationCallback callback) {
        callback.onSuccess();
    }

    public void recallMessage(Message message, String pushContent, ResultCallback<RecallNotificationMessage> callback) {
        callback.onSuccess(new RecallNotificationMessage());
    }

    /** The message is echoed back as sent; nothing leaves the device. */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        callback.onAttached(message);
        callback.onSuccess(message);
    }

    public enum ErrorCode {
        PARAMETER_ERROR(33003, "parameter error");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT(31004), RC_CONNECT_TIMEOUT(34006);

        private final int code;

        ConnectionErrorCode(int code) {
            this.code = code;
        }

        public int getValue() {
            return code;
        }
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS
    }

    public enum TimestampOrder {
        RC_TIMESTAMP_ASC
    }

    public interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED, NETWORK_UNAVAILABLE, KICKED_OFFLINE_BY_OTHER_CLIENT, TIMEOUT
        }
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }
}
