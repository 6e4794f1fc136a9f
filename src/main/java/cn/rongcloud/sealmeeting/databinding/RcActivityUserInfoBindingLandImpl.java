/*
 * Binds the landscape-qualified user-info layout with the same logic as the other Impl class: the
 * same slot map, the same dirty bits and the same click forwarding. Construction locates nine
 * views, creates mCallback15 and sets the 0x2 bit. The next executeBindings attaches mCallback15
 * to infoSubmit. A tap then reads the current model and submits the value held by its name
 * LiveData. Setting a model sets only 0x1, which notifies observers and schedules a pass but
 * installs nothing new.
 */
package cn.rongcloud.sealmeeting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import cn.rongcloud.sealmeeting.BR;

public class RcActivityUserInfoBindingLandImpl extends RcActivityUserInfoBinding implements cn.rongcloud.sealmeeting.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids missing from this map are the root layout (slot 0) and the submit button (slot 1),
        // which mapBindings finds through their tags.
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
    private final View.OnClickListener mCallback15;

    public RcActivityUserInfoBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the two tagged views plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RcActivityUserInfoBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indexes here must agree with the static map; slot 7 is cast to EditText for
        // infoEditName, and slot 3 to RoundImageView for infoImg.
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
        // Once mapBindings has used the binding tags to find these views, they are removed.
        this.infoMain.setTag(null);
        this.infoSubmit.setTag(null);
        // Registers this binding on the root view for later lookups.
        setRootTag(root);
        // listeners
        mCallback15 = new cn.rongcloud.sealmeeting.generated.callback.OnClickListener(this, 1);
        // The listener must exist before this call, because the first pass attaches it to the
        // submit button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll assigns 0x2 outright instead of OR-ing it in. Only 0x2 is read
                // during a pass, so the outcome is the same.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The field's -1L initializer makes this report pending work before the first pass.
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
        // Any other variable id is rejected with false, so a caller can tell the id is unknown to
        // this layout.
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
            // Marks the model bit, which executeBindings does not test. A new model therefore
            // never re-registers the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.infoViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields there is nothing to react to here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and reset in one locked step, so flags raised during the
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: a mask of 0x3 (model set plus invalidateAll) passes this test, while 0x1 alone
        // does not.
        if ((dirtyFlags & 0x2L) != 0) {

            this.infoSubmit.setOnClickListener(mCallback15);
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



        // The model is fetched at tap time, and a null model makes the tap a no-op.
        infoViewModelJavaLangObjectNull = (infoViewModel) != (null);
        if (infoViewModelJavaLangObjectNull) {

            // infoViewModel.getInfoSetNameChangeLiveData()
            LiveData<java.lang.String> infoViewModelInfoSetNameChangeLiveData = infoViewModel.getInfoSetNameChangeLiveData();
            // infoViewModel.getInfoSetNameChangeLiveData() != null
            boolean infoViewModelInfoSetNameChangeLiveDataJavaLangObjectNull = false;



            // submitInfo runs only when the LiveData object exists. Its current value, possibly
            // null, is what gets passed.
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
