/*
 * Drives the forum from the home's Work tile through its real screens against the mock server.
 * Each step taps a shown text or view and calls settle() before the next screen, started activity
 * or server record is read. File pickers are answered by handing the picker's own intent a file
 * written into the app's files directory. Two tests make the upload endpoint answer 413 to check
 * that the error reaches the user while the text is still sent.
 */
package com.valdavo.iofficemx.module.forum_kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.widget.form.component.AttachmentWidget;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;
import com.valdavo.iofficemx.common.widget.form.component.SingleLineInputWidget;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.mockwebserver.MockResponse;

/** The forum as its work tile reaches it. */
public class ForumTest extends OthersTest {

    /**
     * The latest posts list the board's post; its reply screen sends the reply with its file and closes, and the
     * post then counts the reply and lists it with its file under the post; the board counts it this month.
     */
    @Test
    public void aReplyIsKeptUnderThePost() throws Exception {
        // the all-files access the app asks for on this API level, granted
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The forum list must already show the seeded post's title, since later steps reach the
        // post by tapping that text.
        Activity forum = fromHome("工作", "论坛");
        assertTrue(visibleText(screen(forum)).contains("欢迎使用论坛"));

        tap(screen(forum), "欢迎使用论坛");
        settle();
        // next() returns the activity the tap started, which is why settle() comes first.
        Activity post = next();
        settle();
        // The floating button on a post's screen starts the reply screen for that post.
        tap(post.findViewById(R.id.flabButton));
        settle();
        Activity reply = next();
        settle();
        ((EditText) reply.findViewById(R.id.etValue)).setText("同意");
        // Tapping the attachment header opens a chooser; its "文件" entry starts the file picker for
        // a result.
        tap(reply.findViewById(R.id.header));
        settle();
        clickText(screen(reply), "文件");
        settle();
        // The picker's intent is kept so the result can be delivered to that same request.
        Intent picker = shadowOf(reply).getNextStartedActivityForResult().intent;
        // The file is written before its URI is returned, so the app reads real bytes; its name is
        // what the post lists later.
        File file = new File(app.getFilesDir(), "修改意见.docx");
        Files.write(file.toPath(), "意见".getBytes(StandardCharsets.UTF_8));
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        // The reply form's first ButtonWidget is its send button.
        tap(first(screen(reply), ButtonWidget.class));
        settle();

        // Replies are kept on the server under a key that holds the post's id, here 1; record 0 is
        // the reply just sent.
        assertEquals("同意", server.records("replies:1").get(0).get("Content").getAsString());
        assertTrue(reply.isFinishing());

        // The post read again counts the reply and lists it, with its file
        tap(screen(forum), "欢迎使用论坛");
        settle();
        String shown = visibleText(screen(next()));
        assertTrue(shown, shown.contains("1回复") && shown.contains("修改意见.docx"));

        // The board's card, in the forum opened again, counts this month's reply
        Activity again = start(forum.getIntent());
        settle();
        tap(screen(again), "版块");
        settle();
        shown = visibleText(screen(again));
        assertTrue(shown, shown.contains("本月回复：1"));
    }

    /** A board's publish screen refuses a post without a title; with one, the post is kept in that board. */
    @Test
    public void aPostNeedsItsTitle() {
        Activity forum = fromHome("工作", "论坛");
        tap(screen(forum), "版块");
        settle();
        tap(screen(forum), "意见建议");
        settle();
        Activity plate = next();
        settle();
        tap(plate.findViewById(R.id.flabButton));
        settle();
        Activity publish = next();
        settle();
        ((EditText) first(screen(publish), MultiLineInputWidget.class).findViewById(R.id.etValue)).setText("例会改到周三上午");
        tap(first(screen(publish), ButtonWidget.class));
        settle();
        // Only the body was filled, so the send is refused with the title prompt.
        assertEquals("请选择标题", ShadowToast.getTextOfLatestToast());
        // "Posts" still holds only its one seeded record, which shows the refused post never
        // reached the server.
        assertEquals(1, server.records("Posts").size());

        ((EditText) first(screen(publish), SingleLineInputWidget.class).findViewById(R.id.tvValue)).setText("例会通知");
        tap(first(screen(publish), ButtonWidget.class));
        settle();
        // Index 1 is the new post after the seeded one at index 0; the board opened above is
        // expected to be kept as PlateID 2.
        assertEquals("例会通知", server.records("Posts").get(1).get("Title").getAsString());
        assertEquals(2, server.records("Posts").get(1).get("PlateID").getAsInt());
    }

    /** A post whose file the server refuses says why and keeps the publish screen open. */
    @Test
    public void aRefusedFileIsToldAfterThePost() throws Exception {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Every upload in this test is answered with 413 and an error body whose ErrorMessage the
        // app is expected to show as a toast.
        server.on("v2/Attachment/UploadFiles", (request, text, body) -> new MockResponse().setResponseCode(413)
                .setBody("{\"ErrorCode\":413,\"ErrorMessage\":\"上传文件过大\"}"));
        Activity forum = fromHome("工作", "论坛");
        tap(screen(forum), "版块");
        settle();
        tap(screen(forum), "意见建议");
        settle();
        Activity plate = next();
        settle();
        tap(plate.findViewById(R.id.flabButton));
        settle();
        Activity publish = next();
        settle();
        ((EditText) first(screen(publish), SingleLineInputWidget.class).findViewById(R.id.tvValue)).setText("例会通知");
        ((EditText) first(screen(publish), MultiLineInputWidget.class).findViewById(R.id.etValue)).setText("例会改到周三上午");
        tap(first(screen(publish), AttachmentWidget.class).findViewById(R.id.header));
        settle();
        clickText(screen(publish), "文件");
        settle();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        File file = new File(app.getFilesDir(), "会议纪要.docx");
        Files.write(file.toPath(), "纪要".getBytes(StandardCharsets.UTF_8));
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        tap(first(screen(publish), ButtonWidget.class));
        settle();

        // The post's text is kept on the server even though its file is refused afterwards.
        assertEquals("例会通知", server.records("Posts").get(1).get("Title").getAsString());
        assertEquals("上传文件过大", ShadowToast.getTextOfLatestToast());
        // Because the upload failed, the publish screen must stay open so the user can retry.
        assertFalse(publish.isFinishing());
    }

    /** A reply whose file the server refuses says why and keeps the reply screen open. */
    @Test
    public void aRefusedReplyFileIsTold() throws Exception {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Same 413 answer as the post test, here for the reply's file.
        server.on("v2/Attachment/UploadFiles", (request, text, body) -> new MockResponse().setResponseCode(413)
                .setBody("{\"ErrorCode\":413,\"ErrorMessage\":\"上传文件过大\"}"));
        Activity forum = fromHome("工作", "论坛");
        tap(screen(forum), "欢迎使用论坛");
        settle();
        Activity post = next();
        settle();
        tap(post.findViewById(R.id.flabButton));
        settle();
        Activity reply = next();
        settle();
        ((EditText) reply.findViewById(R.id.etValue)).setText("同意");
        tap(reply.findViewById(R.id.header));
        settle();
        clickText(screen(reply), "文件");
        settle();
        Intent picker = shadowOf(reply).getNextStartedActivityForResult().intent;
        File file = new File(app.getFilesDir(), "修改意见.docx");
        Files.write(file.toPath(), "意见".getBytes(StandardCharsets.UTF_8));
        shadowOf(reply).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
        tap(first(screen(reply), ButtonWidget.class));
        settle();

        // The reply text is recorded first; the refused file only shows as a toast and leaves the
        // reply screen open.
        assertEquals("同意", server.records("replies:1").get(0).get("Content").getAsString());
        assertEquals("上传文件过大", ShadowToast.getTextOfLatestToast());
        assertFalse(reply.isFinishing());
    }

    /** The forum's search lists the posts whose title holds the keyword. */
    @Test
    public void searchFindsAPostByItsTitle() throws InterruptedException {
        Activity forum = fromHome("工作", "论坛");
        // The search menu item starts the search screen, which next() returns without a settle.
        shadowOf(forum).clickMenuItem(R.id.action_search);
        Activity search = next();
        search(search, "欢迎");
        assertTrue(visibleText(screen(search)).contains("欢迎使用论坛"));
        // "年终" matches no seeded title, so the earlier hit must disappear from the list.
        search(search, "年终");
        assertFalse(visibleText(screen(search)).contains("欢迎使用论坛"));
    }
}
