// Stand-in for the Herewhite whiteboard SDK (not served by any registry): only the members the meeting code calls.
// No whiteboard service behind it: a joined room only keeps its page list on the device.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.RoomPhase;

import app.model.ConfigRequest;

public interface RoomListener {
    void onPhaseChanged(RoomPhase phase);

    void onDisconnectWithError(Exception e);

    void onKickedWithReason(String reason);

    void onRoomStateChanged(ConfigRequest modifyState);

    void onBeingAbleToCommitChange(boolean isAbleToCommit);

    void onCatchErrorWhenAppendFrame(long userId, Exception error);
}
