package com.valdavo.iofficemx.module.knowledge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;

import org.junit.Test;

import app.knowledge.KnowledgeApi;
import okhttp3.HttpUrl;

/** The document library from the home tile's route. */
public class KnowledgeTest extends DocPartTest {

    /** The library opens on its three sections; the public one lists the server's folders; the path bar leads back. */
    @Test
    public void publicSectionListsTheLibraryFolders() {
        signIn();
        Activity library = open("/knowledge/index");
        String roots = visibleText(screen(library));
        assertTrue(roots, roots.contains("公共文档") && roots.contains("我的文档") && roots.contains("我的收藏"));

        tap(screen(library), "公共文档");
        String shown = visibleText(screen(library));
        assertTrue(shown, shown.contains("规章制度"));
        // the path bar leads back up
        tap(screen(library), "   全部  >");
        shown = visibleText(screen(library));
        assertTrue(shown, shown.contains("我的文档") && !shown.contains("规章制度") && !shown.contains("全部  >"));
    }

    /** A document opens on its information, its attachment tab lists its files; marking it favourite puts it in "my favourites". */
    @Test
    public void favouriteDocumentIsListedInMyFavourites() {
        signIn();
        Activity library = open("/knowledge/index");
        tap(screen(library), "公共文档");
        tap(screen(library), "规章制度");
        Activity document = openRow(library, "考勤管理办法");
        String shown = visibleText(screen(document));
        assertTrue(shown, shown.contains("作者") && shown.contains("李娜") && shown.contains("考勤"));
        selectTab(document, "附件");
        String files = visibleText(screen(document));
        assertTrue(files, files.contains("考勤管理办法.docx"));

        selectTab(document, "信息");
        tap(document.findViewById(R.id.btnFavorite));
        settle();
        document.finish();
        Activity again = open("/knowledge/index");
        tap(screen(again), "我的收藏");
        String favourites = visibleText(screen(again));
        assertTrue(favourites, favourites.contains("考勤管理办法"));
    }

    /** A folder search asks the server for the page number it is given, with the page size it is given. */
    @Test
    public void folderSearchAsksForItsPageAndSize() {
        signIn();
        KnowledgeApi.searchFolderDocs(app, 0, 20, 1, "").subscribe(page -> { }, error -> { });
        settle();
        HttpUrl asked = server.received().stream().map(r -> r.getRequestUrl())
                .filter(u -> u.encodedPath().endsWith("GetPersonalResource")).reduce((a, b) -> b).get();
        assertEquals("1", asked.queryParameter("pageIndex"));
        assertEquals("20", asked.queryParameter("pageSize"));
    }
}
