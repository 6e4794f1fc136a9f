package com.valdavo.iofficemx.survey;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.module.OthersTest;

import org.junit.Test;

/** Surveys (Q1, Q3) from the work tile. */
public class SurveyTest extends OthersTest {

    /** Q1, Q3: the list shows the running survey; it opens with its questions and their options. */
    @Test
    public void surveyOpensWithItsQuestions() {
        Activity surveys = fromHome("工作", "问卷调查");
        String shown = visibleText(screen(surveys));
        assertTrue(shown, shown.contains("员工食堂满意度调查"));

        tap(screen(surveys), "员工食堂满意度调查");
        settle();
        Activity details = next();
        settle();

        String questions = visibleText(screen(details));
        assertTrue(questions, questions.contains("* 您对菜品是否满意") && questions.contains("一般") && questions.contains("不满意"));
    }
}
