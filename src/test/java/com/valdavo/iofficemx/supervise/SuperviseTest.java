package com.valdavo.iofficemx.supervise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Supervision from the work tile. */
public class SuperviseTest extends OthersTest {

    /** The items the user supervises and, on the second tab, those the user handles. */
    @Test
    public void ownAndHandledItems() {
        Activity index = fromHome("工作", "督办");

        String shown = visibleText(screen(index));
        assertTrue(shown, shown.contains("我的督办") && shown.contains("我承办的"));
        assertTrue(shown, shown.contains("标题：年度重点工作督办") && shown.contains("标题：办公楼改造督办"));
    }

    /** A search from the handled tab finds the handled items that hold the words. */
    @Test
    public void searchOfHandledItems() throws InterruptedException {
        Activity index = fromHome("工作", "督办");
        tap(screen(index), "我承办的");
        settle();
        shadowOf(index).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        search(search, "改造");

        String shown = visibleText(screen(search));
        assertTrue(shown, shown.contains("标题：办公楼改造督办") && !shown.contains("标题：年度重点工作督办"));
    }

    /** An item opens with its information, its milestones first. */
    @Test
    public void itemOpensWithItsInformation() {
        Activity details = item();

        String shown = visibleText(screen(details));
        assertTrue(shown, shown.contains("按季度推进年度重点工作") && shown.contains("牵头领导\n李娜") && shown.contains("1.里程碑"));
    }

    /** The delay records of an item, and a search inside them. */
    @Test
    public void delayRecordsAndTheirSearch() throws InterruptedException {
        Activity details = item();
        tap(screen(details), "延期记录");
        settle();
        String shown = visibleText(screen(details));
        assertTrue(shown, shown.contains("进度调整"));

        shadowOf(details).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        search(search, "进度");
        shown = visibleText(screen(search));
        assertTrue(shown, shown.contains("进度调整"));
    }

    /** A progress report written against a milestone, with two files, is added to the item; the editor closes, and the report opens with its files. */
    @Test
    public void reportIsAdded() throws Exception {
        // the all-files access the app asks for on this API level, granted
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Activity index = fromHome("工作", "督办");
        Activity edit = editor(index, "进展汇报");
        milestone(edit);
        lastEdit(edit).setText("上半年目标已完成一半");
        attach(edit, "进度表.xlsx");
        attach(edit, "现场照片.pdf");
        tap(screen(edit), "保存");
        settle();

        JsonObject report = server.records("supervise:reports:1").get(0);
        assertEquals("上半年目标已完成一半", report.get("Context").getAsString());
        assertEquals("上半年目标", report.get("Milepost").getAsString());
        assertTrue(edit.isFinishing());

        // the item opened again (the closed editor's upload progress is no longer in front)
        tapRow(index.getWindow().getDecorView(), "年度重点工作督办");
        settle();
        Activity details = next();
        settle();
        tap(details.getWindow().getDecorView(), "进展汇报");
        settle();
        tapRow(details.getWindow().getDecorView(), "上半年目标已完成一半");
        settle();
        String shown = visibleText(next().getWindow().getDecorView());
        assertTrue(shown, shown.contains("进度表.xlsx") && shown.contains("现场照片.pdf"));
    }

    /** Attaches a file on an editor as a user does: its attachment header, "file", the picked file. */
    private void attach(Activity edit, String name) throws Exception {
        tap(screen(edit), "附件");
        settle();
        clickText(screen(edit), "文件");
        settle();
        Intent picker = shadowOf(edit).getNextStartedActivityForResult().intent;
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();
    }

    /** A kept report opens from the item's report list, and its changed words are saved over it. */
    @Test
    public void reportIsEdited() {
        JsonObject report = new JsonObject();
        report.addProperty("ID", 1);
        report.addProperty("SuperviseID", 1);
        report.addProperty("Title", "年度重点工作督办");
        report.addProperty("MilepostID", 1);
        report.addProperty("Milepost", "上半年目标");
        report.addProperty("Context", "完成一半");
        report.addProperty("Progress", 50);
        report.addProperty("Creator", "张伟");
        report.addProperty("CreateDate", "2026-06-30T10:00:00");
        server.keep("supervise:reports:1", report);
        Activity details = item();
        tap(screen(details), "进展汇报");
        settle();
        tapRow(screen(details), "完成一半");
        settle();
        Activity edit = next();
        settle();
        assertTrue(visibleText(screen(edit)), visibleText(screen(edit)).contains("完成一半"));
        lastEdit(edit).setText("已全部完成");
        tap(screen(edit), "保存");
        settle();

        assertEquals("已全部完成", server.records("supervise:reports:1").get(0).get("Context").getAsString());
    }

    /** An urge needs its words; with them and a milestone it is added to the item. */
    @Test
    public void urgeNeedsItsWordsAndIsAdded() {
        Activity edit = editor("催办记录");
        milestone(edit);
        lastEdit(edit).setText("");
        tap(screen(edit), "保存");
        settle();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.records("supervise:urges:1").isEmpty());

        ShadowToast.reset();
        lastEdit(edit).setText("请加快进度");
        tap(screen(edit), "保存");
        settle();
        assertEquals("请加快进度", server.records("supervise:urges:1").get(0).get("Context").getAsString());
    }

    private Activity item() {
        return item(fromHome("工作", "督办"));
    }

    private Activity item(Activity index) {
        tapRow(screen(index), "年度重点工作督办");
        settle();
        Activity details = next();
        settle();
        return details;
    }

    /** Opens an item's tab and its add button's editor. */
    private Activity editor(String tab) {
        return editor(fromHome("工作", "督办"), tab);
    }

    private Activity editor(Activity index, String tab) {
        Activity details = item(index);
        tap(screen(details), tab);
        settle();
        tap(details.findViewById(R.id.fabAddUp));
        settle();
        Activity edit = next();
        settle();
        return edit;
    }

    private void milestone(Activity edit) {
        tap(edit.findViewById(R.id.filterView));
        settle();
        tap(screen(edit), "上半年目标");
        settle();
    }

    private static EditText lastEdit(Activity edit) {
        RecyclerView list = edit.findViewById(R.id.recyclerView);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        EditText last = null;
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                last = (EditText) row.getChildAt(i);
            }
        }
        return last;
    }
}
