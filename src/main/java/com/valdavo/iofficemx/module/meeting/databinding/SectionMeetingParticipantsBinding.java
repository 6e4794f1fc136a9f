/*
 * Abstract data-binding base for one participant row. It holds the row's six views as final fields
 * set once in the constructor, and the ParticipantBean the row shows. A subclass supplies
 * setParticipant.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.binding.ImageBindings;

/**
 * Base of SectionMeetingParticipantsBindingImpl: the views it hands over by index and its bound variables.
 */
public abstract class SectionMeetingParticipantsBinding extends ViewDataBinding {
    @NonNull
    public final com.makeramen.roundedimageview.RoundedImageView avatarImage;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final android.widget.ImageView signImage;
    @NonNull
    public final android.widget.TextView signTimeView;
    @NonNull
    public final android.widget.TextView reasonView;
    @NonNull
    public final android.widget.TextView userNameView;
    @Bindable
    protected com.valdavo.iofficemx.module.meeting.bean.ParticipantBean mParticipant;

    /**
     * _localFieldCount goes straight to ViewDataBinding. Each view reference is final, so a row
     * keeps the same views for its whole life.
     */
    protected SectionMeetingParticipantsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.makeramen.roundedimageview.RoundedImageView avatarImage, android.view.View separator, android.widget.ImageView signImage, android.widget.TextView signTimeView, android.widget.TextView reasonView, android.widget.TextView userNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.separator = separator;
        this.signImage = signImage;
        this.signTimeView = signTimeView;
        this.reasonView = reasonView;
        this.userNameView = userNameView;
    }

    public abstract void setParticipant(@Nullable com.valdavo.iofficemx.module.meeting.bean.ParticipantBean mParticipant);
}
