package com.valdavo.iofficemx.module.document;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;
import com.valdavo.iofficemx.module.document.activity.DocTabActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Official documents from the home tile's route. */
public class DocumentTest extends DocPartTest {

    /** The documents screen opens on the documents sent, as the server lists them. */
    @Test
    public void sentDocumentsAreListed() {
        signIn();
        String shown = visibleText(screen(open("/document/index")));
        assertTrue(shown, shown.contains("关于印发年度预算方案的通知"));
    }

    /**
     * The filtered documents screen (the tile's, with the status filter on) starts on all sent documents (the
     * first, the only row the host's screen has room for); 已办结 lists the finished ones, 待办 those waiting.
     */
    @Test
    public void statusFilterListsTheDocumentsOfTheStatus() {
        signIn();
        Activity documents = open("/document/tab/index");
        String shown = visibleText(screen(documents));
        assertTrue(shown, shown.contains("全部") && shown.contains("关于印发年度预算方案的通知"));

        tap(screen(documents), "全部");
        clickText(screen(documents), "已办结");
        settle();
        shown = visibleText(screen(documents));
        assertTrue(shown, shown.contains("关于开展节前安全检查的通知") && !shown.contains("关于印发年度预算方案的通知"));
        tap(screen(documents), "已办结");
        clickText(screen(documents), "待办");
        settle();
        shown = visibleText(screen(documents));
        assertTrue(shown, shown.contains("关于印发年度预算方案的通知") && !shown.contains("关于开展节前安全检查的通知"));
    }

    /** The status filter, open while the phone turns, is closed; opened again, it still lists the documents of a status. */
    @Test
    public void statusFilterWorksAfterATurn() {
        signIn();
        ARouter.getInstance().build("/document/tab/index").navigation();
        ActivityController<DocTabActivity> documents =
                Robolectric.buildActivity(DocTabActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        settle();
        tap(screen(documents.get()), "全部");
        RuntimeEnvironment.setQualifiers("+land");
        documents.recreate();
        settle();

        tap(screen(documents.get()), "全部");
        clickText(screen(documents.get()), "已办结");
        settle();
        String shown = visibleText(screen(documents.get()));
        assertTrue(shown, shown.contains("关于开展节前安全检查的通知") && !shown.contains("关于印发年度预算方案的通知"));
    }

    /** Its add button offers the document templates to start a new document flow from. */
    @Test
    public void addButtonOffersTheDocumentTemplates() {
        signIn();
        Activity documents = open("/document/index");
        tap(documents.findViewById(R.id.fabAddUp));
        settle();
        Activity add = next();
        settle();
        String shown = visibleText(screen(add));
        assertTrue(shown, shown.contains("发文审批单"));
    }

    /** The search of the sent tab lists only the sent documents whose title holds the words. */
    @Test
    public void searchListsOnlyMatchingDocuments() throws InterruptedException {
        signIn();
        Activity documents = open("/document/index");
        shadowOf(documents).clickMenuItem(R.id.action_search);
        settle();
        Activity search = next();
        settle();
        EditText input = search.findViewById(R.id.tvSearchInput);
        input.setText("预算");
        int asked = server.received().size();
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // the search screen keeps the words on a background dispatcher before it asks
        for (int i = 0; i < 100 && server.received().size() == asked; i++) {
            Thread.sleep(20);
            settle();
        }

        String shown = visibleText(search.getWindow().getDecorView());
        assertTrue(shown, shown.contains("关于印发年度预算方案的通知"));
        assertFalse(shown, shown.contains("关于开展节前安全检查的通知"));
    }
}
