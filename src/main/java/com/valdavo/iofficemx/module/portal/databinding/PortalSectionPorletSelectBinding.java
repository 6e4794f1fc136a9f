/*
 * Declares the views and the bindable Invoice of an invoice-selection row: an image, an interval
 * view and three separators, all supplied by a subclass constructor from its mapped bindings.
 * portletItem holds the Invoice last set and is null until a setter runs.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import app.invoice.model.Invoice;

public abstract class PortalSectionPorletSelectBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.view.View intervalView;
    @NonNull
    public final android.view.View separatorView1;
    @NonNull
    public final android.view.View separatorView2;
    @NonNull
    public final android.view.View separatorView3;
    /**
     * Assigned by setPortletItem in the concrete binding, which reads it again in executeBindings.
     */
    @Bindable
    public Invoice portletItem;

    public PortalSectionPorletSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, android.view.View intervalView, android.view.View separatorView1
        , android.view.View separatorView2, android.view.View separatorView3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.intervalView = intervalView;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.separatorView3 = separatorView3;
    }
}
