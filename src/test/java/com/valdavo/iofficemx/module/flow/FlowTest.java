package com.valdavo.iofficemx.module.flow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.valdavo.iofficemx.module.DocPartTest;
import com.valdavo.iofficemx.module.circulation.activity.CirculationAddUpActivity;
import com.valdavo.iofficemx.module.flow.activity.BpmActivity;
import com.valdavo.iofficemx.module.flow.activity.BpmAddUpAttActivity;
import com.valdavo.iofficemx.module.flow.activity.FlowTabActivity;
import com.valdavo.iofficemx.module.flow.bean.AttachmentModel;
import com.valdavo.iofficemx.module.flow.fragment.AnalysisChartFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmAttachmentFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmPreSelDialogFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmPreSelEmpDialogFragment;
import com.valdavo.iofficemx.module.flow.fragment.BpmUdfFragment;
import com.valdavo.iofficemx.module.flow.fragment.FlowDiscussFragment;
import com.valdavo.iofficemx.module.login.activity.DesktopActivity;
import com.valdavo.iofficemx.network.model.flow.PreSelMobileModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.imageio.ImageIO;

import app.baidu.ocr.BaiduOcrClient;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;

/** Workflow approvals from the home screen's BPM tile and the flow routes. */
public class FlowTest extends DocPartTest {

    /**
     * The BPM tile opens the approval centre on the to-do flows of all categories (the newest first, the only row
     * the host's screen has room for); a category narrows every list to its flows, 全部分类 lists them all again.
     */
    @Test
    public void bpmTileListsTheToDoFlows() {
        Activity centre = centre();
        String shown = visibleText(screen(centre));
        assertTrue(shown, shown.contains("全部分类") && shown.contains("请假申请（年假3天）"));
        assertFalse(shown, shown.contains("人事财务") || shown.contains("用印申请（公章）"));

        tap(screen(centre), "全部分类");
        clickText(screen(centre), "行政办公");
        settle();
        shown = visibleText(screen(centre));
        assertTrue(shown, shown.contains("用印申请（合同章）") && !shown.contains("请假申请（年假3天）"));
        tap(screen(centre), "行政办公");
        clickText(screen(centre), "全部分类");
        settle();
        shown = visibleText(screen(centre));
        assertTrue(shown, shown.contains("请假申请（年假3天）"));
    }

    /** The query tab lists my applications under approval; the status filter turns to the finished ones. */
    @Test
    public void myApplicationsFollowTheStatusFilter() {
        Activity centre = centre();
        tap(screen(centre), "查询");
        assertFalse(visibleText(screen(centre)).contains("用印申请（公章）"));

        centre.onOptionsItemSelected(new RoboMenuItem(R.id.action_filter));
        settle();
        clickText(screen(centre), "已结束");
        settle();
        String shown = visibleText(screen(centre));
        assertTrue(shown, shown.contains("我的申请（已结束）") && shown.contains("用印申请（公章）"));
    }

    /** A search from the to-do tab finds the to-dos whose name holds the words. */
    @Test
    public void searchFindsToDosByName() throws InterruptedException {
        Activity centre = centre();
        centre.onOptionsItemSelected(new RoboMenuItem(R.id.action_search));
        Activity search = next();
        EditText input = search.findViewById(R.id.tvSearchInput);
        input.setText("请假");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        String shown = shownWhen(search, "请假申请（年假3天）");
        assertTrue(shown, shown.contains("请假申请（年假3天）") && !shown.contains("用印申请（合同章）"));
    }

    /** The detail loads the server's process form, whose task model adds the history tab. */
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

    /** Processing opens on the opinion, the form's one step picked, and hands both to the form to submit. */
    @Test
    public void processingSubmitsTheChosenStepWithTheOpinion() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_process));
        settle();
        EditText remark = editTexts(screen(detail)).get(0);
        remark.setText("可以用印");
        clickText(screen(detail), "提交");
        settle();

        assertEquals("javascript:flowSubmit('end','可以用印')", shadowOf(webView(detail)).getLastLoadedUrl());
    }

    /** The processing dialog, open while the phone turns, is closed, and the detail stays open on its form. */
    @Test
    public void processingDialogClosesOnATurn() throws IOException {
        signIn();
        ARouter.getInstance().build("/flow/detail").withString("taskId", "1").withString("flowMod", "taskTodo").navigation();
        settle();
        ActivityController<BpmActivity> controller =
                Robolectric.buildActivity(BpmActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        report(controller.get(), page(controller.get()));
        controller.get().onOptionsItemSelected(new RoboMenuItem(R.id.action_process));
        settle();
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        settle();

        String shown = visibleText(screen(controller.get()));
        assertTrue(shown, shown.contains("流程详情") && !shown.contains("提交"));
    }

    /** The countersign dialog, open on a turn, closes instead of crashing the detail. */
    @Test
    public void countersignDialogClosesOnATurn() throws IOException {
        signIn();
        ARouter.getInstance().build("/flow/detail").withString("taskId", "1").withString("flowMod", "taskTodo").navigation();
        settle();
        ActivityController<BpmActivity> controller =
                Robolectric.buildActivity(BpmActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        report(controller.get(), page(controller.get()));
        more(controller.get(), "会签");
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        settle();

        String shown = visibleText(screen(controller.get()));
        assertTrue(shown, shown.contains("流程详情") && !shown.contains("选人"));
    }

    /** A reject from the detail's actions hands the form the reject with its opinion. */
    @Test
    public void aRejectGoesToTheFormWithItsOpinion() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        more(detail, "退回");
        editTexts(screen(detail)).get(0).setText("金额有误");
        clickText(screen(detail), "提交");
        settle();

        assertEquals("javascript:flowAction(2,'金额有误','')", shadowOf(webView(detail)).getLastLoadedUrl());
    }

    /**
     * The common templates list the user's frequent template, which opens its new-flow form; its
     * attachments button opens the attachments, where a first file added is counted on the form. Submitted, the flow
     * (the user's to-do, as the user approves the template) lists that file on its 附件 tab, and a file added there is
     * listed there when the flow is opened again.
     */
    @Test
    public void aTemplateOpensItsNewFlowForm() throws IOException {
        signIn();
        Activity catalogs = open("/flow/addUpCatalogs");
        String shown = visibleText(screen(catalogs));
        assertTrue(shown, shown.contains("用印申请") && !shown.contains("请假申请"));

        Activity form = openRow(catalogs, "用印申请");
        String url = shadowOf((WebView) form.findViewById(R.id.webView)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(this.url + "/Bpm/AddUp?") && url.contains("templateId=T1"));

        report(form, page(form));
        tap(form.findViewById(R.id.fabAddUp));
        Activity attachments = next();
        assertTrue(attachments instanceof BpmAddUpAttActivity);
        tap(attachments.findViewById(R.id.fabAddUp)); // the list is empty yet
        settle();
        pickFile(attachments, "用印依据.pdf");
        attachments.onOptionsItemSelected(new RoboMenuItem(R.id.action_save));
        settle();
        assertEquals("1", ((TextView) form.findViewById(R.id.tvAttCount)).getText().toString());

        tap(form.findViewById(R.id.tvNode));
        settle();
        clickText(screen(form), "提交");
        settle();
        // the page, handed the submit, posts the form with the title typed on it and shows the answer through the app
        assertTrue(shadowOf(webView(form)).getLastLoadedUrl().startsWith("javascript:flowSubmit("));
        JsonObject post = new JsonObject();
        post.addProperty("Action", "submit");
        post.addProperty("Subject", "合同章");
        HttpUrl page = HttpUrl.get(url);
        for (String key : new String[]{"securityCode", "timeSpan", "userName", "taskId", "templateId"}) {
            post.addProperty(key, page.queryParameter(key) == null ? "" : page.queryParameter(key));
        }
        try (okhttp3.Response answer = new OkHttpClient().newCall(new Request.Builder().url(this.url + "/Bpm/Submit")
                .post(RequestBody.create(MediaType.get("application/json"), post.toString())).build()).execute()) {
            fragment(form, BpmUdfFragment.class).showMsg(JsonParser.parseString(answer.body().string()).getAsJsonObject().get("Message").getAsString());
        }
        settle();
        assertTrue(form.isFinishing());

        String taskId = server.records("flow:tasks").get(server.records("flow:tasks").size() - 1).get("TaskId").getAsString();
        BpmActivity detail = opened(taskId);
        report(detail, page(detail));
        selectTab(detail, "附件");
        // the closed form's progress dialog is not torn down by Robolectric: read the detail's own window
        shown = visibleText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("用印依据.pdf"));
        tap(fragment(detail, BpmAttachmentFragment.class).requireView().findViewById(R.id.fabAddUp));
        settle();
        pickFile(detail, "合同.pdf");
        detail = opened(taskId);
        report(detail, page(detail));
        selectTab(detail, "附件");
        shown = visibleText(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("用印依据.pdf") && shown.contains("合同.pdf"));
    }

    /** The attachments tab's files outlive its arguments' trip through a parcel, as when the system restores the screen. */
    @Test
    public void attachmentTabKeepsItsFilesThroughAParcel() {
        AttachmentModel model = new Gson().fromJson("{\"ObjectID\":\"T9\",\"ModelID\":\"M1\","
                + "\"AttInfo\":[{\"FileId\":3,\"FileName\":\"用印依据.pdf\"}]}", AttachmentModel.class);
        Parcel parcel = Parcel.obtain();
        BpmAttachmentFragment.Companion.newInstance(model).requireArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle arguments = Bundle.CREATOR.createFromParcel(parcel);
        arguments.setClassLoader(AttachmentModel.class.getClassLoader());
        AttachmentModel restored = arguments.getParcelable("AttachmentModel");
        parcel.recycle();

        assertEquals("T9", restored.getObjectId());
        assertEquals("用印依据.pdf", restored.getAttachments().get(0).getFileName());
    }

    /** A discussion posted in the detail's discuss tab is listed there. */
    @Test
    public void aPostedDiscussionIsListed() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        selectTab(detail, "讨论");
        tap(fragment(detail, FlowDiscussFragment.class).requireView().findViewById(R.id.fab));
        settle();
        editTexts(screen(detail)).get(0).setText("请尽快用印");
        clickText(screen(detail), "发送");
        settle();

        String shown = visibleText(screen(detail));
        assertTrue(shown, shown.contains("请尽快用印") && shown.contains("张伟"));
    }

    /** The centre's statistics tab charts the user's counts. */
    @Test
    public void statisticsTabChartsTheUsersCounts() {
        Activity centre = centre();
        tap(screen(centre), "统计");
        AnalysisChartFragment chart = fragment(centre, AnalysisChartFragment.class);
        WebView web = chart.requireView().findViewById(R.id.wvFlowAnalysis);
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        settle();

        String script = shadowOf(web).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:initData(") && script.contains("\"待办\":3"));
    }

    /** With nothing selected the batch asks for a selection and sends nothing. */
    @Test
    public void batchWithNothingSelectedSendsNothing() {
        Activity batch = batch();
        tap(batch.findViewById(R.id.btnBatchToDoSubmit));
        settle();

        assertTrue(visibleText(screen(batch)).contains("没有选择任何流程!"));
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().contains("TaskBatchApproval")));
    }

    /** Select all, submit and confirm approves the to-dos in one call, and the screen closes. */
    @Test
    public void batchApprovesTheSelectedToDos() {
        Activity batch = batch();
        tap(batch.findViewById(R.id.btnBatchToDoSelct)); // a tap on the select-all box
        tap(batch.findViewById(R.id.btnBatchToDoSubmit));
        settle();
        clickText(screen(batch), "确定");
        settle();

        assertTrue(batch.isFinishing());
        assertTrue(server.records("flow:tasks").stream().allMatch(t -> t.get("Status").getAsString().equals("done")));
    }

    /**
     * When the form asks who handles the next step, the handler picked on the step's page goes to the form with the
     * step; the 7th of seven steps is scrolled to above 取消 and 确定.
     */
    @Test
    public void theHandlerPickedForTheNextStepGoesToTheForm() throws Exception {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        StringBuilder steps = new StringBuilder();
        for (int i = 1; i <= 6; i++) {
            steps.append("{\"StepId\":\"s").append(i).append("\",\"StepName\":\"审核").append(i).append("\",\"NeedPreEmp\":true},");
        }
        fragment(detail, BpmUdfFragment.class).getPreSel("{\"ElementName\":\"部门审批\",\"templateId\":\"T1\",\"taskId\":\"1\",\"tokenId\":\"1-2\","
                + "\"PreSelStepModels\":[" + steps + "{\"StepId\":\"end\",\"StepName\":\"办结\",\"NeedPreEmp\":true,\"AllowMultiple\":true}]}");
        shownWhen(detail, "办结");
        RecyclerView list = screen(detail).findViewById(R.id.rvPreSelect);
        scrollIntoView(list.getChildAt(6));
        tap(list.getChildAt(6), "办结");
        tap(list.getChildAt(6).findViewById(R.id.btnSelectEmployee)); // the row as drawn again once picked
        Activity users = next();
        settle();
        tap(users.getWindow().getDecorView(), "张伟"); // the detail's dialog stays open beneath
        tap(users.findViewById(R.id.btnConfirm));
        shadowOf(detail).receiveResult(users.getIntent(), Activity.RESULT_OK, delivered(shadowOf(users).getResultIntent()));
        settle();
        clickText(screen(detail), "确定");
        settle();

        String script = shadowOf(webView(detail)).getLastLoadedUrl();
        assertTrue(script, script.contains("arrayEmp.push('1001')") && script.contains("arrayStep.push('end')") && script.contains("TaskSelSubmit("));
        assertFalse(script, script.contains("arrayStep.push('s"));
    }

    /** The next steps' dialog still lists its steps when the system rebuilds it from its parcelled arguments. */
    @Test
    public void theNextStepsDialogKeepsItsStepsThroughAParcel() throws Exception {
        BpmActivity detail = detail("1");
        PreSelMobileModel model = new Gson().fromJson("{\"ElementName\":\"部门审批\",\"templateId\":\"T1\",\"taskId\":\"1\","
                + "\"tokenId\":\"1-2\",\"PreSelStepModels\":[{\"StepId\":\"end\",\"StepName\":\"办结\",\"NeedPreEmp\":true}]}", PreSelMobileModel.class);
        Parcel parcel = Parcel.obtain();
        BpmPreSelDialogFragment.Companion.newInstance(model).requireArguments().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Bundle arguments = Bundle.CREATOR.createFromParcel(parcel);
        arguments.setClassLoader(PreSelMobileModel.class.getClassLoader());
        parcel.recycle();
        BpmPreSelDialogFragment dialog = new BpmPreSelDialogFragment(); // as the fragment manager rebuilds it
        dialog.setArguments(arguments);
        dialog.show(detail.getSupportFragmentManager(), "BpmPreSelDialogFragment");

        assertTrue(shownWhen(detail, "办结").contains("办结"));
    }

    /** The colleague picked for a preset step of the steps' dialog is listed on that step. */
    @Test
    public void theColleaguePickedForAPresetStepIsListedOnIt() throws Exception {
        BpmActivity detail = detail("1");
        Bundle arguments = new Bundle();
        arguments.putParcelable("Model", new Gson().fromJson("{\"ElementName\":\"部门审批\","
                + "\"PreEmpSteps\":[{\"ElementId\":\"end\",\"ElementName\":\"办结\"}]}", PreSelMobileModel.class));
        BpmPreSelEmpDialogFragment dialog = new BpmPreSelEmpDialogFragment();
        dialog.setArguments(arguments);
        dialog.show(detail.getSupportFragmentManager(), "BpmPreSelEmpDialogFragment");
        shownWhen(detail, "办结");
        tap(screen(detail), "办结");
        Activity users = next();
        settle();
        tap(users.getWindow().getDecorView(), "王强");
        tap(users.findViewById(R.id.btnConfirm));
        shadowOf(detail).receiveResult(users.getIntent(), Activity.RESULT_OK, delivered(shadowOf(users).getResultIntent()));
        settle();

        String shown = visibleText(dialog.requireView());
        assertTrue(shown, shown.contains("王强"));
    }

    /** Urging from the detail sends the flow with the message, on the channels as set: desktop notice on, e-mail off. */
    @Test
    public void urgingSendsTheFlowWithTheMessage() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_urge));
        Activity urge = next();
        tap(urge.findViewById(R.id.btnConfirm));
        settle();

        JsonObject sent = server.records("flow:urge").get(0);
        assertEquals("1", sent.get("TaskId").getAsString());
        assertTrue(sent.toString(), sent.toString().contains("请帮忙尽快处理") && urge.isFinishing());
        assertTrue(sent.toString(), sent.getAsJsonObject("UrgeType").get("IsRemind").getAsBoolean());
        assertFalse(sent.toString(), sent.getAsJsonObject("UrgeType").get("IsEmail").getAsBoolean());
    }

    /** A flow picked on the add screen is related to the flow and listed among its related flows. */
    @Test
    public void aPickedFlowIsRelated() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        more(detail, "关联流程");
        Activity related = next();
        settle();
        tap(related.findViewById(R.id.fabAddUp));
        Activity add = next();
        settle();
        tap(add.findViewById(R.id.btnIsSelectEd)); // the first candidate, the newest: the leave request
        clickText(screen(add), "关联流程(1)");
        settle();

        assertTrue(add.isFinishing());
        String shown = visibleText(screen(start(related.getIntent())));
        assertTrue(shown, shown.contains("请假申请（年假3天）") && !shown.contains("用印申请（公章）"));
    }

    /** The detail's form is exported as a PDF that is saved under the name typed. */
    @Test
    public void theFormIsExportedAsPdf() throws Exception {
        BpmActivity detail = detail("1");
        String html = page(detail);
        report(detail, html);
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_pdf));
        shadowOf(webView(detail)).getLastEvaluatedJavascriptCallback().onReceiveValue(new Gson().toJson(html));
        settle();
        editTexts(screen(detail)).get(0).setText("合同章.pdf");
        clickText(screen(detail), "确定");
        String shown = shownWhen(detail, "保存成功");

        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "合同章.pdf");
        assertTrue(shown, shown.contains(file.getPath()));
        assertTrue(new String(Files.readAllBytes(file.toPath()), "ISO-8859-1").startsWith("%PDF"));
    }

    /** Rolling back to the draft step with its drafter as handler hands the task back to the drafter, with the opinion typed. */
    @Test
    public void rollingBackHandsTheTaskToTheDrafter() throws IOException {
        Activity rollback = rollbackToDraft();
        tap(screen(rollback), "李娜");
        ((EditText) rollback.findViewById(R.id.etRemark)).setText("用印依据不全，请补充");
        confirm(rollback);

        assertTrue(rollback.isFinishing());
        assertTrue(server.records("flow:his:1").toString().contains("用印依据不全，请补充"));
        JsonObject task = server.records("flow:tasks").get(0);
        assertEquals("lina", task.get("Actor").getAsString());
        assertEquals("拟稿", task.get("TokenName").getAsString());
    }

    /** The handler tapped again is still the one handler the roll back is sent to. */
    @Test
    public void rollingBackSendsTheHandlerOnce() throws IOException {
        Activity rollback = rollbackToDraft();
        tap(screen(rollback), "李娜");
        settle();
        tap(screen(rollback), "李娜");
        ((EditText) rollback.findViewById(R.id.etRemark)).setText("用印依据不全，请补充");
        confirm(rollback);

        String sent = server.received().stream().filter(r -> r.getPath().contains("ConfirmTaskRollback")).findFirst()
                .orElseThrow(AssertionError::new).getBody().clone().readUtf8();
        assertEquals(sent, 1, JsonParser.parseString(sent).getAsJsonObject().getAsJsonArray("SelUsers").size());
    }

    /** A roll back asks for the step first and sends nothing while none is chosen. */
    @Test
    public void rollingBackWithoutAStepSendsNothing() throws IOException {
        confirm(rollback());

        assertEquals("请选择回退节点", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().contains("ConfirmTaskRollback")));
    }

    /**
     * Distributing to a receiving template starts its flow, titled as the source, once for each receiver: the
     * template's own, ticked in the picker that its "+" opens, and the colleagues ticked there too.
     */
    @Test
    public void distributingStartsTheReceivingFlow() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        more(detail, "分发");
        Activity distribution = next();
        settle();
        tap(screen(distribution), "请假申请");
        RecyclerView templates = distribution.findViewById(R.id.recyclerView);
        for (int i = 0; i < templates.getChildCount(); i++) {
            if (visibleText(templates.getChildAt(i)).contains("请假申请")) {
                tap(templates.getChildAt(i).findViewById(R.id.btnAddReceiver));
            }
        }
        Activity users = next();
        settle();
        tap(users.getWindow().getDecorView(), "王强");
        tap(users.findViewById(R.id.btnConfirm));
        shadowOf(distribution).receiveResult(users.getIntent(), Activity.RESULT_OK, delivered(shadowOf(users).getResultIntent()));
        settle();
        confirm(distribution);

        assertTrue(distribution.isFinishing());
        List<JsonObject> started = server.records("flow:tasks").subList(4, server.records("flow:tasks").size());
        List<String> receivers = new ArrayList<>();
        for (JsonObject task : started) {
            assertEquals("T2", task.get("TemplateId").getAsString());
            assertEquals("用印申请（合同章）", task.get("TaskName").getAsString());
            receivers.add(task.get("ActorName").getAsString());
        }
        receivers.sort(null);
        assertEquals(Arrays.asList("张伟", "王强"), receivers);
    }

    /** A countersign goes to the form with the one colleague picked in its dialog. */
    @Test
    public void aCountersignGoesToTheColleaguePicked() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        more(detail, "会签");
        clickText(screen(detail), "选人");
        Activity users = next();
        settle();
        tap(users.getWindow().getDecorView(), "王强");
        tap(users.findViewById(R.id.btnConfirm));
        shadowOf(detail).receiveResult(users.getIntent(), Activity.RESULT_OK, delivered(shadowOf(users).getResultIntent()));
        settle();
        clickText(screen(detail), "提交");
        settle();

        assertEquals("javascript:var array = new Array();array.push(1003);flowSign(4, array);", shadowOf(webView(detail)).getLastLoadedUrl());
    }

    /** Turning a flow into a circulation opens the circulation form on a draft titled as the flow. */
    @Test
    public void aFlowTurnedIntoACirculationOpensItsDraft() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        more(detail, "转到传阅");
        Activity form = next();
        settle();

        assertTrue(form instanceof CirculationAddUpActivity);
        String shown = visibleText(screen(form));
        assertTrue(shown, shown.contains("用印申请（合同章）"));
    }

    /** A form field filled from a data source gets the row picked on the data-source screen. */
    @Test
    public void aDataSourceRowPickedFillsTheFormField() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        fragment(detail, BpmUdfFragment.class).selectFromDataSource(
                "{\"id\":\"Branch\",\"dataSourceId\":\"1\",\"tableName\":\"Branches\",\"dataMapping\":\"Branch=Branches\\\\Name\",\"multsel\":false}");
        settle();
        Activity picker = next();
        settle();
        tap(screen(picker), "Name：上海分公司");
        shadowOf(detail).receiveResult(picker.getIntent(), Activity.RESULT_OK, delivered(shadowOf(picker).getResultIntent()));
        settle();

        String script = shadowOf(webView(detail)).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:setDataSource('Branch'") && script.contains("上海分公司") && !script.contains("北京"));
    }

    /** A date field (type 2) gets the date confirmed in the picker, as a date without time. */
    @Test
    public void aDatePickedFillsTheFormFieldAsADate() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        fragment(detail, BpmUdfFragment.class).showDateAndTimePicker("{\"type\":2,\"id\":\"Day\",\"value\":\"2026-12-20\"}");
        settle();
        clickText(screen(detail), "OK");
        settle();

        assertEquals("javascript:setDateTimeValue('Day','2026-12-20')", shadowOf(webView(detail)).getLastLoadedUrl());
    }

    /**
     * The home menu's reimbursement (the budget module switched on) takes an invoice photo, which the recognition
     * service that the "OcrHost" setting names reads into an expense listed with its amount; it is submitted on the flow
     * offered. A second invoice, added by the list's 添加, is listed once recognized and the spinner closes; an invoice's
     * 删除 takes it off the list.
     */
    @Test
    public void anInvoicePhotoIsRecognizedIntoAnExpense() throws Exception {
        DesktopActivity home = (DesktopActivity) signIn();
        app.getSharedPreferences("BaseUrl", 0).edit().putString(BaiduOcrClient.HOST_SETTING, url).apply();
        tap(plusMenu(home), "报销");
        Intent picker = shadowOf(app).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(invoicePhoto("01,01,3200192130,08541243,1280.00,20261201,12345678901234567890,").getPath());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle();
        Activity reimburse = next();

        String shown = shownWhen(reimburse, "专用发票");
        assertTrue(shown, shown.contains("专用发票") && shown.contains("1280.00"));
        assertTrue(server.received().stream().anyMatch(r -> r.getPath().startsWith("/rest/2.0/ocr/v1/vat_invoice")));
        clickText(screen(reimburse), "＋ 添加");
        paths.set(0, invoicePhoto("01,01,3200192130,08541244,560.00,20261202,12345678901234567890,").getPath());
        shadowOf(reimburse).receiveResult(shadowOf(reimburse).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", paths));
        shown = shownWhen(reimburse, "560.00");
        assertTrue(shown, shown.contains("1280.00") && shown.contains("560.00") && !shown.contains("加载中"));
        clickText(screen(reimburse), "删除");
        settle();
        shown = visibleText(screen(reimburse));
        assertTrue(shown, !shown.contains("1280.00") && shown.contains("560.00"));
        RecyclerView list = reimburse.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        clickText(screen(reimburse), "提交");
        settle();
        JsonObject sent = server.records("flow:reimburse").get(0);
        assertEquals("T3", sent.get("TemplateID").getAsString());
        assertEquals("FnaBudget", sent.get("BPMModeCode").getAsString());
    }

    /** Of two photos recognized together, the last one unreadable, the invoice read is the one submitted. */
    @Test
    public void anUnreadablePhotoLastLeavesTheInvoiceReadToSubmit() throws Exception {
        DesktopActivity home = (DesktopActivity) signIn();
        app.getSharedPreferences("BaseUrl", 0).edit().putString(BaiduOcrClient.HOST_SETTING, url).apply();
        tap(plusMenu(home), "报销");
        Intent picker = shadowOf(app).getNextStartedActivity();
        File blank = new File(app.getCacheDir(), "blank.png");
        ImageIO.write(new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB), "png", blank);
        ArrayList<String> paths = new ArrayList<>();
        paths.add(invoicePhoto("01,01,3200192130,08541243,1280.00,20261201,12345678901234567890,").getPath());
        paths.add(blank.getPath());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle();
        Activity reimburse = next();
        shownWhen(reimburse, "1280.00");
        RecyclerView list = reimburse.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        clickText(screen(reimburse), "提交");
        settle();

        JsonObject sent = server.records("flow:reimburse").get(0);
        assertEquals("08541243", sent.getAsJsonArray("infos").get(0).getAsJsonObject().get("Number").getAsString());
    }

    /** A recognition service whose token reply carries no token ends the recognition with the app's notice. */
    @Test
    public void aTokenReplyWithoutATokenEndsTheRecognitionWithANotice() throws Exception {
        DesktopActivity home = (DesktopActivity) signIn();
        app.getSharedPreferences("BaseUrl", 0).edit().putString(BaiduOcrClient.HOST_SETTING, url).apply();
        server.on("/oauth/2.0/token", (request, text, body) -> new MockResponse().setHeader("Content-Type", "application/json")
                .setBody("{\"error\":\"invalid_client\",\"error_description\":\"unknown client id\"}"));
        tap(plusMenu(home), "报销");
        Intent picker = shadowOf(app).getNextStartedActivity();
        ArrayList<String> paths = new ArrayList<>();
        paths.add(invoicePhoto("01,01,3200192130,08541243,1280.00,20261201,12345678901234567890,").getPath());
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("select_result", paths));
        settle();
        next();
        for (int i = 0; i < 150 && !"识别发票失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals("识别发票失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(server.received().stream().anyMatch(r -> r.getPath().startsWith("/rest/2.0/ocr/v1/vat_invoice")));
    }

    /** A finished flow's detail offers no processing, only what any reader may do. */
    @Test
    public void aFinishedFlowOffersNoProcessing() throws IOException {
        BpmActivity detail = detail("3");
        report(detail, page(detail));
        Menu menu = shadowOf(detail).getOptionsMenu();

        assertFalse(menu.findItem(R.id.action_process).isVisible());
        assertTrue(menu.findItem(R.id.action_urge).isVisible());
    }

    /**
     * In a leave flow the handler fills the leave above the form, with a file attached on it; it is kept, its file
     * uploaded under the task, and submitted to the first step with its title.
     */
    @Test
    public void aLeaveFilledInItsFlowIsKeptAndSubmitted() throws IOException {
        BpmActivity detail = detail("4");
        report(detail, page(detail));
        View header = detail.findViewById(R.id.attachment).findViewById(R.id.header);
        scrollIntoView(header);
        tap(header);
        settle();
        pickFile(detail, "病历.pdf");
        submitLeave(detail, "2");

        JsonObject leave = server.records("flow:vacation:zhangwei").get(0);
        assertEquals("4", leave.get("TaskID").getAsString());
        assertEquals("2", leave.get("Days").getAsString());
        assertEquals(1, leave.get("VacationID").getAsInt());
        JsonObject kept = server.records("attachments").get(0);
        assertEquals("病历.pdf", kept.get("FileName").getAsString());
        assertEquals("BPM$Vacation", kept.get("SessionKey").getAsString());
        assertEquals("4", kept.get("Path").getAsString());
        String script = shadowOf(webView(detail)).getLastLoadedUrl();
        assertEquals("javascript:flowSubmit('end','【张伟】申请年假2天')", script);
    }

    /** A leave of more days than the type has left is refused: nothing is saved and the flow waits. */
    @Test
    public void aLeaveBeyondTheBalanceIsRefused() throws IOException {
        BpmActivity detail = detail("4");
        report(detail, page(detail));
        submitLeave(detail, "6");

        assertEquals("请假天数超过该假期可用天数", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().contains("vacation/Save")));
        assertEquals("todo", server.records("flow:tasks").get(3).get("Status").getAsString());
    }

    /** A file the page asks for is picked, uploaded under the task and handed back to the form. */
    @Test
    public void aFileAttachedOnTheFormIsUploadedToItsTask() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        fragment(detail, BpmUdfFragment.class).uploadAttFile("fj");
        settle();
        pickFile(detail, "合同.pdf");

        JsonObject kept = server.records("attachments").get(0);
        assertEquals("合同.pdf", kept.get("FileName").getAsString());
        assertEquals("BPM", kept.get("SessionKey").getAsString());
        String script = shadowOf(webView(detail)).getLastLoadedUrl();
        assertTrue(script, script.startsWith("javascript:") && script.contains("合同.pdf"));
    }

    /**
     * A file picked from another app's storage, whose provider gives neither a type nor a path, is copied into the
     * app and uploaded under its name.
     */
    @Test
    public void aFilePickedFromAnotherAppIsUploadedToItsTask() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        fragment(detail, BpmUdfFragment.class).uploadAttFile("fj");
        settle();
        Uri uri = Uri.parse("content://com.example.drive/files/合同.pdf");
        shadowOf(app.getContentResolver()).registerInputStream(uri,
                new java.io.ByteArrayInputStream("合同".getBytes(StandardCharsets.UTF_8)));
        pick(detail, uri);

        assertEquals("合同.pdf", server.records("attachments").get(0).get("FileName").getAsString());
    }

    /** Picks a file of the given name, the all-files access granted, in the system picker that the attach sheet's 文件 opens. */
    private void pickFile(Activity activity, String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        pick(activity, Uri.fromFile(file));
    }

    /** Picks the given Uri, the all-files access granted, in the system picker that the attach sheet's 文件 opens. */
    private void pick(Activity activity, Uri uri) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        clickText(screen(activity), "文件");
        settle();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(uri));
        settle();
    }

    /** Fills the leave form of a leave flow's detail (annual leave, the days given, the required texts) and taps submit. */
    private void submitLeave(BpmActivity detail, String days) {
        scrollIntoView(detail.findViewById(R.id.kvVacationDateValue));
        tap(detail.findViewById(R.id.kvVacationDateValue));
        settle();
        clickText(screen(detail), "年假（剩余5天）");
        settle();
        editTexts(detail.findViewById(R.id.inputDays)).get(0).setText(days);
        editTexts(detail.findViewById(R.id.inputRemark)).get(0).setText("回乡探亲");
        editTexts(detail.findViewById(R.id.inputContactUser)).get(0).setText("李娜");
        editTexts(detail.findViewById(R.id.inputContactPhone)).get(0).setText("13800000002");
        editTexts(detail.findViewById(R.id.inputContactMatter)).get(0).setText("用印审批");
        scrollIntoView(detail.findViewById(R.id.btnConfirm));
        clickText(screen(detail), "提交");
        settle();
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

    /** The batch screen, from the centre's menu. */
    private Activity batch() {
        Activity centre = centre();
        centre.onOptionsItemSelected(new RoboMenuItem(R.id.action_batch));
        Activity batch = next();
        settle();
        return batch;
    }

    /** A flow's detail, opened by its route as the lists do. */
    private BpmActivity detail(String taskId) {
        signIn();
        return opened(taskId);
    }

    /** A flow's detail, opened by its route as the lists do once signed in. */
    private BpmActivity opened(String taskId) {
        ARouter.getInstance().build("/flow/detail").withString("taskId", taskId).withString("flowMod", "taskTodo").navigation();
        settle();
        BpmActivity detail = next();
        settle();
        return detail;
    }

    /** Taps an action of the detail's "more" sheet, dragged up as a user does while the action lies below the screen. */
    private void more(BpmActivity detail, String action) {
        detail.onOptionsItemSelected(new RoboMenuItem(R.id.action_more));
        settle();
        RecyclerView list = screen(detail).findViewById(R.id.recycleView);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (visibleText(list.getChildAt(i)).contains(action) && !list.getChildAt(i).getGlobalVisibleRect(new Rect())) {
                dragUp(screen(detail));
            }
        }
        clickText(screen(detail), action);
        settle();
    }

    /** Drags a finger up the screen, from near its bottom to near its top. */
    private void dragUp(View screen) {
        long time = SystemClock.uptimeMillis();
        float x = screen.getWidth() / 2f;
        float from = screen.getHeight() - 20;
        float to = 100;
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 20; i++) {
            screen.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x, from - i * (from - to) / 20, 0));
        }
        screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 420, MotionEvent.ACTION_UP, x, to, 0));
        settle();
    }

    /** The roll-back screen of to-do 1, from the detail's "more" sheet. */
    private Activity rollback() throws IOException {
        BpmActivity detail = detail("1");
        report(detail, page(detail));
        more(detail, "回退");
        Activity rollback = next();
        settle();
        return rollback;
    }

    /** Opens the roll-back screen and picks the draft step (拟稿) as the step to go back to. */
    private Activity rollbackToDraft() throws IOException {
        Activity rollback = rollback();
        tap(screen(rollback), "选择节点");
        Activity choice = next();
        tap(screen(choice), "拟稿");
        shadowOf(rollback).receiveResult(choice.getIntent(), Activity.RESULT_OK, shadowOf(choice).getResultIntent());
        settle();
        return rollback;
    }

    /** Taps the confirm button at the end of a screen's sections. */
    private void confirm(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        clickText(screen(activity), "确定");
        settle();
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

    /** Fetches the form page a detail's (or a new flow's) web view loads, as the web view does. */
    private String page(Activity detail) throws IOException {
        String url = shadowOf(webView(detail)).getLastLoadedUrl();
        assertTrue(url, url.startsWith(this.url + "/Bpm/"));
        try (okhttp3.Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    /** What the loaded page does first: it hands its task model to the app's JS interface. */
    private void report(Activity detail, String html) {
        fragment(detail, BpmUdfFragment.class).setTaskDetailModel(html.substring(html.indexOf("var model=") + 10, html.indexOf(";var fields=")));
        settle();
    }

    /** What the screen shows once the work the app runs on other threads has posted back (up to 3 s). */
    private String shownWhen(Activity activity, String text) throws InterruptedException {
        settle();
        for (int i = 0; i < 150 && !visibleText(screen(activity)).contains(text); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return visibleText(screen(activity));
    }

    /** A photo of a VAT invoice: its QR code, black on white. */
    private File invoicePhoto(String qr) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(qr, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = new File(app.getCacheDir(), "invoice.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    /** A result as the system hands it over: a copy (the picker's list is the caller's own list, which it clears first). */
    private static Intent delivered(Intent result) {
        Parcel parcel = Parcel.obtain();
        result.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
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
