// Stand-in for iFlytek AIUI's AIUIListener (com.iflytek.aiui, not served).
package com.iflytek.aiui;

public interface AIUIListener {
    void onEvent(AIUIEvent event);
}
