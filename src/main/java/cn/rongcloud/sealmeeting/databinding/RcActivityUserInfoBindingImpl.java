/*
 * Binds the user-info layout by locating its views, installing one click callback on the submit
 * button and forwarding taps to the view model. Pending work is a bit mask in mDirtyFlags that is
 * only touched under the instance lock. Bit 0x1 is set when a model is assigned and bit 0x2 by
 * invalidateAll. executeBindings takes and clears the mask, and installs the listener only when
 * 0x2 is set. The model is never read while binding: a tap reads mInfoViewModel at that moment, so
 * a model set after the listener is installed still receives the submit call.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityUserInfoBindingImpl extends RcActivityUserInfoBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slots 0 and 1 (the
        // root layout and the submit button) have no entry here and are found through their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.info_custom_title, 2);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.info_img, 3);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.info_edit_img, 4);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.info_img_edit, 5);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.info_title, 6);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.info_edit_name, 7);
        sViewsWithIds.put(cn.rongcloud.sealmeeting.R.id.info_version, 8);
    }
    // variables
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback16;

    public RcActivityUserInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count: the root, the submit button and the seven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RcActivityUserInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the slot map. For example, slot 1 becomes infoSubmit as a Button and
        // slot 0 becomes infoMain, so a layout change that moves a view breaks the cast at
        // construction.
        super(bindingComponent, root, 0
            , (cn.rongcloud.sealmeeting.ui.widget.CustomTitleBar) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (cn.rongcloud.sealmeeting.ui.widget.RoundImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        // These tags are only needed to find the two views during mapBindings, so they are cleared
        // once read.
        this.infoMain.setTag(null);
        this.infoSubmit.setTag(null);
        // Stores this binding on the root, so a later lookup on the same view finds this instance.
        setRootTag(root);
        // listeners
        mCallback16 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        // Comes after mCallback16 is created, so the pending bind has a non-null listener to
        // install; source id 1 is what _internalCallbackOnClick later receives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1 bit. executeBindings tests only 0x2, so
                // nothing visible changes.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true right after construction, because the field starts at -1L with every bit
        // set.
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
        // Only the infoViewModel id is accepted, and any other id returns false. A value of
        // another type under this id throws ClassCastException.
        if (BR.infoViewModel == variableId) {
            setInfoViewModel((cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfoViewModel(@Nullable cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel InfoViewModel) {
        this.mInfoViewModel = InfoViewModel;
        synchronized(this) {
            // executeBindings never tests 0x1, so assigning a model alone does not reinstall the
            // click listener.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the @Bindable property are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.infoViewModel);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked (the local count is 0), so no field change can mark this
     * binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a bit set by another thread mid-pass for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction or invalidateAll the mask includes 0x2. After setInfoViewModel alone
        // it is 0x1, and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.infoSubmit.setOnClickListener(mCallback16);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // infoViewModel
        cn.rongcloud.sealmeeting.ui.activity.info.InfoSetViewModel infoViewModel = mInfoViewModel;
        // infoViewModel != null
        boolean infoViewModelJavaLangObjectNull = false;



        // With no model set yet, a tap does nothing.
        infoViewModelJavaLangObjectNull = (infoViewModel) != (null);
        if (infoViewModelJavaLangObjectNull) {

            // infoViewModel.getInfoSetNameChangeLiveData()
            LiveData<java.lang.String> infoViewModelInfoSetNameChangeLiveData = infoViewModel.getInfoSetNameChangeLiveData();
            // infoViewModel.getInfoSetNameChangeLiveData() != null
            boolean infoViewModelInfoSetNameChangeLiveDataJavaLangObjectNull = false;



            // A null LiveData skips the submit entirely. A LiveData that holds no value yet passes
            // null to submitInfo.
            infoViewModelInfoSetNameChangeLiveDataJavaLangObjectNull = (infoViewModelInfoSetNameChangeLiveData) != (null);
            if (infoViewModelInfoSetNameChangeLiveDataJavaLangObjectNull) {




                infoViewModel.submitInfo(infoViewModelInfoSetNameChangeLiveData.getValue());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): infoViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
