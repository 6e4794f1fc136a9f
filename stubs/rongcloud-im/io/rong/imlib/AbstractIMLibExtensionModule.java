// Stand-in for the RongCloud IM SDK (not served by any registry): only the members the meeting code calls.
// No IM service behind it: calls answer locally so the calling code runs.
package io.rong.imlib;

import android.content.Context;

import io.rong.imlib.model.HardwareResource;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public abstract class AbstractIMLibExtensionModule {
    public abstract List<Class<? extends MessageContent>> getMessageContentList();

    public abstract List<Class<? extends MessageContent>> getCmdMessageContentList();

    public abstract void onCreate(Context context, String appKey);

    public abstract void onLogin(String userId, String token);

    public abstract void onLogout();

    public abstract void onDestroy();

    public abstract void onConnectStatusChanged(RongIMClient.ConnectionStatusListener.ConnectionStatus status);

    public abstract boolean onReceiveMessage(Message message, int left, boolean hasPackage, int offline);

    public abstract boolean onRequestHardwareResource(HardwareResource.ResourceType resourceType);
}
