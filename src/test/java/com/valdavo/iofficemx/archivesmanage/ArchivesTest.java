/*
 * Drives the archives module end to end: each screen test signs in, opens the archives route and
 * walks the tree by tapping labels that must match a visible text exactly, then opens rows into
 * new screens. Responses come from the shared mock server, and two tests replace one path's
 * handler with a counting handler before the request happens, so they can check a failure and its
 * reload. The parcel test needs no screen: it builds an attachment from JSON, writes it to a
 * parcel, reads it back and compares the fields.
 */
package com.valdavo.iofficemx.archivesmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Parcel;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.archivesmanage.network.bean.info.AttachmentInfo;
import com.valdavo.iofficemx.archivesmanage.ui.ArchivesFileWebFragment;
import com.valdavo.iofficemx.module.DocPartTest;

import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Archives from the home tile's route. */
public class ArchivesTest extends DocPartTest {

    /** Down the tree to a year's record cards; a card opens the record, a file of it its metadata. */
    @Test
    public void treeLeadsToTheRecordsAndTheirDetails() {
        signIn();
        Activity archives = open("/ArchivesManage/index");
        tap(screen(archives), "文书档案");
        tap(screen(archives), "2026年度");
        Activity record = openRow(archives, "年度工作计划");

        String shown = visibleText(screen(record));
        // The whole visible text is the assertion message, so a failure shows what the record
        // screen actually held.
        assertTrue(shown, shown.contains("保管期限") && shown.contains("永久"));

        selectTab(record, "查看文件");
        // The row text holds a newline and must equal one TextView's text in full, because the
        // match uses contentEquals and not contains.
        Activity file = openRow(record, "文件题名：年度工作计划正文\n页数：12");
        String info = visibleText(screen(file));
        assertTrue(info, info.contains("页数") && info.contains("12"));
    }

    /** A record file's attachment, handed on through a parcel, keeps its file, its uploader and its date. */
    @Test
    public void fileAttachmentKeepsItsFieldsThroughAParcel() {
        AttachmentInfo attachment = new Gson().fromJson("{\"FileId\":5,\"FileName\":\"年度工作计划正文.docx\",\"UploaderId\":2}", AttachmentInfo.class);
        // The JSON carries no date, so the date is set on the object; the parcel round trip must
        // give back an equal Date for the same millisecond value.
        attachment.setCDate(new Date(1700000000000L));
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(attachment, 0);
        // Rewinds to the start; without it the read would begin after the written data.
        parcel.setDataPosition(0);
        AttachmentInfo restored = parcel.readParcelable(AttachmentInfo.class.getClassLoader());
        // The restored object is read before recycling, so the asserts below no longer touch the
        // parcel.
        parcel.recycle();

        assertEquals("年度工作计划正文.docx", restored.getFileName());
        assertEquals(2, restored.getUploaderId());
        assertEquals(new Date(1700000000000L), restored.getCDate());
    }

    /** A leaf the user may not administer shows a refusal and asks for no cards. */
    @Test
    public void leafWithoutPermissionIsRefused() {
        signIn();
        Activity archives = open("/ArchivesManage/index");
        tap(screen(archives), "文书档案");
        tap(screen(archives), "2025年度（无权限）");

        assertEquals("没有查看权限", ShadowToast.getTextOfLatestToast());
        // No recorded request path contains the card list path, so the refusal happened before any
        // card request.
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().contains("ArchivesManage/GetList")));
    }

    /** When a year's cards fail to load, reload asks for the cards again and shows them. */
    @Test
    public void reloadAfterFailedCardsShowsTheCards() {
        signIn();
        Activity archives = open("/ArchivesManage/index");
        tap(screen(archives), "文书档案");
        AtomicInteger calls = new AtomicInteger();
        // Registered before the year is tapped: getAndIncrement returns 0 only on the first call,
        // so the first card load gets a 500 and every later one gets one card.
        server.on("v2/ArchivesManage/GetList", (request, text, body) -> calls.getAndIncrement() == 0
                ? new MockResponse().setResponseCode(500)
                : new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(
                        "{\"Items\":[{\"ID\":11,\"KindID\":2,\"IsEnabled\":true,\"RecYear\":2026,\"Name\":\"年度工作计划\","
                                + "\"SortID\":\"WS-2026-001\",\"BoxNum\":\"1\",\"RecSecret\":\"内部\",\"KindMark\":\"WS\"}],\"TotalCount\":1}"));
        tap(screen(archives), "2026年度");

        // The reload button sits on the list screen itself and is found by id, not by text.
        tap(archives.findViewById(R.id.btnReload));
        settle();

        // Two calls are the failed load plus exactly one reload.
        assertEquals(2, calls.get());
        String shown = visibleText(screen(archives));
        assertTrue(shown, shown.contains("年度工作计划"));
    }

    /** When a file's text fails to load, its tab shows the failure, whose reload asks for the text again. */
    @Test
    public void failedFileTextShowsTheFailureAndReloads() {
        signIn();
        Activity archives = open("/ArchivesManage/index");
        tap(screen(archives), "文书档案");
        tap(screen(archives), "2026年度");
        Activity record = openRow(archives, "年度工作计划");
        selectTab(record, "查看文件");
        AtomicInteger calls = new AtomicInteger();
        // Every call fails, so the count alone shows whether reload asked again.
        server.on("v2/ArchivesManage/FileContent", (request, text, body) -> {
            calls.incrementAndGet();
            return new MockResponse().setResponseCode(500);
        });
        Activity file = openRow(record, "文件题名：年度工作计划正文\n页数：12");
        selectTab(file, "正文");

        View text = null;
        // Walks the file screen's fragments; if several are text pages, the last one wins.
        for (Fragment page : ((FragmentActivity) file).getSupportFragmentManager().getFragments()) {
            if (page instanceof ArchivesFileWebFragment) {
                text = page.requireView();
            }
        }
        String shown = visibleText(text);
        // The failure text must show and the loading text must be gone.
        assertTrue(shown, shown.contains("加载失败") && !shown.contains("加载中"));
        tap(text.findViewById(R.id.btnReload));
        settle();
        assertEquals(2, calls.get());
    }
}
