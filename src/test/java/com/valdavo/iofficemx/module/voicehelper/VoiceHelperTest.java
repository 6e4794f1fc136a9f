package com.valdavo.iofficemx.module.voicehelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.widget.EditText;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;

import org.junit.Test;

/** The voice helper from the desktop's microphone item. */
public class VoiceHelperTest extends OthersTest {

    /** A typed question is understood and answered with a card of the matching circulations. */
    @Test
    public void typedQuestionGetsACard() {
        Activity voice = ask("搜索传阅元旦");

        String shown = visibleText(screen(voice));
        assertTrue(shown, shown.contains("关于元旦放假安排的通知"));
    }

    /** "more" on a result card opens the whole list of circulations found. */
    @Test
    public void cardOpensTheWholeList() {
        Activity voice = ask("搜索传阅元旦");
        tap(screen(voice), "查看更多");
        settle();
        Activity list = next();
        settle();

        String shown = visibleText(screen(list));
        assertTrue(shown, shown.contains("关于元旦放假安排的通知"));
    }

    /** Asking for a new circulation answers with a tip that starts the circulation form. */
    @Test
    public void newCirculationByVoice() {
        Activity voice = ask("新建传阅");
        tap(screen(voice), "点击新建传阅");
        settle();

        assertEquals("com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity",
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** A search naming no module opens the full-text search, which shows only the hits of the words said. */
    @Test
    public void searchOfAllModules() {
        ask("搜索年度");
        Activity search = next();
        settle();
        EditText bar = search.findViewById(R.id.search_edit);
        assertEquals("年度", bar.getText().toString());

        String shown = visibleText(screen(search));
        assertTrue(shown, shown.contains("年度工作要点") && shown.contains("Supervise") && !shown.contains("BPM"));
    }

    /** A question not understood gets the "say it again" tip; a search that finds nothing says so, naming the whole word. */
    @Test
    public void notUnderstoodAndNothingFound() {
        Activity voice = ask("今天天气好吗");
        String shown = visibleText(screen(voice));
        assertTrue(shown, shown.contains("抱歉，没有听明白，请再说一遍。"));

        // the send button, hidden while the field was empty, shows once the screen is drawn again
        ((EditText) voice.findViewById(R.id.etDiscuss)).setText("搜索传阅请假");
        settle();
        tap(voice.findViewById(R.id.btnSend));
        settle();
        shown = visibleText(screen(voice));
        assertTrue(shown, shown.contains("没有找到与“请假”相关的传阅"));
    }

    private Activity ask(String text) {
        Activity voice = helper();
        // the keyboard button shows the text input
        tap(voice.findViewById(R.id.btnToInput));
        settle();
        ((EditText) voice.findViewById(R.id.etDiscuss)).setText(text);
        tap(voice.findViewById(R.id.btnSend));
        settle();
        return voice;
    }

    /** The helper as the desktop's "+" menu opens it. */
    private Activity helper() {
        DesktopActivity home = (DesktopActivity) fromHome("工作", null);
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(plusMenu(home), "智能助理");
        settle();
        Activity voice = next();
        settle();
        return voice;
    }
}
