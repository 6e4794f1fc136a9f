/*
 * Base binding for a material row with a checkbox and a counter. It holds the two views from the
 * subclass constructor and the bindable resource whose checked and count values the subclass shows
 * and updates.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.CounterView;
import com.valdavo.iofficemx.module.meeting.bean.ResourceListBean;

public abstract class AdapterMeetingMaterialBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CounterView counterView;

    /**
     * Set by setResource; a null value leaves the checkbox unchecked and the counter at 0.
     */
    @Bindable
    public ResourceListBean mResource;

    public AdapterMeetingMaterialBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, CounterView counterView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.counterView = counterView;
    }
}
