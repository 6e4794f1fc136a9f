package com.valdavo.iofficemx.module.forum_kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The forum as its work tile reaches it (others/F1-F6). */
public class ForumTest extends OthersTest {

    /** The latest posts list the board's post; its reply screen sends the reply, which the post then counts (F1, F3, F5). */
    @Test
    public void aReplyIsKeptUnderThePost() {
        Activity forum = fromHome("工作", "论坛");
        assertTrue(visibleText(screen(forum)).contains("欢迎使用论坛"));

        tap(screen(forum), "欢迎使用论坛");
        settle();
        Activity post = next();
        settle();
        post.findViewById(R.id.flabButton).performClick();
        settle();
        Activity reply = next();
        settle();
        ((EditText) reply.findViewById(R.id.etValue)).setText("同意");
        first(screen(reply), ButtonWidget.class).performClick();
        settle();

        assertEquals("同意", server.records("replies:1").get(0).get("Content").getAsString());
        assertTrue(reply.isFinishing());

        // F3: the post read again counts the reply
        tap(screen(forum), "欢迎使用论坛");
        settle();
        String shown = visibleText(screen(next()));
        assertTrue(shown, shown.contains("1回复"));
    }

    /** A board's publish screen refuses a post without a title; with one, the post is kept in the board. */
    @Test
    public void aPostNeedsItsTitle() {
        Activity forum = fromHome("工作", "论坛");
        tap(screen(forum), "版块");
        settle();
        tap(screen(forum), "综合讨论");
        settle();
        Activity plate = next();
        settle();
        plate.findViewById(R.id.flabButton).performClick();
        settle();
        Activity publish = next();
        settle();
        ((EditText) first(screen(publish), MultiLineInputWidget.class).findViewById(R.id.etValue)).setText("例会改到周三上午");
        first(screen(publish), ButtonWidget.class).performClick();
        settle();
        assertEquals("请选择标题", ShadowToast.getTextOfLatestToast());
        assertEquals(1, server.records("Posts").size());

        ((EditText) first(screen(publish), SingleLineInputWidget.class).findViewById(R.id.tvValue)).setText("例会通知");
        first(screen(publish), ButtonWidget.class).performClick();
        settle();
        assertEquals("例会通知", server.records("Posts").get(1).get("Title").getAsString());
        assertEquals(1, server.records("Posts").get(1).get("PlateID").getAsInt());
    }

    /** F6: the forum's search lists the posts whose title holds the keyword. */
    @Test
    public void searchFindsAPostByItsTitle() throws InterruptedException {
        Activity forum = fromHome("工作", "论坛");
        shadowOf(forum).clickMenuItem(R.id.action_search);
        Activity search = next();
        search(search, "欢迎");
        assertTrue(visibleText(screen(search)).contains("欢迎使用论坛"));
        search(search, "年终");
        assertFalse(visibleText(screen(search)).contains("欢迎使用论坛"));
    }
}
