// Stand-in for the Herewhite whiteboard SDK (not served by any registry): only the members the meeting code calls.
// No whiteboard service behind it: a joined room only keeps its page list on the device.
package com.herewhite.sdk;

import com.herewhite.sdk.domain.ViewMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.model.IndexedLabel;
import app.model.ItemCollection;
import app.model.NamedSource;
import app.model.ResultCallback;

public class Room {
    private final List<NamedSource> scenes = new ArrayList<>();
    private String scenePath = "/init";

    Room() {
    }

    public void putScenes(String dir, NamedSource[] newScenes, int index) {
        scenes.addAll(Math.min(index, scenes.size()), Arrays.asList(newScenes));
    }

    public void setScenePath(String path) {
        scenePath = path;
    }

    public void removeScenes(String path) {
        scenes.removeIf(scene -> path.endsWith("/" + scene.getName()));
    }

    public void cleanScene(boolean retainPpt) {
    }

    public void setMemberState(IndexedLabel memberState) {
    }

    public void setViewMode(ViewMode viewMode) {
    }

    public void setDisableDeviceInputs(boolean disable) {
    }

    public void disconnect() {
    }

    public ItemCollection getSceneState() {
        ItemCollection state = new ItemCollection();
        state.title = scenePath;
        state.items = scenes.toArray(new NamedSource[0]);
        for (int i = 0; i < state.items.length; i++) {
            if (scenePath.endsWith("/" + state.items[i].getName())) {
                state.count = i;
            }
        }
        return state;
    }

    public void getSceneState(ResultCallback<ItemCollection> promise) {
        promise.then(getSceneState());
    }
}
