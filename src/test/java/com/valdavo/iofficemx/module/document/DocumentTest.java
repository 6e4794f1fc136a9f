package com.valdavo.iofficemx.module.document;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.valdavo.iofficemx.R;
import com.valdavo.iofficemx.module.DocPartTest;

import org.junit.Test;

/** Official documents (D1, D3) from the home tile's route. */
public class DocumentTest extends DocPartTest {

    /** D1: the documents screen opens on the documents sent, as the server lists them. */
    @Test
    public void sentDocumentsAreListed() {
        signIn();
        String shown = visibleText(screen(open("/document/index")));
        assertTrue(shown, shown.contains("关于印发年度预算方案的通知"));
    }

    /** D3: its add button offers the document templates to start a new document flow from. */
    @Test
    public void addButtonOffersTheDocumentTemplates() {
        signIn();
        Activity documents = open("/document/index");
        documents.findViewById(R.id.fabAddUp).performClick();
        settle();
        Activity add = next();
        settle();
        String shown = visibleText(screen(add));
        assertTrue(shown, shown.contains("发文审批单"));
    }
}
