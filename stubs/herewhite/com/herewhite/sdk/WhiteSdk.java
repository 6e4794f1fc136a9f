// Stand-in for the Herewhite whiteboard SDK (not served by any registry): only the members the meeting code calls.
// No whiteboard service behind it: a joined room only keeps its page list on the device.
package com.herewhite.sdk;

import android.content.Context;

import app.model.ResultCallback;
import app.model.UrlInterceptor;

public class WhiteSdk {
    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration) {
    }

    public WhiteSdk(WhiteboardView view, Context context, WhiteSdkConfiguration configuration, UrlInterceptor urlInterrupter) {
    }

    public void joinRoom(RoomParams params, RoomListener listener, ResultCallback<Room> promise) {
        promise.then(new Room());
    }
}
