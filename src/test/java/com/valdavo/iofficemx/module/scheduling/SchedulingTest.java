package com.valdavo.iofficemx.module.scheduling;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** The shift rota as its work tile reaches it (meeting/R1). */
public class SchedulingTest extends OthersTest {

    /** R1: the rota tile shows the user's group and the shifts of its week. */
    @Test
    public void theRotaTileShowsTheGroupsWeek() {
        Activity rota = fromHome("工作", "排班");
        String shown = visibleText(screen(rota));
        assertTrue(shown, shown.contains("值班一组") && shown.contains("早") && shown.contains("晚"));
    }
}
