/*
 * Base binding for a row showing an MtOutUser; it holds the bindable user that the subclass reads
 * for the avatar and the name.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.bean.MtOutUser;

public abstract class AdapterMeetingOtherPeopleBinding extends ViewDataBinding {

    @Bindable
    public MtOutUser mUser;

    public AdapterMeetingOtherPeopleBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
