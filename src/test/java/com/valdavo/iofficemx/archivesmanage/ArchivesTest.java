package com.valdavo.iofficemx.archivesmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.DocPartTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Archives (A1, A2, A3) from the home tile's route. */
public class ArchivesTest extends DocPartTest {


    /** A leaf the user may not administer shows a refusal and asks for no cards. */
    @Test
    public void leafWithoutPermissionIsRefused() {
        signIn();
        Activity archives = open("/ArchivesManage/index");
        tap(screen(archives), "文书档案");
        tap(screen(archives), "2025年度（无权限）");

        assertEquals("没有查看权限", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().contains("ArchivesManage/GetList")));
    }
}
