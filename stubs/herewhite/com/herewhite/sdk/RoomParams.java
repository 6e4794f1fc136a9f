// Stand-in for the Herewhite whiteboard SDK (not served by any registry): only the members the meeting code calls.
// No whiteboard service behind it: a joined room only keeps its page list on the device.
package com.herewhite.sdk;

public class RoomParams {
    private final String uuid;
    private final String roomToken;
    private boolean writable = true;

    public RoomParams(String uuid, String roomToken) {
        this.uuid = uuid;
        this.roomToken = roomToken;
    }

    public void setWritable(boolean writable) {
        this.writable = writable;
    }
}
