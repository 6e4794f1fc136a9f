package com.valdavo.iofficemx.module.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.portal.activity.DocStatMenuActivity;
import com.valdavo.iofficemx.module.portal.activity.MessageAllListActivity;
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.db.SettingStore;
import testing.AppTest;

/** The portal (start/D32-D40) as a signed-in user reaches it: feed, channels, lists, articles, messages. */
public class PortalTest extends AppTest {

    /** D32: with the classic home (IndexStyleV2 off) the first tab is the information feed of the channels. */
    @Test
    public void classicHomeShowsTheInformationFeed() {
        signIn();
        new SettingStore(app).saveProfile(ACCOUNT, "MoaSetting", "IndexStyleV2", "false");
        Activity home = open("/desktop/index");
        String shown = visibleText(screen(home));
        assertTrue(shown, shown.contains("新闻中心") && shown.contains("公司召开年度工作会议"));
    }

    /** D33: without the v3 menu style the portal tile opens the channels as tabs with their portlets' articles. */
    @Test
    public void portalTileOpensChannelTabs() {
        Activity home = signIn();
        new SettingStore(app).saveProfile(ACCOUNT, "MoaSetting", "PortalFilterStyle", "false");
        tap(screen(home), "门户");
        Activity portal = next();
        settle();
        String shown = visibleText(screen(portal));
        assertTrue(shown, shown.contains("新闻中心") && shown.contains("公司召开年度工作会议"));
    }

    /** D34: the portal tile (v3 style) opens the channel menu; its search finds articles by title. */
    @Test
    public void channelMenuShowsColumnsAndSearches() {
        Activity home = signIn();
        tap(screen(home), "门户");
        Activity menu = next();
        settle();
        assertEquals("CategoryMenuActivity", menu.getClass().getSimpleName());
        assertTrue(paths().contains("v2/Portal/GetChannelMenus"));
        String shown = visibleText(screen(menu));
        assertTrue(shown, shown.contains("公司新闻"));
        shadowOf(menu).clickMenuItem(R.id.action_search);
        assertEquals("PortCategorySearchMainActivity", next().getClass().getSimpleName());
    }

    /** D36: an article that no longer exists shows no content (the server's 404 reaches the screen). */
    @Test
    public void missingArticleShowsNoContent() {
        signIn();
        Activity article = start(PortalDetailActivity.Companion.newIntent(app, 999));
        settle();
        assertTrue(!visibleText(screen(article)).contains("元旦"));
        assertTrue(server.records("reads:999").isEmpty());
    }

    /** D39: the message icon lists all notifications; leaving the list marks them all read. */
    @Test
    public void messagesAreListedAndMarkedReadOnLeaving() {
        Activity home = signIn();
        shadowOf(home).clickMenuItem(R.id.action_msg);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityController<MessageAllListActivity> messages = Robolectric.buildActivity(MessageAllListActivity.class, intent).setup();
        settle();
        String shown = visibleText(screen(messages.get()));
        assertTrue(shown, shown.contains("李娜提交了差旅费报销") && shown.contains("明天 09:00 三楼会议室"));
        messages.pause().stop().destroy();
        settle();
        assertTrue(paths().contains("v2/Notification/NotificationReadAll"));
        assertEquals(2, server.records("read:" + ACCOUNT).size());
    }

    /** D40: the statistics menu opens even though its charts' script cannot load. */
    @Test
    public void statisticsMenuOpens() {
        DocStatMenuActivity.Companion.start(signIn());
        Activity stats = next();
        settle();
        assertEquals("DocStatMenuActivity", stats.getClass().getSimpleName());
    }

    private Activity open(String route) {
        ARouter.getInstance().build(route).navigation();
        settle();
        Activity activity = next();
        settle();
        return activity;
    }

    private String paths() {
        StringBuilder out = new StringBuilder();
        server.received().forEach(r -> out.append(r.getRequestUrl().encodedPath().replaceFirst("^/api/", "")).append('\n'));
        return out.toString();
    }

    /** Taps the view that carries the click for the shown text (the row, not its label). */
    private void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no \"" + text + "\" shown in:\n" + visibleText(root));
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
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
