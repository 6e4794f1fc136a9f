package com.valdavo.iofficemx.module.voicehelper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** The voice helper (V1) from the desktop's microphone item. */
public class VoiceHelperTest extends OthersTest {

    /** V1: a typed question is understood and answered with a card of the matching circulations. */
    @Test
    public void typedQuestionGetsACard() {
        Activity voice = helper();
        ((EditText) voice.findViewById(R.id.etDiscuss)).setText("搜索传阅元旦");
        voice.findViewById(R.id.btnSend).performClick();
        settle();

        String shown = visibleText(screen(voice));
        assertTrue(shown, shown.contains("关于元旦放假安排的通知"));
    }

    private Activity helper() {
        fromHome("工作", null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ARouter.getInstance().build("/voiceHelper/index").navigation();
        settle();
        Activity voice = next();
        settle();
        return voice;
    }
}
