/*
 * Abstract binding for a read-record row, keeping the avatar and date views passed in by a
 * subclass together with the Record they display.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.portal.network.model.Record;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class PortalAdapterPortalReadRecordBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final TextView dateView;
    /**
     * The subclass setter writes this field and also flags the row for rebinding.
     */
    @Bindable
    public Record mRecord;

    public PortalAdapterPortalReadRecordBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RoundedImageView avatarView, TextView dateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.dateView = dateView;
    }
}
