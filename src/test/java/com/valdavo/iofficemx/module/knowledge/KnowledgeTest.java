package com.valdavo.iofficemx.module.knowledge;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;

import org.junit.Test;

/** The document library (K1, K3) from the home tile's route. */
public class KnowledgeTest extends DocPartTest {

    /** K1: the library opens on its three sections; the public one lists the server's folders. */
    @Test
    public void publicSectionListsTheLibraryFolders() {
        signIn();
        Activity library = open("/knowledge/index");
        String roots = visibleText(screen(library));
        assertTrue(roots, roots.contains("公共文档") && roots.contains("我的文档") && roots.contains("我的收藏"));

        tap(screen(library), "公共文档");
        String shown = visibleText(screen(library));
        assertTrue(shown, shown.contains("规章制度"));
    }

}
