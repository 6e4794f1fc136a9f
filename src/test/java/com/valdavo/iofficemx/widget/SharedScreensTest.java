package com.valdavo.iofficemx.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.common.OnlineFileActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectEmpActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectGroupActivity;
import com.valdavo.iofficemx.widget.empSelectWidget.view.SelectGroupEditActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import testing.AppTest;

/** Shared screens other modules start (start/E41, E42, E44, E45), started the way their callers start them. */
@Config(qualifiers = "h1200dp")
public class SharedScreensTest extends AppTest {

    @Before
    public void newClient() {
        // the app's Retrofit is static and would keep the address of the first test's server
        api.ApiClient.retrofit = null;
    }

    @Test
    public void employeePickerShowsTheOrganisation() {
        Activity home = signIn();
        ARouter.getInstance().build("/widget/selectEmp").withInt("selectType", 0).navigation(home, 1);
        SelectEmpActivity pick = next();
        settle();

        assertTrue(server.received().stream().anyMatch(r -> r.getPath().contains("v2/Privilege/OrganizeAndEmployee")));
        assertTrue(visibleText(screen(pick)), visibleText(screen(pick)).contains("综合办公室"));
    }

    @Test
    public void personalGroupIsAddedFromTheGroupEditor() {
        Activity home = signIn();
        SelectGroupActivity.Companion.start(home, 0, new HashMap<>());
        SelectGroupActivity groups = next();
        settle();
        shadowOf(groups).clickMenuItem(R.id.action_group_edit);
        SelectGroupEditActivity edit = next();
        settle();

        edit.findViewById(R.id.fabAddUp).performClick();
        settle();
        firstEditText(screen(edit)).setText("项目组");
        clickText(screen(edit), "确定");
        settle();

        assertEquals("项目组", server.records("groups:" + ACCOUNT).get(0).get("GroupName").getAsString());
        assertTrue(visibleText(screen(edit)), visibleText(screen(edit)).contains("项目组"));
    }

    @Test
    public void privacyLinkOpensInTheWebView() {
        Activity home = signIn();
        clickText(screen(home), "我的");
        settle();
        clickText(screen(home), "关于");
        settle();
        Activity about = next();
        clickText(screen(about), "《隐私政策》");
        WebViewActivity web = next();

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

        OnlineFileActivity preview = start(OnlineFileActivity.Companion.newIntent(home, 7, "", "会议纪要.docx", true));
        settle();
        assertTrue(shadowOf((WebView) preview.findViewById(R.id.webView)).getLastLoadedUrl()
                .endsWith("/api/v2/Attachment/Preview?fileId=7"));

        start(OnlineFileActivity.Companion.newIntent(home, 8, "", "已删除.docx", true));
        settle();
        assertEquals("附件不存在", ShadowToast.getTextOfLatestToast());
    }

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
