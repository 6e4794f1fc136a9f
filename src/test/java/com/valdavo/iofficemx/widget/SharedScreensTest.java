/*
 * Drives screens that other modules open, each entered the way its callers enter it: by route, by
 * a companion start method, or by taps that lead there. Covered are the employee and
 * personal-group pickers, the web view, attachment preview and download, the picture viewer, the
 * company address book, the channel choice list and the attachment list. Every test signs in,
 * seeds records with server.keep where a screen needs data, then walks the screens with the
 * inherited helpers, calling settle between steps so pending work runs before the next check.
 * Checks read the server's received requests and stored records, the visible text, result intents
 * and the intents Robolectric recorded as started. Three private helpers reach the company address
 * book, pick the last recorded start of a service type and find the first text input in a view
 * tree.
 */
package com.valdavo.iofficemx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.OnlineFileActivity;
import com.valdavo.iofficemx.module.flow.activity.BpmAddUpAttActivity;
import com.valdavo.iofficemx.module.portal.activity.NewArticleActivity;
import com.valdavo.iofficemx.module.widget.picture.PictureActivity;
import com.valdavo.iofficemx.network.cache.NetworkCache;
import com.valdavo.iofficemx.network.model.attachment.IoFileAtt;
import com.valdavo.iofficemx.network.model.privilege.SelectModel;
import com.valdavo.iofficemx.service.DownloadService;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectEmpActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectGroupActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectGroupEditActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectGroupUserEditActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import app.attachment.AttachmentSection;
import testing.AppTest;

/** Shared screens other modules start, started the way their callers start them. */
public class SharedScreensTest extends AppTest {

    /**
     * Opens the employee picker by its route and checks that it both asks for the
     * organisation-and-employee data and shows an entry from it.
     */
    @Test
    public void employeePickerShowsTheOrganisation() {
        Activity home = signIn();
        // navigation with an activity and request code 1 starts the picker for a result, the way a
        // caller waiting for the picked employees starts it.
        ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 0).navigation(home, 1);
        SelectEmpActivity pick = next();
        settle();

        assertTrue(server.received().stream().anyMatch(r -> r.getPath().contains("v2/Privilege/OrganizeAndEmployee")));
        // The first argument is the screen's whole visible text, so a failure reports what was
        // actually shown.
        assertTrue(visibleText(screen(pick)), visibleText(screen(pick)).contains("综合办公室"));
    }

    /** The picker's 群组 menu opens the personal groups; a member picked in a group is the picker's result. */
    @Test
    public void employeePickerPicksFromAPersonalGroup() {
        Activity home = signIn();
        JsonObject group = new JsonObject();
        group.addProperty("Id", 1);
        group.addProperty("GroupName", "项目组");
        // The groups record is keyed by the signed-in account and the member record by group id,
        // so GroupId 1 must match the group's Id 1 for the member to appear under it.
        server.keep("groups:" + ACCOUNT, group);
        JsonObject member = new JsonObject();
        member.addProperty("GroupId", 1);
        member.addProperty("UserId", 1005);
        member.addProperty("UserName", "孙丽");
        server.keep("groupUsers:1", member);
        ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 0).navigation(home, 1);
        SelectEmpActivity pick = next();
        settle();

        MenuItem groupsItem = shadowOf(pick).getOptionsMenu().findItem(R.id.action_group);
        // onOptionsItemSelected is called directly below and would run even for a hidden item, so
        // the item's visibility is asserted first.
        assertTrue(groupsItem.isVisible());
        pick.onOptionsItemSelected(groupsItem);
        SelectGroupActivity groups = next();
        settle();
        clickText(screen(groups), "项目组");
        Activity members = next();
        settle();
        clickText(screen(members), "孙丽");
        tap(members.findViewById(R.id.btnConfirm));
        settle();

        // The picker must have finished and set a result whose SelectModel, under the picker's
        // result key, holds the chosen member as its first employee.
        assertTrue(pick.isFinishing());
        SelectModel picked = (SelectModel) shadowOf(pick).getResultIntent().getSerializableExtra(SelectEmpActivity.INTENT_ENTITY_RESULT);
        assertEquals("孙丽", picked.getEmployees().get(0).getName());
    }

    /** The colleagues picked among a personal group's members are listed on the picked list the selection tip opens. */
    @Test
    public void pickedColleaguesAreListedFromTheSelectionTip() {
        Activity home = signIn();
        JsonObject group = new JsonObject();
        group.addProperty("Id", 1);
        group.addProperty("GroupName", "项目组");
        server.keep("groups:" + ACCOUNT, group);
        JsonObject member = new JsonObject();
        member.addProperty("GroupId", 1);
        member.addProperty("UserId", 1005);
        member.addProperty("UserName", "孙丽");
        server.keep("groupUsers:1", member);
        // Starts the group screen directly through its companion with type 0 and an empty map,
        // without the employee picker in front of it.
        SelectGroupActivity.Companion.start(home, 0, new HashMap<>());
        SelectGroupActivity groups = next();
        settle();
        clickText(screen(groups), "项目组");
        Activity members = next();
        settle();
        clickText(screen(members), "孙丽");
        settle();
        // The tip's text carries the count of picked colleagues; after one pick it reads with 1,
        // and clicking that exact text opens the picked list.
        clickText(screen(members), "已选择：1人");
        Activity picked = next();
        settle();

        assertTrue(visibleText(screen(picked)), visibleText(screen(picked)).contains("孙丽"));
    }

    /**
     * Adds a group through the editor's add button and dialog, renames it from the row's swipe
     * menu, then opens its members, checking the stored group after each change.
     */
    @Test
    public void personalGroupIsAddedFromTheGroupEditor() {
        Activity home = signIn();
        SelectGroupActivity.Companion.start(home, 0, new HashMap<>());
        SelectGroupActivity groups = next();
        settle();
        // clickMenuItem on the shadow goes through the menu as a tap would, so the editor is
        // started the normal way.
        shadowOf(groups).clickMenuItem(R.id.action_group_edit);
        SelectGroupEditActivity edit = next();
        settle();

        tap(edit.findViewById(R.id.fabAddUp));
        settle();
        // firstEditText returns the first input met depth-first on the screen, here the dialog's
        // name field.
        firstEditText(screen(edit)).setText("项目组");
        clickText(screen(edit), "确定");
        settle();

        // No group was seeded in this test, so the first stored group for the account is the one
        // just added.
        assertEquals("项目组", server.records("groups:" + ACCOUNT).get(0).get("GroupName").getAsString());
        assertTrue(visibleText(screen(edit)), visibleText(screen(edit)).contains("项目组"));

        // the editor's dialog, shown again, renames the group
        swipeLeft(edit.findViewById(R.id.swipeRevealLayout));
        // The swipe above opens the row so its rename entry can be clicked.
        clickText(screen(edit), "重命名");
        settle();
        firstEditText(screen(edit)).setText("项目一组");
        clickText(screen(edit), "确定");
        settle();
        // The first stored group must now carry the new name.
        assertEquals("项目一组", server.records("groups:" + ACCOUNT).get(0).get("GroupName").getAsString());

        // touching the group's row opens its members
        clickText(screen(edit), "项目一组");
        Activity members = next();
        settle();
        assertTrue(visibleText(screen(members)), visibleText(screen(members)).contains("项目一组"));
    }

    /** The members of a personal group stay shown when the phone is turned on their screen. */
    @Test
    public void groupMembersStayShownWhenTheScreenIsTurned() {
        Activity home = signIn();
        JsonObject group = new JsonObject();
        group.addProperty("Id", 1);
        group.addProperty("GroupName", "项目组");
        server.keep("groups:" + ACCOUNT, group);
        SelectGroupActivity.Companion.start(home, 0, new HashMap<>());
        SelectGroupActivity groups = next();
        settle();
        shadowOf(groups).clickMenuItem(R.id.action_group_edit);
        SelectGroupEditActivity edit = next();
        settle();
        clickText(screen(edit), "项目组");
        // The members screen is built by hand from the intent the editor started, so the test
        // holds its controller and can recreate it.
        ActivityController<SelectGroupUserEditActivity> members =
                Robolectric.buildActivity(SelectGroupUserEditActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();

        // +land switches to landscape; recreate then rebuilds the activity as a rotation does, and
        // the check below reads the new instance through members.get().
        RuntimeEnvironment.setQualifiers("+land");
        members.recreate();
        settle();

        assertEquals("项目组", ((TextView) members.get().findViewById(R.id.filterTextView)).getText().toString());
    }

    @Test
    public void privacyLinkOpensInTheWebView() {
        Activity home = signIn();
        // The privacy link is reached from the 我的 tab's 关于 entry.
        clickText(screen(home), "我的");
        settle();
        clickText(screen(home), "关于");
        settle();
        Activity about = next();
        clickText(screen(about), "《隐私政策》");
        WebViewActivity web = next();

        // The web view's shadow records the last URL handed to it, which is compared here.
        assertEquals("http://www.vendor.example/newsinfo/1849980.html",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void attachmentPreviewLoadsItsOnlineUrlOrSaysItIsGone() {
        Activity home = signIn();
        JsonObject file = new JsonObject();
        file.addProperty("FileId", 7);
        file.addProperty("FileName", "会议纪要.docx");
        file.addProperty("FileSize", 2048);
        server.keep("attachments", file);

        // File 7 is among the seeded attachments, so the preview's web view is given the preview
        // address for that id.
        OnlineFileActivity preview = start(OnlineFileActivity.Companion.newIntent(home, 7, "", "会议纪要.docx", true));
        settle();
        assertTrue(shadowOf((WebView) preview.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("/api/v2/Attachment/Preview?fileId=7"));

        // File 8 was never seeded, so the same screen shows the not-found toast instead.
        start(OnlineFileActivity.Companion.newIntent(home, 8, "", "已删除.docx", true));
        settle();
        assertEquals("附件不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void attachmentIsDownloadedThenOpened() throws Exception {
        FragmentActivity home = (FragmentActivity) signIn();
        JsonObject file = new JsonObject();
        file.addProperty("FileId", 9);
        file.addProperty("FileName", "值班表.txt");
        file.addProperty("Content", "周一 张伟");
        server.keep("attachments", file);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // The fifth argument, "ab12", is the hash code that names the saved file checked below.
        AttachmentSection.Companion.openAttachment(home, new IoFileAtt(9, "值班表.txt", 11, "", "ab12", "Flow", "", null, false, true, false));
        settle();
        // Robolectric only records the service start, so DownloadService is built from the
        // recorded intent and one start command is run by hand with start id 1.
        Intent download = startedService(DownloadService.class);
        Robolectric.buildService(DownloadService.class, download).create().startCommand(0, 1);
        settle();

        // kept under its hash code, with the file's own extension
        File saved = new File(new File(download.getStringExtra("savePath")).getParentFile(), "ab12.txt");
        assertEquals("周一 张伟", new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8));
        // Once saved, the file is opened through a view intent whose data points at the saved
        // file.
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().getPath().endsWith("/ab12.txt"));
    }

    @Test
    public void portalPictureIsShownFromItsAttachment() throws InterruptedException {
        // a new process's NetworkCache holds no earlier test's server address
        NetworkCache.Companion.getInstance().clearCache();
        signIn();
        JsonObject file = new JsonObject();
        file.addProperty("FileId", 5);
        file.addProperty("Content", "picture");
        server.keep("attachments", file);

        // as the portal's picture banners open a picture
        ARouter.getInstance().build("/app/picture").withString("mode", "Portal").withInt("fileId", 5).navigation();
        PictureActivity picture = next();
        SubsamplingScaleImageView image = picture.findViewById(R.id.ssImageView);
        // The image loads off the main looper, so the test sleeps 50 ms and settles up to 100
        // times, about five seconds, until hasImage is true; the final assert fails if it never
        // is.
        for (int i = 0; i < 100 && !image.hasImage(); i++) {
            Thread.sleep(50);
            settle();
        }

        assertTrue(server.received().stream().anyMatch(r -> r.getPath().endsWith("/api/v2/Attachment/Image?mode=Portal&id=5")));
        assertTrue(image.hasImage());
    }

    @Test
    public void companyAddressBookOpensAColleagueOfTheOwnDepartment() {
        Activity organize = companyAddressBook("组织分类");
        clickText(screen(organize), "王强");

        // Tapping a colleague starts a screen whose intent carries EmpId; 0 is the default, so a
        // missing extra fails the check.
        assertEquals(1003, shadowOf(app).getNextStartedActivity().getIntExtra("EmpId", 0));
    }

    @Test
    public void addressBookSearchKeepsItsHistory() throws InterruptedException {
        Activity organize = companyAddressBook("组织架构");
        // The search screen opens from the address book's search menu item.
        shadowOf(organize).clickMenuItem(R.id.action_search);
        Activity search = next();
        EditText input = search.findViewById(R.id.tvSearchInput);
        input.setText("李娜");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits up to 50 rounds of 20 ms for a result row showing the department text.
        for (int i = 0; i < 50 && !visibleText(screen(search)).contains("财务部"); i++) {
            Thread.sleep(20); // the history is saved on a thread of its own before the results show
            settle();
        }
        assertTrue(visibleText(screen(search)), visibleText(screen(search)).contains("财务部"));

        // Opening search again from the same menu must show the earlier query, which is how the
        // kept history is checked.
        shadowOf(organize).clickMenuItem(R.id.action_search);
        assertTrue(visibleText(screen(next())).contains("李娜"));
    }

    @Test
    public void channelIsPickedFromTheSingleChoiceList() {
        Activity home = signIn();
        NewArticleActivity.Companion.start(home, 1, 11); // as the channel menu's "new" starts it
        Activity article = next();
        settle();
        clickText(screen(article), "目标频道：");
        Activity choice = next();
        clickText(screen(choice), "通知公告");
        // Robolectric does not hand results between activities by itself, so the choice's result
        // intent is delivered to the article screen with the choice's own start intent.
        shadowOf(article).receiveResult(choice.getIntent(), Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        settle();

        assertTrue(choice.isFinishing());
        // A GetTabs request of type 2 must have reached the server.
        assertTrue(server.received().stream().anyMatch(r -> r.getPath().endsWith("v2/Portal/GetTabs?type=2")));
    }

    @Test
    public void fileIsAttachedFromTheSystemPicker() throws Exception {
        // the all-files access the app asks for on this API level, granted
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Activity home = signIn();
        BpmAddUpAttActivity.Companion.start(home);
        Activity list = next();
        // The add button offers a choice whose 文件 entry starts the system document picker for a
        // result.
        tap(list.findViewById(R.id.fabAddUp));
        settle();
        clickText(screen(list), "文件");
        settle();
        Intent picker = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The file written into the app's files directory is returned through its file URI as the
        // picker's result, and the list must then show its name.
        File file = new File(app.getFilesDir(), "会议纪要.docx");
        Files.write(file.toPath(), "纪要".getBytes(StandardCharsets.UTF_8));
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        settle();

        assertTrue(visibleText(screen(list)), visibleText(screen(list)).contains("会议纪要.docx"));
    }

    /** The company address book from an entry of the address-book tab. */
    private Activity companyAddressBook(String entry) {
        Activity home = signIn();
        clickText(screen(home), "通讯录");
        settle();
        // entry names the address-book tab's entry to click; the screen it starts is returned
        // after settling.
        clickText(screen(home), entry);
        Activity organize = next();
        settle();
        return organize;
    }

    /** The last request to start a service of this type (other services start with every screen). */
    private Intent startedService(Class<?> type) {
        Intent found = null;
        // Drains every recorded service start; each match overwrites found, so the last match wins
        // and null means none matched.
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            found = type.getName().equals(i.getComponent().getClassName()) ? i : found;
        }
        return found;
    }

    /**
     * Searches depth-first, children in index order; the view itself is returned if it is an
     * EditText, and null when the tree holds no EditText.
     */
    private static EditText firstEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
