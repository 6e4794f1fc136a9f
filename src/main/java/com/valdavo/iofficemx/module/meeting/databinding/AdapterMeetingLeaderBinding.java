/*
 * Base row binding for a participant shown with a checkbox, a rounded avatar, a separator and a
 * name. It holds the four views handed in by the subclass constructor and the bindable participant
 * that the subclass reads in executeBindings.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.bean.ParticipantBean;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class AdapterMeetingLeaderBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final RoundedImageView avatarView;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView nameView;

    /**
     * Written by setParticipant in the subclass; a null value binds the row as unchecked, with no
     * name and no avatar url.
     */
    @Bindable
    public ParticipantBean mParticipant;

    public AdapterMeetingLeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, RoundedImageView avatarView, View separator, TextView nameView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.avatarView = avatarView;
        this.separator = separator;
        this.nameView = nameView;
    }
}
