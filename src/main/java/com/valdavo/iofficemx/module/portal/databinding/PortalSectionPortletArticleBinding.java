/*
 * Declares the views of a channel-column row (an image, a divider and a title text) and the
 * bindable ChannelColumnInfo behind them. The constructor stores the three views passed in after
 * the base setup. channelColumn stays null until it is assigned.
 */
package com.valdavo.iofficemx.module.portal.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;

import com.valdavo.iofficemx.module.portal.network.model.ChannelColumnInfo;

public abstract class PortalSectionPortletArticleBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    public ChannelColumnInfo channelColumn;

    public PortalSectionPortletArticleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView, android.view.View dividerView, android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.dividerView = dividerView;
        this.titleText = titleText;
    }
}
