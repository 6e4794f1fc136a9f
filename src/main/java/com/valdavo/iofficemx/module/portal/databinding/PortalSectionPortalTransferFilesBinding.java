/*
 * Base binding for a file-transfer row; it holds only the bindable FileEntry, so the subclass
 * keeps every view reference.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.databinding.Bindable;

import app.invoice.model.FileEntry;

public abstract class PortalSectionPortalTransferFilesBinding extends androidx.databinding.ViewDataBinding {
    @Bindable
    public FileEntry transferItem;

    public PortalSectionPortalTransferFilesBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
