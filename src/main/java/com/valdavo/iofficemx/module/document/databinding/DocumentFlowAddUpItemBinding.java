/*
 * Abstract binding for a flow item row. It holds the bound TemplateItem in mItem and final
 * references to the avatar, separator and title views, which a subclass supplies through the
 * constructor.
 */
package com.valdavo.iofficemx.module.document.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import template.TemplateItem;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DocumentFlowAddUpItemBinding extends ViewDataBinding {
    // variables
    @Bindable
    public TemplateItem mItem;

    // fields
    @NonNull
    public final RoundedImageView avatar;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final TextView titleText;

    /**
     * After the local field count, the arguments come in the order avatar, separator, title and
     * are stored unchanged.
     */
    public DocumentFlowAddUpItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RoundedImageView avatar, android.view.View separator, TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.separator = separator;
        this.titleText = titleText;
    }
}
