package com.valdavo.iofficemx.module.staffunit;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** Staff duty (S1, S3) from its work tile. */
public class StaffDutyTest extends OthersTest {

    /** S1, S3: the user's own shift of the month, and the day's duty of every team grouped by team. */
    @Test
    public void ownShiftAndTheTeamsOnDuty() {
        Activity duty = fromHome("工作", "值班管理");

        String shown = visibleText(screen(duty));
        assertTrue(shown, shown.contains("张伟  办公室值班组") && shown.contains("值班类型:一线"));
        assertTrue(shown, shown.contains("安保值班组") && shown.contains("李娜   13800000002"));
    }
}
