/*
 * Shows one document as a set of tabs. open() packs the id, name and type into an intent. onCreate
 * reads them back, sets the title, builds matching lists of tab titles and fragments according to
 * the type, and hands both lists to initTabBar. Type 1 adds a note tab and type 2 an info tab, and
 * every type ends with an attachment tab.
 */
package com.valdavo.iofficemx.module.knowledge.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.valdavo.iofficemx.module.knowledge.R;
import com.valdavo.iofficemx.module.knowledge.fragment.DocDetailFragment;
import com.valdavo.iofficemx.module.knowledge.fragment.FmAttachmentFragment;
import com.valdavo.iofficemx.module.knowledge.fragment.NoteFragment;
import com.valdavo.iofficemx.module.knowledge.network.model.FolderDocInfo;

import java.util.ArrayList;

import app.knowledge.HiltDocumentDetailActivity;

public class DocumentDetailActivity extends HiltDocumentDetailActivity {

    public static final String INTENT_DOC_ID = "docId";
    public static final String INTENT_ADDRESS = "address";
    public static final String INTENT_DOC_NAME = "docName";
    public static final String INTENT_DOC_TYPE = "type";

    public static void open(Context context, FolderDocInfo docInfo) {

        Intent intent = new Intent(context, DocumentDetailActivity.class);
        // open() never puts INTENT_ADDRESS, so on this path the address read in onCreate is null.
        intent.putExtra(DocumentDetailActivity.INTENT_DOC_ID, docInfo.getFolderDocId());
        intent.putExtra(DocumentDetailActivity.INTENT_DOC_NAME, docInfo.getFolderDocName());
        intent.putExtra(DocumentDetailActivity.INTENT_DOC_TYPE, docInfo.getDocType());
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_document_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A missing id falls back to -1, and a missing type falls back to 2, which gives the info
        // tab.
        int docId = intent.getIntExtra(INTENT_DOC_ID, -1);
        String address = intent.getStringExtra(INTENT_ADDRESS);
        String title = intent.getStringExtra(INTENT_DOC_NAME);
        int type = intent.getIntExtra(INTENT_DOC_TYPE, 2);
        setTitle(title);

        // Both lists are inherited; they are filled in step so that title i labels fragment i. For
        // example, type 1 gives the note tab and then the attachment tab, while type 3 gives only
        // the attachment tab.
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        // type 1: note
        if (type == 1) {
            tabTitles.add("笔记");
            fragments.add(NoteFragment.newInstance(docId));
        }

        // type 2: document
        if (type == 2) {
            tabTitles.add("信息");
            fragments.add(DocDetailFragment.Companion.newInstance(docId, address));
        }
        tabTitles.add("附件");
        fragments.add(FmAttachmentFragment.Companion.newInstance(docId));

        initTabBar(fragments, tabTitles);
    }

    /**
     * Switching pages has no extra effect here.
     */
    @Override
    public void onPageChange(int position) {
    }
}
