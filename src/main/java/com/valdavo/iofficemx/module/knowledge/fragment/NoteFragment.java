/*
 * Shows one knowledge-base note in a WebView. newInstance stores the document id in the arguments,
 * onCreate reads it back, and onStart requests the note from KnowledgeApi when none is cached. The
 * result is kept in noteContent, so a recreated view redraws it in onViewCreated without a new
 * request, and a restarted fragment that already has content skips the load.
 */
package com.valdavo.iofficemx.module.knowledge.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdavo.iofficemx.common.base.BaseFragment;
import com.valdavo.iofficemx.module.knowledge.R;
import com.valdavo.iofficemx.module.knowledge.network.model.NoteContent;
import com.valdavo.iofficemx.network.exception.ApiException;

import app.knowledge.KnowledgeApi;

import app.network.AuthAwareObserver;

public class NoteFragment extends BaseFragment {
    public int docId;
    public NoteContent noteContent;
    public WebView webView;

    /**
     * Use this factory to create the fragment, because onCreate reads the "docId" argument without
     * checking the bundle for null.
     */
    public static NoteFragment newInstance(int docId) {
        NoteFragment fragment = new NoteFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("docId", docId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.docId = getArguments().getInt("docId");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_knowledge_note, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check sits here rather than in onCreate so that a fragment returning to the
        // foreground without content tries again; webView is bound by then because onViewCreated
        // runs before onStart.
        if (null == this.noteContent) {
            loadNoteContent();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.webView = (WebView) view.findViewById(R.id.wvContent);
        if (null != this.noteContent) {
            // The content is wrapped in a body with id "content" and loaded with a null base URL,
            // so relative links in the note have no base to resolve against.
            this.webView.loadDataWithBaseURL(null, "<html><body id=\"content\">" + this.noteContent.getContent() + "</body>", "text/html", "UTF-8", null);
        }
    }

    public final void loadNoteContent() {
        KnowledgeApi.getNoteContent(getContext(), this.docId)
                .subscribe(new AuthAwareObserver<NoteContent>(getActivity()) {
                    @Override
                    public void onNext(NoteContent obj) {
                        // The freshly loaded content is handed to the base observer
                        super.onNext(obj);
                        NoteFragment.this.noteContent = obj;
                        NoteFragment.this.webView.loadDataWithBaseURL(null, "<html><body id=\"content\">" + obj.getContent() + "</body>", "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onError(ApiException error) {
                        super.onError(error);
                    }
                });
    }
}
