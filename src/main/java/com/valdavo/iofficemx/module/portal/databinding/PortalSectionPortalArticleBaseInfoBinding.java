/*
 * Declares the views of an article-detail section and the bindable Notice behind them: a container
 * layout, title, date and author texts, a separator, and a web view for the body. The subclass
 * constructor supplies every view from its mapped bindings.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.notice.model.Notice;

public abstract class PortalSectionPortalArticleBaseInfoBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout containerLayout;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView authorText;
    @NonNull
    public final android.view.View separatorView;
    @NonNull
    public final android.webkit.WebView contentWeb;
    /**
     * Null until setArticleInfo runs; the concrete binding then shows null texts and treats the
     * type id as 0.
     */
    @Bindable
    public Notice articleInfo;

    public PortalSectionPortalArticleBaseInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout containerLayout, android.widget.TextView titleText
        , android.widget.TextView dateText, android.widget.TextView authorText
        , android.view.View separatorView, android.webkit.WebView contentWeb) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.titleText = titleText;
        this.dateText = dateText;
        this.authorText = authorText;
        this.separatorView = separatorView;
        this.contentWeb = contentWeb;
    }
}
