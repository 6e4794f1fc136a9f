package com.valdavo.iofficemx.module.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdavo.iofficemx.module.DocPartTest;
import com.valdavo.iofficemx.module.flow.activity.BpmActivity;
import com.valdavo.iofficemx.module.flow.activity.FlowTabActivity;
import com.valdavo.iofficemx.module.flow.fragment.AnalysisChartFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowDiscussFragment;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Workflow approvals (F1-F23) from the home screen's BPM tile and the flow routes. */
public class FlowTest extends DocPartTest {

    /** The app keeps its Retrofit client in a static field; each test's server gets a new one. */
    @org.junit.Before
    public void newClient() {
        api.ApiClient.retrofit = null;
    }

    /** F1: the BPM tile opens the approval centre on the user's to-do flows (of the last catalog, as the filter starts). */
    @Test
    public void bpmTileListsTheToDoFlows() {
        Activity centre = centre();
        String shown = visibleText(screen(centre));
        assertTrue(shown, shown.contains("人事财务") && shown.contains("请假申请（年假3天）"));
        assertFalse(shown, shown.contains("用印申请（公章）"));
    }

    /** F6: the detail loads the server's process form, whose task model adds the history tab. */
    @Test
    public void detailShowsTheFormAndTheHistory() throws IOException {
        BpmActivity detail = detail("1");
        String html = page(detail);
        assertTrue(html, html.contains("用印申请（合同章）"));

        report(detail, html);
        selectTab(detail, "流转");
        String shown = visibleText(screen(detail));
        assertTrue(shown, shown.contains("李娜") && shown.contains("拟稿"));
    }

    /** F7: processing picks the form's step, takes an opinion and hands both to the form to submit. */
    @Test
    public void processingSubmitsTheChosenStepWithTheOpinion() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_process));
        settle();
        tap(screen(detail), "同意");
        EditText remark = editTexts(screen(detail)).get(0);
        remark.setText("可以用印");
        clickText(screen(detail), "提交");
        settle();

        assertEquals("javascript:flowSubmit('end','可以用印')", shadowOf(webView(detail)).getLastLoadedUrl());
    }

    /** F20 + F21: the common templates list the user's frequent template, which opens its new-flow form. */
    @Test
    public void aTemplateOpensItsNewFlowForm() {
        signIn();
        Activity catalogs = open("/flow/addUpCatalogs");
        String shown = visibleText(screen(catalogs));
        assertTrue(shown, shown.contains("用印申请") && !shown.contains("请假申请"));

        Activity form = openRow(catalogs, "用印申请");
        String url = shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(this.url + "/Bpm/AddUp?") && url.contains("templateId=T1"));
    }

    /** F12: a discussion posted in the detail's discuss tab is listed there. */
    @Test
    public void aPostedDiscussionIsListed() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        selectTab(detail, "讨论");
        fragment(detail, FlowDiscussFragment.class).requireView().findViewById(R.id.fab).performClick();
        settle();
        editTexts(screen(detail)).get(0).setText("请尽快用印");
        clickText(screen(detail), "发送");
        settle();

        String shown = visibleText(screen(detail));
        assertTrue(shown, shown.contains("请尽快用印") && shown.contains("张伟"));
    }

    /** F23: the centre's statistics tab charts the user's counts. */
    @Test
    public void statisticsTabChartsTheUsersCounts() {
        Activity centre = centre();
        tap(screen(centre), "统计");
        AnalysisChartFragment chart = fragment(centre, AnalysisChartFragment.class);
        WebView web = chart.requireView().findViewById(R.id.wvFlowAnalysis);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        settle();

        String script = shadowOf(web).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:initData(") && script.contains("\"待办\":2"));
    }

    /** F5: with nothing selected the batch asks for a selection and sends nothing. */
    @Test
    public void batchWithNothingSelectedSendsNothing() {
        Activity centre = centre();
        centre.onOptionsItemSelected(new RoboMenuItem(R.id.action_batch));
        Activity batch = next();
        settle();
        batch.findViewById(R.id.btnBatchToDoSubmit).performClick();
        settle();

        assertTrue(visibleText(screen(batch)).contains("没有选择任何流程!"));
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().contains("TaskBatchApproval")));
    }

    /** F6: a finished flow's detail offers no processing, only what any reader may do. */
    @Test
    public void aFinishedFlowOffersNoProcessing() throws IOException {
        BpmActivity detail = detail("3");
        report(detail, page(detail));
        android.view.Menu menu = shadowOf(detail).getOptionsMenu();

        assertFalse(menu.findItem(R.id.action_process).isVisible());
        assertTrue(menu.findItem(R.id.action_urge).isVisible());
    }

    /** The approval centre as a user reaches it: sign in, work tab, BPM tile. */
    private Activity centre() {
        Activity home = signIn();
        clickText(screen(home), "工作");
        settle();
        tap(screen(home), "流程审批");
        Activity centre = next();
        settle();
        assertTrue(centre instanceof FlowTabActivity);
        return centre;
    }

    /** A flow's detail, opened by its route as the lists do. */
    private BpmActivity detail(String taskId) {
        signIn();
        ARouter.getInstance().build("/flow/detail").withString("taskId", taskId).withString("flowMod", "taskTodo").navigation();
        settle();
        BpmActivity detail = next();
        settle();
        return detail;
    }

    /** Taps the detail's tab with the title. */
    private void selectTab(BpmActivity detail, String title) {
        for (int i = 0; i < detail.tabLayout.getTabCount(); i++) {
            if (title.contentEquals(detail.tabLayout.getTabAt(i).getText())) {
                detail.tabLayout.getTabAt(i).select();
                settle();
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    private static WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    /** Fetches the form page the detail's web view loads, as the web view does. */
    private String page(Activity detail) throws IOException {
        String url = shadowOf(webView(detail)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(this.url + "/Bpm/Process?"));
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** What the loaded page does first: it hands its task model to the app's JS interface. */
    private void report(Activity detail, String html) {
        fragment(detail, BpmUdfFragment.class).setTaskDetailModel(html.substring(html.indexOf("var model=") + 10, html.indexOf(";var fields=")));
        settle();
    }

    /** The screen's shown fragment of a kind (tabs are fragments of the activity or of its fragments). */
    private static <T extends Fragment> T fragment(Activity activity, Class<T> type) {
        List<Fragment> all = new ArrayList<>(((FragmentActivity) activity).getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (type.isInstance(all.get(i))) {
                return type.cast(all.get(i));
            }
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }
}
