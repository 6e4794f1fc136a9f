// Stand-in for the RongCloud RTC SDK (not served by any registry): only the members the meeting code calls.
// No media service behind it: another member is in a room only once the service reports them joining (RCRTCRoom.join).
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;

import java.util.ArrayList;
import java.util.List;

public class RCRTCRoom {
    private final String roomId;
    private final RCRTCLocalUser localUser = new RCRTCLocalUser();
    private final List<RCRTCRemoteUser> remoteUsers = new ArrayList<>();
    private IRCRTCRoomEventsListener listener;

    RCRTCRoom(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSessionId() {
        return roomId;
    }

    public RCRTCLocalUser getLocalUser() {
        return localUser;
    }

    public List<RCRTCRemoteUser> getRemoteUsers() {
        return new ArrayList<>(remoteUsers);
    }

    public RCRTCRemoteUser getRemoteUser(String userId) {
        for (RCRTCRemoteUser user : remoteUsers) {
            if (user.getUserId().equals(userId)) {
                return user;
            }
        }
        return null;
    }

    /** What the RTC service tells the room when another member joins it: the member is in the room, and the room's listener hears of it. */
    public void join(String userId) {
        RCRTCRemoteUser user = new RCRTCRemoteUser(userId);
        remoteUsers.add(user);
        if (listener != null) {
            listener.onUserJoined(user);
        }
    }

    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        this.listener = listener;
    }
}
