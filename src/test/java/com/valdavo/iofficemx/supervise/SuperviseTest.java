package com.valdavo.iofficemx.supervise;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** Supervision (U1) from the work tile. */
public class SuperviseTest extends OthersTest {

    /** U1: the items the user supervises and, on the second tab, those the user handles. */
    @Test
    public void ownAndHandledItems() {
        Activity index = fromHome("工作", "督办");

        String shown = visibleText(screen(index));
        assertTrue(shown, shown.contains("我的督办") && shown.contains("我承办的"));
        assertTrue(shown, shown.contains("标题：年度重点工作督办") && shown.contains("标题：办公楼改造督办"));
    }
}
