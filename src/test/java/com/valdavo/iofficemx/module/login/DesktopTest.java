package com.valdavo.iofficemx.module.login;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;
import com.valdavo.iofficemx.module.login.activity.QrResultActivity;
import com.valdavo.iofficemx.module.push.activity.HuaWeiPushClickActivity;
import com.valdavo.iofficemx.module.push.activity.MipushActivity;
import com.valdavo.iofficemx.network.cache.NetworkCache;
import com.valdavo.gallery.library.MultiImageSelectorActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import app.db.SettingStore;

import testing.AppTest;

/** The home desktop as a signed-in user reaches it: tabs, tiles, the "+" menu, scan, push. */
public class DesktopTest extends AppTest {

    /** The tabs come from the login's profiles (address book on); a tab tap shows its page and title. */
    @Test
    public void tabsFollowTheProfilesAndSwitchPages() {
        DesktopActivity home = (DesktopActivity) signIn();
        String shown = visibleText(screen(home));
        assertTrue(shown, shown.contains("待办") && shown.contains("工作") && shown.contains("通讯录") && shown.contains("我的"));
        tap(screen(home), "我的");
        assertEquals(3, home.binding.viewPager.getCurrentItem());
        assertEquals("我的", home.binding.titleView.getText().toString());
    }

    /** The title bar over the first tab names it as the tab does. */
    @Test
    public void titleBarNamesTheFirstTab() {
        DesktopActivity home = (DesktopActivity) signIn();
        assertEquals("待办", home.binding.titleView.getText().toString());
    }

    /** The to-do dashboard shows the server's counts and schedules; the unread circulations row opens their list. */
    @Test
    public void upcomingDashboardOpensUnreadCirculations() {
        Activity home = signIn();
        String shown = visibleText(screen(home));
        assertTrue(shown, shown.contains("1个未读传阅") && shown.contains("部门例会"));
        tap(screen(home), "1个未读传阅");
        assertEquals("CirculationListActivity", next().getClass().getSimpleName());
    }

    /** The Work tab lists the modules the server switches on, with to-do badges; a tile opens its module. */
    @Test
    public void workTileOpensItsModule() {
        Activity home = signIn();
        assertTrue(paths().contains("v2/Index/WorkIndex") && paths().contains("v3/Portal/GetTodoSummary"));
        tap(screen(home), "工作");
        tap(screen(home), "会议");
        assertEquals("MeetingMenuActivity", next().getClass().getSimpleName());
    }

    /** A long press on an office app opens their arrangement; hiding one saves it and the Work tab drops it. */
    @Test
    public void appSettingsHideAModuleFromTheWorkTab() {
        Activity home = signIn();
        assertTrue(Arrays.asList(visibleText(screen(home)).split("\n")).contains("传阅"));
        tap(screen(home), "工作");
        View tile = find(screen(home), "会议");
        while (!tile.isLongClickable()) {
            tile = (View) tile.getParent();
        }
        tile.performLongClick();
        Activity settings = next();
        settle();
        ViewGroup list = settings.findViewById(R.id.recyclerView);
        tap(list.getChildAt(1).findViewById(R.id.checkBox));
        shadowOf(settings).clickMenuItem(R.id.action_confirm);
        settle();
        String saved = server.records("apps:" + ACCOUNT).get(0).toString();
        assertTrue(saved, saved.contains("\"AppIds\":\"2\""));
        assertTrue(!Arrays.asList(visibleText(screen(home)).split("\n")).contains("传阅"));
    }

    /** A long press on "更多流程", which is no template, asks nothing. */
    @Test
    public void longPressOnMoreFlowsAsksNothing() {
        DesktopActivity home = (DesktopActivity) signIn();
        tap(screen(home), "工作");
        View more = find(screen(home), "更多流程");
        while (!more.isLongClickable()) {
            more = (View) more.getParent();
        }
        more.performLongClick();
        settle();
        assertSame(home.getWindow().getDecorView(), screen(home));
    }

    /** The "+" menu offers what the profiles switch on; "新建传阅" opens the new-circulation form. */
    @Test
    public void plusMenuOpensNewCirculation() {
        DesktopActivity home = (DesktopActivity) signIn();
        View popup = plusMenu(home);
        String shown = visibleText(popup);
        assertTrue(shown, shown.contains("扫一扫") && shown.contains("新建流程") && shown.contains("新建日程"));
        tap(popup, "新建传阅");
        assertEquals("CirculationAddUpActivity", next().getClass().getSimpleName());
    }

    /** A scanned code the server does not know shows as raw text, which can be copied. */
    @Test
    public void unknownScannedCodeShowsRawTextToCopy() {
        DesktopActivity home = (DesktopActivity) signIn();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(home).clickMenuItem(R.id.action_scan);
        Intent capture = shadowOf(app).getNextStartedActivity();
        assertEquals("CaptureActivity", capture.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        Intent result = new Intent().putExtra("result_type", 1).putExtra("result_string", "ABC-123 hello");
        shadowOf(home).receiveResult(capture, Activity.RESULT_OK, result);
        settle();
        assertTrue(paths().contains("v2/QRCode/Analysis"));
        QrResultActivity raw = next();
        assertTrue(visibleText(screen(raw)).contains("ABC-123 hello"));
        shadowOf(raw).clickMenuItem(1);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("ABC-123 hello", clipboard.getText().toString());
    }

    /** With asset stock-taking off, an all-digit code is asked of the server like any other. */
    @Test
    public void digitCodeWithoutAssetSwitchIsNotOfferedForStockTaking() {
        DesktopActivity home = (DesktopActivity) signIn();
        home.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "0012345"));
        settle();
        assertTrue(paths().contains("v2/QRCode/Analysis"));
        assertTrue(!paths().contains("v2/Qr/BdetyyHis"));
    }

    /** With asset stock-taking on (MoaModelSwitch/AssetReview), an all-digit code can be taken into the stock count. */
    @Test
    public void digitCodeWithAssetSwitchIsTakenIntoStock() {
        DesktopActivity home = (DesktopActivity) signIn();
        new SettingStore(app).saveProfile(ACCOUNT, "MoaModelSwitch", "AssetReview", "true");
        home.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("result_type", 1).putExtra("result_string", "0012345"));
        settle();
        clickText(screen(home), "进行资产盘点");
        settle();
        assertTrue(server.records("assets:" + ACCOUNT).toString().contains("0012345"));
    }

    /** A scanned survey link with further parameters after its id opens that survey. */
    @Test
    public void scannedSurveyLinkWithMoreParametersOpensTheSurvey() {
        DesktopActivity home = (DesktopActivity) signIn();
        home.onActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("result_type", 1)
                .putExtra("result_string", url + "/wxSurvey/Survey/ScanCode?corpId=c1&appId=a1&qid=1&from=app"));
        settle();
        assertEquals("SurveyDetailsActivity", next().getClass().getSimpleName());
    }

    /** The address-book tab's entries open the address book screens. */
    @Test
    public void addressBookTabOpensTheOrganization() {
        Activity home = signIn();
        tap(screen(home), "通讯录");
        tap(screen(home), "组织架构");
        assertTrue(shadowOf(app).getNextStartedActivity().getComponent().getClassName().endsWith(".OrganizeActivity"));
    }

    /** The Me tab's avatar is picked, cropped, uploaded and loaded again; its security row opens the security settings. */
    @Test
    public void meTabChangesTheAvatarAndOpensSecuritySettings() throws Exception {
        // a new process's NetworkCache holds no earlier test's server address
        NetworkCache.Companion.getInstance().clearCache();
        Activity home = signIn();
        tap(screen(home), "我的");
        tap(home.findViewById(R.id.ivAvatar));
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MultiImageSelectorActivity.class.getName(), picker.getComponent().getClassName());
        File image = File.createTempFile("avatar", ".png", app.getCacheDir());
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", image);
        byte[] png = Files.readAllBytes(image.toPath());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(image.getPath()))));
        settle();
        Intent crop = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(image.getPath(), crop.getStringExtra("SourceFilePath"));
        shadowOf(home).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("filePath", image.getPath()));
        settle();
        // the picture the server gives back is the one uploaded, byte for byte
        try (InputStream served = new URL(url + "/api/v2/Attachment/Avatar?id=1001").openStream()) {
            assertArrayEquals(png, served.readAllBytes());
        }
        // the avatar view asks the server for the picture again
        for (int i = 0; i < 100 && !paths().split("v2/Attachment/UploadImage")[1].contains("v2/Attachment/Avatar"); i++) {
            Thread.sleep(50);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
        assertTrue(paths(), paths().split("v2/Attachment/UploadImage")[1].contains("v2/Attachment/Avatar"));

        tap(screen(home), "安全设置");
        assertEquals("SecurityActivity", next().getClass().getSimpleName());
    }

    /** A tapped push of a circulation, with the app in the background, goes home and on to the circulation. */
    @Test
    public void pushClickOpensTheCirculationThroughHome() {
        signIn();
        Intent push = new Intent(app, HuaWeiPushClickActivity.class)
                .putExtra("pushData", "{\"ID\":\"p1\",\"ModeID\":\"1\",\"Type\":2,\"Content\":\"新传阅\"}");
        start(push);
        settle();
        DesktopActivity home = next();
        assertTrue(home.getIntent().getStringExtra("pushMessage").contains("新传阅"));
        settle();
        assertEquals("CirculationInfoActivity", next().getClass().getSimpleName());
    }

    /** A push opened over the running home (singleTask: the home gets the routed intent anew) goes on to the circulation. */
    @Test
    public void pushOverTheRunningHomeOpensTheCirculation() {
        DesktopActivity home = (DesktopActivity) signIn();
        start(new Intent(app, HuaWeiPushClickActivity.class)
                .putExtra("pushData", "{\"ID\":\"p1\",\"ModeID\":\"1\",\"Type\":2,\"Content\":\"新传阅\"}"));
        settle();
        Intent routed = shadowOf(app).getNextStartedActivity();
        assertEquals(DesktopActivity.class.getName(), routed.getComponent().getClassName());
        home.onNewIntent(routed);
        settle();
        assertEquals("CirculationInfoActivity", next().getClass().getSimpleName());
    }

    /** A vendor push's message, which the push SDK hands to its click screen, goes home and on to the circulation. */
    @Test
    public void vendorPushMessageOpensTheCirculationThroughHome() {
        signIn();
        MipushActivity click = start(new Intent(app, MipushActivity.class));
        click.onMessage(new Intent().putExtra("body", "{\"ID\":\"p1\",\"ModeID\":\"1\",\"Type\":2,\"Content\":\"新传阅\"}"));
        settle();
        DesktopActivity home = next();
        assertTrue(home.getIntent().getStringExtra("pushMessage").contains("新传阅"));
        settle();
        assertEquals("CirculationInfoActivity", next().getClass().getSimpleName());
    }

    /** The paths the server received, after "/api/". */
    private String paths() {
        StringBuilder out = new StringBuilder();
        server.received().forEach(r -> out.append(r.getRequestUrl().encodedPath().replaceFirst("^/api/", "")).append('\n'));
        return out.toString();
    }

    /** Taps the view that carries the click for the shown text (the row, not its label). */
    void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in:\n" + visibleText(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
        settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
