package com.valdavo.iofficemx.module.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;
import com.valdavo.iofficemx.module.flow.activity.BpmActivity;
import com.valdavo.iofficemx.module.report.activity.ReportDetailsActivity;

import org.junit.Test;
import okhttp3.mockwebserver.MockResponse;
import org.robolectric.shadows.ShadowToast;

/** Reports from the home screen's work tab and the report list. */
public class ReportTest extends DocPartTest {

    /** The Report tile lists the module's reports; a flow report lists its flows, its search only those holding the words. */
    @Test
    public void reportTileListsReportsAndAFlowReportItsFlows() throws InterruptedException {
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
        shadowOf(flows).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        search(search, "差旅");
        String found = visibleText(search.getWindow().getDecorView());
        assertTrue(found, found.contains("差旅费报销 王强") && !found.contains("办公用品报销 张伟"));
    }

    /** A report's table shows once its page has loaded (as the host's renderer reports); a row opens its flow; pages. */
    @Test
    public void reportTableShowsPagesAndOpensARowsFlow() {
        signIn();
        Activity report = loadedReport();
        String shown = visibleText(screen(report));
        assertTrue(shown, shown.contains("综合办公室") && shown.contains("1/2") && !shown.contains("档案室"));

        tap(screen(report), "综合办公室");
        Intent flow = shadowOf(app).getNextStartedActivity();
        assertEquals(BpmActivity.class.getName(), flow.getComponent().getClassName());
        assertEquals("t-doc-1", flow.getStringExtra("taskId"));
        tap(screen(report), "人事部");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("无法打开详情", ShadowToast.getTextOfLatestToast());

        tap(report.findViewById(R.id.btnNext));
        settle();
        shown = visibleText(screen(report));
        assertTrue(shown, shown.contains("档案室") && shown.contains("2/2") && !shown.contains("综合办公室"));
    }

    /** A keyword given on the report's search screen narrows the table to the matching rows. */
    @Test
    public void searchFilterNarrowsTheReportTable() {
        signIn();
        Activity report = loadedReport();
        shadowOf(report).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        editTexts(screen(search)).get(0).setText("人事");
        RecyclerView fields = search.findViewById(R.id.recyclerView);
        tap(fields.getChildAt(fields.getChildCount() - 1).findViewById(R.id.btnSave));
        settle();
        String shown = visibleText(screen(report));
        assertTrue(shown, shown.contains("人事部") && shown.contains("1/1") && !shown.contains("综合办公室"));
    }

    /** A keyword searched from the table's second page shows the first page of the matching rows. */
    @Test
    public void searchFromALaterPageShowsTheFirstPageOfTheResult() {
        signIn();
        Activity report = loadedReport();
        tap(report.findViewById(R.id.btnNext));
        settle();
        shadowOf(report).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        editTexts(screen(search)).get(0).setText("人事");
        RecyclerView fields = search.findViewById(R.id.recyclerView);
        tap(fields.getChildAt(fields.getChildCount() - 1).findViewById(R.id.btnSave));
        settle();
        String shown = visibleText(screen(report));
        assertTrue(shown, shown.contains("人事部") && shown.contains("1/1"));
    }

    /** A report's bar chart names each bar after its own point, whatever the order of the values. */
    @Test
    public void reportBarChartLabelsEachBarWithItsOwnPoint() {
        server.on("v2/Report/Details", (request, text, body) -> new MockResponse().setBody("{\"titles\":[\"部门\"],"
                + "\"items\":[[\"综合办公室\"]],\"taskIds\":[\"t-doc-1\"],\"totalPage\":1,\"isEchartEnabled\":true,"
                + "\"charData\":{\"Type\":2,\"DataPoint\":{\"name\":\"费用\",\"datapoints\":["
                + "{\"x\":\"综合办公室\",\"y\":\"5\"},{\"x\":\"人事部\",\"y\":\"2\"}]}}}"));
        signIn();
        Activity report = loadedReport();
        BarChart chart = report.findViewById(R.id.barChart);
        for (int i = 0; i < 2; i++) {
            BarEntry bar = chart.getData().getDataSetByIndex(0).getEntryForIndex(i);
            String label = chart.getXAxis().getValueFormatter().getFormattedValue(bar.getX());
            assertEquals(label, bar.getY() == 5f ? "综合办公室" : "人事部", label);
        }
    }

    /** Opens report 1 as the report list does and finishes its page load, as the WebView's renderer would. */
    private Activity loadedReport() {
        Activity report = start(new Intent(app, ReportDetailsActivity.class).putExtra("id", 1));
        WebView page = report.findViewById(R.id.wvList);
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        settle();
        return report;
    }
}
