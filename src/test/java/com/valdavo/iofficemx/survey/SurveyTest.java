package com.valdavo.iofficemx.survey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.OthersTest;
import com.valdavo.iofficemx.survey.ui.SurveyActivity;
import com.valdavo.iofficemx.survey.ui.SurveyAttachmentActivity;
import com.valdavo.iofficemx.survey.ui.SurveyListFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Surveys from the work tile. */
public class SurveyTest extends OthersTest {

    /** Each test is a new start of the app's process: the status filter that the lists share starts unchosen. */
    @Before
    public void noStatusChosen() {
        SurveyListFragment.Companion.setCurrentPage(1);
    }

    /** The list shows the running survey; it opens with its questions and their options. */
    @Test
    public void surveyOpensWithItsQuestions() {
        Activity details = openSurvey();

        String questions = visibleText(screen(details));
        assertTrue(questions, questions.contains("* 您对菜品是否满意") && questions.contains("一般") && questions.contains("不满意"));
    }

    /** The chosen option is submitted, once confirmed, under its question. */
    @Test
    public void answersAreSubmitted() {
        Activity details = openSurvey();
        tap(screen(details), "满意");
        submit(details);
        tap(screen(details), "提交");
        settle();

        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject answer = server.records("survey:1:" + ACCOUNT).get(0);
        assertEquals(101, answer.get("ID").getAsInt());
        assertEquals("1", answer.get("QuestionAnswer").getAsString());
    }

    /** A required question left open stops the submission before anything is sent. */
    @Test
    public void requiredQuestionMustBeAnswered() {
        Activity details = openSurvey();
        submit(details);

        assertEquals("尚未完成此问卷！", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().stream().noneMatch(r -> r.getPath().contains("v2/Survey/Submit")));
    }

    /** The list's status filter lists the ended surveys only. */
    @Test
    public void statusFilterListsTheEndedSurveys() {
        Activity surveys = fromHome("工作", "问卷调查");
        tap(surveys.findViewById(R.id.filterView));
        settle();
        tap(screen(surveys), "已结束");
        settle();

        String shown = visibleText(screen(surveys));
        assertTrue(shown, shown.contains("年度培训需求调查") && !shown.contains("员工食堂满意度调查"));
    }

    /** The status filter, open while the phone turns, is closed; opened again, it still lists the ended surveys. */
    @Test
    public void statusFilterWorksAfterATurn() {
        Activity home = fromHome("工作", null);
        tap(screen(home), "问卷调查");
        ActivityController<SurveyActivity> surveys =
                Robolectric.buildActivity(SurveyActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        tap(surveys.get().findViewById(R.id.filterView));
        settle();
        RuntimeEnvironment.setQualifiers("+land");
        surveys.recreate();
        settle();

        tap(surveys.get().findViewById(R.id.filterView));
        settle();
        tap(screen(surveys.get()), "已结束");
        settle();
        String shown = visibleText(screen(surveys.get()));
        assertTrue(shown, shown.contains("年度培训需求调查") && !shown.contains("员工食堂满意度调查"));
    }

    /** A search from the list finds the surveys whose name holds the words. */
    @Test
    public void searchFindsBySurveyName() throws InterruptedException {
        Activity surveys = fromHome("工作", "问卷调查");
        shadowOf(surveys).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        search(search, "食堂");

        String shown = visibleText(screen(search));
        assertTrue(shown, shown.contains("员工食堂满意度调查"));
        assertTrue(server.received().stream().anyMatch(r -> r.getRequestUrl().queryParameter("searchText") != null
                && r.getRequestUrl().queryParameter("searchText").equals("食堂")));
    }

    /** Swiped over to the user's own surveys, a search looks among those. */
    @Test
    public void searchAfterSwipingLooksAmongOwnSurveys() throws InterruptedException {
        Activity surveys = fromHome("工作", "问卷调查");
        ((ViewPager) surveys.findViewById(R.id.viewPager)).setCurrentItem(1);
        settle();
        shadowOf(surveys).clickMenuItem(R.id.action_search);
        Activity search = next();
        settle();
        search(search, "食堂");

        assertTrue(server.received().stream().anyMatch(r -> r.getPath().contains("v2/Survey/GetSurveyList")
                && "食堂".equals(r.getRequestUrl().queryParameter("searchText"))));
    }

    /** The survey's "attachments" item lists the files kept for it. */
    @Test
    public void attachmentsOfTheSurvey() {
        JsonObject file = new JsonObject();
        file.addProperty("FileName", "食堂菜单.docx");
        file.addProperty("SessionKey", "Survey");
        file.addProperty("Path", "Survey_1");
        server.keep("attachments", file);
        Activity details = openSurvey();
        shadowOf(details).clickMenuItem(10086);
        settle();
        Activity files = next();
        settle();

        String shown = visibleText(screen(files));
        assertTrue(shown, shown.contains("食堂菜单.docx"));
    }

    /** Turned once its files are listed, the attachments screen still lists each file once. */
    @Test
    public void attachmentsAreListedOnceAfterATurn() {
        JsonObject file = new JsonObject();
        file.addProperty("FileName", "食堂菜单.docx");
        file.addProperty("SessionKey", "Survey");
        file.addProperty("Path", "Survey_1");
        server.keep("attachments", file);
        Activity details = openSurvey();
        shadowOf(details).clickMenuItem(10086);
        ActivityController<SurveyAttachmentActivity> files =
                Robolectric.buildActivity(SurveyAttachmentActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        RuntimeEnvironment.setQualifiers("+land");
        files.recreate();
        settle();

        String shown = visibleText(screen(files.get()));
        assertTrue(shown, shown.contains("食堂菜单.docx") && shown.indexOf("食堂菜单.docx") == shown.lastIndexOf("食堂菜单.docx"));
    }

    private Activity openSurvey() {
        Activity surveys = fromHome("工作", "问卷调查");
        String shown = visibleText(screen(surveys));
        assertTrue(shown, shown.contains("员工食堂满意度调查"));
        tap(screen(surveys), "员工食堂满意度调查");
        settle();
        Activity details = next();
        settle();
        return details;
    }

    /** Scrolls to the submit button below the questions and taps it. */
    private void submit(Activity details) {
        RecyclerView list = details.findViewById(R.id.recyclerView);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        tap(screen(details), "提交");
        settle();
    }
}
