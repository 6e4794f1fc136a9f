package com.valdavo.iofficemx.module.report;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.DocPartTest;

import org.junit.Test;

/** Reports (R1, R3) from the home screen's work tab. */
public class ReportTest extends DocPartTest {

    /** R1 + R3: the Report tile lists the module's reports; a flow report lists its flows. */
    @Test
    public void reportTileListsReportsAndAFlowReportItsFlows() {
        Activity home = signIn();
        clickText(screen(home), "工作");
        settle();
        tap(screen(home), "报表");
        Activity reports = next();
        settle();
        String shown = visibleText(screen(reports));
        assertTrue(shown, shown.contains("费用汇总表") && shown.contains("报销流程统计"));

        Activity flows = openRow(reports, "报销流程统计");
        String listed = visibleText(screen(flows));
        assertTrue(listed, listed.contains("办公用品报销 张伟"));
    }
}
