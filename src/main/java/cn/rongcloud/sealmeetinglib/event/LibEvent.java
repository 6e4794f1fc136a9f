/*
 * Event payload classes that carry values between the meeting library and the layer above it over
 * an event bus. Each nested class takes its values once in its constructor and exposes them
 * through getters only, with no setters. Subscribers tell events apart by class, so two classes
 * with the same fields still reach different handlers. MeetingLibManager subscribes to
 * DeviceControlEvent on the main thread and turns its flag into a device-control answer sent to
 * the server.
 */
package cn.rongcloud.sealmeetinglib.event;

import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;

import io.rong.imlib.RongIMClient;

import java.util.List;

public class LibEvent {
    /**
     * Wraps an IM connection status. ImConnectionStateOffLine below has the same single field, so
     * a subscriber picks between the two only by the parameter type it declares.
     */
    public static class ImConnectionState {
        private RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus;

        public ImConnectionState(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            this.connectionStatus = connectionStatus;
        }

        public RongIMClient.ConnectionStatusListener.ConnectionStatus getConnectionStatus() {
            return connectionStatus;
        }
    }

    public static class ImConnectionStateOffLine {
        private RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus;

        public ImConnectionStateOffLine(RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus) {
            this.connectionStatus = connectionStatus;
        }

        public RongIMClient.ConnectionStatusListener.ConnectionStatus getConnectionStatus() {
            return connectionStatus;
        }
    }

    /**
     * The upper layer publishes this with the user's answer to a device-control request.
     * MeetingLibManager.onDeviceControlEvent sends an accept request when the flag is true and a
     * reject request when it is false.
     */
    public static class DeviceControlEvent {
        private boolean accept;

        public DeviceControlEvent(boolean accept) {
            this.accept = accept;
        }

        public boolean isAccept() {
            return accept;
        }

    }
    public static class MeetingResourceEvent {
        private int action;
        private String operatorId;
        private String meetingId;
        private String extra;

        public MeetingResourceEvent(int action, String operatorId, String meetingId, String extra) {
            this.action = action;
            this.operatorId = operatorId;
            this.meetingId = meetingId;
            this.extra = extra;
        }

        public int getAction() {
            return action;
        }

        public String getExtra() {
            return extra;
        }

        public String getMeetingId() {
            return meetingId;
        }

        public String getOperatorId() {
            return operatorId;
        }
    }

    /**
     * targetIds is stored as the reference passed in and returned by the getter, so later changes
     * the sender makes to that list are visible to every subscriber that reads it.
     */
    public static class RequestDeviceControlNtfyEvent{

        private String deviceType;
        private String status;
        private String meetingId;
        private List<String> targetIds;

        public RequestDeviceControlNtfyEvent(String deviceType, String status, String meetingId, List<String> targetIds) {
            this.deviceType = deviceType;
            this.status = status;
            this.meetingId = meetingId;
            this.targetIds = targetIds;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getMeetingId() {
            return meetingId;
        }

        public String getStatus() {
            return status;
        }

        public List<String> getTargetIds() {
            return targetIds;
        }
    }

    public static class DeviceControlResultNtfyEvent{
        private boolean accept;

        public DeviceControlResultNtfyEvent(boolean accept) {
            this.accept = accept;
        }

        public boolean isAccept() {
            return accept;
        }
    }

    /**
     * Pairs the received member-operation message with the meeting it belongs to, so one handler
     * can serve several meetings.
     */
    public static class MemberOperationEvent{
        private OperationMemberMessage operationMemberMessage;
        private String meetingId;

        public MemberOperationEvent(OperationMemberMessage operationMemberMessage, String meetingId) {
            this.operationMemberMessage = operationMemberMessage;
            this.meetingId = meetingId;
        }

        public String getMeetingId() {
            return meetingId;
        }

        public OperationMemberMessage getOperationMemberMessage() {
            return operationMemberMessage;
        }
    }

    /**
     * Carries no data; subscribers react to the event type alone.
     */
    public static class OnOffLineEvent{

    }

    /**
     * Carries no data, like OnOffLineEvent; only its type is matched.
     */
    public static class ShareResourceRefused{

    }
}
