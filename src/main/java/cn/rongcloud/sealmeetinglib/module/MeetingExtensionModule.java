/*
 * Plugs meeting message handling into the IM library. It registers three custom message types and
 * turns each received one into an EventBus event, matching messages by content class. The current
 * user, host and meeting ids come from the CacheManager singleton, so those values must be cached
 * before messages arrive for the filtering and event fields to be right. The lifecycle and
 * hardware hooks do nothing.
 */
package cn.rongcloud.sealmeetinglib.module;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;

import cn.rongcloud.common.manager.CacheManager;
import cn.rongcloud.common.util.log.SLog;
import cn.rongcloud.sealmeetinglib.bean.message.DeviceControlMessage;
import cn.rongcloud.sealmeetinglib.bean.message.MeetingNotifyMessage;
import cn.rongcloud.sealmeetinglib.bean.message.OperationMemberMessage;
import cn.rongcloud.sealmeetinglib.common.DeviceResultType;
import cn.rongcloud.sealmeetinglib.event.LibEvent;

import io.rong.imlib.AbstractIMLibExtensionModule;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.ArrayList;
import java.util.List;

public class MeetingExtensionModule extends AbstractIMLibExtensionModule {

    @Override
    public List<Class<? extends MessageContent>> getMessageContentList() {
        // Only the classes listed here are registered as message content, so a new meeting message
        // type must be added here as well as getting a branch in onReceiveMessage.
        List<Class<? extends MessageContent>> messageContents = new ArrayList<>();
        messageContents.add(OperationMemberMessage.class);
        messageContents.add(MeetingNotifyMessage.class);
        messageContents.add(DeviceControlMessage.class);
        return messageContents;
    }

    @Override
    public List<Class<? extends MessageContent>> getCmdMessageContentList() {
        return null;
    }

    @Override
    public void onCreate(Context context, String appKey) {}

    @Override
    public void onLogin(String userId, String token) {}

    @Override
    public void onLogout() {}

    @Override
    public void onDestroy() {}

    @Override
    public void onConnectStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status) {}

    @Override
    public boolean onReceiveMessage(
            Message message, int left, boolean hasPackage, int offLineMessageNumber) {
        MessageContent msg = message.getContent();
        // Logs the content class name of every incoming message at error level, whatever its type.
        SLog.e("SealMeeting", message.getContent().getClass().getSimpleName());
        if (msg instanceof MeetingNotifyMessage) {
            MeetingNotifyMessage meetingNtfyMsg = (MeetingNotifyMessage) msg;
            int action = meetingNtfyMsg.getAction();
            String operatorId = meetingNtfyMsg.getOperatorId();
            MeetingNotifyMessage.ResData data = meetingNtfyMsg.getData();
            // An empty string is used when the notification has no data object; otherwise the
            // data's extra value becomes the resource id.
            String resourceId = "";
            if (null != data) {
                resourceId = data.getExtra();
            }
            EventBus.getDefault()
                    .post(
                            new LibEvent.MeetingResourceEvent(
                                    action,
                                    operatorId,
                                    CacheManager.getInstance().getMeetingId(),
                                    resourceId));
            // 设备控制通知
        } else if (msg instanceof DeviceControlMessage) {
            DeviceControlMessage deviceMsg = (DeviceControlMessage) msg;
            // True when the current user is among the targets; a request with an empty target list
            // counts as addressed to everyone.
            boolean contains = deviceMsg.getTargetIds().contains(CacheManager.getInstance().getUserId());
            if (deviceMsg.getAction() == DeviceResultType.REQUEST.getAction() &&
                    (contains || deviceMsg.getTargetIds().isEmpty())) {
                // The requested device type and status are cached before the event is posted, so
                // subscribers reading CacheManager see the new values.
                CacheManager.getInstance().cacheDeviceType(deviceMsg.getDeviceType());
                CacheManager.getInstance().cacheStatus(deviceMsg.getStatus());
                EventBus.getDefault().post(new LibEvent.RequestDeviceControlNtfyEvent(
                        deviceMsg.getDeviceType(), deviceMsg.getStatus(), CacheManager.getInstance().getMeetingId(),
                        deviceMsg.getTargetIds()
                ));
            }
            // This check is separate from the request branch: only the host is told whether a
            // device control request was agreed or refused, as true or false.
            if (CacheManager.getInstance().getUserId().equals(CacheManager.getInstance().getMeetingHostId())) {
                if (deviceMsg.getAction() == DeviceResultType.AGREE.getAction()) {
                    EventBus.getDefault().post(new LibEvent.DeviceControlResultNtfyEvent(true));
                }
                if (deviceMsg.getAction() == DeviceResultType.REFUSE.getAction()) {
                    EventBus.getDefault().post(new LibEvent.DeviceControlResultNtfyEvent(false));
                }
            }
        } else if (msg instanceof OperationMemberMessage) {
            OperationMemberMessage operationMsg = (OperationMemberMessage) msg;
            // Member operations are forwarded whole, tagged with the cached meeting id, with no
            // filtering by target.
            EventBus.getDefault().post(new LibEvent.MemberOperationEvent(
                    operationMsg, CacheManager.getInstance().getMeetingId()
            ));
        }
        // Returns false for every message, whether or not a branch handled it.
        return false;
    }

    @Override
    public boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType) {
        return false;
    }
}
