/*
 * Binds a MoreBean, two click listeners and a ButtonBean onto four form widgets under a
 * ConstraintLayout root. Each setter stores its value, sets its own bit in mDirtyFlags and asks
 * for a rebind. executeBindings later takes and clears the bits, then redoes only the widget
 * updates whose bits are set. A full invalidation sets a separate bit that is included in every
 * mask, so everything is rebound. Click listeners reach the views through cached forwarder objects
 * rather than being set directly.
 */
package com.valdavo.iofficemx.module.task_manage.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.common.widget.form.bean.ButtonBean;
import com.valdavo.iofficemx.common.widget.form.component.ButtonWidget;
import com.valdavo.iofficemx.common.widget.form.component.KeyValueWidget;
import com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget;

import cn.rongcloud.sealmeeting.BR;
import app.archives.form.FooterFieldItem;
import app.archives.form.FormFieldItem;
import com.valdavo.iofficemx.module.task_manage.entity.MoreBean;

public class TaskManageActivityTaskMoreBindingImpl extends TaskManageActivityTaskMoreBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null because this layout has no included layouts and no views found by
        // id alone, so mapBindings finds every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // cached click forwarders
    public ButtonClickForwarder mSecondaryClickForwarder;
    /**
     * Each forwarder is created on first use in executeBindings and then reused; later binds only
     * swap the listener it calls.
     */
    public ClickForwarder mPrimaryClickForwarder;
    /**
     * Bits: 0x1 listModel, 0x2 primary listener, 0x4 secondary listener, 0x8 actionButtonBean,
     * 0x10 full rebind. The -1 start value is replaced by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public TaskManageActivityTaskMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of bound views: the root at index 0 and the four widgets at 1 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public TaskManageActivityTaskMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array order fixes which widget becomes which field. Index 1 is multiLineInputView, 2
        // is keyValueView, 3 is multiLineInput and 4 is buttonWidget, in the superclass parameter
        // order.
        super(bindingComponent, root, 0
            , (KeyValueWidget) bindings[1]
            , (KeyValueWidget) bindings[2]
            , (MultiLineInputWidget) bindings[3]
            , (ButtonWidget) bindings[4]
            );
        // Clearing the binding tags left from the layout stops these views from being picked up as
        // binding tags again.
        this.multiLineInputView.setTag(null);
        this.keyValueView.setTag(null);
        this.multiLineInput.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.buttonWidget.setTag(null);
        setRootTag(root);
        // Marks every binding dirty so the first executeBindings fills all widgets, even if no
        // variable has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone matches every mask below (0x11, 0x12, 0x14,
                // 0x18), so it triggers every update.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so the caller can tell
        // the value was not taken.
        boolean variableSet = true;
        if (BR.listModel == variableId) {
            setListModel((MoreBean) variable);
        }
        else if (BR.primaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.actionButtonBean == variableId) {
            setActionButtonBean((com.valdavo.iofficemx.common.widget.form.bean.ButtonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListModel(@Nullable MoreBean ListModel) {
        this.listBinding = ListModel;
        synchronized(this) {
            // Only bit 0x1 is set. After setListModel alone, executeBindings sees 0x1, which
            // matches 0x11 but not 0x12, 0x14 or 0x18, so only the three field widgets are
            // rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listModel);
        super.requestRebind();
    }
    @Override
    public void setPrimaryClickListener(@Nullable android.view.View.OnClickListener PrimaryClickListener) {
        this.primaryClickListener = PrimaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setSecondaryClickListener(@Nullable android.view.View.OnClickListener SecondaryClickListener) {
        this.secondaryClickListener = SecondaryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.secondaryClickListener);
        super.requestRebind();
    }
    @Override
    public void setActionButtonBean(@Nullable com.valdavo.iofficemx.common.widget.form.bean.ButtonBean ActionButtonBean) {
        this.actionButtonBean = ActionButtonBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.actionButtonBean);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under the same lock the setters use. A setter that
            // runs after this point sets a fresh bit and triggers a new rebind, so its change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MoreBean listModel = listBinding;
        android.view.View.OnClickListener PrimaryClickListener = primaryClickListener;
        android.view.View.OnClickListener SecondaryClickListener = secondaryClickListener;
        ButtonBean actionButtonBean = this.actionButtonBean;
        ClickForwarder primaryForwarder = null;
        ButtonClickForwarder secondaryForwarder = null;
        FormFieldItem listModelC = null;
        FooterFieldItem listModelB = null;
        FormFieldItem listModelA = null;

        // 0x11 means listModel changed or a full rebind is pending.
        if ((dirtyFlags & 0x11L) != 0) {
            // read listModel != null
            boolean listModelJavaLangObjectNull = false;



            listModelJavaLangObjectNull = (listModel) != (null);
            // With a null listModel the three items stay null and are still handed to the widgets
            // below.
            if (listModelJavaLangObjectNull) {


                listModelC = listModel.getFinished();
                listModelA = listModel.getFinishTime();
                listModelB = listModel.getSummary();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {



                if (PrimaryClickListener != null) {
                    // A null listener skips the forwarder, so primaryForwarder stays null and the
                    // view's click listener is cleared below.
                    primaryForwarder = (((mPrimaryClickForwarder == null) ? (mPrimaryClickForwarder = new ClickForwarder()) : mPrimaryClickForwarder).setListener(PrimaryClickListener));
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {



                if (SecondaryClickListener != null) {
                    secondaryForwarder = (((mSecondaryClickForwarder == null) ? (mSecondaryClickForwarder = new ButtonClickForwarder()) : mSecondaryClickForwarder).setListener(SecondaryClickListener));
                }
        }
        // Example: setPrimaryClickListener leaves flags at 0x2. 0x2 & 0x12 is nonzero, so only
        // this listener is reapplied.
        if ((dirtyFlags & 0x12L) != 0) {

            this.multiLineInputView.setOnClickListener(primaryForwarder);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The finish-time item goes to multiLineInputView, the finished item to keyValueView
            // and the summary footer to multiLineInput.
            KeyValueWidget.setCounterViewValue(this.multiLineInputView, listModelA);
            KeyValueWidget.setCounterViewValue(this.keyValueView, listModelC);
            com.valdavo.iofficemx.common.widget.form.component.MultiLineInputWidget.setMultiLineInputWidgetBean(multiLineInput, listModelB);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.keyValueView.setOnClickListener(secondaryForwarder);
        }
        // 0x18 covers a new actionButtonBean or a full rebind. The bean, null or not, is passed to
        // ButtonWidget.setBinder.
        if ((dirtyFlags & 0x18L) != 0) {

            ButtonWidget.setBinder(this.buttonWidget, actionButtonBean);
        }
    }
    // Listener Stub Implementations
    public static class ClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;
        public ClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.value = listener;
            // Returns null for a null listener, so a caller that assigns the result clears the
            // click listener instead of installing a forwarder.
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to whichever listener was set most recently.
            this.value.onClick(arg0);
        }
    }
    public static class ButtonClickForwarder implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener value;
        public ButtonClickForwarder setListener(android.view.View.OnClickListener listener) {
            this.value = listener;
            return (listener == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
}
