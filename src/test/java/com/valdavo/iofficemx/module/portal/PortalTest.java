package com.valdavo.iofficemx.module.portal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.portal.activity.DocStatMenuActivity;
import com.valdavo.iofficemx.module.portal.activity.InformationListActivity;
import com.valdavo.iofficemx.module.portal.activity.InformationListDetailActivity;
import com.valdavo.iofficemx.module.portal.activity.MessageAllListActivity;
import com.valdavo.iofficemx.module.portal.activity.NewArticleActivity;
import com.valdavo.iofficemx.module.portal.activity.PortalDetailActivity;
import com.valdavo.iofficemx.module.portal.network.model.ChannelColumn;
import com.valdavo.iofficemx.module.portal.network.model.Portlet;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import app.db.SettingStore;
import testing.AppTest;

/** The portal as a signed-in user reaches it: feed, channels, lists, articles, messages. */
public class PortalTest extends AppTest {

    /** With the classic home (IndexStyleV2 off) the first tab is the information feed of the channels. */
    @Test
    public void classicHomeShowsTheInformationFeed() {
        signIn();
        new SettingStore(app).saveProfile(ACCOUNT, "MoaSetting", "IndexStyleV2", "false");
        Activity home = open("/desktop/index");
        String shown = visibleText(screen(home));
        assertTrue(shown, shown.contains("新闻中心") && shown.contains("公司召开年度工作会议"));
    }

    /** Without the v3 menu style the portal tile opens the channels as tabs with their portlets' articles. */
    @Test
    public void portalTileOpensChannelTabs() {
        Activity login = launch();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "同意");
        settle();
        ((EditText) login.findViewById(R.id.txtLoginID)).setText(ACCOUNT);
        ((EditText) login.findViewById(R.id.txtLoginPwd)).setText(PASSWORD);
        tap(login.findViewById(R.id.btnLogin));
        settle();
        // the style off as the sign-in keeps the server's profile, before the home's Work tab reads it
        new SettingStore(app).saveProfile(ACCOUNT, "MoaSetting", "PortalFilterStyle", "false");
        Activity home = next();
        tap(screen(home), "工作");
        tap(screen(home), "门户");
        Activity portal = next();
        settle();
        assertEquals("PortalActivity", portal.getClass().getSimpleName());
        String shown = visibleText(screen(portal));
        assertTrue(shown, shown.contains("新闻中心") && shown.contains("公司召开年度工作会议"));
        // a portlet's "more" arrow opens its whole list
        tap(portal.findViewById(R.id.ivMore));
        assertEquals("ListActivity", next().getClass().getSimpleName());
    }

    /** The portal tile (v3 style) opens the channel menu; its search finds articles by title. */
    @Test
    public void channelMenuShowsColumnsAndSearches() {
        Activity home = signIn();
        tap(screen(home), "工作");
        tap(screen(home), "门户");
        Activity menu = next();
        settle();
        assertEquals("CategoryMenuActivity", menu.getClass().getSimpleName());
        assertTrue(paths().contains("v2/Portal/GetChannelMenus"));
        String shown = visibleText(screen(menu));
        assertTrue(shown, shown.contains("公司新闻") && !shown.contains("加载中"));
        // the channel bar opens the channels and their columns
        tap(menu.findViewById(R.id.titleLayout));
        settle();
        String channels = visibleText(shadowOf(app).getLatestPopupWindow().getContentView());
        assertTrue(channels, shadowOf(app).getLatestPopupWindow().isShowing() && channels.contains("公司新闻"));
        shadowOf(app).getLatestPopupWindow().dismiss();
        shadowOf(menu).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        assertEquals("PortCategorySearchMainActivity", search.getClass().getSimpleName());
        EditText words = search.findViewById(R.id.tvSearchInput);
        words.setText("办公楼");
        words.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        shown = visibleText(search.getWindow().getDecorView());
        assertTrue(shown, shown.contains("新办公楼投入使用") && !shown.contains("公司召开年度工作会议"));
    }

    /** A portlet's article list (as the board's "more" opens it) searches within the portlet by title. */
    @Test
    public void portletListSearchesItsArticles() {
        signIn();
        Activity list = start(InformationListDetailActivity.Companion.createIntent(app, 11, 0, portlets(), 1));
        settle();
        String shown = visibleText(screen(list));
        assertTrue(shown, shown.contains("公司召开年度工作会议") && shown.contains("新办公楼投入使用"));
        shadowOf(list).clickMenuItem(R.id.action_search);
        Activity search = next();
        ((EditText) search.findViewById(R.id.tvSearchInput)).setText("年度");
        settle();
        shown = visibleText(screen(search));
        assertTrue(shown, shown.contains("公司召开年度工作会议") && !shown.contains("新办公楼投入使用"));
    }

    /** The list's publish button follows the portlet's rights (editors of 公司新闻 only). */
    @Test
    public void publishButtonFollowsPortletRights() {
        signIn();
        Activity editor = start(InformationListDetailActivity.Companion.createIntent(app, 11, 0, portlets(), 1));
        Activity reader = start(InformationListDetailActivity.Companion.createIntent(app, 21, 0, portlets(), 2));
        settle();
        assertEquals(View.VISIBLE, editor.findViewById(R.id.floatingButton).getVisibility());
        assertTrue(reader.findViewById(R.id.floatingButton).getVisibility() != View.VISIBLE);
    }

    /** A portlet picked in the list's title filter brings its own rights, so the reader's portlet hides the editor's "+". */
    @Test
    public void pickedPortletBringsItsOwnRights() {
        signIn();
        ArrayList<Portlet> portlets = portlets();
        portlets.get(0).setName("公司新闻");
        portlets.get(1).setName("通知公告");
        Activity list = start(InformationListDetailActivity.Companion.createIntent(app, 11, 0, portlets, 1));
        settle();
        assertEquals(View.VISIBLE, list.findViewById(R.id.floatingButton).getVisibility());
        tap(list.findViewById(R.id.titleLayout));
        settle();
        View filter = shadowOf(app).getLatestPopupWindow().getContentView();
        ((RecyclerView) filter.findViewById(R.id.pwFilterRecyclerView)).scrollToPosition(1);
        settle();
        tap(filter, "通知公告");
        assertTrue(list.findViewById(R.id.floatingButton).getVisibility() != View.VISIBLE);
    }

    /** An editor's "+" on the list opens the form; a filled-in article is published to the portlet. */
    @Test
    public void editorPublishesAnArticle() {
        signIn();
        Activity list = start(InformationListDetailActivity.Companion.createIntent(app, 11, 0, portlets(), 1));
        settle();
        tap(list.findViewById(R.id.floatingButton));
        Activity form = next();
        settle();
        fill(form, "食堂开放时间调整", "午餐改为11:30开始");
        tap(form.findViewById(R.id.recyclerView), "发布");
        String kept = server.records("articles").toString();
        assertTrue(kept, kept.contains("\"PcolumnID\":11") && kept.contains("食堂开放时间调整"));
        assertTrue(form.isFinishing());
    }

    /** An article without a title is refused before anything is sent. */
    @Test
    public void articleWithoutTitleIsRefused() {
        signIn();
        Activity form = start(new Intent(app, NewArticleActivity.class).putExtra("portalId", 1).putExtra("portletId", 11));
        settle();
        fill(form, "", "午餐改为11:30开始");
        tap(form.findViewById(R.id.recyclerView), "发布");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!paths().contains("v2/Portal/SubmitArticle"));
    }

    /** Types title, subtitle and body into the form and scrolls to its button. */
    private void fill(Activity form, String title, String body) {
        ((EditText) form.findViewById(R.id.portal_section_new_article_v0)).setText(title);
        ((EditText) form.findViewById(R.id.portal_section_new_article_v1)).setText("自下周起");
        ((EditText) form.findViewById(R.id.portal_section_new_article_v7)).setText(body);
        ((RecyclerView) form.findViewById(R.id.recyclerView)).scrollToPosition(4);
        settle();
    }

    /** An article shows its title, author and body, and the reading is recorded; the bar beneath opens the records. */
    @Test
    public void articleShowsItsContentAndRecordsTheReading() {
        signIn();
        Activity article = start(PortalDetailActivity.Companion.newIntent(app, 201));
        settle();
        String shown = visibleText(screen(article));
        assertTrue(shown, shown.contains("关于元旦放假安排的通知") && shown.contains("刘强"));
        WebView body = article.findViewById(R.id.webView);
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("1月1日至1月3日"));
        assertTrue(server.records("reads:201").toString().contains("张伟"));
        // the bar beneath opens the article's reading records: the two earlier readers and this one, on one screen
        tap(article.findViewById(R.id.toolbar));
        Activity records = next();
        settle();
        assertEquals("PortalRecordActivity", records.getClass().getSimpleName());
        for (String reader : new String[] {"赵敏", "孙丽", "张伟"}) {
            View row = (View) find(screen(records), reader).getParent();
            Rect onScreen = new Rect();
            assertTrue(reader, row.getGlobalVisibleRect(onScreen) && onScreen.height() == row.getHeight());
        }
    }

    /** A portlet board lists the column's portlets; a portlet's header unfolds its articles, which open. */
    @Test
    public void boardUnfoldsAPortletAndOpensAnArticle() {
        ArrayList<ChannelColumn> columns = new ArrayList<>();
        columns.add(new ChannelColumn(1, "新闻中心", "", 1, 0, false, null));
        InformationListActivity.Companion.start(signIn(), 0, columns);
        Activity board = next();
        settle();
        assertTrue(!visibleText(screen(board)).contains("公司召开年度工作会议"));
        // the title opens the column filter
        tap(board.findViewById(R.id.titleLayout));
        settle();
        assertTrue(visibleText(shadowOf(app).getLatestPopupWindow().getContentView()).contains("新闻中心"));
        shadowOf(app).getLatestPopupWindow().dismiss();
        tap(screen(board), "公司新闻");
        tap(screen(board), "公司召开年度工作会议");
        assertEquals("PortalDetailActivity", next().getClass().getSimpleName());
        // the portlet's "more" arrow opens its list, whose title opens the portlet filter
        tap(board.findViewById(R.id.ivMore));
        Activity list = next();
        settle();
        tap(list.findViewById(R.id.titleLayout));
        settle();
        assertTrue(visibleText(shadowOf(app).getLatestPopupWindow().getContentView()).contains("公司新闻"));
    }

    private static ArrayList<Portlet> portlets() {
        ArrayList<Portlet> portlets = new ArrayList<>();
        for (int id : new int[] {11, 21}) {
            Portlet portlet = new Portlet();
            portlet.setId(id);
            portlets.add(portlet);
        }
        return portlets;
    }

    /** An article that no longer exists shows no content (the server's 404 reaches the screen). */
    @Test
    public void missingArticleShowsNoContent() {
        signIn();
        Activity article = start(PortalDetailActivity.Companion.newIntent(app, 999));
        settle();
        assertTrue(!visibleText(screen(article)).contains("元旦"));
        assertTrue(server.records("reads:999").isEmpty());
    }

    /** The message icon lists all notifications; leaving the list marks them all read. */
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

    /** The statistics menu opens even though its charts' script cannot load; a header unfolds its section. */
    @Test
    public void statisticsMenuOpens() {
        DocStatMenuActivity.Companion.start(signIn());
        Activity stats = next();
        settle();
        assertEquals("DocStatMenuActivity", stats.getClass().getSimpleName());
        // a section's header unfolds its chart
        tap(stats.findViewById(R.id.llHeaderCell));
        assertEquals(View.VISIBLE, stats.findViewById(R.id.flFragmentLayout).getVisibility());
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
