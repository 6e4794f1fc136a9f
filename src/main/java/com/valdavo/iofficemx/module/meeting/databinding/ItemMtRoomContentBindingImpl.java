/*
 * Binds a calendar item model to a room-content row: subject and status text, a sign-state label
 * and its colour, the visibility of the row, divider and sign icon, and a click handler on the
 * row. setModel marks the model dirty and requests a rebind. executeBindings reads the model once,
 * derives visibilities, label text and a colour attribute from isShowSign and from whether
 * signTime is null, then writes every view in one step. Clicks go through one reused
 * SignClickListener, which forwards to the current model's onBtnSignClick. The constructor
 * requires a binding component, because the label colour is applied through it.
 */
package com.valdavo.iofficemx.module.meeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavo.iofficemx.module.meeting.R;
import com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel;

import app.binding.TextColorBindings;

import cn.rongcloud.sealmeeting.BR;

public class ItemMtRoomContentBindingImpl extends ItemMtRoomContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The time and part-type views are found by id in slots 7 and 8. They are handed to the
        // base class, and executeBindings never writes to them.
        sViewsWithIds.put(R.id.tvTime, 7);
        sViewsWithIds.put(R.id.tvPartType, 8);
    }
    /**
     * Created on first use and then reused; each rebind only swaps the model it forwards to.
     */
    public SignClickListener mModelOnBtnSignClickAndroidViewViewOnClickListener;
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.view.View dividerView;
    @NonNull
    public final android.widget.ImageView signIcon;
    @NonNull
    public final android.widget.TextView signText;

    public ItemMtRoomContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a 9-slot array: the tagged views in slots 0 to 6 and the id-mapped views in slots
        // 7 and 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ItemMtRoomContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        // the sign text colour is applied through the component's text colour adapter
        ensureBindingComponentIsNotNull(TextColorBindings.class);
        // itemLayout (slot 4), statusText (slot 2) and subjectText (slot 1) were stored by the
        // superclass, so their tags can only be cleared after the super call.
        this.itemLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[3];
        this.dividerView.setTag(null);
        this.signIcon = (android.widget.ImageView) bindings[5];
        this.signIcon.setTag(null);
        this.signText = (android.widget.TextView) bindings[6];
        this.signText.setTag(null);
        this.statusText.setTag(null);
        this.subjectText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the row is filled without any further call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending bits and forces every derived value to be
                // recomputed.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only the calendarItem id is accepted, and any other id returns false.
        if (BR.calendarItem == variableId) {
            setModel((com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. It falls inside the 0x3 mask, so the whole row
            // is rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.calendarItem);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock lets a setModel arriving mid-pass schedule
            // another pass.
            mDirtyFlags = 0;
        }
        int signViewVISIBLEViewGONE = 0;
        java.lang.String modelSubject = null;
        CalendarListModel model = mModel;
        java.lang.String modelStatusText = null;
        boolean modelSignTimeNull = false;
        boolean modelIsShowSign = false;
        int signViewVISIBLE = 0;
        int signTextColorPrimary = 0;
        int signTextColorSubText = 0;
        int signTextColor = 0;
        java.util.Date modelSignTime = null;
        java.lang.String signStateText = null;
        SignClickListener modelOnBtnSignClickAndroidViewViewOnClickListener = null;
        int modelId = 0;

        // With a null model, isShowSign reads false and signTime reads null. The row and divider
        // become GONE, the icon becomes VISIBLE, and the label gets mt_unSign in the primary
        // colour attribute.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // read model.subject
                    modelSubject = model.getSubject();
                    // read model.statusText
                    modelStatusText = model.getStatusText();
                    // read model.isShowSign
                    modelIsShowSign = model.isShowSign();
                    // read model.onBtnSignClick(android.view.View)
                    modelOnBtnSignClickAndroidViewViewOnClickListener = (((mModelOnBtnSignClickAndroidViewViewOnClickListener == null) ? (mModelOnBtnSignClickAndroidViewViewOnClickListener = new SignClickListener()) : mModelOnBtnSignClickAndroidViewViewOnClickListener).setValue(model));
                    // read model.signTime
                    modelSignTime = model.getSignTime();
                    // read model.id
                    modelId = model.getId();
                }
            if (modelIsShowSign) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }

                // read model.isShowSign() ? View.VISIBLE : View.GONE
                signViewVISIBLE = ((modelIsShowSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read model.signTime == null
                modelSignTimeNull = (modelSignTime) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                // A null signTime sets 0x80 and a present one sets 0x40. These bits decide below
                // which colour attribute is loaded.
                if (modelSignTimeNull) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }

                // read model.signTime == null ? @string/mt_unSign : @string/mt_signed
                signStateText = signText.getResources().getString(modelSignTimeNull ? R.string.mt_unSign : R.string.mt_signed);

                // read model.signTime == null ? View.VISIBLE : View.GONE
                signViewVISIBLEViewGONE = ((modelSignTimeNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // For example, a model with a signTime set gives 0x40, so signTextColor becomes
        // color_sub_text; without one it becomes color_primary.
        if ((dirtyFlags & 0x80L) != 0) {
                signTextColorPrimary = com.valdavo.iofficemx.common.R.attr.color_primary;
        }
        if ((dirtyFlags & 0x40L) != 0) {
                signTextColorSubText = com.valdavo.iofficemx.common.R.attr.color_sub_text;
        }

        // signTextColor holds an attribute resource id, not a resolved colour, and it is passed to
        // bindTextColor as it is.
        if ((dirtyFlags & 0x3L) != 0) {
            if(modelSignTimeNull) {
                    signTextColor = signTextColorPrimary;
            } else {
                    signTextColor = signTextColorSubText;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null model leaves the listener null, which removes any earlier click handler from
            // the row.
            this.itemLayout.setOnClickListener(modelOnBtnSignClickAndroidViewViewOnClickListener);
            // The row's tag is reused to carry the boxed model id, which is 0 when there is no
            // model.
            this.itemLayout.setTag(((java.lang.Integer) (modelId)));
            // The row and the divider follow isShowSign together, while the icon follows signTime
            // instead.
            this.itemLayout.setVisibility(signViewVISIBLE);
            this.dividerView.setVisibility(signViewVISIBLE);
            this.signIcon.setVisibility(signViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signText, signStateText);
            // The colour goes through the component's text view interface. The
            // ensureBindingComponentIsNotNull check in the constructor makes a missing component
            // fail at construction rather than here.
            this.mBindingComponent.getTextViewInterface().bindTextColor(this.signText, signTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, modelStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subjectText, modelSubject);
        }
    }
    // Listener Stub Implementations
    public static class SignClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; it is replaced on each rebind.
         */
        public com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel value;
        public SignClickListener setValue(com.valdavo.iofficemx.module.meeting.network.model.CalendarListModel value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the handler.
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The listener is only attached after setValue returned it for a non-null model, so
            // value is set whenever a click arrives.
            this.value.onBtnSignClick(arg0); 
        }
    }
    // dirty flags: 0x1 model changed, 0x2 rebind everything
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
